package com.huawei.xs.component.call.activity;

import android.view.MotionEvent;
import android.view.View;

final class UCMainTouchListener
  implements View.OnTouchListener
{
  final FRA_UCMainCall mainCall;
  
  UCMainTouchListener(FRA_UCMainCall call)
  {
    this.mainCall = call;
  }
  
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Consumes only ACTION_DOWN; every other action falls through to the view.
    return event.getAction() == MotionEvent.ACTION_DOWN;
  }
}
