/*
 * Touch listener that reports each down event as handled, so the view's own onTouchEvent skips it,
 * and passes every other action through.
 */
package com.huawei.xs.component.base.activity;

import android.view.MotionEvent;
import android.view.View;

final class ActionDownTouchListener implements View.OnTouchListener {

  final FRA_UCMainLeftMenu menu;
  
  ActionDownTouchListener(FRA_UCMainLeftMenu menu) {
      this.menu = menu;
  };

  @Override
  public final boolean onTouch(View view, MotionEvent event){

      // Consumes only ACTION_DOWN events.
      return 0 == event.getAction();
  };
};
