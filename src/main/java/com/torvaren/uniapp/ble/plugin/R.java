package com.torvaren.uniapp.ble.plugin;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 2131034162;
        public static final int colorPrimary = 2131034163;
        public static final int colorPrimaryDark = 2131034164;
        public static final int dark = 2131034167;
        public static final int white = 2131034764;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_disabled = 2131165283;
        public static final int bg_normal = 2131165284;
        public static final int bg_pressed = 2131165285;
        public static final int dial_control_pop_0 = 2131165420;
        public static final int dial_control_pop_1 = 2131165421;
        public static final int dial_control_pop_2 = 2131165422;
        public static final int dial_control_pop_3 = 2131165423;
        public static final int dial_customize_2_0 = 2131165424;
        public static final int dial_customize_2_bg = 2131165425;
        public static final int dial_customize_point_2_0 = 2131165426;
        public static final int dial_customize_scale_2_0 = 2131165427;
        public static final int digital_time_0 = 2131165436;
        public static final int ic_launcher_background = 2131165465;
        public static final int icon_logo = 2131165475;
        public static final int icon_signal = 2131165476;
        public static final int icon_signal1 = 2131165477;
        public static final int icon_signal2 = 2131165478;
        public static final int icon_signal3 = 2131165479;
        public static final int icon_signal4 = 2131165480;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn = 2131230827;
        public static final int btn_sync = 2131230913;
        public static final int cb_digital = 2131230928;
        public static final int controlViewCa = 2131230964;
        public static final int controlViewDis = 2131230965;
        public static final int controlViewHr = 2131230966;
        public static final int controlViewStep = 2131230967;
        public static final int customizeDialBg = 2131230978;
        public static final int device = 2131231039;
        public static final int devices = 2131231040;
        public static final int iv = 2131231136;
        public static final int iv_rssi = 2131231151;
        public static final int list_view = 2131231173;
        public static final int text_view = 2131231422;
        public static final int timeDigitalView = 2131231431;
        public static final int timePointView = 2131231432;
        public static final int timeScaleView = 2131231433;
        public static final int tv = 2131231449;
        public static final int tv_address = 2131231454;
        public static final int tv_custom1 = 2131231466;
        public static final int tv_custom2 = 2131231467;
        public static final int tv_name = 2131231481;
        public static final int tv_rssi = 2131231488;
        public static final int tv_scan = 2131231491;

        private id() {
        }
    }

    public static final class layout {
        public static final int plugin_activity_firmware_upgrade = 2131427507;
        public static final int plugin_activity_key_flag_list = 2131427508;
        public static final int plugin_activity_main = 2131427509;
        public static final int plugin_item_device = 2131427510;
        public static final int plugin_layout_scan = 2131427511;
        public static final int pluign_activity_launcher = 2131427512;
        public static final int pluign_activity_watch_face = 2131427513;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558410;
        public static final int ic_launcher_round = 2131558411;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int dial5 = 2131689472;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_des = 2131755036;
        public static final int app_name = 2131755037;
        public static final int device_connected = 2131755390;
        public static final int device_connecting = 2131755391;
        public static final int device_disconnected = 2131755392;
        public static final int device_disconnecting = 2131755393;
        public static final int dfu_aborted = 2131755394;
        public static final int dfu_error = 2131755398;
        public static final int dfu_progress = 2131755399;
        public static final int dfu_started = 2131755400;
        public static final int dfu_starting = 2131755401;
        public static final int enable_bluetooth = 2131755431;
        public static final int permdesc_disableKeyguard = 2131755537;
        public static final int scan = 2131755575;
        public static final int scanning = 2131755576;
        public static final int upgrade = 2131755626;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820555;

        private style() {
        }
    }
}
