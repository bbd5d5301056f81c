/*
 * Holds private static integer tables, a default index and two maps, together with a set of public
 * static methods. Every public method has an empty body, so calling any of them changes nothing
 * and needs no particular order.
 */
package com.huawei.xs.widget.base.util;

import java.util.HashMap;
import java.util.Map;

public final class StepTables {
    public static void init() {}

    public static void reset() {}

    public static void clear() {}

    public static void load() {}

    public static void save() {}

    public static void refresh() {}

    public static void update() {}

    public static void release() {}

    public static void destroy() {}
    public static void clearCaches() {}
    public static void clearLookup() {}
    public static void onClickStep() {}
    public static void onLaunchStep() {}
    public static void recordAudioCallStep() {}
    public static void recordCallAttempt() {}
    public static void recordCallCreated() {}
    public static void recordLocationSentStep() {}
    public static void recordSendFailedStep() {}
    public static void recordStep() {}
    public static void recordStepConfirmed() {}
    public static void recordStepFailed() {}
    public static void recordStepSent() {}
    public static void recordStepStarted() {}
    public static void recordVideoRemoval() {}

    /**
     * Starts at -1, which lies outside every table below.
     */
    private static int defaultIndex = -1;

    /**
     * Both maps are raw, unsynchronized HashMaps created when the class loads.
     */
    private static Map  cacheMap  = new HashMap();
    private static Map  lookupMap = new HashMap();

    /**
     * Each table starts at 0 and rises strictly; this table and the next three have six entries
     * each, so their valid indices are 0 to 5.
     */
    private static int scrollSteps[] = { 0, 200, 400, 600, 1000, 1500 };
    private static int scaleSteps[]  = { 0, 25, 50, 75, 100, 130 };
    private static int delayMillis[] = { 0, 400, 800, 1200, 1600, 2000 };
    private static int volumeLevels[] = { 0, 5, 10, 15, 20, 25 };
    /**
     * This table has eight entries, indices 0 to 7.
     */
    private static int pauseMillis[] = { 0, 100, 200, 250, 300, 350, 400, 500 };
    /**
     * This table has seven entries, indices 0 to 6.
     */
    private static int rangeSteps[]  = { 0, 2000, 4000, 6000, 8000, 10000, 12000 };
    /**
     * This table has eight entries, indices 0 to 7.
     */
    private static int bitrateSteps[] = { 0, 128, 192, 256, 320, 384, 448, 640 };
}
