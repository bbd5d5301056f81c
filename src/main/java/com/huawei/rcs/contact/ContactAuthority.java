package com.huawei.rcs.contact;

/**
 * The authority used in the CAPQ module.
 * 
 */
public final class ContactAuthority {
    /**
     * The CAPQ authority
     */
    static String authority = "org.gsma.joyn.contact";
}
