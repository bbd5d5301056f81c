package com.huawei.xs.component.meeting.widget;

/**
 * Defers the view's goPrevious callback. The callback is read when run, not when created.
 */
final class DeselectRunnable implements Runnable {

    final MyImageView view;

    DeselectRunnable(MyImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.callback.goPrevious();
    }

}
