/*
 * Routes titlebar clicks by the clicked view's String tag; when no callback is set, every click is
 * ignored.
 */
package com.huawei.unico.map;

import android.view.View;

final class TitlebarClickListener implements View.OnClickListener {
    final XSPTitlebarView titlebar;

    TitlebarClickListener(XSPTitlebarView titlebar) {
        this.titlebar = titlebar;
    }

    @Override
    public final void onClick(View view) {
        if (titlebar.actionCallback != null) {
            String tag = (String) view.getTag();
            if ("tag_left_button".equals(tag)) {
                titlebar.actionCallback.onClose();
            } else if ("tag_title_textview".equals(tag)) {
                ActionCallback actionCallback = titlebar.actionCallback;
            } else {
                // Any other tag, including a missing one, counts as a search click.
                titlebar.actionCallback.onSearch();
            }
        }
    }
}
