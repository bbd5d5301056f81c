package com.huawei.xs.component.call.activity;

/**
 * CallAction holds the transfer types of the audio call screen.
 */
public final class CallAction
{
    /**
     * Values stored in the call screen's transferType field.
     */
    public static final int Normal = 1;
    
    public static final int Switch = 2;
    
    public static final int TransferToNormalCall = 3;
    
    public static final int TransferToMeetingCall = 4;
    
    public static final int to3PTYHold = 5;
    
    /**
     * Holds only constants.
     */
    protected CallAction() {
    }
}
