/*
 * A mutable record of one number together with its owner, update time, starred flag, level, remark
 * and search-match binding. ContactCache.convertPhoneNumber turns it into a ContactSummary,
 * clamping any level above 4 to 255.
 */
package com.huawei.rcs.contact;

import java.util.HashMap;

public final class PhoneNumber
{
  /* 号码结构 */
  
  /* 拥有者ID */
  private long id;

  /* 拥有者姓名 */
  private String name;

  /* 更新时间 */
  private long updatedAt;

  /* 号码内容 */
  private String number;

  /* 是否收藏 */
  private boolean starred;

  /* 优先级 */
  private int level;

  /* 备注 */
  private String remark;

  /* 绑定信息 */
  private SearchMatchInfo binding;

  /**
   * Defaults are id 0, updatedAt -1 and level 255. A level of 255 passes through
   * convertPhoneNumber unchanged.
   */
  public PhoneNumber()
  {
      this.id = 0L;
      this.name = null;
      this.updatedAt = -1L;
      this.number = null;

      this.starred = false;
      this.level = 255;

      this.remark = null;
      new HashMap();
  }

  /**
   * The third argument is stored as updatedAt, which convertPhoneNumber later passes on as the
   * photo id.
   */
  public PhoneNumber(long onlyId, String foreignName, long photoId, String content)
  {
    this.id = onlyId;
    this.name = foreignName;
    this.updatedAt = photoId;
    this.number = content;

   this.starred = false;
   this.level = 255;

   this.remark = null;
   new HashMap();
  }
  
  /**
   * 获取拥有者ID
   * @return 拥有者ID
   */
  public long getId()
  {
      return this.id;
  }
  
  public void setId(long id)
  {
      this.id = id;
  }
  
  /**
   * 获取拥有者姓名
   * @return 拥有者姓名
   */
  public String  getName()
  {
      return this.name;
  }
  
  public void setName(String name)
  {
      this.name = name;
  }
  
  /*
   * 获取更新时间
   * @return 更新时间
   */
  public long  getUpdatedAt()
  {
      return this.updatedAt;
  }
  
  public void setUpdatedAt(long timestamp)
  {
    this.updatedAt = timestamp;
  }
  
  /**
   * 获取号码内容
   * @return 号码内容
   */
  public String  getNumber()
  {
      return this.number;
  }
  
  public void setNumber(String number)
  {
      this.number =  number;
  }
  
  /**
   * 是否收藏
   * 
   * @return 是否收藏
   */
  public boolean isStarred()
  {
    return this.starred;
  }

  public void setStarred(boolean starred)
  {
      this.starred =  starred;
  }
  
  public int getLevel()
  {
      return this.level;
  }
  
  /**
   * No range check is made here. For example, 7 is stored as is and becomes 255 only when
   * converted.
   */
  public void setLevel(int level)
  {
      this.level = level;
  }
  
  public String getRemark()
  {
      return this.remark;
  }
  
  public void setRemark(String remark)
  {
      this.remark = remark;
  }
  
  /*
   * 获取绑定信息
   */
  protected SearchMatchInfo getBinding()
  {
      return this.binding;
  }
  
  /**
   * Left null by both constructors until set.
   */
  public void  setBinding(SearchMatchInfo searchMatchInfo)
  {
      this.binding = searchMatchInfo;
  }
}
