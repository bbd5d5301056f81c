package com.huawei.unico.huaweigaodemap;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener
        implements TextView.OnEditorActionListener {

    /**
     * Search bar
     */
    final XSWSearchBar searchBar;

    /**
     * 搜索发起内部侦听器。<br/>
     * Search initiated internal listener.
     *
     * @param bar
     */
    SearchEditorActionListener(XSWSearchBar bar) {
        searchBar = bar;
    }

    /**
     * on editor action
     *
     * @param textView
     * @param actionId
     * @param keyEvent
     * @return
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean result = true;
        // While the bar is not shown, the action is consumed and true is returned, with no
        // keyboard hide and no forwarding.
        if (searchBar.isShown()) {
            searchBar.hideKeyboard();
            if (searchBar.editorActionListener != null) {
                // With no outer listener set, the result stays true, so the editor treats the
                // action as handled.
                result = searchBar.editorActionListener
                        .onEditorAction(textView, actionId, keyEvent);
            }
        }
        return result;
    }
}
