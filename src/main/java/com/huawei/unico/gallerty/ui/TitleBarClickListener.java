/*
 * Title bar click handler that routes each click to the registered TitleBarClickEvent according to
 * the clicked view's tag.
 */
package com.huawei.unico.gallerty.ui;

import android.view.View;

final class TitleBarClickListener implements View.OnClickListener {
    private final GallertyTitlebarView titleBar;

    TitleBarClickListener(GallertyTitlebarView gallertyTitlebarView) {
        titleBar = gallertyTitlebarView;
    }

    @Override
    public final void onClick(View v) {
        // Clicks are ignored when no event is registered.
        if (titleBar.titleBarClickEvent != null) {
            String tag = (String) v.getTag();
            // The left tag goes to onLeftClick, the title tag calls nothing, and any other tag,
            // null included, goes to onRightClick.
            if ("tag_left_button".equals(tag)) {
                titleBar.titleBarClickEvent.onLeftClick();
            } else if ("tag_title_textview".equals(tag)) {
                TitleBarClickEvent clickEvent = titleBar.titleBarClickEvent;
            } else {
                titleBar.titleBarClickEvent.onRightClick();
            }
            return;
        }
    }
}
