package com.c2.mobile.runtime;

public final class R {
	private R() {}

	public static final class attr {
		private attr() {}

		public static final int alignHead = 2130903086;
		/**
	     * 返回按钮icon的颜色
	     */
		public static final int backIconColor = 2130903111;
		/**
	     * 返回按钮的描述
	     */
		public static final int backText = 2130903112;
		/**
	     * 是否显示右侧按钮
	     */
		public static final int overflowButton = 2130903767;
		/**
	     * 是否显示返回按钮icon
	     */
		public static final int showBackIcon = 2130903892;
		/**
	     * 是否需要显示下分割线
	     */
		public static final int showDividerLine = 2130903894;
		/**
	     * 是否需要显示阴影
	     */
		public static final int showElevation = 2130903896;
		/**
	     * 标题
	     */
		public static final int title = 2130904067;
		/**
	     * 标题字体颜色
	     */
		public static final int titleColor = 2130904070;
		/**
	     * 图片过滤色
	     */
		public static final int filterColor = 2130903431;
		/**
	     * 图片过滤是否使用主题色
	     */
		public static final int filterColorTheme = 2130903432;
		/**
	     * 字体颜色
	     */
		public static final int textColor = 2130904029;
		/**
	     * 字体旋转的度数
	     */
		public static final int degree = 2130903349;
	}
	public static final class color {
		private color() {}

		public static final int transparent = 2131034508;
		public static final int white = 2131034541;
		public static final int red = 2131034475;
		public static final int color_191919 = 2131034196;
		public static final int color_0057FF = 2131034191;
		public static final int color_title_bar_title = 2131034228;
		public static final int color_1890FF = 2131034195;
		public static final int color_title_bar_back = 2131034225;
		public static final int color_86909C = 2131034203;
		public static final int color_title_bar_background = 2131034226;
		public static final int color_94BFFF = 2131034206;
		public static final int color_4E5969 = 2131034199;
		public static final int color_F7F8FA = 2131034215;
		public static final int divider_color = 2131034280;
		public static final int color_title_bar_right = 2131034227;
		public static final int color_bg_normal = 2131034218;
		public static final int gray = 2131034308;
		public static final int gray_normal = 2131034309;
	}
	public static final class dimen {
		private dimen() {}

		public static final int dimen_64dp = 2131099947;
		public static final int dimen_98dp = 2131099969;
		public static final int dimen_50dp = 2131099935;
		public static final int dimen_42dp = 2131099926;
		public static final int dimen_340dp = 2131099916;
		public static final int dimen_18sp = 2131099877;
		public static final int title_bar_left_icon_width = 2131100290;
		public static final int divider_height = 2131099974;
		public static final int dimen_115dp = 2131099846;
		public static final int dimen_7sp = 2131099959;
		public static final int dimen_17sp = 2131099873;
		public static final int dimen_9dp = 2131099970;
		public static final int dimen_175dp = 2131099871;
		public static final int dimen_8sp = 2131099965;
		public static final int dimen_28sp = 2131099907;
		public static final int text_size_title = 2131100288;
		public static final int dimen_170dp = 2131099870;
		public static final int dimen_400dp = 2131099924;
		public static final int dimen_27dp = 2131099904;
		public static final int dimen_13dp = 2131099856;
		public static final int dimen_9sp = 2131099971;
		public static final int dimen_20dp = 2131099885;
		public static final int dimen_14sp = 2131099861;
		public static final int text_size_little = 2131100285;
		public static final int dimen_12sp = 2131099852;
		public static final int text_size_larger = 2131100284;
		public static final int dimen_240dp = 2131099893;
		public static final int dimen_19sp = 2131099881;
		public static final int dimen_26sp = 2131099901;
		public static final int dimen_1dp = 2131099882;
		public static final int dimen_110dp = 2131099845;
		public static final int drag_image_height = 2131099975;
		public static final int drag_image_width = 2131099976;
		public static final int dimen_14dp = 2131099860;
		public static final int dimen_60dp = 2131099943;
		public static final int text_size_littler = 2131100286;
		public static final int dimen_62dp = 2131099945;
		public static final int dimen_83dp = 2131099961;
		public static final int dimen_135dp = 2131099854;
		public static final int dimen_65dp = 2131099948;
		public static final int dimen_25dp = 2131099897;
		public static final int title_bar_icon_width = 2131100289;
		public static final int dimen_11dp = 2131099847;
		public static final int dimen_3dp = 2131099923;
		public static final int dimen_17dp = 2131099872;
		public static final int dimen_16dp = 2131099868;
		public static final int dimen_10dp = 2131099843;
		public static final int dimen_75dp = 2131099956;
		public static final int text_size_big = 2131100283;
		public static final int drag_voice_item_min_height = 2131099977;
		public static final int dimen_22sp = 2131099889;
		public static final int dimen_24dp = 2131099894;
		public static final int dimen_230dp = 2131099890;
		public static final int dimen_55dp = 2131099939;
		public static final int dimen_190dp = 2131099878;
		public static final int dimen_46dp = 2131099931;
		public static final int dimen_21dp = 2131099887;
		public static final int dimen_80dp = 2131099960;
		public static final int drag_voice_item_width = 2131099978;
		public static final int dimen_22dp = 2131099888;
		public static final int dimen_7dp = 2131099958;
		public static final int dimen_78dp = 2131099957;
		public static final int dimen_36dp = 2131099919;
		public static final int dimen_30dp = 2131099910;
		public static final int dimen_125dp = 2131099850;
		public static final int dimen_155dp = 2131099863;
		public static final int dimen_200dp = 2131099883;
		public static final int dimen_23dp = 2131099892;
		public static final int dimen_2dp = 2131099908;
		public static final int dimen_74dp = 2131099955;
		public static final int dimen_66dp = 2131099949;
		public static final int dimen_15sp = 2131099865;
		public static final int dimen_68dp = 2131099950;
		public static final int dimen_105dp = 2131099842;
		public static final int dimen_12dp = 2131099851;
		public static final int text_size_normal = 2131100287;
		public static final int dimen_0dp = 2131099840;
		public static final int dimen_56dp = 2131099940;
		public static final int dimen_6dp = 2131099952;
		public static final int radio_layout_text_size = 2131100260;
		public static final int dimen_4dp = 2131099934;
		public static final int title_bar_title_margin_left = 2131100292;
		public static final int dimen_26dp = 2131099900;
		public static final int dimen_375dp = 2131099920;
		public static final int dimen_13sp = 2131099857;
		public static final int radio_layout_top_padding = 2131100261;
		public static final int radio_layout_left_padding = 2131100258;
		public static final int dimen_95dp = 2131099968;
		public static final int dimen_24sp = 2131099895;
		public static final int dimen_100dp = 2131099841;
		public static final int dimen_18dp = 2131099876;
		public static final int dimen_32dp = 2131099913;
		public static final int dimen_35dp = 2131099918;
		public static final int dimen_10sp = 2131099844;
		public static final int dimen_85dp = 2131099962;
		public static final int dimen_90dp = 2131099966;
		public static final int dimen_31dp = 2131099912;
		public static final int dimen_19dp = 2131099880;
		public static final int dimen_146dp = 2131099859;
		public static final int dimen_57dp = 2131099941;
		public static final int dimen_5dp = 2131099942;
		public static final int dimen_130dp = 2131099853;
		public static final int dimen_16sp = 2131099869;
		public static final int radio_layout_radio = 2131100259;
		public static final int dimen_15dp = 2131099864;
		public static final int dimen_250dp = 2131099896;
		public static final int dimen_48dp = 2131099933;
		public static final int dimen_260dp = 2131099898;
		public static final int dimen_05_dp = 2131099839;
		public static final int dimen_11sp = 2131099848;
		public static final int dimen_120dp = 2131099849;
		public static final int dimen_138dp = 2131099855;
		public static final int dimen_140dp = 2131099858;
		public static final int dimen_150dp = 2131099862;
		public static final int dimen_160dp = 2131099866;
		public static final int dimen_165dp = 2131099867;
		public static final int dimen_180dp = 2131099874;
		public static final int dimen_185dp = 2131099875;
		public static final int dimen_195dp = 2131099879;
		public static final int dimen_205dp = 2131099884;
		public static final int dimen_215dp = 2131099886;
		public static final int dimen_235dp = 2131099891;
		public static final int dimen_265dp = 2131099899;
		public static final int dimen_270dp = 2131099902;
		public static final int dimen_275dp = 2131099903;
		public static final int dimen_280dp = 2131099905;
		public static final int dimen_28dp = 2131099906;
		public static final int dimen_300dp = 2131099909;
		public static final int dimen_315dp = 2131099911;
		public static final int dimen_339dp = 2131099914;
		public static final int dimen_33dp = 2131099915;
		public static final int dimen_34dp = 2131099917;
		public static final int dimen_37dp = 2131099921;
		public static final int dimen_38dp = 2131099922;
		public static final int dimen_40dp = 2131099925;
		public static final int dimen_43dp = 2131099927;
		public static final int dimen_44dp = 2131099928;
		public static final int dimen_450dp = 2131099929;
		public static final int dimen_45dp = 2131099930;
		public static final int dimen_47dp = 2131099932;
		public static final int dimen_52dp = 2131099936;
		public static final int dimen_53dp = 2131099937;
		public static final int dimen_60sp = 2131099944;
		public static final int dimen_63dp = 2131099946;
		public static final int dimen_69dp = 2131099951;
		public static final int dimen_70dp = 2131099953;
		public static final int dimen_72dp = 2131099954;
		public static final int dimen_87dp = 2131099963;
		public static final int dimen_8dp = 2131099964;
		public static final int dimen_92dp = 2131099967;
		public static final int title_bar_left_text_width = 2131100291;
	}
	public static final class mipmap {
		private mipmap() {}

		public static final int icon_hook = 2131558632;
		public static final int tab_more = 2131558761;
		public static final int modify_close = 2131558724;
		public static final int modify_pwd_tips = 2131558726;
		public static final int ic_launcher = 2131558595;
		public static final int icon_home_select = 2131558631;
		public static final int version_close = 2131558765;
		public static final int modify_pwd_bg = 2131558725;
		public static final int version_update_logo = 2131558767;
		public static final int version_update_bg = 2131558766;
	}
	public static final class drawable {
		private drawable() {}

		public static final int shape_dialog_background = 2131165644;
		public static final int ic_baseline_more_horiz_24 = 2131165392;
		public static final int loading = 2131165527;
		public static final int icon_tab_workbench_checked = 2131165409;
		public static final int ic_arrow_back = 2131165390;
		public static final int shape_dialog_version_install_background = 2131165647;
		public static final int menu_shape = 2131165542;
		public static final int shape_dialog_version_noremind_background = 2131165648;
		public static final int ease_unread_count_bg = 2131165376;
		public static final int shape_dialog_pwd_modify_background = 2131165645;
		public static final int version_progressbar_bg = 2131165695;
		public static final int shape_dialog_pwd_noremind_background = 2131165646;
		public static final int shape_tab_read_point = 2131165650;
	}
	public static final class id {
		private id() {}

		public static final int tv_install = 2131231815;
		public static final int linear_watermark = 2131231233;
		public static final int iv_modify_close = 2131231182;
		public static final int tab_text = 2131231710;
		public static final int rel_pwd_modify = 2131231548;
		public static final int iv_blur = 2131231175;
		public static final int tv_version_progress = 2131231842;
		public static final int iv_version_close = 2131231199;
		public static final int title = 2131231752;
		public static final int mSubTitleLayout = 2131231284;
		public static final int c2_native_container = 2131230894;
		public static final int tab_image = 2131231705;
		public static final int tv_unread = 2131231841;
		public static final int btn_cancel = 2131230855;
		public static final int negative = 2131231402;
		public static final int message = 2131231343;
		public static final int loading = 2131231243;
		public static final int linear_update = 2131231232;
		public static final int tv_name = 2131231825;
		public static final int mVerLine = 2131231292;
		public static final int tv_message = 2131231821;
		public static final int version = 2131231859;
		public static final int mDialogTitle = 2131231260;
		public static final int btn_conform = 2131230862;
		public static final int tab_image_container = 2131231706;
		public static final int iv_update_logo = 2131231197;
		public static final int tv_version_tip = 2131231843;
		public static final int view_offset = 2131231869;
		public static final int rel_version_dialog = 2131231553;
		public static final int version_progress = 2131231860;
		public static final int positive = 2131231478;
		public static final int mHorLine = 2131231269;
		public static final int listview = 2131231240;
		public static final int tv_title = 2131231839;
		public static final int mDialogSubTitle = 2131231259;
		public static final int rel_tab_container = 2131231552;
		public static final int iv_select = 2131231189;
	}
	public static final class layout {
		private layout() {}

		public static final int watermark_layout = 2131427691;
		public static final int dialog_alarm = 2131427465;
		public static final int drop_down_menu_item = 2131427475;
		public static final int main_tab_container = 2131427540;
		public static final int activity_native_layout = 2131427388;
		public static final int version_update_dialog_layout = 2131427688;
		public static final int dialog_loading = 2131427469;
		public static final int drop_down_menu = 2131427473;
		public static final int title_bar_layout = 2131427678;
		public static final int dialog_conform = 2131427467;
		public static final int drop_down_menu_help_item = 2131427474;
		public static final int modify_password_dialog_layout = 2131427557;
	}
	public static final class string {
		private string() {}

		public static final int version_tip = 2131755705;
		public static final int version_new = 2131755703;
		public static final int ok = 2131755487;
		public static final int version_no_remind = 2131755704;
		public static final int pwd_no_remind = 2131755594;
		public static final int cancel = 2131755176;
		public static final int pwd_remind = 2131755596;
		public static final int version_download = 2131755701;
		public static final int pwd_modify = 2131755593;
		public static final int pwd_message = 2131755592;
		public static final int version_install = 2131755702;
	}
	public static final class style {
		private style() {}

		public static final int CustomDialog = 2131820779;
	}
	public static final class styleable {
		private styleable() {}

		/**
	 * 图片ImageView，自定义图片颜色过滤
	 * 
	 * Attributes:
	 * 1、filterColor：自定义颜色过滤值
	 * 2、filterColorTheme：是否使用主题色过滤
	 */
		public static final int[] C2ThemeImageView = { 2130903431, 2130903432 };
		/**
		 * <p>This symbol is the offset where the {@link com.c2.mobile.runtime.R.attr#filterColor}
		 * attribute's value can be found in the {@link #C2ThemeImageView} array.
		 */
		public static final int C2ThemeImageView_filterColor = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.c2.mobile.runtime.R.attr#filterColorTheme}
		 * attribute's value can be found in the {@link #C2ThemeImageView} array.
		 */
		public static final int C2ThemeImageView_filterColorTheme = 1;
		/**
	 * 文本颜色ThemeTextView，自定义文本颜色
	 * 
	 * Attributes:
	 * 1、textColor：自定义文本颜色
	 */
		public static final int[] C2ThemeTextView = { 2130904029 };
		/**
		 * <p>This symbol is the offset where the {@link com.c2.mobile.runtime.R.attr#textColor}
		 * attribute's value can be found in the {@link #C2ThemeTextView} array.
		 */
		public static final int C2ThemeTextView_textColor = 0;
		/**
	 * 旋转的文字TextView
	 * 
	 * Attributes:
	 * 1、degree：字体旋转的度数
	 */
		public static final int[] RotateTextView = { 2130903349 };
		/**
		 * <p>This symbol is the offset where the {@link com.c2.mobile.runtime.R.attr#degree}
		 * attribute's value can be found in the {@link #RotateTextView} array.
		 */
		public static final int RotateTextView_degree = 0;
		/**
	 * 顶部标题栏控件的样式
	 * 
	 * Attributes:
	 * 1、alignHead
	 * 2、backIconColor：返回按钮icon的颜色
	 * 3、backText：返回按钮的描述
	 * 4、overflowButton：是否显示右侧按钮
	 * 5、showBackIcon：是否显示返回按钮icon
	 * 6、showDividerLine：是否需要显示下分割线
	 * 7、showElevation：是否需要显示阴影
	 * 8、title：标题
	 * 9、titleColor：标题字体颜色
	 */
		public static final int[] TitleBar = { 2130903086, 2130903111, 2130903112, 2130903767, 2130903892, 2130903894, 2130903896, 2130904067, 2130904070 };
		/**
		 * <p>This symbol is the offset where the {@link com.c2.mobile.runtime.R.attr#alignHead}
		 * attribute's value can be found in the {@link #TitleBar} array.
		 */
		public static final int TitleBar_alignHead = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.c2.mobile.runtime.R.attr#backIconColor}
		 * attribute's value can be found in the {@link #TitleBar} array.
		 */
		public static final int TitleBar_backIconColor = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.c2.mobile.runtime.R.attr#backText}
		 * attribute's value can be found in the {@link #TitleBar} array.
		 */
		public static final int TitleBar_backText = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.c2.mobile.runtime.R.attr#overflowButton}
		 * attribute's value can be found in the {@link #TitleBar} array.
		 */
		public static final int TitleBar_overflowButton = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.c2.mobile.runtime.R.attr#showBackIcon}
		 * attribute's value can be found in the {@link #TitleBar} array.
		 */
		public static final int TitleBar_showBackIcon = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.c2.mobile.runtime.R.attr#showDividerLine}
		 * attribute's value can be found in the {@link #TitleBar} array.
		 */
		public static final int TitleBar_showDividerLine = 5;
		/**
		 * <p>This symbol is the offset where the {@link com.c2.mobile.runtime.R.attr#showElevation}
		 * attribute's value can be found in the {@link #TitleBar} array.
		 */
		public static final int TitleBar_showElevation = 6;
		/**
		 * <p>This symbol is the offset where the {@link com.c2.mobile.runtime.R.attr#title}
		 * attribute's value can be found in the {@link #TitleBar} array.
		 */
		public static final int TitleBar_title = 7;
		/**
		 * <p>This symbol is the offset where the {@link com.c2.mobile.runtime.R.attr#titleColor}
		 * attribute's value can be found in the {@link #TitleBar} array.
		 */
		public static final int TitleBar_titleColor = 8;
	}
}
