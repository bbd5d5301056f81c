/*
 * A serializable plain record of display attributes, namely title, description, URL, icon URL, tag
 * and an integer priority. Each field has one getter and one setter, with no validation.
 */
package com.huawei.rcs.contact;

import java.io.Serializable;

public final class ContactExtra implements Serializable
{
   
  /**
   * String fields start null until set.
   */
  private String title;
  private String description;
  private String url;
  private String iconUrl;
  private String tag;
  /**
   * Defaults to 0. This class enforces no range and applies no ordering.
   */
  private int    priority;
  
  public void setTitle(String title)
  {
      this.title = title;
  }
  
  public String getTitle()
  {
      return title;
  }
  
  public void setDescription(String description)
  {
      this.description = description;
  }
  
  public String getDescription()
  {
      return description;
  }
  
  public void setUrl(String url)
  {
      this.url = url;
  }
  
  public String getUrl()
  {
      return url;
  }
  
  public void setIconUrl(String iconUrl)
  {
      this.iconUrl = iconUrl;
  }
  
  public String getIconUrl()
  {
      return iconUrl;
  }
  
  public void setTag(String tag)
  {
      this.tag = tag;
  }
  
  public String getTag()
  {
      return tag;
  }
  
  public void setPriority(int priority)
  {
      this.priority = priority;
  }
  
  public int getPriority()
  {
      return priority;
  }
}
