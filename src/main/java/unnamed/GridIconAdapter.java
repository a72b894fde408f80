/*
 * Adapts the grid view's gallery items into square image cells, one per item, with the position
 * used as the id. Each bound cell loads its image at the grid's cell size. Each bind also gives
 * the cell a fresh click listener that starts a fetch for that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.MyGridImageView;
import cn.zhui.client2766255.view.CListGridView;

import java.util.ArrayList;

public final class GridIconAdapter extends BaseAdapter {
	final CListGridView gridView;
	
	ArrayList items;
	private BaseActivity activity;
	
	public GridIconAdapter(CListGridView listGridView, BaseActivity activity) {
		this.gridView = listGridView;
		this.items = CListGridView.getGalleryItems(listGridView);
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}
	
	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		MyGridImageView view = null;
		
		// A new cell is a square of the grid's cell size, with its image centered and not scaled.
		// A recycled cell keeps these settings and only gets new content and a new listener. A
		// null item with no recycled view yields no cell.
		if (convertView == null) {
			if (items.get(pos) == null) return null;
		
			view = new MyGridImageView(activity, true);
			view.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
			view.setAdjustViewBounds(false);
			view.setScaleType(ImageView.ScaleType.CENTER);
		} else view = (MyGridImageView) convertView;

		final GalleryItem item = (GalleryItem) items.get(pos);
		
		// The URL asks for the cell size, and the loader is given that size as the width with a
		// height of zero.
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, 
				item.imageUrl, CListGridView.getCellSize(gridView)), view,
				activity.defaultImage, CListGridView.getCellSize(gridView), 0, null, 0);
		
		view.setClickable(true);
		view.setOnClickListener(new GridItemClickListener(this, item));
		
		return view;
	}
	
}
