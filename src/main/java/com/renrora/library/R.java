package com.renrora.library;

public final class R {

    public static final class style {
        public static final int AlertDialog = 2131230724;
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230727;
        public static final int RCTheme = 2131230778;
        public static final int RCTheme_Message_RichContent_TextView = 2131230779;
        public static final int RCTheme_Message_TextView = 2131230780;
        public static final int RCTheme_Message_Username_TextView = 2131230781;
        public static final int RCTheme_Notification = 2131230782;
        public static final int RCTheme_TextView = 2131230783;
        public static final int RCTheme_TextView_Large = 2131230784;
        public static final int RCTheme_TextView_Large_Inverse = 2131230785;
        public static final int RCTheme_TextView_Medium = 2131230786;
        public static final int RCTheme_TextView_New = 2131230787;
        public static final int RCTheme_TextView_Small = 2131230788;
        public static final int RcDialog = 2131230789;
        public static final int custom_checkbox = 2131230797;
        public static final int push_alias = 2131230721;
        public static final int push_style = 2131230722;
        public static final int push_tag = 2131230723;
        public static final int selectorDialog;

        static {
            selectorDialog = 2131230805;
        }

        public static final int preview_checkbox = 2131230803;

    }


    public static final class string {
        public static final int alias_hint = 2131165296;
        public static final int app_name = 2131165361;

        public static final int cancel = 2131165382;
        public static final int cancel_install_alipay = 2131165383;
        public static final int cancel_install_msp = 2131165384;
        public static final int confirm_title = 2131165390;
        public static final int content_description_icon = 2131165393;
        public static final int download = 2131165404;
        public static final int download_fail = 2131165405;
        public static final int ensure = 2131165407;
        public static final int error_alias_empty = 2131165297;
        public static final int error_network = 2131165298;
        public static final int error_style_empty = 2131165299;
        public static final int error_tag_empty = 2131165300;
        public static final int error_tag_gs_empty = 2131165301;
        public static final int hello = 2131165302;
        public static final int install_alipay = 2131165453;
        public static final int install_msp = 2131165454;
        public static final int logining = 2131165303;
        public static final int processing = 2131165480;

        public static final int redo = 2131165481;
        public static final int refresh = 2131165482;
        public static final int setting_su = 2131165304;
        public static final int style_hint = 2131165305;
        public static final int tag_hint = 2131165306;
        public static final int rc_called_accept = 2131165184;
        public static final int rc_called_is_calling = 2131165185;
        public static final int rc_called_not_accept = 2131165186;
        public static final int rc_called_on_hook = 2131165187;
        public static final int rc_conversation_List_operation_failure = 2131165188;
        public static final int rc_conversation_list_app_public_service = 2131165189;
        public static final int rc_conversation_list_default_discussion_name = 2131165190;
        public static final int rc_conversation_list_dialog_cancel_top = 2131165191;
        public static final int rc_conversation_list_dialog_remove = 2131165192;
        public static final int rc_conversation_list_dialog_set_top = 2131165193;
        public static final int rc_conversation_list_empty_prompt = 2131165194;
        public static final int rc_conversation_list_my_chatroom = 2131165195;
        public static final int rc_conversation_list_my_customer_service = 2131165196;
        public static final int rc_conversation_list_my_discussion = 2131165197;
        public static final int rc_conversation_list_my_group = 2131165198;
        public static final int rc_conversation_list_my_private_conversation = 2131165199;
        public static final int rc_conversation_list_not_connected = 2131165200;
        public static final int rc_conversation_list_popup_cancel_top = 2131165201;
        public static final int rc_conversation_list_popup_set_top = 2131165202;
        public static final int rc_conversation_list_public_service = 2131165203;
        public static final int rc_conversation_list_system_conversation = 2131165204;
        public static final int rc_dialog_cancel = 2131165205;
        public static final int rc_dialog_item_message_copy = 2131165206;
        public static final int rc_dialog_item_message_delete = 2131165207;
        public static final int rc_dialog_ok = 2131165208;
        public static final int rc_discussion_nt_msg_for_add = 2131165209;
        public static final int rc_discussion_nt_msg_for_added = 2131165210;
        public static final int rc_discussion_nt_msg_for_exit = 2131165211;
        public static final int rc_discussion_nt_msg_for_is_open_invite_close = 2131165212;
        public static final int rc_discussion_nt_msg_for_is_open_invite_open = 2131165213;
        public static final int rc_discussion_nt_msg_for_removed = 2131165214;
        public static final int rc_discussion_nt_msg_for_rename = 2131165215;
        public static final int rc_discussion_nt_msg_for_who_removed = 2131165216;
        public static final int rc_discussion_nt_msg_for_you = 2131165217;
        public static final int rc_exit_calling = 2131165218;
        public static final int rc_file_not_exist = 2131165219;
        public static final int rc_forbidden_in_chatroom = 2131165220;
        public static final int rc_info_forbidden_to_talk = 2131165221;
        public static final int rc_info_not_in_chatroom = 2131165222;
        public static final int rc_info_not_in_discussion = 2131165223;
        public static final int rc_info_not_in_group = 2131165224;
        public static final int rc_input_send = 2131165225;
        public static final int rc_input_voice = 2131165226;
        public static final int rc_kicked_from_chatroom = 2131165227;
        public static final int rc_message_content_draft = 2131165228;
        public static final int rc_message_content_image = 2131165229;
        public static final int rc_message_content_location = 2131165230;
        public static final int rc_message_content_rich_text = 2131165231;
        public static final int rc_message_content_voice = 2131165232;
        public static final int rc_message_unknown = 2131165233;
        public static final int rc_message_unread_count = 2131165234;
        public static final int rc_name = 2131165235;
        public static final int rc_network_error = 2131165236;
        public static final int rc_network_exception = 2131165237;
        public static final int rc_network_is_busy = 2131165238;
        public static final int rc_notice_connecting = 2131165239;
        public static final int rc_notice_create_discussion = 2131165240;
        public static final int rc_notice_create_discussion_fail = 2131165241;
        public static final int rc_notice_data_is_loading = 2131165242;
        public static final int rc_notice_disconnect = 2131165243;
        public static final int rc_notice_download_fail = 2131165244;
        public static final int rc_notice_enter_chatroom = 2131165245;
        public static final int rc_notice_input_conversation_error = 2131165246;
        public static final int rc_notice_load_data_fail = 2131165247;
        public static final int rc_notice_network_unavailable = 2131165248;
        public static final int rc_notice_select_one_picture_at_last = 2131165249;
        public static final int rc_notice_tick = 2131165250;
        public static final int rc_notification_new_msg = 2131165251;
        public static final int rc_notification_new_plural_msg = 2131165252;
        public static final int rc_notification_ticker_text = 2131165253;
        public static final int rc_plugins_camera = 2131165254;
        public static final int rc_plugins_image = 2131165255;
        public static final int rc_plugins_location = 2131165256;
        public static final int rc_plugins_voip = 2131165257;
        public static final int rc_pub_service_info_account = 2131165258;
        public static final int rc_pub_service_info_description = 2131165259;
        public static final int rc_pub_service_info_enter = 2131165260;
        public static final int rc_pub_service_info_follow = 2131165261;
        public static final int rc_pub_service_info_unfollow = 2131165262;
        public static final int rc_read_all = 2131165263;
        public static final int rc_rejected_by_blacklist_prompt = 2131165264;
        public static final int rc_send_format = 2131165265;
        public static final int rc_setting_clear_msg_fail = 2131165266;
        public static final int rc_setting_clear_msg_name = 2131165267;
        public static final int rc_setting_clear_msg_prompt = 2131165268;
        public static final int rc_setting_clear_msg_success = 2131165269;
        public static final int rc_setting_conversation_notify = 2131165270;
        public static final int rc_setting_conversation_notify_fail = 2131165271;
        public static final int rc_setting_get_conversation_notify_fail = 2131165272;
        public static final int rc_setting_name = 2131165273;
        public static final int rc_setting_set_top = 2131165274;
        public static final int rc_setting_set_top_fail = 2131165275;
        public static final int rc_voice_cancel = 2131165276;
        public static final int rc_voice_dialog_cancel_send = 2131165277;
        public static final int rc_voice_dialog_swipe = 2131165278;
        public static final int rc_voice_dialog_time_short = 2131165279;
        public static final int rc_voice_failure = 2131165280;
        public static final int rc_voice_rec = 2131165281;
        public static final int rc_voice_short = 2131165282;
        public static final int rc_voip_cpu_error = 2131165283;
        public static final int rc_waiting = 2131165284;
        public static final int rc_yes = 2131165285;
        public static final int rc_yesterday_format = 2131165286;
        public static final int default_sucess_toast_message;
        public static final int default_loading_toast_message;
        public static final int default_exception_toast_message;

        static {
            default_exception_toast_message = 2131165397;
            default_loading_toast_message = 2131165398;
            default_sucess_toast_message = 2131165399;
        }

    }


    public static final class styleable {
        public static final int[] AsyncImageView = {
                R.attr.RCMinShortSideSize,
                R.attr.RCCornerRadius, R.attr.RCShape,
                R.attr.RCDefDrawable
        };
        public static final int AsyncImageView_RCDefDrawable = 3;
        public static final int AsyncImageView_RCMinShortSideSize = 0;
        public static final int AsyncImageView_RCShape = 2;
        public static final int AsyncImageView_RCCornerRadius = 1;
        public static final int[] AutoLayout_Layout = {
                R.attr.layout_auto_basewidth,
                R.attr.layout_auto_baseheight
        };
        public static final int AutoLayout_Layout_layout_auto_baseheight = 1;
        public static final int AutoLayout_Layout_layout_auto_basewidth = 0;
        public static final int[] InputView = {
                R.attr.RCStyle
        };
        public static final int InputView_RCStyle = 0;
        public static final int[] RCCircleFlowIndicator = {
                R.attr.RCActiveColor, R.attr.RCInactiveColor,
                R.attr.RCRadius, R.attr.RCSpacing,
                R.attr.RCCentered, R.attr.RCFadeOut,
                R.attr.RCInactiveType, R.attr.RCActiveType,
                R.attr.RCSnap
        };
        public static final int RCCircleFlowIndicator_RCActiveColor = 0;
        public static final int RCCircleFlowIndicator_RCActiveType = 7;
        public static final int RCCircleFlowIndicator_RCCentered = 4;
        public static final int RCCircleFlowIndicator_RCFadeOut = 5;
        public static final int RCCircleFlowIndicator_RCInactiveColor = 1;
        public static final int RCCircleFlowIndicator_RCInactiveType = 6;
        public static final int RCCircleFlowIndicator_RCRadius = 2;
        public static final int RCCircleFlowIndicator_RCSnap = 8;
        public static final int RCCircleFlowIndicator_RCSpacing = 3;
        public static final int[] RCViewFlow = {
                R.attr.RCSideBuffer
        };
        public static final int RCViewFlow_RCSideBuffer = 0;


    }

    public static final class layout {

        public static final int my_progress_view;
        public static final int push_set_dialog = 2130968714;
        public static final int rc_item_preview_fragment = 2130968748;
        public static final int rc_calledside_layout = 2130968721;
        public static final int customer_notitfication_layout = 2130968634;
        public static final int rc_ac_albums = 2130968715;
        public static final int rc_item_albums = 2130968736;
        public static final int rc_fr_test = 2130968734;
        public static final int rc_item_voice_message = 2130968762;
        public static final int rc_ac_webview = 2130968719;
        public static final int rc_fr_photo2 = 2130968730;
        public static final int rc_fr_dialog_alter = 2130968726;
        public static final int rc_fr_photo = 2130968729;
        public static final int main = 2130968710;
        public static final int alipay = 2130968630;
        public static final int rc_activity = 2130968720;
        public static final int rc_ac_preview = 2130968717;
        public static final int jpush_richpush_actionbar_layout = 2130968701;
        public static final int rc_ac_camera = 2130968716;
        public static final int alipay_title = 2130968631;
        public static final int rc_fr_conversation = 2130968723;
        public static final int rc_ac_selected_pictrue = 2130968718;
        public static final int dialog_alert = 2130968643;
        public static final int customer_notitfication_layout_one = 2130968635;
        public static final int rc_callside_layout = 2130968722;
        public static final int rc_fr_conversation_member_list = 2130968724;
        public static final int rc_fr_conversationlist = 2130968725;
        public static final int rc_fr_messageinput = 2130968727;
        public static final int rc_fr_messagelist = 2130968728;
        public static final int rc_fr_public_service_inf = 2130968731;
        public static final int rc_fr_public_service_search = 2130968732;
        public static final int rc_fr_public_service_sub_list = 2130968733;
        public static final int rc_fragment_base_setting = 2130968735;
        public static final int rc_item_app_service_conversation = 2130968737;
        public static final int rc_item_base_conversation = 2130968738;
        public static final int rc_item_conversation = 2130968739;
        public static final int rc_item_conversation_member = 2130968740;
        public static final int rc_item_discussion_conversation = 2130968741;
        public static final int rc_item_discussion_notification_message = 2130968742;
        public static final int rc_item_group_conversation = 2130968743;
        public static final int rc_item_image_message = 2130968744;
        public static final int rc_item_information_notification_message = 2130968745;
        public static final int rc_item_location_message = 2130968746;
        public static final int rc_item_message = 2130968747;
        public static final int rc_item_progress = 2130968749;
        public static final int rc_item_public_service_conversation = 2130968750;
        public static final int rc_item_public_service_input_menu = 2130968751;
        public static final int rc_item_public_service_input_menu_item = 2130968752;
        public static final int rc_item_public_service_input_menus = 2130968753;
        public static final int rc_item_public_service_list = 2130968754;
        public static final int rc_item_public_service_message = 2130968755;
        public static final int rc_item_public_service_multi_rich_content_message = 2130968756;
        public static final int rc_item_public_service_rich_content_message = 2130968757;
        public static final int rc_item_public_service_search = 2130968758;
        public static final int rc_item_rich_content_message = 2130968759;
        public static final int rc_item_system_conversation = 2130968760;
        public static final int rc_item_text_message = 2130968761;
        public static final int rc_ui_voice_cover = 2130968763;
        public static final int rc_wi_block = 2130968764;
        public static final int rc_wi_block_popup = 2130968765;
        public static final int rc_wi_emoji_grid = 2130968766;
        public static final int rc_wi_emoji_txt = 2130968767;
        public static final int rc_wi_ext_pager = 2130968768;
        public static final int rc_wi_input = 2130968769;
        public static final int rc_wi_notice = 2130968770;
        public static final int rc_wi_notification_loading = 2130968771;
        public static final int rc_wi_plugins = 2130968772;
        public static final int rc_wi_text_btn = 2130968773;
        public static final int rc_wi_txt_provider = 2130968774;
        public static final int rc_wi_vo_popup = 2130968775;
        public static final int rc_wi_vo_provider = 2130968776;
        public static final int set_push_time = 2130968778;

        static {
            my_progress_view = 2130968713;
        }

    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
    }

    public static final class attr {
        public static final int layout_auto_baseheight = 2130771973;
        public static final int layout_auto_basewidth = 2130771972;
        public static final int RCMinShortSideSize = 2130771968;
        public static final int RCActiveColor = 2130771985;
        public static final int RCActiveType = 2130771992;
        public static final int RCCentered = 2130771989;
        public static final int RCCornerRadius = 2130771969;
        public static final int RCDefDrawable = 2130771971;
        public static final int RCFadeOut = 2130771990;
        public static final int RCInactiveColor = 2130771986;
        public static final int RCInactiveType = 2130771991;
        public static final int RCRadius = 2130771987;
        public static final int RCShape = 2130771970;
        public static final int RCSideBuffer = 2130771994;
        public static final int RCSnap = 2130771993;
        public static final int RCSpacing = 2130771988;
        public static final int RCStyle = 2130771984;

    }

    public static final class color {
        public static final int rc_text_color_primary = 2131492920;
        public static final int secondbtntextColor = 2131492927;
        public static final int TextColorBlack = 2131492864;
        public static final int TextColorGray = 2131492865;
        public static final int TextColorWhite = 2131492866;
        public static final int ToastBgColor = 2131492867;
        public static final int bgColor = 2131492871;
        public static final int btnColor = 2131492877;
        public static final int dialog_tiltle_blue = 2131492882;
        public static final int downLoadBackFocus = 2131492885;
        public static final int downLoadBackNomal = 2131492886;
        public static final int downLoadBackPressed = 2131492887;
        public static final int downLoadTextNomal = 2131492888;
        public static final int downLoadTextPressed = 2131492889;
        public static final int rc_conversation_top_bg = 2131492910;
        public static final int rc_draft_color = 2131492911;
        public static final int rc_input_bg = 2131492912;
        public static final int rc_message_user_name = 2131492913;
        public static final int rc_normal_bg = 2131492914;
        public static final int rc_notice_normal = 2131492915;
        public static final int rc_notice_text = 2131492916;
        public static final int rc_notice_warning = 2131492917;
        public static final int rc_notification_bg = 2131492918;
        public static final int rc_plugins_bg = 2131492919;
        public static final int rc_text_color_primary_inverse = 2131492921;
        public static final int rc_text_color_secondary = 2131492922;
        public static final int rc_text_color_tertiary = 2131492923;
        public static final int rc_text_voice = 2131492924;
        public static final int rc_voice_color = 2131492925;
        public static final int textColorforCheckBox = 2131492935;
        public static final int textColorforItemTitle = 2131492936;
    }

    public static final class dimen {
        public static final int rc_conversation_item_data_size = 2131296309;
        public static final int dialog_head_text_size = 2131296274;
        public static final int base_btn_height = 2131296262;
        public static final int base_text_size = 2131296267;
        public static final int big_text_size = 2131296268;
        public static final int large_text_size = 2131296290;
        public static final int loading_height = 2131296296;
        public static final int loading_width = 2131296297;
        public static final int middle_text_size = 2131296304;
        public static final int rc_conversation_item_name_size = 2131296310;
        public static final int rc_message_send_status_image_size = 2131296311;
        public static final int small_text_size = 2131296316;
        public static final int very_large_text_size = 2131296332;
    }

    public static final class array {
        public static final int rc_emoji_code = 2131361805;
        public static final int rc_emoji_res = 2131361806;
    }

    public static final class bool {
        public static final int rc_read_receipt = 2131427330;
        public static final int rc_is_show_warning_notification = 2131427328;
        public static final int rc_play_audio_continuous = 2131427329;
        public static final int rc_typing_status = 2131427331;
    }

    public static final class id {
        public static final int btn_cancel = 2131558874;
        public static final int btn_refresh = 2131558831;
        public static final int icon = 2131558836;
        public static final int left_button = 2131558862;
        public static final int message;
        public static final int rc_img = 2131558418;
        public static final int rc_plugins = 2131559146;
        public static final int rc_chebox_pictrue = 2131559098;
        public static final int rc_flow = 2131559138;
        public static final int resumePush = 2131559080;

        public static final int dialog_split_v = 2131558863;
        public static final int right_button = 2131558864;
        public static final int tvRichpushTitle = 2131559068;
        public static final int imgRichpushBtnBack = 2131559067;
        public static final int actionbarLayoutId = 2131559066;
        public static final int call_finish = 2131559104;
        public static final int rc_conversation_msg_block = 2131558411;
        public static final int rc_status_bar = 2131559115;


        public static final int m_icon = 2131558839;
        public static final int cb_saturday = 2131559153;
        public static final int cb_sunday = 2131559154;


        public static final int follow = 2131559126;
        public static final int imgView = 2131559024;
        public static final int EC = 2131558477;
        public static final int rc_new_message_count = 2131559118;
        public static final int dialog_divider = 2131558858;
        public static final int rc_conversation_time = 2131558413;
        public static final int rc_portrait = 2131558441;
        public static final int rc_read_receipt = 2131558444;
        public static final int rc_logo = 2131558436;
        public static final int m_title = 2131558840;
        public static final int mask_layout = 2131559112;
        public static final int mainView = 2131558829;
        public static final int paddingTop = 2131558467;
        public static final int webView = 2131558789;
        public static final int id_tag_autolayout_size = 2131558403;
        public static final int marginTop = 2131558462;
        public static final int cb_wednesday = 2131559150;
        public static final int hands_off_id = 2131559111;
        public static final int paddingRight = 2131558466;
        public static final int name = 2131558832;
        public static final int et_alias = 2131559090;
        public static final int rc_menu_line = 2131559135;
        public static final int answer_id = 2131559103;

        public static final int bt_tag = 2131559089;

        public static final int text = 2131558838;
        public static final int rc_ext = 2131559147;
        public static final int rc_switcher1 = 2131559142;
        public static final int padding = 2131558463;
        public static final int rc_switcher2 = 2131559144;
        public static final int user_photo = 2131559106;
        public static final int rc_content = 2131558409;
        public static final int bt_alias = 2131559091;
        public static final int init = 2131559078;
        public static final int rc_input_menu = 2131559143;
        public static final int show_pictrue = 2131559095;
        public static final int id_tag_autolayout_margin = 2131558401;
        public static final int rc_search_list = 2131559130;
        public static final int rel_group_intro = 2131559122;
        public static final int marginRight = 2131558461;
        public static final int square = 2131558456;
        public static final int dialog_content_view = 2131558860;
        public static final int rc_switcher = 2131559140;
        public static final int rc_sent_status = 2131558447;
        public static final int vioce_control_container = 2131559109;
        public static final int calling_state = 2131559108;
        public static final int dialog_message = 2131558859;

        public static final int rc_item0 = 2131558422;
        public static final int rc_item1 = 2131558423;
        public static final int rc_item2 = 2131558424;
        public static final int rc_item3 = 2131558425;
        public static final int rc_unread_message_count = 2131559117;
        public static final int rc_item4 = 2131558426;
        public static final int rc_item5 = 2131558427;
        public static final int rc_item6 = 2131558428;
        public static final int rc_item7 = 2131558429;
        public static final int rc_item8 = 2131558430;
        public static final int rc_item9 = 2131558431;

        public static final int cb_monday = 2131559148;
        public static final int dialog_title = 2131558857;
        public static final int start_time = 2131559155;

        public static final int end_time = 2131559156;

        public static final int msg_rec = 2131559081;

        public static final int rc_warning = 2131558454;

        public static final int rc_conversation_status = 2131558412;
        public static final int rc_txt = 2131558451;
        public static final int rc_input = 2131559116;
        public static final int description = 2131559124;
        public static final int rc_progress = 2131558443;
        public static final int marginBottom = 2131558459;
        public static final int rc_conversation_title = 2131558414;
        public static final int tv_appkey = 2131559074;
        public static final int rc_unread_message = 2131558452;
        public static final int cb_tuesday = 2131559149;
        public static final int rc_fragment = 2131558415;
        public static final int rc_item_conversation = 2131558432;
        public static final int enter = 2131559125;
        public static final int shownumber = 2131559097;
        public static final int func = 2131559123;
        public static final int rc_setting_item = 2131559131;
        public static final int rc_new_message_number = 2131559119;
        public static final int tv_version = 2131559077;
        public static final int btn_isOK = 2131559096;

        public static final int dialog_button_group = 2131558861;
        public static final int rc_menu_item_text = 2131559134;
        public static final int width = 2131558469;
        public static final int unfollow = 2131559127;
        public static final int button1 = 2131559113;
        public static final int rc_search_ed = 2131559128;
        public static final int textSize = 2131558468;
        public static final int user_photo_container = 2131559105;
        public static final int rc_input_main = 2131558420;
        public static final int tv_message = 2131558787;
        public static final int tv_package = 2131559075;
        public static final int sound_off_container_id = 2131559114;
        public static final int setting = 2131559082;
        public static final int marginLeft = 2131558460;
        public static final int layout_root = 2131559087;
        public static final int rc_layout = 2131558433;
        public static final int user_name = 2131559107;
        public static final int rc_back = 2131558405;
        public static final int setStyle2 = 2131559093;
        public static final int setStyle1 = 2131559092;
        public static final int stopPush = 2131559079;
        public static final int rc_voip_called_layout = 2131559101;
        public static final int rc_btn_cancel = 2131558406;
        public static final int container = 2131559100;
        public static final int rc_webview = 2131559099;
        public static final int paddingBottom = 2131558464;
        public static final int rc_btn_ok = 2131558407;
        public static final int rc_conversation_content = 2131558410;
        public static final int rc_indicator = 2131559139;
        public static final int refuse_id = 2131559102;
        public static final int rc_title_layout = 2131558450;
        public static final int cb_thursday = 2131559151;
        public static final int cb_friday = 2131559152;
        public static final int rc_list = 2131558435;
        public static final int rc_new = 2131558439;
        public static final int rc_pager = 2131558440;
        public static final int rc_time = 2131558448;
        public static final int rc_unread_message_icon = 2131559132;
        public static final int portrait = 2131559120;
        public static final int AlipayTitle = 2131558830;
        public static final int account = 2131559121;
        public static final int rc_voice_unread = 2131559137;
        public static final int rc_input_switch = 2131558421;

        public static final int id_tag_autolayout_padding = 2131558402;

        public static final int rc_input_custom_menu = 2131559145;
        public static final int rc_search_btn = 2131559129;
        public static final int rc_input_extension = 2131558419;
        public static final int rc_send = 2131558446;
        public static final int rc_unread_message_right = 2131558453;

        public static final int rc_message_send_failed = 2131558437;
        public static final int rc_msg = 2131558438;
        public static final int rc_portrait_right = 2131558442;

        public static final int RCStroke = 2131558482;

        public static final int introduction = 2131559136;

        public static final int SCE = 2131558480;
        public static final int sound_off_id = 2131559110;
        public static final int rc_title = 2131558449;
        public static final int C = 2131558472;
        public static final int CE = 2131558473;
        public static final int CES = 2131558474;
        public static final int CS = 2131558475;
        public static final int CSE = 2131558476;
        public static final int ECS = 2131558478;
        public static final int RCFill = 2131558481;
        public static final int SC = 2131558479;
        public static final int bu_setTime = 2131559094;
        public static final int circle = 2131558455;
        public static final int et_tag = 2131559088;
        public static final int height = 2131558457;
        public static final int m_text = 2131558841;
        public static final int margin = 2131558458;
        public static final int paddingLeft = 2131558465;
        public static final int rc_actionbar = 2131558404;
        public static final int rc_checkbox = 2131558408;
        public static final int rc_frame = 2131558416;
        public static final int rc_icon = 2131558417;
        public static final int rc_left = 2131558434;
        public static final int rc_menu_switch = 2131559141;
        public static final int rc_right = 2131558445;
        public static final int rc_unread_message_icon_right = 2131559133;
        public static final int title = 2131558837;
        public static final int tv_imei = 2131559076;
        public static final int volume_animation = 2131559203;

        static {
            message = 2131558883;
        }
    }

    public static final class integer {
        public static final int rc_audio_encoding_bit_rate = 2131623936;
        public static final int rc_chatroom_first_pull_message_count = 2131623937;
        public static final int rc_image_quality = 2131623938;
        public static final int rc_image_size = 2131623939;
    }

    public static final class drawable {
        public static final int border_bg = 2130837517;
        public static final int bottom_bg = 2130837518;
        public static final int corners_bg = 2130837526;
        public static final int dialog_bg_click = 2130837532;
        public static final int dialog_bg_normal = 2130837533;
        public static final int dialog_button_colorlist = 2130837534;
        public static final int dialog_button_submit = 2130837535;
        public static final int dialog_cut_line = 2130837536;
        public static final int dialog_split_h = 2130837539;
        public static final int dialog_split_v = 2130837540;
        public static final int ic_launcher = 2130837585;
        public static final int ic_richpush_actionbar_back = 2130837588;
        public static final int ic_richpush_actionbar_divider = 2130837589;
        public static final int input_box = 2130837705;
        public static final int jpush_notification_icon = 2130837706;
        public static final int loading = 2130837713;
        public static final int loading_progress = 2130837714;
        public static final int popup_bg = 2130837731;
        public static final int rc_add_people = 2130837752;
        public static final int rc_an_voice_receive = 2130837753;
        public static final int rc_an_voice_sent = 2130837754;
        public static final int rc_bar_back = 2130837755;
        public static final int rc_bar_logo = 2130837756;
        public static final int rc_bar_more = 2130837757;
        public static final int rc_bg_albums_spinner = 2130837758;
        public static final int rc_bg_editinput = 2130837759;
        public static final int rc_bg_item = 2130837760;
        public static final int rc_bg_menu = 2130837761;
        public static final int rc_bg_text_hover = 2130837762;
        public static final int rc_bg_text_normal = 2130837763;
        public static final int rc_bg_voice_popup = 2130837764;
        public static final int rc_btn_answer_selector = 2130837765;
        public static final int rc_btn_finish_selector = 2130837766;
        public static final int rc_btn_hands_free_selector = 2130837767;
        public static final int rc_btn_input = 2130837768;
        public static final int rc_btn_over_selector = 2130837769;
        public static final int rc_btn_pub_service_enter_hover = 2130837770;
        public static final int rc_btn_pub_service_enter_normal = 2130837771;
        public static final int rc_btn_pub_service_follow_hover = 2130837772;
        public static final int rc_btn_pub_service_follow_normal = 2130837773;
        public static final int rc_btn_public_service_enter_selector = 2130837774;
        public static final int rc_btn_public_service_unfollow_selector = 2130837775;
        public static final int rc_btn_refuse_selector = 2130837776;
        public static final int rc_btn_send = 2130837777;
        public static final int rc_btn_send_hover = 2130837778;
        public static final int rc_btn_send_normal = 2130837779;
        public static final int rc_btn_sound_off_selector = 2130837780;
        public static final int rc_btn_voice = 2130837781;
        public static final int rc_btn_voice_hover = 2130837782;
        public static final int rc_btn_voice_normal = 2130837783;
        public static final int rc_call_answer = 2130837784;
        public static final int rc_call_answer_down = 2130837785;
        public static final int rc_call_over = 2130837786;
        public static final int rc_call_over_down = 2130837787;
        public static final int rc_call_refuse = 2130837788;
        public static final int rc_call_refuse_down = 2130837789;
        public static final int rc_checkbox_normal = 2130837790;
        public static final int rc_checkbox_pressed = 2130837791;
        public static final int rc_conversation_list_msg_send_failure = 2130837792;
        public static final int rc_conversation_list_msg_sending = 2130837793;
        public static final int rc_conversation_newmsg = 2130837794;
        public static final int rc_default_discussion_portrait = 2130837795;
        public static final int rc_default_group_portrait = 2130837796;
        public static final int rc_default_portrait = 2130837797;
        public static final int rc_ed_pub_service_search_hover = 2130837798;
        public static final int rc_ed_pub_service_search_normal = 2130837799;
        public static final int rc_ed_public_service_search_selector = 2130837800;
        public static final int rc_group_default_portrait = 2130837801;
        public static final int rc_hands_free = 2130837802;
        public static final int rc_hands_free_disable = 2130837803;
        public static final int rc_hands_free_down = 2130837804;
        public static final int rc_ic_albums_checked = 2130837805;
        public static final int rc_ic_albums_normal = 2130837806;
        public static final int rc_ic_bubble_left = 2130837807;
        public static final int rc_ic_bubble_no_left = 2130837808;
        public static final int rc_ic_bubble_no_right = 2130837809;
        public static final int rc_ic_bubble_right = 2130837810;
        public static final int rc_ic_bubble_white = 2130837811;
        public static final int rc_ic_camera = 2130837812;
        public static final int rc_ic_def_coversation_portrait = 2130837813;
        public static final int rc_ic_def_msg_portrait = 2130837814;
        public static final int rc_ic_def_rich_content = 2130837815;
        public static final int rc_ic_delete = 2130837816;
        public static final int rc_ic_emoji_block = 2130837817;
        public static final int rc_ic_extend = 2130837818;
        public static final int rc_ic_extend_normal = 2130837819;
        public static final int rc_ic_extend_selected = 2130837820;
        public static final int rc_ic_keyboard = 2130837821;
        public static final int rc_ic_keyboard_normal = 2130837822;
        public static final int rc_ic_keyboard_selected = 2130837823;
        public static final int rc_ic_location = 2130837824;
        public static final int rc_ic_location_item_default = 2130837825;
        public static final int rc_ic_menu_keyboard = 2130837826;
        public static final int rc_ic_message_block = 2130837827;
        public static final int rc_ic_notice_loading = 2130837828;
        public static final int rc_ic_notice_point = 2130837829;
        public static final int rc_ic_notice_wraning = 2130837830;
        public static final int rc_ic_phone = 2130837831;
        public static final int rc_ic_picture = 2130837832;
        public static final int rc_ic_portrait_voip = 2130837833;
        public static final int rc_ic_setting_friends_add = 2130837834;
        public static final int rc_ic_setting_friends_delete = 2130837835;
        public static final int rc_ic_smiley = 2130837836;
        public static final int rc_ic_smiley_normal = 2130837837;
        public static final int rc_ic_smiley_selected = 2130837838;
        public static final int rc_ic_text = 2130837839;
        public static final int rc_ic_trangle = 2130837840;
        public static final int rc_ic_voice = 2130837841;
        public static final int rc_ic_voice_normal = 2130837842;
        public static final int rc_ic_voice_receive = 2130837843;
        public static final int rc_ic_voice_receive_play1 = 2130837844;
        public static final int rc_ic_voice_receive_play2 = 2130837845;
        public static final int rc_ic_voice_receive_play3 = 2130837846;
        public static final int rc_ic_voice_selected = 2130837847;
        public static final int rc_ic_voice_sent = 2130837848;
        public static final int rc_ic_voice_sent_play1 = 2130837849;
        public static final int rc_ic_voice_sent_play2 = 2130837850;
        public static final int rc_ic_voice_sent_play3 = 2130837851;
        public static final int rc_ic_volume_1 = 2130837852;
        public static final int rc_ic_volume_2 = 2130837853;
        public static final int rc_ic_volume_3 = 2130837854;
        public static final int rc_ic_volume_4 = 2130837855;
        public static final int rc_ic_volume_5 = 2130837856;
        public static final int rc_ic_volume_6 = 2130837857;
        public static final int rc_ic_volume_7 = 2130837858;
        public static final int rc_ic_volume_8 = 2130837859;
        public static final int rc_ic_volume_cancel = 2130837860;
        public static final int rc_ic_volume_wraning = 2130837861;
        public static final int rc_ic_warning = 2130837862;
        public static final int rc_img_camera = 2130837863;
        public static final int rc_item_list_selector = 2130837864;
        public static final int rc_item_top_list_selector = 2130837865;
        public static final int rc_loading = 2130837866;
        public static final int rc_mebmer_delete = 2130837867;
        public static final int rc_notification_network_available = 2130837868;
        public static final int rc_photo_checkbox = 2130837869;
        public static final int rc_precheckbox_normal = 2130837870;
        public static final int rc_precheckbox_pressed = 2130837871;
        public static final int rc_preview_checkbox = 2130837872;
        public static final int rc_progress_sending_style = 2130837873;
        public static final int rc_public_service_menu_bg = 2130837874;
        public static final int rc_radio_button_off = 2130837875;
        public static final int rc_radio_button_on = 2130837876;
        public static final int rc_read_receipt = 2130837877;
        public static final int rc_receive_voice_one = 2130837878;
        public static final int rc_receive_voice_three = 2130837879;
        public static final int rc_receive_voice_two = 2130837880;
        public static final int rc_send_voice_one = 2130837881;
        public static final int rc_send_voice_three = 2130837882;
        public static final int rc_send_voice_two = 2130837883;
        public static final int rc_sound_off = 2130837884;
        public static final int rc_sound_off_disable = 2130837885;
        public static final int rc_sound_off_down = 2130837886;
        public static final int rc_switch_btn = 2130837887;
        public static final int rc_unread_count_bg = 2130837888;
        public static final int rc_unread_message_count = 2130837889;
        public static final int rc_unread_remind_without_count = 2130837890;
        public static final int rc_voice_icon_left = 2130837891;
        public static final int rc_voice_icon_right = 2130837892;
        public static final int rc_voice_unread = 2130837893;
        public static final int rc_voide_message_unread = 2130837894;
        public static final int rc_volume_four = 2130837895;
        public static final int rc_volume_one = 2130837896;
        public static final int rc_volume_three = 2130837897;
        public static final int rc_volume_two = 2130837898;
        public static final int rc_volume_zero = 2130837899;
        public static final int refresh = 2130837900;
        public static final int refresh_button = 2130837901;
        public static final int refresh_push = 2130837902;
        public static final int richpush_btn_selector = 2130837904;
        public static final int stripes = 2130837918;
        public static final int tiledstripes = 2130837919;
        public static final int title = 2130837920;
        public static final int title_background = 2130837921;
        public static final int top_bg = 2130837923;
        public static final int u1f004 = 2130837925;
        public static final int u1f30f = 2130837926;
        public static final int u1f319 = 2130837927;
        public static final int u1f332 = 2130837928;
        public static final int u1f339 = 2130837929;
        public static final int u1f33b = 2130837930;
        public static final int u1f349 = 2130837931;
        public static final int u1f356 = 2130837932;
        public static final int u1f35a = 2130837933;
        public static final int u1f366 = 2130837934;
        public static final int u1f36b = 2130837935;
        public static final int u1f377 = 2130837936;
        public static final int u1f37b = 2130837937;
        public static final int u1f381 = 2130837938;
        public static final int u1f382 = 2130837939;
        public static final int u1f384 = 2130837940;
        public static final int u1f389 = 2130837941;
        public static final int u1f393 = 2130837942;
        public static final int u1f3a4 = 2130837943;
        public static final int u1f3b2 = 2130837944;
        public static final int u1f3b5 = 2130837945;
        public static final int u1f3c0 = 2130837946;
        public static final int u1f3c2 = 2130837947;
        public static final int u1f3e1 = 2130837948;
        public static final int u1f434 = 2130837949;
        public static final int u1f436 = 2130837950;
        public static final int u1f437 = 2130837951;
        public static final int u1f44a = 2130837952;
        public static final int u1f44c = 2130837953;
        public static final int u1f44d = 2130837954;
        public static final int u1f44e = 2130837955;
        public static final int u1f44f = 2130837956;
        public static final int u1f451 = 2130837957;
        public static final int u1f46a = 2130837958;
        public static final int u1f46b = 2130837959;
        public static final int u1f47b = 2130837960;
        public static final int u1f47c = 2130837961;
        public static final int u1f47d = 2130837962;
        public static final int u1f47f = 2130837963;
        public static final int u1f484 = 2130837964;
        public static final int u1f48a = 2130837965;
        public static final int u1f48b = 2130837966;
        public static final int u1f48d = 2130837967;
        public static final int u1f494 = 2130837968;
        public static final int u1f4a1 = 2130837969;
        public static final int u1f4a2 = 2130837970;
        public static final int u1f4a3 = 2130837971;
        public static final int u1f4a4 = 2130837972;
        public static final int u1f4a9 = 2130837973;
        public static final int u1f4aa = 2130837974;
        public static final int u1f4b0 = 2130837975;
        public static final int u1f4da = 2130837976;
        public static final int u1f4de = 2130837977;
        public static final int u1f4e2 = 2130837978;
        public static final int u1f525 = 2130837979;
        public static final int u1f52b = 2130837980;
        public static final int u1f556 = 2130837981;
        public static final int u1f600 = 2130837982;
        public static final int u1f601 = 2130837983;
        public static final int u1f602 = 2130837984;
        public static final int u1f603 = 2130837985;
        public static final int u1f605 = 2130837986;
        public static final int u1f606 = 2130837987;
        public static final int u1f607 = 2130837988;
        public static final int u1f608 = 2130837989;
        public static final int u1f609 = 2130837990;
        public static final int u1f60a = 2130837991;
        public static final int u1f60b = 2130837992;
        public static final int u1f60c = 2130837993;
        public static final int u1f60d = 2130837994;
        public static final int u1f60e = 2130837995;
        public static final int u1f60f = 2130837996;
        public static final int u1f611 = 2130837997;
        public static final int u1f612 = 2130837998;
        public static final int u1f613 = 2130837999;
        public static final int u1f614 = 2130838000;
        public static final int u1f615 = 2130838001;
        public static final int u1f616 = 2130838002;
        public static final int u1f618 = 2130838003;
        public static final int u1f61a = 2130838004;
        public static final int u1f61c = 2130838005;
        public static final int u1f61d = 2130838006;
        public static final int u1f61e = 2130838007;
        public static final int u1f61f = 2130838008;
        public static final int u1f621 = 2130838009;
        public static final int u1f622 = 2130838010;
        public static final int u1f623 = 2130838011;
        public static final int u1f624 = 2130838012;
        public static final int u1f628 = 2130838013;
        public static final int u1f629 = 2130838014;
        public static final int u1f62a = 2130838015;
        public static final int u1f62b = 2130838016;
        public static final int u1f62c = 2130838017;
        public static final int u1f62d = 2130838018;
        public static final int u1f62e = 2130838019;
        public static final int u1f62f = 2130838020;
        public static final int u1f630 = 2130838021;
        public static final int u1f631 = 2130838022;
        public static final int u1f632 = 2130838023;
        public static final int u1f633 = 2130838024;
        public static final int u1f634 = 2130838025;
        public static final int u1f635 = 2130838026;
        public static final int u1f636 = 2130838027;
        public static final int u1f637 = 2130838028;
        public static final int u1f648 = 2130838029;
        public static final int u1f649 = 2130838030;
        public static final int u1f64a = 2130838031;
        public static final int u1f64f = 2130838032;
        public static final int u1f680 = 2130838033;
        public static final int u1f6ab = 2130838034;
        public static final int u1f6b2 = 2130838035;
        public static final int u1f6bf = 2130838036;
        public static final int u23f0 = 2130838037;
        public static final int u23f3 = 2130838038;
        public static final int u2600 = 2130838039;
        public static final int u2601 = 2130838040;
        public static final int u2614 = 2130838041;
        public static final int u2615 = 2130838042;
        public static final int u261d = 2130838043;
        public static final int u263a = 2130838044;
        public static final int u26a1 = 2130838045;
        public static final int u26bd = 2130838046;
        public static final int u26c4 = 2130838047;
        public static final int u26c5 = 2130838048;
        public static final int u270a = 2130838049;
        public static final int u270b = 2130838050;
        public static final int u270c = 2130838051;
        public static final int u270f = 2130838052;
        public static final int u2744 = 2130838053;
        public static final int u2b50 = 2130838054;
        public static final int wheel_bg = 2130838058;
        public static final int wheel_val = 2130838060;
    }

}
