/*
 * Holds a uri and a name for one linked contact; the package sets them and callers read them
 * through the public getters.
 */
package com.huawei.rcs.eab;

import java.io.Serializable;

public final class ContactLink implements Serializable
{
    private String uri;
    private String name;

    protected final void setUri(String uri)
    {
        this.uri = uri;
    }

    public final String getUri()
    {
        return this.uri;
    }

    protected final void setName(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return this.name;
    }
}
