/*
 * Callbacks for selecting a page by number or stepping to the previous or next page.
 */
package com.huawei.xs.component.meeting.activity;

public interface PagerListener
{
    void onPageSelected(int pageNum);

    void onPrevious();

    void onNext();
}
