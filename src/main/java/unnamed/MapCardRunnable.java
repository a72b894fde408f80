package unnamed;

import cn.zhui.client2766255.MapCardActivity;

/**
 * Fills the map card screen from the activity's current card. It starts an image load and sets the
 * title, description, address and phone texts. It then wires the dial button and sets the header
 * to the card name. All views come from MapCardActivity's static getters and are set on the view,
 * so this should run on the UI thread.
 */
public final class MapCardRunnable implements Runnable {
    final MapCardActivity activity;

    public MapCardRunnable(MapCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The image URL is built with the same width and height that are passed to the loader.
        this.activity.imageLoader.loadImage(
            this.activity, 
            ApiClient.buildImageUrl(
                this.activity, 
                MapCardActivity.getCard(this.activity).imageUrl, 
                MapCardActivity.getImageWidth(this.activity), 
                MapCardActivity.getImageHeight(this.activity)
            ), 
            MapCardActivity.getImageView(this.activity),
            this.activity.defaultImage, 
            MapCardActivity.getImageWidth(this.activity), 
            MapCardActivity.getImageHeight(this.activity), 
            null,
            0
        );
        MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCard(this.activity).name);
        MapCardActivity.getDescriptionView(this.activity).setText(MapCardActivity.getCard(this.activity).description);
        MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
        MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
        // DialClickListener keeps this runnable and reads the phone number from the activity when
        // clicked.
        MapCardActivity.getDialButton(this.activity).setOnClickListener(new DialClickListener(this));
        this.activity.setHeader(MapCardActivity.getCard(this.activity).name, null);
    }

}
