/*
 * Supplies image views for a gallery from the gallery view's item list, each sized to that view's
 * image width and height. Each image is loaded through the activity's image loader, with the
 * activity's default image as placeholder. Tapping an image starts a gallery reload for that item
 * through GalleryItemClickListener. Views are reused whenever the gallery passes one back.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
   /**
    * Read from the gallery once, in the constructor; left package-visible.
    */
   ArrayList items;
   final CListGalleryView gallery;
   private BaseActivity activity;

   GalleryImageAdapter(CListGalleryView view, BaseActivity activity) {
      super();
      this.gallery = view;
      this.items = CListGalleryView.getGalleryItems(view);
      this.activity = activity;
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.get(position);
   }

   public final long getItemId(int position) {
      return position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      ImageView imageView;
      // When no view is passed back, a null item returns null instead of a new view.
      if(convertView == null) {
         if((GalleryItem)this.items.get(position) == null) {
            return null;
         }

         imageView = new ImageView(this.activity);
         // Width and height come from the gallery, so each cell matches the size of image that is
         // requested.
         imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery)));
         imageView.setAdjustViewBounds(false);
         imageView.setScaleType(ImageView.ScaleType.CENTER);
      } else {
         imageView = (ImageView)convertView;
      }

      GalleryItem item = (GalleryItem)this.items.get(position);
      // The same width and height go into both the image URL and the loader call, so the fetched
      // image fits the cell; the CENTER scale type leaves it unscaled.
      this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.imageUrl, CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery)), imageView, this.activity.defaultImage, CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery), null, 0);
      imageView.setClickable(true);
      // A new listener is set on every bind, so a reused view acts on its current item rather than
      // the one it first showed.
      imageView.setOnClickListener(new GalleryItemClickListener(this, item));
      return imageView;
   }
}
