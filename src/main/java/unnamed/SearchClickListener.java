/*
 * Turns the typed search text into a URL built from the style's searchUrl template and opens it
 * through ActionDispatcher, as an ActionItem2 that wraps a UrlTarget.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {

    public SearchClickListener(ModulePageLayout moduleLayout,
            SearchBarLayout searchBar, ItemStyle style) {
        this.moduleLayout = moduleLayout;
        searchBarLayout = searchBar;
        itemStyle = style;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The one-argument encode uses the platform default charset and turns spaces into plus
            // signs; for example, "red shoes" becomes "red+shoes".
            String keyword = URLEncoder.encode(searchBarLayout.searchInput.getText().toString());
            String url = itemStyle.searchUrl;
            // String.replace swaps every occurrence of the placeholder, not only the first.
            url = url.replace("{zhuiword}", keyword);

            UrlTarget urlTarget = new UrlTarget(url);
            ActionItem2 actionItem2 = new ActionItem2(urlTarget);
            ActionDispatcher.dispatch(ModulePageLayout.getActivity(moduleLayout), actionItem2, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ItemStyle itemStyle;
    private SearchBarLayout searchBarLayout;
    private ModulePageLayout moduleLayout;
}
