package com.huawei.sci;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in for the native stack's instant-messaging API and the messaging server behind it. A
 * message sent while no login is connected is refused: state 1 (failed) for a one-to-one or mass
 * message, send failed for a group message. Every other request is accepted (0) and answered, posted, through the listeners registered in SciImCb as the
 * server answers a valid request: a one-to-one or mass message is sent (state 0) then delivered,
 * a group message is sent, a read report is sent, a group is created with its members, members
 * are added or removed, the subject changes, and a group left or deleted is closed.
 */
public class SciIm
{
    /** Largest file or image the stand-in server accepts, in bytes. */
    private static final long MAX_FILE_SIZE = 10L * 1024 * 1024;

    /** Longest video share, in seconds. */
    private static final long MAX_VIDEO_SHARE_TIME = 180;

    /** Group conference state reported for a group that is up. */
    private static final int GROUP_ACTIVE = 1;

    private static final Map<String, String> CFG = new HashMap<String, String>();

    public static int imInital()
    {
        return 0;
    }

    public static synchronized int setCfgValue(int type, int subType, String value)
    {
        CFG.put(type + "." + subType, value);
        return 0;
    }

    public static String imGenerateGlobalMsgId()
    {
        return UUID.randomUUID().toString();
    }

    public static String imGenerateGlobalGrpId()
    {
        return UUID.randomUUID().toString();
    }

    /** Seconds since the epoch of a GMT date text (RFC 3339 or RFC 1123); 0 when unreadable. */
    public static long convertGMTToUTC(String date)
    {
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEE, dd MMM yyyy HH:mm:ss z"};
        String text = (date == null) ? "" : date.trim().replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        for (String pattern : patterns)
        {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            try
            {
                return format.parse(text).getTime() / 1000L;
            }
            catch (ParseException e)
            {
                // try the next form
            }
        }
        return 0;
    }

    /** Epoch seconds name the same instant in every zone, so they are handed back unchanged. */
    public static long UTCToLocalTimeSec(long utcSec)
    {
        return utcSec;
    }

    public static long imShareGetMaxFileSize()
    {
        return MAX_FILE_SIZE;
    }

    public static long imShareGetMaxImageSize()
    {
        return MAX_FILE_SIZE;
    }

    public static long imShareGetMaxTimeVideoShare()
    {
        return MAX_VIDEO_SHARE_TIME;
    }

    public static boolean imShareIsSupAt2G()
    {
        return true;
    }

    /** The local record of a conversation; the server keeps none. */
    public static int imClearRecord(String address)
    {
        return 0;
    }

    public static int imSendCompStatus(String peer)
    {
        return 0;
    }

    public static int imSendMsgG(long msgId, String peer, String text, String globalMsgId,
                                 int mode, String convId, String contId, String blockConId,
                                 String blockConsIds, int serviceKind)
    {
        answerSent(msgId, peer, globalMsgId, convId, contId);
        return 0;
    }

    public static int imSendMsgSMS(long msgId, String peer, String text, String globalMsgId,
                                   int mode, int refId, int count, int index, String convId,
                                   String contId, String blockConId, String blockConsIds)
    {
        answerSent(msgId, peer, globalMsgId, convId, contId);
        return 0;
    }

    public static int imSendRcsLoc(long msgId, String peer, String body, String imdnTo,
                                   String longitude, String latitude, String accuracy,
                                   String convId, String contId, String blockConId,
                                   String blockConsIds)
    {
        answerSent(msgId, peer, null, convId, contId);
        return 0;
    }

    public static int imSendLocPosG(long msgId, String peer, String location, String globalMsgId,
                                    int format)
    {
        answerSent(msgId, peer, globalMsgId, null, null);
        return 0;
    }

    public static int imSendMassMsg(final long msgId, String asUri, String text,
                                    final String globalMsgId, int mode, long lstMem,
                                    String convId, String contId, String blockConId,
                                    String blockConsIds, int serviceKind)
    {
        final int state = loggedIn() ? 0 : 1;
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciImCb.sCallback != null)
                {
                    SciImCb.sCallback.sciImCbMassMsgStatus(msgId, state, globalMsgId);
                }
            }
        });
        return 0;
    }

    public static int imSendGrpMsgG(long msgId, long groupId, String globalMsgId, String text,
                                    int serviceKind)
    {
        answerGroupSent(msgId);
        return 0;
    }

    public static int imSendGrpMsgExt(long msgId, long groupId, String groupUri,
                                      String globalMsgId, String text, int kind)
    {
        answerGroupSent(msgId);
        return 0;
    }

    public static int imSendGrpRcsLoc(long msgId, long groupId, String imdnTo, String body,
                                      String longitude, String latitude, String accuracy)
    {
        answerGroupSent(msgId);
        return 0;
    }

    /** A read report for a received message: the server confirms it was sent. */
    public static int imReadMsg(String peer, final String globalMsgId, String arg2, String arg3,
                                String arg4, String arg5)
    {
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciImCb.sNotice != null)
                {
                    SciImCb.sNotice.sciImCbSendDisplayOk(globalMsgId);
                }
            }
        });
        return 0;
    }

    public static int imCreateGroup(long groupId, String subject, long lstMem, long[] sessId)
    {
        return createGroup(groupId, imGenerateGlobalGrpId(), null, null, null, lstMem, sessId);
    }

    public static int imCreateGroupX(long groupId, String subject, long lstMem, String globalGrpId,
                                     String chatUri, String convId, String contId,
                                     String replyToContId, long[] sessId)
    {
        return createGroup(groupId, globalGrpId, chatUri, convId, contId, lstMem, sessId);
    }

    public static int imReCreatePubGroup(long groupId, String subject, String globalGrpId,
                                         String chatUri, long[] sessId)
    {
        return createGroup(groupId, globalGrpId, chatUri, null, null, 0, sessId);
    }

    public static int imAddMemberX(final long groupId, long lstMem)
    {
        final List<String> added = SciPartp.uris(lstMem);
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciImCb.sGrp != null)
                {
                    SciImCb.sGrp.sciImCbGroupPartpAddOk(groupId, groupId, SciPartp.newList(added));
                }
            }
        });
        return 0;
    }

    public static int imRemoveMemberX(final long groupId, long lstMem)
    {
        final List<String> removed = SciPartp.uris(lstMem);
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciImCb.sGrp != null)
                {
                    SciImCb.sGrp.sciImCbGroupPartpRemoveOk(groupId, groupId,
                                                          SciPartp.newList(removed));
                }
            }
        });
        return 0;
    }

    public static int imModifySubject(final long groupId, final String subject)
    {
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciImCb.sGrp != null)
                {
                    SciImCb.sGrp.sciImCbGroupSubjectChange(groupId, subject);
                }
            }
        });
        return 0;
    }

    public static int imModifyDispName(long groupId, String dispName)
    {
        return 0;
    }

    public static int imTransferChairmanRight(long groupId, String member)
    {
        return 0;
    }

    public static int imDeleteGroup(long groupId, String chatId)
    {
        answerGroupClosed(groupId);
        return 0;
    }

    public static int imExitGroup(long groupId, String chatId)
    {
        answerGroupClosed(groupId);
        return 0;
    }

    /** Leaving a group known only by its ids: the server has no session of it to close. */
    public static int imExitGroupX(String globalGrpId, String chatUri, String name, String chatId)
    {
        return 0;
    }

    /** Accepting a one-to-one chat invitation: the session is up, nothing to report. */
    public static void imInviteAccept(long inviteId, String contacts, String globalMsgId)
    {
    }

    /** Accepting a group invitation: the group comes up with the given members. */
    public static void groupInviteAccept(final long inviteId, final long groupId, String contacts,
                                         String groupName)
    {
        final List<String> members = new ArrayList<String>();
        if (contacts != null)
        {
            for (String member : contacts.split("[,;]"))
            {
                if (member.trim().length() > 0)
                {
                    members.add(member.trim());
                }
            }
        }
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciImCb.sGrp != null)
                {
                    SciImCb.sGrp.sciImCbGroupUpdate(groupId, inviteId, SciPartp.newList(members),
                                                    GROUP_ACTIVE);
                }
            }
        });
    }

    public static void groupInviteReject(long inviteId, long groupId, String contacts, long error,
                                         String reason)
    {
    }

    private static void answerSent(final long msgId, final String peer, final String globalMsgId,
                                   final String convId, final String contId)
    {
        final boolean sent = loggedIn();
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciImCb.sCallback != null)
                {
                    SciImCb.sCallback.sciImCbMsgStatus(msgId, sent ? 0 : 1, globalMsgId, convId,
                                                       contId);
                }
                if (sent && SciImCb.sNotice != null && globalMsgId != null)
                {
                    SciImCb.sNotice.sciImCbDeliverOk(peer, globalMsgId);
                }
            }
        });
    }

    /** Whether a login is connected: the server takes messages only then. */
    private static boolean loggedIn()
    {
        return SciSys.getServerLoginStatus() == 1;
    }

    private static void answerGroupSent(final long msgId)
    {
        final boolean sent = loggedIn();
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciImCb.sGrp != null && sent)
                {
                    SciImCb.sGrp.sciImCbGroupSendMsgOk(msgId);
                }
                else if (SciImCb.sGrp != null)
                {
                    SciImCb.sGrp.sciImCbGroupSendMsgFailed(msgId);
                }
            }
        });
    }

    private static void answerGroupClosed(final long groupId)
    {
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciImCb.sGrp != null)
                {
                    long now = System.currentTimeMillis();
                    SciImCb.sGrp.sciImCbGroupDeleted(groupId, groupId, 0, now / 1000L,
                                                     String.valueOf(new Date(now)), null);
                }
            }
        });
    }

    private static int createGroup(final long groupId, String globalGrpId, String chatUri,
                                   final String convId, final String contId, long lstMem,
                                   long[] sessId)
    {
        final long sess = SciStack.newId();
        if (sessId != null && sessId.length > 0)
        {
            sessId[0] = sess;
        }
        final String grpId = (globalGrpId != null) ? globalGrpId : imGenerateGlobalGrpId();
        final String uri = (chatUri != null) ? chatUri
                                             : SciCfg.adjustNumberToUriX("group-" + grpId);
        final List<String> members = SciPartp.uris(lstMem);
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciImCb.sGrp != null)
                {
                    SciImCb.sGrp.sciImCbGroupCreated(groupId, sess, grpId, uri, convId, contId,
                                                     null);
                    SciImCb.sGrp.sciImCbGroupUpdate(groupId, sess, SciPartp.newList(members),
                                                    GROUP_ACTIVE);
                }
            }
        });
        return 0;
    }
}
