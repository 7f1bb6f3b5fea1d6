/*
 * Takes the text after a URL's last slash as the file name; getFilePath prefixes it with
 * ZwyContextKeeper.getSavePath(), and any exception yields "".
 */
package com.renrora.incubator.utils;

public class UrlUtil {

    public static String getFilePath(String url){
        String s = "";
        try {
            // With no slash, lastIndexOf gives -1, so the whole URL is used.
            String filename = url.substring(url.lastIndexOf("/") + 1);
            s = ZwyContextKeeper.getSavePath() + filename;
        } catch (Exception e) {
        }
        return s;
    }

    public static String getFilename(String url){
        String s = "";
        try {
            s = url.substring(url.lastIndexOf("/") + 1);
        } catch (Exception e) {
        }
        return s;
    }
}
