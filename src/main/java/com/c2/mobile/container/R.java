package com.c2.mobile.container;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int booth_count_shape = 2131165321;
        public static final int ic_launcher_background = 2131165397;
        public static final int ic_launcher_foreground = 2131165398;
        public static final int selector_capture_back = 2131165642;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755139;
        public static final int c2_web_router = 2131755171;
        public static final int web_error_btn = 2131755722;
        public static final int web_error_msg = 2131755723;
        public static final int web_mic_start = 2131755724;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_C2mobileandroidv3 = 2131820979;

        private style() {
        }
    }

    public static final class id {
        public static final int btn_reload = 2131230885;
        public static final int img_booth = 2131231144;
        public static final int iv_micro_loading = 2131231181;
        public static final int linear_micro_loading = 2131231228;
        public static final int mTitleBar = 2131231291;
        public static final int refreshLayout = 2131231526;
        public static final int rel_booth_bot = 2131231537;
        public static final int tv_booth = 2131231793;
        public static final int tv_micro_loading = 2131231822;
        public static final int webView = 2131231882;
        public static final int webView_booth = 2131231883;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_webview = 2131427402;
        public static final int container_error_layout = 2131427444;
        public static final int fragment_dialog_layout = 2131427484;
        public static final int fragment_webview = 2131427492;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int btn_back_normal = 2131558419;
        public static final int btn_back_press = 2131558420;
        public static final int ic_launcher = 2131558595;
        public static final int ic_launcher_round = 2131558596;
        public static final int icon_dialog_close = 2131558627;
        public static final int icon_hook = 2131558632;
        public static final int micro_loading = 2131558723;
        public static final int picture_icon_placeholder = 2131558733;

        private mipmap() {
        }
    }

    public static final class color {
        public static final int black = 2131034149;
        public static final int blue_0085FF = 2131034151;
        public static final int purple_200 = 2131034469;
        public static final int purple_500 = 2131034470;
        public static final int purple_700 = 2131034471;
        public static final int teal_200 = 2131034500;
        public static final int teal_700 = 2131034501;
        public static final int text_939599 = 2131034504;
        public static final int transparent = 2131034508;
        public static final int white = 2131034541;

        private color() {
        }
    }
}
