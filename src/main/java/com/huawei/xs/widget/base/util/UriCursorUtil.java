/*
 * Turns a content, document or file Uri into a cursor whose row holds the file's data path and
 * size, which FileUtil uses for path and size lookups. On KitKat and later, document Uris from the
 * downloads and media providers become queries on the underlying content table, other content Uris
 * are queried directly, and file Uris are wrapped in a one-row in-memory cursor. Before KitKat the
 * Uri is queried for all columns. The caller must close the returned cursor, which is null when no
 * branch applies.
 */
package com.huawei.xs.widget.base.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

public final class UriCursorUtil {
    @SuppressLint("NewApi")
    public static Cursor resolveCursor(Context context, Uri uri) {
        boolean above44 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        Cursor cursor = null;
        if (above44) {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // DownloadsProvider
                if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // The download document id is parsed as a number and appended to the public
                    // downloads table Uri; a non-numeric id throws NumberFormatException.
                    String id = DocumentsContract.getDocumentId(uri);
                    Uri document = ContentUris.withAppendedId(Uri
                            .parse("content://downloads/public_downloads"), Long
                            .valueOf(id));
                    cursor = queryDataColumns(context, document, null, null);
                }
                // MediaProvider
                else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    // Media document ids look like image:42; the prefix selects the images, video
                    // or audio table and the number becomes the _id selection argument.
                    String[] split = docId.split(":");
                    String type = split[0];
                    Uri trucdoc = null;
                    if ("image".equals(type)) {
                        trucdoc = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        trucdoc = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        trucdoc = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    String selection = "_id=?";
                    String[] selectionArgs = new String[] { split[1] };
                    // Other media types leave the cursor null.
                    if (trucdoc != null) {
                        cursor = queryDataColumns(context, trucdoc, selection,
                                selectionArgs);
                    }
                }
            } // MediaStore (and general)
            else if ("content".equalsIgnoreCase(uri.getScheme())) {
                cursor = queryDataColumns(context, uri, null, null);
            }    
            // File
            else if ("file".equalsIgnoreCase(uri.getScheme())) {
                File file = new File(uri.getPath());
                // Column names match queryDataColumns, so callers read the path and size of a file
                // the same way as for content rows.
                MatrixCursor fileCursor = new MatrixCursor(new String[] {
                        MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE });
                fileCursor.addRow(new Object[] { file.getPath(), file.length() });
                cursor = fileCursor;
            }
        } else {
            // Others
            cursor = context.getContentResolver().query(uri, null, null, null,
                    null);
        }
        return cursor;
    }

    private static Cursor queryDataColumns(Context context, Uri uri,
            String selection, String[] selectionArgs) {
        // Requests only the data path and size; these Video constants name general media columns,
        // so the image and audio tables accept them too.
        String[] projection = new String[] { MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE };
        return context.getContentResolver().query(uri, projection, selection,
                selectionArgs, null);
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

}
