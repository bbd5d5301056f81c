/*
 * Holds the single CameraAdapter, built when this class is first loaded with the activity that
 * CameraAdapter held at that moment.
 */
package com.huawei.xs.widget.messaging.media;

public final class CameraAdapterHolder
{
    public static final CameraAdapter instance;

    static 
    {
        instance = new CameraAdapter(CameraAdapter.activity, (byte)0);
    }
}
