package com.obrorex.house.jpush;

public final class R {
    public static final class string {
        public static final int alias_hint=2131165296;
        public static final int error_alias_empty=2131165297;
        public static final int error_network=2131165298;
        public static final int error_style_empty=2131165299;
        public static final int error_tag_empty=2131165300;
        public static final int error_tag_gs_empty=2131165301;
        public static final int hello=2131165302;
        public static final int logining=2131165303;
        public static final int setting_su=2131165304;
        public static final int style_hint=2131165305;
        public static final int tag_hint=2131165306;
    }
    public static final class drawable {
        public static final int border_bg=2130837517;
        public static final int bottom_bg=2130837518;
        public static final int corners_bg=2130837526;
        public static final int ic_launcher=2130837585;
        public static final int ic_richpush_actionbar_back=2130837588;
        public static final int ic_richpush_actionbar_divider=2130837589;
        public static final int jpush_notification_icon=2130837706;
        public static final int richpush_btn_selector=2130837904;
        public static final int stripes=2130837918;
        public static final int tiledstripes=2130837919;
        public static final int top_bg=2130837923;
    }
    public static final class style {
        public static final int push_alias=2131230721;
        public static final int push_style=2131230722;
        public static final int push_tag=2131230723;
    }
    public static final class id {
        public static final int actionbarLayoutId=2131559066;
        public static final int bt_alias=2131559091;
        public static final int bt_tag=2131559089;
        public static final int bu_setTime=2131559094;
        public static final int cb_friday=2131559152;
        public static final int cb_monday=2131559148;
        public static final int cb_saturday=2131559153;
        public static final int cb_sunday=2131559154;
        public static final int cb_thursday=2131559151;
        public static final int cb_tuesday=2131559149;
        public static final int cb_wednesday=2131559150;
        public static final int end_time=2131559156;
        public static final int et_alias=2131559090;
        public static final int et_tag=2131559088;
        public static final int icon=2131558836;
        public static final int imgRichpushBtnBack=2131559067;
        public static final int imgView=2131559024;
        public static final int init=2131559078;
        public static final int layout_root=2131559087;
        public static final int m_icon=2131558839;
        public static final int m_text=2131558841;
        public static final int m_title=2131558840;
        public static final int msg_rec=2131559081;
        public static final int resumePush=2131559080;
        public static final int setStyle1=2131559092;
        public static final int setStyle2=2131559093;
        public static final int setting=2131559082;
        public static final int start_time=2131559155;
        public static final int stopPush=2131559079;
        public static final int text=2131558838;
        public static final int title=2131558837;
        public static final int tvRichpushTitle=2131559068;
        public static final int tv_appkey=2131559074;
        public static final int tv_imei=2131559076;
        public static final int tv_message=2131558787;
        public static final int tv_package=2131559075;
        public static final int tv_version=2131559077;
    }
    public static final class layout {
        public static final int customer_notitfication_layout=2130968634;
        public static final int customer_notitfication_layout_one=2130968635;
        public static final int jpush_richpush_actionbar_layout=2130968701;
        public static final int main=2130968710;
        public static final int push_set_dialog=2130968714;
        public static final int set_push_time=2130968778;
    }
}
