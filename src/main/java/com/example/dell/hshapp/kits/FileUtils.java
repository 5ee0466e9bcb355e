package com.example.dell.hshapp.kits;

import android.content.Context;

import com.example.dell.hshapp.base.App;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache is its internal and external cache directories together.
 */
public class FileUtils {

    /**
     * At start-up the cache is cleared once it has grown past this size.
     */
    private static final long AUTO_CLEAR_SIZE = 100 * 1024 * 1024;

    /**
     * A file (not yet created) in the "temp" folder of the external cache, or of the internal
     * cache when no external storage is mounted.
     */
    public static File createFileInTempDirectory(String name) {
        Context context = App.getInstance();
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "temp");
        dir.mkdirs();
        return new File(dir, name);
    }

    public static String getCacheSize(Context context) {
        return formatSize(getCacheBytes(context));
    }

    public static void getCacheSizeAndClear(Context context) {
        if (getCacheBytes(context) > AUTO_CLEAR_SIZE) {
            cleanInternalCache(context);
            cleanExternalCache(context);
        }
    }

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        deleteContents(context.getExternalCacheDir());
    }

    private static long getCacheBytes(Context context) {
        return getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * e.g. "0K", "12.50KB", "3.20MB", "1.05GB".
     */
    private static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1) return "0K";
        if (kb < 1024) return String.format(Locale.US, "%.2fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
