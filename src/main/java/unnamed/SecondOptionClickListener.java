/*
 * Opens the link held in MyApplication.secondOptionUrl when its button is clicked. A null or empty
 * URL shows a short no-link toast instead. Otherwise a URL-type ActionItem2 with page id 10 is
 * built and handed to ActionDispatcher together with the login view's activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2766255.MyApplication;
import cn.zhui.client2766255.view.WeShopLoginView;

/**
 * 第二条选项按钮事件
 */
public final class SecondOptionClickListener implements View.OnClickListener {
    private WeShopLoginView loginView;

    public SecondOptionClickListener(WeShopLoginView weLoginView) {
        loginView = weLoginView;
    }

    @Override
    public final void onClick(View v) {
        // Null and the empty string both count as no link.
        if (MyApplication.secondOptionUrl == null || MyApplication.secondOptionUrl.equals("")) {
            Toast.makeText(WeShopLoginView.getActivity(loginView), WeShopLoginView.getActivity(loginView)
                                               .getResources().getString(R.string.phone_no_link), Toast.LENGTH_SHORT).show();
        } else {
            ActionItem2 item = new ActionItem2();
            item.actionType = ActionDispatcher.TYPE_URL;
            item.pageId = 10;
            item.url = MyApplication.secondOptionUrl;
            ActionDispatcher.dispatch(WeShopLoginView.getActivity(loginView), item, null);
        }
    }
}
