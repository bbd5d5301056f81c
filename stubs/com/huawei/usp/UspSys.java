package com.huawei.usp;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the USP platform core of the native stack: it routes messages between the client
 * and the stack's modules. A message for a module (login 50, upgrade 70, uportal 71) goes to that
 * module's stand-in server; a message from a module goes to the client callback registered for
 * the module's pid. Every message travels through the OS side (UspSysInterface.sendMessage), so
 * it is handled later on the main looper, never inside the send call.
 */
public class UspSys
{
    /** The one stack instance this client runs. */
    private static final int INSTANCE_ID = 1;

    /** OS message id: a request on its way to a module. */
    private static final int DRIVE_REQUEST = 1;

    /** OS message id: a module's message on its way to the client. */
    private static final int DRIVE_DELIVER = 2;

    static final int PID_LOGIN = 50;
    static final int PID_DMA = 70;
    static final int PID_UPORTAL = 71;
    static final int PID_MWI = 72;

    private static final Map<Integer, UspSysCb> CALLBACKS = new HashMap<Integer, UspSysCb>();

    private static UspSysInterface sOs;

    private static int sNextObjId = 1;

    public static int initial(String rootPath, String workPath, UspSysInterface os)
    {
        sOs = os;
        UspLogin.reset();
        return 0;
    }

    public static int getInitialInstanceId()
    {
        return INSTANCE_ID;
    }

    public static synchronized int registerCallBack(int pid, UspSysCb callback)
    {
        CALLBACKS.put(Integer.valueOf(pid), callback);
        return 0;
    }

    /** A new object (a module's session) id. */
    static synchronized int objAlloc()
    {
        return sNextObjId++;
    }

    /** Sends the client's request to the module named by its destination pid. */
    public static int sendMessage(UspMessage msg)
    {
        return post(DRIVE_REQUEST, msg);
    }

    /** Sends a module's message to the client callback of the module. */
    static int deliver(UspMessage msg)
    {
        return post(DRIVE_DELIVER, msg);
    }

    private static int post(final int what, final Object msg)
    {
        if (sOs != null)
        {
            return sOs.sendMessage(what, msg);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                driveMsg(what, msg);
            }
        });
        return 0;
    }

    /** Called on the stack's thread (UspMessageHandler) for each posted message. */
    public static int driveMsg(int what, Object obj)
    {
        if (!(obj instanceof UspMessage))
        {
            return 1;
        }
        UspMessage msg = (UspMessage) obj;
        if (what == DRIVE_DELIVER)
        {
            UspSysCb callback;
            synchronized (UspSys.class)
            {
                callback = CALLBACKS.get(Integer.valueOf(msg.getSrcPid()));
            }
            return (callback != null) ? callback.onRecvMsg(msg) : 1;
        }
        switch (msg.getDstPid())
        {
            case PID_LOGIN:
                UspLogin.handle(msg);
                break;
            case PID_UPORTAL:
                UspUportal.handle(msg);
                break;
            case PID_DMA:
                UspDma.handle(msg);
                break;
            default:
                return 1;
        }
        return 0;
    }
}
