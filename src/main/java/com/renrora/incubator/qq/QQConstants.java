/*
 * Groups string constants for QQ and WeChat use: the two app IDs, the keys and value for an invite
 * action and its result code and message, plus three more key strings in ShowMsgActivity.
 */
package com.renrora.incubator.qq;

/**
 * QQ常量
 */
public class QQConstants {

    public static final String APP_ID = "YOUR_QQ_APP_ID";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String WX_ACTION = "action";
    public static final String WX_ACTION_INVITE = "invite";
    public static final String WX_RESULT = "result";
    public static final String WX_RESULT_CODE = "ret";
    public static final String WX_RESULT_MSG = "msg";


    public static class ShowMsgActivity {
        public static final String STitle = "showmsg_title";
        public static final String SMessage = "showmsg_message";
        public static final String BAThumbData = "showmsg_thumb_data";
    }
}
