/*
 * Base request class that passes an empty string to the inherited init and supplies the token held
 * by UserManager.INSTANCE. It also gates run() behind an optional RequestCheckable.
 */
package com.renrora.incubator;

import android.text.TextUtils;
import android.widget.Toast;

import com.renrora.http.Apis;
import com.renrora.incubator.requestcheck.RequestCheckable;
import com.renrora.incubator.user.UserManager;

public class BaseApi extends Apis
{
    RequestCheckable checkable;
    public static final String HOST = "http://203.0.113.10:8080/house/";
    /**
     * SERVER is an alias of HOST, so both name the same address.
     */
    public static final String SERVER = HOST;
    public static final String HOST_TEST = "http://test.example:8080/house/";
    
    public BaseApi()
    {
        init("");
    }

    public void setCheckable(RequestCheckable checkable)
    {
        this.checkable = checkable;
    }

    @Override
    protected String getToken()
    {
        return UserManager.INSTANCE.getToken();
    }

    // Runs the request only when the check (if any) reports no problem; otherwise shows the check message
    public void start()
    {
        if (checkable == null)
        {
            run();
        }
        else
        {
            String checkInfo = checkable.getCheckInfo();
            // TextUtils.isEmpty treats both null and empty as passing. Any other text is toasted
            // through the app context, and the request is not run.
            if (!TextUtils.isEmpty(checkInfo))
            {
                Toast.makeText(App.getContext(), checkInfo, Toast.LENGTH_SHORT).show();
            }
            else
                run();
        }
    }
}
