/*
 * Collects app-wide constants: paging and edit limits, map zoom, integer and string codes for
 * flags and types, and fixed label arrays.
 */
package com.renrora.incubator;

public interface Constant {
    // 总页数
    public static final int DEFAULT_PAGE = 4;
    // 每页显示条目数
    public static final int DEFAULT_PAGE_SIZE = 10;
    // 编辑最大长度
    public static final int EDIT_LENGTH = 140;
    // 默认地图缩放级别
    public static final float DEFAULT_MAP_LEVEL = 15.0F;
    // 是
    public static final int CONCERNED_TRUE = 1;
    // 否
    public static final int CONCERNED_FALSE = 0;

    /**
     * Identity, loan and need-type flags are ints. Loan uses 2, not 0, for no, unlike identity and
     * concerned, which use 0.
     */
    public static final int USER_IDENTITY_OWNER = 1;
    public static final int USER_IDENTITY_NO_OWNER = 0;

    public static final int IS_LOAN_NO = 2;
    public static final int IS_LOAN_YES = 1;

    public static final int HOUSE_NEED_TYPE_BUY = 1;
    public static final int HOUSE_NEED_TYPE_RENT = 2;

    /**
     * These int codes overlap with the identity flags, so a 1 here means forget password, not
     * owner.
     */
    public static final int TYPE_REGISTER = 0;// 注册
    public static final int TYPE_FORGET_PWD = 1;// 忘记密码
    public static final int TYPE_BIND_TEL = 2;// 绑定手机号码

    /**
     * 关注
     */
    public static final String CONCERNED_FOCUS = "1";
    /**
     * 取消关注
     */
    public static final String CONCERNED_CANCEL = "2";

    // 客服电话
    public static final String CUMTOM_PGONE = "4000000000";
    public static final String TXT = "txt";
    public static final String IMG = "img";

    /**
     * Gender codes are strings, not ints: male is "1" and female is "0".
     */
    public static final String MALE = "1";
    public static final String FEMALE = "0";

    // 预约看房
    public static final String APPOINTMENT_TYPE1 = "即使看";
    public static final String APPOINTMENT_TYPE2 = "定时看";
    public static final String APPOINTMENT_TYPE3 = "预约看";
    /**
     * Indexes 0 to 2 map to APPOINTMENT_TYPE1 to APPOINTMENT_TYPE3 in order, so positions must not
     * be reordered.
     */
    public static final String[] APPOINTMENT_TYPES = { APPOINTMENT_TYPE1, APPOINTMENT_TYPE2, APPOINTMENT_TYPE3 };

    // 朝向
    public static final String[] ORIENTATIONS = { "东", "南", "西", "北", "东南", "东北", "西南", "西北" };
    // 转发
    public static final String SHARE_SYSTEM_ALL="1";
    /**
     * Share targets are string codes "1" to "5". Follow state is encoded twice: CONCERNED_TRUE and
     * CONCERNED_FALSE are ints 1 and 0, while CONCERNED_FOCUS and CONCERNED_CANCEL are strings "1"
     * and "2".
     */
    public static final String SHARE_SYSTEM_FRIEND="2";
    public static final String SHARE_WECHAT="3";
    public static final String SHARE_WECHAT_FRIEND="4";
    public static final String SHARE_WEBO="5";
}
