/*
 * Integer ids of the app's animation resources, one public constant per animation. The sixteen
 * values are consecutive and rise by one in the alphabetical order of the names.
 */
package com.huawei.xs.component;

public final class AnimResources {
    public static final int animation_call_alpha_scale_001 = 2130968576;
    public static final int animation_call_alpha_scale_002 = 2130968577;
    public static final int animation_call_alpha_scale_003 = 2130968578;
    public static final int base_anim_refresh_listview_pull_loading_animation = 2130968579;
    public static final int base_anim_set_001_fade_in = 2130968580;
    public static final int base_anim_set_002_fade_out = 2130968581;
    public static final int base_anim_set_003_push_bottom_in = 2130968582;
    public static final int base_anim_set_004_push_bottom_out = 2130968583;
    public static final int base_anim_set_005_scale_point_magnify = 2130968584;
    public static final int base_anim_set_006_scale_point_minify = 2130968585;
    public static final int base_anim_set_007_scale_point_null = 2130968586;
    public static final int base_anim_toast_while_sending = 2130968587;
    /**
     * call_alpha_scale sorts after the base_ names, which is why its value follows theirs and not
     * the animation_call_ group.
     */
    public static final int call_alpha_scale = 2130968588;
    public static final int contact_anim_001_arrow_left = 2130968589;
    public static final int contact_anim_002_arrow_right = 2130968590;
    public static final int messaging_anim_001_loading_progress = 2130968591;
}
