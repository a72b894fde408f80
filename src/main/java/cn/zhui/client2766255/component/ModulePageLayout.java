/*
 * Builds a vertical stack of views, one for each module of a ModulePage, and chooses the layout,
 * adapter and click listeners by the module's type. Galleries start daemon threads that scroll
 * them, and a roller module starts a timer that flips its entries every three seconds. renderPage
 * and onDetachedFromWindow cancel the timer held in the field. The helper classes built here get
 * the activity, image loader, placeholder, gallery flags and roller index back through the static
 * accessors, so this object holds the state they share.
 */
package cn.zhui.client2766255.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionItem2;
import unnamed.ApiClient;
import unnamed.ChoiceClickListener;
import unnamed.ChoiceClickListenerB;
import unnamed.ChoiceClickListenerC;
import unnamed.ChoiceModel;
import unnamed.FrameModuleLayout;
import unnamed.GalleryAutoScroller;
import unnamed.GalleryLayout;
import unnamed.GalleryPageSelectedListener;
import unnamed.GridModuleLayout;
import unnamed.ImageLoader;
import unnamed.ImageModuleLayout;
import unnamed.ListModuleHolder;
import unnamed.ListModuleLayout;
import unnamed.ModuleEntryClickListener;
import unnamed.ModuleEntryClickListener2;
import unnamed.ModuleGridAdapter;
import unnamed.ModuleGridItemClickListener;
import unnamed.ModuleIconListAdapter;
import unnamed.ModuleListItemClickListener;
import unnamed.ModulePage;
import unnamed.PageFlipHandler;
import unnamed.PageFlipTask;
import unnamed.PageItemView;
import unnamed.PageModule;
import unnamed.PageTouchHandler;
import unnamed.PointGallery;
import unnamed.PointGalleryAutoScroller;
import unnamed.RollerModuleLayout;
import unnamed.SearchBarLayout;
import unnamed.SearchClickListener;
import unnamed.ViewModuleLayout;

/** Shows a page's modules one under another: main's home page and every module page. */
public class ModulePageLayout extends LinearLayout {
	/**
	 * Set by each roller module, so after a render it belongs to the last roller on the page.
	 */
	public PageFlipHandler flipHandler;
	private final Activity activity;
	private final ImageLoader imageLoader;
	private final Drawable placeholder;
	/**
	 * Both flag lists are emptied on each render so that flags from a previous page do not carry
	 * over.
	 */
	private final ArrayList<Boolean> touchStates = new ArrayList<Boolean>();
	private final ArrayList<Boolean> firstPageStates = new ArrayList<Boolean>();
	/**
	 * Index of the roller entry currently shown; the roller's click opens the entry at this index.
	 */
	private int currentIndex;
	/**
	 * Holds only the most recently created roller timer.
	 */
	private Timer timer;

	public ModulePageLayout(Activity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// Uses the BaseActivity's loader when the host is one, so the page loads through the same
		// loader as the rest of the screen.
		imageLoader = activity instanceof BaseActivity ? ((BaseActivity) activity).imageLoader : new ImageLoader();
		placeholder = getResources().getDrawable(R.drawable.default_image);
		// Only a BaseActivity can take the touch callback, so other hosts get no PageTouchHandler.
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).addTouchCallback(new PageTouchHandler(this, (BaseActivity) activity));
		}
	}

	/** Shows the page's modules, in place of what it showed; false when it has none. */
	public boolean renderPage(ModulePage page, ActionItem2 action) {
		removeAllViews();
		// Stops the previous page's roller flips before its views are replaced.
		if (timer != null) {
			timer.cancel();
		}
		touchStates.clear();
		firstPageStates.clear();
		currentIndex = 0;
		// Modules of an unhandled type give null and are skipped, so a page made only of such
		// modules returns false.
		for (PageModule module : page.modules) {
			View view = createModule(module);
			if (view != null) {
				addView(view);
			}
		}
		return getChildCount() > 0;
	}

	/**
	 * Returns the view for one module, or null for a type it does not handle.
	 */
	private View createModule(final PageModule module) {
		Context context = getContext();
		final ArrayList<ChoiceModel> items = module.items;
		switch (module.type) {
		case PageModule.GRID: {
			GridModuleLayout grid = new GridModuleLayout(this, context);
			// A columns value of 0 or below still gives one column.
			grid.gridView.setNumColumns(Math.max(1, module.style.columns));
			// The number passed to ModuleGridAdapter tells its uses apart: 1 for grids, 2 for
			// plain galleries and 3 for point galleries.
			grid.gridView.setAdapter(new ModuleGridAdapter(this, context, items, 1, module.style));
			grid.gridView.setOnItemClickListener(new ModuleGridItemClickListener(this, items));
			return grid;
		}
		case PageModule.LIST:
		case PageModule.TEXT_LIST: {
			ModuleIconListAdapter adapter = new ModuleIconListAdapter(this, context, items, module.style);
			// LIST and TEXT_LIST share the adapter and the click listener and differ only in the
			// container class.
			if (module.type == PageModule.LIST) {
				ListModuleLayout list = new ListModuleLayout(this, context);
				list.listView.setAdapter(adapter);
				list.listView.setOnItemClickListener(new ModuleListItemClickListener(this, items));
				return list;
			}
			ListModuleHolder list = new ListModuleHolder(this, context);
			list.listView.setAdapter(adapter);
			list.listView.setOnItemClickListener(new ModuleListItemClickListener(this, items));
			return list;
		}
		case PageModule.GALLERY: {
			GalleryLayout gallery = new GalleryLayout(this, context);
			gallery.gallery.setAdapter(new ModuleGridAdapter(this, context, items, 2, module.style));
			gallery.gallery.setOnItemClickListener(new ModuleGridItemClickListener(this, items));
			// Each gallery gets its own auto-scroll thread.
			start(new GalleryAutoScroller(this, gallery, items, module.style));
			return gallery;
		}
		case PageModule.POINT_GALLERY: {
			PointGallery gallery = new PointGallery(this, context);
			gallery.gallery.setAdapter(new ModuleGridAdapter(this, context, items, 3, module.style));
			gallery.gallery.setOnItemClickListener(new ModuleGridItemClickListener(this, items));
			gallery.gallery.setOnItemSelectedListener(new GalleryPageSelectedListener(this, gallery));
			// One dot per item.
			gallery.pointPageView.setPageCount(items.size());
			start(new PointGalleryAutoScroller(this, gallery, items));
			return gallery;
		}
		case PageModule.ROLLER: {
			RollerModuleLayout roller = new RollerModuleLayout(this, context);
			ModuleIconListAdapter adapter = new ModuleIconListAdapter(this, context, items, module.style);
			// Replaces any handler from an earlier roller on this page.
			flipHandler = new PageFlipHandler(this, items.size(), roller, module.style, adapter, null);
			// With no items the roller stays blank. Otherwise the first entry is placed directly,
			// so something shows before the first flip.
			if (!items.isEmpty()) {
				roller.roller.currentView.addView(adapter.getView(0, null, null));
			}
			roller.roller.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// currentIndex is read at click time, so the click opens whichever entry the
					// flips have reached.
					new ChoiceClickListenerC(ModulePageLayout.this, items.get(currentIndex)).onClick(v);
				}
			});
			// A daemon timer whose first flip comes after 3000 ms and then every 3000 ms.
			timer = new Timer(true);
			timer.schedule(new PageFlipTask(this), 3000, 3000);
			return roller;
		}
		case PageModule.FRAME:
		case PageModule.IMAGE: {
			// Frame and image modules show only their first item, so they need at least one.
			ChoiceModel item = items.get(0);
			// The picture is as wide as the screen and half as tall, e.g. 1080 by 540.
			int width = getContentWidth(this);
			// The two types differ only in the container and the click listener.
			if (module.type == PageModule.FRAME) {
				FrameModuleLayout frame = new FrameModuleLayout(this, context);
				frame.frameImageView.getLayoutParams().height = width / 2;
				imageLoader.loadImage(context, ApiClient.buildImageUrl(context, item.imageUrl, width, width / 2),
						frame.frameImageView, placeholder, width, width / 2, null, 0);
				frame.setOnClickListener(new ModuleEntryClickListener(this, item));
				return frame;
			}
			ImageModuleLayout image = new ImageModuleLayout(this, context);
			image.frameImageView.getLayoutParams().height = width / 2;
			imageLoader.loadImage(context, ApiClient.buildImageUrl(context, item.imageUrl, width, width / 2),
					image.frameImageView, placeholder, width, width / 2, null, 0);
			image.setOnClickListener(new ModuleEntryClickListener2(this, item));
			return image;
		}
		case PageModule.VIEW: {
			ViewModuleLayout view = new ViewModuleLayout(this, context, module.view);
			// Without items the content is not clickable.
			if (!items.isEmpty()) {
				view.contentView.setOnClickListener(new ChoiceClickListenerB(this, items.get(0)));
			}
			return view;
		}
		case PageModule.PAGES: {
			LinearLayout rows = new LinearLayout(context);
			rows.setOrientation(VERTICAL);
			LinearLayout row = null;
			// Items fill rows of this many cells, and a new row starts at each multiple, e.g. with
			// 3 columns, items 0, 3 and 6 start rows.
			int columns = Math.max(1, module.style.columns);
			for (int i = 0; i < items.size(); i++) {
				if (i % columns == 0) {
					row = new LinearLayout(context);
					rows.addView(row);
				}
				// The last argument is true only for the first page item.
				PageItemView page = new PageItemView(this, context, module.style, i == 0);
				page.text.setText(items.get(i).title);
				page.setOnClickListener(new ChoiceClickListener(this, items.get(i)));
				row.addView(page);
			}
			return rows;
		}
		case PageModule.SEARCH: {
			SearchBarLayout search = new SearchBarLayout(this, context);
			search.searchButton.setOnClickListener(new SearchClickListener(this, search, module.style));
			return search;
		}
		default:
			return null;
		}
	}

	/**
	 * Marked as daemon threads, so a running scroller does not keep the process alive.
	 */
	private static void start(Runnable scroller) {
		Thread thread = new Thread(scroller);
		thread.setDaemon(true);
		thread.start();
	}

	public static Activity getActivity(ModulePageLayout layout) {
		return layout.activity;
	}

	/**
	 * Returns the screen's pixel width, not this layout's own, so the value is available before
	 * the layout is measured.
	 */
	public static int getContentWidth(ModulePageLayout layout) {
		return layout.getResources().getDisplayMetrics().widthPixels;
	}

	public static DisplayMetrics getDisplayContext(ModulePageLayout layout) {
		return layout.getResources().getDisplayMetrics();
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	/** The picture that shows until an entry's own has loaded. */
	public static Drawable getImageHandler(ModulePageLayout layout) {
		return layout.placeholder;
	}

	/** One flag a gallery: whether a finger is on it. */
	public static ArrayList<Boolean> getTouchStates(ModulePageLayout layout) {
		return layout.touchStates;
	}

	/** One flag a gallery: whether it shows its first picture. */
	public static ArrayList<Boolean> getFirstPageStates(ModulePageLayout layout) {
		return layout.firstPageStates;
	}

	/** While a finger is on a gallery the screen's popup takes no touches. */
	public static boolean isTouchLocked(ModulePageLayout layout) {
		// True while any gallery flag is TRUE; an empty list gives false.
		return layout.touchStates.contains(Boolean.TRUE);
	}

	public static int getCurrentIndex(ModulePageLayout layout) {
		return layout.currentIndex;
	}

	public static void setCurrentIndex(ModulePageLayout layout, int index) {
		layout.currentIndex = index;
	}

	public static void incrementIndex(ModulePageLayout layout) {
		layout.currentIndex++;
	}

	@Override
	protected void onDetachedFromWindow() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDetachedFromWindow();
	}
}
