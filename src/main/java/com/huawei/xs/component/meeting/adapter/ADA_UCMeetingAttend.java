/*
 * Binds meeting participants to list rows. Each row shows a resolved name, the user part of the
 * number, a portrait and a chair badge, plus controls that depend on the participant's state.
 * State 1 shows the video-select and microphone icons, state 2 shows a running call animation, and
 * any other state shows a call button and a button that explains the last invite result. Callers
 * push data in through setAttendList, setCallingIds, setMuteStates and the enable flags, and the
 * next bind reads them. Portraits are cached in mBmpMap by number or URI, and each clickable view
 * carries its row position as a tag that onClick uses to forward the participant to the registered
 * MeetingAttendeeListener or to show a toast.
 */
package com.huawei.xs.component.meeting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingParticipant;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.adapter.BaseViewAdapter;
import com.huawei.xs.component.base.adapter.ViewHolder;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;
import com.huawei.xs.component.meeting.biz.MeetingSessionState;
import com.huawei.xs.component.meeting.util.MeetingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Overrides the BaseViewAdapter hooks for layout id, holder creation and binding, and serves as
 * the one click listener for every control in every row.
 */
public class ADA_UCMeetingAttend extends BaseViewAdapter implements View.OnClickListener
{
    
    private Context mContext;
    
    /**
     * Holds the adapter's own copy of the rows: setAttendList replaces the contents, not the
     * reference, so later changes to the caller's list do not reach the adapter.
     */
    private List mAttendList;
    
    /**
     * Ids of participants being called, stored as Long values; the caller's set is kept by
     * reference, and null means nobody is being called.
     */
    private Set mCallingIds;
    
    private boolean mInMeeting = false;
    
    /**
     * Row count reported to the list; only setAttendList sets it, from the size right after the
     * copy.
     */
    private int mCount = 0;
    
    /**
     * When false, the video-select icon stays hidden on every state-1 row, whatever the media
     * type.
     */
    private boolean mVideoSelectEnabled = true;
    
    /**
     * Applied as the enabled state of the microphone icon each time a state-1 row is bound.
     */
    private boolean mMicEnabled = false;
    
    private MeetingSessionState mManager;
    
    /**
     * Maps a participant id (Long) to a Boolean; a true entry makes an unmuted state-1 row start
     * the speaker animation instead of showing the mute image.
     */
    private Map mMuteStates;
    
    /**
     * Portrait cache keyed by the self number, by a URI for numbers containing "@", or by the raw
     * number. Entries are only added here, so a cached key keeps its bitmap for later binds, even
     * a cached null for the user's own photo.
     */
    HashMap mBmpMap = new HashMap();
    
    public ADA_UCMeetingAttend(Context context)
    {
        super();
        this.mContext = context;
        mAttendList = new ArrayList();
        // Shared session singleton, used for the self check, the self number, the active flag and
        // the selected ids.
        mManager = MeetingSessionState.getInstance();
        mMuteStates = new HashMap();
    }
    
    /**
     * 设置麦克风静音是否可用
     * @param enabled
     */
    public final void setMicEnabled(boolean enabled)
    {
        mMicEnabled = enabled;
    }
    
    /**
     * 设置当前正在呼叫的人的状态数组
     * @param callIds
     */
    public final void setCallingIds(Set callIds)
    {
        this.mCallingIds = callIds;
        // Refreshes at once so call animations start or stop on the visible rows.
        notifyDataSetChanged();
    }
    
    public final void clearCallArray()
    {
        LogHelper.logDebug("ADA_UCMeetingAttend","receiver--->---cleanCallAray()");
        // Unlike setCallingIds this does not refresh the list, so rows keep their call animation
        // until the next notifyDataSetChanged.
        this.mCallingIds = null;
        mManager.clearSelectedIds();
    }
    
    /**
     * 设置用户是否在会中
     * @param b
     */
    public final void setInMeeting(boolean b)
    {
        if (mInMeeting != b)
        {
            mInMeeting = b;
            // 状态改变后刷新列表
            notifyDataSetChanged();
        }
    }
    
    public final void setMuteStates(Map map)
    {
        // Copies the entries so the caller may reuse its map; a null map makes putAll throw. No
        // refresh is triggered, so the new states show on the next bind.
        mMuteStates.clear();
        mMuteStates.putAll(map);
    }
    
    public final void setAttendList(List uc_Meeting_List)
    {
        if (null == mAttendList)
        {
            mAttendList = new ArrayList();
        }
        else
        {
            mAttendList.clear();
        }
        // Copies the elements and refreshes; a null list makes addAll throw after the old contents
        // were already cleared.
        mAttendList.addAll(uc_Meeting_List);
        mCount = mAttendList.size();
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        return mCount;
    }
    
    @Override
    public Object getItem(int index)
    {
        // Past the end it returns null instead of throwing, and bindView leaves such a row
        // unbound.
        if (index >= mAttendList.size())
        {
            return null;
        }
        return mAttendList.get(index);
    }
    
    @Override
    public long getItemId(int index)
    {
        // Every row reports id 0.
        return 0;
    }
    
    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.meeting_fragment_005_attends_item;
    }
    
    @Override
    protected final ViewHolder createViewHolder(View root)
    {
        // Each child is looked up once per inflated row, so later binds reuse these references.
        AttendHolder holder = new AttendHolder(this);
        holder.portrait = (XSWPortraitViewSmall)root.findViewById(ResourceIds.portrait);
        holder.nameView = (TextView)root.findViewById(ResourceIds.tv_name);
        holder.statusView = (TextView)root.findViewById(ResourceIds.tv_attend_num);
        holder.speakerIconFrame = (ImageView)root.findViewById(ResourceIds.img_chair);
        holder.speakerContainer = (LinearLayout)root.findViewById(ResourceIds.ly_meeting);
        holder.callContainer = (LinearLayout)root.findViewById(ResourceIds.ly_unmeeting);
        holder.muteIcon = (ImageView)root.findViewById(ResourceIds.ima_meeting_video_select);
        holder.speakerIcon = (ImageView)root.findViewById(ResourceIds.ima_meeting_mic);
        holder.callIcon = (ImageView)root.findViewById(ResourceIds.ima_meeting_call);
        holder.moreButton = (ImageButton)root.findViewById(ResourceIds.ima_meeting_uncall);
        return holder;
    }
    
    @Override
    protected final void bindView(int position, View itemView, ViewGroup parent, ViewHolder holder)
    {
        AttendHolder attendHolder = (AttendHolder)holder;
        
        // 从数据源中获取数据
        MeetingParticipant attendee = (MeetingParticipant)this.getItem(position);
        if (attendee == null)
        {
            return;
        }

        LogHelper.logDebug("attend", "position=="+position+ "  name=="+attendee.getName()+ "  num=="+attendee.getNumber()+"  role=="+attendee.getRole()
                +"  state=="+attendee.getState()+"  isMute=="+attendee.isMute()+"  isBroad=="+attendee.isBroadcast()
        		+"  mediaType=="+attendee.getMediaType()+"  serverID=="+attendee.getServerId());
        int status = attendee.getState();
        String number = attendee.getNumber();
        String name = attendee.getDisplayName();

        // 加载联系人缓存
        String displayName = MeetingHelper.lookupContactName(number);
        // Name resolution order: first the contact name found by number. If that is empty, the
        // normalized display name is used, or the text "null" when the name is null. If the result
        // equals the number, the raw display name is used. Finally a ContactCache hit replaces all
        // of these with its URI. For example, when the lookup is empty and normalizing returns the
        // number itself, the row shows getDisplayName() unchanged.
        if (TextUtils.isEmpty(displayName))
        {
            // 格式化账号
            displayName = MeetingHelper.normalizeAccount(name == null ? "null" : name);
        }
        if (number != null && number.equals(displayName))
        {
            // 用名称作为显示的名字
            displayName = attendee.getDisplayName();
        }
        com.huawei.rcs.eab.ContactSummary localContact = ContactCache.getInstance().findContact(number);
        if (null != localContact)
        {
            displayName = localContact.getUri();
        }
        attendHolder.nameView.setText(displayName);
        // 显示电话号码
        String display;
        // Replacing a null number with the text "null" keeps the later contains calls and
        // cache-key uses from throwing.
        if(number == null){
            number = "null";
        }
        // Only the user part is shown, with any remaining "tel:" prefix stripped.
        display = ContactInfoUtil.extractUserPart(number);
        if (display.contains("tel:"))
        {
            display = display.replace("tel:", "");
        }
        attendHolder.statusView.setText(display);
        
        // Only row 0 can get the self styling; the same participant at any other position is drawn
        // like everyone else.
        if ((position == 0) && (mManager.isMySelf(attendee)))
        {
            // 自己的名字字体颜色变蓝色
            attendHolder.nameView.setTextColor(0xFF0080FF);
            
            // 头像
            Bitmap bitmap;
            String key = mManager.getSelfNumber();
            if (mBmpMap.containsKey(key))
            {
                bitmap = (Bitmap)mBmpMap.get(key);
            }
            else
            {
                // getMyInfo is called before MyProfile's photo is read. The result, even null, is
                // cached under the self number so later binds skip both calls.
                ContactApi.getMyInfo();
                bitmap = MyProfile.getContactPhoto(mContext);
                mBmpMap.put(key, bitmap);
            }
            if (bitmap != null)
            {
                attendHolder.portrait.setImageBitmap(bitmap);
            }
            else
            {
                attendHolder.portrait.setImageResource(DrawableResourceIds.main_002_default_contact_head);
            }
        }
        else
        {
            // Resets the color on every other row so a recycled view from the user's row does not
            // keep blue text.
            attendHolder.nameView.setTextColor(0xFF000000);
            // 头像
            XSWPortraitViewSmall portrait = attendHolder.portrait;
            Bitmap bitmap;
            // Numbers containing "@" are turned into a URI key and loaded with getAvatar, which is
            // given the default head resource, so the bitmap is set without a null check.
            if (number.contains("@"))
            {
                String account = NumberUtils.toUri(number);
                account = account == null ? "" : account;
                if (mBmpMap.containsKey(account))
                {
                    bitmap = (Bitmap)mBmpMap.get(account);
                }
                else
                {
                    bitmap = ContactInfoUtil.getAvatar(mContext, account,
                            DrawableResourceIds.main_002_default_contact_head);
                    mBmpMap.put(account, bitmap);
                }
                portrait.setImageBitmap(bitmap);
            }
            else
            {
                if (mBmpMap.containsKey(number))
                {
                    bitmap = (Bitmap)mBmpMap.get(number);
                }
                else
                {
                    // Plain numbers are matched to a contact by name and number. Only a found
                    // contact's photo is cached, so an unmatched number is searched again on each
                    // bind.
                    ContactSummary contact = MeetingHelper.findMatchingContact(mContext, name, number);
                    if (contact != null)
                    {
                        bitmap = contact.getPhoto();
                        mBmpMap.put(number, bitmap);
                    }
                    else
                    {
                        bitmap = null;
                    }
                }
                if (bitmap != null)
                {
                    portrait.setImageBitmap(bitmap);
                }
                else
                {
                    portrait.setImageResource(DrawableResourceIds.main_002_default_contact_head);
                }
            }
        }
        // Enabled on every bind; the icon here acts only as a display and a click target.
        attendHolder.muteIcon.setEnabled(true);
        // 增加主席图标的事件监听
        String curChairman = PrefsHelper.getString("newChairman", "no");
        String currentGuest = PrefsHelper.getString("changeGuest", "no");
        if(!currentGuest.equalsIgnoreCase(attendee.getNumber())){
        	if (curChairman.equalsIgnoreCase(attendee.getNumber()))
        	{
            	attendHolder.speakerIconFrame.setVisibility(View.VISIBLE);

            	attendHolder.speakerIconFrame.setOnClickListener(this);
            	attendHolder.speakerIconFrame.setTag(Integer.valueOf(position));
            }
            else
            {
            	attendHolder.speakerIconFrame.setVisibility(View.GONE);

            }
        }else{
        	attendHolder.speakerIconFrame.setVisibility(View.GONE);
        }
       
        // The portrait gets its click listener and position tag on every row, whatever the state.
        attendHolder.portrait.setOnClickListener(this);
        attendHolder.portrait.setTag(Integer.valueOf(position));
        
        // State 1 shows the speaker container, state 2 shows the call container with a running
        // animation, and any other value shows the call container with active call controls.
        switch (status){
        case 1:                 //如果当前身份是收看对象
        {
            
            attendHolder.speakerContainer.setVisibility(View.VISIBLE);
            attendHolder.callContainer.setVisibility(View.GONE);
            
            // 视频类媒体才显示选看按钮
            if (mVideoSelectEnabled)
            {
                boolean showVideoSelect = false;
                // Media types 1, 2, 3, 6, 7 and 8 show the video-select icon and any other type
                // hides it; for example, a type-4 participant in state 1 gets no video-select
                // icon.
                switch (attendee.getMediaType())
                {
                	case 1:
                	case 2:
                    case 3:
                    case 6:
                    case 7:
                    case 8:
                		showVideoSelect = true;
                 		break;
                 	default:
                 		showVideoSelect = false;
                 		break;
                }
                
                if (showVideoSelect)
                {
                    attendHolder.muteIcon.setVisibility(View.VISIBLE);
                    // 控制摄像头按钮根据状态进行改变
                    if (attendee.isBroadcast())
                    {
                        attendHolder.muteIcon.setSelected(true);
                    }
                    else
                    {
                        attendHolder.muteIcon.setSelected(false);
                    }
                    attendHolder.muteIcon.setOnClickListener(this);
                    attendHolder.muteIcon.setTag(Integer.valueOf(position));
                }
                else
                {
                    attendHolder.muteIcon.setVisibility(View.GONE);
                }
            }
            else
            {
                attendHolder.muteIcon.setVisibility(View.GONE);
            }
            
            // 与会人被禁音
            if (attendee.isMute())
            {
                attendHolder.speakerIcon.setImageResource(DrawableResourceIds.meeting_selector_005_ban_tone);
            }
            else
            {
                boolean mute = false;
                long id = attendee.getParticipantId();
                if (null != mMuteStates && mMuteStates.size() != 0)
                {
                    if (mMuteStates.containsKey(id))
                    {
                        mute = (Boolean)mMuteStates.get(id);
                    }
                }
                if (mute)
                {
                    attendHolder.startSpeakerAnimation();
                }
                else
                {
                    attendHolder.speakerIcon.setImageResource(DrawableResourceIds.meeting_selector_006_mute);
                }
            }
            // The listener is attached even when the icon is disabled; onClick separately refuses
            // mic clicks while the session is inactive.
            attendHolder.speakerIcon.setEnabled(mMicEnabled);
            attendHolder.speakerIcon.setOnClickListener(this);
            attendHolder.speakerIcon.setTag(Integer.valueOf(position));
            break;
        }
        // In state 2 the call icon is disabled and the more button is INVISIBLE, which keeps its
        // space in the layout, unlike GONE.
        case 2:
        {
            attendHolder.speakerContainer.setVisibility(View.GONE);
            attendHolder.callContainer.setVisibility(View.VISIBLE);
            // 呼叫动画
            attendHolder.startCallAnimation();
            attendHolder.moreButton.setVisibility(View.INVISIBLE);
            attendHolder.callIcon.setEnabled(false);
            break;
        }
        default: // 其他状态显示呼叫按钮
        {
            attendHolder.speakerContainer.setVisibility(View.GONE);
            attendHolder.callContainer.setVisibility(View.VISIBLE);
            attendHolder.callIcon.setOnClickListener(this);
            attendHolder.callIcon.setTag(Integer.valueOf(position));

            attendHolder.moreButton.setOnClickListener(this);
            attendHolder.moreButton.setTag(Integer.valueOf(position));

            // 呼叫动画
            if (isCalling(attendee.getParticipantId()))
            {
                attendHolder.startCallAnimation();
                attendHolder.moreButton.setVisibility(View.INVISIBLE);
                attendHolder.callIcon.setEnabled(false);
            }
            else
            {
                attendHolder.moreButton.setVisibility(View.VISIBLE);
                attendHolder.callIcon.setImageResource(DrawableResourceIds.meeting_selector_010_call);
                attendHolder.callIcon.setEnabled(true);
                // 在会中才能呼叫人
                if (mManager.isActive())
                {
                    attendHolder.callIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    attendHolder.callIcon.setVisibility(View.GONE);
                }
            }
            break;
        }
    }
    }
    
    /**
     * 查询当前与会人是否在正在呼叫队列里面
     * @param id 参与人标识
     * @return 是否在正在呼叫队列 true 不可呼叫
     */
    public final boolean isCalling(long id)
    {
        // Scans the calling set linearly and casts every element to Long, so the set must hold
        // only Long values; a null set means nobody is being called.
        boolean isCalling = false;
        if (mCallingIds == null)
        {
            return isCalling;
        }
        Iterator local = mCallingIds.iterator();
        while (local.hasNext())
        {
            long tempId = ((Long)local.next()).longValue();
            if (tempId == id)
            {
                isCalling = true;
                return isCalling;
            }
        }
        return isCalling;
    }
    
    @Override
    protected final Context getContext()
    {
        return mContext;
    }
    
    public final void setVideoSelectEnabled(boolean enable)
    {
        // No refresh happens here, so the change shows on the next bind.
        mVideoSelectEnabled = enable;
    }
    
    private MeetingAttendeeListener mMeetingAttentionListener;
    
    public final void setListener(MeetingAttendeeListener listener)
    {
        // Must be set before any video-select, mic, call or portrait click, because onClick calls
        // the listener without a null check.
        mMeetingAttentionListener = listener;
    }
    
    @Override
    public void onClick(View v)
    {
        // Every view wired in bindView carries an Integer position tag, and this cast relies on
        // it.
        int position = ((Integer)v.getTag()).intValue();
        // Only the mic and call actions need an active session; video select, invite result,
        // portrait and chair clicks work either way.
        boolean valid = mManager.isActive();
        
        MeetingParticipant data = null;
        int id = v.getId();
        if (id == ResourceIds.ima_meeting_video_select) //点击视频选择按钮
        {

            if (position < 0)
            {
                return;
            }
            data = (MeetingParticipant)this.getItem(position);
            // A video-select click is forwarded as onAttendeeJoin.
            mMeetingAttentionListener.onAttendeeJoin(data);
        }
        else if (id == ResourceIds.ima_meeting_mic)// 点击麦克风按钮
        {
            if (position < 0 || (!valid))
            {
                return;
            }
            data = (MeetingParticipant)this.getItem(position);
            // The mic click goes to onAttendeeLeave and the call click to onAttendeeUpdate; what
            // each does is left to the listener.
            mMeetingAttentionListener.onAttendeeLeave(data);
        }
        else if (id == ResourceIds.ima_meeting_call)// 点击呼叫按钮
        {
            if (position < 0 || (!valid))
            {
                return;
            }
            data = (MeetingParticipant)this.getItem(position);
            mMeetingAttentionListener.onAttendeeUpdate(data);
        }
        else if (id == ResourceIds.ima_meeting_uncall)// 点击未接通按钮，提示邀请结果
        {
            if (position < 0)
            {
                return;
            }
            data = (MeetingParticipant)this.getItem(position);
                
            int errorCode = data.getInviteCode();
            LogHelper.logDebug("ADA_UCMeetingAttend", "meeting--->invite code=" + errorCode);
            // Invite code 12 on a participant in state 0 is shown as code 0. For example, code 12
            // with state 0 gives the plain call-failed text, while 12 in any other state gives the
            // already-attended text.
            if (errorCode == 12)
            {
                if (data.getState() == 0)
                {
                    errorCode = 0;
                }
            }
            String text = null;
            // Codes 0 to 12 each map to one message string; any other code, negative ones
            // included, gets the unknown-reason text.
            switch (errorCode)
            {
                case 0:
                    text = getContext().getString(ComponentResourceIds.str_metting_call_failed);
                    break;
                case 1:
                    text = getContext().getString(ComponentResourceIds.str_metting_no_permission);
                    break;
                case 2:
                    text = getContext().getString(ComponentResourceIds.str_metting_number_not_exist);
                    break;
                case 3:
                    text = getContext().getString(ComponentResourceIds.str_metting_chairman_not_exist);
                    break;
                case 4:
                    text = getContext().getString(ComponentResourceIds.str_metting_call_no_answer);
                    break;
                case 5:
                    text = getContext().getString(ComponentResourceIds.str_metting_insufficient_resource);
                    break;
                case 6:
                    text = getContext().getString(ComponentResourceIds.str_metting_other_is_not_online);
                    break;
                case 7:
                    text = getContext().getString(ComponentResourceIds.str_metting_other_is_busy);
                    break;
                case 8:
                    text = getContext().getString(ComponentResourceIds.str_metting_party_refused_invitation);
                    break;
                case 9:
                    text = getContext().getString(ComponentResourceIds.str_metting_unsupport_decode_method);
                    break;
                case 10:
                    text = getContext().getString(ComponentResourceIds.str_metting_no_decode_method);
                    break;
                case 11:
                    text = getContext().getString(ComponentResourceIds.str_metting_calling);
                    break;
                case 12:
                    text = getContext().getString(ComponentResourceIds.str_metting_already_attended_metting);
                    break;
                default:
                    text = getContext().getString(ComponentResourceIds.str_metting_call_failed_for_reasons_unknown);
                
                    break;
            }
            Toast.makeText(this.getContext(), text, Toast.LENGTH_SHORT).show();
        }
        // 点击头像
        else if (id == ResourceIds.portrait)
        {
            if (position >= 0)
            {
            	LogHelper.logDebug("debug", "part--->portrait=="+position);
                data = (MeetingParticipant)this.getItem(position);
                // A portrait click hands the participant to onAttendeeStateChange.
                mMeetingAttentionListener.onAttendeeStateChange(data);
            }
        }
        // 点击主席图标，提示当前主席
        else if (id == ResourceIds.img_chair)
        {
        	LogHelper.logDebug("debug", "part--->portrait=="+position);
            // The chair click has no position guard; its toast joins the current-chairman label
            // and the participant's display name.
            data = (MeetingParticipant)this.getItem(position);
            Toast.makeText(this.getContext(), this.getContext().getString(ComponentResourceIds.str_meeting_current_chairman) + data.getDisplayName(), Toast.LENGTH_SHORT).show();
        }
    }
    
}
