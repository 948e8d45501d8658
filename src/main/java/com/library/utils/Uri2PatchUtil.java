/*
 * Turns a picked-image Uri into a file path: file Uris give their path directly, document Uris are
 * split by provider into a storage path, a raw path or a MediaStore query, and other content Uris
 * are queried as they are. getDataColumn runs each query and reads the _data column of its first
 * row.
 */
package com.library.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把相册返回的Uri转成文件路径
 */
public class Uri2PatchUtil {

    /**
     * file:// gives its path; content:// is resolved through the documents providers and the
     * MediaStore "_data" column. Null when it cannot be resolved.
     */
    public static String getPicPath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // "primary:DCIM/a.jpg"
                    if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                case "com.android.providers.downloads.documents":
                    if (docId.startsWith("raw:")) {
                        // The downloads provider may carry the path itself after "raw:", which is
                        // returned without a query.
                        return docId.substring(4);
                    }
                    try {
                        // Other download ids must be numbers; a non-numeric id ends in null
                        // instead of an exception.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        return getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    // "image:123"
                    Uri contentUri;
                    // Any type other than video or audio, including an unknown one, is looked up
                    // among images.
                    if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (split.length < 2) {
                        return null;
                    }
                    // The number after the colon is bound to the _id placeholder, picking one row
                    // of that media table.
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        // A content Uri that is not a document, such as a MediaStore Uri, is queried directly.
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
            // moveToFirst is false for an empty result, which falls through to null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (IllegalArgumentException e) {
            // The provider has no "_data" column.
            return null;
        } finally {
            // The finally block closes the cursor on every path, including the early returns.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
