/*
 * A check box variant of XSWSwitchWindow that sets its on and off images to the settings check
 * drawables, both when built in code and when inflated from XML.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.xs.component.DrawableResourceIds;

public class XSPCheckBox extends XSWSwitchWindow
{
  public XSPCheckBox(Context context)
  {
    this(context, null);
  }

  public XSPCheckBox(Context context, AttributeSet attributeSet)
  {
    this(context, attributeSet, -1);
  }

  public XSPCheckBox(Context context, AttributeSet attributeSet, int defStyle)
  {
    super(context, attributeSet, defStyle);
    // Called here so code-built instances get the drawables; when inflated from XML the framework
    // calls it again, which sets the same drawables a second time.
    onFinishInflate();
  }

  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    super.setOnDrawable(DrawableResourceIds.settings_check_on);
    super.setOffDrawable(DrawableResourceIds.settings_check_off);
  }
}
