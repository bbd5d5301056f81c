package com.huawei.xs.component.setting.activity;

final class WelcomePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    @Override
    public final void onPageScrolled(int i, float flt, int j)
    {
    }

    @Override
    public final void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public final void onPageSelected(int i)
    {
        // Both helpers run while currentPage still holds the previously selected page.
        ACT_UCWelcomePages.updatePointViews(pages, i);
        ACT_UCWelcomePages.showStartButtonOnLastPage(pages, i);
        pages.currentPage = i;
    }

    WelcomePageChangeListener(ACT_UCWelcomePages pages)
    {
        this.pages = pages;
    }

    final ACT_UCWelcomePages pages;
}
