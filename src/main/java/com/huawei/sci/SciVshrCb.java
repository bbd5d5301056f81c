/*
 * Static relay for the incoming, alerting, talking and termed events; each is forwarded, with its
 * arguments in the same order, to one replaceable listener held in a static field.
 */
package com.huawei.sci;

/**
 * Relays events to the registered SciVshrCb.Callback. With none set, every method returns 1 and
 * the event is dropped.
 */
public class SciVshrCb
{
    /**
     * Listener contract; each method's int result is handed back unchanged to the caller of the
     * matching static relay method.
     */
    public interface Callback
    {
        int sciVshrCbIncoming (long baseInd, String dspName, String locNum, String nickName,
                               int servType, String remoteMbr, String confIdNum);
        int sciVshrCbAlerting (long commInd, long srvType, boolean videoAttr, boolean audioAttr);
        int sciVshrCbTalking (long commInd, long talkType, String confNum);
        int sciVshrCbTermed (long commInd, long subSrv, long causeCode, long terminated, long scn,
                             long flag);
    }
    
    /**
     * Package-visible, so code in this package can also assign it directly; setCallback overwrites
     * it, and storing null sends every relay to the fallback.
     */
    static Callback mCallback;
    
    /**
     * Passes all seven values straight through; servType is the only int among them, and the
     * strings are handed on exactly as given.
     */
    public static int vshrCbIncoming (long baseInd,
                                      String dspName,
                                      String locNum,
                                      String nickName,
                                      int servType,
                                      String remoteMbr,
                                      String confIdNum)
    {
        return (mCallback != null) ?
            mCallback.sciVshrCbIncoming (baseInd,
                                         dspName,
                                         locNum,
                                         nickName,
                                         servType,
                                         remoteMbr,
                                         confIdNum)
            : 1;
    }
    
    /**
     * Forwards the two long IDs and the video and audio flags unchanged; e.g. vshrCbAlerting(3, 1,
     * true, false) with a listener set returns sciVshrCbAlerting(3, 1, true, false).
     */
    public static int vshrCbAlerting (long commInd,
                                      long srvType,
                                      boolean videoAttr,
                                      boolean audioAttr)
    {
        return (mCallback != null) ?
            mCallback.sciVshrCbAlerting (commInd,
                                         srvType,
                                         videoAttr,
                                         audioAttr)
            : 1;
    }
    
    public static int vshrCbTalking (long commInd,
                                     long talkType,
                                     String confNum)
    {
        return (mCallback != null) ?
            mCallback
            .sciVshrCbTalking (commInd, talkType, confNum)
            : 1;
    }
    
    /**
     * All six values are long and go through in declaration order, so the compiler cannot catch
     * two arguments swapped at a call site.
     */
    public static int vshrCbTermed (long commInd,
                                    long subSrv,
                                    long causeCode,
                                    long terminated,
                                    long scn,
                                    long flag)
    {
        return (mCallback != null) ?
            mCallback.sciVshrCbTermed (commInd,
                                       subSrv,
                                       causeCode,
                                       terminated,
                                       scn,
                                       flag)
            : 1;
    }
    
    /**
     * There is one slot only, so registering a second listener drops the first.
     */
    public static void setCallback (Callback callback)
    {
        mCallback = callback;
    }
    
}
