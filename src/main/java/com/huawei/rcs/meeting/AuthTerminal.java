/*
 * Holds one authorized terminal's id, name, number, type, status, address, model, version and
 * remark. Package code builds it from a reply through the package-private constructor, and Java
 * serialization carries it onward.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * One authorized terminal of a listed page (LIST_AUTH_TERMINAL_RSP).
 */
public final class AuthTerminal implements Serializable
{
    private String id;
    private String name;
    private String number;
    private String type;
    private int status;
    private String address;
    private String model;
    private String version;
    private String remark;

    /**
     * Values are stored as given, with no checks.
     */
    AuthTerminal(String id, String name, String number, String type, int status, String address,
            String model, String version, String remark)
    {
        this.id = id;
        this.name = name;
        this.number = number;
        this.type = type;
        this.status = status;
        this.address = address;
        this.model = model;
        this.version = version;
        this.remark = remark;
    }
}
