/*
 * Maps a file path to a MIME type by its extension, and takes the last slash-separated part of a
 * path as its file name.
 */
package com.huawei.xs.widget.messaging.media;

public final class MimeTypes
{
    public static String getMimeType(String path)
    {
        String mimeType = null;
        if(path != null && path.lastIndexOf(".") != -1)
        {
            // The extension is everything after the last dot, lowercased, so a.tar.GZ gives gz,
            // while dir.v2/file gives v2/file, which matches no list.
            String extension = path.substring(1 + path.lastIndexOf(".")).toLowerCase();
            // Only a whole entry of each pipe-joined list matches, and the lists are checked in
            // order. For example, "m" matches no list.
            if("|mp3|wma|wav|ogg|amr|mid|ape|".contains("|" + extension + "|"))
                mimeType = "audio/*";
            else
            if("|txt|xml|java|html|htm|sh|log|h|c|cpp|".contains("|" + extension + "|"))
                mimeType = "text/*";
            else
            if(path.endsWith(".pdf"))
                mimeType = "application/pdf";
            else
            if(path.endsWith(".zip"))
                mimeType = "application/zip";
            else
            if("|png|jpg|jpeg|bmp|gif|".contains("|" + extension + "|"))
                mimeType = "image/*";
            else
            if("|3gp|avi|mp4|mpeg|asf|wmv|".contains("|" + extension + "|"))
                mimeType = "video/*";
            else
            if(path.endsWith(".doc"))
                mimeType = "application/msword";
            else
            if("|ppt|pps|".contains("|" + extension + "|"))
                mimeType = "application/vnd.ms-powerpoint";
            else
                mimeType = "*/*";
        }
        return mimeType;
    }

    public static String getFileName(String path)
    {
        String fileName = "unknown";
        if(path != null)
        {
            // Only slashes split the path. A path with no slash is returned whole, and a trailing
            // slash gives the part before it, because split drops trailing empty strings.
            String[] parts = path.split("\\/");
            fileName = parts[parts.length - 1];
        }
        return fileName;
    }

    public MimeTypes()
    {
    }
}
