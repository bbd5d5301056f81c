/*
 * Runnable that scrolls the selected-contacts strip fully to the right when scrollToEnd is set.
 * When the flag is false, it does nothing.
 */
package com.huawei.xs.component.contact.activity;

final class ScrollToEndRunnable implements Runnable {
    final FRA_UCSelectedContactsManager manager;
    final boolean scrollToEnd;

    ScrollToEndRunnable(FRA_UCSelectedContactsManager manager, boolean scrollToEnd) {
        this.manager = manager;
        this.scrollToEnd = scrollToEnd;
    }

    @Override
    public final void run() {
        if (this.scrollToEnd) {
            // 66 is View.FOCUS_RIGHT: scroll to the right end
            this.manager.scrollView.fullScroll(66);
        }

    }
}
