/*
 * Every override has an empty body and getLayoutId returns 0, so this search fragment supplies no
 * layout, data or search behaviour of its own.
 */
package com.huawei.xs.component.group.activity;

import android.os.Bundle;
import android.view.View;

import com.huawei.xs.component.base.activity.FRA_UCSeachBase;

public class FRA_UCGroups extends FRA_UCSeachBase
{
  @Override
  protected final void initViews(View view, Bundle savedInstanceState) {}
  
  @Override
  protected final void loadData() {}
  
  @Override
  protected final int getLayoutId() { return 0; }
  
  @Override
  public final void search(String keyword) {}
  
  @Override
  protected final void setListeners() {}
}
