package com.huawei.unico.huaweigaodemap;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchSubmitListener
        implements TextView.OnEditorActionListener {

    /**
     * Gaode activity
     */
    final GaodeLocationActivity activity;

    /**
     * Constructor.
     *
     * @param act
     */
    SearchSubmitListener(GaodeLocationActivity act) {
        activity = act;
    }

    /**
     * Editor action.
     *
     * @param textView
     * @param actionId
     * @param keyEvent
     * @return
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The key is trimmed, so surrounding spaces do not change the query. An empty key is still
        // passed on. Returning true marks the action as handled.
        String key = textView.getText().toString().trim();
        activity.searchPoi(key);
        return true;
    }
}
