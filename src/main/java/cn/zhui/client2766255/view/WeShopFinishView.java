/*
 * Shows the order-finished screen after init, with follow, home and done buttons, each handled by
 * a listener that receives this view. Done first runs the ResultOnDoneListener and then finishes
 * the activity. init also routes the activity's tab selection to a ResultOnSelectListener.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.FollowUserClickListener;
import unnamed.GoHomeClickListener;
import unnamed.OnDoneListener;
import unnamed.ResultOnDoneListener;
import unnamed.ResultOnSelectListener;

/** The order is placed: follow the seller, go home, or be done. */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
	}

	public void init(final BaseActivity activity, long sellerId) {
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_finish, this);
		// The seller id is fixed into the follow listener when it is created.
		findViewById(R.id.finish_follow).setOnClickListener(new FollowUserClickListener(this, sellerId));
		findViewById(R.id.finish_home).setOnClickListener(new GoHomeClickListener(this));
		final OnDoneListener done = new ResultOnDoneListener(this);
		findViewById(R.id.finish_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// onDone runs before finish, while the activity is still alive.
				done.onDone();
				activity.finish();
			}
		});
		// Replaces whatever tab listener the activity held before.
		activity.setOnTabSelectedListener(new ResultOnSelectListener(this));
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
