/*
 * Switches the voice button's views to the maximum-duration look: it hides the change icon, shows
 * the limit hint and shows the cancel icon with a stop image.
 */
package com.huawei.xs.component.messaging.widget;

import android.view.View;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;

final class MaxDurationRunnable
  implements Runnable
{
  final XSWMessagingVoiceButton button;
  
  MaxDurationRunnable(XSWMessagingVoiceButton button)
  {
    this.button = button;
  }

  @Override
  public final void run()
  {
    this.button.changeIcon.setVisibility(View.GONE);

    // The hint comes from a string resource id, so it follows the app's resources and locale.
    this.button.hintText.setText(ComponentResourceIds.str_messaging_ptt_show_duration_max_011_002);

    this.button.cancelIcon.setImageResource(DrawableResourceIds.im_002_voice_stop);

    this.button.cancelIcon.setVisibility(View.VISIBLE);
  }
}
