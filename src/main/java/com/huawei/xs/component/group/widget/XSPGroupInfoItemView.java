package com.huawei.xs.component.group.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.base.widget.XSPInfoItemView;

/**
 * Both constructors only delegate, so all layout and attribute handling lives in XSPInfoItemView.
 */
public class XSPGroupInfoItemView extends XSPInfoItemView
{
  private static final String TAG = XSPGroupInfoItemView.class.getSimpleName();

  private boolean showFace = false;

  public XSPGroupInfoItemView(Context paramContext)
  {
    super(paramContext);
  }

  public XSPGroupInfoItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  /**
   * With faces enabled, emoticon keys in the content are shown as face images.
   */
  public void setShowFaceEnable(boolean enable)
  {
    this.showFace = enable;
  }

  @Override
  public void setContentTxt(String content)
  {
    super.setContentTxt(content);
    if (this.showFace && content != null)
    {
      getContentTextView().setText(FaceManager.getInstance(getContext()).parse(content, false));
    }
  }

  public ImageView getRightImgBtn()
  {
    return getArrowView();
  }
}
