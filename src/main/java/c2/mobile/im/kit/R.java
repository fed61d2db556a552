package c2.mobile.im.kit;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int nav_window_back = 0x7f010027;

        public static final int nav_window_out = 0x7f01002a;
    }

    public static final class attr {
        private attr() {}

        public static final int bottomImage = 0x7f03006c;

        public static final int bottomText = 0x7f030070;

        public static final int check = 0x7f03009d;

        public static final int checkBox = 0x7f03009e;

        public static final int immerse = 0x7f0301d8;

        public static final int leftColor = 0x7f03024e;

        public static final int leftIcon = 0x7f03024f;

        public static final int leftIconSize = 0x7f030250;

        public static final int leftSize = 0x7f030251;

        public static final int leftText = 0x7f030252;

        public static final int leftVisible = 0x7f030253;

        public static final int max_height = 0x7f030290;

        public static final int max_width = 0x7f030291;

        public static final int min_height = 0x7f03029c;

        public static final int min_width = 0x7f03029d;

        public static final int month = 0x7f0302a4;

        public static final int progressBarColor = 0x7f030308;

        public static final int radiusSize = 0x7f030316;

        public static final int rightColor = 0x7f030326;

        public static final int rightIcon = 0x7f030327;

        public static final int rightIconSize = 0x7f030328;

        public static final int rightSize = 0x7f030329;

        public static final int rightText = 0x7f03032a;

        public static final int rightVisible = 0x7f03032b;

        public static final int scan_line_color = 0x7f030334;

        public static final int scan_line_move_speed = 0x7f030335;

        public static final int scan_rect_corner_color = 0x7f030336;

        public static final int scan_rect_corner_length = 0x7f030337;

        public static final int scan_rect_corner_width = 0x7f030338;

        public static final int scan_rect_padding_top = 0x7f030339;

        public static final int scan_text_above_rect = 0x7f03033a;

        public static final int scan_text_padding_rect = 0x7f03033b;

        public static final int scan_tip_text = 0x7f03033c;

        public static final int scan_tip_text_size = 0x7f03033d;

        public static final int switchItemCheckEnable = 0x7f030396;

        public static final int switchItemClickable = 0x7f030397;

        public static final int switchItemHint = 0x7f030398;

        public static final int switchItemShowDivider = 0x7f030399;

        public static final int switchItemTitle = 0x7f03039a;

        public static final int switchItemTitleColor = 0x7f03039b;

        public static final int switchItemTitleSize = 0x7f03039c;

        public static final int titleColor = 0x7f030406;

        public static final int titleSize = 0x7f03040e;

        public static final int titleText = 0x7f03040f;

        public static final int type = 0x7f030430;

        public static final int year = 0x7f03045f;
    }

    public static final class bool {
        private bool() {}

        public static final int default_circle_indicator_centered = 0x7f040002;

        public static final int default_circle_indicator_snap = 0x7f040003;
    }

    public static final class color {
        private color() {}

        public static final int alarm_confirm = 0x7f05001b;

        public static final int at_users_letter_item_color = 0x7f05001e;

        public static final int at_users_letter_text_color = 0x7f05001f;

        public static final int base_color_divider = 0x7f050024;

        public static final int black = 0x7f050025;

        public static final int blue = 0x7f050026;

        public static final int blue_0085FF = 0x7f050027;

        public static final int btn_blue_normal = 0x7f05002e;

        public static final int btn_blue_pressed = 0x7f05002f;

        public static final int btn_gray_normal = 0x7f050030;

        public static final int btn_gray_pressed = 0x7f050031;

        public static final int btn_gray_pressed_status = 0x7f050032;

        public static final int c_0B121A = 0x7f050035;

        public static final int calendar_day_text_selector = 0x7f050036;

        public static final int calender_day_text_color = 0x7f050037;

        public static final int calender_gray_color = 0x7f050038;

        public static final int calender_normal_day_color = 0x7f050039;

        public static final int calender_select_day_color = 0x7f05003a;

        public static final int calender_theme_color = 0x7f05003b;

        public static final int chat_content_color = 0x7f050040;

        public static final int chat_file_name_color = 0x7f050041;

        public static final int chat_file_size_color = 0x7f050042;

        public static final int chat_gray = 0x7f050043;

        public static final int chat_input_view_color = 0x7f050044;

        public static final int chat_message_bg_color = 0x7f050045;

        public static final int chat_read_color = 0x7f050046;

        public static final int chat_recall_color = 0x7f050047;

        public static final int chat_send_failed_color = 0x7f050048;

        public static final int chat_setting_divider_color = 0x7f050049;

        public static final int chat_theme_color = 0x7f05004a;

        public static final int chat_time_color = 0x7f05004b;

        public static final int chat_unread_color = 0x7f05004c;

        public static final int colorPrimary = 0x7f05004e;

        public static final int color_051320 = 0x7f050050;

        public static final int color_083ABE = 0x7f050051;

        public static final int color_1F2229 = 0x7f050055;

        public static final int color_333 = 0x7f050056;

        public static final int color_626469 = 0x7f050058;

        public static final int color_666 = 0x7f050059;

        public static final int color_787A80 = 0x7f05005a;

        public static final int color_888888 = 0x7f05005c;

        public static final int color_939599 = 0x7f05005d;

        public static final int color_999 = 0x7f05005f;

        public static final int color_A8AAAD = 0x7f050060;

        public static final int color_E5E5E5 = 0x7f050062;

        public static final int color_EDEDED = 0x7f050063;

        public static final int color_F5F6F7 = 0x7f050065;

        public static final int color_FEFEFE = 0x7f050068;

        public static final int color_bg_light_white = 0x7f050069;

        public static final int color_ccc = 0x7f05006b;

        public static final int color_chat_setting_title = 0x7f05006c;

        public static final int color_common_text_black = 0x7f05006d;

        public static final int color_common_text_gray = 0x7f05006e;

        public static final int color_f5f5f5 = 0x7f05006f;

        public static final int color_line = 0x7f050070;

        public static final int common_bg = 0x7f050075;

        public static final int common_fafafa = 0x7f050076;

        public static final int common_fbfbfb = 0x7f050077;

        public static final int common_fdfdfd = 0x7f050078;

        public static final int default_circle_indicator_fill_color = 0x7f05007a;

        public static final int default_circle_indicator_page_color = 0x7f05007b;

        public static final int default_circle_indicator_stroke_color = 0x7f05007c;

        public static final int delet = 0x7f05007d;

        public static final int divider_color = 0x7f0500a8;

        public static final int ease_base_color_divider = 0x7f0500a9;

        public static final int ease_chat_video_bg = 0x7f0500aa;

        public static final int ease_chat_voice_bg = 0x7f0500ab;

        public static final int ease_color_common_text_black = 0x7f0500ac;

        public static final int ease_color_map_right_normal = 0x7f0500ad;

        public static final int ease_color_map_right_press = 0x7f0500ae;

        public static final int ease_conversation_color_item_mention = 0x7f0500af;

        public static final int ease_conversation_color_item_message = 0x7f0500b0;

        public static final int ease_conversation_color_item_name = 0x7f0500b1;

        public static final int ease_conversation_color_item_time = 0x7f0500b2;

        public static final int ease_search_color_hint = 0x7f0500b3;

        public static final int ease_top_color_divider = 0x7f0500b4;

        public static final int ease_top_color_divider_pressed = 0x7f0500b5;

        public static final int em_chat_bg = 0x7f0500b6;

        public static final int em_color_brand = 0x7f0500b7;

        public static final int em_toolbar_color_title = 0x7f0500b8;

        public static final int em_toolbar_color_title_right = 0x7f0500b9;

        public static final int emojicon_tab_nomal = 0x7f0500ba;

        public static final int error_item_color = 0x7f0500c1;

        public static final int gray = 0x7f0500c4;

        public static final int gray_normal = 0x7f0500c5;

        public static final int grid_state_focused = 0x7f0500c6;

        public static final int grid_state_pressed = 0x7f0500c7;

        public static final int head_back_color = 0x7f0500c8;

        public static final int im_toolbar_bg_color = 0x7f0500cb;

        public static final int lfile_gray = 0x7f0500cc;

        public static final int lfile_lightgray = 0x7f0500cd;

        public static final int lfile_white = 0x7f0500ce;

        public static final int line_gray = 0x7f0500cf;

        public static final int line_grey_color = 0x7f0500d0;

        public static final int network_not_available_bg_color = 0x7f050126;

        public static final int notice_blue = 0x7f050127;

        public static final int notice_gary = 0x7f050128;

        public static final int notice_info_divider = 0x7f050129;

        public static final int notice_setting_item_pressed = 0x7f05012a;

        public static final int purple_200 = 0x7f050165;

        public static final int purple_500 = 0x7f050166;

        public static final int purple_700 = 0x7f050167;

        public static final int qrcode_activity_color = 0x7f050168;

        public static final int quote_text_color = 0x7f050169;

        public static final int red = 0x7f05016b;

        public static final int session_search_bg_color = 0x7f050177;

        public static final int session_search_edt_hint_color = 0x7f050178;

        public static final int session_search_edt_text_color = 0x7f050179;

        public static final int switch_color_checked = 0x7f05017c;

        public static final int switch_color_unchecked = 0x7f05017d;

        public static final int teal_200 = 0x7f050184;

        public static final int teal_700 = 0x7f050185;

        public static final int top_bar_normal_bg = 0x7f05018b;

        public static final int transparent = 0x7f05018c;

        public static final int transparent30 = 0x7f05018d;

        public static final int voip_interface_text_color = 0x7f0501ac;

        public static final int white = 0x7f0501ad;
    }

    public static final class dimen {
        private dimen() {}

        public static final int at_users_letter_item_height = 0x7f060053;

        public static final int at_users_letter_margin_left = 0x7f060054;

        public static final int at_users_letter_text_size = 0x7f060055;

        public static final int avatar_radius = 0x7f060056;

        public static final int bottom_button_center_min_height = 0x7f060057;

        public static final int bottom_button_center_normal_height = 0x7f060058;

        public static final int bottom_button_max_height = 0x7f060059;

        public static final int bottom_button_normal_height = 0x7f06005a;

        public static final int bottom_button_progress_height = 0x7f06005b;

        public static final int bottom_button_stroke_width = 0x7f06005c;

        public static final int calender_day_selected_size = 0x7f06005d;

        public static final int calender_day_size = 0x7f06005e;

        public static final int calender_line_height = 0x7f06005f;

        public static final int calender_line_top_margin = 0x7f060060;

        public static final int calender_padding = 0x7f060061;

        public static final int calender_title_left_margin = 0x7f060062;

        public static final int calender_title_size = 0x7f060063;

        public static final int calender_title_top_margin = 0x7f060064;

        public static final int chat_avatar_margin = 0x7f060068;

        public static final int chat_avatar_radius = 0x7f060069;

        public static final int chat_avatar_size = 0x7f06006a;

        public static final int chat_chat_recall_text_size = 0x7f06006b;

        public static final int chat_content_horizontal_padding = 0x7f06006c;

        public static final int chat_content_margin = 0x7f06006d;

        public static final int chat_content_max_width = 0x7f06006e;

        public static final int chat_content_text_size = 0x7f06006f;

        public static final int chat_content_vertical_padding = 0x7f060070;

        public static final int chat_input_layout_min_height = 0x7f060071;

        public static final int chat_layout_space = 0x7f060072;

        public static final int chat_left_icon_margin_right = 0x7f060073;

        public static final int chat_left_icon_size = 0x7f060074;

        public static final int chat_nick_margin_left = 0x7f060075;

        public static final int chat_nick_text_size = 0x7f060076;

        public static final int chat_quote_content_text_size = 0x7f060077;

        public static final int chat_quote_margin_top = 0x7f060078;

        public static final int chat_receive_quote_horizontal_padding = 0x7f060079;

        public static final int chat_receive_quote_vertical_padding = 0x7f06007a;

        public static final int chat_sent_quote_left_padding = 0x7f06007b;

        public static final int chat_sent_quote_right_padding = 0x7f06007c;

        public static final int chat_sent_quote_vertical_padding = 0x7f06007d;

        public static final int chat_success_padding_top = 0x7f06007e;

        public static final int chat_success_text_size = 0x7f06007f;

        public static final int chat_time_text_size = 0x7f060080;

        public static final int default_circle_indicator_radius = 0x7f06008d;

        public static final int default_circle_indicator_stroke_width = 0x7f06008e;

        public static final int dimen_05_dp = 0x7f0600bf;

        public static final int dimen_0dp = 0x7f0600c0;

        public static final int dimen_100dp = 0x7f0600c1;

        public static final int dimen_105dp = 0x7f0600c2;

        public static final int dimen_10dp = 0x7f0600c3;

        public static final int dimen_10sp = 0x7f0600c4;

        public static final int dimen_110dp = 0x7f0600c5;

        public static final int dimen_115dp = 0x7f0600c6;

        public static final int dimen_11dp = 0x7f0600c7;

        public static final int dimen_11sp = 0x7f0600c8;

        public static final int dimen_120dp = 0x7f0600c9;

        public static final int dimen_125dp = 0x7f0600ca;

        public static final int dimen_12dp = 0x7f0600cb;

        public static final int dimen_12sp = 0x7f0600cc;

        public static final int dimen_130dp = 0x7f0600cd;

        public static final int dimen_135dp = 0x7f0600ce;

        public static final int dimen_138dp = 0x7f0600cf;

        public static final int dimen_13dp = 0x7f0600d0;

        public static final int dimen_13sp = 0x7f0600d1;

        public static final int dimen_140dp = 0x7f0600d2;

        public static final int dimen_146dp = 0x7f0600d3;

        public static final int dimen_14dp = 0x7f0600d4;

        public static final int dimen_14sp = 0x7f0600d5;

        public static final int dimen_150dp = 0x7f0600d6;

        public static final int dimen_155dp = 0x7f0600d7;

        public static final int dimen_15dp = 0x7f0600d8;

        public static final int dimen_15sp = 0x7f0600d9;

        public static final int dimen_160dp = 0x7f0600da;

        public static final int dimen_165dp = 0x7f0600db;

        public static final int dimen_16dp = 0x7f0600dc;

        public static final int dimen_16sp = 0x7f0600dd;

        public static final int dimen_170dp = 0x7f0600de;

        public static final int dimen_175dp = 0x7f0600df;

        public static final int dimen_17dp = 0x7f0600e0;

        public static final int dimen_17sp = 0x7f0600e1;

        public static final int dimen_180dp = 0x7f0600e2;

        public static final int dimen_185dp = 0x7f0600e3;

        public static final int dimen_18dp = 0x7f0600e4;

        public static final int dimen_18sp = 0x7f0600e5;

        public static final int dimen_190dp = 0x7f0600e6;

        public static final int dimen_195dp = 0x7f0600e7;

        public static final int dimen_19dp = 0x7f0600e8;

        public static final int dimen_19sp = 0x7f0600e9;

        public static final int dimen_1dp = 0x7f0600ea;

        public static final int dimen_200dp = 0x7f0600eb;

        public static final int dimen_205dp = 0x7f0600ec;

        public static final int dimen_20dp = 0x7f0600ed;

        public static final int dimen_215dp = 0x7f0600ee;

        public static final int dimen_21dp = 0x7f0600ef;

        public static final int dimen_22dp = 0x7f0600f0;

        public static final int dimen_22sp = 0x7f0600f1;

        public static final int dimen_230dp = 0x7f0600f2;

        public static final int dimen_235dp = 0x7f0600f3;

        public static final int dimen_23dp = 0x7f0600f4;

        public static final int dimen_240dp = 0x7f0600f5;

        public static final int dimen_24dp = 0x7f0600f6;

        public static final int dimen_24sp = 0x7f0600f7;

        public static final int dimen_250dp = 0x7f0600f8;

        public static final int dimen_25dp = 0x7f0600f9;

        public static final int dimen_260dp = 0x7f0600fa;

        public static final int dimen_265dp = 0x7f0600fb;

        public static final int dimen_26dp = 0x7f0600fc;

        public static final int dimen_26sp = 0x7f0600fd;

        public static final int dimen_270dp = 0x7f0600fe;

        public static final int dimen_275dp = 0x7f0600ff;

        public static final int dimen_27dp = 0x7f060100;

        public static final int dimen_280dp = 0x7f060101;

        public static final int dimen_28dp = 0x7f060102;

        public static final int dimen_28sp = 0x7f060103;

        public static final int dimen_2dp = 0x7f060104;

        public static final int dimen_300dp = 0x7f060105;

        public static final int dimen_30dp = 0x7f060106;

        public static final int dimen_315dp = 0x7f060107;

        public static final int dimen_31dp = 0x7f060108;

        public static final int dimen_32dp = 0x7f060109;

        public static final int dimen_339dp = 0x7f06010a;

        public static final int dimen_33dp = 0x7f06010b;

        public static final int dimen_340dp = 0x7f06010c;

        public static final int dimen_34dp = 0x7f06010d;

        public static final int dimen_35dp = 0x7f06010e;

        public static final int dimen_36dp = 0x7f06010f;

        public static final int dimen_375dp = 0x7f060110;

        public static final int dimen_37dp = 0x7f060111;

        public static final int dimen_38dp = 0x7f060112;

        public static final int dimen_3dp = 0x7f060113;

        public static final int dimen_400dp = 0x7f060114;

        public static final int dimen_40dp = 0x7f060115;

        public static final int dimen_42dp = 0x7f060116;

        public static final int dimen_43dp = 0x7f060117;

        public static final int dimen_44dp = 0x7f060118;

        public static final int dimen_450dp = 0x7f060119;

        public static final int dimen_45dp = 0x7f06011a;

        public static final int dimen_46dp = 0x7f06011b;

        public static final int dimen_47dp = 0x7f06011c;

        public static final int dimen_48dp = 0x7f06011d;

        public static final int dimen_4dp = 0x7f06011e;

        public static final int dimen_50dp = 0x7f06011f;

        public static final int dimen_52dp = 0x7f060120;

        public static final int dimen_53dp = 0x7f060121;

        public static final int dimen_54dp = 0x7f060122;

        public static final int dimen_55dp = 0x7f060123;

        public static final int dimen_56dp = 0x7f060124;

        public static final int dimen_57dp = 0x7f060125;

        public static final int dimen_5dp = 0x7f060126;

        public static final int dimen_60dp = 0x7f060127;

        public static final int dimen_60sp = 0x7f060128;

        public static final int dimen_62dp = 0x7f060129;

        public static final int dimen_63dp = 0x7f06012a;

        public static final int dimen_64dp = 0x7f06012b;

        public static final int dimen_65dp = 0x7f06012c;

        public static final int dimen_66dp = 0x7f06012d;

        public static final int dimen_68dp = 0x7f06012e;

        public static final int dimen_69dp = 0x7f06012f;

        public static final int dimen_6dp = 0x7f060130;

        public static final int dimen_70dp = 0x7f060131;

        public static final int dimen_72dp = 0x7f060132;

        public static final int dimen_74dp = 0x7f060133;

        public static final int dimen_75dp = 0x7f060134;

        public static final int dimen_78dp = 0x7f060135;

        public static final int dimen_7dp = 0x7f060136;

        public static final int dimen_7sp = 0x7f060137;

        public static final int dimen_80dp = 0x7f060138;

        public static final int dimen_83dp = 0x7f060139;

        public static final int dimen_85dp = 0x7f06013a;

        public static final int dimen_87dp = 0x7f06013b;

        public static final int dimen_8dp = 0x7f06013c;

        public static final int dimen_8sp = 0x7f06013d;

        public static final int dimen_90dp = 0x7f06013e;

        public static final int dimen_92dp = 0x7f06013f;

        public static final int dimen_95dp = 0x7f060140;

        public static final int dimen_98dp = 0x7f060141;

        public static final int dimen_9dp = 0x7f060142;

        public static final int dimen_9sp = 0x7f060143;

        public static final int drag_image_height = 0x7f060147;

        public static final int drag_image_width = 0x7f060148;

        public static final int drag_voice_item_min_height = 0x7f060149;

        public static final int drag_voice_item_width = 0x7f06014a;

        public static final int ease_chat_ack_margin_bubble = 0x7f06014b;

        public static final int ease_chat_avatar_margin = 0x7f06014c;

        public static final int ease_chat_bubble_margin_avatar = 0x7f06014d;

        public static final int ease_chat_file_bubble_min_height = 0x7f06014e;

        public static final int ease_chat_file_icon_margin = 0x7f06014f;

        public static final int ease_chat_file_icon_size = 0x7f060150;

        public static final int ease_chat_image_corner_radius = 0x7f060151;

        public static final int ease_chat_primary_margin_right = 0x7f060152;

        public static final int ease_chat_primary_menu_icon_size = 0x7f060153;

        public static final int ease_chat_primary_menu_send_icon_height_size = 0x7f060154;

        public static final int ease_common_title_bar_height = 0x7f060155;

        public static final int em_toolbar_title_right_size = 0x7f060156;

        public static final int em_toolbar_title_size = 0x7f060157;

        public static final int head_default_padding = 0x7f06015b;

        public static final int height_top_bar = 0x7f06015c;

        public static final int image_thumbnail_size = 0x7f060164;

        public static final int image_thumbnail_spacing = 0x7f060165;

        public static final int margin_10 = 0x7f060169;

        public static final int margin_15 = 0x7f06016a;

        public static final int margin_20 = 0x7f06016b;

        public static final int margin_chat_activity = 0x7f06016c;

        public static final int radio_layout_left_padding = 0x7f060262;

        public static final int radio_layout_radio = 0x7f060263;

        public static final int radio_layout_text_size = 0x7f060264;

        public static final int radio_layout_top_padding = 0x7f060265;

        public static final int size_avatar = 0x7f060266;

        public static final int size_big = 0x7f060267;

        public static final int size_normal = 0x7f060268;

        public static final int size_small = 0x7f060269;

        public static final int text_size_big = 0x7f06027b;

        public static final int text_size_larger = 0x7f06027c;

        public static final int text_size_little = 0x7f06027d;

        public static final int text_size_littler = 0x7f06027e;

        public static final int text_size_normal = 0x7f06027f;

        public static final int text_size_title = 0x7f060280;

        public static final int title_bar_icon_width = 0x7f060281;

        public static final int title_bar_left_icon_width = 0x7f060282;

        public static final int title_bar_title_margin_left = 0x7f060284;

        public static final int voice_input_layout_height = 0x7f0602a3;

        public static final int voice_input_layout_image_height = 0x7f0602a4;
    }

    public static final class drawable {
        private drawable() {}

        public static final int arrow_back = 0x7f070059;

        public static final int arrow_more = 0x7f07005a;

        public static final int at_search_bg_shape = 0x7f07005b;

        public static final int calendar_day_bg_selector = 0x7f070093;

        public static final int chat_alarm_icon = 0x7f070094;

        public static final int chat_avatar_checked_bg = 0x7f070095;

        public static final int chat_avatar_selector = 0x7f070096;

        public static final int chat_bannel_btn_selector = 0x7f070097;

        public static final int chat_checkbox_selector = 0x7f070098;

        public static final int chat_edit_cursor = 0x7f070099;

        public static final int chat_emoj_normal = 0x7f07009a;

        public static final int chat_emoj_selected = 0x7f07009b;

        public static final int chat_emoj_selector = 0x7f07009c;

        public static final int chat_emoji_indicator_bg = 0x7f07009d;

        public static final int chat_forward_location_bg = 0x7f07009e;

        public static final int chat_member_default_bg = 0x7f07009f;

        public static final int chat_merge_checked_bg = 0x7f0700a0;

        public static final int chat_merge_content_selector = 0x7f0700a1;

        public static final int chat_merge_default_bg = 0x7f0700a2;

        public static final int chat_message_input_bg = 0x7f0700a3;

        public static final int chat_message_quote_bg = 0x7f0700a4;

        public static final int chat_plus_menu_bg = 0x7f0700a5;

        public static final int chat_pop_bg = 0x7f0700a6;

        public static final int chat_pop_press_bg = 0x7f0700a7;

        public static final int chat_video_time_bg = 0x7f0700a8;

        public static final int check_box_selector = 0x7f0700a9;

        public static final int default_divider_list = 0x7f0700ab;

        public static final int dialog_forward_app_background = 0x7f0700b1;

        public static final int ease_avatar_bg = 0x7f0700b2;

        public static final int ease_chat_bubble_receive_bg = 0x7f0700b3;

        public static final int ease_chat_bubble_send_bg = 0x7f0700b4;

        public static final int ease_chat_bubble_send_bg_white = 0x7f0700b5;

        public static final int ease_chat_file_send_bg = 0x7f0700b6;

        public static final int ease_chat_image_selector = 0x7f0700b7;

        public static final int ease_chat_location_selector = 0x7f0700b8;

        public static final int ease_chat_location_send_bg = 0x7f0700b9;

        public static final int ease_chat_send_btn_selector = 0x7f0700ba;

        public static final int ease_chat_takepic_selector = 0x7f0700bb;

        public static final int ease_chatting_setmode_voice_btn = 0x7f0700bc;

        public static final int ease_search_bg_hint_shape = 0x7f0700bd;

        public static final int ease_search_bg_shape = 0x7f0700be;

        public static final int ease_service_bubble_receive_bg = 0x7f0700bf;

        public static final int ease_unread_count_bg = 0x7f0700c0;

        public static final int em_chat_card_selector = 0x7f0700c5;

        public static final int em_chat_file_selector = 0x7f0700c6;

        public static final int em_chat_video_selector = 0x7f0700c7;

        public static final int emojicon_tab_selected = 0x7f0700c8;

        public static final int forward_input_bg_shape = 0x7f0700cb;

        public static final int forward_search_bg_hint_shape = 0x7f0700cc;

        public static final int ic_all_human = 0x7f0700cd;

        public static final int ic_baseline_close_24 = 0x7f0700cf;

        public static final int ic_collect = 0x7f0700d2;

        public static final int ic_dot = 0x7f0700d3;

        public static final int ic_launcher_background = 0x7f0700d5;

        public static final int ic_launcher_foreground = 0x7f0700d6;

        public static final int ic_repeat_black_24dp = 0x7f0700dc;

        public static final int ic_selected_disabled = 0x7f0700dd;

        public static final int ic_selected_disabled1 = 0x7f0700de;

        public static final int ic_selected_off = 0x7f0700df;

        public static final int ic_selected_on = 0x7f0700e0;

        public static final int im_press_callback = 0x7f0700e2;

        public static final int im_press_collect = 0x7f0700e3;

        public static final int im_press_copy = 0x7f0700e4;

        public static final int im_press_delete = 0x7f0700e5;

        public static final int im_press_forward = 0x7f0700e6;

        public static final int im_press_multiple = 0x7f0700e7;

        public static final int im_press_quote = 0x7f0700e8;

        public static final int item_bg_selector = 0x7f0700e9;

        public static final int item_selector = 0x7f0700ea;

        public static final int item_selector_white = 0x7f0700eb;

        public static final int item_selector_white_bottom_line = 0x7f0700ec;

        public static final int item_selector_white_top_line = 0x7f0700ed;

        public static final int item_top_selector = 0x7f0700ee;

        public static final int map_search_bg_shape = 0x7f070158;

        public static final int map_send_btn_selector = 0x7f070159;

        public static final int map_title_change = 0x7f07015a;

        public static final int outdated_color_shape = 0x7f070183;

        public static final int pop_selector = 0x7f070185;

        public static final int search_history_item_normal = 0x7f0701c5;

        public static final int seekbar_style = 0x7f0701c6;

        public static final int seekbar_style_chat_detail = 0x7f0701c7;

        public static final int seekbar_thumb = 0x7f0701c8;

        public static final int seekbar_thumb_chat_detail_mine = 0x7f0701c9;

        public static final int selector_service_time_background = 0x7f0701cb;

        public static final int shape_dialog_background = 0x7f0701cc;

        public static final int shape_reverse_triangle = 0x7f0701d1;

        public static final int shape_un_read_point = 0x7f0701d3;

        public static final int switch_thumb_selector = 0x7f0701da;

        public static final int switch_track_selector = 0x7f0701db;

        public static final int top_round_white_bg = 0x7f0701e9;

        public static final int white_bottom_line_bg = 0x7f070201;

        public static final int white_top_line_bg = 0x7f070202;
    }

    public static final class id {
        private id() {}

        public static final int action_viewpage = 0x7f080045;

        public static final int address_name = 0x7f080049;

        public static final int all_member_avatar = 0x7f080053;

        public static final int avatar = 0x7f08006f;

        public static final int bottomLayout = 0x7f08007a;

        public static final int btn_baidu = 0x7f080086;

        public static final int btn_cancel = 0x7f080087;

        public static final int btn_conform = 0x7f08008e;

        public static final int btn_end = 0x7f080098;

        public static final int btn_gaode = 0x7f08009a;

        public static final int calendar_recyclerview = 0x7f0800b0;

        public static final int calendar_title = 0x7f0800b1;

        public static final int cancel = 0x7f0800b3;

        public static final int center_text = 0x7f0800bb;

        public static final int chat_avatar = 0x7f0800c1;

        public static final int chat_check_box = 0x7f0800c2;

        public static final int chat_content = 0x7f0800c3;

        public static final int chat_input_layout = 0x7f0800c4;

        public static final int chat_message_content = 0x7f0800c5;

        public static final int chat_message_input = 0x7f0800c6;

        public static final int chat_message_layout = 0x7f0800c7;

        public static final int chat_nickname = 0x7f0800c8;

        public static final int chat_pic = 0x7f0800c9;

        public static final int chat_quote_input = 0x7f0800ca;

        public static final int chat_receive_address = 0x7f0800cb;

        public static final int chat_receive_avatar = 0x7f0800cc;

        public static final int chat_receive_check_box_self = 0x7f0800cd;

        public static final int chat_receive_content = 0x7f0800ce;

        public static final int chat_receive_file_icon = 0x7f0800cf;

        public static final int chat_receive_file_name = 0x7f0800d0;

        public static final int chat_receive_file_size = 0x7f0800d1;

        public static final int chat_receive_name = 0x7f0800d2;

        public static final int chat_receive_nickname = 0x7f0800d3;

        public static final int chat_receive_picture = 0x7f0800d4;

        public static final int chat_search = 0x7f0800d5;

        public static final int chat_send_content = 0x7f0800d6;

        public static final int chat_sent_address = 0x7f0800d7;

        public static final int chat_sent_avatar = 0x7f0800d8;

        public static final int chat_sent_content = 0x7f0800d9;

        public static final int chat_sent_file_icon = 0x7f0800da;

        public static final int chat_sent_file_name = 0x7f0800db;

        public static final int chat_sent_map = 0x7f0800dc;

        public static final int chat_sent_name = 0x7f0800dd;

        public static final int chat_sent_picture = 0x7f0800de;

        public static final int chat_sent_quote = 0x7f0800df;

        public static final int chat_text = 0x7f0800e0;

        public static final int chat_time = 0x7f0800e1;

        public static final int chat_voice_input = 0x7f0800e2;

        public static final int checkbox = 0x7f0800e3;

        public static final int circle = 0x7f0800eb;

        public static final int collapse = 0x7f0800f3;

        public static final int confirm_container = 0x7f0800f8;

        public static final int container = 0x7f0800fb;

        public static final int content = 0x7f0800fc;

        public static final int dialog_cancel = 0x7f08011f;

        public static final int dialog_confirm = 0x7f080120;

        public static final int dialog_content = 0x7f080121;

        public static final int dialog_input = 0x7f080122;

        public static final int dialog_line = 0x7f080123;

        public static final int dialog_recycler = 0x7f080124;

        public static final int dialog_title = 0x7f080125;

        public static final int emoj_btn = 0x7f080149;

        public static final int emoji_goups = 0x7f08014a;

        public static final int emoji_image = 0x7f08014b;

        public static final int emoji_viewpager = 0x7f08014c;

        public static final int err_msg = 0x7f080153;

        public static final int file_icon = 0x7f08015d;

        public static final int file_name = 0x7f08015f;

        public static final int file_size = 0x7f080160;

        public static final int first = 0x7f080168;

        public static final int group = 0x7f080185;

        public static final int group_admin = 0x7f080186;

        public static final int group_name = 0x7f080188;

        public static final int header = 0x7f080192;

        public static final int header_list = 0x7f080193;

        public static final int icon = 0x7f08019c;

        public static final int im_preview_video = 0x7f0801a1;

        public static final int image = 0x7f0801a2;

        public static final int img_group_chat = 0x7f0801a9;

        public static final int img_navigation = 0x7f0801aa;

        public static final int input_bg = 0x7f0801b1;

        public static final int input_delete = 0x7f0801b2;

        public static final int item_group_announcement_content = 0x7f0801bb;

        public static final int item_group_announcement_title = 0x7f0801bc;

        public static final int item_group_uname = 0x7f0801bd;

        public static final int item_no_disturbing = 0x7f0801be;

        public static final int item_switch_top = 0x7f0801bf;

        public static final int iv_check = 0x7f0801c8;

        public static final int iv_clear = 0x7f0801c9;

        public static final int iv_header = 0x7f0801ca;

        public static final int iv_indicator = 0x7f0801cc;

        public static final int iv_top = 0x7f0801dc;

        public static final int left_icon = 0x7f0801f1;

        public static final int left_text = 0x7f0801f2;

        public static final int letterIndicator = 0x7f0801f5;

        public static final int line = 0x7f0801f6;

        public static final int linear_detail = 0x7f0801fa;

        public static final int linear_menu = 0x7f0801fb;

        public static final int linear_searce_list = 0x7f0801fe;

        public static final int list_itease_layout = 0x7f080205;

        public static final int loading_progress = 0x7f08020c;

        public static final int loading_title = 0x7f08020d;

        public static final int location_icon = 0x7f08020f;

        public static final int mAllTimeTextView = 0x7f080212;

        public static final int mBottomBarrier = 0x7f080213;

        public static final int mCalendar = 0x7f080214;

        public static final int mCenterPlayView = 0x7f080215;

        public static final int mChangeCamera = 0x7f080216;

        public static final int mCloseCamera = 0x7f080217;

        public static final int mCloseView = 0x7f080218;

        public static final int mContentBg = 0x7f080219;

        public static final int mCurrentTime = 0x7f08021a;

        public static final int mDialogSubTitle = 0x7f08021b;

        public static final int mDialogTitle = 0x7f08021c;

        public static final int mDivider = 0x7f08021d;

        public static final int mDividerLine = 0x7f08021e;

        public static final int mFileImageView = 0x7f08021f;

        public static final int mFileNameTextView = 0x7f080220;

        public static final int mFileSizeTextView = 0x7f080221;

        public static final int mFileSizeTitle = 0x7f080222;

        public static final int mHeadMargin = 0x7f080223;

        public static final int mHintView = 0x7f080224;

        public static final int mHorLine = 0x7f080225;

        public static final int mImageView = 0x7f080226;

        public static final int mItemTitle = 0x7f080227;

        public static final int mJumpButton = 0x7f080228;

        public static final int mNoticeImageView = 0x7f080229;

        public static final int mNumReadView = 0x7f08022a;

        public static final int mOperateButton = 0x7f08022c;

        public static final int mPlayButtonView = 0x7f08022e;

        public static final int mReceiveTextView = 0x7f08022f;

        public static final int mRecordView = 0x7f080230;

        public static final int mSearchView = 0x7f080231;

        public static final int mSeekBar = 0x7f080232;

        public static final int mSpaceView = 0x7f080233;

        public static final int mSubTitleLayout = 0x7f080234;

        public static final int mTextView = 0x7f080236;

        public static final int mTimeTextView = 0x7f080238;

        public static final int mTipShowView = 0x7f080239;

        public static final int mTipTextView = 0x7f08023a;

        public static final int mTitleBar = 0x7f08023b;

        public static final int mVerLine = 0x7f08023c;

        public static final int mVideoView = 0x7f08023d;

        public static final int mVoiceDuration = 0x7f08023e;

        public static final int mVoiceDurationLayout = 0x7f08023f;

        public static final int mVoiceRecordView = 0x7f080240;

        public static final int mapView = 0x7f080246;

        public static final int map_cancel = 0x7f080247;

        public static final int map_linear = 0x7f080248;

        public static final int map_preview = 0x7f080249;

        public static final int map_progressBar = 0x7f08024a;

        public static final int map_recyclerview = 0x7f08024b;

        public static final int member_container = 0x7f080263;

        public static final int member_list = 0x7f080264;

        public static final int member_tool_bar = 0x7f080265;

        public static final int members_recycler = 0x7f080266;

        public static final int mentioned = 0x7f080267;

        public static final int menu_date = 0x7f080269;

        public static final int menu_file = 0x7f08026a;

        public static final int menu_li1 = 0x7f08026b;

        public static final int menu_li2 = 0x7f08026c;

        public static final int menu_picture = 0x7f08026e;

        public static final int message = 0x7f08026f;

        public static final int messageRecycler = 0x7f080270;

        public static final int microapp_icon = 0x7f080271;

        public static final int microapp_title = 0x7f080272;

        public static final int more_btn = 0x7f08027e;

        public static final int more_groups = 0x7f08027f;

        public static final int msg_popup_list = 0x7f080283;

        public static final int msg_state = 0x7f080284;

        public static final int multiple_choice_container = 0x7f08029c;

        public static final int name = 0x7f08029f;

        public static final int name_edit = 0x7f0802a0;

        public static final int nav_cancel = 0x7f0802a1;

        public static final int near_chat_container = 0x7f0802a9;

        public static final int networkTip = 0x7f0802ab;

        public static final int no_disturbing = 0x7f0802b2;

        public static final int noticeTip = 0x7f0802bc;

        public static final int notice_container = 0x7f0802bd;

        public static final int notice_del_container = 0x7f0802be;

        public static final int notice_form = 0x7f0802bf;

        public static final int notice_menu = 0x7f0802c0;

        public static final int notice_no = 0x7f0802c1;

        public static final int notice_recycler = 0x7f0802c2;

        public static final int plus_menu = 0x7f0802eb;

        public static final int preview_image = 0x7f0802f8;

        public static final int progressView = 0x7f0802fe;

        public static final int quote_img = 0x7f080313;

        public static final int quote_txt_content = 0x7f080314;

        public static final int receive_app_desc = 0x7f08031b;

        public static final int receive_app_img = 0x7f08031c;

        public static final int receive_app_name = 0x7f08031d;

        public static final int receive_link_desc = 0x7f08031e;

        public static final int receive_link_title = 0x7f08031f;

        public static final int receive_link_url = 0x7f080320;

        public static final int recyclerview = 0x7f080325;

        public static final int rel_atAll = 0x7f08032f;

        public static final int rel_back = 0x7f080330;

        public static final int rel_map = 0x7f080336;

        public static final int rel_no_notice = 0x7f080337;

        public static final int rel_position = 0x7f08033a;

        public static final int remark = 0x7f080342;

        public static final int right_icon = 0x7f080348;

        public static final int right_text = 0x7f08034a;

        public static final int root = 0x7f08034e;

        public static final int root_view = 0x7f080351;

        public static final int round = 0x7f080353;

        public static final int searchLayout = 0x7f080365;

        public static final int search_cancel = 0x7f080369;

        public static final int search_chat_date = 0x7f08036a;

        public static final int search_chat_file = 0x7f08036b;

        public static final int search_edit = 0x7f080372;

        public static final int search_input = 0x7f080375;

        public static final int search_menu = 0x7f080377;

        public static final int search_title = 0x7f080380;

        public static final int send_app_desc = 0x7f080387;

        public static final int send_app_img = 0x7f080388;

        public static final int send_app_name = 0x7f080389;

        public static final int send_btn = 0x7f08038a;

        public static final int send_link_desc = 0x7f08038b;

        public static final int send_link_title = 0x7f08038c;

        public static final int send_link_url = 0x7f08038d;

        public static final int send_progressbar = 0x7f08038e;

        public static final int sent_voice_content = 0x7f08038f;

        public static final int session_loading = 0x7f080393;

        public static final int session_recyclerView = 0x7f080394;

        public static final int shape_id = 0x7f080397;

        public static final int sheet_camera = 0x7f08039a;

        public static final int sheet_camera_divider = 0x7f08039b;

        public static final int sheet_cancel = 0x7f08039c;

        public static final int sheet_picture = 0x7f08039d;

        public static final int sub = 0x7f0803cd;

        public static final int success = 0x7f0803d0;

        public static final int swiper_refresh = 0x7f0803d3;

        public static final int switch_item = 0x7f0803d6;

        public static final int tabLayout = 0x7f0803d7;

        public static final int text = 0x7f0803f0;

        public static final int time = 0x7f080405;

        public static final int title = 0x7f080408;

        public static final int titleBar = 0x7f080409;

        public static final int title_bar = 0x7f08040b;

        public static final int titlebar = 0x7f08040f;

        public static final int toolbar_center_item = 0x7f080412;

        public static final int toolbar_left_item = 0x7f080413;

        public static final int toolbar_right_item = 0x7f080414;

        public static final int topToolbar = 0x7f080418;

        public static final int triangle_buttom = 0x7f080427;

        public static final int triangle_top = 0x7f080428;

        public static final int tv_clear_history = 0x7f080433;

        public static final int tv_count = 0x7f080437;

        public static final int tv_delete_chat = 0x7f08043b;

        public static final int tv_download = 0x7f08043c;

        public static final int tv_err_content = 0x7f080440;

        public static final int tv_groupname = 0x7f080444;

        public static final int tv_hint = 0x7f080445;

        public static final int tv_history = 0x7f080446;

        public static final int tv_max_size = 0x7f08044a;

        public static final int tv_me = 0x7f08044b;

        public static final int tv_mutable = 0x7f080450;

        public static final int tv_name = 0x7f080451;

        public static final int tv_nickname = 0x7f080453;

        public static final int tv_percent = 0x7f080455;

        public static final int tv_select = 0x7f080457;

        public static final int tv_size = 0x7f08045b;

        public static final int tv_time = 0x7f08045e;

        public static final int tv_title = 0x7f08045f;

        public static final int unread_msg_number = 0x7f08046b;

        public static final int unread_num = 0x7f08046c;

        public static final int usersList = 0x7f080471;

        public static final int video_icon = 0x7f080476;

        public static final int video_menu = 0x7f080478;

        public static final int video_name = 0x7f080479;

        public static final int view_divider = 0x7f08047c;

        public static final int view_status_bar = 0x7f080480;

        public static final int voice_input_switch = 0x7f080488;

        public static final int watermark = 0x7f080489;

        public static final int yes = 0x7f0804a5;
    }

    public static final class integer {
        private integer() {}

        public static final int default_circle_indicator_orientation = 0x7f090007;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_chat_acount = 0x7f0b001f;

        public static final int activity_chat_admin_manager_layout = 0x7f0b0020;

        public static final int activity_chat_banned_layout = 0x7f0b0021;

        public static final int activity_chat_editpname = 0x7f0b0022;

        public static final int activity_chat_forward_layout = 0x7f0b0023;

        public static final int activity_chat_information = 0x7f0b0024;

        public static final int activity_chat_load_more_layout = 0x7f0b0025;

        public static final int activity_chat_manager_layout = 0x7f0b0026;

        public static final int activity_chat_member_layout = 0x7f0b0027;

        public static final int activity_chat_member_selector_layout = 0x7f0b0028;

        public static final int activity_chat_new = 0x7f0b0029;

        public static final int activity_chat_receiving = 0x7f0b002a;

        public static final int activity_chat_search_date = 0x7f0b002b;

        public static final int activity_chat_search_file = 0x7f0b002c;

        public static final int activity_chat_search_main = 0x7f0b002d;

        public static final int activity_chat_setting_layout = 0x7f0b002e;

        public static final int activity_emoticon_manager_layout = 0x7f0b0032;

        public static final int activity_im_preview_image = 0x7f0b0034;

        public static final int activity_im_preview_video = 0x7f0b0035;

        public static final int activity_main = 0x7f0b0037;

        public static final int activity_map = 0x7f0b0038;

        public static final int activity_map_preview = 0x7f0b0039;

        public static final int activity_merge_preview_layout = 0x7f0b003a;

        public static final int activity_message_file_detail = 0x7f0b003b;

        public static final int activity_notice_form = 0x7f0b003d;

        public static final int activity_notice_info = 0x7f0b003e;

        public static final int activity_notice_list = 0x7f0b003f;

        public static final int activity_search_message = 0x7f0b0044;

        public static final int activity_service_num_setting = 0x7f0b0045;

        public static final int activity_video_pic_record = 0x7f0b0049;

        public static final int chat_at_user_item_layout = 0x7f0b004e;

        public static final int chat_input_assets_face_group_layout = 0x7f0b004f;

        public static final int chat_input_assets_face_layout = 0x7f0b0050;

        public static final int chat_input_collect_add_layout = 0x7f0b0051;

        public static final int chat_input_collect_emoji_layout = 0x7f0b0052;

        public static final int chat_input_collect_emoticon_layout = 0x7f0b0053;

        public static final int chat_input_emoji_manager_add_layout = 0x7f0b0054;

        public static final int chat_input_emoji_manager_item_layout = 0x7f0b0055;

        public static final int chat_input_emoticon_indication_layout = 0x7f0b0056;

        public static final int chat_input_face_fragment = 0x7f0b0057;

        public static final int chat_input_face_group_layout = 0x7f0b0058;

        public static final int chat_input_face_indication_layout = 0x7f0b0059;

        public static final int chat_input_face_layout = 0x7f0b005a;

        public static final int chat_input_layout = 0x7f0b005b;

        public static final int chat_input_more_group_layout = 0x7f0b005c;

        public static final int chat_input_more_layout = 0x7f0b005d;

        public static final int chat_inputmore_fragment = 0x7f0b005e;

        public static final int chat_item_announcement_layout = 0x7f0b005f;

        public static final int chat_item_custom_layout = 0x7f0b0060;

        public static final int chat_item_default_layout = 0x7f0b0061;

        public static final int chat_item_emoji_layout = 0x7f0b0062;

        public static final int chat_item_file_layout = 0x7f0b0063;

        public static final int chat_item_forward_layout = 0x7f0b0064;

        public static final int chat_item_image_layout = 0x7f0b0065;

        public static final int chat_item_link_layout = 0x7f0b0066;

        public static final int chat_item_location_layout = 0x7f0b0067;

        public static final int chat_item_message_layout = 0x7f0b0068;

        public static final int chat_item_microapp_layout = 0x7f0b0069;

        public static final int chat_item_system_layout = 0x7f0b006a;

        public static final int chat_item_video_layout = 0x7f0b006b;

        public static final int chat_item_voice_layout = 0x7f0b006c;

        public static final int chat_quote_file_item_layout = 0x7f0b006d;

        public static final int chat_quote_image_item_layout = 0x7f0b006e;

        public static final int chat_quote_text_item_layout = 0x7f0b006f;

        public static final int chat_quote_video_item_layout = 0x7f0b0070;

        public static final int chat_search_empty_item_layout = 0x7f0b0071;

        public static final int chat_search_file_item_layout = 0x7f0b0072;

        public static final int chat_setting_bottomsheet_layout = 0x7f0b0073;

        public static final int custom_widget_title_bar = 0x7f0b0078;

        public static final int dialog_alarm = 0x7f0b0089;

        public static final int dialog_at_users_bottom_sheet = 0x7f0b008a;

        public static final int dialog_conform = 0x7f0b008b;

        public static final int dialog_forward_confirm_layout = 0x7f0b008c;

        public static final int dialog_loading_layout = 0x7f0b008e;

        public static final int forward_item_session_layout = 0x7f0b0099;

        public static final int fragment_session_item_layout = 0x7f0b00a1;

        public static final int fragment_session_layout = 0x7f0b00a2;

        public static final int fragment_voice_input = 0x7f0b00a3;

        public static final int item_account_message_layout = 0x7f0b00a9;

        public static final int item_chat_bannel_member_layout = 0x7f0b00aa;

        public static final int item_chat_choice = 0x7f0b00ab;

        public static final int item_chat_member_layout = 0x7f0b00ac;

        public static final int item_chat_receiving_layout = 0x7f0b00ad;

        public static final int item_chat_video_record = 0x7f0b00ae;

        public static final int item_face_emoji_layout = 0x7f0b00b0;

        public static final int item_forward_image_layout = 0x7f0b00b1;

        public static final int item_forward_layout = 0x7f0b00b2;

        public static final int item_forward_microapp_layout = 0x7f0b00b3;

        public static final int item_forward_text_layout = 0x7f0b00b4;

        public static final int item_location_layout = 0x7f0b00b6;

        public static final int item_member_deal_layout = 0x7f0b00b7;

        public static final int item_member_layout = 0x7f0b00b8;

        public static final int item_merge_default_layout = 0x7f0b00b9;

        public static final int item_merge_file_layout = 0x7f0b00ba;

        public static final int item_merge_forward_layout = 0x7f0b00bb;

        public static final int item_merge_header_layout = 0x7f0b00bc;

        public static final int item_merge_image_layout = 0x7f0b00bd;

        public static final int item_merge_location_layout = 0x7f0b00be;

        public static final int item_merge_text_layout = 0x7f0b00bf;

        public static final int item_merge_video_layout = 0x7f0b00c0;

        public static final int item_notice_form = 0x7f0b00c2;

        public static final int item_notice_layout = 0x7f0b00c3;

        public static final int item_quote_text_layout = 0x7f0b00c4;

        public static final int item_search_history_layout = 0x7f0b00c5;

        public static final int item_search_result_layout = 0x7f0b00c6;

        public static final int item_selector_header_item_layout = 0x7f0b00c7;

        public static final int item_selector_member_item_layout = 0x7f0b00c8;

        public static final int item_setting_member_default_layout = 0x7f0b00c9;

        public static final int item_setting_member_layout = 0x7f0b00ca;

        public static final int layout_item_switch = 0x7f0b00cd;

        public static final int layout_video_view = 0x7f0b00ce;

        public static final int map_navigation = 0x7f0b00d6;

        public static final int popup_list_layout = 0x7f0b0126;

        public static final int popup_message_menu_item = 0x7f0b0127;

        public static final int popup_message_menu_layout = 0x7f0b0128;

        public static final int vertical_calendar_view = 0x7f0b0169;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int at_users_collapse = 0x7f0d0004;

        public static final int chat_file_icon = 0x7f0d0015;

        public static final int chat_group_default = 0x7f0d0016;

        public static final int chat_group_dismiss = 0x7f0d0017;

        public static final int chat_input_emoji_collect_icon_normal = 0x7f0d0018;

        public static final int chat_input_emoji_default_icon_normal = 0x7f0d0019;

        public static final int chat_link_default_icon = 0x7f0d001a;

        public static final int chat_member_add = 0x7f0d001b;

        public static final int chat_msg_dir = 0x7f0d001c;

        public static final int chat_msg_link = 0x7f0d001d;

        public static final int chat_msg_pdf = 0x7f0d001e;

        public static final int chat_msg_pic = 0x7f0d001f;

        public static final int chat_msg_ppt = 0x7f0d0020;

        public static final int chat_msg_radio = 0x7f0d0021;

        public static final int chat_msg_txt = 0x7f0d0022;

        public static final int chat_msg_unknown = 0x7f0d0023;

        public static final int chat_msg_video = 0x7f0d0024;

        public static final int chat_msg_word = 0x7f0d0025;

        public static final int chat_msg_xlsx = 0x7f0d0026;

        public static final int chat_msg_zip = 0x7f0d0027;

        public static final int chat_search_date_icon = 0x7f0d0028;

        public static final int chat_search_file_icon = 0x7f0d0029;

        public static final int chat_server_default = 0x7f0d002a;

        public static final int chat_single_default = 0x7f0d002b;

        public static final int chat_user_info_withe = 0x7f0d002c;

        public static final int chat_white_file_icon = 0x7f0d002d;

        public static final int checkbox_checked = 0x7f0d002e;

        public static final int checkbox_disable = 0x7f0d002f;

        public static final int checkbox_normal = 0x7f0d0030;

        public static final int collect = 0x7f0d0031;

        public static final int delete = 0x7f0d0034;

        public static final int ease_black_back = 0x7f0d0035;

        public static final int ease_chat_image = 0x7f0d0036;

        public static final int ease_chat_location_normal = 0x7f0d0037;

        public static final int ease_chat_takepic = 0x7f0d0038;

        public static final int ease_chatting_biaoqing_btn_enable = 0x7f0d0039;

        public static final int ease_chatting_biaoqing_btn_normal = 0x7f0d003a;

        public static final int ease_chatting_setmode_keyboard_btn_close = 0x7f0d003b;

        public static final int ease_chatting_setmode_keyboard_btn_normal = 0x7f0d003c;

        public static final int ease_chatting_setmode_keyboard_btn_pressed = 0x7f0d003d;

        public static final int ease_chatting_setmode_voice_btn_normal = 0x7f0d003e;

        public static final int ease_default_image = 0x7f0d003f;

        public static final int ease_delete_expression = 0x7f0d0040;

        public static final int ease_msg_state_fail_resend = 0x7f0d0041;

        public static final int ease_search_icon = 0x7f0d0042;

        public static final int ease_type_select_btn_nor = 0x7f0d0043;

        public static final int ee_1 = 0x7f0d0059;

        public static final int ee_10 = 0x7f0d005a;

        public static final int ee_11 = 0x7f0d005b;

        public static final int ee_12 = 0x7f0d005c;

        public static final int ee_13 = 0x7f0d005d;

        public static final int ee_14 = 0x7f0d005e;

        public static final int ee_15 = 0x7f0d005f;

        public static final int ee_16 = 0x7f0d0060;

        public static final int ee_17 = 0x7f0d0061;

        public static final int ee_18 = 0x7f0d0062;

        public static final int ee_19 = 0x7f0d0063;

        public static final int ee_2 = 0x7f0d0064;

        public static final int ee_20 = 0x7f0d0065;

        public static final int ee_21 = 0x7f0d0066;

        public static final int ee_22 = 0x7f0d0067;

        public static final int ee_23 = 0x7f0d0068;

        public static final int ee_24 = 0x7f0d0069;

        public static final int ee_25 = 0x7f0d006a;

        public static final int ee_26 = 0x7f0d006b;

        public static final int ee_27 = 0x7f0d006c;

        public static final int ee_28 = 0x7f0d006d;

        public static final int ee_29 = 0x7f0d006e;

        public static final int ee_3 = 0x7f0d006f;

        public static final int ee_30 = 0x7f0d0070;

        public static final int ee_31 = 0x7f0d0071;

        public static final int ee_32 = 0x7f0d0072;

        public static final int ee_33 = 0x7f0d0073;

        public static final int ee_34 = 0x7f0d0074;

        public static final int ee_35 = 0x7f0d0075;

        public static final int ee_36 = 0x7f0d0076;

        public static final int ee_37 = 0x7f0d0077;

        public static final int ee_38 = 0x7f0d0078;

        public static final int ee_39 = 0x7f0d0079;

        public static final int ee_4 = 0x7f0d007a;

        public static final int ee_40 = 0x7f0d007b;

        public static final int ee_41 = 0x7f0d007c;

        public static final int ee_42 = 0x7f0d007d;

        public static final int ee_43 = 0x7f0d007e;

        public static final int ee_44 = 0x7f0d007f;

        public static final int ee_45 = 0x7f0d0080;

        public static final int ee_46 = 0x7f0d0081;

        public static final int ee_47 = 0x7f0d0082;

        public static final int ee_48 = 0x7f0d0083;

        public static final int ee_49 = 0x7f0d0084;

        public static final int ee_5 = 0x7f0d0085;

        public static final int ee_50 = 0x7f0d0086;

        public static final int ee_51 = 0x7f0d0087;

        public static final int ee_52 = 0x7f0d0088;

        public static final int ee_53 = 0x7f0d0089;

        public static final int ee_54 = 0x7f0d008a;

        public static final int ee_55 = 0x7f0d008b;

        public static final int ee_56 = 0x7f0d008c;

        public static final int ee_57 = 0x7f0d008d;

        public static final int ee_58 = 0x7f0d008e;

        public static final int ee_59 = 0x7f0d008f;

        public static final int ee_6 = 0x7f0d0090;

        public static final int ee_60 = 0x7f0d0091;

        public static final int ee_61 = 0x7f0d0092;

        public static final int ee_62 = 0x7f0d0093;

        public static final int ee_63 = 0x7f0d0094;

        public static final int ee_64 = 0x7f0d0095;

        public static final int ee_65 = 0x7f0d0096;

        public static final int ee_66 = 0x7f0d0097;

        public static final int ee_67 = 0x7f0d0098;

        public static final int ee_68 = 0x7f0d0099;

        public static final int ee_69 = 0x7f0d009a;

        public static final int ee_7 = 0x7f0d009b;

        public static final int ee_70 = 0x7f0d009c;

        public static final int ee_71 = 0x7f0d009d;

        public static final int ee_72 = 0x7f0d009e;

        public static final int ee_73 = 0x7f0d009f;

        public static final int ee_74 = 0x7f0d00a0;

        public static final int ee_75 = 0x7f0d00a1;

        public static final int ee_76 = 0x7f0d00a2;

        public static final int ee_77 = 0x7f0d00a3;

        public static final int ee_78 = 0x7f0d00a4;

        public static final int ee_79 = 0x7f0d00a5;

        public static final int ee_8 = 0x7f0d00a6;

        public static final int ee_80 = 0x7f0d00a7;

        public static final int ee_81 = 0x7f0d00a8;

        public static final int ee_82 = 0x7f0d00a9;

        public static final int ee_83 = 0x7f0d00aa;

        public static final int ee_84 = 0x7f0d00ab;

        public static final int ee_85 = 0x7f0d00ac;

        public static final int ee_86 = 0x7f0d00ad;

        public static final int ee_87 = 0x7f0d00ae;

        public static final int ee_88 = 0x7f0d00af;

        public static final int ee_89 = 0x7f0d00b0;

        public static final int ee_9 = 0x7f0d00b1;

        public static final int ee_90 = 0x7f0d00b2;

        public static final int em_arrow_right = 0x7f0d00b3;

        public static final int em_chat_card_sel = 0x7f0d00b4;

        public static final int em_chat_file_sel = 0x7f0d00b5;

        public static final int em_chat_video_normal = 0x7f0d00b6;

        public static final int forward = 0x7f0d00b7;

        public static final int forward_location = 0x7f0d00b8;

        public static final int forward_video_play = 0x7f0d00b9;

        public static final int gps_point = 0x7f0d00ba;

        public static final int ic_arrow_back = 0x7f0d00bd;

        public static final int ic_chat_member_add = 0x7f0d00c1;

        public static final int ic_chat_member_del = 0x7f0d00c2;

        public static final int ic_launcher = 0x7f0d00c3;

        public static final int ic_launcher_round = 0x7f0d00c4;

        public static final int ic_multiple_select = 0x7f0d00c6;

        public static final int ic_network_disable = 0x7f0d00c7;

        public static final int ic_repost = 0x7f0d00cf;

        public static final int ic_voice_press_to_press = 0x7f0d00d2;

        public static final int ic_voice_press_to_start = 0x7f0d00d3;

        public static final int icon_24_im_gonggao = 0x7f0d00d5;

        public static final int icon_24_im_huiuf_white = 0x7f0d00d6;

        public static final int icon_at_all_enter = 0x7f0d00db;

        public static final int icon_at_user_select = 0x7f0d00dc;

        public static final int icon_del = 0x7f0d00e1;

        public static final int icon_delete = 0x7f0d00e2;

        public static final int icon_edit = 0x7f0d00e4;

        public static final int icon_im_addchat = 0x7f0d00e9;

        public static final int icon_im_close = 0x7f0d00ea;

        public static final int icon_im_detail_voice_pause = 0x7f0d00eb;

        public static final int icon_im_detail_voice_play = 0x7f0d00ec;

        public static final int icon_im_file_unknown = 0x7f0d00ed;

        public static final int icon_im_navbar_add = 0x7f0d00ee;

        public static final int icon_im_phone = 0x7f0d00ef;

        public static final int icon_im_press_copy_white = 0x7f0d00f0;

        public static final int icon_im_press_delete = 0x7f0d00f1;

        public static final int icon_im_press_text = 0x7f0d00f2;

        public static final int icon_im_press_withdraw_white = 0x7f0d00f3;

        public static final int icon_im_scan = 0x7f0d00f4;

        public static final int icon_im_speaker = 0x7f0d00f5;

        public static final int icon_im_video_close = 0x7f0d00f6;

        public static final int icon_im_video_layout_play = 0x7f0d00f7;

        public static final int icon_im_video_pause = 0x7f0d00f8;

        public static final int icon_im_video_play = 0x7f0d00f9;

        public static final int icon_map_position = 0x7f0d0100;

        public static final int icon_search_delete = 0x7f0d0109;

        public static final int icon_voice_delete = 0x7f0d0118;

        public static final int icon_voice_delete_big = 0x7f0d0119;

        public static final int icon_voice_send = 0x7f0d011a;

        public static final int icon_voice_send_big = 0x7f0d011b;

        public static final int icon_voice_useing = 0x7f0d011c;

        public static final int img_null_f = 0x7f0d011e;

        public static final int img_out = 0x7f0d011f;

        public static final int img_slt = 0x7f0d0120;

        public static final int img_video_out = 0x7f0d0121;

        public static final int map_check = 0x7f0d0142;

        public static final int notice_empty_new = 0x7f0d0149;

        public static final int picture_icon_video_play = 0x7f0d014e;

        public static final int position_nav_btn = 0x7f0d014f;

        public static final int purple_pin = 0x7f0d0150;

        public static final int seekbar_thumb_chat_detail_other = 0x7f0d0156;

        public static final int session_not_disturb = 0x7f0d0158;

        public static final int session_top = 0x7f0d0159;

        public static final int title_menu_black = 0x7f0d016a;
    }

    public static final class string {
        private string() {}

        public static final int Are_connected_to_each_other = 0x7f100000;

        public static final int Connection_failure = 0x7f100001;

        public static final int Download_the_pictures = 0x7f100002;

        public static final int Download_the_pictures_new = 0x7f100003;

        public static final int Failed_to_download_file = 0x7f100004;

        public static final int File_does_not_exist = 0x7f100005;

        public static final int File_expired = 0x7f100006;

        public static final int Hands_free = 0x7f100007;

        public static final int Has_been_cancelled = 0x7f100008;

        public static final int Image_expired = 0x7f100009;

        public static final int In_the_call = 0x7f10000a;

        public static final int Is_download_voice_click_later = 0x7f10000b;

        public static final int Is_not_yet_connected_to_the_server = 0x7f10000c;

        public static final int Making_sure_your_location = 0x7f10000d;

        public static final int Network_error = 0x7f10000e;

        public static final int Open_the_equipment_failure = 0x7f10000f;

        public static final int Recording_without_permission = 0x7f100010;

        public static final int Refused = 0x7f100011;

        public static final int Send_voice_need_sdcard_support = 0x7f100012;

        public static final int The_other_is_hang_up = 0x7f100013;

        public static final int The_other_is_not_online = 0x7f100014;

        public static final int The_other_is_on_the_phone = 0x7f100015;

        public static final int The_other_is_on_the_phone_please = 0x7f100016;

        public static final int The_other_party_did_not_answer = 0x7f100017;

        public static final int The_other_party_did_not_answer_new = 0x7f100018;

        public static final int The_other_party_has_refused_to = 0x7f100019;

        public static final int The_other_party_is_not_online = 0x7f10001a;

        public static final int The_other_party_refused_to_accept = 0x7f10001b;

        public static final int The_recording_time_is_too_short = 0x7f10001c;

        public static final int The_video_to_start = 0x7f10001d;

        public static final int Video_expired = 0x7f10001e;

        public static final int Video_footage = 0x7f10001f;

        public static final int Whether_to_send = 0x7f100020;

        public static final int add_members = 0x7f10003e;

        public static final int alert_during_typing = 0x7f100079;

        public static final int alert_kicked_for_offline = 0x7f10007a;

        public static final int all_members = 0x7f10007b;

        public static final int answer = 0x7f100081;

        public static final int answering = 0x7f100082;

        public static final int app_name = 0x7f100083;

        public static final int at_all_human = 0x7f100087;

        public static final int at_users_confirm = 0x7f100088;

        public static final int at_users_search_hint = 0x7f100089;

        public static final int attach_card = 0x7f10008a;

        public static final int attach_file = 0x7f10008b;

        public static final int attach_link = 0x7f10008c;

        public static final int attach_location = 0x7f10008d;

        public static final int attach_media_call = 0x7f10008e;

        public static final int attach_picture = 0x7f10008f;

        public static final int attach_smile = 0x7f100090;

        public static final int attach_take_pic = 0x7f100091;

        public static final int attach_video = 0x7f100092;

        public static final int attach_video_call = 0x7f100093;

        public static final int attach_voice_call = 0x7f100094;

        public static final int button_pushtotalk = 0x7f10009f;

        public static final int button_pushtotalk_pressed = 0x7f1000a0;

        public static final int button_send = 0x7f1000a1;

        public static final int call_duration = 0x7f1000a4;

        public static final int call_version_inconsistent = 0x7f1000a5;

        public static final int can_not_connect_chat_server_connection = 0x7f1000a7;

        public static final int cancel = 0x7f1000a8;

        public static final int cancel_operation = 0x7f1000a9;

        public static final int cant_find_pictures = 0x7f1000aa;

        public static final int chat_clear_message = 0x7f1000ae;

        public static final int chat_member_title = 0x7f1000af;

        public static final int chat_search = 0x7f1000b0;

        public static final int chat_set_title = 0x7f1000b1;

        public static final int check_chat_record = 0x7f1000b2;

        public static final int collect = 0x7f1000ba;

        public static final int confirm_resend = 0x7f1000bb;

        public static final int copy_sucess = 0x7f1000bd;

        public static final int create_chat_forward = 0x7f1000c0;

        public static final int custom = 0x7f1000c5;

        public static final int custom_message = 0x7f1000c6;

        public static final int del_chat = 0x7f1000d2;

        public static final int del_chat_out = 0x7f1000d3;

        public static final int delete = 0x7f1000d4;

        public static final int did_download = 0x7f1000df;

        public static final int did_not_answer = 0x7f1000e0;

        public static final int did_not_download = 0x7f1000e1;

        public static final int direct_call = 0x7f1000e4;

        public static final int done = 0x7f1000e9;

        public static final int downwaiting = 0x7f1000eb;

        public static final int dynamic_expression = 0x7f1000ec;

        public static final int ease_check_file_exist = 0x7f1000ed;

        public static final int ease_conversation_menu_cancel_top = 0x7f1000ee;

        public static final int ease_conversation_menu_delete = 0x7f1000ef;

        public static final int ease_conversation_menu_make_read = 0x7f1000f0;

        public static final int ease_conversation_menu_make_top = 0x7f1000f1;

        public static final int ease_delete_conversation_error = 0x7f1000f2;

        public static final int ease_friends_delete_contact_hint = 0x7f1000f3;

        public static final int ease_friends_delete_the_contact = 0x7f1000f4;

        public static final int ease_list_no_data_text = 0x7f1000f5;

        public static final int ease_map_title = 0x7f1000f6;

        public static final int ease_search_text_hint = 0x7f1000f7;

        public static final int em_conversation_list_search_hint = 0x7f1000fa;

        public static final int em_conversation_list_search_hint_new = 0x7f1000fb;

        public static final int file = 0x7f100106;

        public static final int forward = 0x7f100108;

        public static final int group = 0x7f100115;

        public static final int group_ack_read_count = 0x7f100116;

        public static final int group_add_in = 0x7f100117;

        public static final int group_admin = 0x7f100118;

        public static final int group_admin_manage = 0x7f100119;

        public static final int group_admin_to_other = 0x7f10011a;

        public static final int group_announcement = 0x7f10011b;

        public static final int group_announcement_edit = 0x7f10011c;

        public static final int group_apply_person_count = 0x7f10011d;

        public static final int group_can_call_all = 0x7f10011e;

        public static final int group_can_delete_people = 0x7f10011f;

        public static final int group_can_not_operate = 0x7f100120;

        public static final int group_can_not_update_group_name = 0x7f100121;

        public static final int group_can_send_information = 0x7f100122;

        public static final int group_del_notice = 0x7f100123;

        public static final int group_del_notice_tip = 0x7f100124;

        public static final int group_details = 0x7f100125;

        public static final int group_disable = 0x7f100126;

        public static final int group_edit_hint = 0x7f100127;

        public static final int group_edit_pname = 0x7f100128;

        public static final int group_edit_publish = 0x7f100129;

        public static final int group_forbidden = 0x7f10012a;

        public static final int group_head = 0x7f10012b;

        public static final int group_join_check = 0x7f10012c;

        public static final int group_manager = 0x7f10012d;

        public static final int group_more_people = 0x7f10012e;

        public static final int group_name = 0x7f10012f;

        public static final int group_name_title = 0x7f100130;

        public static final int group_normal_manage = 0x7f100131;

        public static final int group_notice_deleted = 0x7f100132;

        public static final int group_only = 0x7f100133;

        public static final int group_only_admin_edit_notice = 0x7f100134;

        public static final int group_people_manage = 0x7f100135;

        public static final int group_pname = 0x7f100136;

        public static final int group_qr_err_tip = 0x7f100137;

        public static final int group_qr_share = 0x7f100138;

        public static final int group_qrcode = 0x7f100139;

        public static final int group_qrcode_hint = 0x7f10013a;

        public static final int hang_up = 0x7f10013d;

        public static final int hanging_up = 0x7f10013e;

        public static final int has_been_hang_up = 0x7f10013f;

        public static final int have_connected_with = 0x7f100140;

        public static final int have_downloaded = 0x7f100141;

        public static final int have_uploaded = 0x7f100142;

        public static final int illegal_user_name = 0x7f100156;

        public static final int inputting = 0x7f10015a;

        public static final int is_down_please_wait = 0x7f10015c;

        public static final int join_group_from_qr = 0x7f10015e;

        public static final int join_group_welcome = 0x7f10015f;

        public static final int load_more = 0x7f10016c;

        public static final int loc_message = 0x7f10016d;

        public static final int location_message = 0x7f100171;

        public static final int location_prefix = 0x7f100172;

        public static final int location_recv = 0x7f100173;

        public static final int map_baidu = 0x7f100176;

        public static final int map_cancel = 0x7f100177;

        public static final int map_edit_search = 0x7f100178;

        public static final int map_gaode = 0x7f100179;

        public static final int me = 0x7f10018e;

        public static final int merge_forward = 0x7f10018f;

        public static final int message_file_receive = 0x7f100190;

        public static final int message_file_receive_none = 0x7f100191;

        public static final int message_file_receive_open = 0x7f100192;

        public static final int message_no_disturbing = 0x7f100193;

        public static final int message_record_search_detail_hint = 0x7f100194;

        public static final int message_record_search_file = 0x7f100195;

        public static final int message_record_search_link = 0x7f100196;

        public static final int message_record_search_pic = 0x7f100197;

        public static final int message_record_search_voice = 0x7f100198;

        public static final int move_up_to_cancel = 0x7f100199;

        public static final int multiple_forward = 0x7f1001bf;

        public static final int multiple_forward_message = 0x7f1001c0;

        public static final int mute = 0x7f1001c1;

        public static final int near_chat_forward = 0x7f1001c5;

        public static final int network_not_available = 0x7f1001c7;

        public static final int network_unavailable = 0x7f1001c8;

        public static final int network_unstable = 0x7f1001c9;

        public static final int no_call_data = 0x7f1001cd;

        public static final int no_more_messages = 0x7f1001cf;

        public static final int not_connect_to_server = 0x7f1001d2;

        public static final int not_download = 0x7f1001d3;

        public static final int notice_del = 0x7f1001dc;

        public static final int notice_edit = 0x7f1001dd;

        public static final int ok = 0x7f1001df;

        public static final int picture = 0x7f1001f4;

        public static final int please_check = 0x7f1001f5;

        public static final int plus_menu_group = 0x7f1001f6;

        public static final int plus_menu_scan = 0x7f1001f7;

        public static final int progress_title = 0x7f1001f8;

        public static final int prompt = 0x7f1001f9;

        public static final int receiving_title = 0x7f10024e;

        public static final int recieving_tab1 = 0x7f10024f;

        public static final int recieving_tab2 = 0x7f100250;

        public static final int recoding_fail = 0x7f100251;

        public static final int recording_video = 0x7f100252;

        public static final int refresh = 0x7f100253;

        public static final int relay_call = 0x7f100254;

        public static final int release_to_cancel = 0x7f100255;

        public static final int resend = 0x7f100256;

        public static final int save = 0x7f10025e;

        public static final int save_picture = 0x7f100261;

        public static final int sd_card_does_not_exist = 0x7f100263;

        public static final int search_new = 0x7f10026e;

        public static final int send_fail = 0x7f10026f;

        public static final int send_failed = 0x7f100270;

        public static final int send_failure_please = 0x7f100271;

        public static final int service_num_setting = 0x7f100273;

        public static final int session_title = 0x7f100275;

        public static final int single_conversation_top = 0x7f100284;

        public static final int single_forward = 0x7f100285;

        public static final int switch_camera = 0x7f100288;

        public static final int text_ack_msg = 0x7f100292;

        public static final int text_delivered_msg = 0x7f100293;

        public static final int title_ack_read_list = 0x7f10029a;

        public static final int title_group_notification = 0x7f10029b;

        public static final int title_live = 0x7f10029c;

        public static final int unable_to_get_loaction = 0x7f1002a7;

        public static final int unknown = 0x7f1002a8;

        public static final int unread_count = 0x7f1002a9;

        public static final int video = 0x7f1002ba;

        public static final int video_call = 0x7f1002bb;

        public static final int voice_and_video_conference = 0x7f1002be;

        public static final int voice_call = 0x7f1002bf;

        public static final int voice_prefix = 0x7f1002c0;

        public static final int were_at_all = 0x7f1002cd;

        public static final int were_mentioned = 0x7f1002ce;

        public static final int were_not_send_msg = 0x7f1002cf;
    }

    public static final class style {
        private style() {}

        public static final int CustomDialog = 0x7f1100eb;

        public static final int Popupwindow = 0x7f11010e;

        public static final int SearchEditTextStyle = 0x7f110120;

        public static final int Theme_C2mobileandroidv3 = 0x7f1101b3;

        public static final int Toolbar_PopupTheme = 0x7f11021d;

        public static final int TransparentBottomSheetDialogStyle = 0x7f11021e;

        public static final int TransparentDialogStyle = 0x7f11021f;

        public static final int VideoTheme = 0x7f110220;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] AdaptiveLinearLayout = {2130903696, 2130903697, 2130903708, 2130903709};

        public static final int AdaptiveLinearLayout_max_height = 0x00000000;

        public static final int AdaptiveLinearLayout_max_width = 0x00000001;

        public static final int AdaptiveLinearLayout_min_height = 0x00000002;

        public static final int AdaptiveLinearLayout_min_width = 0x00000003;

        public static final int[] BottomClickLayout = {2130903148, 2130903152};

        public static final int BottomClickLayout_bottomImage = 0x00000000;

        public static final int BottomClickLayout_bottomText = 0x00000001;

        public static final int[] CalendarMonthView = {2130903716, 2130904159};

        public static final int CalendarMonthView_month = 0x00000000;

        public static final int CalendarMonthView_year = 0x00000001;

        public static final int[] CustomTitleBar = {16842964, 2130903512, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903846, 2130903847, 2130903848, 2130903849, 2130903850, 2130903851, 2130904070, 2130904078, 2130904079};

        public static final int CustomTitleBar_android_background = 0x00000000;

        public static final int CustomTitleBar_immerse = 0x00000001;

        public static final int CustomTitleBar_leftColor = 0x00000002;

        public static final int CustomTitleBar_leftIcon = 0x00000003;

        public static final int CustomTitleBar_leftIconSize = 0x00000004;

        public static final int CustomTitleBar_leftSize = 0x00000005;

        public static final int CustomTitleBar_leftText = 0x00000006;

        public static final int CustomTitleBar_leftVisible = 0x00000007;

        public static final int CustomTitleBar_rightColor = 0x00000008;

        public static final int CustomTitleBar_rightIcon = 0x00000009;

        public static final int CustomTitleBar_rightIconSize = 0x0000000a;

        public static final int CustomTitleBar_rightSize = 0x0000000b;

        public static final int CustomTitleBar_rightText = 0x0000000c;

        public static final int CustomTitleBar_rightVisible = 0x0000000d;

        public static final int CustomTitleBar_titleColor = 0x0000000e;

        public static final int CustomTitleBar_titleSize = 0x0000000f;

        public static final int CustomTitleBar_titleText = 0x00000010;

        public static final int[] MyProgressbar = {2130903816};

        public static final int MyProgressbar_progressBarColor = 0x00000000;

        public static final int[] RadioLayout = {2130903197, 2130903198};

        public static final int RadioLayout_check = 0x00000000;

        public static final int RadioLayout_checkBox = 0x00000001;

        public static final int[] RoundImageView = {2130903830, 2130904112};

        public static final int RoundImageView_radiusSize = 0x00000000;

        public static final int RoundImageView_type = 0x00000001;

        public static final int[] SwitchItemView = {2130903958, 2130903959, 2130903960, 2130903961, 2130903962, 2130903963, 2130903964};

        public static final int SwitchItemView_switchItemCheckEnable = 0x00000000;

        public static final int SwitchItemView_switchItemClickable = 0x00000001;

        public static final int SwitchItemView_switchItemHint = 0x00000002;

        public static final int SwitchItemView_switchItemShowDivider = 0x00000003;

        public static final int SwitchItemView_switchItemTitle = 0x00000004;

        public static final int SwitchItemView_switchItemTitleColor = 0x00000005;

        public static final int SwitchItemView_switchItemTitleSize = 0x00000006;

        public static final int[] ViewfinderView = {2130903860, 2130903861, 2130903862, 2130903863, 2130903864, 2130903865, 2130903866, 2130903867, 2130903868, 2130903869};

        public static final int ViewfinderView_scan_line_color = 0x00000000;

        public static final int ViewfinderView_scan_line_move_speed = 0x00000001;

        public static final int ViewfinderView_scan_rect_corner_color = 0x00000002;

        public static final int ViewfinderView_scan_rect_corner_length = 0x00000003;

        public static final int ViewfinderView_scan_rect_corner_width = 0x00000004;

        public static final int ViewfinderView_scan_rect_padding_top = 0x00000005;

        public static final int ViewfinderView_scan_text_above_rect = 0x00000006;

        public static final int ViewfinderView_scan_text_padding_rect = 0x00000007;

        public static final int ViewfinderView_scan_tip_text = 0x00000008;

        public static final int ViewfinderView_scan_tip_text_size = 0x00000009;
    }
}
