/*
 * Integer ids of string resources whose values do not follow declaration order: login_country_code
 * is lowest and face_key is highest.
 */
package com.huawei.xs.component;

public final class StringResources {
    public static final int face_key = 2131099655;
    public static final int face_key_en = 2131099652;
    public static final int face_key_gsma = 2131099654;
    public static final int face_key_zh = 2131099653;
    public static final int login_country_add_countryAbbre = 2131099649;
    public static final int login_country_code = 2131099648;
    public static final int login_country_code_sim = 2131099650;
    public static final int setting_languaes_code = 2131099651;
}
