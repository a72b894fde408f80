package cn.zhui.client2766255.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.PullFooterView;
import unnamed.UpdateCallback;
import unnamed.XListClickListener;

/** A list whose footer loads the next page when it is tapped. */
public class XListView extends ListView {
	private final PullFooterView footer;
	private UpdateCallback loadMoreListener;
	/** Set by a paged list's load when its last page came: the footer then offers no more. */
	public boolean lastPage;
	private ListAdapter observed;
	/**
	 * Every change to the observed adapter ends a running load, but only once a load listener is
	 * set. The footer goes to state 3 while lastPage is false and to state 0 once it is true.
	 */
	private final DataSetObserver pageObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			if (loadMoreListener != null) {
				stopLoadMore(!lastPage);
			}
		}
	};

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = new PullFooterView(this, context);
		footer.setOnClickListener(new XListClickListener(this));
		addFooterView(footer);
		// The footer starts in state 0, the same state as stopLoadMore(false), until a load
		// listener is set.
		footer.setState(0);
	}

	/** A page that came ends the footer's load. */
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Unregister from the old adapter first, so a replaced adapter can no longer change the
		// footer.
		if (observed != null) {
			observed.unregisterDataSetObserver(pageObserver);
		}
		observed = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(pageObserver);
			// Run the observer once so the footer matches the new adapter right away, before any
			// data change.
			pageObserver.onChanged();
		}
	}

	public View getFooter() {
		return footer;
	}

	/** Called to load the next page; the list then shows the footer's "more" state. */
	public void setLoadMoreListener(UpdateCallback listener) {
		loadMoreListener = listener;
		footer.setState(3);
	}

	public void startLoadMore() {
		footer.setState(1);
		if (loadMoreListener != null) {
			loadMoreListener.onUpdate();
		}
	}

	/** Ends a load: the footer offers more while there are more pages. */
	public void stopLoadMore(boolean more) {
		footer.setState(more ? 3 : 0);
	}
}
