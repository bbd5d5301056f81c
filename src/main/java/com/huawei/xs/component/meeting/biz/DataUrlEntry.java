/*
 * Holds the connection details for one conference: server address, conference id, token,
 * participant id, conference, data, media and server URLs, a temporary token and a mode number. It
 * is a plain mutable bean with one getter and one setter per field and no validation or derived
 * values. toString prints eight of the eleven fields and leaves out dataUrl, mediaUrl and
 * serverUrl.
 */
package com.huawei.xs.component.meeting.biz;

public final class DataUrlEntry
{
    private String serverAddr;
    
    /**
     * Stays false until setDataResource is called; its getter uses a get prefix rather than is.
     */
    private boolean dataResource;
    
    private String confId;

    /**
     * These three URL fields are set independently of serverAddr and confURL, and toString does
     * not print them.
     */
    private String dataUrl;
    private String mediaUrl;
    private String serverUrl;
    
    public final String getServerUrl() {
		return serverUrl;
	}

	public final void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public final String getDataUrl() {
		return dataUrl;
	}

	public final void setDataUrl(String dataUrl) {
		this.dataUrl = dataUrl;
	}

	public final String getMediaUrl() {
		return mediaUrl;
	}

	public final void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}
	

	/**
	 * Like the other String fields, this is null until its setter runs, and the class never checks
	 * it.
	 */
	private String confToken;
    
    private String confPartId;
    
    private String confURL;
    
    private String tempToken;
    
    /**
     * Stays 0 when it is never set; this class gives no meaning to any particular value.
     */
    private int confMode;
    
    public final String getServerAddr()
    {
        return serverAddr;
    }
    
    public final void setServerAddr(String serverAddr)
    {
        this.serverAddr = serverAddr;
    }
    
    public final boolean getDataResource()
    {
        return dataResource;
    }
    
    public final void setDataResource(boolean dataResource)
    {
        this.dataResource = dataResource;
    }
    
    public final String getConfId()
    {
        return confId;
    }
    
    public final void setConfId(String confId)
    {
        this.confId = confId;
    }
    
    public final String getConfToken()
    {
        return confToken;
    }
    
    public final void setConfToken(String confToken)
    {
        this.confToken = confToken;
    }
    
    public final String getConfPartId()
    {
        return confPartId;
    }
    
    public final void setConfPartId(String confPartId)
    {
        this.confPartId = confPartId;
    }
    
    public final String getConfURL()
    {
        return confURL;
    }
    
    public final void setConfURL(String confURL)
    {
        this.confURL = confURL;
    }
    
    public final String getTempToken()
    {
        return tempToken;
    }
    
    public final void setTempToken(String tempToken)
    {
        this.tempToken = tempToken;
    }
    
    public final int getConfMode()
    {
        return confMode;
    }
    
    public final void setConfMode(int confMode)
    {
        this.confMode = confMode;
    }

    @Override
    public final String toString()
    {
        // Null fields are printed as the text null, because StringBuffer.append writes null that
        // way.
        StringBuffer builder = new StringBuffer();
        builder.append("DataUrlEntry [")
               .append("serverAddr=")
               .append(serverAddr)
               .append(", ")
               .append("dataResource=")
               .append(dataResource)
               .append(", ")
               .append("confId=")
               .append(confId)
               .append(", ")
               .append("confToken=")
               .append(confToken)
               .append(", ")
               .append("confPartId=")
               .append(confPartId)
               .append(", ")
               .append("confURL=")
               .append(confURL)
               .append(", ")
               .append("tempToken=")
               .append(tempToken)
               .append(", ")
               .append("confMode=")
               .append(confMode)
               .append("]");
        // The result keeps declaration order, for example DataUrlEntry [serverAddr=...,
        // dataResource=false, ..., confMode=0].
        return builder.toString();
    }
    
}
