/*
 * Downloads over HttpURLConnection. download returns a URL's body as text. downFile saves a URL to
 * path plus fileName through FileUtils, unless that file already exists, using the stream opened
 * by getInputStreamFromURL. Every call overwrites the url field.
 */
package com.renrora.incubator.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloader {

  private URL url = null;

  /**
   * 读取 url 对应的文本内容，出错时返回已读取的部分.
   */
  public String download(String urlStr) {
    StringBuffer sb = new StringBuffer();
    String line = null;
    BufferedReader buffer = null;
    try {
      // 创建一个url对象
      url = new URL(urlStr);
      // 创建一个http连接
      HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
      // 使用IO流读取数据
      buffer = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
      while ((line = buffer.readLine()) != null) {
        // readLine strips line terminators and nothing re-adds them, so a multi-line body comes
        // back joined into one line.
        sb.append(line);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (buffer != null) {
          buffer.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return sb.toString();
  }


  public int downFile(String urlStr, String path, String fileName) {
    InputStream inputStream = null;
    // Result codes: 1 when the file already exists and nothing is fetched, 0 after a successful
    // write, and -1 when writing returns null or any exception occurs.
    int flag = -1;

    try {
      FileUtils fileUtils = new FileUtils();
      if (fileUtils.isFileExist(path + fileName)) {
        flag = 1;
        return flag;

      } else {
        inputStream = getInputStreamFromURL(urlStr);
        File resultFile = fileUtils.write2SDFromInput(path, fileName, inputStream);
        if (resultFile == null) {
          return flag;
        }
      }
      flag = 0;
    } catch (Exception e) {
      e.printStackTrace();
      return flag;
    } finally {
      try {
        if (inputStream != null) {
          // The stream is closed here after the write returns, so write2SDFromInput must finish
          // reading before it returns.
          inputStream.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return flag;
  }


  public InputStream getInputStreamFromURL(String urlStr) {
    HttpURLConnection urlConn = null;
    InputStream inputStream = null;
    try {
      url = new URL(urlStr);
      urlConn = (HttpURLConnection) url.openConnection();
      inputStream = urlConn.getInputStream();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Returns null when opening fails; the caller owns the returned stream and must close it.
    return inputStream;

  }

}
