/*
 * Builds the album screen. It inflates the album layout, reads the picture list from the
 * activity's intent, and stores the paths, gallery, indicator and adapter in the activity through
 * its static setters. The indicator starts at "1/n", and AlbumSelectionListener keeps it current
 * as the gallery moves.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2766255.AlbumActivity;
import unnamed.R;

import java.util.ArrayList;

public final class AlbumView extends RelativeLayout {
    final AlbumActivity album;

    public AlbumView(AlbumActivity act, Context context) {
        super(context);
        album = act;
        inflate(context, R.layout.album, this);

        // The intent must carry a "piclist" string array, because its length is read a few lines
        // below.
        AlbumActivity.setPaths(act, act.getIntent().getStringArrayExtra("piclist"));

        AlbumActivity.setGallery(act, (Gallery)findViewById(R.id.gallery));
        AlbumActivity.setIndicator(act, (TextView)findViewById(R.id.indicator));
        AlbumActivity.getIndicator(act).setText(1 + "/" + AlbumActivity.getPaths(act).length);

        AlbumActivity.setAdapter(act, new AlbumAdapter(act, act, AlbumActivity.getPaths(act)));
        // A spacing of -1 pixel makes neighbouring gallery items overlap slightly instead of
        // leaving a gap.
        AlbumActivity.getGallery(act).setSpacing(-1);
        AlbumActivity.getGallery(act).setAdapter(AlbumActivity.getAdapter(act));
        AlbumActivity.getGallery(act).setOnItemSelectedListener(new AlbumSelectionListener(this,act));

        act.updateView((String) null, (ArrayList) null);
    }
}
