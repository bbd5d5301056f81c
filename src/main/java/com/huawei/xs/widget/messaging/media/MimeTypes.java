package com.huawei.xs.widget.messaging.media;

public final class MimeTypes
{
    public static String getMimeType(String s)
    {
        String s1 = null;
        if(s != null && s.lastIndexOf(".") != -1)
        {
            String s2 = s.substring(1 + s.lastIndexOf(".")).toLowerCase();
            // Only a whole entry of each pipe-joined list matches, and the lists are checked in
            // order. For example, "m" matches no list.
            if("|mp3|wma|wav|ogg|amr|mid|ape|".contains("|" + s2 + "|"))
                s1 = "audio/*";
            else
            if("|txt|xml|java|html|htm|sh|log|h|c|cpp|".contains("|" + s2 + "|"))
                s1 = "text/*";
            else
            if(s.endsWith(".pdf"))
                s1 = "application/pdf";
            else
            if(s.endsWith(".zip"))
                s1 = "application/zip";
            else
            if("|png|jpg|jpeg|bmp|gif|".contains("|" + s2 + "|"))
                s1 = "image/*";
            else
            if("|3gp|avi|mp4|mpeg|asf|wmv|".contains("|" + s2 + "|"))
                s1 = "video/*";
            else
            if(s.endsWith(".doc"))
                s1 = "application/msword";
            else
            if("|ppt|pps|".contains("|" + s2 + "|"))
                s1 = "application/vnd.ms-powerpoint";
            else
                s1 = "*/*";
        }
        return s1;
    }

    public static String getFileName(String s)
    {
        String s1 = "unknown";
        if(s != null)
        {
            // null gives "unknown". Otherwise the result is the text after the last slash, or the
            // whole string when there is no slash.
            String as[] = s.split("\\/");
            s1 = as[-1 + as.length];
        }
        return s1;
    }

    public MimeTypes()
    {
    }
}
