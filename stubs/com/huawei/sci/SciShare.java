package com.huawei.sci;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native stack's file-transfer API and the file server behind it. A transfer
 * gets a share id (handed back in the caller's one-element array) and is answered, posted,
 * through SciShareCb as the server answers a valid transfer: a sent file is accepted, sent in
 * full and confirmed; an accepted or downloaded file is received in full; a cancelled transfer is
 * reported cancelled. The message id is the transfer's cookie in every answer.
 */
public class SciShare
{
    private static final Map<Long, Long> COOKIES = new HashMap<Long, Long>();

    public static boolean isSupIcon()
    {
        return true;
    }

    public static int sendFile(String to, long msgId, String filePath, int duration,
                               String globalTransId, long[] shareId, String thumbnail,
                               boolean isResend, int mediaType, String convId2, String convId,
                               String contId, int serviceKind, String identicalMsgId,
                               int shareType)
    {
        return send(msgId, filePath, globalTransId, shareId);
    }

    public static int sendFileMXExt(String from, String to, long msgId, String globalTransId,
                                    String filePath, String arg5, String arg6, String arg7,
                                    String arg8, String arg9, String globalMsgId)
    {
        return send(msgId, filePath, globalTransId, null);
    }

    public static int sendFileForMass(String imdnUri, long msgId, long lstMem, String filePath,
                                      int dataPreParam, String globalTransId, long[] shareId,
                                      String preview, boolean isResend, int shareType,
                                      String convId, String contId, String blockConId)
    {
        return send(msgId, filePath, globalTransId, shareId);
    }

    public static int sendGrpFile(long msgId, String groupId, String imdnUri, String groupName,
                                  long lstMem, String filePath, int dataPreParam,
                                  String globalTransId, long[] shareId, String preview,
                                  boolean isResend, int transferType, String convId,
                                  String contId, String blockConId)
    {
        return send(msgId, filePath, globalTransId, shareId);
    }

    /** Accepting an offered file: it is received in full into savePath. */
    public static int accept(long shareId, long msgId, String savePath)
    {
        receive(shareId, msgId);
        return 0;
    }

    public static int downloadFile(String uri, long msgId, String arg2, String filePath,
                                   long fileSize, long timeLen, String globalTransId,
                                   long shareType, int transferType, long[] shareId,
                                   String convId, String contId, String blockConId)
    {
        long id = SciStack.newId();
        if (shareId != null && shareId.length > 0)
        {
            shareId[0] = id;
        }
        receive(id, msgId);
        return 0;
    }

    /** Declining an offered file: the offer is dropped, nothing more is reported. */
    public static int reject(long shareId)
    {
        synchronized (COOKIES)
        {
            COOKIES.remove(Long.valueOf(shareId));
        }
        return 0;
    }

    public static int cancel(final long shareId)
    {
        final Long cookie;
        synchronized (COOKIES)
        {
            cookie = COOKIES.remove(Long.valueOf(shareId));
        }
        if (cookie == null)
        {
            return 1;
        }
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciShareCb.sCallback != null)
                {
                    SciShareCb.sCallback.sciShareCbSetSendCanceled(shareId, cookie.longValue(),
                                                                  null);
                }
            }
        });
        return 0;
    }

    /** The thumbnail that came with a received file; the stand-in server sends none (1). */
    public static int saveIconFile(long shareId, String path)
    {
        return 1;
    }

    /** The position of a received location file; none is received from the stand-in (1). */
    public static int readRcsLocFile(String[] token, String[] longitude, String[] latitude,
                                     String[] fileType, String fileName)
    {
        return 1;
    }

    private static int send(final long msgId, String filePath, final String globalTransId,
                            long[] shareIdOut)
    {
        final long shareId = SciStack.newId();
        if (shareIdOut != null && shareIdOut.length > 0)
        {
            shareIdOut[0] = shareId;
        }
        synchronized (COOKIES)
        {
            COOKIES.put(Long.valueOf(shareId), Long.valueOf(msgId));
        }
        final long size = (filePath != null) ? new File(filePath).length() : 0;
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (!sending(shareId) || SciShareCb.sCallback == null)
                {
                    return;
                }
                SciShareCb.sCallback.sciShareCbSetAccepted(shareId, msgId, null, globalTransId);
                SciShareCb.sCallback.sciShareCbSetSending(shareId, msgId, size, size);
                SciShareCb.sCallback.sciShareCbSetSendOk(shareId, msgId);
                synchronized (COOKIES)
                {
                    COOKIES.remove(Long.valueOf(shareId));
                }
            }
        });
        return 0;
    }

    private static boolean sending(long shareId)
    {
        synchronized (COOKIES)
        {
            return COOKIES.containsKey(Long.valueOf(shareId));
        }
    }

    private static void receive(final long shareId, final long msgId)
    {
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciShareCb.sCallback != null)
                {
                    SciShareCb.sCallback.sciShareCbSetRecving(shareId, msgId, 0, 0);
                    SciShareCb.sCallback.sciShareCbSetRecvOk(shareId, msgId);
                }
            }
        });
    }
}
