/*
 * Shows a user's page built from one HomePageResult: name, avatar, banner, follow state and
 * follower count, the posts list, and a XListView of products shown two to a row. setData
 * registers the view as the list's load-more callback and an ActivityResultListener3 for reloads;
 * onUpdate starts the next page's load on a new thread unless the list is on its last page, and
 * refresh starts again at page 1 under a progress dialog. dispatchTouchEvent records how far the
 * list is pulled in pullState, which getPullState exposes. The static accessors give the loaders
 * and listeners the paging state and lists they replace.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.MyListView;
import cn.zhui.client2766255.component.RoundImageView;
import cn.zhui.client2766255.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.ActivityResultListener3;
import unnamed.ApiClient;
import unnamed.CountLoader;
import unnamed.DensityUtil;
import unnamed.HomePageResult;
import unnamed.ItemListAdapter;
import unnamed.ItemPair;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.PairAdapter;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterLoader;
import unnamed.ProductItem;
import unnamed.SlideTouchListener;
import unnamed.UpdateCallback;

/**
 * A user's page: avatar, followers and the follow button, the user's posts, and their products in
 * pairs, page by page. Pulling the list down shows the banner and, far enough, reloads the page.
 */
public class WeShopPersonalCenterView extends LinearLayout implements UpdateCallback {
	/** How far the list is pulled down: negative while pulled. */
	public static final class PullState {
		/**
		 * startY minus the current raw Y: a finger pressed at 300 and moved down to 380 gives -80.
		 */
		public int distance;
		/**
		 * Integer.MIN_VALUE until the first ACTION_DOWN records a start.
		 */
		int startY = Integer.MIN_VALUE;
	}

	private final Handler handler = new Handler();
	private final PullState pullState = new PullState();
	private BaseActivity activity;
	private ActionItem2 actionItem;
	private HomePageResult homePage;
	private HomePageResult.ShopInfo shopInfo;
	private LoadingDialog progressDialog;
	private XListView listView;
	private PairAdapter pairAdapter;
	/**
	 * Holds ProductItem entries; pairList is built from it by toPairList, so the two are replaced
	 * together.
	 */
	private ArrayList itemList = new ArrayList();
	private ArrayList pairList = new ArrayList();
	private Animation followAnimation;
	/**
	 * Kept in a field so follow() can call it after a follow request.
	 */
	private ActivityResultListener3 reloadListener;
	/**
	 * Taken from result.paging in setData, raised by onUpdate and reset to 1 by refresh.
	 */
	private int pageIndex = 1;
	private int pageCount = 1;
	/**
	 * Only written, through setTotalCount.
	 */
	private int totalCount;
	private boolean needReload;
	/**
	 * Set to true by refresh; only setReloadPending clears it.
	 */
	private boolean reloadPending;

	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	public void setData(final BaseActivity activity, ActionItem2 actionItem, HomePageResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_personal, this);
		progressDialog = LoadingDialog.create(activity);
		// A full turn around the view's own centre in 500 ms, exposed through getFollowAnimation.
		followAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		followAnimation.setDuration(500);
		setHomePageResult(this, result);
		shopInfo = result.shopInfo;
		pageIndex = result.paging.pageIndex;
		pageCount = result.paging.pageCount;
		((TextView) findViewById(R.id.personal_name)).setText(shopInfo.user.nickname);
		// 60 dp in pixels, used for both the requested image size and the shown size.
		int size = DensityUtil.dipToPx(activity, 60);
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, shopInfo.user.avatarUrl, size, size),
				(RoundImageView) findViewById(R.id.personal_avatar), size, size, null, 0);
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, shopInfo.bannerUrl, activity.screenWidth,
				DensityUtil.dipToPx(activity, 150)), (ImageView) findViewById(R.id.personal_banner), activity.screenWidth,
				DensityUtil.dipToPx(activity, 150), null, 0);
		// When followed, the followed string alone is shown; otherwise the follow string with "TA"
		// appended.
		getFollowButtonText(this).setText(activity.getString(shopInfo.followed ? R.string.personal_followed : R.string.personal_follow) + (shopInfo.followed ? "" : "TA"));
		getFollowerCountText(this).setText(activity.getString(R.string.personal_followers) + " " + shopInfo.followerCount);
		findViewById(R.id.personal_follow).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A tap when already followed starts CountLoader on a new thread instead of
				// following.
				if (shopInfo.followed) {
					new Thread(new CountLoader(WeShopPersonalCenterView.this)).start();
				} else {
					follow();
				}
			}
		});
		((MyListView) findViewById(R.id.personal_posts)).setAdapter(new ItemListAdapter(this, activity, result.posts));
		listView = (XListView) findViewById(R.id.personal_list);
		// True when the first page is also the last, e.g. pageIndex 1 and pageCount 1; onUpdate
		// then stops the footer without loading.
		listView.lastPage = pageIndex >= pageCount;
		listView.setOnTouchListener(new SlideTouchListener(this));
		listView.setLoadMoreListener(this);
		// A copy, so later changes to itemList do not touch result.items.
		itemList = new ArrayList(result.items);
		pairList = toPairList(this, itemList);
		pairAdapter = new PairAdapter(this, activity, pairList);
		listView.setAdapter(pairAdapter);
		// The empty view shows only when there are no products.
		getEmptyView(this).setVisibility(itemList.isEmpty() ? VISIBLE : GONE);
		reloadListener = new ActivityResultListener3(this);
		activity.addActivityResultListener(reloadListener);
	}

	/** Follows the user, then shows the page's new follow state. */
	private void follow() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Runs on its own thread; the user id is sent as a "&toUID=" query part.
					PageResult result = ApiClient.follow(activity, "&toUID=" + shopInfo.user.userId);
					ActionDispatcher.showResult(activity, result.message, result);
					// needReload records whether the follow succeeded, before the reload listener
					// is called on the handler's thread.
					needReload = result.success;
					handler.post(new Runnable() {
						@Override
						public void run() {
							// The reload listener is called directly with request code 60234,
							// RESULT_OK and no Intent.
							reloadListener.onActivityResult(60234, BaseActivity.RESULT_OK, null);
						}
					});
				} catch (Exception e) {
					// Any failure is only logged; the page is left as it was.
					ApiClient.log("not followed: " + e);
				}
			}
		}).start();
	}

	/** Follows a pull of the list down from its top. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Each new touch records its start and clears the distance.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pullState.startY = (int) event.getRawY();
			pullState.distance = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && listView != null && listView.getFirstVisiblePosition() == 0) {
			pullState.distance = pullState.startY - (int) event.getRawY();
		}
		// The event is always passed on, so the tracking never consumes a touch.
		return super.dispatchTouchEvent(event);
	}

	/** The list's footer asks for the next page. */
	@Override
	public void onUpdate() {
		// On the last page the footer is told to stop with false and no load starts.
		if (listView.lastPage) {
			listView.stopLoadMore(false);
		} else {
			// The index is raised before the thread starts, so the task loads the new page.
			pageIndex++;
			new Thread(new PersonalCenterLoadTask(this)).start();
		}
	}

	/** Loads the page again from its first page, in its parts. */
	public static void refresh(WeShopPersonalCenterView view) {
		// Hides the hint, resets to page 1, marks a reload pending and shows the dialog, all
		// before the load thread starts.
		getRefreshHint(view).setVisibility(GONE);
		view.pageIndex = 1;
		view.reloadPending = true;
		view.progressDialog.show();
		new Thread(new PersonalCenterLoader(view)).start();
	}

	/** The products two by two. */
	public static ArrayList toPairList(WeShopPersonalCenterView view, ArrayList items) {
		ArrayList pairs = new ArrayList();
		// Example: 5 items give pairs (0,1), (2,3) and (4,null), so 3 pairs; an empty list gives
		// none. Every item must be a ProductItem.
		for (int i = 0; i < items.size(); i += 2) {
			ItemPair pair = new ItemPair(view);
			pair.left = (ProductItem) items.get(i);
			pair.right = i + 1 < items.size() ? (ProductItem) items.get(i + 1) : null;
			pairs.add(pair);
		}
		return pairs;
	}

	public static void moveHeader(WeShopPersonalCenterView view, int pixels) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getHeaderLayout(view).getLayoutParams();
		// Clamps the top margin between minus 150 dp and 0: at density 2, a margin of -100 moved
		// by 40 becomes -60, and moved by 200 stops at 0.
		params.topMargin = Math.max(-DensityUtil.dipToPx(view.activity, 150), Math.min(0, params.topMargin + pixels));
		getHeaderLayout(view).setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static ActionItem2 getActionItem(WeShopPersonalCenterView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopPersonalCenterView view) {
		return view.progressDialog;
	}

	public static int getScreenWidth(WeShopPersonalCenterView view) {
		return view.activity.screenWidth;
	}

	public static void setHomePageResult(WeShopPersonalCenterView view, HomePageResult result) {
		view.homePage = result;
	}

	public static HomePageResult.ShopInfo getShopInfo(WeShopPersonalCenterView view) {
		return view.shopInfo;
	}

	public static void setShopInfo(WeShopPersonalCenterView view, HomePageResult.ShopInfo info) {
		view.shopInfo = info;
	}

	public static XListView getListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static View getEmptyView(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.personal_empty);
	}

	public static LinearLayout getHeaderLayout(WeShopPersonalCenterView view) {
		return (LinearLayout) view.findViewById(R.id.personal_header);
	}

	public static View getRefreshHint(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.personal_refresh_hint);
	}

	public static PullState getPullState(WeShopPersonalCenterView view) {
		return view.pullState;
	}

	public static TextView getFollowButtonText(WeShopPersonalCenterView view) {
		return (TextView) view.findViewById(R.id.personal_follow_text);
	}

	public static View getFollowIcon(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.personal_follow_icon);
	}

	public static Animation getFollowAnimation(WeShopPersonalCenterView view) {
		return view.followAnimation;
	}

	public static TextView getFollowerCountText(WeShopPersonalCenterView view) {
		return (TextView) view.findViewById(R.id.personal_followers);
	}

	public static ArrayList getItemList(WeShopPersonalCenterView view) {
		return view.itemList;
	}

	public static void setItemList(WeShopPersonalCenterView view, ArrayList items) {
		view.itemList = items;
	}

	public static ArrayList getPairList(WeShopPersonalCenterView view) {
		return view.pairList;
	}

	public static void setPairList(WeShopPersonalCenterView view, ArrayList pairs) {
		view.pairList = pairs;
	}

	public static PairAdapter getPairAdapter(WeShopPersonalCenterView view) {
		return view.pairAdapter;
	}

	public static void setPairAdapter(WeShopPersonalCenterView view, PairAdapter adapter) {
		view.pairAdapter = adapter;
	}

	public static int getPageIndex(WeShopPersonalCenterView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopPersonalCenterView view, int index) {
		view.pageIndex = index;
	}

	public static int getPageCount(WeShopPersonalCenterView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopPersonalCenterView view, int count) {
		view.pageCount = count;
	}

	public static void setTotalCount(WeShopPersonalCenterView view, int count) {
		view.totalCount = count;
	}

	public static boolean isNeedReload(WeShopPersonalCenterView view) {
		return view.needReload;
	}

	public static void setNeedReload(WeShopPersonalCenterView view, boolean reload) {
		view.needReload = reload;
	}

	public static boolean isReloadPending(WeShopPersonalCenterView view) {
		return view.reloadPending;
	}

	public static void setReloadPending(WeShopPersonalCenterView view, boolean pending) {
		view.reloadPending = pending;
	}
}
