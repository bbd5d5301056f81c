/*
 * Group-info row view that adds nothing to XSPInfoItemView's construction and exposes the base
 * class's arrow view under a second accessor, getRightImgBtn, so callers can handle it as a
 * button.
 */
package com.huawei.xs.component.group.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.xs.component.base.widget.XSPInfoItemView;

public class XSPGroupInfoItemView extends XSPInfoItemView
{
  private static final String TAG = XSPGroupInfoItemView.class.getSimpleName();

  public XSPGroupInfoItemView(Context context)
  {
    super(context);
  }

  public XSPGroupInfoItemView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public ImageView getRightImgBtn()
  {
    return getArrowView();
  }
}
