/*
 * A mutable, serializable set of public client settings with empty-string, zero and false
 * defaults, plus a converter that builds a ClientInfo from part of it.
 */
package com.huawei.rcs.contact;

import java.io.Serializable;
import java.util.HashMap;

public final class ClientConfig implements Serializable
{
    public HashMap extraParams;

    public int retryCount;

    public boolean enabled;

    public String serverUrl;

    public String authToken;

    public String accountName;

    public String host;

    public String path;

    public String platform;

    public String region;

    public String userAgent;

    public String language;

    public String clientId;

    public String deviceModel;

    public String osVersion;

    public String locale;

    public int connectTimeout;

    public int readTimeout;

    public long lastUpdate;
    
    /**
     * Every String starts as "" except platform, which starts as "rcs". A default config therefore
     * converts to a ClientInfo with no null strings.
     */
    public ClientConfig()
    {
        extraParams = new HashMap();
        retryCount = 0;
        enabled = false;
        serverUrl = "";
        authToken = "";
        accountName = "";
        host = "";
        path = "";
        platform = "rcs";
        region = "";
        userAgent = "";
        language = "";
        clientId = "";
        deviceModel = "";
        osVersion = "";
        locale = "";
        connectTimeout = 0;
        readTimeout = 0;
        lastUpdate = 0;
    }
    
    /**
     * Copies fields by position rather than by name. connectTimeout becomes serviceType,
     * readTimeout becomes status, language becomes clientVersion, clientId becomes vendor, and
     * locale becomes deviceId. Fields such as serverUrl, authToken and host are not carried over,
     * and a null config gives null.
     */
    public static ClientInfo toClientInfo(ClientConfig config)
    {
        if (config == null)
        {
            return  null;
        }
        
        ClientInfo info = new ClientInfo();
        info.setServiceType( config.connectTimeout);
        info.setStatus(config.readTimeout);
        info.setPlatform(config.platform);
        info.setClientVersion(config.language);
        info.setVendor(config.clientId);
        info.setModel(config.deviceModel);
        info.setOsVersion(config.osVersion);
        info.setDeviceId(config.locale);
        
        return info;
    }
}
