/*
 * Fills the shake result views for the current item and reveals them, and runs through the view's
 * handler after ShakeLoadTask stores an item. The view's type picks which views are filled: 11
 * uses the item's header data, 12 its detail data, 18 its footer data and 19 the detail thumbnail.
 * Each case wires its own button to a listener that dispatches the item's first action. After the
 * switch, the result container is shown and the loading flag cleared. With no current item nothing
 * changes, and the loading flag stays as it was.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.CShakeView;

public final class ShakeUpdateTask implements Runnable {
    final CShakeView view;
    
    public ShakeUpdateTask(CShakeView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        if (CShakeView.getItem(this.view) != null) {
            // A type outside 11, 12, 18 and 19 fills nothing, but the code below still reveals the
            // container and clears the flag.
            switch (CShakeView.getType(this.view)) {
                case 11:
                    // The header image is requested and scaled to the icon size in both directions
                    // and shown in the primary image view.
                    CShakeView.getContext(this.view).imageLoader.loadImage(CShakeView.getContext(this.view), 
                            ApiClient.buildImageUrl(CShakeView.getContext(this.view), 
                                    CShakeView.getItem(this.view).detail.headerItem.imageUrl, 
                                    CShakeView.getIconSize(this.view), 
                                    CShakeView.getIconSize(this.view)), 
                                    CShakeView.getPrimaryImage(this.view), 
                                    CShakeView.getContext(this.view).defaultImage, 
                                    CShakeView.getIconSize(this.view), 
                                    CShakeView.getIconSize(this.view), null, 0);
                    
                    CShakeView.getTitleText(this.view).setText(
                            CShakeView.getItem(this.view).detail.headerItem.title);
                    // The subtitle is the room_price string with the header's extra text appended
                    // directly, with no separator.
                    CShakeView.getSubtitleText(this.view).setText(
                            CShakeView.getContext(this.view).getString(
                                    R.string.room_price)
                            + CShakeView.getItem(this.view).detail.headerItem.extra);
                    
                    // A new listener replaces any earlier one each time the item is shown, and it
                    // reads the item only when tapped.
                    CShakeView.getActionButton(this.view).setOnClickListener(
                            new ShakeFirstClickListener(this));
                
                    break;
                case 12:
                    // This case sizes its image at a fixed 32 dp converted to pixels, not at the
                    // icon size used by the other cases.
                    int size = DensityUtil.dipToPx(CShakeView.getContext(this.view), 32.0f);
                    
                    CShakeView.getContext(this.view).imageLoader.loadImage(CShakeView.getContext(this.view), 
                            ApiClient.buildImageUrl(CShakeView.getContext(this.view), 
                                    CShakeView.getItem(this.view).detail.detailItem.imageUrl, 
                                    size, size), 
                                    CShakeView.getSecondaryImage(this.view),
                                    CShakeView.getContext(this.view).defaultImage, 
                                    size, size, null, 0);
                    
                    // A colon is appended to the label, so "Phone" shows as "Phone:".
                    CShakeView.getLabelText(this.view).setText(
                            CShakeView.getItem(this.view).detail.detailItem.label + ":");
                
                    CShakeView.getValueText(this.view).setText(
                            CShakeView.getItem(this.view).detail.detailItem.text);
                
                    // An empty thumbnail URL hides the thumbnail view; otherwise the view is made
                    // visible and the thumbnail is loaded at the icon size. Both branches set the
                    // visibility, so a rerun for a new item never keeps the previous item's state.
                    if (!CShakeView.getItem(this.view).detail.detailItem.thumbUrl.equals("")) {
                        CShakeView.getThumbView(this.view).setVisibility(View.VISIBLE);
                    
                        CShakeView.getContext(this.view).imageLoader.loadImage(CShakeView.getContext(this.view), 
                                ApiClient.buildImageUrl(CShakeView.getContext(this.view), 
                                        CShakeView.getItem(this.view).detail.detailItem.thumbUrl, 
                                        CShakeView.getIconSize(this.view), 
                                        CShakeView.getIconSize(this.view)), 
                                CShakeView.getThumbView(this.view), 
                                CShakeView.getContext(this.view).defaultImage, 
                                CShakeView.getIconSize(this.view), 
                                CShakeView.getIconSize(this.view), null, 0);
                    } else {
                        CShakeView.getThumbView(this.view).setVisibility(View.GONE);
                    }
                
                    CShakeView.getDetailButton(this.view).setOnClickListener(
                            new ShakeSecondClickListener(this));
        
                    break;
                case 18:
                    // The footer image is loaded at the icon size into the footer image view.
                    CShakeView.getContext(this.view).imageLoader.loadImage(CShakeView.getContext(this.view), 
                            ApiClient.buildImageUrl(CShakeView.getContext(this.view), 
                                    CShakeView.getItem(this.view).detail.footerItem.imageUrl, 
                                    CShakeView.getIconSize(this.view), 
                                    CShakeView.getIconSize(this.view)), 
                                    CShakeView.getFooterImage(this.view), 
                                    CShakeView.getContext(this.view).defaultImage, 
                                    CShakeView.getIconSize(this.view), 
                                    CShakeView.getIconSize(this.view), null, 0);
                    
                    CShakeView.getFooterTitle(this.view).setText(
                            CShakeView.getItem(this.view).detail.footerItem.title);
                    
                    // The checked flag picks the check icon and otherwise the next icon, so this
                    // case sets the icon on every run.
                    if (CShakeView.getItem(this.view).detail.footerItem.checked) {
                        CShakeView.getFooterIcon(this.view).setImageResource(R.drawable.ic_check);
                    } else {
                        CShakeView.getFooterIcon(this.view).setImageResource(R.drawable.ic_next);
                    }
                    
                    CShakeView.getFooterSubtitle(this.view).setText(
                            CShakeView.getItem(this.view).detail.footerItem.subtitle);
                    
                    CShakeView.getFooterExtra(this.view).setText(
                            CShakeView.getItem(this.view).detail.footerItem.extra);
                    
                    CShakeView.getFooterButton(this.view).setOnClickListener(
                            new ShakeThirdClickListener(this));

                    break;
                case 19:
                    // This case shows the detail item's thumbnail URL in the detail image view at
                    // the icon size.
                    CShakeView.getContext(this.view).imageLoader.loadImage(CShakeView.getContext(this.view), 
                            ApiClient.buildImageUrl(CShakeView.getContext(this.view), 
                                    CShakeView.getItem(this.view).detail.detailItem.thumbUrl, 
                                    CShakeView.getIconSize(this.view),
                                    CShakeView.getIconSize(this.view)), 
                                    CShakeView.getDetailImage(this.view), 
                                    CShakeView.getContext(this.view).defaultImage, 
                                    CShakeView.getIconSize(this.view), 
                                    CShakeView.getIconSize(this.view), null, 0);
                    
                    CShakeView.getNextButton(this.view).setOnClickListener(
                            new ShakeFourthClickListener(this));
                
                    break;
            }
            
            // The container is revealed after the switch has set its texts and listeners. Then the
            // loading flag set by ShakeLoadTask is cleared.
            CShakeView.getResultContainer(this.view).setVisibility(View.VISIBLE);
            
            CShakeView.setLoading(this.view, false);
        }
    }
}
