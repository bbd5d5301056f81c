/*
 * Builds the chat function menu from a pager of menu pages with up to eight items each, a two-dot
 * page indicator, and a face input panel in the same layout. setupPages splits the ChatMenuItem
 * list into pages of eight, fills each page's slots by inflating their ViewStubs, and hands the
 * pages to the pager. toggleMenu and showFaceInput then switch between the pager and the face
 * input. Page changes reach ChatMenuPageChangeListener, and updateFlags marks the current dot by
 * drawable level. setupPages must run before toggleMenu, which reads menuItems.
 */
package com.huawei.xs.component.messaging.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPFaceInput;
import com.huawei.xs.widget.base.XSWSafeViewPager;
import com.huawei.xs.widget.base.XSWSafeViewPagerAdapter;
import com.huawei.xs.widget.base.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天功能菜单组件
 **/
public class XSPChatMenu extends LinearLayout {

    private Context context;

    final int zeroPageIndex = 0, onePageIndex = 1;

    final int zeroFlagLevel = 0, oneFlagLevel = 1;

    /** 用于在 flagIcon 中显示 flag */
    private ImageView flagZeroIcon, flagOneIcon;

    /**
     * Null until setupPages runs; setChatMenuItemEnable returns early while it is null or too
     * short.
     */
    private List pages = null;

    private LinearLayout pageIndicator;

    private XSWSafeViewPager viewPager;

    private XSPFaceInput faceInput;

    private Activity activity;

    /**
     * itemViews receives every page's eight slot layouts plus each filled icon view, appended on
     * each setupPages call; menuItems is the list passed to setupPages.
     */
    List itemViews, menuItems;

    public XSPChatMenu(Context context) {

        this(context, null);
    }

    public XSPChatMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Inflates the menu layout into this view and looks up its parts. updateFlags(0) runs at
        // once, so the dots start in the page 0 state.
        View v = LayoutInflater.from(this.context).inflate(LayoutResources.messaging_xsp_003_chat_menu, this, true);
        this.itemViews = new ArrayList();
        this.faceInput = (XSPFaceInput) v.findViewById(ResourceIds.faceInput);
        this.pageIndicator = (LinearLayout) v.findViewById(ResourceIds.lrAttachPageFlagPar);
        this.flagZeroIcon = (ImageView) v.findViewById(ResourceIds.ImAttachPageFlagZero);
        this.flagOneIcon = (ImageView) v.findViewById(ResourceIds.ImAttachPageFlagOne);

        updateFlags(zeroPageIndex);

        this.viewPager = (XSWSafeViewPager) v.findViewById(ResourceIds.menupages);

        this.viewPager.setOnPageChangeListener(pageChangeListener);

    }

    public void setmActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置功能菜单每个子菜单的图标、点击事件
     * 
     * @param activity
     * @param editText
     * @param menuItems 每个首页菜单项数据，每个 item 包含一个 icon 图标，一个 label 标签，一个 onClickListener
     */
    public final void setupPages(Activity activity, EditText editText, List menuItems) {

        // The activity's inflater builds the pages, and the activity is also handed to the pager
        // adapter.
        this.activity = activity;
        this.menuItems = menuItems;
        List pages = new ArrayList();

        // The page count (rest) is menuSize / 8 rounded up; e.g. 10 items give 1 with a remainder,
        // so 2 pages, while 16 items give exactly 2.
        int menuSize = this.menuItems.size(), rest;
        if (menuSize % 8 == 0) {
            rest = menuSize / 8;
        } else {
            rest = menuSize / 8 + 1;
        }

        // When the indicator's child count differs from the page count, its second child is
        // hidden; e.g. one page against two dots leaves a single dot.
        if (this.pageIndicator.getChildCount() != rest) {
            // 更新页指示 pageFlag 标记
            ViewUtils.setVisibility(this.pageIndicator.getChildAt(oneFlagLevel), View.GONE);
        }

        LayoutInflater inflater = this.activity.getLayoutInflater();
        for (int page = 0; page < rest; page++) {
            // Each page covers items startPos to endPos inclusive, clipped to the last item; e.g.
            // with 10 items, page 1 spans 8 to 9, so pageSize is 2.
            int count = 0, startPos = page * 8, endPos = startPos + 7;
            if (endPos >= menuSize) {
                endPos = menuSize - 1;
            }
            int pageSize = endPos - startPos + 1;

            List pageItemViews = new ArrayList();
            View pageView = inflater.inflate(LayoutResources.messaging_xsp_003_chat_menu_more_page, null);
            // The order of these adds decides placement: slot i takes menu item startPos + i, and
            // setChatMenuItemEnable's item index uses the same order.
            pageItemViews.add((RelativeLayout) pageView.findViewById(ResourceIds.up_left_element));
            pageItemViews.add((RelativeLayout) pageView.findViewById(ResourceIds.up_center_element1));
            pageItemViews.add((RelativeLayout) pageView.findViewById(ResourceIds.up_center_element2));
            pageItemViews.add((RelativeLayout) pageView.findViewById(ResourceIds.up_right_element));
            pageItemViews.add((RelativeLayout) pageView.findViewById(ResourceIds.down_left_element));
            pageItemViews.add((RelativeLayout) pageView
                    .findViewById(ResourceIds.down_center_element1));
            pageItemViews.add((RelativeLayout) pageView
                    .findViewById(ResourceIds.down_center_element2));
            pageItemViews.add((RelativeLayout) pageView
                    .findViewById(ResourceIds.down_right_element));

            this.itemViews.addAll(pageItemViews);
            pages.add(pageView);
            LogHelper.logDebug("XSPChatMenu", "page:" + page + ",startPosition:" + startPos);
            for (int itemIndex = 0; itemIndex < pageItemViews.size(); itemIndex++) {
                RelativeLayout element = (RelativeLayout) pageItemViews.get(itemIndex);
                // Slots past pageSize keep their ViewStub uninflated and stay empty, while count
                // still advances for them.
                if (count < pageSize) {

                    LogHelper.logDebug("XSPChatMenu", "page:" + page + ",startPosition:" + startPos
                            + ",endPosition:" + endPos + ",count:" + count + ",size:" + pageSize);
                    ChatMenuItem item = (ChatMenuItem) this.menuItems.get(startPos + count);
                    // Each slot's first child must be a ViewStub. Inflating it replaces the stub
                    // with the item view that holds the icon and the label.
                    ViewStub stub = (ViewStub) element.getChildAt(0);
                    View childView = stub.inflate();

                    TextView iconText = (TextView) childView.findViewById(ResourceIds.iv_menu_icon);
                    iconText.setBackgroundResource(item.iconResId);
                    this.itemViews.add(iconText);
                    TextView labelText = (TextView) childView.findViewById(ResourceIds.tv_menu_name);
                    labelText.setText(item.labelResId);

                    // The listener goes on the whole slot, so the enabled state set by
                    // setChatMenuItemEnable decides whether it fires.
                    element.setOnClickListener(item.clickListener);

                }
                count += 1;
            }
        }

        this.pages = pages;
        // A new pager adapter is built on the new page list, and the face input is bound to the
        // given EditText on every call.
        XSWSafeViewPagerAdapter adapter = new XSWSafeViewPagerAdapter(this.activity, this.pages);
        this.viewPager.setAdapter(adapter);
        this.faceInput.bindEditText(editText);

    }

    /**
     * Uses drawable levels: the current page's dot gets level 0 and the other dot gets level 1;
     * e.g. index 1 sets the first dot to 1 and the second to 0. Any index other than 0 or 1 leaves
     * both at 1.
     */
    final void updateFlags(int index) {

        Drawable zeroDrawable = this.flagZeroIcon.getDrawable();
        Drawable oneDrawable = this.flagOneIcon.getDrawable();
        zeroDrawable.setLevel(index == 0 ? 0 : 1);
        oneDrawable.setLevel(index != 1 ? 1 : 0);
    }

    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor registers it with the pager.
     */
    private OnPageChangeListener pageChangeListener = new ChatMenuPageChangeListener(this);

    /**
     * Opens the pager when the menu is hidden, and otherwise hides the whole menu. The indicator
     * shows only for more than eight items, that is more than one page. Opening also hides the
     * face input.
     */
    public final void toggleMenu() {
        if (View.GONE == getVisibility()) {
            setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(this.viewPager, View.VISIBLE);
            if (this.menuItems.size() <= 8) {
                this.pageIndicator.setVisibility(View.INVISIBLE);
            } else {
                this.pageIndicator.setVisibility(View.VISIBLE);
            }
            ViewUtils.setVisibility(this.faceInput, View.GONE);

        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Shows this view with only the face input visible. Since the view is then visible, a later
     * toggleMenu hides everything.
     */
    public final void showFaceInput() {
        setVisibility(View.VISIBLE);
        ViewUtils.setVisibility(this.viewPager, View.GONE);
        ViewUtils.setVisibility(this.pageIndicator, View.GONE);
        ViewUtils.setVisibility(this.faceInput, View.VISIBLE);
    }

    /**
     * index picks the page, and item picks slot 0 to 7 in the order setupPages fills them; e.g.
     * (1, 2) targets the third slot of the second page, which holds menuItems index 10.
     */
    public void setChatMenuItemEnable(int index, int item, boolean enable) {
        if (this.pages == null || this.pages.isEmpty() || this.pages.size() <= index) {
            return;
        }

        View pageView = (View) this.pages.get(index);

        if (pageView == null) {
            return;
        }

        int itemId = 0;
        switch (item) {
        case 0: {
            itemId = ResourceIds.up_left_element;
            break;
        }
        case 1: {
            itemId = ResourceIds.up_center_element1;
            break;
        }
        case 2: {
            itemId = ResourceIds.up_center_element2;
            break;
        }
        case 3: {
            itemId = ResourceIds.up_right_element;
            break;
        }
        case 4: {
            itemId = ResourceIds.down_left_element;
            break;
        }
        case 5: {
            itemId = ResourceIds.down_center_element1;
            break;
        }
        case 6: {
            itemId = ResourceIds.down_center_element2;
            break;
        }
        case 7: {
            itemId = ResourceIds.down_right_element;
            break;
        }
        }
        View v = pageView.findViewById(itemId);
        // Only a RelativeLayout slot is changed; when no such view is found, the menu stays as it
        // is.
        if (null != v && v instanceof RelativeLayout) {
            ((RelativeLayout) v).setEnabled(enable);
        }
    }
}
