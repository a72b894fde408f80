/*
 * Adapter that binds comment and question items to the rows of the comment list. It holds the same
 * item list the view fills, so counts and positions follow that list directly. Rows are inflated
 * once and reused through a view holder stored as the row's tag. Every bind resets each field,
 * because a reused row still carries the previous item's state. The owning view's action type
 * decides whether a row shows a like button or a like counter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.LayoutImageView;
import cn.zhui.client2766255.view.WeShopCommentListView;

import java.util.ArrayList;

public final class WeShopCommentAdapter extends BaseItemAdapter {

    /**
     * The list given to the constructor, also passed to the superclass; getCount and getItem read
     * it directly.
     */
    ArrayList items;

    private int avatarSize;
    BaseActivity activity;

    private LayoutInflater inflater;

    /**
     * The owning list view, passed to each view holder and asked for the action type on every
     * bind.
     */
    final WeShopCommentListView view;
    
    public WeShopCommentAdapter(WeShopCommentListView view,BaseActivity activity, ListAdapterConfig config, ArrayList list) {
        super(activity, config, list);
        this.view=view;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        items = list;
        // 40 dp converted to pixels, used for both the avatar URL size and the loader's target
        // size.
        avatarSize = DensityUtil.dipToPx(activity, 40.0F);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so inserting a comment at index 0 shifts the id of every
        // row after it.
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        CommentViewHolder vh;
        CommentItem oi = (CommentItem) items.get(position);

        // Items that are null or have no avatar URL are not bound, and convertView is returned as
        // it was passed.
        if (oi != null && oi.avatarUrl != null) {
            // A recycled row that has a holder tag is reused. Otherwise the layout is inflated and
            // its child views are looked up once and cached in a new holder.
            if (convertView != null && convertView.getTag() != null) {
                view = convertView;
                vh = (CommentViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.comment_row, null);
                vh = new CommentViewHolder(this.view);
                vh.avatar = (ImageView) view
                        .findViewById(R.id.comment_item_image_avatar);
                vh.name = (TextView) view
                        .findViewById(R.id.comment_item_text_name);
                vh.text = (TextView) view.findViewById(R.id.comment_item_text_content);
                vh.ratingIcon = (ImageView) view
                        .findViewById(R.id.comment_item_icon_goodbad);
                vh.time = (TextView) view
                        .findViewById(R.id.comment_item_text_time);
                vh.device = (TextView) view
                        .findViewById(R.id.comment_item_text_device);
                vh.likeButton = (ImageView) view
                        .findViewById(R.id.comment_item_button_like);
                vh.reply = (TextView) view
                        .findViewById(R.id.comment_item_text_reply);               
                vh.images=(LayoutImageView)view.findViewById(R.id.comment_item_custom_images);
                vh.likeCount = (TextView) view.findViewById(R.id.text_like_count);
                vh.likeLayout=(LinearLayout)view.findViewById(R.id.layout_like_count);
                view.setTag(vh);
            }
            
            // Questions show a counter labelled with the useful string plus the like count and
            // hide the like button; other types show only the like button.
            if(WeShopCommentListView.getActionItem(this.view).actionType==ActionDispatcher.TYPE_QUESTIONS){
            	vh.likeLayout.setVisibility(View.VISIBLE);
            	vh.likeButton.setVisibility(View.GONE);
            	vh.likeCount.setText(activity.getResources().getString(R.string.comment_useful)+" "+oi.likeCount);

            }else{
            	vh.likeButton.setVisibility(View.VISIBLE);
            	vh.likeLayout.setVisibility(View.GONE);
            }
            
            // A null or empty image list hides the image strip.
            if(oi.images == null||oi.images.size()<=0){
            	vh.images.setVisibility(View.GONE);
            }else{
            	vh.images.setVisibility(View.VISIBLE);
            	vh.images.setImageResource(activity, oi.images);      
            }
            
            // An empty URL hides the avatar, so only non-empty URLs are requested.
            if (!oi.avatarUrl.equals("")) {
                vh.avatar.setVisibility(View.VISIBLE);

                activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity,oi.avatarUrl,
                		avatarSize,avatarSize),vh.avatar,
                		activity.defaultImage,avatarSize,avatarSize,null,0);
            } else {
                vh.avatar.setVisibility(View.GONE);
            }

            if (!oi.userName.equals("")) {
                vh.name.setVisibility(View.VISIBLE);
                vh.name.setText(oi.userName);
            } else {
                vh.name.setVisibility(View.GONE);
            }

            vh.text.setText(oi.text);

            // Rating 0 hides the icon, 1 shows the good icon, and any other value shows the bad
            // one.
            if (oi.rating != 0) {
                vh.ratingIcon.setVisibility(View.VISIBLE);
                if (oi.rating == 1) {
                    vh.ratingIcon.setImageResource(R.drawable.rating_good);
                } else {
                    vh.ratingIcon.setImageResource(R.drawable.rating_bad);
                }
            } else {
                vh.ratingIcon.setVisibility(View.GONE);
            }

            if (!oi.time.equals("")) {
                vh.time.setVisibility(View.VISIBLE);
                vh.time.setText(oi.time);
            } else {
                vh.time.setVisibility(View.GONE);
            }

            if (!oi.device.equals("")) {
                vh.device.setVisibility(View.VISIBLE);
                vh.device.setText(oi.device);
            } else {
                vh.device.setVisibility(View.GONE);
            }

            // Reply is offered only when the item allows it.
            if (oi.canReply) {
                vh.reply.setVisibility(View.VISIBLE);
                vh.reply.setOnClickListener(new CommentReplyClick(this,oi,position));
            } else {
                vh.reply.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind, so a recycled row never acts on the item or
            // position it showed before.
            vh.likeButton.setOnClickListener(new CommentLikeClick(this,oi,position));
            vh.likeLayout.setOnClickListener(new CommentItemClick(this,oi,vh));
            vh.avatar.setOnClickListener(new CommentAvatarClick(this,oi));

        }

        return view;
    }


}
