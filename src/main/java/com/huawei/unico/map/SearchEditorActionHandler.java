/*
 * Editor action hook installed on the search field. While the bar is on screen, it hides the
 * keyboard and then lets the outer listener decide the return value. If the bar is not shown, or
 * no outer listener is set, it returns true and consumes the action.
 */
package com.huawei.unico.map;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionHandler implements TextView.OnEditorActionListener {

    final XSWSearchBar searchBar;

    SearchEditorActionHandler(XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean onEditorAction = true;
        if (searchBar.isShown()) {
            searchBar.hideKeyboard();
            if (searchBar.editorActionListener != null) {
                onEditorAction = searchBar.editorActionListener.onEditorAction(textView, actionId, keyEvent);
            }
        }
        return onEditorAction;
    }
}
