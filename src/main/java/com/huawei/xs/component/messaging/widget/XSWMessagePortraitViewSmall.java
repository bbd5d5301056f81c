/*
 * Picks and sets the small avatar image for a conversation row. A one-to-one conversation gets a
 * single circular contact photo or a fixed icon, while a group conversation gets a composite of up
 * to four participant photos drawn into one bitmap. setConversation drives everything: it builds
 * the participantNumbers list, chooses a layout by the list's size and calls loadBitmap for each
 * photo. loadBitmap caches the local number in a field on first use, so the user's own photo can
 * come from the profile instead of a contact lookup. Single images are shown with
 * setNeedCircle(true) and composites with setNeedCircle(false).
 */
package com.huawei.xs.component.messaging.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.util.BitmapUtils;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;
import com.huawei.xs.widget.base.util.BitmapUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class XSWMessagePortraitViewSmall extends XSWPortraitViewSmall
{
    /**
     * Formatted numbers whose photos make up a group composite. The list is cleared and rebuilt on
     * each group call to setConversation and holds at most five entries: four from the loop plus
     * the subject.
     */
    private List participantNumbers = new ArrayList();
    /**
     * Group name of the last group conversation that got past the public-group and zero-member
     * checks.
     */
    private String groupId;
    /**
     * Cached local number read by loadBitmap. It stays null until UportalApi returns a non-null
     * value, so the lookup is retried on each call until then.
     */
    private String localNumber;
    /**
     * Kept for the resource and avatar lookups in setConversation and loadBitmap.
     */
    private Context context;
    
    public XSWMessagePortraitViewSmall(Context context)
    {
        super(context);
        this.context = context;
    }
    
    public XSWMessagePortraitViewSmall(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }
    
    public XSWMessagePortraitViewSmall(Context context, AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
    }
    
    /**
     * Only a null number changes the view, resetting it to the default circular head; any other
     * value leaves the current image as it is.
     */
    public void setPeerUri(String peerNumber)
    {
        if (peerNumber == null)
        {
            updateLayoutSize();
        }
    }
    
    /**
     * Non-group conversations return early with a single image. Group conversations fall through
     * to the composite path, where the number of collected participants picks a placeholder or a
     * two-, three- or four-photo layout.
     */
    public void setConversation(Conversation conversation)
    {
        if (conversation == null)
        {
            updateLayoutSize();
            return;
        }
        else if (!conversation.isGroupConversation())
        {
            
            BaseMessage msg = conversation.getThread();
            // Notification threads, and threads whose message status is 26, show the fixed
            // announcement icon instead of any contact photo.
            if ("notify".equals(msg.getThreadKey())
                    || 26 == msg.getStatus())
            {
                setNeedCircle(true);
                setImageResource(DrawableResourceIds.main_002_group_sys_announcement);
                return;
            }
            
            String contactId = msg.getContact().getUri();
            // A contact URI containing the conference-notification marker selects the conference
            // icon before any photo lookup.
            if (contactId != null && contactId.contains("ConferenceNotification@"))
            {
                setNeedCircle(true);
                setImageResource(DrawableResourceIds.conference_notification);
                return;
            }
            
            // With no URI, the contact's number is formatted and used instead.
            if (TextUtils.isEmpty(contactId))
            {
                contactId = msg.getContact().getNumber();
                contactId = NumberUtils.formatNumber(contactId);
            }
            
            // Call-log threads always use the conversation address, overriding whatever URI or
            // number was found above.
            if ("callLog".equals(msg.getThreadKey()))
            {
                contactId = conversation.getAddress();
            }
            
            // If every source came up empty, the default head is shown instead of looking up a
            // photo for an empty id.
            if (TextUtils.isEmpty(contactId))
            {
                updateLayoutSize();
                return;
            }
            
            setNeedCircle(true);
            setImageBitmap(loadBitmap(contactId));
            return;
        }
        
        // The cast holds because every non-group path returned above.
        GroupConversation conv = (GroupConversation) conversation;
        if (groupId != null && groupId.equals(conv.getGroupName()))
        {
            
        }
        // Public groups, detected by a non-null URI from GroupMessageUtil, always show the fixed
        // group avatar and skip the per-member composite.
        if (null != GroupMessageUtil.getPubGroupConversationUri(conv))
        {
            setNeedCircle(true);
            setImageResource(DrawableResourceIds.main_002_group_avatar);
            return;
        }
        
        // A group with no members shows the placeholder without touching participantNumbers or
        // groupId, so both keep the values from the previous group.
        if (conv.getMemberCount() == 0)
        {
            // 显示占位图
            getPlaceholderWidth();
            return;
        }
        
        groupId = conv.getGroupName();
        
        // get local number
        
        String localNumber = UportalApi.getLocalNumber();
        String formattedLocalNumber = NumberUtils.formatNumber(localNumber);
        
        // The returned list is treated as participant numbers. A null result becomes an empty
        // list, so the add and the loop below still run.
        List numbers = conv.getMessages();
        
        if (numbers == null)
        {
            numbers = new ArrayList();
        }
        
        // Adding the local number only when it is absent keeps it from appearing twice. Because it
        // goes last, it is the first entry dropped by the four-entry limit: five member numbers
        // plus the local one yield only the first four members.
        if (!TextUtils.isEmpty(formattedLocalNumber)
                && !numbers.contains(formattedLocalNumber))
        {
            // 将自身排在末尾
            numbers.add(formattedLocalNumber);
        }
        
        // The list is cleared before refilling because the view may be given several conversations
        // in turn, and entries must not carry over.
        participantNumbers.clear();
        
        int i = 0;
        
        for (Iterator iterator = numbers.iterator(); iterator.hasNext();)
        {
            
            // The check comes before next(), so at most four entries are taken and the rest are
            // never read.
            if (i >= 4)
            {
                // max 4 widget
                break;
            }
            
            String number = (String) iterator.next();
            
            // Each number is formatted, so the contains() check against the formatted subject
            // below compares the same form.
            number = NumberUtils.formatNumber(number);
            participantNumbers.add(number);
            i++;
        }
        
        // When the subject is present and formats to non-null, it goes to the front unless it is
        // already listed. This can raise the list to five entries; the four-photo branch then
        // draws only the first four, dropping the last collected number.
        String subjectNumber = conv.getSubject();
        if (subjectNumber != null)
        {
            subjectNumber = NumberUtils.formatNumber(subjectNumber);
            if (null != subjectNumber
                    && !participantNumbers.contains(subjectNumber))
            {
                participantNumbers.add(0, subjectNumber);
            }
        }
        
        // Zero or one participant cannot form a composite, so the placeholder is shown.
        if (participantNumbers.size() <= 1)
        {
            // 显示占位图
            getPlaceholderWidth();
            return;
        }
        else if (participantNumbers.size() == 2)
        {
            
            // The background and the fixed conversation image are set first and stay visible if no
            // composite bitmap is produced.
            setBackgroundResource(DrawableResourceIds.main_002_casual_conversation_bg);
            setImageResource(DrawableResourceIds.main_002_casual_conversation);
            Bitmap bitmap = null;
            
            if (participantNumbers != null
                    && participantNumbers.size() > 1)
            {
                // The medium default head fixes the tile size for both photos, whatever size the
                // loaded avatars are.
                Bitmap head = ((BitmapDrawable) context.getResources()
                        .getDrawable(DrawableResourceIds.main_002_default_contact_head_median))
                        .getBitmap();
                // The canvas is two tiles minus 10 px on each side, so the two photos overlap.
                // Example: a 60x60 head gives a 110x110 canvas, with photo1 at (2, 2) and photo2
                // at (110 - 60 - 2, 110 - 60 - 2) = (48, 48). The tiles therefore share a 14 px
                // square.
                int width = (head.getWidth() * 2) - 10;
                int height = (head.getHeight() * 2) - 10;
                Bitmap composite = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                
                Canvas canvas = new Canvas(composite);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                Bitmap photo1 = loadBitmap((String) participantNumbers.get(0));
                Bitmap photo2 = loadBitmap((String) participantNumbers.get(1));
                
                // Each photo is rounded first and then scaled to the head's width and height, so
                // the drawing offsets below can use photo sizes as tile sizes.
                photo1 = BitmapUtils.toRoundBitmap(photo1);
                photo2 = BitmapUtils.toRoundBitmap(photo2);
                
                photo1 = BitmapUtil.scaleBitmap(photo1, head.getWidth(),
                        head.getHeight());
                photo2 = BitmapUtil.scaleBitmap(photo2, head.getWidth(),
                        head.getHeight());
                canvas.drawBitmap(photo1, 2, 2, paint);
                canvas.drawBitmap(photo2, width - photo2.getWidth() - 2, height
                        - photo2.getHeight() - 2, paint);
                // The canvas has already copied the pixels into composite, so recycling the sources here
                // leaves composite intact.
                photo1.recycle();
                photo2.recycle();
                // add square frame
                Bitmap frame = ((BitmapDrawable) context.getResources()
                        .getDrawable(
                                DrawableResourceIds.main_002_casual_conversation_bg))
                        .getBitmap();
                // The composite is scaled to the size of the same drawable used as the background
                // above.
                bitmap = BitmapUtil.scaleBitmap(composite, frame.getWidth(),
                        frame.getHeight());
            }
            
            if (bitmap != null)
            {
                // Composites are shown without the circular mask, unlike single avatars.
                setNeedCircle(false);
                setImageBitmap(bitmap);
            }
            
            return;
            
        }
        else if (participantNumbers.size() == 3)
        {
            setBackgroundResource(DrawableResourceIds.main_002_casual_conversation_bg);
            setImageResource(DrawableResourceIds.main_002_casual_conversation);
            
            Bitmap bitmap = null;
            
            if (participantNumbers != null
                    && participantNumbers.size() > 2)
            {
                // Three photos use the small default head as their tile size.
                Bitmap head = ((BitmapDrawable) context.getResources()
                        .getDrawable(DrawableResourceIds.main_002_default_contact_head_small))
                        .getBitmap();
                // The canvas is two tiles plus a 2 px gap. Example: a 40x40 head gives 82x82, with
                // photo1 centred on top at x = 41 - 20 = 21, y = 0, and photo2 and photo3 in the
                // bottom row at (0, 40) and (42, 40).
                int width = (head.getWidth() * 2) + 2;
                int height = (head.getHeight() * 2) + 2;
                Bitmap composite = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                
                Canvas canvas = new Canvas(composite);
                
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                Bitmap photo1 = loadBitmap((String) participantNumbers.get(0));
                Bitmap photo2 = loadBitmap((String) participantNumbers.get(1));
                Bitmap photo3 = loadBitmap((String) participantNumbers.get(2));
                
                photo1 = BitmapUtils.toRoundBitmap(photo1);
                photo2 = BitmapUtils.toRoundBitmap(photo2);
                photo3 = BitmapUtils.toRoundBitmap(photo3);
                
                photo1 = BitmapUtil.scaleBitmap(photo1, head.getWidth(),
                        head.getHeight());
                photo2 = BitmapUtil.scaleBitmap(photo2, head.getWidth(),
                        head.getHeight());
                photo3 = BitmapUtil.scaleBitmap(photo3, head.getWidth(),
                        head.getHeight());
                canvas.drawBitmap(photo1, width / 2 - photo1.getWidth() / 2, 0, paint);
                canvas.drawBitmap(photo2, 0, photo1.getHeight(), paint);
                canvas.drawBitmap(photo3, photo1.getWidth() + 2, photo1.getHeight(), paint);
                
                photo1.recycle();
                photo2.recycle();
                photo3.recycle();
                
                // add square frame
                Bitmap frame = ((BitmapDrawable) context.getResources()
                        .getDrawable(
                                DrawableResourceIds.main_002_casual_conversation_bg))
                        .getBitmap();
                bitmap = BitmapUtil.scaleBitmap(composite, frame.getWidth(),
                        frame.getHeight());
            }
            
            if (bitmap != null)
            {
                setNeedCircle(false);
                setImageBitmap(bitmap);
            }
            
            return;
            
        }
        else
        {
            // Reached with four or five entries; only the first four are drawn.
            setBackgroundResource(DrawableResourceIds.main_002_casual_conversation_bg);
            setImageResource(DrawableResourceIds.main_002_casual_conversation);
            
            Bitmap bitmap = null;
            
            if (participantNumbers != null
                    && participantNumbers.size() > 3)
            {
                
                Bitmap head = ((BitmapDrawable) context.getResources()
                        .getDrawable(DrawableResourceIds.main_002_default_contact_head_small))
                        .getBitmap();
                
                // The canvas is a 2x2 grid of small heads plus 4 px. Example: 40x40 heads give
                // 84x84, with tiles at (0, 0), (42, 0), (0, 42) and (42, 42), leaving a 2 px gap
                // between columns and between rows.
                Bitmap composite = Bitmap.createBitmap(
                        head.getWidth() * 2 + 2 * 2,
                        head.getHeight() * 2 + 2 * 2, Bitmap.Config.ARGB_8888);
                
                Canvas canvas = new Canvas(composite);
                
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                Bitmap photo1 = loadBitmap((String) participantNumbers.get(0));
                Bitmap photo2 = loadBitmap((String) participantNumbers.get(1));
                Bitmap photo3 = loadBitmap((String) participantNumbers.get(2));
                Bitmap photo4 = loadBitmap((String) participantNumbers.get(3));
                photo1 = BitmapUtils.toRoundBitmap(photo1);
                photo2 = BitmapUtils.toRoundBitmap(photo2);
                photo3 = BitmapUtils.toRoundBitmap(photo3);
                photo4 = BitmapUtils.toRoundBitmap(photo4);
                
                photo1 = BitmapUtil.scaleBitmap(photo1, head.getWidth(),
                        head.getHeight());
                photo2 = BitmapUtil.scaleBitmap(photo2, head.getWidth(),
                        head.getHeight());
                photo3 = BitmapUtil.scaleBitmap(photo3, head.getWidth(),
                        head.getHeight());
                photo4 = BitmapUtil.scaleBitmap(photo4, head.getWidth(),
                        head.getHeight());
                
                canvas.drawBitmap(photo1, 0, 0, paint);
                canvas.drawBitmap(photo2, photo1.getWidth() + 2, 0, paint);
                canvas.drawBitmap(photo3, 0, photo1.getHeight() + 2, paint);
                canvas.drawBitmap(photo4, photo1.getWidth() + 2, photo1.getHeight() + 2, paint);
                
                photo1.recycle();
                photo2.recycle();
                photo3.recycle();
                photo4.recycle();
                
                // add square frame
                Bitmap frame = ((BitmapDrawable) context.getResources()
                        .getDrawable(
                                DrawableResourceIds.main_002_casual_conversation_bg))
                        .getBitmap();
                bitmap = BitmapUtil.scaleBitmap(composite, frame.getWidth(),
                        frame.getHeight());
            }
            if (bitmap != null)
            {
                setNeedCircle(false);
                setImageBitmap(bitmap);
            }
            
            return;
            
        }
    }
    
    /**
     * Resets the view to the default contact head in a circle; used for null input and for
     * one-to-one threads with no usable id.
     */
    private void updateLayoutSize()
    {
        setNeedCircle(true);
        setImageResource(DrawableResourceIds.main_002_default_contact_head);
    }
    
    /**
     * Shows the conversation image in a circle; used for groups with no members or with fewer than
     * two collected numbers.
     */
    private void getPlaceholderWidth()
    {
        setNeedCircle(true);
        setImageResource(DrawableResourceIds.main_002_casual_conversation);
        
    }
    
    /**
     * Returns the user's own profile photo when the formatted number equals the formatted local
     * number. Otherwise, or when that photo is null, it returns the contact avatar, with the
     * default head as its fallback resource.
     */
    private Bitmap loadBitmap(String number)
    {
        LogHelper.logDebug("XSWMessagePortraitViewSmall", "getBitmap number = " + number);
        
        if (localNumber == null)
        {
            localNumber = UportalApi.getLocalNumber();
        }
        
        Bitmap bitmap = null;
        if (null != localNumber
                && NumberUtils.formatNumber(localNumber).equals(
                        NumberUtils.formatNumber(number)))
        {
            // ContactApi.init runs before the profile read each time the local number matches.
            ContactApi.init(context);
            bitmap = MyProfile.getContactPhoto(context);
        }
        if (bitmap == null)
        {
            bitmap = ContactInfoUtil.getAvatar(
                    context,
                    number,
                    DrawableResourceIds.main_002_default_contact_head);
        }
        return bitmap;
        
    }
    
}
