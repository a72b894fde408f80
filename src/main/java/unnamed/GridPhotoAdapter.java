/*
 * Adapts the grid view's image items into square photo cells, one per item, with the position used
 * as the id. Each bound cell loads its photo sized to the cell in both directions and gets a fresh
 * click listener built from its item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.MyGridImageView;
import cn.zhui.client2766255.view.CListGridView;

import java.util.ArrayList;

public final class GridPhotoAdapter extends BaseAdapter {
	private CListGridView gridView;
	
	ArrayList items;
	BaseActivity activity;
	
	public GridPhotoAdapter(CListGridView listGridView, BaseActivity activity) {
		this.gridView = listGridView;
		this.items = CListGridView.getImageItems(listGridView);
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
		// The item is read before the recycling check, and a null item with no recycled view
		// yields no cell.
		final ListItem item = (ListItem) items.get(pos);
		
		if (convertView == null) {
			if (item == null) return null;
			
			view = new MyGridImageView(activity, true);
			// Unlike the icon grid, no scale type is set here, so the image view's own scale type
			// applies.
			view.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
			view.setAdjustViewBounds(false);
		} else view = (MyGridImageView) convertView;
		
		String imageUrl = ApiClient.buildImageUrl(activity, item.imageUrl, 
				CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView));
		
		activity.imageLoader.loadImage(activity, imageUrl, view,
				activity.defaultImage, CListGridView.getCellSize(gridView), 
				CListGridView.getCellSize(gridView), null, 0);
		
		view.setClickable(true);
		view.setOnClickListener(new ThumbnailClickListener(this, item));
		
		return view;
	}
}
