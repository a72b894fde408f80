package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2766255.MapCardActivity;
import cn.zhui.client2766255.R;

/**
 * Inflates the map card layout and hands each view to MapCardActivity through its static setters,
 * then calls loadCard. All the views are registered before loadCard, and MapCardRunnable reads
 * them back through the matching getters.
 */
public final class MapCardView extends LinearLayout {

    public MapCardView(MapCardActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.map_card, this);

        MapCardActivity.setImageView(activity, (ImageView) MapCardView.this.findViewById(R.id.map_card_img));
        // The layout ids map as follows: map_shopSearch is the title, map_card_info the
        // description, map_card_info2 the address and map_card_info3 the phone.
        MapCardActivity.setTitleView(activity, (TextView) MapCardView.this.findViewById(R.id.map_shopSearch));
        MapCardActivity.setDescriptionView(activity, (TextView) MapCardView.this.findViewById(R.id.map_card_info));
        MapCardActivity.setAddressView(activity, (TextView) MapCardView.this.findViewById(R.id.map_card_info2));
        MapCardActivity.setPhoneView(activity, (TextView) MapCardView.this.findViewById(R.id.map_card_info3));
        // The dial button in this layout is a RelativeLayout, not a Button.
        MapCardActivity.setDialButton(activity, (RelativeLayout) MapCardView.this.findViewById(R.id.map_directbutton));
        MapCardActivity.loadCard(activity);
    }
}
