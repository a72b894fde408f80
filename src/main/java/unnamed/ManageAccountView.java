package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.ManageAccountActivity;
import cn.zhui.client2766255.R;

/**
 * Inflates the account management layout and stores its ListView in the activity's accountList
 * field. It fills the list with four labels, attaches ManageAccountItemClickListener, and sets the
 * header.
 */
public final class ManageAccountView extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity, Context context) {
        super(context);

        this.activity = activity;
        inflate(context, R.layout.manage_account, this);
        activity.accountList = (ListView)findViewById(R.id.mAccountListView);
        // Sets a 1 px divider between rows.
        activity.accountList.setDividerHeight(1);
        // The order of these labels must match the position switch in
        // ManageAccountItemClickListener. Reordering one without the other opens the wrong screen.
        String[] accountStrings = {
            activity.getString(R.string.Main_accountchangeusername),
            activity.getString(R.string.Main_Password),
            activity.getString(R.string.Main_switchaccount),
            activity.getString(R.string.Main_manageaccount)
        };
        // simple_list_item_1 shows each string as a single text row.
        activity.accountList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, accountStrings));
        activity.accountList.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.setHeader(this.getResources().getString(R.string.Main_accounthead), null);
    }
}
