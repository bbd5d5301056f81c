/*
 * A reduced participant form used during a meeting, with just a phone number and a nickname.
 * initViews binds the views and attaches the title bar listener and two text watchers. The static
 * validateInput is given the fragment and copies its fields: an empty phone shows a toast and
 * moves focus to the phone field, and any nickname, empty included, is accepted. As in the
 * pre-meeting form, the title bar is shown only when the arguments carry "from" equal to
 * "meeting".
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.XSFragment;

/**
 * 所有会中的添加参会人 
 */
public class FRA_UCMeetingAddParticipantInMeeting extends XSFragment {

    XSPTitlebarView titleBar;

    /** 手机号 */
    String phoneNumber;

    /** 昵称 */
    String nickName;

    EditText phoneEdit;

    EditText nickEdit;

    TextView phoneFlag;

    TextView nickFlag;

    /** 联系人选择回调. */
    ContactPickCallback callback;
 
    /**
     * 监听标题栏.
     */
    TitleBarListener titleBarListener = new MeetingActionListener(this);

    /**
     * 校验输入
     */
    static boolean validateInput(FRA_UCMeetingAddParticipantInMeeting meeting) {
        // Returns false on an empty phone and true otherwise. nickName is copied only on success;
        // for example, a blank phone leaves any nickName from an earlier call in place.
        boolean result = false;
        meeting.phoneNumber = meeting.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(meeting.phoneNumber)) {
            Toast.makeText(meeting.getActivity().getApplicationContext(),
                meeting.getResources().getString(ComponentResourceIds.str_meeting_add_nubmer_tip),
                Toast.LENGTH_SHORT).show();
            // The nickname loses focus and the phone field takes it, so the user lands on the
            // missing value.
            meeting.nickEdit.clearFocus();
            meeting.phoneEdit.requestFocus();
        } else {
            meeting.nickName = meeting.nickEdit.getText().toString();
            if (meeting.nickName == null) {
                meeting.nickName = "";
            }
            result = true;
        }
        return result;
    }

    @Override
    protected final int getLayoutId() {
        return LayoutResources.meeting_fragment_011_add_number_in_meeting;
    }

    @Override
    protected final void initViews(View root, Bundle savedInstanceState) {
        titleBar = (XSPTitlebarView) root.findViewById(ResourceIds.ly_title);
        titleBar.setTitleColor(getResources().getColor(ColorResources.black));
        titleBar.setRightLabelColor(getResources().getColor(ColorResources.btn_blue));

        phoneEdit = (EditText) root.findViewById(ResourceIds.edi_phone);
        nickEdit = (EditText) root.findViewById(ResourceIds.edi_nick);

        phoneFlag = (TextView) root.findViewById(ResourceIds.tv_phone_flag);
        nickFlag = (TextView) root.findViewById(ResourceIds.tv_nick_flag);

        // The title bar listener holds this fragment.
        titleBar.setOnTitleBarClickEvent(titleBarListener);

        // 监听输入框内容的变化
        phoneEdit.addTextChangedListener(new MeetingClearButtonWatcher(this));
        // One watcher per field, each holding this fragment.
        nickEdit.addTextChangedListener(new MeetingSearchIconWatcher(this));

    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void setListeners() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("from");

            // Any other "from" value, or missing arguments, leaves the title bar's visibility as
            // the layout defines it.
            if (type != null && type.equals("meeting")) {
                titleBar.setVisibility(View.VISIBLE);
            }
        }

    }

}
