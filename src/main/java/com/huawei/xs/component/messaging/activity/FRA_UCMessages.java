/*
 * A search fragment in which getLayoutId returns 0 and every other override, search included, is
 * empty, so any behaviour comes from FRA_UCSeachBase.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.component.base.activity.FRA_UCSeachBase;

public class FRA_UCMessages
  extends FRA_UCSeachBase
{
  @Override
  protected final int getLayoutId()
  {
    return 0;
  }
  
  @Override
  protected final void initViews(View contentView, android.os.Bundle savedInstanceState) {}
  
  @Override
  protected final void loadData() {}
  
  @Override
  protected final void setListeners() {}
  
  @Override
  public final void search(String keyword) {}
}
