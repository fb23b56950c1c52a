/*
 * Maps numbered slots to fixed file names in the app's files folder, turns a picked image Uri into
 * a file path, and uploads a local file with a plain HTTP PUT to a base address that a system
 * property can override. getOutputMediaFile gives the place a slot's file is written, and
 * getOutputMediaFileUri wraps that place as a file Uri.
 */
package com.spark.words.base.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.spark.words.base.App;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Local media files by slot (1 camera photo, 3 word template, 4 article template, 5 apk) and the
 * avatar upload to the media store.
 */
public class OssUtil {
    /**
     * Indexed by slot number; the slots with a name are 1, 3, 4 and 5.
     */
    private static final String[] NAMES = {null, "photo.jpg", null, "word.html", "article.html", "words.apk"};

    public static Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    public static File getOutputMediaFile(int type) {
        Context context = App.getAppContext();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and the private
        // cache folder is used instead.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return new File(dir, NAMES[type]);
    }

    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path; other Uris are looked up in the media store's data
        // column, and no cursor or no row gives null.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The media store's base address: the words.media.baseUrl property, or the given one.
     */
    public static String mediaBaseUrl() {
        return System.getProperty("words.media.baseUrl", "http://media-bucket.oss.example/");
    }

    /**
     * PUTs the file to {media base}{key}; returns that URL, or null on failure.
     */
    public static String putObjectFromLocalFile(String key, String path) {
        String url = mediaBaseUrl() + key;
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("PUT");
            // Sniffing reads the first bytes and resets, which needs the buffered stream's mark
            // support, so the upload below still starts at the first byte.
            String type = URLConnection.guessContentTypeFromStream(in);
            connection.setRequestProperty("Content-Type", type == null ? "application/octet-stream" : type);
            OutputStream out = connection.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            out.close();
            int code = connection.getResponseCode();
            connection.disconnect();
            // Any 2xx counts, e.g. 201 / 100 = 2; 403 gives 4 and so null.
            return code / 100 == 2 ? url : null;
        } catch (IOException e) {
            return null;
        }
    }
}
