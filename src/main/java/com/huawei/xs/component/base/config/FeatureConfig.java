package com.huawei.xs.component.base.config;

import com.huawei.xs.component.base.app.SessionInfo;

/**
 * The client's feature switches, as the screens ask for them.
 */
public final class FeatureConfig {

    private static final FeatureConfig INSTANCE = new FeatureConfig();

    private FeatureConfig() {
    }

    public static FeatureConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Off: a voice meeting started from a group keeps its default subject.
     */
    public boolean isUseGroupNameForMeeting() {
        return false;
    }

    public boolean isVideoCallEnabled() {
        return true;
    }

    /**
     * On when the portal's device id granted SD or HD video (read at meeting login).
     */
    public boolean isVideoConferenceEnabled() {
        SessionInfo session = SessionInfo.getInstance();
        return session.isSyncEnabled() || session.isNotifyEnabled();
    }
}
