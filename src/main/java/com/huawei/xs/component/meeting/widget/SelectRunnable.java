package com.huawei.xs.component.meeting.widget;

/**
 * Defers the view's goNext callback. The callback is read when run, not when created.
 */
final class SelectRunnable implements Runnable {

    final MyImageView view;

    SelectRunnable(MyImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
    	view.callback.goNext();
    }

}
