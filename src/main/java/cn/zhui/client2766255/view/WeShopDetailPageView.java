/*
 * Builds a product page from an ItemInfo once bindItem is called, filling the inflated layout and
 * wiring every button to a helper listener that receives this view. Those helpers reach the view's
 * private state only through the public static accessors at the end, so each field they read stays
 * null or 0 until bindItem has run. The gallery drives both the page dots and a
 * PriceUpdateListener, and the counter sends its changes to that same listener. bindItem also
 * starts an AsyncTask that fetches reviews and registers two destroy callbacks: one cancels tasks,
 * the other dismisses the loading dialog.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.MyGallery;
import cn.zhui.client2766255.component.MyRange;
import cn.zhui.client2766255.component.PointPageView;
import unnamed.ActionItem2;
import unnamed.ApiClient;
import unnamed.CancelTasksCallback;
import unnamed.CommentAdapter;
import unnamed.CommentListResult;
import unnamed.DestroyCallback;
import unnamed.FavoriteClickListener;
import unnamed.ItemInfo;
import unnamed.LoadingDialog;
import unnamed.OpenFirstTabClickListener;
import unnamed.OpenFriendPageClickListener;
import unnamed.OpenLinkClickListener;
import unnamed.OpenLinkIfOnlineListener;
import unnamed.OpenLinkOnlineListener;
import unnamed.OpenLinkSecondListener;
import unnamed.OpenPicturesClickListener;
import unnamed.OpenSecondTabClickListener;
import unnamed.OpenShopClickListener;
import unnamed.OpenThirdTabClickListener;
import unnamed.OpenUserPageClickListener;
import unnamed.PictureAdapter;
import unnamed.PriceUpdateListener;
import unnamed.SearchClickListener2;
import unnamed.ShareClickListener2;

/**
 * A product's page: its pictures with the price that follows them, title, seller and shop links,
 * buy, favourites, share, tabs, and its latest reviews with a box to post one.
 */
public class WeShopDetailPageView extends LinearLayout {
	/**
	 * Created at construction, so it posts to the thread that built the view, which is normally
	 * the main thread.
	 */
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem2 actionItem;
	private ItemInfo data;
	private LoadingDialog loadingDialog;
	private MyRange counter;
	private TextView priceText;
	private ImageView favoriteButton;
	private View pictureContainer;
	private GridView pictureList;
	private BaseAdapter pictureAdapter;
	private TextView moreButton;
	private ListView commentList;
	private BaseAdapter commentAdapter;
	private EditText searchInput;
	private String searchKeyword;
	/**
	 * Starts at 0 and is only read or changed by helpers through getSinceId and setSinceId; maxId
	 * works the same way.
	 */
	private long sinceId;
	private long maxId;
	/**
	 * Stays null until a helper stores a task with setLoadTask.
	 */
	private AsyncTask loadTask;
	private AsyncTask commentTask;

	public WeShopDetailPageView(Context context) {
		super(context);
	}

	/**
	 * Call once after construction: it inflates the layout into this view and adds destroy
	 * callbacks, so a second call would add a second copy of the layout and a second pair of
	 * callbacks.
	 */
	public void bindItem(BaseActivity activity, ActionItem2 actionItem, ItemInfo data) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.data = data;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_detail, this);
		loadingDialog = LoadingDialog.create(activity);
		ItemInfo.Detail detail = data.detail;
		((TextView) findViewById(R.id.detail_title)).setText(detail.title);
		final PointPageView points = (PointPageView) findViewById(R.id.detail_points);
		// One dot for each picture URL, so a product with 4 pictures shows 4 dots, and the index
		// follows the gallery selection.
		points.setPageCount(detail.imageUrls.size());
		final PriceUpdateListener priceUpdate = new PriceUpdateListener(this);
		MyGallery gallery = (MyGallery) findViewById(R.id.detail_gallery);
		gallery.setAdapter(new PictureListAdapter(detail.imageUrls));
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				points.setPageIndex(position);
				// The selected position goes to the price listener as well, so the price follows
				// the picture on screen.
				priceUpdate.onPageSelected(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		priceText = (TextView) findViewById(R.id.detail_price);
		// The counter is created with the product's stock, and its input starts at "1".
		counter = new MyRange(activity, detail.stock);
		MyRange.getInput(counter).setText("1");
		counter.setRangeListener(new MyRange.RangeListener() {
			@Override
			public void onValueChanged(int value) {
				// Any change of quantity calls the price listener with page 0, the same call made
				// once below.
				priceUpdate.onPageSelected(0);
			}
		});
		((ViewGroup) findViewById(R.id.detail_counter)).addView(counter);
		// Run once here so the price is set before the gallery or the counter reports anything.
		priceUpdate.onPageSelected(0);
		findViewById(R.id.detail_buy).setOnClickListener(new OpenLinkIfOnlineListener(this));
		((TextView) findViewById(R.id.detail_shop)).setText(data.info.shopName);
		findViewById(R.id.detail_shop).setOnClickListener(new OpenLinkOnlineListener(this));
		findViewById(R.id.detail_shop_enter).setOnClickListener(new OpenLinkSecondListener(this));
		findViewById(R.id.detail_shop_home).setOnClickListener(new OpenShopClickListener(this));
		((TextView) findViewById(R.id.detail_user)).setText(data.info.userName);
		findViewById(R.id.detail_user).setOnClickListener(new OpenUserPageClickListener(this));
		((TextView) findViewById(R.id.detail_friend)).setText(data.info.friendName);
		findViewById(R.id.detail_friend).setOnClickListener(new OpenFriendPageClickListener(this));
		findViewById(R.id.detail_share).setOnClickListener(new ShareClickListener2(this));
		findViewById(R.id.detail_pictures).setOnClickListener(new OpenPicturesClickListener(this));
		// There are three fixed tab slots. Slot i is shown and wired only when data.tabs has more
		// than i entries: with 2 tabs, the third slot is GONE and gets no listener, and tabs past
		// the third are ignored.
		View.OnClickListener[] tabListeners = {new OpenFirstTabClickListener(this),
				new OpenSecondTabClickListener(this), new OpenThirdTabClickListener(this)};
		int[] tabIds = {R.id.detail_tab1, R.id.detail_tab2, R.id.detail_tab3};
		for (int i = 0; i < tabIds.length; i++) {
			TextView tab = (TextView) findViewById(tabIds[i]);
			tab.setVisibility(i < data.tabs.size() ? VISIBLE : GONE);
			if (i < data.tabs.size()) {
				tab.setText(data.tabs.get(i).title);
				tab.setOnClickListener(tabListeners[i]);
			}
		}
		favoriteButton = (ImageView) findViewById(R.id.detail_favorite);
		// A true detail.loaded shows the btn_shoucang_h icon; any other value shows btn_shoufang.
		favoriteButton.setImageResource(detail.loaded ? R.drawable.btn_shoucang_h : R.drawable.btn_shoufang);
		favoriteButton.setOnClickListener(new FavoriteClickListener(this));
		pictureContainer = findViewById(R.id.detail_fans);
		pictureList = (GridView) findViewById(R.id.detail_fan_list);
		moreButton = (TextView) findViewById(R.id.detail_fans_more);
		// "More" shows only when count is above 6, so 7 shows it and 6 hides it. The container
		// below is hidden whenever items is empty, whatever count says.
		moreButton.setVisibility(detail.count > 6 ? VISIBLE : GONE);
		pictureContainer.setVisibility(detail.items.isEmpty() ? GONE : VISIBLE);
		pictureAdapter = new PictureAdapter(this, detail.items);
		pictureList.setAdapter(pictureAdapter);
		((TextView) findViewById(R.id.detail_description)).setText(detail.description);
		findViewById(R.id.detail_section_reviews).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setTab(0);
			}
		});
		findViewById(R.id.detail_section_description).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setTab(1);
			}
		});
		findViewById(R.id.detail_reviews_more).setOnClickListener(new OpenLinkClickListener(this));
		commentList = (ListView) findViewById(R.id.detail_reviews);
		searchInput = (EditText) findViewById(R.id.detail_comment_input);
		findViewById(R.id.detail_comment_send).setOnClickListener(new SearchClickListener2(this));
		// The two callbacks tie the running tasks and the loading dialog to the activity's
		// destroy.
		activity.addDestroyCallback(new CancelTasksCallback(this));
		activity.addDestroyCallback(new DestroyCallback() {
			@Override
			public void onDestroy() {
				loadingDialog.dismiss();
			}
		});
		// Reviews are fetched off the UI thread. Any exception is logged and turned into a null
		// result.
		commentTask = new AsyncTask<Object, Object, CommentListResult>() {
			@Override
			protected CommentListResult doInBackground(Object... params) {
				try {
					return ApiClient.fetchComments(activity, WeShopDetailPageView.this.data.reviews.action.actionParam, 1, 3);
				} catch (Exception e) {
					ApiClient.log("no reviews: " + e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(CommentListResult result) {
				// The null check covers the exception path. On null or an unsuccessful status the
				// list keeps no adapter, and data.reviews.items stays unchanged.
				if (result != null && result.status.success) {
					// The fetched items are written back into the shared ItemInfo, so later
					// readers of getData see the same list the adapter shows.
					WeShopDetailPageView.this.data.reviews.items = result.items;
					commentAdapter = new CommentAdapter(WeShopDetailPageView.this, result.items);
					commentList.setAdapter(commentAdapter);
				}
			}
		}.execute();
	}

	/** Shows the reviews (0) or the description (1). */
	public void setTab(int index) {
		// Any index other than 0 or 1 hides both panels.
		findViewById(R.id.detail_reviews_panel).setVisibility(index == 0 ? VISIBLE : GONE);
		findViewById(R.id.detail_description).setVisibility(index == 1 ? VISIBLE : GONE);
	}

	/** The product's pictures, one a page. */
	private final class PictureListAdapter extends BaseAdapter {
		private final java.util.List<String> urls;

		PictureListAdapter(java.util.List<String> urls) {
			this.urls = urls;
		}

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public Object getItem(int position) {
			return urls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is reused, but its size and scale are set again on every call.
			ImageView picture = convertView != null ? (ImageView) convertView : new ImageView(activity);
			// The height is three quarters of the screen width in integer maths: a width of 720
			// gives 540, and 1080 gives 810.
			picture.setLayoutParams(new Gallery.LayoutParams(activity.screenWidth, activity.screenWidth * 3 / 4));
			picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The same width and height go both to the URL builder and to the loader, so the image
			// is requested at the size it is shown.
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, urls.get(position),
					activity.screenWidth, activity.screenWidth * 3 / 4), picture, activity.defaultImage,
					activity.screenWidth, activity.screenWidth * 3 / 4, null, 0);
			return picture;
		}
	}

	/**
	 * These static accessors give the helper listeners access to private state; before bindItem
	 * they return null or 0.
	 */
	public static BaseActivity getContext(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ItemInfo getData(WeShopDetailPageView view) {
		return view.data;
	}

	public static ActionItem2 getActionItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopDetailPageView view) {
		return view.loadingDialog;
	}

	public static void hideLoading(WeShopDetailPageView view) {
		view.loadingDialog.dismiss();
	}

	/**
	 * Shows a short toast on the given context.
	 */
	public static void showMessage(WeShopDetailPageView view, Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static MyRange getCounter(WeShopDetailPageView view) {
		return view.counter;
	}

	/**
	 * Reads through detail, priceInfo and price, so a null at any step throws a
	 * NullPointerException.
	 */
	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.data.detail.priceInfo.price.value;
	}

	public static TextView getPriceText(WeShopDetailPageView view) {
		return view.priceText;
	}

	public static ImageView getFavoriteButton(WeShopDetailPageView view) {
		return view.favoriteButton;
	}

	public static View getPictureContainer(WeShopDetailPageView view) {
		return view.pictureContainer;
	}

	public static GridView getPictureList(WeShopDetailPageView view) {
		return view.pictureList;
	}

	public static BaseAdapter getPictureAdapter(WeShopDetailPageView view) {
		return view.pictureAdapter;
	}

	public static void setPictureAdapter(WeShopDetailPageView view, BaseAdapter adapter) {
		view.pictureAdapter = adapter;
	}

	public static TextView getMoreButton(WeShopDetailPageView view) {
		return view.moreButton;
	}

	public static ListView getCommentList(WeShopDetailPageView view) {
		return view.commentList;
	}

	public static BaseAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, BaseAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static EditText getSearchInput(WeShopDetailPageView view) {
		return view.searchInput;
	}

	public static String getSearchKeyword(WeShopDetailPageView view) {
		return view.searchKeyword;
	}

	/** What the posted reviews are on: the product. */
	public static long getSearchType(WeShopDetailPageView view) {
		// Returns the product's itemId.
		return view.data.detail.itemId;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		// Looked up from the bound activity on each call, so it needs bindItem to have run.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static long getSinceId(WeShopDetailPageView view) {
		return view.sinceId;
	}

	public static void setSinceId(WeShopDetailPageView view, long sinceId) {
		view.sinceId = sinceId;
	}

	public static long getMaxId(WeShopDetailPageView view) {
		return view.maxId;
	}

	public static void setMaxId(WeShopDetailPageView view, long maxId) {
		view.maxId = maxId;
	}

	public static AsyncTask getLoadTask(WeShopDetailPageView view) {
		return view.loadTask;
	}

	public static void setLoadTask(WeShopDetailPageView view, AsyncTask task) {
		view.loadTask = task;
	}

	public static AsyncTask getCommentTask(WeShopDetailPageView view) {
		return view.commentTask;
	}
}
