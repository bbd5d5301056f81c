/*
 * A form for adding a meeting participant by phone number, with an optional email and nickname.
 * The title bar listener and three text watchers react as the user types. submitParticipant runs
 * validateInput, which copies the fields into phoneNumber, email and nickName, and passes them to
 * the given callback only if every check succeeds. The title bar is made visible only when the
 * arguments carry "from" equal to "meeting".
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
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
 * 会议添加参与人.
 * 
 */
public class FRA_UCMeetingAddParticipant extends XSFragment {

    XSPTitlebarView titleBar;

    /** 手机号 */
    String phoneNumber;

    /** 邮箱 */
    String email;

    /** 昵称 */
    String nickName;

    EditText phoneEdit;

    EditText emailEdit;

    EditText nickEdit;

    TextView phoneFlag;

    TextView emailFlag;

    TextView nickFlag;

    ParticipantSelector participantCallback;

    /**
     * 监听标题栏.
     */
    TitleBarListener titleBarListener = new ParticipantActionListener(this);

    @Override
    protected final int getLayoutId() {
        return LayoutResources.meeting_fragment_010_add_number;
    }

    @Override
    protected final void initViews(View root, Bundle savedInstanceState) {
        titleBar = (XSPTitlebarView) root.findViewById(ResourceIds.ly_title);
        titleBar.setTitleColor(getResources().getColor(ColorResources.black));
        titleBar.setRightLabelColor(getResources().getColor(ColorResources.btn_blue));

        phoneEdit = (EditText) root.findViewById(ResourceIds.edi_phone);
        emailEdit = (EditText) root.findViewById(ResourceIds.edi_email);
        nickEdit = (EditText) root.findViewById(ResourceIds.edi_nick);

        phoneFlag = (TextView) root.findViewById(ResourceIds.tv_phone_flag);
        emailFlag = (TextView) root.findViewById(ResourceIds.tv_email_flag);
        nickFlag = (TextView) root.findViewById(ResourceIds.tv_nick_flag);

        // The title bar listener holds this fragment.
        titleBar.setOnTitleBarClickEvent(titleBarListener);

        // 监听输入框内容的变化
        phoneEdit.addTextChangedListener(new ParticipantClearButtonWatcher(this));
        emailEdit.addTextChangedListener(new ParticipantSearchIconWatcher(this));
        nickEdit.addTextChangedListener(new ParticipantPlaceholderWatcher(this));

    }

    @Override
    protected final void loadData() {
     }

    @Override
    protected final void setListeners() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("from");

            // Any other "from" value, or none, leaves the title bar's visibility as the layout
            // defines it.
            if (type != null && type.equals("meeting")) {
                titleBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 校验通过后将输入交给回调
     */
    public final void submitParticipant(ContactSelectionCallback claz) {
        // Nothing is sent when validation fails; the user sees the toast from validateInput
        // instead.
        if (validateInput()) {
            claz.addContacts(phoneNumber, email, nickName);
        }
    }

    /**
     * 校验输入
     */
    final boolean validateInput() {
        // The checks run in order and stop at the first failure. Fields copied before that failure
        // keep their new values; for example, phoneNumber is updated even when the email is
        // rejected.
        boolean result = false;

        phoneNumber = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(getActivity().getApplicationContext(),
                getResources().getString(ComponentResourceIds.str_meeting_add_nubmer_tip),
                Toast.LENGTH_SHORT).show();

            emailEdit.clearFocus();
            nickEdit.clearFocus();
            // The phone field takes focus so the user lands on the missing value.
            phoneEdit.requestFocus();
            return result;
        }

        email = emailEdit.getText().toString();
        if (TextUtils.isEmpty(email)) {
            // An empty email is allowed and stored as an empty string.
            email = "";
        } else {
            if (email == null
                || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Toast.makeText(getActivity().getApplicationContext(),
                    getResources().getString(ComponentResourceIds.str_meeting_add_email_tip),
                    Toast.LENGTH_SHORT).show();
                // The bad email is wiped so it can be typed again; the phone field is left as it
                // is.
                emailEdit.setText("");
                return result;
            }
        }

        // The nickname is not checked and may be empty.
        nickName = nickEdit.getText().toString();

        if (nickName == null) {
            nickName = "";
        }

        result = true;

        return result;

    }
}
