/*
 * Wraps a group entry as a member that can also carry a display name and a signature, both filled
 * only on demand. The copy constructor takes label, status, enabled flag and description from
 * another entry, and the label serves as the member's URI. resolveDisplayName and loadSign must
 * run before their getters return anything but null. loadSign and loadAvatar treat the signed-in
 * user's own URI apart, reading the local profile instead of contact data.
 */
package com.huawei.xs.component.group.pubgroup2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactProfile;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.service.ContactInfoUtil;

public final class GroupMember extends EntryInfo {

    private static final long serialVersionUID = 4677L;

    private String displayName;
    private String sign;

    public GroupMember() {
        super();
    }
    
    /**
     * A null entry leaves every inherited field at its default, so the member then has a null
     * label.
     */
    public GroupMember(EntryInfo member) {
        super();

        if (member == null) {
            return;
        }
        
        setLabel(member.getLabel());
        setStatus(member.getStatus());
        setEnabled(member.isEnabled());
        setDescription(member.getDescription());
    }
    
    public String getDisplayName() {
        return displayName;
    }

    /** The plain name: the member's URI, as its label holds it. */
    public String getName() {
        return getLabel();
    }
    
    public void resolveDisplayName() {
        displayName = ContactInfoUtil.getDisplayName(getLabel());
    }
    
    public String getSign() {
        return sign;
    }

    /**
     * Only the non-self branch reads the context, for the default signature text; for the own URI
     * a missing profile leaves sign null rather than using that default.
     */
    public void loadSign(Context context) {
        String label = getLabel();
        
        if (label == null) {
            sign = null;
            return;
        }
        
        String mSign = null;
        if (isSelfUri(label)) {
            ContactProfile profile = ContactApi.getMyInfo().getAttributes();
            if (profile != null) {
                mSign = profile.getValue(0);
            }
        } else {
            mSign = ContactInfoUtil.getContactDetailZero(label);
            if (TextUtils.isEmpty(mSign)) {
                int signNameId = ComponentResourceIds.str_contact_sign_default_009_001;
                mSign = context.getString(signNameId);
            }
        }
        
        sign = mSign;
    }
    
    /**
     * Works on the uri argument rather than the label; a null uri yields null without touching the
     * context.
     */
    public Bitmap loadAvatar(Context context, String uri) {
        if (uri == null) {
            return null;
        }
        Bitmap portrait;
        if (isSelfUri(uri)) {
            ContactApi.getMyInfo();
            portrait = MyProfile.getContactPhoto(context);
            if (portrait == null) {
                // When the own profile has no photo, the default head drawable is cast to
                // BitmapDrawable to take its bitmap.
                portrait = ((BitmapDrawable) context.getResources()
                        .getDrawable(DrawableResourceIds.main_002_default_contact_head)).getBitmap();
            }
        } else {
            portrait = ContactInfoUtil.getAvatar(context, uri, DrawableResourceIds.main_002_default_contact_head);
        }
        return portrait;
    }

    // True if the uri contains the current user's account as a whole number.
    private static boolean isSelfUri(String uri) {
        String account = UportalApi.getUserAccount();
        // The account must not sit inside a longer run of digits in the uri.
        // A null account always gives false.
        if (null == account) {
            return false;
        }
        // Example with account 123: in sip:91234@h the only match, at index 5, follows the digit 9
        // and is rejected, so the result is false; in sip:123@h it sits between ':' and '@', so
        // the result is true.
        int index = uri.indexOf(account);
        while (index >= 0) {
            int end = index + account.length();
            boolean startOk = index == 0 || !Character.isDigit(uri.charAt(index - 1));
            boolean endOk = end == uri.length() || !Character.isDigit(uri.charAt(end));
            if (startOk && endOk) {
                return true;
            }
            // Restarting one past the last hit lets overlapping matches be tried too.
            index = uri.indexOf(account, index + 1);
        }
        return false;
    }

}
