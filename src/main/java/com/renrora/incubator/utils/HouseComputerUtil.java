/*
 * Enum singleton that keeps a list of InteresterItem. initInterests first fills the list from the
 * local LiteSql table, then requests fresh items from the server. On success it writes them to the
 * table, swaps them in and runs the callback. A failed request makes mResetHandler retry after one
 * minute, and the retry passes no callback.
 */
package com.renrora.incubator.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.renrora.incubator.App;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.OtherApi;
import com.renrora.incubator.bean.InteresterItem;
import com.renrora.sql.LiteSql;

import java.util.ArrayList;
import java.util.Map;

public enum HouseComputerUtil {
    INSTACES;

    ArrayList<InteresterItem> interesterItems = new ArrayList<>();

    public void initInterests(final Runnable runnable) {
        Context context = App.getContext();
        final LiteSql liteSql = new LiteSql(context);

        // Cached rows are loaded synchronously before the request, so getInteresterItems has data
        // even if the network call fails.
        interesterItems.clear();
        interesterItems.addAll(liteSql.query(InteresterItem.class));

        BaseApi api = OtherApi.getLoanRateByList(context, new MySimpleHttpResponHandler<ArrayList<InteresterItem>>() {
            @Override
            public void onSucess(Map<String, String> headers, ArrayList<InteresterItem> interesterItems) {
                super.onSucess(headers, interesterItems);
                liteSql.delete(interesterItems);
                liteSql.update(interesterItems);
                // The field is replaced, not refilled, so a list obtained earlier from
                // getInteresterItems keeps the old cached items.
                HouseComputerUtil.this.interesterItems = interesterItems;
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                mResetHandler.sendEmptyMessageDelayed(0, 60 * 1000);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                mResetHandler.sendEmptyMessageDelayed(0, 60 * 1000);
            }
        });
        api.run();
    }

    /**
     * new Handler() binds to the Looper of the thread that first initializes INSTACES; each
     * delayed message just reruns initInterests.
     */
    Handler mResetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initInterests(null);
        }
    };

    public ArrayList<InteresterItem> getInteresterItems() {
        return interesterItems;
    }
}
