/*
 * Connects titlebar actions to the fragment: search returns the location result through the
 * fragment, and close calls the fragment's finish.
 */
package com.huawei.unico.map;

final class SearchCallbackAdapter implements ActionCallback {

    final LocationFragment fragment;

    SearchCallbackAdapter(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSearch() {
        LocationFragment.returnLocationResult(fragment);
    }

    @Override
    public final void onClose() {
        fragment.finish();
    }
}
