package com.huawei.sci;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in for the native stack's file-transfer API and the file server behind it. A transfer
 * gets a share id (handed back in the caller's one-element array) and is answered, posted,
 * through SciShareCb: a sent file is accepted, sent in full and confirmed; sending a file that
 * isn't there is refused (1), and one sent while no login is connected fails (send failed). A far
 * end's offer (offerFile; nothing in the client starts one, a test plays the peer) is kept with
 * its source file: accepting or downloading it writes the source's bytes to the client's save path
 * and reports it received in full, or receive failed when the source is gone. A received location
 * file (the position's JSON, as the client writes one to send) is read back by its name
 * (readRcsLocFile). A cancelled transfer is reported cancelled. The message id is the transfer's
 * cookie in every answer.
 */
public class SciShare
{
    /** Failure code of a receive whose source file is gone (not found). */
    private static final long NOT_FOUND = 404;

    /** Failure code of a send while no login is connected (forbidden). */
    private static final long NOT_LOGGED_IN = 403;

    /** The files received, by name: where each was saved. */
    private static final Map<String, String> RECEIVED = new HashMap<String, String>();

    private static final Map<Long, Long> COOKIES = new HashMap<Long, Long>();

    /** Offers not yet taken: share id to {source file, global transfer id}. */
    private static final Map<Long, String[]> OFFERS = new HashMap<Long, String[]>();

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

    /**
     * A far end offers the file at sourcePath to this client (a test plays the peer): the server
     * announces it, posted, as a received file offer. Returns the offer's share id.
     */
    public static long offerFile(final String fromUri, String sourcePath, final long shareType)
    {
        final long id = SciStack.newId();
        final String transId = UUID.randomUUID().toString();
        synchronized (OFFERS)
        {
            OFFERS.put(Long.valueOf(id), new String[] {sourcePath, transId});
        }
        final File source = new File(sourcePath);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        final String time = format.format(new Date());
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciShareCb.sCallback != null)
                {
                    SciShareCb.sCallback.sciShareCbSetRecvFile(fromUri, id, null, fromUri,
                        source.getPath(), source.getName(), source.length(),
                        SciIm.imGenerateGlobalMsgId(), time, transId, 0, shareType, null, 0, 0,
                        null, null, null, true, null, 0);
                }
            }
        });
        return id;
    }

    /** Accepting an offered file: its source's bytes are received into savePath. */
    public static int accept(long shareId, long msgId, String savePath)
    {
        String[] offer;
        synchronized (OFFERS)
        {
            offer = OFFERS.remove(Long.valueOf(shareId));
        }
        receive(shareId, msgId, (offer != null) ? offer[0] : null, savePath);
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
        String source = null;
        synchronized (OFFERS)
        {
            for (Map.Entry<Long, String[]> offer : OFFERS.entrySet())
            {
                if (offer.getValue()[1].equals(globalTransId))
                {
                    source = offer.getValue()[0];
                    OFFERS.remove(offer.getKey());
                    break;
                }
            }
        }
        receive(id, msgId, source, filePath);
        return 0;
    }

    /** Declining an offered file: the offer is dropped, nothing more is reported. */
    public static int reject(long shareId)
    {
        synchronized (COOKIES)
        {
            COOKIES.remove(Long.valueOf(shareId));
        }
        synchronized (OFFERS)
        {
            OFFERS.remove(Long.valueOf(shareId));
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

    /**
     * The position of a received location file (by its name, or its path), in the JSON the client
     * writes one in to send it: body (token), longitude, latitude and accuracy (fileType); 1 when
     * there is no such file or it holds no position.
     */
    public static int readRcsLocFile(String[] token, String[] longitude, String[] latitude,
                                     String[] fileType, String fileName)
    {
        String path;
        synchronized (RECEIVED)
        {
            path = RECEIVED.containsKey(fileName) ? RECEIVED.get(fileName) : fileName;
        }
        try
        {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            JSONObject location = new JSONObject(new String(bytes, "UTF-8"));
            token[0] = location.optString("body", null);
            longitude[0] = location.getString("longitude");
            latitude[0] = location.optString("latitude", null);
            fileType[0] = location.optString("accuracy", null);
            return 0;
        }
        catch (IOException e)
        {
            return 1;
        }
        catch (JSONException e)
        {
            return 1;
        }
    }

    private static int send(final long msgId, String filePath, final String globalTransId,
                            long[] shareIdOut)
    {
        if (filePath == null || !new File(filePath).isFile())
        {
            return 1;
        }
        final long shareId = SciStack.newId();
        if (shareIdOut != null && shareIdOut.length > 0)
        {
            shareIdOut[0] = shareId;
        }
        synchronized (COOKIES)
        {
            COOKIES.put(Long.valueOf(shareId), Long.valueOf(msgId));
        }
        final long size = new File(filePath).length();
        final boolean loggedIn = SciSys.getServerLoginStatus() == 1;
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (!sending(shareId) || SciShareCb.sCallback == null)
                {
                    return;
                }
                if (!loggedIn)
                {
                    synchronized (COOKIES)
                    {
                        COOKIES.remove(Long.valueOf(shareId));
                    }
                    SciShareCb.sCallback.sciShareCbSetSendFailed(shareId, msgId, NOT_LOGGED_IN);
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

    /** Writes the offer's source to savePath and reports it received, or receive failed. */
    private static void receive(final long shareId, final long msgId, final String source,
                                final String savePath)
    {
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                long size = copy(source, savePath);
                if (SciShareCb.sCallback == null)
                {
                    return;
                }
                if (size < 0)
                {
                    SciShareCb.sCallback.sciShareCbSetRecvFailed(shareId, msgId, NOT_FOUND);
                    return;
                }
                synchronized (RECEIVED)
                {
                    RECEIVED.put(new File(savePath).getName(), savePath);
                }
                SciShareCb.sCallback.sciShareCbSetRecving(shareId, msgId, size, size);
                SciShareCb.sCallback.sciShareCbSetRecvOk(shareId, msgId);
            }
        });
    }

    /** Copies a file; its length, or -1 when the source is gone or the copy fails. */
    private static long copy(String source, String target)
    {
        if (source == null || target == null || !new File(source).isFile())
        {
            return -1;
        }
        File to = new File(target);
        if (to.getParentFile() != null)
        {
            to.getParentFile().mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try
        {
            in = new FileInputStream(source);
            out = new FileOutputStream(to);
            byte[] buf = new byte[8192];
            long total = 0;
            int n;
            while ((n = in.read(buf)) > 0)
            {
                out.write(buf, 0, n);
                total += n;
            }
            return total;
        }
        catch (IOException e)
        {
            return -1;
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException e)
            {
                // nothing more to release
            }
        }
    }
}
