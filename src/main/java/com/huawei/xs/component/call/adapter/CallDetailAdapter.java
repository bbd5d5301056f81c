/*
 * Lists the individual history entries of a call log detail page, one row per CallHistoryEntry.
 * getView fills each row with a type icon and label chosen from the entry's call type, a duration,
 * and the date and time. It then compares formatDay of neighbouring entries to decide whether the
 * row shows a date header and a top divider. Entries are expected in day order: a header appears
 * only where the day differs from the row above, and a divider only where the next row falls on
 * the same day.
 */
package com.huawei.xs.component.call.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.call.CallHistoryEntry;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

import java.text.SimpleDateFormat;
import java.util.List;

public final class CallDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;               
	/**
	 * Held by reference, not copied; null makes getCount return 0. Every element must be a
	 * CallHistoryEntry.
	 */
	private List records;
	
	private Context context;

	public CallDetailAdapter(Context context, List records) {
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.records = records;
		
		this.context = context;
	}
	
	/**
	 * Swaps the list only; callers must call notifyDataSetChanged for the view to redraw.
	 */
	public void setRecords(List records) {
		this.records = records;
	}
	
	@Override
	public int getCount() {
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		CallDetailViewHolder holder = null;
		if (contentView == null) {
			contentView = LayoutInflater.from(context).inflate(LayoutResources.call_xsp_003_calllog_detail_item, null);
			holder = new CallDetailViewHolder();
			holder.callTypeIcon = (ImageView) contentView.findViewById(ResourceIds.call);
			holder.durationText = (TextView) contentView.findViewById(ResourceIds.longtime);
			
			holder.dateYmdText = (TextView) contentView.findViewById(ResourceIds.call_ymd);
			holder.dateText = (TextView) contentView.findViewById(ResourceIds.call_date); 
			
			holder.typeText = (TextView) contentView.findViewById(ResourceIds.call_type_text);
			
			holder.dividerTop = (ImageView) contentView.findViewById(ResourceIds.call_divider);
			holder.dividerBottom = (ImageView) contentView.findViewById(ResourceIds.call_last_divider); 
			holder.dateLayout = (RelativeLayout) contentView.findViewById(ResourceIds.call_date_layout);
			contentView.setTag(holder);
		} else {
			holder = (CallDetailViewHolder) contentView.getTag();
		}
		// Call types 1 to 3 use the call icons and 4 to 6 the video icons; any other type leaves
		// the recycled view's icon as it was.
		switch (((CallHistoryEntry) records.get(position)).getCallType()) {
		case 1:
			holder.callTypeIcon.setImageResource(DrawableResourceIds.dial_002_call_in);
			break;
		case 2:
			holder.callTypeIcon.setImageResource(DrawableResourceIds.dial_002_call_out);
			break;
		case 3:
			holder.callTypeIcon.setImageResource(DrawableResourceIds.dial_002_call_miss);
			break;
		case 4:
			holder.callTypeIcon.setImageResource(DrawableResourceIds.im_002_video_log_incoming);
			break;
		case 5:
			holder.callTypeIcon.setImageResource(DrawableResourceIds.im_002_video_log_outgoing);
			break;
		case 6:
			holder.callTypeIcon.setImageResource(DrawableResourceIds.im_002_video_log_missed);
			break;
		default: break;
		}
		
		CallHistoryEntry record = (CallHistoryEntry)records.get(position);
        if(record == null) {
            holder.typeText.setText(ComponentResourceIds.str_call_page_title_call_records_001_003);
        } else {
            // Types 1 and 4 share the incoming label, 2 and 5 the outgoing one, and 3 and 6 the
            // missed one.
            switch (record.getCallType()) {
            case 2:
            case 5: {
                holder.typeText.setText(ComponentResourceIds.str_call_log_type_out_005_002);
                break;
            }
            case 1:
            case 4: {
                holder.typeText.setText(ComponentResourceIds.str_call_log_type_in_005_003);
                break;
            }
            case 3:
            case 6: {
                holder.typeText.setText(ComponentResourceIds.str_call_log_type_miss_005_001);
                break;
            }
            default:
                break;
            }
        }
        
        // show the detail time
        holder.dividerBottom.setVisibility(View.GONE);
        // The formatted text must contain a space. Everything before the first space becomes
        // dateStr, which is compared with formatDay results, and the rest becomes timeStr.
        String time = ((CallHistoryEntry) records.get(position)).formatTime(
				"yyyy-MM-dd", "HH:mm");
        
        String dateStr = time.substring(0, time.indexOf(" "));
        String timeStr = time.substring(time.indexOf(" ") + 1);
        
        // getNumber must hold the duration in whole seconds as decimal digits, or Integer.valueOf
        // throws NumberFormatException. Each part is zero-padded to two digits: 3725 seconds gives
        // 01:02:05, and 100 hours or more gives three hour digits.
        int durationSeconds = Integer.valueOf(((CallHistoryEntry) records.get(position))
                .getNumber()).intValue();
        holder.durationText.setText((new StringBuilder(String.valueOf(durationSeconds/3600<10 ? "0"+durationSeconds/3600 : ""+durationSeconds/3600))).append(":")
        		.append(String.valueOf(durationSeconds%3600/60<10 ? "0"+durationSeconds%3600/60 : ""+durationSeconds%3600/60)).append(":")
        		.append(String.valueOf(durationSeconds%3600%60<10 ? "0"+durationSeconds%3600%60 : ""+durationSeconds%3600%60)).toString().trim());
        
		holder.dateText.setText(dateStr);
		holder.dateYmdText.setText(timeStr);
        
        // The first row always shows the date header. For entries on days A, A and B, rows 0 and 2
        // get a header and row 1 does not. Only row 0 shows the top divider, because the row after
        // row 1 is on a different day and row 2 is the last row.
        if (position == 0) {           
			holder.dateLayout.setVisibility(View.VISIBLE);
			if (1 < records.size()){
				updateDivider(dateStr, holder, 1);
			}
        } else {
        	String previousRecord = formatDay(((CallHistoryEntry) records
					.get(position - 1)).getTimeMillis());
			if (previousRecord != null) {
				if (dateStr.equals(previousRecord)) {
					holder.dateLayout.setVisibility(View.GONE);
				} else {
					holder.dateLayout.setVisibility(View.VISIBLE);
				}
			}

			if ((position + 1) < records.size()) {
				updateDivider(dateStr, holder, position + 1);
			}
        }
        // The last row swaps the top divider for the bottom one.
        if (position == getCount() - 1) {
			holder.dividerTop.setVisibility(View.GONE);
			holder.dividerBottom.setVisibility(View.VISIBLE);
		}
		return contentView;
	}

	/**
	 * Shows the top divider only when the entry at lookAheadPosition, the row below, is on the
	 * same day as currentRecord.
	 */
	private void updateDivider(String currentRecord, CallDetailViewHolder holder,
			int lookAheadPosition) {
		String previousRecord = formatDay(((CallHistoryEntry) records
				.get(lookAheadPosition)).getTimeMillis());
		if (previousRecord != null) {
			if (currentRecord.equals(previousRecord)) {
				holder.dividerTop.setVisibility(View.VISIBLE);
			} else {
				holder.dividerTop.setVisibility(View.GONE);
			}
		}
	}

	@SuppressLint("SimpleDateFormat")
	private static String formatDay(String timeMillis) {
		java.text.DateFormat format;
		String strYearMonthDay;
		long date = Long.parseLong(timeMillis);
		format = new SimpleDateFormat("yyyy-MM-dd");
		strYearMonthDay = format.format(date).toString();
		return strYearMonthDay;
	}
}
