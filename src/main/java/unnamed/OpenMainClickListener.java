/*
 * Click handler that returns to the main activity. It clears activities above an existing instance
 * and reuses it if it is already on top instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.main;

final class OpenMainClickListener implements android.view.View.OnClickListener
{

    private ImageListAdapter adapter;

    OpenMainClickListener(ImageListAdapter imageListAdapter)
    {
        super();
        adapter = imageListAdapter;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, main.class);
        // setFlags comes first because it replaces every flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}
