/*
 * Builds one tab indicator for the main tab frame from a layout holding an icon, a label and a
 * flag marker. create is the only way in: it passes the icon and label resource ids to the private
 * constructor and tags the view with the tab name. After that the frame can swap the icon, show or
 * hide the flag and reload the label.
 */
package com.huawei.xs.component.base.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

@SuppressLint("ViewConstructor")
public class VIEW_MainTabItem extends RelativeLayout
{
    private final static String TAG = VIEW_MainTabItem.class.getSimpleName();
    private Context context;

    private TextView flagView;
    
    private TextView labelView;

    private ImageView iconView;

    private int iconRes;

    private int labelRes;

    public static View create(Context context, String name, int iconRes,
            int labelRes)
    {
        View tabItem = new VIEW_MainTabItem(context, iconRes, labelRes);
        tabItem.setTag(name);
        return tabItem;
    }

    private VIEW_MainTabItem(Context context, int iconRes, int labelRes)
    {
        super(context);

        this.context = context;
        this.iconRes = iconRes;
        this.labelRes = labelRes;

        LayoutInflater from = LayoutInflater.from(context);
        from.inflate(LayoutResources.main_tab_frame_indicator, this, true);
        
        iconView = (ImageView) findViewById(ResourceIds.iv_tab_icon);
        labelView = (TextView) findViewById(ResourceIds.tv_tab_name);
        flagView = (TextView) findViewById(ResourceIds.tv_tab_flag);

        // Every part starts hidden; the icon and label appear only when their id is not -1, and
        // the flag stays hidden until showFlag.
        iconView.setVisibility(View.GONE);
        labelView.setVisibility(View.GONE);
        flagView.setVisibility(View.GONE);

        if (-1 != VIEW_MainTabItem.this.iconRes)
        {
            iconView.setImageResource(VIEW_MainTabItem.this.iconRes);
            iconView.setVisibility(View.VISIBLE);
            
        }
        
        if (-1 != VIEW_MainTabItem.this.labelRes)
        {
            labelView.setText(VIEW_MainTabItem.this.labelRes);
            labelView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An id of -1 leaves the icon unchanged, and a hidden icon stays hidden.
     */
    public void setIcon(int iconRes)
    {
        if (-1 != iconRes)
        {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconRes);
        }
    }

    public final void showFlag()
    {
        if (null != flagView)
        {
            flagView.setVisibility(View.VISIBLE);
        }
    }

    public final void hideFlag()
    {
        if (null != flagView)
        {
            flagView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Reloads the text from the stored resource, so the label follows the current resources;
     * RefreshTabReceiver calls it for all tabs. A -1 label stays untouched.
     */
    public final void refreshLabel()
    {
        if (-1 != labelRes)
        {
            labelView.setText(labelRes);
        }
    }
}
