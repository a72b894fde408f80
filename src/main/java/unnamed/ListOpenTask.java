/*
 * Fetches page 1 of a list in the background and then shows it. The constructor shows a loading
 * dialog at once, doInBackground loads the list info, and onPostExecute either opens the list,
 * reports the server's result message, or reports a connection failure when nothing came back,
 * dismissing the dialog at the end. A non-negative openMode opens a new activity with the list
 * passed in extras; a negative one builds a view matching the action's viewType and adds it to the
 * given layout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.view.CListFullView;
import cn.zhui.client2766255.view.CListGMapView;
import cn.zhui.client2766255.view.CListGalleryView;
import cn.zhui.client2766255.view.CListGridImgTxtView;
import cn.zhui.client2766255.view.CListGridView;
import cn.zhui.client2766255.view.CListMapView;
import cn.zhui.client2766255.view.CListView;
import cn.zhui.client2766255.view.CShakeView;

//开启列表的异步线程：后台读取列表数据，然后打开或生成相应的列表界面
public final class ListOpenTask extends AsyncTask
{

    public ListOpenTask(Context context, ActionItem2 actionItem, String listKey, int openMode, InnerItem innerItem, LayoutRelative parentLayout,
            RelativeLayout.LayoutParams layoutParams)
    {
        listItem = actionItem;
        this.context = context;
        this.openMode = openMode;
        this.listKey = listKey;
        this.innerItem = innerItem;
        layout = parentLayout;
        this.layoutParams = layoutParams;
        // The dialog is shown in the constructor, so the task has to be created on the UI thread;
        // onPostExecute is the only place it is dismissed.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ListInfo fetchList()
    {
        try
        {
            // Always page 1 with the given list key and force reload off. An exception is printed
            // and leaves listInfo as it was, null on a first run, which onPostExecute reports as a
            // connection failure.
            listInfo = ApiClient.loadListInfo(context, listItem, listKey, 1, 0, false);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return listInfo;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return fetchList();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // onPostExecute checks the listInfo field, which fetchList returned as result.
        if(listInfo != null) //列表信息不为空
        {
            //取数成功且有数据时打开列表，否则提示结果信息
            if(listInfo.result.success && (listInfo.listItems.size() > 0 || listInfo.galleryItems.size() > 0))
            {
                    if(openMode >= 0)  //openMode不小于0时在新的Activity中打开
                    {
                        //地图特用
                             if(
                                    context.getString(R.string.map_enabled).equals("1")
                                &&  listItem.viewType == 10
                                &&  context.getString(R.string.region).equals("2")
                             )
                            intent = new Intent(context, CListGMapView.class);
                        else
                            intent = new Intent(context, BaseActivity.class);
                        intent = new Intent(context, BaseActivity.class);
                        // The extras carry the list info, the action item with its zid, action id,
                        // source id and action param, and the inner item, so the opened activity
                        // receives both the fetched data and the action that produced it.
                        intent.putExtra("ListInfo", listInfo);
                        intent.putExtra("ActionItem", listItem);
                        intent.putExtra("ZID", listItem.zid);
                        intent.putExtra("ActionID", listItem.actionId);
                        intent.putExtra("SourceID", listItem.sourceId);
                        intent.putExtra("ActionParam", listItem.actionParam);
                        intent.putExtra("InnerItem", innerItem);
                        if(!listItem.keepHistory)
                        {
                            // The opened screen is not kept in the back stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        }
                        // An openMode above 1 matches neither test, so the intent is built but no
                        // activity starts; the request code used for mode 1 is the one the calling
                        // activity sees in onActivityResult.
                        if(openMode == 0)   //openMode为0时直接启动
                        {
                            context.startActivity(intent);
                        } else if(openMode == 1)  //openMode为1时等待返回结果
                        {
                            //ActivityForResult跳转需要在上一activity重写onActivityResult()
                            ((Activity)context).startActivityForResult(intent, 60234);
                        }
                    } else
                    {
                        // Each branch creates the view from the context, gives it the caller's
                        // layout params, initialises it and adds it to the parent layout; init
                        // casts the context to BaseActivity, so embedded mode needs a BaseActivity
                        // context.
                        switch(listItem.viewType)
                        {
                        case 1:
                            CListGridView CLKGV = new CListGridView(context);
                            CLKGV.setLayoutParams(layoutParams);
                            CLKGV.init((BaseActivity)context, listItem, listInfo);
                            layout.addView(CLKGV);
                            break;
                        case 2:
                            CListGalleryView listGalleryView = new CListGalleryView(context);
                            listGalleryView.setLayoutParams(layoutParams);
                            listGalleryView.init((BaseActivity)context, listItem, listInfo);
                            layout.addView(listGalleryView);
                            break;
                        case 3:
                            CListGridImgTxtView list3 = new CListGridImgTxtView(context);
                            list3.setLayoutParams(layoutParams);
                            list3.init((BaseActivity)context, listItem, listInfo);
                            layout.addView(list3);
                            break;
                        case 4:
                            CListFullView list4 = new CListFullView(context);
                            list4.setLayoutParams(layoutParams);
                            list4.init((BaseActivity)context, listItem, listInfo);
                            layout.addView(list4);
                            break;
                        // Types 5 and 6 build the same CListView as the default branch.
                        case 5:
                        case 6:
                        {
                            CListView small_image_list = new CListView(context);
                            small_image_list.setLayoutParams(layoutParams);
                            small_image_list.init((BaseActivity)context, listItem, listInfo);
                            layout.addView(small_image_list);
                            break;
                        }
                        // Type 10 has three outcomes: with maps disabled it falls back to a
                        // CListView; enabled with region "2" it starts CListGMapView as an
                        // activity even though openMode is negative, without the no-history flag
                        // or a result request; enabled with any other region it embeds
                        // CListMapView, whose init takes no action item.
                        case 10:
                            if(context.getString(R.string.map_enabled).equals("1"))
                            {
                                if(context.getString(R.string.region).equals("2")) //如果值为2则打开地图Activity
                                {
                                    // This local intent shadows the field, so the field is left
                                    // untouched on this path.
                                    Intent intent = new Intent(context, CListGMapView.class); //创建Intent指向该地图的类
                                    intent.putExtra("ListInfo", listInfo);
                                    intent.putExtra("ActionItem", listItem);
                                    intent.putExtra("ZID", listItem.zid);
                                    intent.putExtra("ActionID", listItem.actionId);
                                    intent.putExtra("SourceID", listItem.sourceId);
                                    intent.putExtra("ActionParam", listItem.actionParam);
                                    intent.putExtra("InnerItem", innerItem);
                                    context.startActivity(intent);  //启动intent指向的Activity
                                } else
                                {
                                    CListMapView listMapView = new CListMapView(context);
                                    listMapView.setLayoutParams(layoutParams);
                                    listMapView.init((BaseActivity)context, listInfo);
                                    layout.addView(listMapView);
                                }
                            } else
                            {
                                CListView CLV = new CListView(context);
                                CLV.setLayoutParams(layoutParams);
                                CLV.init((BaseActivity)context, listItem, listInfo);
                                layout.addView(CLV);
                            }
                            break;

                        // Types 11, 12, 18 and 19 embed a CShakeView, which is initialised with
                        // the action item only and never sees the fetched list info.
                        case 11:
                        case 12:
                        case 18:
                        case 19:
                            CShakeView shakeView = new CShakeView(context);
                            shakeView.setLayoutParams(layoutParams);
                            shakeView.init((BaseActivity)context, listItem);
                            layout.addView(shakeView);
                            break;

                        // Any other type, 0 included, falls back to the plain CListView.
                        default:
                        {
                            CListView small_image_list = new CListView(context);
                            small_image_list.setLayoutParams(layoutParams);
                            small_image_list.init((BaseActivity)context, listItem, listInfo);
                            layout.addView(small_image_list);
                            break;
                        }
                        }
                    }
            } else
            {
                // A fetch that succeeded with no list or gallery items also lands here, so the
                // server's message is shown for empty lists as well as for failures; both result
                // calls cast the context to Activity.
                ActionDispatcher.showResult((Activity) context, listInfo.result.message, listInfo.result);
            }
        } else  //列表信息为空
        {
            ActionDispatcher.showResult((Activity) context, context.getString(R.string.connection_failed), null);
        }

        // Runs after both the open and the error branches, so the dialog closes whichever way the
        // result went.
        progressDialog.dismiss(); //消除dialog
        super.onPostExecute(result);
    }

    private ListInfo listInfo;
    private ActionItem2 listItem;
    private Context context;
    private int openMode;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    private String listKey;
    private LoadingDialog progressDialog;
    /**
     * Set only on the activity path; embedded views never touch it.
     */
    private Intent intent;
}
