package com.huawei.sci;

/**
 * Stand-in for the native stack's account record (number and credentials), kept by SciCfg/SciLogin.
 */
public class SciLoginUserInfo
{
    public String countryCode;
    public String areaCode;
    public String userName;
    public String passWord;
    public String authName;
}
