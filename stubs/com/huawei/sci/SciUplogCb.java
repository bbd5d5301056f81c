package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for its log-upload events.
 * The client registers its listeners here; the stand-in stack in this package reports to them.
 */
public class SciUplogCb
{
    /** Implemented by the client; called by the stack. */
    public interface Callback
    {
        void sciUplogCbUplogNotify(String logUrl);
        void sciUplogCbUplogResult(int iResult, boolean bChanged);
        void sciUplogCbUplogFileClosed(String logPath);
        void sciUplogCbLogErrorCode(String category, String opcode, String finalcode);
    }

    static Callback sCallback;

    public static void setCallback(Callback callback)
    {
        sCallback = callback;
    }
}
