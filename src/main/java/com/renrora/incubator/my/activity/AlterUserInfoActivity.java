/*
 * Edits the logged-in user's nickname, sex and avatar. onCreate binds the views, registers with
 * EventBus, places a ThirdPartBindFragment and fills the form from UserManager. Tapping the avatar
 * opens an ImageSelectDialog; the chosen picture arrives as a SelectImagInfo event and its path is
 * kept in the avatar view's tag. submit validates the nickname and sends it, the sex and that tag
 * through UserApi.alterUserInfo. On success it stores the returned user, refreshes the RongIM
 * cache and opens MainActivity.
 */
package com.renrora.incubator.my.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.litesuits.common.assist.Check;
import com.litesuits.common.utils.ObjectUtils;
import com.orhanobut.logger.Logger;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.UserApi;
import com.renrora.incubator.base.AvatarUtil;
import com.renrora.incubator.base.SelectImagInfo;
import com.renrora.incubator.dialog.ImageSelectDialog;
import com.renrora.incubator.login.ThirdPartBindFragment;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Map;

/**
 * 修改信息
 */
public class AlterUserInfoActivity extends SimpleTitleActivity {

    private final static String TAG = AlterUserInfoActivity.class.getSimpleName();

    @InjectView(R.id.img_avatar)
    ImageView imgAvatar;
    @InjectView(R.id.txt_nickname)
    EditText txtNickname;
    @InjectView(R.id.rb_male)
    RadioButton rbMale;
    @InjectView(R.id.rb_female)
    RadioButton rbFemale;

    private String avatar_url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_userinfo);
        getHeadBar().setCenterTitle(R.string.activity_my_alter_userinfo);
        ButterKnife.inject(this);
        // Registering lets EventBus deliver SelectImagInfo events to onEventMainThread; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout , new ThirdPartBindFragment()).commitAllowingStateLoss();
        initUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checking on every resume closes the screen if the user is no longer logged in when it
        // returns to the front.
        backException();

    }

    /**未登录时关闭界面*/
    private void backException() {
        if (!UserManager.INSTANCE.isLogin()){
            finish();
        }
    }

    void initUserInfo() {
        User user = UserManager.getInstance().getUser();
        if (!Check.isNull(user)) {
            AvatarUtil.showAvatar(imgAvatar);
            // submit sends this tag as the image; it starts as AvatarUtil.getAvatarTag() and is
            // replaced when a new picture is picked.
            imgAvatar.setTag(AvatarUtil.getAvatarTag());
            txtNickname.setText(user.getNickname());
            if ("1".equals(user.getSex())){
                rbMale.setChecked(true);
            }else{
                rbFemale.setChecked(true);
            }
            rbMale.setTag("1");
            rbFemale.setTag("0");

        }
    }


    /**
     * 选择头像
     */
    int UPLOAD_AVATAR_TYPE = 10000;
    /**
     * The dialog receives UPLOAD_AVATAR_TYPE, and onEventMainThread accepts only images with that
     * same type, which keeps pictures picked for other purposes out of the avatar.
     */
    @OnClick(R.id.img_avatar)
    void setAvatar() {
        ImageSelectDialog dialog = new ImageSelectDialog(this, true, UPLOAD_AVATAR_TYPE);
        dialog.show();
    }

    /**
     * 接收  获取到的图片信息
     * @param imageInfo SelectImagInfo
     */
    public void onEventMainThread(SelectImagInfo imageInfo){
        // EventBus calls this method because of its name, on the main thread, for each posted
        // SelectImagInfo, so the view updates below need no thread switch.
        Logger.t(TAG).i("接受到imageinfo:" + imageInfo.getImagePath());
        if (imageInfo != null&&imageInfo.getType() == UPLOAD_AVATAR_TYPE){
            avatar_url = imageInfo.getImagePath();
            if(!TextUtils.isEmpty(avatar_url)){
                // Storing the raw path in the tag replaces the earlier avatar tag, so submit sends
                // the picked file's path.
                imgAvatar.setTag(avatar_url);
                // 本地文件需要加 file:// 前缀
                String file_path = "file://" + avatar_url;
                ImageLoaderManager.getInstance().displayImage(file_path, imgAvatar,R.drawable.default_avater,180);
            }
        }
    }

    /** 提交用户信息修改 */
    @OnClick(R.id.btn_submit)
    void submit() {

        final String nickName = txtNickname.getText().toString();
        // Empty text stops at the first check, and " Tom" or "Tom " stops at the second; "Tom" or
        // "To m" goes on to the request.
        if(TextUtils.isEmpty(nickName)){
            showToast("请输入昵称");
        }else if(nickName.startsWith(" ") || nickName.endsWith(" ")){
            showToast("昵称首尾不能为空格哦");
        }else {
            // The current token is captured before the request so it can be restored if the
            // response carries none.
            final String token = UserManager.getInstance().getUser().getToken();
            String sex = rbMale.isChecked() ? "1" : "0";
            // A null tag becomes an empty string, so the request gets "" when no avatar tag was
            // ever set.
            final String img_url = ObjectUtils.nullStrToEmpty(imgAvatar.getTag());
            final User user = new User();
            user.setNickname(nickName);
            user.setSex(sex);
            user.setUserID(UserManager.INSTANCE.getUser().getUserID());
            SimpleHttpResponHandler<User> simpleHttpResponHandler = new MySimpleHttpResponHandler<User>(){
                @Override
                public void onSucess(Map<String, String> header, User userInfo) {
                    super.onSucess(header, userInfo);
                    // If the server returns no token, the old one is put back before
                    // UserManager.add stores the user, so the stored login keeps a token.
                    if (TextUtils.isEmpty(userInfo.getToken())) {
                        userInfo.setToken(token);
                    }
                    UserManager.INSTANCE.add(userInfo);
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userInfo.getUserID(), userInfo.getNickname(), userInfo.getPortrait_url() == null ? null : Uri.parse(userInfo.getPortrait_url())));
                    startActivity(createIntent(MainActivity.class));
                }
            };
            SimpleToastViewContorl<User> simpleToastViewContorl = new SimpleToastViewContorl<>(getActivity());
            simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);

            BaseApi userApi = UserApi.alterUserInfo(this, user, img_url, simpleHttpResponHandler);
            userApi.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling into the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
