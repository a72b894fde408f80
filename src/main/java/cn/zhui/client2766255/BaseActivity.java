/*
 * Builds the shared screen frame. On creation it reads the opening action and an optional tab
 * group from the intent, builds the title bar, side menu and first-run hint, then picks a content
 * view from the action type and from which data key the extras carry. Views inside register
 * callbacks in the listener lists, and each lifecycle method passes its event on to them. Picking
 * a tab replaces the content by opening that tab's action inside the content layout, while the
 * marker slides under the tabs. Static helpers let outside tasks move the marker and set the
 * animating flag.
 */
package cn.zhui.client2766255;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.component.ImgTxtButton;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.component.MyScrollViewTo;
import cn.zhui.client2766255.view.ActionView;
import cn.zhui.client2766255.view.BaseMenuBar;
import cn.zhui.client2766255.view.CListFullView;
import cn.zhui.client2766255.view.CommodityDetailPageView;
import cn.zhui.client2766255.view.ContentShowView;
import cn.zhui.client2766255.view.PersonDetailPageView;
import cn.zhui.client2766255.view.WeShopCartView;
import cn.zhui.client2766255.view.WeShopCommentListView;
import cn.zhui.client2766255.view.WeShopDetailPageView;
import cn.zhui.client2766255.view.WeShopFinishView;
import cn.zhui.client2766255.view.WeShopOrderSubmitView;
import cn.zhui.client2766255.view.WeShopPersonalCenterView;
import cn.zhui.client2766255.view.WeShopFriendDynamicView;
import cn.zhui.client2766255.view.WeShopLoginView;
import cn.zhui.client2766255.view.WeShopMessageHistroyListView;
import cn.zhui.client2766255.view.WeShopMessageLastListView;
import cn.zhui.client2766255.view.WeShopLogisticView;
import cn.zhui.client2766255.view.WeShopMyOrderView;
import cn.zhui.client2766255.view.WeShopReceiverAddressAddView;
import cn.zhui.client2766255.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2766255.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2766255.view.WeShopSelectCityView;
import cn.zhui.client2766255.view.WeShopShopHomeView;
import cn.zhui.client2766255.view.WeShopUserInfoView;
import cn.zhui.client2766255.view.WeiboDetailPageView;
import cn.zhui.client2766255.view.CListGalleryView;
import cn.zhui.client2766255.view.CListMapView;
import cn.zhui.client2766255.view.CShakeView;
import cn.zhui.client2766255.view.CListGridImgTxtView;
import cn.zhui.client2766255.view.CListGridView;
import cn.zhui.client2766255.view.CListView;
import cn.zhui.client2766255.view.InnerWebView;
import cn.zhui.client2766255.view.ModulePageView;
import unnamed.ActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.ApiConfig;
import unnamed.ApiClient;
import unnamed.ShopHomeResult;
import unnamed.ItemInfo;
import unnamed.CartListResult;
import unnamed.CommentListResult;
import unnamed.HomePageResult;
import unnamed.OnTabSelectedListener;
import unnamed.OrderSubmitResult;
import unnamed.AddressInfo;
import unnamed.CityItem;
import unnamed.CityListResult;
import unnamed.ReceiverInfo;
import unnamed.LogisticResult;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchCallback;
import unnamed.ActivityTouchListener;
import unnamed.BatchProgressTask;
import unnamed.BundleWriter;
import unnamed.DestroyCallback;
import unnamed.FinishClickListener;
import unnamed.ContentMenuController;
import unnamed.FormResult;
import unnamed.HtmlPage;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListInfo;
import unnamed.ModulePage;
import unnamed.PositionClickListener;
import unnamed.PositionClickListener2;
import unnamed.RefreshCallback;
import unnamed.TouchCallback;

/**
 * The screen that every loaded page opens in: a title bar with back and menu, the tabs of an
 * action group, and the view of the loaded data that the extras carry.
 */
public class BaseActivity extends Activity {
	/**
	 * Side menu that lives in the popup window; it is built in onCreate, so it is null before
	 * then.
	 */
	public BaseMenuBar menu;
	/**
	 * Set through setOptionsMenu; while it is null, onPrepareOptionsMenu returns false and no
	 * options menu shows.
	 */
	private ContentMenuController optionsMenu;
	/**
	 * Swipe hint layer that is shown only on the first screen ever created.
	 */
	public View overlayView;
	/**
	 * Popup that holds the side menu, two thirds of the screen wide; onDestroy dismisses it if it
	 * is still showing.
	 */
	public PopupWindow popupWindow;
	public final ImageLoader imageLoader = new ImageLoader();
	private OnTabSelectedListener tabListener;
	/** The action that opened the screen. */
	public ActionItem2 actionItem;
	/**
	 * Placeholder drawable passed to each image load until its picture arrives.
	 */
	public Drawable defaultImage;
	/**
	 * Display width in pixels, read once in onCreate; the popup width, tab widths and picture
	 * sizes all derive from it.
	 */
	public int screenWidth;
	/** The content: a long swipe to the right closes the screen. */
	public LayoutRelative slideLayout;

	/**
	 * These lists are filled by the views and walked by the matching lifecycle method. Nothing in
	 * this class removes an entry, so a callback stays for the life of the screen.
	 */
	private final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
	private final ArrayList<TouchCallback> touchCallbacks = new ArrayList<TouchCallback>();
	private final ArrayList<DestroyCallback> destroyCallbacks = new ArrayList<DestroyCallback>();
	private final ArrayList<RefreshCallback> refreshCallbacks = new ArrayList<RefreshCallback>();
	private final ArrayList<RefreshCallback> resumeCallbacks = new ArrayList<RefreshCallback>();
	private final ArrayList<Runnable> pauseCallbacks = new ArrayList<Runnable>();
	private final ArrayList<BundleWriter> stateWriters = new ArrayList<BundleWriter>();
	/** The state that the screen had before the system recreated it, or null. */
	public Bundle savedState;
	/**
	 * Handler made on the main thread; it delays the hiding of the swipe hint.
	 */
	private final Handler handler = new Handler();
	/**
	 * The base_content layout: both the view built in onCreate and each tab's page are added here.
	 */
	private LayoutRelative content;
	private TextView titleView;
	/**
	 * Empty until showTabs runs; selectPosition checks positions against its size.
	 */
	private ArrayList<ActionItem2> tabs = new ArrayList<ActionItem2>();
	/**
	 * Null until showTabs runs.
	 */
	private View tabMarker;
	/**
	 * Index of the shown tab, 0 by default.
	 */
	private int selected;
	/**
	 * Set from outside through setAnimating; while it is true, selectPosition ignores new picks.
	 */
	private boolean animating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept before any view is built, so views made below can read the restored state.
		savedState = savedInstanceState;
		setContentView(R.layout.base);
		// Read first, because the popup, tabs and content views all size themselves from it.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		defaultImage = getResources().getDrawable(R.drawable.default_image);
		content = (LayoutRelative) findViewById(R.id.base_content);
		slideLayout = content;
		titleView = (TextView) findViewById(R.id.base_title);
		// Tapping the title scrolls the page back to the top when the content holds a page_scroll
		// view of that scroll type; on other pages the tap does nothing.
		titleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View page = content.findViewById(R.id.page_scroll);
				if (page instanceof MyScrollViewTo) {
					((MyScrollViewTo) page).scrollToTop();
				}
			}
		});
		ViewGroup bar = (ViewGroup) findViewById(R.id.base_title_bar);
		bar.setOnTouchListener(new ActivityTouchListener(this));
		// The back button is inserted as the bar's first child, and the menu button is appended as
		// its last.
		ImgTxtButton back = new ImgTxtButton(this, R.drawable.icon_back, R.string.back, false);
		back.setOnClickListener(new FinishClickListener(this));
		bar.addView(back, 0);
		ImgTxtButton menuButton = new ImgTxtButton(this, R.drawable.icon_menu, R.string.menu, true);
		menuButton.setOnClickListener(new ActionClickListener(this));
		bar.addView(menuButton);
		popupWindow = new PopupWindow(this);
		// For example, a width of 1080 gives a 720 pixel popup.
		popupWindow.setWidth(screenWidth * 2 / 3);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// A search closes the menu and then dispatches every menu item whose menuType is 102; if
		// no item matches, it does nothing further.
		menu = new BaseMenuBar(this, popupWindow, MyApplication.menuItems, MyApplication.favoriteUrl,
				new BaseMenuBar.SearchListener() {
					@Override
					public void onSearch() {
						menu.toggle();
						for (ActionItem2 item : MyApplication.menuItems) {
							if (item.menuType == 102) {
								ActionDispatcher.dispatch(BaseActivity.this, item, null);
							}
						}
					}
				});
		// Registered here, before any view exists, so it comes first in the list that
		// dispatchTouchEvent walks.
		addTouchCallback(new ActivityTouchCallback(this));
		overlayView = findViewById(R.id.base_overlay);
		// The flag is written before the hint shows, so later screens skip it. A tap hides the
		// hint, and so does the runnable after 3000 ms.
		if (!getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("swipeHintShown", false)) {
			getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("swipeHintShown", true).commit();
			overlayView.setVisibility(View.VISIBLE);
			overlayView.setOnClickListener(new HideViewClickListener(this));
			handler.postDelayed(new HideViewRunnable(this), 3000);
		}
		// A missing action becomes an empty one, so the title and type reads below never meet
		// null.
		ActionItem2 item = (ActionItem2) getIntent().getSerializableExtra("ActionItem");
		if (item == null) {
			item = new ActionItem2();
		}
		actionItem = item;
		titleView.setText(item.title);
		InnerItem inner = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		// The tab row comes from the group's actions when there is a group, and from the choice's
		// actions otherwise.
		if (inner != null && inner.tabs) {
			showTabs(inner.group != null ? inner.group.actions : inner.choice.actions, item);
		}
		// Missing extras become an empty bundle, so every containsKey check below fails and the
		// choice falls through to the action type.
		View view = createView(item, getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
		// A null view leaves the content empty; subclasses such as the album screen add their own
		// view to base_content after this.
		if (view != null) {
			content.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/** The view of the data that a load task put in the extras. */
	private View createView(ActionItem2 item, Bundle extras) {
		// URL actions take a web view whatever the extras hold, so this check comes before every
		// data key.
		if (item.actionType == ActionDispatcher.TYPE_URL) {
			InnerWebView view = new InnerWebView(this);
			view.init(this, item);
			return view;
		}
		// The order of the checks matters: the first key found wins. For example, extras holding
		// both ListInfo and Pictures give a list.
		if (extras.containsKey("ApiFormShowList")) {
			ActionView view = new ActionView(this);
			view.setup(this, item, (FormResult) extras.getSerializable("ApiFormShowList"), extras.getInt("ShareType"));
			return view;
		}
		if (extras.containsKey("HtmlPageInfo")) {
			HtmlPage page = (HtmlPage) extras.getSerializable("HtmlPageInfo");
			// Inside a loaded page, the action type picks the detail view, and any other type gets
			// the general content view.
			switch (item.actionType) {
			case ActionDispatcher.TYPE_COMMODITY:
				CommodityDetailPageView commodity = new CommodityDetailPageView(this);
				commodity.init(this, item, page);
				return commodity;
			case ActionDispatcher.TYPE_WEIBO:
				WeiboDetailPageView weibo = new WeiboDetailPageView(this);
				weibo.init(this, item, page);
				return weibo;
			case ActionDispatcher.TYPE_PERSON:
				PersonDetailPageView person = new PersonDetailPageView(this);
				person.init(this, item, page);
				return person;
			default:
				ContentShowView content = new ContentShowView(this);
				content.init(this, item, page);
				return content;
			}
		}
		if (extras.containsKey("ListInfo")) {
			return createListView(item, (ListInfo) extras.getSerializable("ListInfo"));
		}
		if (extras.containsKey("WeShopItemInfo")) {
			WeShopDetailPageView detail = new WeShopDetailPageView(this);
			detail.bindItem(this, item, (ItemInfo) extras.getSerializable("WeShopItemInfo"));
			return detail;
		}
		if (extras.containsKey("Pictures")) {
			return createPictures((ArrayList<String>) extras.getSerializable("Pictures"));
		}
		// These action types get views that build from the type alone or from a single extra.
		switch (item.actionType) {
		case ActionDispatcher.TYPE_RECEIVERS:
			WeShopReceiverAddressMgtView receivers = new WeShopReceiverAddressMgtView(this);
			// The receiver list reads the ReceiverInfo key as an AddressInfo, while the detail
			// view and the form read the same key as a ReceiverInfo.
			receivers.init(this, (AddressInfo) extras.getSerializable("ReceiverInfo"));
			return receivers;
		case ActionDispatcher.TYPE_RECEIVER_DETAIL:
			WeShopReceiverAddressDetailView receiver = new WeShopReceiverAddressDetailView(this);
			receiver.init(this, (ReceiverInfo) extras.getSerializable("ReceiverInfo"));
			return receiver;
		case ActionDispatcher.TYPE_RECEIVER_ADD:
		case ActionDispatcher.TYPE_RECEIVER_MODIFY:
			WeShopReceiverAddressAddView form = new WeShopReceiverAddressAddView(this);
			// When IsModify is absent, getBoolean gives false.
			form.init(this, extras.getBoolean("IsModify"), (ReceiverInfo) extras.getSerializable("ReceiverInfo"));
			return form;
		case ActionDispatcher.TYPE_USER_INFO:
			WeShopUserInfoView info = new WeShopUserInfoView(this);
			info.init(this, item);
			return info;
		case ActionDispatcher.TYPE_DYNAMICS:
			WeShopFriendDynamicView dynamics = new WeShopFriendDynamicView(this);
			dynamics.init(this);
			return dynamics;
		case ActionDispatcher.TYPE_LAST_MESSAGES:
			WeShopMessageLastListView last = new WeShopMessageLastListView(this);
			last.init(this);
			return last;
		case ActionDispatcher.TYPE_MESSAGES:
			WeShopMessageHistroyListView conversation = new WeShopMessageHistroyListView(this);
			conversation.init(this, item);
			return conversation;
		case ActionDispatcher.TYPE_PHONE_LOGIN:
			WeShopLoginView login = new WeShopLoginView(this);
			login.init(this);
			return login;
		case ActionDispatcher.TYPE_CITY:
			WeShopSelectCityView cities = new WeShopSelectCityView(this);
			// When level is absent, getInt gives 0.
			cities.init(this, (CityListResult) extras.getSerializable("cityListInfo"), extras.getInt("level"),
					extras.<CityItem>getParcelableArrayList("preCity"));
			return cities;
		default:
			break;
		}
		// Checked after the switch; when SellerID is absent, getLong gives 0.
		if (item.actionType == ActionDispatcher.TYPE_FINISH) {
			WeShopFinishView finish = new WeShopFinishView(this);
			finish.init(this, extras.getLong("SellerID"));
			return finish;
		}
		// The remaining key checks run in order, with the my-orders type between them, so Comment,
		// HomePage, ShopCartListInfo and WsOrderInfo all win over that type.
		if (extras.containsKey("Comment")) {
			WeShopCommentListView comments = new WeShopCommentListView(this);
			comments.setData(this, item, (CommentListResult) extras.getSerializable("Comment"));
			return comments;
		}
		if (extras.containsKey("HomePage")) {
			WeShopPersonalCenterView home = new WeShopPersonalCenterView(this);
			home.setData(this, item, (HomePageResult) extras.getSerializable("HomePage"));
			return home;
		}
		if (extras.containsKey("ShopCartListInfo")) {
			WeShopCartView cart = new WeShopCartView(this);
			cart.setData(this, (CartListResult) extras.getSerializable("ShopCartListInfo"));
			return cart;
		}
		if (extras.containsKey("WsOrderInfo")) {
			WeShopOrderSubmitView order = new WeShopOrderSubmitView(this);
			order.setData(this, (OrderSubmitResult) extras.getSerializable("WsOrderInfo"));
			return order;
		}
		if (item.actionType == ActionDispatcher.TYPE_MY_ORDERS) {
			WeShopMyOrderView orders = new WeShopMyOrderView(this);
			orders.init(this);
			return orders;
		}
		if (extras.containsKey("LogisticInfo")) {
			WeShopLogisticView logistic = new WeShopLogisticView(this);
			logistic.setData(this, (LogisticResult) extras.getSerializable("LogisticInfo"));
			return logistic;
		}
		if (extras.containsKey("ShopHomeIndex")) {
			WeShopShopHomeView shop = new WeShopShopHomeView(this);
			shop.showShopHome(this, item, (ShopHomeResult) extras.getSerializable("ShopHomeIndex"));
			return shop;
		}
		if (extras.containsKey("ModulePage")) {
			ModulePageView view = new ModulePageView(this);
			view.bind(this, item, (ModulePage) extras.getSerializable("ModulePage"));
			return view;
		}
		// Null when no key and no type matched.
		return null;
	}

	/** A product's pictures, one under the other. */
	private View createPictures(ArrayList<String> urls) {
		ScrollView scroll = new ScrollView(this);
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(column);
		// An empty list gives an empty scroll view.
		for (String url : urls) {
			ImageView picture = new ImageView(this);
			// Each picture is 4:3 at screen width; for example, 720 gives 540. The same size is
			// asked of the server and of the loader.
			column.addView(picture, new LinearLayout.LayoutParams(screenWidth, screenWidth * 3 / 4));
			imageLoader.loadImage(this, ApiClient.buildImageUrl(this, url, screenWidth, screenWidth * 3 / 4), picture,
					defaultImage, screenWidth, screenWidth * 3 / 4, null, 0);
		}
		return scroll;
	}

	/** The list view of the list's view type, as ListOpenTask picks it. */
	private View createListView(ActionItem2 item, ListInfo info) {
		// The view type picks the layout. Unknown types, and the map type when maps are off, fall
		// through to the plain list.
		switch (item.viewType) {
		case 1:
			CListGridView grid = new CListGridView(this);
			grid.init(this, item, info);
			return grid;
		case 2:
			CListGalleryView gallery = new CListGalleryView(this);
			gallery.init(this, item, info);
			return gallery;
		case 10:
			// The map shows only when the map_enabled string resource is exactly "1"; otherwise
			// the break leads to the plain list.
			if (getString(R.string.map_enabled).equals("1")) {
				CListMapView map = new CListMapView(this);
				map.init(this, info);
				return map;
			}
			break;
		// These four types show the shake view, which gets no list info.
		case 11:
		case 12:
		case 18:
		case 19:
			CShakeView shake = new CShakeView(this);
			shake.init(this, item);
			return shake;
		case 3:
			CListGridImgTxtView pictures = new CListGridImgTxtView(this);
			pictures.init(this, item, info);
			return pictures;
		case 4:
			CListFullView full = new CListFullView(this);
			full.init(this, item, info);
			return full;
		default:
			break;
		}
		CListView list = new CListView(this);
		list.init(this, item, info);
		return list;
	}

	/**
	 * Fills the tab row with one inflated cell per action, marks the current one, and sizes the
	 * marker to one tab's width.
	 */
	private void showTabs(ArrayList<ActionItem2> actions, ActionItem2 current) {
		tabs = actions;
		LinearLayout row = (LinearLayout) findViewById(R.id.base_tabs);
		for (int i = 0; i < actions.size(); i++) {
			LinearLayout cell = (LinearLayout) getLayoutInflater().inflate(R.layout.base_tab, row, false);
			TextView label = (TextView) cell.findViewById(R.id.base_tab_label);
			label.setText(actions.get(i).title);
			// The label and its cell each get a click listener that carries the tab's index.
			label.setOnClickListener(new PositionClickListener(this, i));
			cell.setOnClickListener(new PositionClickListener2(this, i));
			row.addView(cell);
			// The current tab is found by equal title and action type. If several match, the last
			// wins; if none match, selected keeps its value.
			if (actions.get(i).title.equals(current.title) && actions.get(i).actionType == current.actionType) {
				selected = i;
			}
		}
		findViewById(R.id.base_tab_bar).setVisibility(View.VISIBLE);
		tabMarker = findViewById(R.id.base_tab_marker);
		// With 1080 pixels and 4 tabs, the marker is 270 wide and sits at selected × 270. Integer
		// division drops leftover pixels: 1080 / 7 gives 154.
		tabMarker.getLayoutParams().width = screenWidth / actions.size();
		tabMarker.setTranslationX(selected * (screenWidth / actions.size()));
	}

	/** A page that loaded shows its title as the screen's, when it has one. */
	public void refresh(HtmlPage page) {
		// An empty page title keeps the current title.
		if (!page.title.equals("")) {
			titleView.setText(page.title);
		}
	}

	/** The options menu of the screen's page. */
	public void setOptionsMenu(ContentMenuController menu) {
		optionsMenu = menu;
	}

	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		if (optionsMenu != null) {
			optionsMenu.updateMenu(menu);
		}
		// Returning false keeps the options menu hidden when no controller is set.
		return optionsMenu != null;
	}

	/** A list that loaded a page shows its title as the screen's, when it has one. */
	public void onListLoaded(ListInfo info) {
		if (!info.header.title.equals("")) {
			titleView.setText(info.header.title);
		}
	}

	public void setHeader(String title, String subtitle) {
		// For example, "Shop" and "Cart" give "Shop Cart"; a null subtitle shows the title alone.
		titleView.setText(subtitle == null ? title : title + " " + subtitle);
	}

	/** Switches to tab position: the marker slides there and the tab's action opens embedded. */
	public void selectPosition(int position, boolean animate) {
		// The pick is ignored when it is the shown tab, when an animation is running, or when the
		// position is past the last tab.
		if (position == selected || animating || position >= tabs.size()) {
			return;
		}
		// Moving from tab 0 to tab 2 with 4 tabs at 1080 gives 2 × 270 = 540; a move to the left
		// gives a negative distance.
		int distance = (position - selected) * (screenWidth / tabs.size());
		// selected is updated before the marker moves, so the next call measures from the new tab.
		selected = position;
		if (animate) {
			// The task gets the absolute distance and a step of 20, signed by the direction.
			new BatchProgressTask(this).execute(new Integer[] {Math.abs(distance), distance < 0 ? -20 : 20});
		} else {
			// Without animation, the marker jumps the whole distance at once.
			moveBy(this, distance);
		}
		if (tabListener != null) {
			tabListener.onTabSelected(position);
		}
		// The old page is removed before the tab's action opens into the content layout at full
		// size, with request code -1.
		content.removeAllViews();
		ActionDispatcher.open(this, tabs.get(position), null, -1, content,
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Told when the user picks a tab of the screen. */
	public void setOnTabSelectedListener(OnTabSelectedListener listener) {
		tabListener = listener;
	}

	/**
	 * Adds to the current translation, so the shift is relative; callers can pass steps of any
	 * sign.
	 */
	public static void moveBy(BaseActivity activity, int pixels) {
		activity.tabMarker.setTranslationX(activity.tabMarker.getTranslationX() + pixels);
	}

	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}

	public void dismissPopups() {
		// Closes the menu through BaseMenuBar only when the popup is showing.
		if (popupWindow.isShowing()) {
			BaseMenuBar.setOpen(menu, false);
		}
	}

	public void onPageTouch() {
		dismissPopups();
	}

	/** Tells the screen's views to load their data again. */
	public void refresh() {
		// Walks a copy, so a callback may register further callbacks during the loop without a
		// ConcurrentModificationException.
		for (RefreshCallback callback : new ArrayList<RefreshCallback>(refreshCallbacks)) {
			callback.onRefresh();
		}
	}

	public void addActivityResultListener(ActivityResultListener listener) {
		resultListeners.add(listener);
	}

	public void addTouchCallback(TouchCallback callback) {
		touchCallbacks.add(callback);
	}

	public void addDestroyCallback(DestroyCallback callback) {
		destroyCallbacks.add(callback);
	}

	public void addRefreshCallback(RefreshCallback callback) {
		refreshCallbacks.add(callback);
	}

	/** Told when the screen shows again. */
	public void addResumeCallback(RefreshCallback callback) {
		resumeCallbacks.add(callback);
	}

	public void addPauseCallback(Runnable callback) {
		pauseCallbacks.add(callback);
	}

	/** Writes into the state that the system keeps for the screen. */
	public void addStateWriter(BundleWriter writer) {
		stateWriters.add(writer);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after super.onResume, so the screen is already resumed when the callbacks load
		// again.
		for (RefreshCallback callback : resumeCallbacks) {
			callback.onRefresh();
		}
	}

	@Override
	protected void onPause() {
		// Pause callbacks run before super.onPause.
		for (Runnable callback : pauseCallbacks) {
			callback.run();
		}
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writers add after super, into the bundle that the framework has already filled with view
		// state.
		for (BundleWriter writer : stateWriters) {
			writer.fillBundle(outState);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Each callback sees every touch before normal dispatch; their results are not read, so
		// none of them can stop the event.
		for (TouchCallback callback : touchCallbacks) {
			callback.onTouch(event);
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Results go to the screen's views, and on to the screen that started this one; a logout from the
	 * options forgets the login.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 10099 clears the login before any listener sees the result.
		if (resultCode == 10099) {
			ApiConfig.forgetLogin(this);
		}
		// Walks a copy, so listeners may add listeners while the result is passed on.
		for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners)) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
		// For request code 60234, the result becomes this screen's own result, so it reaches the
		// screen that started this one once this one finishes.
		if (requestCode == 60234) {
			setResult(resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		// Destroy callbacks run first. The showing popup is then dismissed before super.onDestroy,
		// so its window does not outlive the screen.
		for (DestroyCallback callback : destroyCallbacks) {
			callback.onDestroy();
		}
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		super.onDestroy();
	}
}
