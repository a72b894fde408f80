/*
 * Reads the "SourceID" extra, loads that source's cover into a square two thirds of the screen
 * width and wires the open button. The static getSourceId hands the stored id to code outside the
 * class.
 */
package cn.zhui.client2766255;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ApiClient;
import unnamed.ImageDialogClickListener;
import unnamed.ImageLoader;

/** A form image in a small window; its button opens the source's pictures in full. */
public class ImageViewDialogActivity extends Activity {
	/**
	 * Set in onCreate from the "SourceID" extra. It is null when the intent lacks it, and string
	 * concatenation then puts the text "null" into the cover query.
	 */
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog);
		sourceId = getIntent().getStringExtra("SourceID");
		// Side of the square in pixels, two thirds of the screen width: 1080 gives 2160 / 3 = 720.
		// Multiplying before dividing keeps integer division to a single rounding.
		int size = getResources().getDisplayMetrics().widthPixels * 2 / 3;
		new ImageLoader().loadImage(this, ApiClient.buildImageUrl(this, "/content/Cover.aspx?SourceID=" + sourceId, size, size),
				(ImageView) findViewById(R.id.dialog_image), getResources().getDrawable(R.drawable.default_image),
				size, size, null, 0);
		findViewById(R.id.dialog_open).setOnClickListener(new ImageDialogClickListener(this));
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
