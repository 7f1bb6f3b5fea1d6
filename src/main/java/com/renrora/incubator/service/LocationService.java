/*
 * Reads village records from a bundled asset, looks up each village name with a city POI search,
 * and appends an SQL INSERT line with the coordinates to a file on external storage. onCreate
 * loads every line into addressList, then handles entries one at a time. startLocation picks the
 * head entry and starts an asynchronous search. The search callback sets the coordinates and calls
 * saveAddress, and a successful write removes the entry and posts to the handler, which starts the
 * next one. The static flag marks a pass in progress and is cleared when the list empties or a
 * write fails.
 */
package com.renrora.incubator.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.litesuits.android.log.Log;
import com.renrora.incubator.utils.ZwyContextKeeper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class LocationService extends Service implements OnGetPoiSearchResultListener {

    /**
     * Static, so every instance in the process shares it; readAssetFile sets it, and startLocation
     * or saveAddress clears it.
     */
    static boolean flag = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("wuxu", "1111111111111");
        // The search object must exist with this service registered as listener before
        // startChangeLoaction queues the first search, because results arrive only through the
        // callbacks below.
        mSearch = PoiSearch.newInstance();
        mSearch.setOnGetPoiSearchResultListener(this);
        startChangeLoaction();

    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Log.i("wuxu", "222222222222");
    }

    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Pending work queue: entries are appended while the asset is read and removed only after
     * their line is written, so a failed write leaves the entry in place.
     */
    final ArrayList<Address> addressList = new ArrayList<Address>();
    String fileName = "my_address.txt";
    /**
     * Created while the service is constructed, so messages are handled on that thread's looper;
     * each message from saveAddress moves on to the next head entry.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            startLocation();

        }
    };
    /**
     * Entry currently being searched; startLocation sets it, the search callbacks and saveAddress
     * read it, and it is cleared after a successful write.
     */
    Address address;

    class Address {
        String id;
        String name;
        String lat;
        String lng;

        @Override
        public String toString() {
            // Each field is trimmed but not escaped; for example id "12", name "A", lat "39.9",
            // lng "116.4" gives VALUES ('12','A','39.9','116.4');
            return "INSERT INTO `house`.`village` (`v_id`, `v_name`, `v_lat`, `v_lng`) VALUES ('"
                    + id.trim()
                    + "','"
                    + name.trim()
                    + "','"
                    + lat.trim()
                    + "','"
                    + lng.trim()
                    + "');";
        }
    }
	private PoiSearch mSearch;

    void startChangeLoaction() {
        Log.i("wuxu", "33333333333");
        readAssetFile("village_data.txt");
        Log.i("wuxu", "4444444444");
    }


    public void readAssetFile(String aFileName) {

        // Returns at once while a pass is running, so a second call in the same process does not
        // add the entries again.
        if (flag)
            return;
        flag = true;
        InputStreamReader isr = null;
        BufferedReader br = null;
        Context context = ZwyContextKeeper.getInstance();
        BufferedInputStream bis = null;
        try {

            bis = new BufferedInputStream(context.getAssets().open(aFileName));
            isr = new InputStreamReader(bis);
            br = new BufferedReader(isr);
            String linedata = null;
            Log.i("wuxu", "55555555555");
            while ((linedata = br.readLine()) != null) {
                getLocation(linedata);
            }

        } catch (FileNotFoundException e) {
            Log.i("wuxu", e.getMessage());
            System.out.println("找不到指定文件");
        } catch (IOException e) {
            Log.i("wuxu", e.getMessage());
            System.out.println("读取文件失败");
        } finally {
            // Runs in finally, so processing starts whether reading finished or stopped early;
            // with an empty list it only clears flag.
            startLocation();
            try {
                // If opening the asset failed these readers are still null; the resulting
                // exception is caught and printed below.
                br.close();
                isr.close();
                bis.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
    }

    void getLocation(String linedata) {
        if (TextUtils.isEmpty(linedata))
            return;
        Address address = new Address();
        // A line must split into exactly four fields in the order id, name, lat, lng, and a name
        // containing a comma makes more fields, so the line is skipped. Quotes are stripped, so
        // "'7','X','1','2'" gives id 7 and name X.
        String[] data = linedata.split(",");
        if (data == null || data.length != 4)
            return;
        String name = data[1].replace("'", "");
        String id = data[0].replace("'", "");
        String lat = data[2].replace("'", "");
        String lng = data[3].replace("'", "");

        address.id = id;
        address.name = name;
        address.lat = lat;
        address.lng = lng;
        addressList.add(address);
    }

    void startLocation() {
        // Always takes index 0, because saveAddress removes finished entries from the list.
        if (addressList.size() > 0) {
            Log.i("wuxu", " addressList.size() = " + addressList.size());
            Address address = addressList.get(0);
            startLocation(address);
        } else {
            flag = false;
        }
    }

    public String getSDCardPath() {
        String sdDir = "";
        // Returns the external storage root with a trailing slash, or an empty string when storage
        // is not mounted.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();// 获取根目录
            sdDir += "/";
        }
        return sdDir;
    }

    void saveAddress() {
        new Thread() {
            @Override
            public void run() {
                // Runs on a worker thread so the file I/O stays off the callback thread.
                if (!writeTxtToFile(address.toString(), getSDCardPath(), fileName)) {
                    // Keep the entry and end the pass so a later run can write it.
                    flag = false;
                    return;
                }
                // The entry is removed and the handler is messaged only after a successful write,
                // and that is what moves the queue forward.
                addressList.remove(address);
                address = null;
                handler.sendEmptyMessage(1);
            }

        }.start();
    }

    void startLocation(final Address address) {
        // Stored before the thread starts so the callbacks, which run later, can find the entry
        // being searched.
        this.address = address;
        new Thread() {
            @Override
            public void run() {
                searchAddress(address);
                super.run();
            }
        }.start();
    }

    void searchAddress(Address address) {
        // Each search is limited to one city and asks for one result per page, so getBestOne sees
        // at most one POI.
        PoiCitySearchOption option = new PoiCitySearchOption()
                .city("北京").keyword(address.name)
                .pageCapacity(1);
        mSearch.searchInCity(option);
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Whatever the outcome, saveAddress runs at the end, so the entry is written with either
        // the found or the original coordinates and the loop moves on.
        if (result == null
                || result.error == com.baidu.mapapi.search.core.SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未找到结果", android.widget.Toast.LENGTH_LONG).show();
        } else if (result.error == com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> poiAddrInfos = result.getAllPoi();
            getBestOne(poiAddrInfos);

        } else if (result.error == com.baidu.mapapi.search.core.SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            String strInfo = "在";
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Toast.makeText(this, strInfo, android.widget.Toast.LENGTH_LONG).show();
        }
        saveAddress();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, result.getName() + ": "
                    + result.getAddress(), Toast.LENGTH_SHORT).show();
        }
        saveAddress();
    }

    /**
     * Only when the result list is non-empty do the first POI's latitude and longitude, as decimal
     * strings, replace the values read from the asset.
     */
    void getBestOne(List<PoiInfo> poiAddrInfos) {
        if (poiAddrInfos == null || address == null
                || poiAddrInfos.size() <= 0) {
            Log.i("wuxu", " name = " + address.name + "无结果");
            return;
        }
        PoiInfo poiInfo = poiAddrInfos.get(0);

        address.lat = poiInfo.location.latitude + "";
        address.lng = poiInfo.location.longitude + "";
    }

    public boolean writeTxtToFile(String strcontent, String filePath,
                                  String fileName) {
        makeFilePath(filePath, fileName);

        String strFilePath = filePath + fileName;
        // 每次写入时，都换行写
        String strContent = strcontent + "\r\n";
        try {
            File file = new File(strFilePath);
            if (!file.exists()) {
                android.util.Log.d("TestFile", "Create the file:" + strFilePath);
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // "rwd" opens the file for reading and writing and writes content changes
            // synchronously; seeking to the current length makes the write an append.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            raf.seek(file.length());
            raf.write(strContent.getBytes());
            raf.close();
            return true;
        } catch (Exception e) {
            android.util.Log.e("TestFile", "Error on write File:" + e);
            return false;
        }
    }

    /**
     * Creates the directory and an empty file if missing; errors are only printed, and
     * writeTxtToFile ignores the returned File.
     */
    public File makeFilePath(String filePath, String fileName) {
        File file = null;
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    // 生成文件夹
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates only the last path element, unlike the mkdirs call in
                // writeTxtToFile.
                file.mkdir();
            }
        } catch (Exception e) {
            android.util.Log.i("error:", e + "");
        }
    }

}
