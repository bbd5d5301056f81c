/*
 * Holds a matched range within content. getBegin accepts 0 to length-1 and getEnd accepts 0 to
 * length, and either logs and returns 0 when the stored index falls outside. For "abc", begin 3
 * and end 4 both read as 0.
 */
package com.huawei.rcs.contact;

import com.huawei.sci.SciLog;

import java.io.Serializable;

public final class SearchMatchInfo implements Serializable
{
    private String content;
    
    private int begin;
    
    private int end;
    
    public SearchMatchInfo(String content, int begin, int end)
    {
        this.content = content;
        this.begin = begin;
        this.end = end;
    }

    public int getBegin()
    {
        if (content == null || begin < 0 || begin >= content.length())
        {
            SciLog.d("Contact_SearchMatchInfo", "content=" + content + ", begin=" + begin);
            return 0;            
        }
        
        return begin;
    }

    public int getEnd()
    {
        if (content == null || end < 0 || end > content.length())
        {
            SciLog.d("Contact_SearchMatchInfo", "content=" + content + ", end=" + end);
            return 0;
            
        }
        
        return end;
    }
    
    public String getContent()
    {
        
        return content;
    }
    
}
