package com.renrora.incubator.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件操作
 */
public class ZwyFileOption {

    /**
     * Deletes one file. A "file://" url is taken as its path. Returns true when the file is gone
     * afterwards; an empty path, a folder or a failed delete give false.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        File file = new File(path);
        if (file.isDirectory()) {
            return false;
        }
        return !file.exists() || file.delete();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean delFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delFile(child.getAbsolutePath());
                }
            }
            return file.delete();
        }
        return deleteFile(path);
    }
}
