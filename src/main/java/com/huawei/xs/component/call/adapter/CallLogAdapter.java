/*
 * Shows call records as list rows, one CallRecord each. getView resolves the peer's uri from the
 * record's address, checks whether the number was withheld, and finds a display name through
 * ContactInfoUtil or a contact lookup. It then sets the icon and a name label, with an optional
 * count, according to the record's status. Each row's quick-call area gets a CallLogClickListener
 * that passes the number, uri and status to the listener set with setListener. The adapter keeps
 * its own copy of the records, refreshed only by setItems.
 */
package com.huawei.xs.component.call.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.call.CallRecord;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.call.qos.CallUiUtil;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.util.TimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds CallRecord entries to call log rows.
 */
public final class CallLogAdapter extends BaseAdapter {
    /**
     * Full class name, used as the debug log tag.
     */
    private final String tag = getClass().getName();

    /**
     * Owned by the adapter: the constructor and setItems copy entries in, so later changes to the
     * caller's list are not seen until setItems is called again.
     */
    private List items = new ArrayList();

    private LayoutInflater inflater;

    private Context context;

    /**
     * Extra key under which CallLogClickListener stores the record status. It is public so
     * receivers of the click intent can read the status with the same key.
     */
    public static String callLogTypeKey = "call_log_type";

    public CallLogAdapter(Context context, List items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.items.clear();
        for (int i = 0; i < items.size(); i++) {
            this.items.add(items.get(i));
        }

        this.context = context;

    }

    /**
     * Clears and refills the owned list; a null argument throws after the clear, leaving the list
     * empty. Call notifyDataSetChanged afterwards for the view to redraw.
     */
    public void setItems(List items) {
        this.items.clear();
        for (int i = 0; i < items.size(); i++) {
            this.items.add(items.get(i));
        }
    }

    /**
     * Package-private so CallLogClickListener can read it at click time; while it is null, clicks
     * do nothing.
     */
    IntentListener listener;

    public void setListener(IntentListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CallLogViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(LayoutResources.call_xsp_002_calllog_list_item, null);
            holder = new CallLogViewHolder();
            holder.callTypeIcon = (ImageView) convertView.findViewById(ResourceIds.dial_call_type);
            holder.nameText = (TextView) convertView.findViewById(ResourceIds.dial_contact_name);
            holder.numberText = (TextView) convertView.findViewById(ResourceIds.dial_contact_number);
            holder.videoIcon = (ImageView) convertView.findViewById(ResourceIds.dial_is_video);
            holder.timeText = (TextView) convertView.findViewById(ResourceIds.dial_call_time);
            holder.quickCallSection = (RelativeLayout) convertView.findViewById(ResourceIds.dial_quick_call_section);
            convertView.setTag(holder);
        } else {
            holder = (CallLogViewHolder) convertView.getTag();
        }

        // A null record leaves the row as it was inflated or recycled, with none of its views
        // updated.
        CallRecord callLog = (CallRecord) items.get(position);
        if (null != callLog) {
            //get the phone number
            Address2 address = callLog.getAddress();
            
            String number = address.getNumber();
            String uri = address.getUri();           
            LogHelper.logDebug(tag, "--->CallLog number = " + number + " , uri = "+ uri + ", name = " + address.getName());
            
            // An empty uri, or one containing tel:, is replaced by the plain number.
            if(TextUtils.isEmpty(uri)) {
        		uri = number;
        	} 
            
            if(TextUtils.isEmpty(uri) || uri.contains("tel:")) {
            	uri = number;
            }
        	
            // Checked before the prefix below changes the uri, so a number starting with - or
            // equal to 0 is flagged as withheld.
            boolean withheld = uri != null && (uri.startsWith("-") || uri.equals("0"));
        	
            //如果为非电话号码则转为频话号码
            if(!TextUtils.isEmpty(uri) && uri.contains("tel:") == false) {
            	if(uri.contains("+86") == false) {
            		uri = "+86" + uri;
            	}
        		
            	uri = NumberUtils.toUri(uri);
            }
            
            String name = null;    
            String phoneNumber = address.getNumber(); 
            if (TextUtils.isEmpty(name)) {
            	name = ContactInfoUtil.getDisplayNameOrNumber(uri);
            }
            
            // 名称与号码相同且无姓名时，查找联系人
            if(name.equalsIgnoreCase(phoneNumber) && TextUtils.isEmpty(address.getName().trim())) {
            	ContactSummary summary = CallUiUtil.findContact(context, number);

            	if(summary != null && summary.getDisplayName() != null) {
            		name = summary.getDisplayName();
            	} else {
            		name = phoneNumber;
            	}
            }
            
            //URI 本地化
            if(name.contains("@") || name.contains("sip:")) {
            	name = ContactInfoUtil.extractUserPart(name);
            }
            
            // A uri starting with "-" or equal to "0" before the prefix is added counts as a
            // withheld number and shows the localized unknown label. SIP uris show only their user part.
            if(!withheld) {
            	holder.numberText.setText(ContactInfoUtil.isSipUri(uri) ? ContactInfoUtil.extractUserPart(uri) : uri);
            } else {
            	LogHelper.logDebug(tag,"CallLogListAdapter getView: callLog unknown Number is :" + uri);
            	holder.numberText.setText(context.getResources().getString(ComponentResourceIds.str_contact_type_unknown_name_002_001));
            }
            
            holder.timeText.setText(TimeFormatUtil.formatRelativeDate(context, callLog.getTime()));
            
            String callTypeDescStr = "";
            
            //update with call type icon
            switch (callLog.getStatus()) {
                case 1:
                    holder.callTypeIcon.setImageResource(DrawableResourceIds.dial_002_call_in);
                    callTypeDescStr = formatNameWithCount(name, callLog.getDirection()+callLog.getReason());
                    
                    break;
                case 2:
                    holder.callTypeIcon.setImageResource(DrawableResourceIds.dial_002_call_out);
                    callTypeDescStr = formatNameWithCount(name, callLog.getResult()+callLog.getCount());
                
                    break;
                case 3:
                    holder.callTypeIcon.setImageResource(DrawableResourceIds.dial_002_call_miss);
                    callTypeDescStr = formatNameWithCount(name, callLog.getMediaType()+callLog.getDuration());
                    
                    break;
                case 4:
                    holder.callTypeIcon.setImageResource(DrawableResourceIds.im_002_video_log_incoming);                  
                    callTypeDescStr = formatNameWithCount(name, callLog.getReason()+callLog.getDirection());
                    
                    break;
                case 5:
                    holder.callTypeIcon.setImageResource(DrawableResourceIds.im_002_video_log_outgoing);
                    callTypeDescStr = formatNameWithCount(name, callLog.getCount()+callLog.getResult());
                    
                    break;
                case 6:
                    holder.callTypeIcon.setImageResource(DrawableResourceIds.im_002_video_log_missed);
                    callTypeDescStr = formatNameWithCount(name, callLog.getDuration()+callLog.getMediaType());
                    
                    break;
                default:
            }
        
            holder.nameText.setText(callTypeDescStr);
            // A new listener is created on each bind, capturing this row's raw number, the
            // converted uri and the record, so a recycled view never acts on an earlier row's
            // data.
            holder.quickCallSection.setOnClickListener(new CallLogClickListener(this, number, uri, callLog));
        }
        return convertView;    
    }
    
    /**
     * Converts the name with FaceManager and appends the count in parentheses only when it exceeds
     * 1. A count of 3 gives the name followed by (3); a count of 0 or 1 gives the name alone.
     */
    private String formatNameWithCount(String name, int abnormalCount) {
    	// append the call count when it is greater than one
    	String countFormatString = "";   	
    	if(abnormalCount > 1) {
			countFormatString += "(" + abnormalCount + ")";
		}
    	
    	return FaceManager.getInstance(context).convertFaceText(name, 1) + countFormatString ;
    }
}
