package com.huawei.xs.component.meeting.widget;

/**
 * Callbacks for select, deselect, scale change and reset, plus queries for whether touch and
 * scroll are enabled.
 */
public interface VideoStateListener {

    void onSelect();
    
    boolean isTouchEnabled();
    
    void onDeselect();
    
    boolean isScrollEnabled();

    void onScaleChanged(boolean flag);
    
    void onReset();
}
