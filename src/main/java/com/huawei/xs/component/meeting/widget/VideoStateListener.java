package com.huawei.xs.component.meeting.widget;

/**
 * Paging callbacks of the shared document view: whether a previous or next page exists, turning to
 * it, and a wait dialog shown while the page turns and hidden when the new page's bitmap arrives.
 */
public interface VideoStateListener {
    boolean hasPrevious();
    boolean hasNext();
    void goPrevious();
    void goNext();
    void showWaitDialog(boolean isCancelable);
    void hideWaitDialog();
}
