/*
 * Shows a list of operation records for one category. Everything happens in initViews, and
 * initData is empty. initViews reads the "oper" extra and takes the string list stored under the
 * extra of the same name. It splits each entry on dots into time, name, result, info and network,
 * and turns the result into localized text. The resulting maps are then bound to rows through a
 * SimpleAdapter. Tapping a row goes to OperatorItemClickListener, and the title bar goes to
 * DetailDialogListener.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;

import java.util.ArrayList;
import java.util.HashMap;

public class ACT_UCDetail extends ACT_Base {
    private Intent intent;

    private XSPTitlebarView titleBar;

    private ListView listView;

    /**
     * Raw list of HashMap rows, filled in initViews. The adapter reads this same list.
     */
    ArrayList records = new ArrayList();

    SimpleAdapter adapter;

    @Override
    protected final void initViews() {
        intent = this.getIntent();

        this.setContentView(SettingLayouts.setting_activity_016_detail);
        titleBar = (XSPTitlebarView) this
                .findViewById(SettingResourceIds.detail_titleLayout);

        titleBar.setTitle(this
                .getString(StringRes.str_setting_statistics_detail_005));

        // oper names both the category and the extra key that holds its list; for example, oper
        // "call" reads the "call" extra.
        String oper = intent.getStringExtra("oper");
        // If oper matches none of the seven names, this empty list is kept and the screen shows no
        // rows.
        ArrayList<String> data = new ArrayList<String>();
        if (oper.equals("login")) {
            data = intent.getStringArrayListExtra("login");
        } else if (oper.equals("meeting")) {
            data = intent.getStringArrayListExtra("meeting");
        } else if (oper.equals("group")) {
            data = intent.getStringArrayListExtra("group");
        } else if (oper.equals("call")) {
            data = intent.getStringArrayListExtra("call");
        } else if (oper.equals("setting")) {
            data = intent.getStringArrayListExtra("setting");
        } else if (oper.equals("IM")) {
            data = intent.getStringArrayListExtra("IM");
        } else if (oper.equals("contact")) {
            data = intent.getStringArrayListExtra("contact");
        }

        // Each record is dot separated: [1] name, [2] time, [3] result, [4] info, [5] network
        for (int i = 0; i < data.size(); i++) {
            // Index 0 is not used, so each entry needs at least six dot-separated fields. Example:
            // "a.Login.0930.success.none.4G" gives name Login, time 0930, result success, info
            // none and network 4G.
            HashMap<String, String> item = new HashMap<String, String>();
            String time = data.get(i).split("\\.")[2];
            String name = data.get(i).split("\\.")[1];
            String net = data.get(i).split("\\.")[5];
            String result = data.get(i).split("\\.")[3];
            // A result other than success, fail or timeout is shown as an empty string.
            String res = "";
            if (result.equals("success")) {
                res = this.getString(StringRes.str_setting_statistics_detail_006);
            } else {
                if (result.equals("fail")) {
                    res = this
                            .getString(StringRes.str_setting_statistics_detail_007);
                } else {
                    if (result.equals("timeout")) {
                        res = this
                                .getString(StringRes.str_setting_statistics_detail_008);
                    }
                }
            }
            String info = data.get(i).split("\\.")[4];
            item.put("oper_time", time);
            item.put("oper_name", name);
            item.put("oper_net", net);
            item.put("oper_result", res);
            item.put("oper_info", info);
            records.add(item);
        }
        listView = (ListView) findViewById(SettingResourceIds.detail_listView);
        // The key array and the view-id array are matched by position: oper_time fills
        // SettingResourceIds.oper_time, and so on for all five.
        adapter = new SimpleAdapter(this, records,
                SettingLayouts.setting_detail_item, new String[] {
                        "oper_time", "oper_name", "oper_net", "oper_result",
                        "oper_info" }, new int[] {
                        SettingResourceIds.oper_time,
                        SettingResourceIds.oper_name,
                        SettingResourceIds.oper_net,
                        SettingResourceIds.oper_result,
                        SettingResourceIds.oper_info });
        listView.setAdapter(adapter);
        // records was fully filled before the adapter was created, so the list already shows every
        // row.
        adapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new OperatorItemClickListener(this));
    }

    @Override
    protected final void initListeners() {

        titleBar.setOnTitleBarClickEvent(new DetailDialogListener(this));
    }

    @Override
    protected final void initData() {

    }
}
