/*
 * Page-change listener for ACT_UCWelcomePages that acts only on page selection, updating the
 * indicator points and the last-page start button, then recording the position.
 */
package com.huawei.xs.component.setting.activity;

final class WelcomePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onPageSelected(int position)
    {
        ACT_UCWelcomePages.updatePointViews(pages, position);
        ACT_UCWelcomePages.showStartButtonOnLastPage(pages, position);
        // Written after both helpers run, so during their calls currentPage still holds the
        // previous page.
        pages.currentPage = position;
    }

    WelcomePageChangeListener(ACT_UCWelcomePages pages)
    {
        this.pages = pages;
    }

    final ACT_UCWelcomePages pages;
}
