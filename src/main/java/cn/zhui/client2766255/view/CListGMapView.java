package cn.zhui.client2766255.view;

import android.os.Bundle;
import android.view.ViewGroup;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ListInfo;

/** A map list on a screen of its own, which ListOpenTask opens where the region says so. */
public class CListGMapView extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map joins the base content first, then init fills it from the list the intent
		// carries under "ListInfo".
		CListMapView map = new CListMapView(this);
		((ViewGroup) findViewById(R.id.base_content)).addView(map);
		map.init(this, (ListInfo) getIntent().getSerializableExtra("ListInfo"));
	}
}
