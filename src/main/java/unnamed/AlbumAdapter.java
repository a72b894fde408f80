/*
 * Gallery adapter that turns an array of image paths into image views sized to the album
 * activity's image width and height. For each non-empty path, getView either reuses a passed view
 * through the ImageView stored in its tag or inflates album_item and tags it. It then asks the
 * activity's image loader to fetch the URL that ApiClient builds from the path and that size, with
 * the activity's default image as the fallback. The number of items is the length of the path
 * array.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2766255.AlbumActivity;
import unnamed.R;

public final class AlbumAdapter extends BaseAdapter {
    private AlbumActivity album;

    private LayoutInflater inflater;
    private Context context;
    private String[] paths;
    /**
     * Holds the image view of the row being bound; getView sets it again on every non-empty call,
     * so it carries nothing from one position to the next.
     */
    private ImageView imageView;

    public AlbumAdapter(AlbumActivity act, Context context, String[] paths) {
        album = act;
        this.context = context;
        this.paths = paths;
        this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public final int getCount() {
        return this.paths.length;
    }

    @Override
    public final Object getItem(int position) {
        return this.paths;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int index, View view, ViewGroup parent) {
        String path = paths[index];
        // Empty paths load nothing: they keep the passed view, or get an empty one when there is none.
        if (!path.equals("")) {
            // Only views built by this adapter carry the ImageView as their tag, so a tagged view
            // can be reused without another findViewById.
            if ((view != null) && (view.getTag() != null)) {
                imageView = (ImageView) view.getTag();
            } else {
                view = inflater.inflate(R.layout.album_item, null);
                imageView = (ImageView) view.findViewById(R.id.album_img);
                view.setTag(imageView);
            }

            // The size is set before loading, so the view matches the width and height that the
            // image URL asks for.
            imageView.getLayoutParams().width = album.imageWidth;
            imageView.getLayoutParams().height = album.imageHeight;

            album.imageLoader.loadImage(context, ApiClient.buildImageUrl(context, path, album.imageWidth, album.imageHeight), imageView, album.defaultImage, album.imageWidth, album.imageHeight,null,0);
        } else if (view == null) {
            view = inflater.inflate(R.layout.album_item, null);
        }

        return view;
    }
}
