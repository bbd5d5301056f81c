/*
 * Shows a peer phone number and the label of its number type, read from the contact store. The
 * constructor inflates a layout chosen by the page_layout styleable attribute, looks up the two
 * text views and renders them. setPeerNum stores a new number and renders again through
 * refreshDisplay. In the layout editor the views are not looked up and nothing is rendered.
 */
package com.huawei.xs.component.call.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.Styleables;
import com.huawei.xs.component.base.util.CountryCodes;

public class XSPPhoneInfo extends RelativeLayout {
    /**
     * 号码视图
     */
    private TextView phoneNumberView;
    
    /**
     * 号码类型视图
     */
    private TextView phoneTypeView;
    
    private String peerNumber = "1234567890";
    
    private Context context;

    public XSPPhoneInfo(Context context) {
        this(context, null);
    }

    public XSPPhoneInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        
        // 读取XML配置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.page);
        // Falls back to call_xsp_006_phone_info when the XML gives no page_layout; the TypedArray
        // is recycled right after this single read.
        int layoutResId = typedArray.getResourceId(Styleables.page_layout, LayoutResources.call_xsp_006_phone_info);
        typedArray.recycle();
        
        // 设置布局
        LayoutInflater.from(this.context).inflate(layoutResId, this, true);

        // IDE判断
        if (!this.isInEditMode()) {
            this.phoneNumberView = (TextView) this.findViewById(ResourceIds.phone);
            this.phoneTypeView = (TextView) this.findViewById(ResourceIds.phonetype);
            // Renders the default peerNumber until setPeerNum is called.
            this.refreshDisplay();
        }
    }

    /**
     * peerNum must be non-null, since refreshDisplay calls startsWith on it, and the views must
     * exist, which is not the case in edit mode.
     */
    public void setPeerNum(String peerNum) {
        this.peerNumber = peerNum;
        this.refreshDisplay();
    }
    
    private void refreshDisplay() {
        // 刷新号码, 若以 - 开头或为 0 则显示默认文字
        if (this.peerNumber.startsWith("-") || this.peerNumber.equals("0")) {
            this.phoneNumberView.setText(ComponentResourceIds.some_string);
        }
        else {
            this.phoneNumberView.setText(this.peerNumber);
        }
        
        // 刷新号码类型
        ContactNumber contact = ContactApi.getContactByNumber(this.peerNumber);
        // A missing contact, or one whose photo id is negative, gets the placeholder string
        // instead of a type label.
        if (contact == null) {            
            this.phoneTypeView.setText(ComponentResourceIds.some_string);
        }
        else if (contact.getPhotoId() < 0) {
            this.phoneTypeView.setText(ComponentResourceIds.some_string);
        }
        else {
            // 对不带国家码的号码 查询号码类型
            if (this.peerNumber.contains("+")) {
                // A number containing + is looked up again with its country code removed by
                // CountryCodes.stripCountryCode; any other number is looked up again unchanged.
                String westNumber = CountryCodes.stripCountryCode(this.peerNumber);
                contact = ContactApi.getContactByNumber(westNumber);
            }
            else {
                contact = ContactApi.getContactByNumber(this.peerNumber);
            }
            
            // The second lookup can miss even though the first one hit, for example after
            // stripping; the placeholder is then shown and the method ends.
            if (contact == null) {
                this.phoneTypeView.setText(ComponentResourceIds.some_string);
                return;
            }
            int numberType = contact.getType();
            // Type 1 shows home, 2 mobile and 3 work; any other value, such as 0 or 7, shows
            // other.
            switch (numberType) {
                case 3:
                    this.phoneTypeView.setText(ComponentResourceIds.str_call_number_type_work_003_003);
                    break;
                    
                case 2:
                    this.phoneTypeView.setText(ComponentResourceIds.str_call_number_type_mobile_003_002);
                    break;
                    
                case 1:
                    this.phoneTypeView.setText(ComponentResourceIds.str_call_number_type_home_003_001);
                    break;
                    
                default:
                    this.phoneTypeView.setText(ComponentResourceIds.str_call_number_type_other_003_004);
                    break;
            }
        }
        
        return;
    }
}
