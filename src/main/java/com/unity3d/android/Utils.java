/*
 * Resolves a content Uri to a file-system path by querying the MediaStore DATA column through the
 * given ContentResolver. It returns null when the query yields no cursor or no rows.
 */
package com.unity3d.android;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Tools utilities.
 */
public class Utils
{
    public static String getFilePathFromContentUri(Uri selectedVideoUri, ContentResolver contentResolver)
    {
        String filePath;

        String[] filePathColumn =
        { MediaStore.MediaColumns.DATA };

        Cursor cursor = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null);
        if (cursor == null)
            return null;

        try
        {
            // The finally block closes the cursor even on this early null return.
            if (!cursor.moveToFirst())
                return null;
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            filePath = cursor.getString(columnIndex);
        }
        finally
        {
            cursor.close();
        }

        return filePath;
    }
}
