package com.huawei.unico;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Test host (named in robolectric.properties): Robolectric's own TabHost shadow keeps the tabs in a list of its own and
 * adds each tab's indicator to the TabHost itself (a FrameLayout), so every indicator lies on top of the others over the
 * screen and the TabWidget stays empty (a tab is then never marked selected, and a touch on a tab finds no indicator in
 * the widget). This one shadows nothing: TabHost runs Android's own code, which puts the indicators side by side in
 * the TabWidget and marks the current one selected, as on a phone. Its TabSpec shadow, named beside it, shadows
 * nothing either, so a spec keeps the indicator and content that Android's TabHost reads.
 */
@Implements(TabHost.class)
public class ShadowAndroidTabHost extends ShadowViewGroup
{
    @Implements(TabHost.TabSpec.class)
    public static class ShadowAndroidTabSpec
    {
    }
}
