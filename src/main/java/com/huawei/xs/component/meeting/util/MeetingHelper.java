/*
 * Turns meeting list items into one group per calendar day, formats start and end time ranges, and
 * converts between meeting attendees and contact objects. groupByDate walks the list once and
 * compares each item's formatted date with the previous one; it emits a MeetingDetail whenever the
 * date changes or the list ends, and toUCMeeting and formatTimeRange build each entry. The date
 * format, the today and tomorrow labels and the mySelf name are shared static state. loadDayLabels
 * must have run, through groupByDate or getMeetingDateAndTime, before a range that ends past
 * midnight is formatted, and initMySelf or refreshMySelf must have run before resolveContactLabel
 * can return the user's own name.
 */
package com.huawei.xs.component.meeting.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactInfo2;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Attendee;
import com.huawei.rcs.meeting.MeetingListItem;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.itf.contact.ContactServiceDelegate;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.meeting.api.MeetingDetail;
import com.huawei.xs.component.meeting.api.UCMeeting;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class MeetingHelper {
    private static final String TAG = MeetingHelper.class.getSimpleName();
    /**
     * The pattern gives 24-hour time with a space after the colon, for example 09: 05. Both range
     * formatters share it, and each is synchronized on the class, since SimpleDateFormat is not
     * thread-safe.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH: mm", Locale.US);
    
    /**
     * Replaced on every groupByDate call according to the app language, and read only inside that
     * call.
     */
    private static SimpleDateFormat dateFormat;
    
    /**
     * Filled from string resources by loadDayLabels; it is the label shown in front of an end time
     * that falls on the next day.
     */
    private static String tomorrow;
    
    private static String today;
    
    /**
     * Set only through initMySelf, which turns null or empty into "".
     */
    private static String mySelf;
    
    
    /**
     * Groups the meetings, which are expected in start time order, into one entry per day.
     */
    public synchronized static  ArrayList groupByDate(final Context context, final List list) {
    	 // A null context or list returns null, while an empty list returns an empty result.
    	 if (context == null || list == null)
             return null;

         // Loaded before any entry is built, because toUCMeeting formats time ranges that may use
         // the tomorrow label.
         loadDayLabels(context);
         
    	// The stored app language wins, and the device locale's language is used only when none is
    	// stored. Only zh gets year-first dates; every other language gets day-first dates.
    	String language = PrefsHelper.getString(
				"DEFAULT_APP_LANGUAGE",
				context.getResources().getConfiguration().locale.getLanguage());
    	
		if ("zh".equals(language)) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		} else {
			dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		}
         
         
         
        // Today's date is formatted with the same pattern as each meeting, so a plain string
        // comparison in getDayLabel finds today's group.
        String todayDate = dateFormat.format(Calendar.getInstance().getTime());
        ArrayList<UCMeeting> ucMeetings = new ArrayList<UCMeeting>();
        ArrayList result = new ArrayList();
        
        Calendar calendar = Calendar.getInstance();
        long start = 0;

        // Stays null until the first non-null item, so the first item always goes to the else
        // branch and starts the first group.
        String lastDate = null;
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
        	MeetingListItem resultInfo = (MeetingListItem) iterator.next();
            if (resultInfo == null) {
                // A null item is skipped; if it is the last element, the group still being built
                // is emitted here so it is not lost.
                if (!iterator.hasNext() && lastDate != null) {
                    result.add(new MeetingDetail(lastDate, getDatePart(lastDate, language),
                            getDayLabel(lastDate, todayDate, language), ucMeetings));
                }
                continue;
            }

         
            // Start times are epoch milliseconds held as text; a non-numeric value throws
            // NumberFormatException out of this method.
            start = Long.parseLong(resultInfo.getStartTime());
            calendar.setTimeInMillis(start);
            String currentDate = dateFormat.format(calendar.getTime());
            
            // A new date closes the previous group. For example, with items on day A, day A and
            // day B, the third item emits A with two meetings, starts a new list holding itself
            // and, being last, emits B as well.
            if (lastDate != null && !lastDate.equals(currentDate)) {
            	MeetingDetail meetingDetail = new MeetingDetail(lastDate,
    					getDatePart(lastDate, language),
    					getDayLabel(lastDate, todayDate, language), ucMeetings);
                result.add(meetingDetail);
                
                // A fresh list is needed because the emitted MeetingDetail keeps the previous one.
                ucMeetings = new ArrayList<UCMeeting>();
                ucMeetings.add(toUCMeeting(resultInfo, calendar));
                
                if (!iterator.hasNext()) {
                	meetingDetail = new MeetingDetail(currentDate,
        					getDatePart(currentDate, language),
        					getDayLabel(currentDate, todayDate, language), ucMeetings);
                    result.add(meetingDetail);
                    break;
                }
            }	else {
            	 ucMeetings.add(toUCMeeting(resultInfo, calendar));
                 
                 // Each branch emits its own final group as soon as the iterator is exhausted, so
                 // nothing is left unflushed after the loop.
                 if (!iterator.hasNext() ) {
                	 MeetingDetail meetingDetail = new MeetingDetail(currentDate,
         					getDatePart(currentDate, language),
         					getDayLabel(currentDate, todayDate, language), ucMeetings);
                     result.add(meetingDetail);
                     break;
                 }

            }
            lastDate = currentDate;

        }
        return result;
    }
    
    
    /**
     * The calendar must already hold the meeting's start time. Status 2 becomes the boolean flag,
     * and the duration, given in minutes, is turned into milliseconds for the time range: 45
     * becomes 2,700,000.
     */
    private static UCMeeting toUCMeeting(final MeetingListItem resultInfo, final Calendar cal) {
            
            if (cal == null)
                return null;
            LogHelper.logDebug(TAG,"list--->resultInfo2UCMeeting size:"+resultInfo.getSize());
            String timerange = formatTimeRange(cal, resultInfo.getDuration() * 60L * 1000L);
           UCMeeting   sipMeeting = new UCMeeting(resultInfo.getStartTime(), 2 == resultInfo.getStatus(), resultInfo.getConfId(),
           		resultInfo.getSubject(),timerange, resultInfo
                       .getChairman(),resultInfo.getAccessNumber(),
                       resultInfo.getPassword(), resultInfo.getMediaType(),
                       resultInfo.getSize());
            return sipMeeting;
        }
    
    private static void loadDayLabels(Context context) {
        today = context.getResources().getString(ComponentResourceIds.str_base_show_today);
        tomorrow = context.getResources().getString(ComponentResourceIds.str_base_show_tomorrow2);
    }
    
    private static String formatTwoDigits(long value) {
        return value < 10 ?  ("0" + value) : String.valueOf(value);
    }
    
    
    /**
     * The date string must be in the format chosen in groupByDate. For zh, yyyy-MM-dd keeps
     * characters 0 to 6, giving yyyy-MM; for every other language, dd/MM/yyyy keeps characters 3
     * to 9, giving MM/yyyy.
     */
    private static  String getDatePart(String dateday,String lang)
    {
	    String datepart;
		if ("zh".equals(lang)) {
			datepart = dateday.substring(0, 7);
		} else if ("en".equals(lang)) {
			datepart = dateday.substring(3,10);
		}else {
			datepart = dateday.substring(3,10);
		}
		return datepart;
    }
  
    
    /**
     * Today's date gets the today label, and any other date gets its two-digit day of month: the
     * last two characters for zh, the first two otherwise.
     */
    private static String getDayLabel(String date,String todayDate, String lang) {
        String dayLabel = null;
        
		if (todayDate.equals(date))
		{
			dayLabel = today;
		}
		else if ("zh".equals(lang)) {
				
			dayLabel = date.substring(8, date.length());
			} else if ("en".equals(lang)) {
				dayLabel = date.substring(0,2);
			}else {
			 	dayLabel = date.substring(0,2);
            }
        
        return dayLabel;
    }
    
    /**
     * The month is 1-based and converted to Calendar's 0-based month, so 1 means January. The
     * result is in the device's default time zone.
     */
    public static long toTimeMillis(int year, int month, int day, int hour, int minute,
        int second, int milliSeconds) {
        Calendar calendar = Calendar.getInstance();

        calendar.set(year, month - 1, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, milliSeconds);
        return calendar.getTimeInMillis();
    }
    
    /**
     * Takes milliseconds and prints hours and minutes with no cap on hours. For example, 5,400,000
     * is 90 minutes and gives 01: 30, and 1500 minutes gives 25: 00.
     */
    public static String formatDuration(long duration) {
        String result;
        
        if (duration <= 0) {
            result = "--: --";
            return result;
        }

        long baseValue = duration / 1000 / 60;
        result = formatTwoDigits(baseValue / 60) + ": "
                + formatTwoDigits(baseValue % 60);
        
        return result;
    }
    
    /**
     * Loads the day labels only when tomorrow is still empty. A null or non-numeric time makes
     * Long.valueOf throw NumberFormatException, which is logged and returns "".
     */
    synchronized public static String getMeetingDateAndTime(final Context context,String time,long duration)
    {
    	Calendar calendar = null;
    	if (TextUtils.isEmpty(tomorrow))
        {
          loadDayLabels(context);
        }
    	long starttime ;
    	try {
			starttime = Long.valueOf(time);
		} catch (NumberFormatException e) {
			LogHelper.logError(TAG, "excetion: getMeetingDateAndTime--"+ e.getMessage());
			return "";
		}
    	
    	calendar = Calendar.getInstance();
        calendar.setTimeInMillis(starttime);
        return formatDateTimeRange(calendar, duration);
    	
    }
    
    private synchronized static String formatTimeRange(final Calendar calendar,
        long duration) {
        StringBuilder sb = new StringBuilder();

        sb.append(timeFormat.format(calendar.getTime()) + "\u2013");
        // Minutes since midnight of the start time; the duration in milliseconds is added as whole
        // minutes.
        long events_start = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        long events_end = events_start + duration / 1000 / 60;
        // 1440 minutes in a day: an end past midnight is shown as tomorrow's time
        if(1440 -events_end > 0)
          sb.append(formatTwoDigits(events_end / 60) + ": "
                  + formatTwoDigits(events_end % 60));
        else
        {
        	// Hours wrap by subtracting 24. For example, a start at 23:00 (1380) plus 90 minutes
        	// gives 1470, printed as 23: 00–(tomorrow)00: 30, and an end of exactly 1440 prints as
        	// (tomorrow)00: 00.
        	sb.append("(" + tomorrow + ")" + formatTwoDigits(events_end / 60 - 24) + ": "
                    + formatTwoDigits(events_end % 60));
        }
        return sb.toString();
    }
    
    
    /**
     * Same range logic as formatTimeRange, prefixed with the start date. The date is always
     * yyyy-MM-dd, whatever the app language, and is followed by two spaces.
     */
    private synchronized static String formatDateTimeRange(Calendar calendar,
            long duration) {
	    	String dateStr = new SimpleDateFormat("yyyy-MM-dd",
					Locale.US).format(calendar.getTime());
	        StringBuilder sb = new StringBuilder();
	        sb.append(dateStr+ "  ");
	        sb.append(timeFormat.format(calendar.getTime()) + "\u2013");
	        long events_start = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
	        long events_end = events_start + duration / 1000 / 60;
	        if(1440 -events_end > 0)
	          sb.append(formatTwoDigits(events_end / 60) + ": "
	                  + formatTwoDigits(events_end % 60));
	        else
	        {
	        	sb.append("(" + tomorrow + ")" + formatTwoDigits(events_end / 60 - 24) + ": " + formatTwoDigits(events_end % 60));
	        }
	        return sb.toString();
	    }
    
    /**
     * Null or empty input returns null. Otherwise the list mixes UcContact and ContactNumber
     * objects, which toContactEntries and fillContactEmails tell apart with instanceof.
     */
    public static List toContactInfos(final List attendees) {
        List contacts = null;

        if (null == attendees || attendees.isEmpty())
            return contacts;

        contacts = new ArrayList();
        for (Iterator iterator = attendees.iterator(); iterator.hasNext();) {
            Attendee attendee = (Attendee) iterator.next();
            // An account that is neither empty nor a single space makes an account-based contact.
            // Any other attendee is matched by number against local contacts, and an unknown
            // number gets a bare ContactNumber.
            if (!" ".equals(attendee.getAccount()) && !TextUtils.isEmpty(attendee.getAccount())) {
                UcContact contact = new UcContact();
                contact.account = attendee.getAccount();
                contact.uri = NumberUtils.toUri(attendee.getAccount());
                contact.selectedPeerNum = attendee.getNumber();
                contact.name = attendee.getName();
                contacts.add(contact);
            } else {
                ContactNumber contact = ContactApi.getContactByNumber(attendee.getNumber());
                if (contact == null)
                    contacts.add(new ContactNumber(attendee.getNumber()));
                else {
                    contacts.add(contact);
                }

            }
        }
      
        return contacts;
    }
    
    /**
     * The reverse of toContactInfos: each UcContact or ContactNumber becomes an Attendee. Null or
     * empty input returns null.
     */
    public static List toContactEntries(final List contacts) {
                List ret = null;
                Attendee attendee = null;
                String email;
                if (contacts == null || contacts.isEmpty())
                    return ret;
        
                ret = new ArrayList();
                for (Iterator it = contacts.iterator(); it.hasNext(); ) {
                    Object obj = it.next();
                    if (obj instanceof UcContact) {
                        UcContact contact = (UcContact)obj;
                        String number;
                        String uri ;
                        // The selected peer number is preferred over the account. An @ address is
                        // replaced by the account's URI form unless contactType is 1.
                        if (TextUtils.isEmpty(contact.selectedPeerNum)) {
                            number = contact.account;
                        } else {
                            number = contact.selectedPeerNum;
                        }
        
                        if (!TextUtils.isEmpty(number)
                                && number.contains("@")
                                && contact.contactType != 1) {
                            number = NumberUtils.toUri(contact.account);
                        }
        
                        uri = contact.uri;
        
        				// The cached phone entry for the contact's URI supplies the name from its
        				// attribute 7. The contact's own name is used only when that is empty.
        				ContactNumber contactNumber = ContactCache.getInstance()
        						.getPhone(uri);
        				String dneyName = null;
        				if (null != contactNumber && null != contactNumber.getAttributes())
        				{
        					dneyName =contactNumber.getAttributes().getValue(7);
        				}
        					
        			
                        
                        if (TextUtils.isEmpty(dneyName)) {
                            dneyName = contact.name;
                            if (!TextUtils.isEmpty(dneyName)) {
                                if (Pattern.matches("(.*)@(.*).cn", dneyName)) {
                                    int index = dneyName.lastIndexOf("@");
                                    dneyName = dneyName.substring(0, index);
                                }
        
                                if (dneyName.contains("sip:")) {
                                    dneyName = dneyName.replace("sip:", "");
                                }
                            }
        
                        }
        
                        attendee = new Attendee(dneyName, number, null, null, null, contact.email,
        						contact.account, 0);
                    } else if (obj instanceof ContactNumber) {
                        // A local contact uses its normalized number as the name and its raw
                        // number as the number, with no account.
                        ContactNumber item = (ContactNumber)obj;
                        email = getContactEmail(item);
                        attendee = new Attendee(item.getNormalizedNumber(),item.getNumber(), null, null, null, email,null,0);
                    }
        
                    if (null != attendee)
                        ret.add(attendee);
                }
                return ret;
            }

    /**
     * Looks the contact up by the item's photo id and returns the first value that the HashMap's
     * iterator gives from getNumbersByType, which has no fixed order. It returns null when there
     * is no contact or no value.
     */
    private static String getContactEmail(final ContactNumber item) {
        String email = null;

        ContactInfo2 contact = ContactApi.getContact(item.getPhotoId());
        if (contact != null) {
            HashMap<String, String> numbers = contact.getNumbersByType();

            if (numbers != null) {
                Iterator<String> iterator = numbers.values().iterator();
                if (iterator.hasNext()) {
                    email = iterator.next();
                }
            }
        }

        return email;
    }
    
    /**
     * Changes the UcContact elements in place, setting email from the EAB contact for their URI or
     * to "" when there is none. ContactNumber elements are only logged.
     */
    public static void fillContactEmails(final List contacts) {
        if (null == contacts || contacts.isEmpty())
            return;

        for (Iterator iter = contacts.iterator(); iter.hasNext();) {
            Object obj = iter.next();
            if (obj instanceof UcContact) {
                UcContact contact = (UcContact)obj;
                Contact eabContact = EabApi.getContact(contact.uri);
                if (eabContact != null) {
                    contact.email = eabContact.getEmail();
                } else {
                    contact.email = "";
                }

                LogHelper.logError(TAG, "attends--->UC Contact name = " + contact.name + "  email="
                        + contact.email);
            } else if (obj instanceof ContactNumber) {
                ContactNumber item = (ContactNumber)obj;
                LogHelper.logError(TAG, "attends--->Local Contact name = " + item.getNormalizedNumber()
                        + "  email=" + getContactEmail(item));
            }
        }
    }
    
    /**
     * Tries the contact detail for the account's URI form first, then its display name. An empty
     * account returns null.
     */
    public static String lookupContactName(final String account) {
        if (TextUtils.isEmpty(account))
            return null;

        String uri = NumberUtils.toUri(account);
        String name = ContactInfoUtil.getContactDetail(uri);
        if (TextUtils.isEmpty(name)) {
            name = ContactInfoUtil.getDisplayName(uri);
        }

        return name;
    }
    
    public static String resolveDisplayName(String uri, final String defaultName) {
        // A null URI is treated as "". Without the prefix, the URI is returned as it is.
        uri = (null == uri) ? "" : uri;
        String ret = uri;

        // public group URIs carry this prefix in front of the group id
        if (uri.startsWith("0fxx1grr2")) {
            // replace removes every occurrence of the prefix, not only the leading one.
            String groupId = uri.replace("0fxx1grr2", "");
            PublicGroup dgItem = PubGroupApi.queryGroupInfo(groupId);
            // If the group is not found, the full prefixed URI is returned; a group found with an
            // empty name returns defaultName.
            if (dgItem != null) {
                ret = dgItem.getGroupName();
                if (TextUtils.isEmpty(ret)) {
                    ret = defaultName;
                }
            }
        }

        return ret;
    }
    
    public static Uri unwrapUri(final Uri uri) {
        if (uri == null)
            return null;

        LogHelper.logError(TAG, "meeting--->formatUri..uri ===" + uri.toString());
        Uri uriTemp = null;
        // A non-empty url query parameter, as decoded by Uri, is parsed and returned in place of
        // the outer URI; otherwise the input comes back unchanged.
        String num = uri.getQueryParameter("url");
        if (!TextUtils.isEmpty(num)) {
            uriTemp = Uri.parse(num);
            LogHelper.logError(TAG, "meeting--->formatUri..uriTemp ===" + uriTemp.toString());
            return uriTemp;
        } else {
            return uri;
        }
    }
    
    public static String normalizeAccount(final String account) {
        
    	String sAccount;
    	
    	
    	if (TextUtils.isEmpty(account)) {
            return "";
        }
        sAccount = account;
        if (Pattern.matches("(.*)@(.*).cn", sAccount)) {
            int index = sAccount.indexOf("@");
            sAccount = sAccount.substring(0, index);
        }
        
        if (sAccount.contains("sip:")) {
        	sAccount = sAccount.replace("sip:", "");
        }
       
        return sAccount;
    }
    
    
    /**
     * Both values are compared in URI form, so the same account written differently still counts
     * as the user.
     */
    public static String resolveContactLabel(final String numberOrAccount) {
        boolean self = false;
        String selfAccount = UportalApi.getUserAccount();
        if (!TextUtils.isEmpty(numberOrAccount) && !TextUtils.isEmpty(selfAccount)) {
            String candidate = NumberUtils.toUri(numberOrAccount);
            String selfNumber = NumberUtils.toUri(selfAccount);
            if (selfNumber != null && selfNumber.equals(candidate))
                self = true;
        }

        // Until initMySelf runs, mySelf is null, and the self case falls through to the normalized
        // account.
        String label = self ? mySelf : lookupContactName(numberOrAccount);
        if (TextUtils.isEmpty(label)) {
            label = normalizeAccount(numberOrAccount);
        }
        return label;
    }
    
    /**
     * The user's name comes from the EAB contact for their own account, or from the account itself
     * when that name is empty.
     */
    public static void refreshMySelf() {
        String myAccount = UportalApi.getUserAccount();
       
        String myName = null;
        Contact contact = EabApi.getContact(NumberUtils.toUri(myAccount));
        if (contact != null) {
            myName = contact.getName();
        }

        if (TextUtils.isEmpty(myName)) {
            myName = myAccount;
        }

        initMySelf(myName);
    }

    public static void initMySelf(String name) {
        mySelf = name;
        if (TextUtils.isEmpty(mySelf)) {
            mySelf = "";
        }
    
        LogHelper.logDebug(TAG, "initMySelf: mySelf==" + mySelf);
    }
    
    
    
    /**
     * Searches contacts by account. No hits gives null, and a single hit is returned without
     * checking displayName.
     */
    public static ContactSummary findMatchingContact(Context context,String displayName,String account)
    {
   
			int i;
			ContactServiceDelegate delegate = ContactServiceDelegate
					.getInstance();
			List matchResults = delegate.searchContacts(context, account);
			
			if (null == matchResults || matchResults.size() == 0) {
				
				return null;

			} 	else {
                if (matchResults.size() == 1)
					return (ContactSummary) matchResults.get(0);

                // With several hits, the first whose display name exactly equals displayName is
                // returned, or null if none does.
                for (i = 0; i < matchResults.size(); i++) {
                   ContactSummary summary = (ContactSummary) matchResults.get(i);
 					if(summary.getDisplayName().equals(displayName))
 					return summary;
				}
			}
			return null;
			
    }
        
    
   
}
