package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.huawei.rcs.log.LogHelper;

import java.io.File;
import java.util.Locale;

public final class FileUtil
{
    public static boolean isExternalStorageMounted()
    {
        // True only in the fully mounted read-write state; a read-only mount counts as not
        // mounted.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getImagePathFromUri(Context context, Uri uri)
    {
        Cursor c = null;
        try
        {
            String filename = null;
            String[] proj =
            {
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.DATA
            };
            c = context.getContentResolver().query(uri, proj, null, null, null);

            if(c != null && c.moveToFirst())
            {
                filename = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            else
            {
                filename = Uri.decode(uri.toString().replaceFirst("file:///", "/"));
            }
            return filename;
        }
        catch(Exception e)
        {
            LogHelper.logDebug("XSFileUtil", "getImageFilePathFromUri get Exception: " + ExceptionFormatter.formatException(e));
            return null;
        }
        finally
        {
            if(null != c)
            {
                c.close();
            }
        }
    }

    /**
     * Sizes below 1024 are shown in bytes, sizes below 1 MiB in whole KiB, and larger sizes in MiB
     * with two decimals. Example: 1,572,864 bytes gives 1 whole MiB plus a remainder of 512 KiB,
     * so 1 + 512/1024 prints 1.50M. String.format uses the default locale, so the decimal
     * separator may be a comma.
     */
    public static String formatFileSize(long filesize)
    {

        String size = "";
        if(1024L > filesize)
        {
            size = Long.toString(filesize) + "B";
        }
        else if(1024L <= filesize && 1048576L > filesize)
        {
            size = Long.toString(filesize >> 10) + "K";
        }
        else
        {            
            float sizeInteg = filesize >> 20;
            // KiB left over below the whole MiB; bytes under one KiB are dropped, so the decimals
            // have only KiB precision.
            float sizeTem = (filesize >> 10) & 0x3ffL;
            size = String.format("%.2f", (sizeInteg + sizeTem / 1024.0F)) + "M";
        }
        return size;
    }

    /**
     * Uses the text after the last dot, lower-cased, so photo.JPG looks up jpg. With no dot,
     * lastIndexOf gives -1 and the whole string is used. Returns an empty string for null or empty
     * input, and null when MimeTypeMap does not know the extension.
     */
    public static String getMimeType(String fileUrl)
    {
        String mime = "";

        if(TextUtils.isEmpty(fileUrl))
        {
            return mime;
        }

        String type = fileUrl.substring(fileUrl.lastIndexOf(".") + 1).toLowerCase(Locale.getDefault());

        if(!TextUtils.isEmpty(type))
        {
            MimeTypeMap typeMap = MimeTypeMap.getSingleton();
            mime = typeMap.getMimeTypeFromExtension(type);
        }

        return mime;
    }

    /**
     * size starts as "0", so a Uri that no branch resolves, or an exception before any size is
     * found, returns 0.
     */
    public static int getFileSize(Context context, Uri uri)
    {
        Cursor c = null;
        String size = "0";
        String uriString = uri.toString();
        try
        {
            boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
            if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) 
            {
	           if (UriCursorUtil.isExternalStorageDocument(uri)) 
	           {
		          final String docId = DocumentsContract.getDocumentId(uri);
		          // Document ids look like primary:DCIM/a.jpg; the part before the colon names the
		          // volume and the rest is the path under it.
		          final String[] split = docId.split(":");
		          final String type = split[0];

		          if ("primary".equalsIgnoreCase(type)) 
		          {
		        	  String filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
		              File f = new File(filePath);
		              size = String.valueOf(f.length());
		              if(null != size)
		              {
		                  return Integer.valueOf(size);
		              }
		              return 0;
		          }
	          }
            }
            if(uriString.startsWith("file://"))
            {
                String filePath = uri.getPath();
                File f = new File(filePath);
                size = String.valueOf(f.length());
            }
            else
            {
                c = UriCursorUtil.resolveCursor(context, uri);
                if((null != c) && c.moveToNext())
                {
                    @SuppressWarnings("unused")
					String path = c.getString(c.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    // The size column is read as a string and parsed after the finally block; a
                    // null column value returns 0.
                    size = c.getString(c.getColumnIndex(MediaStore.Images.ImageColumns.SIZE));
                }
            }
        }
        catch(Exception e)
        {
            LogHelper.logError("XSFileUtil", "getFileSize get Exception");
        }
        finally
        {
            if(null != c)
            {
                c.close();
            }
        }
        if(null != size)
        {
            return Integer.valueOf(size);
        }
        else
        {
            return 0;
        }
    }

    /**
     * Returns the path instead of the size. In the cursor branch it reads the shared media data
     * column. Returns null when nothing resolves or an exception is caught.
     */
    public static String getFilePathFromUri(Context context, Uri uri)
    {
        Cursor c = null;
        String path = null;
        String uriString = uri.toString();
        try
        {
            boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
            if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) 
            {
	           if (UriCursorUtil.isExternalStorageDocument(uri)) 
	           {
		          final String docId = DocumentsContract.getDocumentId(uri);
		          final String[] split = docId.split(":");
		          final String type = split[0];

		          if ("primary".equalsIgnoreCase(type)) 
		          {
		        	  return Environment.getExternalStorageDirectory() + "/" + split[1];
		          }
	          }
            }
            
            if(uriString.startsWith("file://"))
            {
                path = uri.getPath();
            }
            else
            {
                c = UriCursorUtil.resolveCursor(context, uri);
                if((null != c) && c.moveToNext())
                {
                    path = c.getString(c.getColumnIndex(MediaStore.Video.Media.DATA));
                }
            }
        }
        catch(Exception e)
        {
            LogHelper.logError("XSFileUtil", "getFileName get Exception");
        }
        finally
        {
            if(null != c)
            {
                c.close();
            }
        }
        return path;
    }

}
