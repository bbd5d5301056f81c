/*
 * Searches for the typed text when the editor action fires, trimming it first so "  Paris "
 * searches "Paris"; returning true consumes the action.
 */
package com.huawei.unico.map;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final LocationFragment fragment;

    SearchEditorActionListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        LocationFragment.searchLocation(fragment, textView.getText().toString().trim());
        return true;
    }
}
