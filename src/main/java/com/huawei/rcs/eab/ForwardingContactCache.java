/*
 * Subclasses Contact and overrides a set of its setters, each of which hands its argument
 * unchanged to the Contact implementation. No state or logic is added, so stored values and any
 * checks come entirely from Contact. The overrides only fix each of these setters as public and
 * final on this type.
 */
package com.huawei.rcs.eab;

/**
 * Declared final, so the class cannot be extended and the setter behaviour fixed here cannot be
 * overridden further.
 */
public final class ForwardingContactCache extends Contact {
	@Override
	public final void setUri(String uri) {
		super.setUri(uri);
	}
	
	@Override
	public final void setName(String name) {
		super.setName(name);
	}
	
	@Override
	public final void setGender(String gender) {
		super.setGender(gender);
	}
	
	@Override
	public final void setTitle(String title) {
		super.setTitle(title);
	}
	
	@Override
	public final void setFax(String fax) {
		super.setFax(fax);
	}
	
	@Override
	public final void setEmail(String email) {
		super.setEmail(email);
	}
	
	@Override
	public final void setPocNum(String pocNum) {
		super.setPocNum(pocNum);
	}
	
	@Override
	public final void setMsgNum(String msgNum) {
		super.setMsgNum(msgNum);
	}
	
	@Override
	public final void setAutoTel(String autoTel) {
		super.setAutoTel(autoTel);
	}
	
	@Override
	public final void setOfficeTel(String officeTel) {
		super.setOfficeTel(officeTel);
	}
	
	@Override
	public final void setHomeTel(String homeTel) {
		super.setHomeTel(homeTel);
	}
	
	@Override
	public final void setMobilePhone(String mobilePhone) {
		super.setMobilePhone(mobilePhone);
	}
	
	@Override
	public final void setSecondHomeTel(String secondHomeTel) {
		super.setSecondHomeTel(secondHomeTel);
	}
	
	@Override
	public final void setSecondOfficeTel(String secondOfficeTel) {
		super.setSecondOfficeTel(secondOfficeTel);
	}
	
	@Override
	public final void setSecondMobileTel(String secondMobileTel) {
		super.setSecondMobileTel(secondMobileTel);
	}
	
	@Override
	public final void setHomeAddress(String homeAddress) {
		super.setHomeAddress(homeAddress);
	}
	
	@Override
	public final void setOfficeAddress(String officeAddress) {
		super.setOfficeAddress(officeAddress);
	}
	
	@Override
	public final void setOtherAddress(String otherAddress) {
		super.setOtherAddress(otherAddress);
	}
	
	/**
	 * This is the only setter here that takes an int; the value passes through with no range check
	 * in this class.
	 */
	@Override
	public final void setAge(int age) {
		super.setAge(age);
	}
	
	@Override
	public final void setBirthday(String birthday) {
		super.setBirthday(birthday);
	}
	
	@Override
	public final void setInterest(String interest) {
		super.setInterest(interest);
	}
	
	@Override
	public final void setCountry(String country) {
		super.setCountry(country);
	}
	
	@Override
	public final void setZone(String zone) {
		super.setZone(zone);
	}
	
	@Override
	public final void setCity(String city) {
		super.setCity(city);
	}
}
