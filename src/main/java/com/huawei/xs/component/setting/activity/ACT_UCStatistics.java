/*
 * Shows per-category operation statistics built from the entries of the EventLog singleton, and
 * can write those entries to a text file. initViews binds seven table rows, each with success,
 * fail, other, total and rate cells. It then reads the entry map once and sorts each entry into a
 * category by its first dot-separated field and into a status bucket by its fourth field. Finally
 * it writes the counts and a percentage into the cells. initListeners gives each row, the title
 * bar and the email button a listener built around this activity, and exportStatistics reads the
 * same map again when it is called.
 */
package com.huawei.xs.component.setting.activity;

import android.os.Environment;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.model.EventLog;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 数据统计
 */
public class ACT_UCStatistics extends ACT_Base
{
    /*Titlebar*/
    private XSPTitlebarView titleBar;
    
    /**
     * 登录
     */
    private TableRow loginTable;

    /**
     * Counts for the login row. The six rows below use the same five cells: success, fail, every
     * other status, their sum, and the success rate.
     */
    private TextView loginSuccess;

    private TextView loginFail;

    private TextView loginOut;
    
    private TextView loginTotal;

    private TextView loginRate;

    /*会议*/
    private TableRow meetTable;

    private TextView meetSuccess;

    private TextView meetFail;

    private TextView meetOut;

    private TextView meetTotal;

    private TextView meetRate;

    /*呼叫*/
    private TableRow callTable;

    private TextView callSuccess;

    private TextView callFail;

    private TextView callOut;

    private TextView callTotal;

    private TextView callRate;

    /*群组*/
    private TableRow groupTable;

    private TextView groupSuccess;

    private TextView groupFail;

    private TextView groupOut;

    private TextView groupTotal;

    private TextView groupRate;

    /*配置*/
    private TableRow settingTable;

    private TextView settingSuccess;

    private TextView settingFail;

    private TextView settingOut;

    private TextView settingTotal;

    private TextView settingRate;

    /*消息*/
    private TableRow imTable;

    private TextView imSuccess;

    private TextView imFail;

    private TextView imOut;

    private TextView imTotal;

    private TextView imRate;

    /*通讯录*/
    private TableRow contactTable;

    private TextView contactSuccess;

    private TextView contactFail;

    private TextView contactOut;

    private TextView contactTotal;

    private TextView contactRate;

    /*邮件发送按钮*/
    private Button emailButton;
    
    /**
     * Shared source for both initViews and exportStatistics. Each of them asks it for the entry
     * map separately, so an export reflects the map at export time, not at the time the screen was
     * built.
     */
    private EventLog dataStore = EventLog.getInstance();

    /**
     * Raw entry strings per type, filled in initViews. They are never cleared here, so each
     * further call to initViews adds the entries again.
     */
    ArrayList loginRecords = new ArrayList();

    ArrayList meetingRecords = new ArrayList();

    ArrayList callRecords = new ArrayList();

    ArrayList groupRecords = new ArrayList();

    ArrayList settingRecords = new ArrayList();

    ArrayList imRecords = new ArrayList();

    ArrayList contactRecords = new ArrayList();
    
	@Override
	protected final void initViews()
	{
		setContentView(SettingLayouts.setting_activity_012_statistics);
		
		titleBar = (XSPTitlebarView)findViewById(SettingResourceIds.statistics_titleLayout);
		
		/*登录统计信息*/
		loginTable = (TableRow)findViewById(SettingResourceIds.logintable);
		loginSuccess = (TextView)findViewById(SettingResourceIds.login_sus);
		loginFail = (TextView)findViewById(SettingResourceIds.login_fail);
		loginOut = (TextView)findViewById(SettingResourceIds.login_out);
		loginTotal = (TextView)findViewById(SettingResourceIds.login_total);
		loginRate = (TextView)findViewById(SettingResourceIds.login_srate);
		
		/*会议*/
		meetTable = (TableRow)findViewById(SettingResourceIds.meet_table);
		meetSuccess = (TextView)findViewById(SettingResourceIds.meet_su);
		meetFail = (TextView)findViewById(SettingResourceIds.meet_fail);
		meetOut = (TextView)findViewById(SettingResourceIds.meet_out);
		meetTotal = (TextView)findViewById(SettingResourceIds.meet_total);
		meetRate = (TextView)findViewById(SettingResourceIds.meet_srate);
		
		/*呼叫*/
		callTable = (TableRow)findViewById(SettingResourceIds.call_table);
		callSuccess = (TextView)findViewById(SettingResourceIds.call_su);
		callFail = (TextView)findViewById(SettingResourceIds.call_fail);
		callOut = (TextView)findViewById(SettingResourceIds.call_out);
		callTotal = (TextView)findViewById(SettingResourceIds.call_total);
		callRate = (TextView)findViewById(SettingResourceIds.call_srate);
		
		/*群组*/
		groupTable = (TableRow)findViewById(SettingResourceIds.group_table);
		groupSuccess = (TextView)findViewById(SettingResourceIds.group_su);
		groupFail = (TextView)findViewById(SettingResourceIds.group_fail);
		groupOut = (TextView)findViewById(SettingResourceIds.group_out);
		groupTotal = (TextView)findViewById(SettingResourceIds.group_total);
		groupRate = (TextView)findViewById(SettingResourceIds.group_srate);
		
		/*配置*/
		settingTable = (TableRow)findViewById(SettingResourceIds.setting_table);
		settingSuccess = (TextView)findViewById(SettingResourceIds.setting_su);
		settingFail = (TextView)findViewById(SettingResourceIds.setting_fail);
		settingOut = (TextView)findViewById(SettingResourceIds.setting_out);
		settingTotal = (TextView)findViewById(SettingResourceIds.setting_total);
		settingRate = (TextView)findViewById(SettingResourceIds.setting_srate);
		
		/*消息*/
		imTable = (TableRow)findViewById(SettingResourceIds.IM_table);
		imSuccess = (TextView)findViewById(SettingResourceIds.IM_su);
		imFail = (TextView)findViewById(SettingResourceIds.IM_fail);
		imOut = (TextView)findViewById(SettingResourceIds.IM_out);
		imTotal = (TextView)findViewById(SettingResourceIds.IM_total);
		imRate = (TextView)findViewById(SettingResourceIds.IM_srate);
		
		/*通讯录*/
		contactTable = (TableRow)findViewById(SettingResourceIds.contact_table);
		contactSuccess = (TextView)findViewById(SettingResourceIds.contact_su);
		contactFail = (TextView)findViewById(SettingResourceIds.contact_fail);
		contactOut = (TextView)findViewById(SettingResourceIds.contact_out);
		contactTotal = (TextView)findViewById(SettingResourceIds.contact_total);
		contactRate = (TextView)findViewById(SettingResourceIds.contact_srate);

        /*邮件发送按钮*/
        emailButton = (Button)findViewById(SettingResourceIds.statistics_email);

        // Entries are read by key from 1 up to the map size, so the keys must run from 1 without
        // gaps. A gap gives null content, and calling split on it throws NullPointerException.
        HashMap<Integer, String> statistics = dataStore.getEntries();

        int loginSuccessTimes = 0;
        int loginFailTimes = 0;
        int loginOutTimes = 0;

        int meetSuccessTimes = 0;
        int meetFailTimes = 0;
        int meetOutTimes = 0;

        int groupSuccessTimes = 0;
        int groupFailTimes = 0;
        int groupOutTimes = 0;

        int callSuccessTimes = 0;
        int callFailTimes = 0;
        int callOutTimes = 0;

        int settingSuccessTimes = 0;
        int settingFailTimes = 0;
        int settingOutTimes = 0;

        int IMSuccessTimes = 0;
        int IMFailTimes = 0;
        int IMOutTimes = 0;

        int contactSuccessTimes = 0;
        int contactFailTimes = 0;
        int contactOutTimes = 0;

        for (int i = 1; i <= statistics.size(); i++)
        {
            String content = statistics.get(i);
            // An entry needs at least four dot-separated fields: field 0 picks the category and
            // field 3 the status. For example, "call.a.b.fail" counts as one call failure. An
            // entry with fewer fields makes index 3 throw ArrayIndexOutOfBoundsException.
            String type = content.split("\\.")[0];
            String status = content.split("\\.")[3];

            // Type matching is exact and case-sensitive: "IM" is upper case and the other types
            // are lower case. An entry of any other type is neither stored nor counted.
            if (type.equals("login"))
            {
                loginRecords.add(content);
                // Only "success" and "fail" have their own counters. Any other status, including
                // an empty fourth field, goes to the out counter, so the three counters always add
                // up to the category's entry count.
                if (status.equals("success"))
                    loginSuccessTimes++;
                else if (status.equals("fail"))
                    loginFailTimes++;
                else
                    loginOutTimes++;
            }
            else if (type.equals("meeting"))
            {
                meetingRecords.add(content);
                if (status.equals("success"))
                    meetSuccessTimes++;
                else if (status.equals("fail"))
                    meetFailTimes++;
                else
                    meetOutTimes++;
            }
            else if (type.equals("group"))
            {
                groupRecords.add(content);
                if (status.equals("success"))
                    groupSuccessTimes++;
                else if (status.equals("fail"))
                    groupFailTimes++;
                else
                    groupOutTimes++;
            }
            else if (type.equals("call"))
            {
                callRecords.add(content);
                if (status.equals("success"))
                    callSuccessTimes++;
                else if (status.equals("fail"))
                    callFailTimes++;
                else
                    callOutTimes++;
            }
            else if (type.equals("setting"))
            {
                settingRecords.add(content);
                if (status.equals("success"))
                    settingSuccessTimes++;
                else if (status.equals("fail"))
                    settingFailTimes++;
                else
                    settingOutTimes++;
            }
            else if (type.equals("IM"))
            {
                imRecords.add(content);
                if (status.equals("success"))
                    IMSuccessTimes++;
                else if (status.equals("fail"))
                    IMFailTimes++;
                else
                    IMOutTimes++;
            }
            else if (type.equals("contact"))
            {
                contactRecords.add(content);
                if (status.equals("success"))
                    contactSuccessTimes++;
                else if (status.equals("fail"))
                    contactFailTimes++;
                else
                    contactOutTimes++;
            }
        }

        // 填充TextView
        int totalTimes = loginSuccessTimes + loginFailTimes + loginOutTimes;
        // Each count is shown followed by one space, so 3 becomes "3 ".
        loginSuccess.setText(loginSuccessTimes + " ");
        loginFail.setText(loginFailTimes + " ");
        loginOut.setText(loginOutTimes + " ");
        loginTotal.setText(totalTimes + " ");
        // The rate uses the category sum as its denominator. With no login entries, both values
        // are 0 and formatPercent returns "0%" before it divides.
        loginRate.setText(formatPercent(loginSuccessTimes, totalTimes));

        totalTimes = meetSuccessTimes + meetFailTimes + meetOutTimes;
        meetSuccess.setText(meetSuccessTimes + " ");
        meetFail.setText(meetFailTimes + " ");
        meetOut.setText(meetOutTimes + " ");
        meetTotal.setText(totalTimes + " ");
        meetRate.setText(formatPercent(meetSuccessTimes, totalTimes));

        totalTimes = callSuccessTimes + callFailTimes + callOutTimes;
        callSuccess.setText(callSuccessTimes + " ");
        callFail.setText(callFailTimes + " ");
        callOut.setText(callOutTimes + " ");
        callTotal.setText(totalTimes + " ");
        callRate.setText(formatPercent(callSuccessTimes, totalTimes));

        totalTimes = groupSuccessTimes + groupFailTimes + groupOutTimes;
        groupSuccess.setText(groupSuccessTimes + " ");
        groupFail.setText(groupFailTimes + " ");
        groupOut.setText(groupOutTimes + " ");
        groupTotal.setText(totalTimes + " ");
        groupRate.setText(formatPercent(groupSuccessTimes, totalTimes));

        totalTimes = settingSuccessTimes + settingFailTimes + settingOutTimes;
        settingSuccess.setText(settingSuccessTimes + " ");
        settingFail.setText(settingFailTimes + " ");
        settingOut.setText(settingOutTimes + " ");
        settingTotal.setText(totalTimes + " ");
        settingRate.setText(formatPercent(settingSuccessTimes, totalTimes));

        totalTimes = IMSuccessTimes + IMFailTimes + IMOutTimes;
        imSuccess.setText(IMSuccessTimes + " ");
        imFail.setText(IMFailTimes + " ");
        imOut.setText(IMOutTimes + " ");
        imTotal.setText(totalTimes + " ");
        imRate.setText(formatPercent(IMSuccessTimes, totalTimes));

        totalTimes = contactSuccessTimes + contactFailTimes + contactOutTimes;
        contactSuccess.setText(contactSuccessTimes + " ");
        contactFail.setText(contactFailTimes + " ");
        contactOut.setText(contactOutTimes + " ");
        contactTotal.setText(totalTimes + " ");
        contactRate.setText(formatPercent(contactSuccessTimes, totalTimes));

	}

    /**
     * Turns number out of total into a whole-percent string, truncating any fraction. For example,
     * 2 of 3 gives 200 / 3 = 66, so "66%". Every caller passes a number no larger than the total.
     */
    private static String formatPercent(int number, int total)
    {
        // Checked first, so a zero total never reaches a division; in the callers a total can only
        // be zero when the number is zero.
        if (number == 0)
        {
            return "0%";
        }

        // For 0 < number <= total, integer division gives 1 exactly when number equals total, so a
        // full score returns "100%" directly.
        if (number / total == 1)
        {
            return 100 + "%";
        }
        return (number * 100 / total) + "%";
    }
	
	/**
	 * Every row and control gets a listener constructed with this activity. initViews must have
	 * run first, or the row, title bar and button fields are still null.
	 */
	@Override
	protected final void initListeners()
	{
		loginTable.setOnClickListener(new LoginStatClickListener(this));
		meetTable.setOnClickListener(new MeetingStatClickListener(this));
		callTable.setOnClickListener(new CallStatClickListener(this));
		groupTable.setOnClickListener(new GroupStatClickListener(this));
		settingTable.setOnClickListener(new SettingStatClickListener(this));
		imTable.setOnClickListener(new ImStatClickListener(this));
		contactTable.setOnClickListener(new ContactStatClickListener(this));
		
		titleBar.setOnTitleBarClickEvent(new StatisticsDialogCallback(this));
		
        emailButton.setOnClickListener(new SendStatisticsMailListener(this));

	}

    /**
     * Writes every event-log entry, in key order from 1 to the map size, to hrslog/statistics.txt
     * under external storage, one entry per line ending in CRLF. FileWriter is opened without
     * append, so earlier file content is replaced. Every failure is only logged at debug level,
     * and the caller gets no signal that the export failed.
     */
    public final void exportStatistics()
    {
        Writer out = null;

        File tempFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator
                + "hrslog" + File.separator + "statistics.txt");

        // The file is only created ahead of time when it is missing. If the hrslog folder does not
        // exist, createNewFile throws, the error is logged, and the FileWriter below then fails
        // too.
        if (!tempFile.exists())
        {
            try
            {
                tempFile.createNewFile();
            }
            catch (IOException e)
            {
                LogHelper.logDebug("ACT_UCStatistics", e.getMessage());
            }
        }
        try
        {
            out = new FileWriter(tempFile);
            HashMap<Integer, String> statistics = dataStore.getEntries();
            // Uses the same key walk as initViews, but a gap here does not throw: get returns null
            // and the line written is "null".
            for (int i = 1; i <= statistics.size(); i++)
            {
                out.write(statistics.get(i) + "\r\n");
            }
        }
        catch (IOException e)
        {
            LogHelper.logDebug("ACT_UCStatistics", e.getMessage());
        }
        // 打开文件失败时out为null
        if (out != null)
        {
            // Closing happens outside the write try block, so the writer is also closed when a
            // write throws partway through the loop.
            try
            {
                out.close();
            }
            catch (IOException e)
            {
                LogHelper.logDebug("ACT_UCStatistics", e.getMessage());
            }
        }
    }

	/**
	 * Only the title is set here; all counts were already filled in by initViews.
	 */
	@Override
	protected final void initData()
	{
		titleBar.setTitle(getString(StringRes.str_setting_sub_entrance_data_statistics_002_012));
	}

}
