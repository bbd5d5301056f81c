/*
 * Serializable contact record that travels between screens as an intent extra, filled from an EAB
 * ContactSummary, an EAB Contact, or just an account and URI. Each constructor copies what its
 * source offers and derives sortkey in its own way; fields that a source does not supply stay
 * null, zero or false. getNumbers refreshes the phone fields from EabApi and merges them into a
 * list of distinct, non-empty numbers, using containsNumber to filter.
 */
package com.huawei.xs.component.base.itf.contact;

import android.text.TextUtils;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactProfile;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.utils.PinyinConverter;
import com.huawei.xs.component.base.service.ContactCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


/**
 * 联系人
 * 
 */
public final class UcContact implements Serializable{
    
    /**
     * Values compared against contactType; both constructors that take an EAB object copy
     * contactType from that object.
     */
    public static final int CONTACT_TYPE_UC = 0;
    public static final int CONTACT_TYPE_CUSTOM = 1;
    
    /**
     * Kept fixed so that serialized copies in intents still deserialize after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    public long id;
    /**
     * 联系人姓名
     */
    public String name;
    /**
     * 国际化名字
     */
    public String nativeName;
    /**
     * 帐号
     */
    public String account;
    /**
     * 服务号
     */
    public String serviceNumber;
    /**
     * 座机
     */
    public String fixedPhone;
    public String number;
    public String type;
    /**
     * 所在分组
     */
    public List groupList;
    /**
     * 职务
     */
    public String title;
    /**
     * 所在部门
     */
    public String department;
    /**
     * 手机号码
     */
    public String mobilePhone;
    /**
     * 分机
     */
    public String extension;
    /**
     * 邮箱
     */
    public String email;
    /**
     * 个性签名
     */
    public String sign;
    /**
     * 昵称
     */
    public String nickname;
    /**
     * 私有帐号
     */
    public String privateAccount;
    /**
     * 备注
     */
    public String remarks;
    /**
     * 是否是好友， true：好友，false：陌生人
     */
    public boolean isFriend;
    /**
     * 好友关系,默认:0
     */
    public int friendRelation = 0;
    /**
     * 在线状态
     */
    public int status;
    /**
     * 首字母排序KEY
     */
    public String sortkey;
    public String sortKeyOne;
    public String sortKeyTwo;
    /**
     * 拼音
     */
    public String pinyin;
    /**
     * 联系人URI，例如：sip:xxx
     */
    public String uri;
    public String selectedPeerNum;
    
    /**
     * 工号
     */
    public String workId;
    /**
     * 家庭电话
     */
    public String homePhone;
    /**
     * 其他电话
     */
    public String otherPhone;
    /**
     * 性别
     */
    public String gender;
    /**
     * 公司
     */
    public String company;
    /**
     * 邮政编码
     */
    public String zipcode;
    /**
     * 地址
     */
    public String address;
    /**
     * 传真
     */
    public String fax;
    
    public String timeStamp;
    
    public String etag;
    
    public int contactType;
    
    public UcContact() {
        
    }
    
    /**
     * A null summary, or one whose display name is empty, returns at once and leaves every field
     * at its default.
     */
    public UcContact(ContactSummary contact) {
        if (contact == null) {
            return;
        }
        String contactUri = contact.getDisplayName();
        if(TextUtils.isEmpty(contactUri)){
            return;
        }
        String mName = contact.getAccount();
        if (TextUtils.isEmpty(mName)) {
            // Without an account, the display name stands in with "sip:" removed, so "sip:1001"
            // becomes "1001"; replace removes every occurrence, not only a leading one.
            mName = contactUri.replace("sip:", "");
        }
        String sortKey = null;
        String serviceNumber = contact.getServiceNumber(); 
        String talkName = null;
        
        // The display name is the key into ContactCache; when no cached number or profile exists,
        // talkName stays null and the service number becomes the sort key.
        ContactNumber contactNumber = ContactCache.getInstance().getPhone(contactUri);
        if (contactNumber != null) {
            ContactProfile profile = contactNumber.getAttributes();
            if (profile != null) {
                talkName = profile.getValue(7);
            }
        }
        
        // 排序KEY取显示名首字母：汉字取拼音，字母取本身，其他归为"#"
        if (TextUtils.isEmpty(talkName)) {
            sortKey = serviceNumber;
        } else {
            char[] cs = talkName.toCharArray();
            // talkName is non-empty in this branch, so cs[0] exists.
            String s = Character.toString(cs[0]);
            if (s.matches("[\u4e00-\u9fa5]")) {
                // Only the first reading returned for the character is kept; a null array leaves
                // sortKey null.
                String[] sings = PinyinConverter.toPinyinArray(cs[0]);
                if (sings != null) {
                    sortKey = sings[0];
                }
            } else if(s.matches("^[A-Za-z]+$")) {
                sortKey = s;
            } else {
                sortKey = "#";
            }
        }
        
            // The summary's getUri() value goes into name and its display name into uri, the same
            // value used as the cache key above.
            this.account = mName;
            this.name = contact.getUri();
            this.sortkey = sortKey;
            this.uri = contact.getDisplayName();
            this.contactType = contact.getContactType();
    }
    
    /**
     * A null contact leaves every field at its default.
     */
    public UcContact(Contact ucContact) {
        if (ucContact != null) {
	        String uriStr = ucContact.getUri();
	        // The empty-string fallback feeds only the summary lookup below; this.uri keeps the
	        // raw value, which may be null.
	        if (TextUtils.isEmpty(uriStr)){
	        	uriStr = "";
	        }
	        this.contactType = ucContact.getContactType();
	        this.groupList = ucContact.getGroups();
	        // isFriend is the inverse of isStranger; friendRelation keeps its default of 0.
	        this.isFriend = !ucContact.isStranger();
	        this.sign = ucContact.getSignature();
	        this.name = ucContact.getName();
	        this.nativeName = ucContact.getNativeName();
	        this.account = ucContact.getAccount();
	        this.serviceNumber = ucContact.getServiceNumber();
	        this.uri = ucContact.getUri();
	        this.workId = ucContact.getWorkId();
	        this.gender = ucContact.getGender();
	        this.title = ucContact.getTitle();
	        this.company = ucContact.getCompany();
	        this.department = ucContact.getDepartment();
	        this.privateAccount = ucContact.getPrivateAccount();
	        this.mobilePhone = ucContact.getMobilePhone();
	        this.fixedPhone = ucContact.getFixedPhone();
	        this.otherPhone = ucContact.getOtherPhone();
	        this.homePhone = ucContact.getHomePhone();
	        this.fax = ucContact.getFax();
	        this.extension = ucContact.getExtension();
	        this.email = ucContact.getEmail();
	        this.zipcode = ucContact.getZipcode();
	        this.address = ucContact.getAddress();
	        this.remarks = ucContact.getSignature();
	        // When a summary exists, its service number becomes the sort key even if that number
	        // is empty.
	        ContactSummary summary = EabApi.getContactSummary(uriStr);
            if (summary != null) {
                this.sortkey = summary.getServiceNumber();
            } else if (!TextUtils.isEmpty(this.name)) {
                // Reached when no summary exists. A null or empty name leaves sortkey null.
                this.sortkey = this.name.subSequence(0, 1).toString();
            }
        }
    }
    
    /**
     * 由帐号和URI构造联系人
     */
    public UcContact(String account, String uri) {
        this.account = account;
        this.uri = uri;
    }
    
    /**
     * Changes this object: when EabApi knows the URI, the five phone fields are overwritten with
     * its values before the list is built; otherwise the current field values are used.
     */
    public final ArrayList getNumbers() {
        Contact mContact = EabApi.getContact(uri);
        if (mContact != null) {
            privateAccount = mContact.getPrivateAccount();
            mobilePhone = mContact.getMobilePhone();
            fixedPhone = mContact.getFixedPhone();
            otherPhone = mContact.getOtherPhone();
            homePhone = mContact.getHomePhone();
        }
        ArrayList listPhone = new ArrayList();
        // The account comes first, but only when it contains "@"; an account of "1001" is left
        // out.
        if (!TextUtils.isEmpty(account) && account.contains("@")) {
            listPhone.add(account);
        }
        // Order is private account, mobile, fixed, other, home, each skipped when empty or already
        // present; privateAccount "1001", mobilePhone "1001" and fixedPhone "2002" give ["1001",
        // "2002"].
        if (!containsNumber(listPhone, privateAccount)) {
            listPhone.add(privateAccount);
        }
        if (!containsNumber(listPhone, mobilePhone)) {
            listPhone.add(mobilePhone);
        }
        if (!containsNumber(listPhone, fixedPhone)) {
            listPhone.add(fixedPhone);
        }
        if (!containsNumber(listPhone, otherPhone)) {
            listPhone.add(otherPhone);
        }
        if (!containsNumber(listPhone, homePhone)) {
            listPhone.add(homePhone);
        }
        return listPhone;
    }
    
    /**
     * 号码为空时也返回true，以免被加入列表
     */
    private static boolean containsNumber(List list, String number) {
        // A null list also counts as containing the number, so nothing gets added.
        if (list == null || TextUtils.isEmpty(number)) {
            return true;
        }
        if (!list.isEmpty()) {
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                // Only getNumbers calls this, and it adds only non-empty strings, so str is never
                // null; the match is exact, with no trimming or format normalization.
                String str = (String) iter.next();
                if (str.equals(number)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public final String toString() {
        // Prints only identity and profile fields; phone numbers, email and address are left out.
        return "UCContact [id=" + id + ", name=" + name + ", account=" + account 
                + ", number=" + number + ", type=" + type + ", department=" + department
                + ", sign=" + sign + ", nickname=" + nickname + ", remarks=" + remarks 
                + ", isFriend=" + isFriend + ", status=" + status
                + ", sortkey=" + sortkey
                + ", uri=" + uri + "]";
    }
 
}
