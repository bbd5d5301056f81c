/*
 * Starts camera, gallery and crop activities for the given Activity, each with a request code that
 * the caller's onActivityResult must match. The codes are 1 for capture, 2 for picking and 3 for
 * cropping the captured file; cropping a picked image uses a code the caller chooses. Capture and
 * cropPhoto share one cache file from getPhotoPath, so cropPhoto is meant to follow a finished
 * takePhoto. cropSelectedPhoto turns media-document Uris into file Uris before cropping.
 */
package com.huawei.xs.component.messaging.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.util.StorageUtil;

import java.io.File;

public final class CameraHelper
{
    private Activity activity;
    
    private Uri photoUri = null;

    public CameraHelper(Activity activity)
    {
        this.activity = activity;
    }

    public final void takePhoto()
    {
        try
        {
            LogHelper.logDebug("CameralUtil", "take photo method execute");

            File targetFile = new File(getPhotoPath());
            // Removing the previous file lets the camera write a fresh image there; a failed
            // delete is only logged, and capture still starts.
            if (targetFile.exists())
            {
                boolean success = targetFile.delete();
                
                LogHelper.logDebug("CameralUtil", "success = " + success);
                if(!success )
                {
                    LogHelper.logDebug("CameralUtil", "takePhoto()-->delete fail!");
                }
            }
            
            Uri uri = Uri.fromFile(new File(getPhotoPath()));
            
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            
            // EXTRA_OUTPUT asks the camera app to write the full image to this file Uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            
            LogHelper.logDebug("CameralUtil", "takePhoto()" + uri.toString());
            activity.startActivityForResult(intent, 1);
        }
        catch (ActivityNotFoundException e)
        {
            // Thrown when no app handles image capture; it is logged, and no activity starts.
            LogHelper.logDebug("debug", e.getMessage());
        }
    }
    
    public final void pickPhoto()
    {
        LogHelper.logDebug("CameralUtil", "pick photo method execute");
        Intent intent = new Intent();
        intent.setType("image/*");
        
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(intent, 2);
    }
    
    /**
     * Builds the cache file path and creates folders as needed. With external storage the path is
     * <external root>/<package name>/Files/ui_photo_cache_file.png; otherwise it lies under
     * data/data/<package name>/Files. mkdirs failures are logged, and the path is still returned.
     */
    private String getPhotoPath()
    {
        Context context = activity;
        String storeDir;
        if (StorageUtil.isExternalStorageAvailable())
        {
            storeDir = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }
        else
        {
            storeDir = "data/data/" + context.getPackageName();
        }
        
        File storeFile = new File(storeDir);
        if (!storeFile.exists() && !storeFile.mkdirs())
        {
            LogHelper.logError("XSFileUtil", "getFilesStoreDir()-->first mkdirs fail!");
        }
        
        String filesDir = storeDir + "/Files";
        File filesFile = new File(filesDir);
        if (!filesFile.exists() && !filesFile.mkdirs())
        {
            LogHelper.logError("XSFileUtil", "getFilesStoreDir()-->second mkdirs fail!");
        }
        
        return filesDir + "/ui_photo_cache_file.png";
    }
    
    public final void cropPhoto()
    {
        LogHelper.logDebug("CameralUtil", "crop photo with no params method execute");
        
        File file = new File(getPhotoPath());
        Uri uri = Uri.fromFile(file);
        
        LogHelper.logDebug("CameralUtil", "crop() picUri: " + uri.toString());
        // Crops the same file that takePhoto wrote, so calling this without a capture first hands
        // the crop activity an old or absent file.
        activity.startActivityForResult(createCropIntent(uri), 3);
    }
    
    /**
     * Both crop paths use this request: a square 120x120 output, requested back as data in the
     * result Intent.
     */
    private static Intent createCropIntent(Uri uri)
    {
        LogHelper.logDebug("CameralUtil", "crop no with uri: " + uri.toString());
        LogHelper.logDebug("CameralUtil", "perform crop photo method execute");
        
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 120);
        intent.putExtra("outputY", 120);
        
        intent.putExtra("return-data", true);
        
        return intent;
    }
    
    public final void cropSelectedPhoto(Uri uri, final int returnCode)
    {
        String path = null;
        // DocumentsContract exists from API 19, so older versions crop the Uri as given.
        final boolean needDeal = Build.VERSION.SDK_INT >= 19;

        // A media-documents id such as image:42 splits into type image and row 42. The row's file
        // path is looked up in external MediaStore images and replaces the Uri. Other authorities,
        // other types or a failed lookup keep the original Uri.
        if (needDeal && "com.android.providers.media.documents".equals(uri.getAuthority()))
        {
            String documentId = DocumentsContract.getDocumentId(uri);
            String[] documentIdSplitArray = documentId.split(":");
            String documentIdFirst = documentIdSplitArray[0];

            Uri contentUri = null;
            if ("image".equals(documentIdFirst))
            {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            
            if (contentUri != null)
            {
                String selection = "_id=?";
                String secondKey = documentIdSplitArray[1];
                String[] selectionArgs = new String[] { secondKey };
                
            	 path = queryImagePath(activity, contentUri, selection, selectionArgs);
            }
            if (path != null)
            {
                File file = new File(path);
                Uri uripath = Uri.fromFile(file);
                uri = uripath;
            }
        }

        activity.startActivityForResult(createCropIntent(uri), returnCode);
    }
    
    /**
     * Returns the DATA column of the first matching row, or null when the query yields no cursor
     * or no rows; the cursor is closed in finally on each path.
     */
    private static String queryImagePath(Context context, Uri contentUri, String selection, String[] selectionArgs)
    {
        Cursor cursor = null;
        
        try
        {
            String[] projection = new String[] { MediaStore.Images.ImageColumns.DATA };
            cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
            
            if (cursor == null)
            {
                return null;
            }
            
            if (cursor.moveToFirst())
            {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                return cursor.getString(columnIndex);
            }
            else
            {
                return null;
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }
    
}
