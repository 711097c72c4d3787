package com.evrolia.horticulture;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked file's Uri into a file path the app can open.
 */
public class FilePath {

    /** Copies the Uri's content into the app's cache and returns the copy's path, or null. */
    public static String getFilePathForN(Uri uri, Context context) {
        File copy = new File(context.getCacheDir(), uri.getLastPathSegment().replace('/', '_'));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return copy.getAbsolutePath();
    }

    /** The path of a file Uri; other Uris are copied as getFilePathForN does. */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return getFilePathForN(uri, context);
    }
}
