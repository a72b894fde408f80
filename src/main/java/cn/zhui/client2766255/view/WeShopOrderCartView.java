/*
 * Builds the checkout screen from one CartListResult in a single setData call. Each shop becomes a
 * group in cartGroups that holds the shop entry first and then its lines, and gets a CartComment
 * at the same index in sellerComments. The receiver is shown if the cart has one, the products'
 * price becomes the starting total, and the receiver, submit and link clicks go to their
 * listeners. The static accessors let those listeners and the result listener read and update the
 * receiver ids, the running total and the seller comment, and getOrderTids builds the shop-id part
 * of a request from sellerComments.
 */
package cn.zhui.client2766255.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.AddressPickClickListener;
import unnamed.AddressResultListener;
import unnamed.CartActionClickListener;
import unnamed.CartAdapter;
import unnamed.CartComment;
import unnamed.CartCountTask;
import unnamed.CartDismissDialogListener;
import unnamed.CartLine;
import unnamed.CartListResult;
import unnamed.CheckoutClickListener;
import unnamed.LoadingDialog;

/**
 * The cart to check out: its receiver, its lines shop by shop with their freight and notes, the
 * total, and the submit.
 */
public class WeShopOrderCartView extends LinearLayout {
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private CartListResult cartInfo;
	private LoadingDialog progressDialog;
	/**
	 * One list per shop, in the order of result.shops; index 0 of each list is the shop entry
	 * itself and the rest are its lines.
	 */
	public final ArrayList<ArrayList<CartLine>> cartGroups = new ArrayList<ArrayList<CartLine>>();
	/**
	 * Kept at the same index as cartGroups, one entry for each shop.
	 */
	public final ArrayList<CartComment> sellerComments = new ArrayList<CartComment>();
	/**
	 * Starts empty; appendSellerComment only adds to the end and nothing here clears it.
	 */
	private String sellerComment = "";
	/**
	 * 0 when the cart has no receiver, since setData only assigns it when result.receiver is
	 * present.
	 */
	private long receiverId;
	/**
	 * Set to the same id as receiverId at the start; the setters let the two differ afterwards.
	 */
	private long lastReceiverId;
	/**
	 * Begins as the goods price alone; setTotalPrice and addToTotalPrice change it later.
	 */
	private double totalPrice;

	public WeShopOrderCartView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, CartListResult result) {
		this.activity = activity;
		this.cartInfo = result;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_cart, this);
		progressDialog = LoadingDialog.create(activity);
		for (CartLine shop : result.shops) {
			ArrayList<CartLine> group = new ArrayList<CartLine>();
			group.add(shop);
			// The shop is added before its lines, so each group's first entry is the shop.
			group.addAll(shop.lines);
			cartGroups.add(group);
			sellerComments.add(new CartComment(shop.id));
		}
		CartAdapter adapter = new CartAdapter(this, activity);
		((ListView) findViewById(R.id.cart_lines)).setAdapter(adapter);
		if (result.receiver != null) {
			receiverId = lastReceiverId = result.receiver.id;
			// The text is the prefix, a space, the name, two spaces and the number.
			getReceiverNameView(this).setText(activity.getString(R.string.cart_receiver) + " " + result.receiver.receiverName
					+ "  " + result.receiver.mobileNumber);
			getReceiverAddressView(this).setText(result.receiver.fullAddress);
			// The hint is hidden only when there is a receiver; with none it keeps the layout's
			// visibility while the name and address are hidden.
			getAddressHintView(this).setVisibility(GONE);
		} else {
			getReceiverNameView(this).setVisibility(GONE);
			getReceiverAddressView(this).setVisibility(GONE);
		}
		// Example: lines of 9.90 × 2 and 5.00 × 1 give 24.8, shown below as the prefix followed by
		// "24.80".
		totalPrice = getGoodsPrice(this);
		getTotalPriceView(this).setText(getPricePrefix(this) + String.format("%.2f", totalPrice));
		findViewById(R.id.cart_receiver).setOnClickListener(new AddressPickClickListener(this));
		findViewById(R.id.cart_submit).setOnClickListener(new CheckoutClickListener(this));
		findViewById(R.id.cart_link).setOnClickListener(new CartActionClickListener(this));
		((TextView) findViewById(R.id.cart_link)).setText(result.link.title);
		activity.addActivityResultListener(new AddressResultListener(this, adapter));
		// The count task is given the count view and null as its third argument.
		new CartCountTask(activity, (TextView) findViewById(R.id.cart_count), null).execute();
	}

	public static void showMessageDialog(WeShopOrderCartView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.OK, new CartDismissDialogListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	public static CartListResult getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartInfo.cartId;
	}

	public static void appendSellerComment(WeShopOrderCartView view, String comment) {
		// Appends with no separator between successive comments.
		view.sellerComment += comment;
	}

	public static String getSellerComment(WeShopOrderCartView view) {
		return view.sellerComment;
	}

	/** The shops whose orders the cart becomes. */
	public static String getOrderTids(WeShopOrderCartView view) {
		StringBuilder shops = new StringBuilder();
		for (CartComment shop : view.sellerComments) {
			// The first id is preceded by "&ShopIDs=" and the rest by commas: shops 3 and 7 give
			// "&ShopIDs=3,7", and no shops give an empty string.
			shops.append(shops.length() == 0 ? "&ShopIDs=" : ",").append(shop.shopId);
		}
		return shops.toString();
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
	}

	public static long getLastReceiverId(WeShopOrderCartView view) {
		return view.lastReceiverId;
	}

	public static void setLastReceiverId(WeShopOrderCartView view, long id) {
		view.lastReceiverId = id;
	}

	/** The products' price without freight. */
	public static double getGoodsPrice(WeShopOrderCartView view) {
		double sum = 0;
		for (CartLine shop : view.cartInfo.shops) {
			for (CartLine line : shop.lines) {
				// Only each shop's lines count, never the shop entries; the sum is price times
				// count, with no freight.
				sum += line.price.value * line.count;
			}
		}
		return sum;
	}

	public static double getTotalPrice(WeShopOrderCartView view) {
		return view.totalPrice;
	}

	public static void setTotalPrice(WeShopOrderCartView view, double price) {
		view.totalPrice = price;
	}

	public static void addToTotalPrice(WeShopOrderCartView view, double price) {
		view.totalPrice += price;
	}

	public static TextView getTotalPriceView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.cart_total);
	}

	public static String getPricePrefix(WeShopOrderCartView view) {
		return view.activity.getString(R.string.cart_total);
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.cart_receiver_name);
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.cart_receiver_address);
	}

	public static TextView getAddressHintView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.cart_address_hint);
	}
}
