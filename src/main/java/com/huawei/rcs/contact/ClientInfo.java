/*
 * A serializable holder for a contact's client details: service type, status, platform, version,
 * vendor, model, OS version and device id. ContactCache turns it into a ContactProfile with
 * integer-keyed slots. ContactEntry stores it through copyOf, so each entry keeps its own
 * instance.
 */
package com.huawei.rcs.contact;

import java.io.Serializable;

public final class ClientInfo implements Serializable
{
  
 
  private int    serviceType;
  /**
   * status and platform have setters but no getters, so they are only read back through copyOf or
   * serialization.
   */
  private int    status;
  private String platform;
  private String clientVersion;
  private String vendor;
  private String model;
  private String osVersion;
  private String deviceId;
  
  /**
   * ContactCache forwards serviceType as the state of the profile it builds.
   */
  public void setServiceType(int serviceType)
  {
      this.serviceType = serviceType;
  }
  
  public int getServiceType()
  {
      return this.serviceType;
  }
  
  public void setStatus(int status)
  {
      this.status = status;
  }
  
  public void setPlatform(String platform)
  {
      this.platform = platform;
  }
  
  public void setClientVersion(String clientVersion)
  {
      this.clientVersion = clientVersion;
  }
  
  public String getClientVersion()
  {
      return this.clientVersion;
  }
  
  public void setVendor(String vendor)
  {
      this.vendor = vendor;
  }
  
  public String getVendor()
  {
      return this.vendor;
  }
  
  public void setModel(String model)
  {
      this.model = model;
  }
  
  public String getModel()
  {
      return this.model;
  }
  
  public void setOsVersion(String osVersion)
  {
      this.osVersion = osVersion;
  }
  
  public String getOsVersion()
  {
      return this.osVersion;
  }
  
  public void setDeviceId(String deviceId)
  {
      this.deviceId = deviceId;
  }
  
  public String getDeviceId()
  {
      return this.deviceId;
  }
  
  /*
   * 将指定的 clientInfo 拷贝出一个新对象，如果 clientInfo为空，那么返回null
   */
  public static ClientInfo  copyOf(ClientInfo clientInfo)
  {
      // A null source gives null, which lets ContactEntry.setClientInfo clear its client info.
      if (clientInfo == null)
      {
          return null;
      }
      
      // All fields are primitives or Strings, so this field-by-field copy shares nothing mutable
      // with the source.
      ClientInfo copy = new ClientInfo();
      
      copy.serviceType  = clientInfo.serviceType;
      copy.status = clientInfo.status;
      copy.platform = clientInfo.platform;
      copy.clientVersion = clientInfo.clientVersion;
      copy.vendor = clientInfo.vendor;
      copy.model = clientInfo.model;
      copy.osVersion = clientInfo.osVersion;
      copy.deviceId = clientInfo.deviceId;
      
      return copy;
  }
}
