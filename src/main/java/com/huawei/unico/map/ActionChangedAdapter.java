/*
 * Forwards each action-changed event, which XSWSearchBar fires at the end of closeSearch, to the
 * fragment's showSearchHead.
 */
package com.huawei.unico.map;

final class ActionChangedAdapter implements ActionChangedListener {

    final LocationFragment fragment;

    ActionChangedAdapter(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionChanged() {
        fragment.showSearchHead();
    }
}
