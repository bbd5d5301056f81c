/*
 * Image view for contact avatars in three sizes. Each setter first shows a size-specific
 * placeholder through AvatarUtil, then asks the ContactAvatarLoader singleton to load the photo
 * with a fallback drawable of the same size. Unsuffixed setters use login_001_default_avatar,
 * Middle setters main_002_middle_avatar, and Small setters main_002_default_contact_head. Peer
 * numbers become "number,flag_uc_contact" keys and native ids become "id,flag_native_contact"
 * keys; ContactSummary and ContactNumber objects are passed to the loader as they are.
 */
package com.huawei.xs.component.contact.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.widget.XSWImageView;
import com.huawei.xs.component.contact.service.ContactAvatarLoader;
import com.huawei.xs.component.contact.util.AvatarUtil;

public class XSWPhonePortraitImageView extends XSWImageView {
    
    private ContactAvatarLoader contactService;

    public XSWPhonePortraitImageView(Context context) {
        this(context, null);
    }
    
    public XSWPhonePortraitImageView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style to the three-argument constructor, which sets up the
        // loader.
        this(context, attrs, 0);
    }
    
    public XSWPhonePortraitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        contactService = ContactAvatarLoader.getInstance();
    }
    
    /**
     * For peer number "1001" the loader key is "1001,flag_uc_contact", with the audio default
     * avatar as both placeholder and fallback.
     */
    public void setPeerNum(String peerNum) {
        AvatarUtil.setAudioDefaultAvatar(getContext(), this);
        String org = peerNum + ",flag_uc_contact";
        contactService.loadImage(org, this, getContext(), DrawableResourceIds.login_001_default_avatar);
    }
    
    public void setPeerNumMiddle(String peerNum) {
        AvatarUtil.setMiddleAvatar(getContext(), this);
        String org = peerNum + ",flag_uc_contact";
        contactService.loadImage(org, this, getContext(), DrawableResourceIds.main_002_middle_avatar);
    }
    
    public void setPeerNumSmall(String peerNum) {
        AvatarUtil.setDefaultAvatar(getContext(), this);
        String org = peerNum + ",flag_uc_contact";
        contactService.loadImage(org, this, getContext(), DrawableResourceIds.main_002_default_contact_head);
    }
    
    /**
     * Id 42 becomes the key "42,flag_native_contact"; the placeholder and fallback are the same as
     * for setPeerNum.
     */
    public void setContactId(long contactId) {
        AvatarUtil.setAudioDefaultAvatar(getContext(), this);
        String org = contactId + ",flag_native_contact";
        contactService.loadImage(org, this, getContext(), DrawableResourceIds.login_001_default_avatar);
    }
    
    public void setContactIdMiddle(long contactId) {
        AvatarUtil.setMiddleAvatar(getContext(), this);
        String org = contactId + ",flag_native_contact";
        // The placeholder here is the middle avatar, and the fallback passed to the loader is
        // main_002_middle_avatar.
        contactService.loadImage(org, this, getContext(), DrawableResourceIds.main_002_middle_avatar);
    }
    
    public void setContactIdSmall(long contactId) {
        AvatarUtil.setDefaultAvatar(getContext(), this);
        String org = contactId + ",flag_native_contact";
        contactService.loadImage(org, this, getContext(), DrawableResourceIds.main_002_default_contact_head);
    }
    
    /**
     * Small variant for a ContactSummary; the object itself, not a string key, goes to the loader.
     */
    public void setContactSummerySmall(ContactSummary contact) {
        AvatarUtil.setDefaultAvatar(getContext(), this);
        
        contactService.loadImage(contact, this, getContext(), DrawableResourceIds.main_002_default_contact_head);
    }
    
    /**
     * Small variant for a ContactNumber, with the same placeholder and fallback as the other Small
     * setters.
     */
    public void setPhoneSmall(ContactNumber phone) {
        AvatarUtil.setDefaultAvatar(getContext(), this);
        
        contactService.loadImage(phone, this, getContext(), DrawableResourceIds.main_002_default_contact_head);
    }
}
