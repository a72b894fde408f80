/*
 * Binds a list of UserData entries to two row layouts: type 3 entries get a picture post row held
 * by ItemViewHolder, type 4 entries an article row held by BannerViewHolder. getView takes the
 * holder from a recycled row or inflates a new one, hides the divider and name, fills avatar,
 * nickname and content the same way for both, then the type-specific picture or article parts.
 * Image and action taps go to ImageClickListener3 and ActionClickListener2, which dispatch through
 * the activity and flag the personal center view for reload.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.LayoutImageView;
import cn.zhui.client2766255.component.RoundImageView;
import cn.zhui.client2766255.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends BaseAdapter {
	
	final WeShopPersonalCenterView view;
	
	/**
	 * Replaced wholesale by the constructor; holds UserData entries whose type selects the row
	 * layout.
	 */
	ArrayList items = new ArrayList();

	/**
	 * Supplies the inflater, image loader and dispatch context; the click listeners read it
	 * directly.
	 */
	BaseActivity activity;

	private LayoutInflater inflater;

	public ItemListAdapter(WeShopPersonalCenterView view, BaseActivity activity,ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}


	@Override
	public final long getItemId(int id) {
		// The position doubles as the id.
		return id;
	}

	/** Picture posts (3) and articles (4) have rows of their own, which are not recycled for each other. */
	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final int getItemViewType(int position) {
		// Every type other than 4, not only 3, maps to view type 0.
		return ((UserData) this.items.get(position)).type == 4 ? 1 : 0;
	}

	/**
	 * A null entry yields a null row, and a type other than 3 or 4 skips the switch, returning the
	 * recycled view unchanged or null if there was none.
	 */
	@Override
	public final View getView(int position, View view, ViewGroup parent) {

		View convertView = view;
		UserData mli = (UserData) this.items.get(position);
		if (mli != null) {

			ItemViewHolder ph = null;
			BannerViewHolder ph2 = null; // 不共享缓存的view要隔离，用不同的Holder；
			switch (mli.type) {

			case 3:
				// A recycled view carries this type's holder: getItemViewType keeps the types apart.
				if (convertView == null) {
					// Inflated with no parent and the holder filled once, so later binds of a
					// recycled row skip the findViewById calls.
					ph = new ItemViewHolder(this.view);
					convertView = this.inflater.inflate(R.layout.post_picture,
							null);

					ph.avatar = (RoundImageView) convertView.findViewById(R.id.post_avatar);
					ph.nameText = (TextView) convertView.findViewById(R.id.post_name);
					ph.line1Text = (TextView) convertView
							.findViewById(R.id.item_text);
					ph.line2Text = (TextView) convertView
							.findViewById(R.id.post_content);
					ph.line3Text = (TextView) convertView
							.findViewById(R.id.post_description);

					ph.divider = convertView.findViewById(R.id.post_divider);
					ph.actionLayout = (LinearLayout) convertView
							.findViewById(R.id.post_actions);

					ph.tagLayout = (LinearLayout) convertView.findViewById(R.id.post_tags);
					ph.tagImage = (ImageView) convertView.findViewById(R.id.post_picture);
					convertView.setTag(ph);

				} else {
					ph = (ItemViewHolder) convertView.getTag();
				}
				// Picture rows hide the name, divider and action area; the nickname goes to
				// line1Text instead.
				ph.divider.setVisibility(View.GONE);
				ph.nameText.setVisibility(View.GONE);
				ph.actionLayout.setVisibility(View.GONE);
				// An empty field clears what a recycled row showed of an earlier entry.
				if (mli.user.avatarUrl != null && !mli.user.avatarUrl.equals("")) {
					// The avatar is requested at 50 dp converted to pixels, used both as the URL
					// width and as the square target size.
					this.activity.imageLoader.loadImage(this.activity,
							ApiClient.buildImageUrl(this.activity,
									mli.user.avatarUrl, DensityUtil.dipToPx(this.activity, 50.0F)),
							ph.avatar, DensityUtil.dipToPx(this.activity, 50.0F),
							DensityUtil.dipToPx(this.activity, 50.0F), null, 0);
				} else {
					ph.avatar.setImageDrawable(null);
				}
				if (mli.user.nickname != null && !mli.user.nickname.equals("")) {
					ph.line1Text.setText(mli.user.nickname);
				} else {
					ph.line1Text.setText("");
				}

				if (mli.content != null && !mli.content.equals("")) {
					ph.line2Text.setText(mli.content);
				} else {
					ph.line2Text.setText("");
				}
				// Only the first picture URL is loaded, sized to the tag layout's current width
				// and height; a null or empty list clears the image.
				if (mli.picture.imageUrls != null && !mli.picture.imageUrls.isEmpty()) {
					this.activity.imageLoader.loadImage(this.activity,
							ApiClient.buildImageUrl(this.activity,
									mli.picture.imageUrls.get(0), ph.tagLayout.getWidth()),
							ph.tagImage, ph.tagLayout.getWidth(), ph.tagLayout.getHeight(), null, 0);
				} else {
					ph.tagImage.setImageDrawable(null);
				}
			
				if (mli.picture.description != null && !mli.picture.description.equals("")) {
					ph.line3Text.setText(mli.picture.description);
				} else {
					ph.line3Text.setText("");
				}
				
				// A new listener on every bind makes a recycled row's image act on the entry now
				// shown.
				ph.tagImage.setOnClickListener(new ImageClickListener3(this, mli));

				break;

			case 4:
				if (convertView == null) {
					// Same lookups as a picture row, except that actionLayout is the article area
					// and tagImage and tagLayoutImage come from the article layout.
					ph2 = new BannerViewHolder(this.view);
					convertView = this.inflater.inflate(R.layout.post_article,
							null);

					ph2.avatar = (RoundImageView) convertView.findViewById(R.id.post_avatar);
					ph2.nameText = (TextView) convertView.findViewById(R.id.post_name);
					ph2.line1Text = (TextView) convertView
							.findViewById(R.id.item_text);
					ph2.line2Text = (TextView) convertView
							.findViewById(R.id.post_content);
					ph2.line3Text = (TextView) convertView
							.findViewById(R.id.post_description);
					ph2.divider = convertView.findViewById(R.id.post_divider);
					ph2.actionLayout = (LinearLayout) convertView
							.findViewById(R.id.post_article);
					convertView.findViewById(R.id.post_tags);
					ph2.tagImage = (ImageView) convertView.findViewById(R.id.post_article_tag);
					
					ph2.tagLayoutImage = (LayoutImageView)convertView.findViewById(R.id.post_pictures);
						
					

					convertView.setTag(ph2);

				} else {

					ph2 = (BannerViewHolder) convertView.getTag();

				}
				// Unlike picture rows the action area stays visible here, since it is the row's
				// click target.
				ph2.divider.setVisibility(View.GONE);
				ph2.nameText.setVisibility(View.GONE);

				if (mli.user.avatarUrl != null && !mli.user.avatarUrl.equals("")) {
					this.activity.imageLoader.loadImage(this.activity,
							ApiClient.buildImageUrl(this.activity,
									mli.user.avatarUrl, DensityUtil.dipToPx(this.activity, 50.0F)),
									ph2.avatar, DensityUtil.dipToPx(this.activity, 50.0F),
							DensityUtil.dipToPx(this.activity, 50.0F), null, 0);
				} else {
					ph2.avatar.setImageDrawable(null);
				}
				if (mli.user.nickname != null && !mli.user.nickname.equals("")) {
					ph2.line1Text.setText(mli.user.nickname);
				} else {
					ph2.line1Text.setText("");
				}

				if (mli.content != null && !mli.content.equals("")) {
					ph2.line2Text.setText(mli.content);
				} else {
					ph2.line2Text.setText("");
				}
				ph2.line3Text.setText(mli.article.text);

				// showTag sets the tag image's visibility on each bind, so a recycled row does not
				// keep an earlier entry's tag.
				if (mli.article.showTag) {

					ph2.tagImage.setVisibility(View.VISIBLE);
				} else {
					ph2.tagImage.setVisibility(View.GONE);

				}
				
			    // Rebuilt on each bind so a recycled row dispatches the current article's link
			    // action.
			    ph2.actionLayout.setOnClickListener(new ActionClickListener2(this, mli));
			    
			    // Each URL is wrapped in a ListItem2 for the LayoutImageView; a non-null empty
			    // list keeps the view visible with no items, while null hides it.
			    if (mli.article.pictureUrls != null) {
			    	ph2.tagLayoutImage.setVisibility(View.VISIBLE);
			    	List imageList = new ArrayList();
			    	for (int i = 0; i < mli.article.pictureUrls.size(); i++) {
			    		ListItem2 item = new ListItem2();
			    		item.url = mli.article.pictureUrls.get(i);
			    		imageList.add(item);
			    	}
			    	ph2.tagLayoutImage.setImageResource(this.activity, imageList);
			    	
			    } else {
			    	ph2.tagLayoutImage.setVisibility(View.GONE);
			    }

				break;

			}
		} else {
			convertView = null;
		}
		return convertView;
	}
}
