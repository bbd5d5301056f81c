/*
 * Movement method for message TextViews that maps a touch to a character offset. It highlights the
 * ClickableSpan there on press and fires it on release only if the release comes within 500 ms of
 * the press. Touches off a link clear the selection, and every event not consumed goes on to
 * LinkMovementMethod. A single lazily created instance is shared, so lastClickTime is shared by
 * every view using it.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

final class LinkTouchMovementMethod extends LinkMovementMethod
{
    private static LinkTouchMovementMethod instance;
    private long lastClickTime;

    private LinkTouchMovementMethod()
    {
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
            MotionEvent event)
    {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN)
        {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates: subtract padding, add scroll. A
            // touch at x=50 with 10 px padding and no scroll lands at 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off,
                    ClickableSpan.class);
            // When several spans cover the offset, the first returned one is selected and clicked.
            if (link.length != 0)
            {
                if (action == MotionEvent.ACTION_UP)
                {
                    // Press at 1000 ms and release at 1400 ms fires the span; release at 1600 ms
                    // does not.
                    if (System.currentTimeMillis() - lastClickTime < 500)
                        link[0].onClick(widget);
                }
                else if (action == MotionEvent.ACTION_DOWN)
                {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                    lastClickTime =  System.currentTimeMillis();
                }
                // Consuming both press and release on a link keeps LinkMovementMethod from also
                // handling the span.
                return true;
            }
            else
            {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Created on first call; every later caller gets the same object.
     */
    public static LinkTouchMovementMethod getInstance()
    {
        if (instance == null)
        {
            instance = new LinkTouchMovementMethod();
        }
        return instance;
    }
}
