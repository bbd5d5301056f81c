/*
 * Long-click handler for the about page that starts ACT_UCStatistics through the context held by
 * ACT_UCAbout.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the statistics page on a long click.
 */
final class AboutLongClickListener implements View.OnLongClickListener
{

    @Override
    public final boolean onLongClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(about.context, ACT_UCStatistics.class);
        about.context.startActivity(intent);
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }

    AboutLongClickListener(ACT_UCAbout about)
    {
        this.about = about;
    }

    final ACT_UCAbout about;
}
