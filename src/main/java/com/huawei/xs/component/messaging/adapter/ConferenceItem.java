/*
 * Holds one conference notification whose values are cut out of tag pairs in the message subject.
 * The constructor reads every field through extractTagValues, which finds up to three occurrences
 * of a tag by plain string search, and turns the media type tags into a code from -1 to 7. Later,
 * updateMembers checks the item against a list of meeting entries to set joined, needsRefresh and
 * allMissing; once dismissed, that update clears joined and needsRefresh instead.
 */
package com.huawei.xs.component.messaging.adapter;

import com.huawei.rcs.meeting.MeetingListItem;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.util.ConferenceInfoParser;

import java.util.List;

public final class ConferenceItem extends NotificationItem
{
    private long timestamp;
    private boolean dismissed;
    private String conferenceId;
    private boolean active = true;
    private String content;
    private boolean joined;
    private boolean needsRefresh;
    private int mediaType;
    private long createTime;
    private long startTime;
    private long length;
    private int size;
    private String accessNumber;
    private String password;
    private int msgType;
    /**
     * Set to true only by updateMembers and back to false only by clearAllMissing.
     */
    private boolean allMissing = false;
    
    public ConferenceItem(BaseMessage message)
    {
        super(message);
        String messageSubject = message.getSubject();
        
        this.dismissed = false;
        this.needsRefresh = false;
        this.joined = false;
        this.timestamp = message.getDate();
        this.content = ConferenceInfoParser.getInstance().parseSubject(message.getSubject());
        // The conferenceID tag must be present: a subject without it yields an empty array, and
        // indexing [0] throws ArrayIndexOutOfBoundsException.
        this.conferenceId = extractTagValues(messageSubject, "conferenceID")[0];
        String tempString = "";
        String mediaTypes[] = extractTagValues(messageSubject, "mediaTypes");
        
        // One value is used as is, two are joined, and of three the first is dropped. The result
        // maps to a code: "Voice" plus "Data" gives "VoiceData", which has both words, so 4.
        // HDVideo is tested before Video since "HDVideoData" also contains "Video" and would get
        // 5. No mediaTypes tag leaves the string empty, giving -1.
        if (1 == mediaTypes.length)
        {
            tempString = mediaTypes[0];
        }
        else if (2 == mediaTypes.length)
        {
            tempString = mediaTypes[0] + mediaTypes[1];
        }
        else if (3 == mediaTypes.length)
        {
            tempString = mediaTypes[1] + mediaTypes[2];
        }
        // 0-3: plain media types, 4-7: the same media types with data, -1: unknown
        this.mediaType = tempString.equals("Voice") ? 0 : tempString.equals("Video") ? 1 : tempString.equals("HDVideo") ? 2 : tempString.equals("Telepresence")
                ? 3 : tempString.contains("Voice") && tempString.contains("Data") ? 4
                        : tempString.contains("HDVideo") && tempString.contains("Data") ? 6
                                : tempString.contains("Video") && tempString.contains("Data") ? 5 : tempString.contains("Telepresence") && tempString.contains("Data") ? 7
                                        : -1;
        // These tags must exist and hold decimal numbers; a missing tag throws
        // ArrayIndexOutOfBoundsException and a non-numeric value throws NumberFormatException, so
        // one bad subject fails the whole constructor.
        this.createTime = Long.parseLong(extractTagValues(messageSubject, "create_time")[0]);
        this.startTime = Long.parseLong(extractTagValues(messageSubject, "startTime")[0]);
        this.length = Long.parseLong(extractTagValues(messageSubject, "length")[0]);
        this.size = Integer.parseInt(extractTagValues(messageSubject, "size")[0]);
        this.accessNumber = extractTagValues(messageSubject, "accessNumber")[0];
        
        // Each passwords entry wraps an inner password tag. With no entry the password is empty,
        // with one that entry is used, and with two or three the first is taken if its text
        // contains "chair", else the second.
        String[] passwords = extractTagValues(messageSubject, "passwords");
        
        if (passwords.length == 0)
        {
            this.password = "";
        }
        else if (passwords.length == 1)
        {
            this.password = extractTagValues(passwords[0], "password")[0];
        }
        else if (passwords[0].contains("chair"))
        {
            this.password = extractTagValues(passwords[0], "password")[0];
        }
        else
        {
            this.password = extractTagValues(passwords[1], "password")[0];
        }
        // msgType is read last, so it too must exist and be an integer.
        this.msgType = Integer.parseInt(extractTagValues(messageSubject, "msgType")[0]);
    }
    
    public final String getPassword()
    {
        return this.password;
    }
    
    public final String getConferenceId()
    {
        return this.conferenceId;
    }
    
    public final String getContent()
    {
        return this.content;
    }
    
    public final int getMediaType()
    {
        return this.mediaType;
    }
    
    public final long getStartTime()
    {
        return this.startTime;
    }
    
    public final long getLength()
    {
        return this.length;
    }
    
    public final String getAccessNumber()
    {
        return this.accessNumber;
    }
    
    public final int getMsgType()
    {
        return this.msgType;
    }
    
    public final boolean isDismissed()
    {
        return this.dismissed;
    }
    
    public final void dismiss(boolean b)
    {
        this.dismissed = true;
    }
    
    /**
     * Returns the values of up to three occurrences of the given tag.
     */
    private static String[] extractTagValues(String message, String paramName)
    {
        // Offsets skip paramName.length() + 2 characters, the opening tag itself; an opening tag
        // without a closing one leaves endIndex at -1 and substring throws.
        int startIndex = message.indexOf("<" + paramName + ">");
        String range[] = null;
        
        if (-1 == startIndex)
        {
            range = new String[0];
        }
        else
        {
            int endIndex = message.indexOf("</" + paramName + ">");
            int lastIndex = message.lastIndexOf("<" + paramName + ">");
            
            if (startIndex == lastIndex)
            {
                range = new String[1];
                range[0] = message.substring(startIndex + paramName.length() + 2, endIndex);
            }
            else
            {
                int lastEndIndex = message.lastIndexOf("</" + paramName + ">");
                String valueFirst = message.substring(startIndex + paramName.length() + 2, endIndex);
                String valueLast = message.substring(lastIndex + paramName.length() + 2, lastEndIndex);
                // In "<a>x</a><a>y</a>" this search lands on the last occurrence, so [x, y] is
                // returned; with four or more occurrences only the first, second and last survive.
                int secondStartIndex = message.indexOf("<" + paramName + ">", endIndex + 1);
                int secondEndIndex = message.indexOf("</" + paramName + ">", endIndex + 1);
                
                if (secondStartIndex != lastIndex)
                {
                    range = new String[3];
                    range[0] = valueFirst;
                    range[1] = message.substring(secondStartIndex + paramName.length() + 2, secondEndIndex);
                    range[2] = valueLast;
                }
                else
                {
                    range = new String[2];
                    range[0] = valueFirst;
                    range[1] = valueLast;
                }
            }
        }
        return range;
    }
    
    public final boolean isNeedsRefresh()
    {
        return this.needsRefresh;
    }
    
    /**
     * Entries must be MeetingListItem. One matches when conferenceId contains its id; a match with
     * status 2 sets joined, which this loop never sets back to false.
     */
    public final void updateMembers(List list)
    {
        if (dismissed)
        {
            this.joined = false;
            this.needsRefresh = false;
            
            return;
        }
        // A null list only sets needsRefresh, leaving joined and allMissing as they were.
        if (null == list)
        {
            this.needsRefresh = true;
            
            return;
        }
        else
        {
            int dismissedCount = 0;
            int listSize = list.size();
            boolean dismissedFlag = true;
            
            for (Object anItem : list)
            {
                MeetingListItem currentItem = (MeetingListItem) anItem;
                String itemId = currentItem.getConferenceId();
                
                if (conferenceId.contains(itemId))
                {
                    if (2 == currentItem.getStatus())
                    {
                        this.joined = true;
                    }
                    dismissedFlag = false;
                }
                // The miss count uses exact equality while the match above uses contains, so an
                // entry whose id is only part of conferenceId counts as a miss yet still clears
                // needsRefresh.
                dismissedCount = !this.conferenceId.equals(itemId) ? dismissedCount + 1 : dismissedCount;
            }
            
            // An empty list gives 0 == 0, so allMissing becomes true and needsRefresh stays true.
            if (dismissedCount == listSize)
            {
                allMissing = true;
            }
            this.needsRefresh = dismissedFlag;
        }
    }
    
    public final boolean isJoined()
    {
        return this.joined;
    }
    
    public final void setJoined(boolean b)
    {
        this.joined = b;
        
    }
    
    public final void setNeedsRefresh(boolean b)
    {
        this.needsRefresh = b;
        
    }
    
    public final void restore(boolean b)
    {
        this.dismissed = false;
    }
    
    public final void setActive(boolean active)
    {
        this.active = active;
    }
    
    public final boolean isActive()
    {
        return this.active;
    }
    
    public final long getTimestamp()
    {
        return this.timestamp;
    }
    
    public final boolean isAllMissing()
    {
        return allMissing;
    }
    
    public final boolean clearAllMissing(boolean flag)
    {
        allMissing = false;
        return false;
    }
}
