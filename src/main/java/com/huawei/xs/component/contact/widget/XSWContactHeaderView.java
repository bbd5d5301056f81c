/*
 * Circular contact avatar view. It inflates its own layout and delegates image loading to the
 * ContactAvatarLoader singleton. Each setter first shows the default contact head and then asks
 * the loader to fill the same image view, so a placeholder is visible while or if no photo loads.
 * The source can be a ContactSummary, a ContactNumber, or a string key made from an id or number
 * and a flag suffix.
 */
package com.huawei.xs.component.contact.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSWImageView;
import com.huawei.xs.component.contact.service.ContactAvatarLoader;

public class XSWContactHeaderView extends RelativeLayout {

	private XSWImageView imageView;
	private ContactAvatarLoader contactService;

	public XSWContactHeaderView(Context context) {
		this(context, null);
	}
	
	/**
	 * Passes -1 as the default style to the three-argument constructor, which every other
	 * constructor reaches.
	 */
	public XSWContactHeaderView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}
	
	/**
	 * Inflates the header layout into this view. The image view is then sized to the intrinsic
	 * width and height of the default head drawable, so loaded photos take the placeholder's size.
	 */
	public XSWContactHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		LayoutInflater.from(context).inflate(LayoutResources.contact_view_005_circular_header,
											 this,
											 true);
		
        imageView = (XSWImageView)findViewById(ResourceIds.iv_contact_header_image);
        Drawable defaultDrawable = getResources().getDrawable(DrawableResourceIds.main_002_default_contact_head);
        imageView.getLayoutParams().width = defaultDrawable.getIntrinsicWidth();
        imageView.getLayoutParams().height = defaultDrawable.getIntrinsicHeight();
		contactService = ContactAvatarLoader.getInstance();
	}
	
	public void setImageResource(int resId) {
		imageView.setImageResource(resId);
	}
	
	public void setImageBitmap(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}
	
	/**
	 * The placeholder is set before the loader call, so a recycled view never keeps showing the
	 * previous contact's photo.
	 */
	public void setContactSummary(ContactSummary contact) {
		imageView.setImageResource(DrawableResourceIds.main_002_default_contact_head);
		
		contactService.loadImage(contact, imageView, getContext());
	}
	
	public void setPhone(ContactNumber phone) {
		imageView.setImageResource(DrawableResourceIds.main_002_default_contact_head);
		
		contactService.loadImage(phone, imageView, getContext());
	}
	
    /**
     * Builds a loader key from the native id and a flag suffix; id 42 gives
     * "42,flag_native_contact".
     */
    public void setContactId(long contactId) {
        String org = contactId + ",flag_native_contact";
        
        imageView.setImageResource(DrawableResourceIds.main_002_default_contact_head);
        
        contactService.loadImage(org, imageView, getContext());
    }
    
    /**
     * Same key scheme for a peer number; "1001" gives "1001,flag_uc_contact".
     */
    public void setPeerNum(String peerNum) {
        String org = peerNum + ",flag_uc_contact";
        
        imageView.setImageResource(DrawableResourceIds.main_002_default_contact_head);
        
        contactService.loadImage(org, imageView, getContext());
    }
}
