/*
 * Opens the user's own info screen through an implicit action, with the INTENT_PARA_TAKE_PHTOTO
 * extra set to true, using the fragment's context.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class MyInfoClickListener
  implements View.OnClickListener
{
  final FRA_UCMainMessaging fragment;

  MyInfoClickListener(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    Context context = this.fragment.context;
    Intent intent = new Intent();
    intent.putExtra("INTENT_PARA_TAKE_PHTOTO", true);
    intent.setAction("com.huawei.unico.modules.setting.UCMyInfo");
    // The intent names no component, so it is resolved by its action alone.
    context.startActivity(intent);
  }
}
