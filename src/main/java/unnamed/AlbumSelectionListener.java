/*
 * Gallery selection listener that makes the album's touch layer touchable only while the first
 * image is selected, and refreshes the position indicator on every selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2766255.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {
    private AlbumView owner;
    AlbumSelectionListener(AlbumView o,AlbumActivity act) {
        this.owner=o;
    }
    @Override public final void onItemSelected(AdapterView p,View v,int i,long l) {
        if (i == 0) {
            owner.album.touchLayer.setTouchable(true);
        } else {
            owner.album.touchLayer.setTouchable(false);
        }

        // The position is zero-based, so selecting index 2 out of 5 paths shows "3/5".
        AlbumActivity.getIndicator(owner.album).setText(i + 1 + "/" + AlbumActivity.getPaths(owner.album).length);
    }

    @Override public final void onNothingSelected(AdapterView p) {

    }
}
