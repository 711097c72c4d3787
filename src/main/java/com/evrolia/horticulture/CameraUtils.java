package com.evrolia.horticulture;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File and Uri helpers for camera captures. mediaType 1 means image and 2 means video; any other
 * value yields null.
 */
public class CameraUtils {
    public static final String COMPRESSED_PHOTOS_FOLDER = "APMIP_COMPRESSED";
    /**
     * Returns the File object for a new image (mediaType 1) or video (mediaType 2).
     */
    public static File getOutputMediaFile(Context context, int mediaType) {

        // External sdcard location
        File mediaStorageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Hello Camera");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // Returns null when the directory cannot be created, so callers must check the result
            // before using it.
            if (!mediaStorageDir.mkdirs()) {
                Log.e("Hello Camera", "Oops! Failed create "
                        + "Hello Camera" + " directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile = null;
        if (mediaType == 1) {
            // The timestamp has one-second resolution. Two captures in the same second get the
            // same path, and the second one overwrites the first.
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else if (mediaType == 2) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    public static Uri getOutputMediaFileUri(Context context, File file) {
        // getUriForFile throws IllegalArgumentException unless a FileProvider with authority
        // "<package>.provider" covers this file's directory.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }


    /**
     * Copies the file byte for byte. IOExceptions are only printed, so a failed copy leaves a
     * partial or missing destination and the caller gets no signal.
     */
    public static void copyImage(Context context, String oldPath, String newPath) {
        FileInputStream in = null;
        FileOutputStream out = null;

        try {
            File sourceFile = new File(oldPath);
            File destinationFile = new File(newPath);

            // Create parent directories if they don't exist
            File parentDir = destinationFile.getParentFile();
            // getParentFile returns null for a bare file name. The dereference then throws
            // NullPointerException, which the IOException handler does not catch.
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }

            // Create input and output streams
            in = new FileInputStream(sourceFile);
            out = new FileOutputStream(destinationFile);

            // Copy data from source file to destination file
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, which ends the loop.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("Error copying file: " + e.getMessage());
        } finally {
            // Close streams in a finally block to ensure they're closed even if an exception occurs
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Names files like getOutputMediaFile, but in internal app storage. createTempFile creates the
     * file empty on disk and inserts random digits, so captures in the same second do not collide.
     */
    public static File getCompressedSavedFile(Context context, int mediaType) {

        File mediaStorageDir = new File(context.getFilesDir(), COMPRESSED_PHOTOS_FOLDER);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.e(COMPRESSED_PHOTOS_FOLDER, "Oops! Failed create "
                        + COMPRESSED_PHOTOS_FOLDER + " directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile = null;
        if (mediaType == 1) {

            // Gives names such as "JPEG_<timestamp>_<digits>.jpg".
            String imageFileName = "JPEG_" + timeStamp + "_";
            try {
                mediaFile = File.createTempFile(imageFileName /* prefix */, ".jpg" /* suffix */, mediaStorageDir /* directory */);
                Log.e("CameraUtils", "getOutputMediaFile: " + mediaFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (mediaType == 2) {
            String imageFileName = "VID_" + timeStamp + "_";

            try {
                mediaFile = File.createTempFile(imageFileName /* prefix */, ".mp4" /* suffix */, mediaStorageDir /* directory */);
                Log.e("CameraUtils", "getOutputMediaFile: " + mediaFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Null for a mediaType other than 1 or 2, or when the file could not be created.
        return mediaFile;
    }
}
