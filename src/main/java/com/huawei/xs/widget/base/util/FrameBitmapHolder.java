/*
 * Caches bitmaps for a time-indexed cycle of frames plus a default contact-head bitmap.
 * setFrameIds must be called before loadFrames, frameIdFor or frameFor, and loadFrames must run
 * before frameFor or getDefaultFrame, because each of these reads the static fields that those
 * calls fill.
 */
package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.huawei.rcs.resources.DrawableIds;

public final class FrameBitmapHolder {
    private static int[] frameIds;

    public static void setFrameIds(int aframeids[])
    {
    	frameIds = aframeids;
    }

    public static void loadFrames(Context context) {
    	// The array has four slots, so frameIds may hold at most four ids; any slot without an id
    	// stays null.
    	frames = new Bitmap[4];
        for(int i = 0; i < frameIds.length; i++) {
            frames[i] = BitmapFactory.decodeResource(context.getResources(), frameIds[i]);
        }
        defaultFrame = BitmapFactory.decodeResource(context.getResources(), defaultFrameId);
    }

    public static int frameIdFor(long time) {
        if(time <= 0L) {
            return frameIds[0];
        }
        // Time picks a slot cyclically, so 6 % 4 gives slot 2; zero and negative times use slot 0.
        int index = (int)(time % 4L);
        return frameIds[index];
    }

    public static Bitmap frameFor(long time) {
        if(time <= 0L) {
            return frames[0];
        }
        int index = (int)(time % 4L);
        return frames[index];
    }
    
    public static Bitmap getDefaultFrame() {
    	return defaultFrame;
    }

    private static int defaultFrameId = DrawableIds.main_002_default_contact_head;
    private static Bitmap defaultFrame;
    private static Bitmap[] frames;
}
