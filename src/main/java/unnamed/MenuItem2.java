/*
 * Options-menu entry holding display text and the type code that OptionListAdapter uses as item id
 * and to choose a click handler.
 */
package unnamed;

import cn.zhui.client2766255.OptionListActivity;

/**
 * 本地的下拉列表模型
 */
public final class MenuItem2
{
	public MenuItem2(OptionListActivity activity, String text, int type)
	{
		super();
        this.text = text;
        this.type = type;
	}

    String text =""; // 标题
	int type = 0; // 类型

}
