/*
 * Lifecycle callback that opens the sliding pane of its ACT_UCSlidingPaneLayout on show and closes
 * it on hide.
 */
package com.huawei.xs.component.base.activity;

import com.huawei.xs.component.base.service.LifecycleListener;

final class SlidingPaneCallback implements LifecycleListener
{
    final ACT_UCSlidingPaneLayout layout;

    SlidingPaneCallback(ACT_UCSlidingPaneLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onShow()
    {
        // Both calls are skipped while the layout has no pane.
        if (layout.slidingPane != null)
        {
            layout.slidingPane.openPane();
        }
    }

    @Override
    public final void onHide()
    {
        if (layout.slidingPane != null)
        {
            this.layout.slidingPane.closePane();
        }
    }
}
