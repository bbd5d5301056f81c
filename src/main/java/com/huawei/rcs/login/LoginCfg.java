/*
 * Holds three login flags and carries them through an Android Parcel, each written and read as its
 * own one-element boolean array in the fixed order remPass, autoLogin, verified; the reading
 * constructor must keep that order or the flags swap.
 */
package com.huawei.rcs.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginCfg implements Parcelable {
    public boolean autoLogin;
    public boolean remPass;
    public boolean verified;

    public static final Creator CREATOR = new LoginCfgCreator();

    /**
     * Package-visible entry used by LoginCfgCreator; the unused byte only sets this signature
     * apart from the private Parcel constructor.
     */
    LoginCfg(Parcel source, byte unused) {
        this(source);
    }

    public LoginCfg() { 
        remPass = false;
        autoLogin = false;
        verified = false;
    }

    private LoginCfg(Parcel source) {
        boolean[] b = new boolean[1];
        source.readBooleanArray(b);
        remPass = b[0];
        source.readBooleanArray(b);
        autoLogin = b[0];
        source.readBooleanArray(b);
        verified = b[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        boolean[] b = new boolean[1];
        b[0] = remPass;
        dest.writeBooleanArray(b);
        b[0] = autoLogin;
        dest.writeBooleanArray(b);
        b[0] = verified;
        dest.writeBooleanArray(b);
    }
}
