/*
 * Single process-wide holder of the logged-in user, backed by a LiteSql table that add and save
 * leave with one User row. The enum constructor reads the stored users once and keeps the first as
 * the in-memory user. Login state is simply whether that user is non-null. gotoLogin sends the
 * caller to the first missing step, checked in order: login, nickname, then phone.
 */
package com.renrora.incubator.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.litesuits.common.assist.Check;
import com.renrora.incubator.App;
import com.renrora.incubator.login.LoginActivity;
import com.renrora.incubator.my.activity.AlterUserInfoActivity;
import com.renrora.incubator.my.activity.BindPhoneActivity;
import com.renrora.sql.LiteSql;

import java.util.ArrayList;

public enum UserManager {

    INSTANCE;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private LiteSql liteSql;
    private User mUser;

    /**
     * Runs on first access to INSTANCE, so App.getContext() must already return a context by then.
     */
    private UserManager() {
        liteSql = new LiteSql(App.getContext());

        ArrayList<User> users = liteSql.query(User.class);
        if (!Check.isEmpty(users)) {
            mUser = users.get(0);
        }

    }

    public String getToken(){
        // Gives an empty string rather than null when logged out.
        return (mUser != null) ? mUser.getToken() : "";
    }

    public boolean isLogin() {
        return (mUser != null);
    }

    /**
     * 判断手机号
     */
    public boolean hasPhone() {
        if (mUser != null) {
            String sPhone = mUser.getPhone_number();
            if (!TextUtils.isEmpty(sPhone)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断昵称
     */
    public boolean hasName() {
        if (mUser != null) {
            String sName = mUser.getNickname();
            if (!TextUtils.isEmpty(sName)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void add(User user) {
        // Clearing the table first keeps a single stored user, so the constructor's users.get(0)
        // picks this one on the next start.
        liteSql.deleteAll(User.class);
        liteSql.update(user);
        mUser = user;
    }

    public void save() {
        liteSql.deleteAll(User.class);
        // Persists in-place edits to the object returned by getUser; it clears the table first and
        // leaves mUser unchanged.
        liteSql.update(getUser());
    }

    public void remove() {
        if (mUser != null) {
            // Deletes only the current user's row; mUser is cleared even when no user was held.
            liteSql.delete(mUser);
        }
        mUser = null;
    }

    public User getUser() {
        return mUser;
    }

    public String getUserID() {
        // Gives null, not an empty string, when logged out, unlike getToken.
        return isLogin() ? mUser.getUserID() : null;
    }


    /**
     * Returns true whenever it started a screen to fix a missing step, and false only when the
     * user is logged in with both a nickname and a phone number; the checks stop at the first one
     * that fails.
     */
    public boolean gotoLogin(Context context){

        boolean result = true;

        // 检测是否登陆
        if(!isLogin()){
            Toast.makeText(context, "您还没有登录，请先登录", Toast.LENGTH_LONG).show();

            Intent loginIntetn = new Intent(context, LoginActivity.class);
            context.startActivity(loginIntetn);
            return result;
        }

        // 检测是否存在昵称
        if (!hasName()){

            Intent alterUserInfoIntent = new Intent(context, AlterUserInfoActivity.class);
            Toast.makeText(context, "请先填写昵称", Toast.LENGTH_LONG).show();
            context.startActivity(alterUserInfoIntent);
            return result;
        }

        // 检测是否存在电话
        if (!hasPhone()){

            Intent alterUserInfoIntent = new Intent(context, AlterUserInfoActivity.class);
            Intent bindPhoneIntent = new Intent(context, BindPhoneActivity.class);

            Toast.makeText(context, "请先绑定手机号", Toast.LENGTH_LONG).show();
            // Starts both screens as one back stack, so BindPhoneActivity shows on top and
            // AlterUserInfoActivity appears once the user leaves it.
            context.startActivities(new Intent[]{alterUserInfoIntent, bindPhoneIntent});
            return result;
        }

        return false;
    }
}
