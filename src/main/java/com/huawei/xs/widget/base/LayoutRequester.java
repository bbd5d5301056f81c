/*
 * Runnable whose run() calls requestLayout() on the XSWResizableLayout given at construction, so a
 * layout request can be handed to anything that runs Runnables.
 */
package com.huawei.xs.widget.base;

final class LayoutRequester implements Runnable
{
    LayoutRequester(XSWResizableLayout resizablelayout)
    {
    	this.layout = resizablelayout;
    }

    public final void run()
    {
    	layout.requestLayout();
    }

    final XSWResizableLayout layout;
}
