/*
 * Supplies the views for the gallery's list items. getView picks one of two layouts per item:
 * items whose banner type is 1 get a banner layout with image, title, price and struck-through
 * original price, and every other item, including banners of other types, gets the plain image,
 * title and summary layout. Each layout keeps its widgets in a holder stored as the view's tag, so
 * recycled views skip the lookups. GalleryLoadRunnable repoints the items list and refreshes the
 * adapter as pages arrive.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.CListGalleryView;

import java.util.ArrayList;

//CListGalleryView的适配器，把列表信息中的各项放到轮播图中  //适配器2
public final class GalleryImageAdapter2 extends BaseAdapter
{

    GalleryImageAdapter2(CListGalleryView gallery, BaseActivity basectx)
    {
        super();
        galleryView = gallery;
        items = CListGalleryView.getListItems(gallery);
        activity = basectx;
        inflater = (LayoutInflater)basectx.getSystemService(Context.LAYOUT_INFLATER_SERVICE); //LayoutInflater：用于读取res/layout目录下的xml布局文件，并且将其转换成View对象
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    //每次刷新UI时都会调用getView()获取每一个item对应的View，已有的View通过tag中的缓存复用
    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        ListItem listItem = (ListItem)items.get(position);
        // Stays false unless the type-1 banner branch fills the view; a missing banner, type 0 or
        // any other type falls through to the plain item layout.
        boolean setBanner = false;

        if(listItem.banner != null && listItem.banner.type != 0)
        {
            switch(listItem.banner.type)
            {
            default:
                break;
            //类型为1时使用带图片、标题和价格的布局
            case 1: {
                BannerHolder bannerHolder;
                // A recycled view is reused only when its tag is a BannerHolder; a view last used
                // for a plain item carries an ItemHolder and is replaced by a fresh inflation.
                if(view == null || view.getTag() == null || !(view.getTag() instanceof BannerHolder))
                {
                    bannerHolder = new BannerHolder();
                    view = inflater.inflate(R.layout.gallery_banner, null);
                    bannerHolder.image = (ImageView)view.findViewById(R.id.gallery_image);
                    bannerHolder.title = (TextView)view.findViewById(R.id.banner_title);
                    bannerHolder.price = (TextView)view.findViewById(R.id.banner_price);
                    bannerHolder.originalPrice = (TextView)view.findViewById(R.id.banner_original_price);
                    // The title takes three fifths of the screen width, for example 648 pixels on
                    // a 1080-pixel-wide screen (1080 * 3 / 5, integer division).
                    bannerHolder.title.getLayoutParams().width = activity.screenWidth * 3 / 5;
                    view.setTag(bannerHolder);
                } else
                {
                    bannerHolder = (BannerHolder)view.getTag();
                }
                if(!listItem.banner.detail.imageUrl.equals(""))
                {
                    bannerHolder.image.setVisibility(View.VISIBLE); //可见不可见
                    // Width and height are both set to the image width, so the banner image is
                    // square; the image URL is requested for that width with height 0.
                    bannerHolder.image.getLayoutParams().width = CListGalleryView.getImageWidth(galleryView);
                    bannerHolder.image.getLayoutParams().height = CListGalleryView.getImageWidth(galleryView);
                    activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, listItem.banner.detail.imageUrl, CListGalleryView.getImageWidth(galleryView), 0), bannerHolder.image, activity.defaultImage, CListGalleryView.getImageWidth(galleryView),
                            0, null, 0);
                } else
                {
                    // A recycled banner view must have each widget's visibility reset in both
                    // branches, since it may still show the previous item's state.
                    bannerHolder.image.setVisibility(View.GONE);
                }
                if(!listItem.banner.detail.title.equals("")) //标题
                {
                    bannerHolder.title.setVisibility(View.VISIBLE);
                    bannerHolder.title.setText(Html.fromHtml(listItem.banner.detail.title));
                } else
                {
                    bannerHolder.title.setVisibility(View.GONE);
                }
                if(!listItem.banner.detail.price.equals("")) //价格
                {
                    bannerHolder.price.setVisibility(View.VISIBLE);
                    // The region string chooses the price format: "0" puts the currency string
                    // before the raw price, "2" formats the number and appends a unit character
                    // instead of the currency, and any other value puts the currency before the
                    // formatted number.
                    if(activity.getString(R.string.region).equals("0"))
                    {
                        bannerHolder.price.setText(activity.getString(R.string.currency) + listItem.banner.detail.price);
                    }
                    //值为"2"时价格以"円"为单位显示
                    else if(activity.getString(R.string.region).equals("2"))
                    {
                        String temp = DensityUtil.formatNumber(listItem.banner.detail.price);
                        bannerHolder.price.setText(temp + "\u5186");
                    }
                    else
                    {
                        String temp = DensityUtil.formatNumber(listItem.banner.detail.price);
                        bannerHolder.price.setText(activity.getString(R.string.currency) + temp);
                    }
                } else
                {
                    bannerHolder.price.setVisibility(View.GONE);
                }
                // An original price of "0" counts as absent, so the struck-through price appears
                // only for a non-empty value other than "0".
                if(!listItem.banner.detail.originalPrice.equals("0") && !listItem.banner.detail.originalPrice.equals(""))
                {
                    bannerHolder.originalPrice.setVisibility(View.VISIBLE);
                    bannerHolder.originalPrice.setText(activity.getString(R.string.currency) + listItem.banner.detail.originalPrice);
                    // The original price is struck through.
                    bannerHolder.originalPrice.getPaint().setFlags(bannerHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
                } else
                {
                    bannerHolder.originalPrice.setVisibility(View.GONE);
                }
                // Marks the view as filled so the plain layout below is skipped.
                setBanner = true;
                break;
            }
            }
        }
        if(!setBanner)
        {
            // Logs on every call that takes the plain layout, not only when a new view is
            // inflated.
            ApiClient.log("大图轮播列表 view new");
            ItemHolder itemHolder;
            // Mirrors the banner check: a view tagged with a BannerHolder is not reused here and a
            // new item layout is inflated.
            if(view == null || view.getTag() == null || !(view.getTag() instanceof ItemHolder))
            {
                //ItemHolder为视图缓存，一个itemholder代表一个图文选项
                itemHolder = new ItemHolder();
                view = inflater.inflate(R.layout.gallery_item, null);
                itemHolder.image = (ImageView)view.findViewById(R.id.gallery_image);
                // Both minimums use the image width, so the image area is at least image-width
                // square in each direction.
                itemHolder.image.setMinimumHeight(CListGalleryView.getImageWidth(galleryView)); //给该控件设置最小高度
                itemHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(galleryView));  //给该控件设置最小宽度
                itemHolder.title = (TextView)view.findViewById(R.id.gallery_item_title);  //标题名称
                itemHolder.summary = (TextView)view.findViewById(R.id.gallery_item_summary);  //摘要
                view.setTag(itemHolder);
            } else
            {
                itemHolder = (ItemHolder)view.getTag();
            }
            //大图轮播的图片
            activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, listItem.imageUrl, CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView)),
                    itemHolder.image, activity.defaultImage, CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView), null, 0);
            //标题名称
            if(listItem.title.equals(""))
            {
                // An empty title or summary hides its text view; both branches set visibility
                // because a recycled view may carry the previous item's state.
                itemHolder.title.setVisibility(View.GONE);
            } else
            {
                itemHolder.title.setVisibility(View.VISIBLE);
                itemHolder.title.setText(Html.fromHtml(listItem.title));
            }
            //摘要
            if(listItem.summary.equals(""))
            {
                itemHolder.summary.setVisibility(View.GONE);
            } else
            {
                itemHolder.summary.setVisibility(View.VISIBLE);
                itemHolder.summary.setText(Html.fromHtml(listItem.summary));
            }
        }
        return view;
    }

    /**
     * Package-visible so GalleryLoadRunnable can point the adapter at the view's current list
     * before calling notifyDataSetChanged.
     */
    ArrayList items;
    private CListGalleryView galleryView;
    private BaseActivity activity;
    private LayoutInflater inflater;
}
