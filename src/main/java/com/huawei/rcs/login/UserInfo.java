package com.huawei.rcs.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Account data of one user: the login name and password with its country and area codes. It is
 * handed to LoginApi.login and read back per user through LoginApi.getUserInfo.
 */
public class UserInfo implements Parcelable {
    public String userId;
    public String userName;
    public String passWord;
    public String countryCode;
    public String areaCode;
    public String authName;
    public String displayName;

    public static final Creator CREATOR = new UserInfoCreator();

    public UserInfo() {
    }

    /**
     * Package-private entry for UserInfoCreator. The byte is ignored and only selects this
     * overload.
     */
    UserInfo(Parcel source, byte unused) {
        userId = source.readString();
        userName = source.readString();
        passWord = source.readString();
        countryCode = source.readString();
        areaCode = source.readString();
        authName = source.readString();
        displayName = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(passWord);
        dest.writeString(countryCode);
        dest.writeString(areaCode);
        dest.writeString(authName);
        dest.writeString(displayName);
    }
}
