package com.renrora.incubator.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for downloads. Paths are full paths (e.g. ZwyContextKeeper.getSavePath() + name).
 */
public class FileUtils {

    private static final int BUFFER_SIZE = 4 * 1024;

    public boolean isFileExist(String fileName) {
        return fileName != null && new File(fileName).exists();
    }

    /**
     * Writes the stream to path + fileName, creating the folder. Returns the file, or null when
     * there is no stream or the write fails (a partly written file is removed). The caller closes
     * the stream.
     */
    public File write2SDFromInput(String path, String fileName, InputStream input) {
        if (input == null) {
            return null;
        }
        new File(path).mkdirs();
        File file = new File(path + fileName);
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            file = null;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
