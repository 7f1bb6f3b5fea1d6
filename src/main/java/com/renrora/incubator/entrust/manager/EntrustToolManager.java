/*
 * Sets up one HTTP response handler per activity and uses it for actions on entrust items. The
 * handler reports through a toast-based view control. pauseEntrust sends a pause-selling request
 * for an item's house id.
 */
package com.renrora.incubator.entrust.manager;

import android.app.Activity;

import com.litesuits.common.assist.Toastor;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.api.EntrustApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.entrust.bean.EntrustItem;

public class EntrustToolManager {

    Activity activity;
    SimpleToastViewContorl simpleToastViewContorl;
    Toastor toastor ;
    SimpleHttpResponHandler simpleHttpResponHandler;
    public EntrustToolManager(Activity activity) {
        this.activity = activity;
        toastor = new Toastor(activity) ;
        // The view control is created before setViewContorl, so the handler reports through it
        // from its first request.
        simpleToastViewContorl = new SimpleToastViewContorl(activity) ;
        simpleHttpResponHandler = new MySimpleHttpResponHandler();
        simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);

    }
    /**降价<br>
     */
    void changePrice(EntrustItem item){
    }
    /**撤单<br>
     */
    void deleteEntrust(EntrustItem item){

    }
    /**
     * 委托时间<br>
     */
    void changeTime(EntrustItem item){
    }

    /**
     * 预约<br>
     */
    void bespeakManager(EntrustItem item){

    }

    /**签约<br>
     */
    void singManager(EntrustItem item){



    }
    /**
     * 暂停委托房源<br>
     */
    void pauseEntrust(EntrustItem item){
        // The house id is turned into a string with "" +; the reply goes to the shared handler and
        // its toast view control.
        EntrustApi.pauseHouseSelling(activity, "" + item.getHouseId(), "1", true, simpleHttpResponHandler);

    }

}
