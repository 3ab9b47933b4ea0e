package com.soltemex.uniapp.ble.plugin;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 2131034162;
        public static final int colorPrimary = 2131034163;
        public static final int colorPrimaryDark = 2131034164;
        public static final int color_watch_face_text_blue = 2131034165;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int abbreviated = 2131165190;
        public static final int color_wheel = 2131165294;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_ble_connect_state = 2131230829;
        public static final int btn_check_firmware = 2131230830;
        public static final int btn_close_24_hreat_rate = 2131230832;
        public static final int btn_delete_quick_contacts = 2131230836;
        public static final int btn_disable_hrv = 2131230837;
        public static final int btn_enable_hrv = 2131230838;
        public static final int btn_find_band = 2131230839;
        public static final int btn_firmware_fix = 2131230840;
        public static final int btn_firmware_upgrade = 2131230841;
        public static final int btn_hs_upgrade = 2131230842;
        public static final int btn_music_control = 2131230846;
        public static final int btn_open_24_hreat_rate = 2131230847;
        public static final int btn_query_alarm_clock = 2131230848;
        public static final int btn_query_battery = 2131230849;
        public static final int btn_query_breathing_light = 2131230850;
        public static final int btn_query_device_function = 2131230851;
        public static final int btn_query_device_language = 2131230852;
        public static final int btn_query_device_support_function = 2131230853;
        public static final int btn_query_device_version = 2131230854;
        public static final int btn_query_display_watch_face = 2131230855;
        public static final int btn_query_firmware = 2131230856;
        public static final int btn_query_goal_step = 2131230857;
        public static final int btn_query_hrv_measure_count = 2131230858;
        public static final int btn_query_hrv_measure_interval = 2131230859;
        public static final int btn_query_hrv_measure_result = 2131230860;
        public static final int btn_query_last_ecg = 2131230861;
        public static final int btn_query_metric_system = 2131230862;
        public static final int btn_query_movement_hreat_rate = 2131230863;
        public static final int btn_query_other_message = 2131230864;
        public static final int btn_query_physiologcal_period = 2131230865;
        public static final int btn_query_quick_contacts = 2131230866;
        public static final int btn_query_quick_view = 2131230867;
        public static final int btn_query_quickview_time = 2131230868;
        public static final int btn_query_sedentary_reminder = 2131230869;
        public static final int btn_query_sleep_action = 2131230870;
        public static final int btn_query_support_watch_face = 2131230871;
        public static final int btn_query_time_system = 2131230872;
        public static final int btn_query_today_hreat_rate = 2131230873;
        public static final int btn_query_today_steps_category = 2131230874;
        public static final int btn_query_watch_face = 2131230875;
        public static final int btn_query_watch_face_layout = 2131230876;
        public static final int btn_query_watch_face_store = 2131230877;
        public static final int btn_query_yesterday_hreat_rate = 2131230878;
        public static final int btn_query_yesterday_steps_category = 2131230879;
        public static final int btn_scan_toggle = 2131230882;
        public static final int btn_send_alarm_clock = 2131230883;
        public static final int btn_send_band_ui = 2131230884;
        public static final int btn_send_breathing_light = 2131230885;
        public static final int btn_send_device_function = 2131230886;
        public static final int btn_send_device_language = 2131230887;
        public static final int btn_send_device_version = 2131230888;
        public static final int btn_send_display_watch_face = 2131230889;
        public static final int btn_send_future_weather = 2131230890;
        public static final int btn_send_goal_step = 2131230891;
        public static final int btn_send_message = 2131230892;
        public static final int btn_send_metric_system = 2131230893;
        public static final int btn_send_other_message = 2131230894;
        public static final int btn_send_physiologcal_period = 2131230895;
        public static final int btn_send_quick_contacts = 2131230896;
        public static final int btn_send_quick_view = 2131230897;
        public static final int btn_send_quickview_time = 2131230898;
        public static final int btn_send_sedentary_reminder = 2131230899;
        public static final int btn_send_time_system = 2131230900;
        public static final int btn_send_today_weather = 2131230901;
        public static final int btn_send_user_info = 2131230902;
        public static final int btn_send_watch_face_layout = 2131230903;
        public static final int btn_start_measure_blood_oxygen = 2131230904;
        public static final int btn_start_measure_blood_pressure = 2131230905;
        public static final int btn_start_measure_ecg = 2131230906;
        public static final int btn_start_measure_heart_rate = 2131230907;
        public static final int btn_stop_measure_blood_oxygen = 2131230908;
        public static final int btn_stop_measure_blood_pressure = 2131230909;
        public static final int btn_stop_measure_ecg = 2131230910;
        public static final int btn_stop_measure_heart_rate = 2131230911;
        public static final int btn_switch_background = 2131230912;
        public static final int btn_sync_last_heart_rate = 2131230914;
        public static final int btn_sync_past_sleep = 2131230915;
        public static final int btn_sync_past_step = 2131230916;
        public static final int btn_sync_sleep = 2131230917;
        public static final int btn_sync_step = 2131230918;
        public static final int btn_sync_time = 2131230919;
        public static final int scan_results = 2131231314;
        public static final int tv_battery = 2131231456;
        public static final int tv_blood_oxygen = 2131231457;
        public static final int tv_blood_pressure = 2131231458;
        public static final int tv_calorie = 2131231460;
        public static final int tv_connect_state = 2131231463;
        public static final int tv_distance = 2131231469;
        public static final int tv_firmware_fix_state = 2131231474;
        public static final int tv_firmware_version = 2131231475;
        public static final int tv_heart_rate = 2131231476;
        public static final int tv_light = 2131231477;
        public static final int tv_new_firmware_version = 2131231482;
        public static final int tv_restful = 2131231487;
        public static final int tv_step = 2131231492;
        public static final int tv_upgrade_state = 2131231494;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_device = 2131427360;
        public static final int activity_scan = 2131427361;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int cat = 2131558400;
        public static final int ic_launcher = 2131558410;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755037;
        public static final int blood_oxygen = 2131755039;
        public static final int blood_pressure = 2131755040;
        public static final int calorie = 2131755043;
        public static final int check_firmware = 2131755048;
        public static final int close_24_hour_hreat_rate = 2131755051;
        public static final int connect = 2131755052;
        public static final int connect_state = 2131755053;
        public static final int delete_quick_contacts = 2131755389;
        public static final int dfu_status_aborted = 2131755402;
        public static final int dfu_status_completed = 2131755405;
        public static final int dfu_status_download_complete = 2131755411;
        public static final int dfu_status_download_starting = 2131755412;
        public static final int dfu_status_error_msg = 2131755414;
        public static final int dfu_status_starting = 2131755418;
        public static final int dfu_status_uploading_part = 2131755424;
        public static final int disable_hrv = 2131755428;
        public static final int disconnect = 2131755429;
        public static final int distance = 2131755430;
        public static final int enable_hrv = 2131755432;
        public static final int find_band = 2131755437;
        public static final int firmware_fix = 2131755438;
        public static final int firmware_upgrade = 2131755439;
        public static final int heart_rate = 2131755440;
        public static final int hs_upgrade = 2131755442;
        public static final int light = 2131755446;
        public static final int music_control = 2131755528;
        public static final int no_support_ble = 2131755529;
        public static final int open_24_hour_hreat_rate = 2131755530;
        public static final int permdesc_disableKeyguard = 2131755537;
        public static final int query_alarm_clock = 2131755542;
        public static final int query_battery = 2131755543;
        public static final int query_breathing_light = 2131755544;
        public static final int query_device_function = 2131755545;
        public static final int query_device_language = 2131755546;
        public static final int query_device_support_function = 2131755547;
        public static final int query_device_version = 2131755548;
        public static final int query_display_watch_face = 2131755549;
        public static final int query_dominant_hand = 2131755550;
        public static final int query_firmware = 2131755551;
        public static final int query_goal_step = 2131755552;
        public static final int query_hrv_measure_count = 2131755553;
        public static final int query_hrv_measure_interval = 2131755554;
        public static final int query_hrv_measure_result = 2131755555;
        public static final int query_last_ecg = 2131755556;
        public static final int query_metric_system = 2131755557;
        public static final int query_movement_hreat_rate = 2131755558;
        public static final int query_other_message = 2131755559;
        public static final int query_physiologcal_period = 2131755560;
        public static final int query_quick_contacts = 2131755561;
        public static final int query_quick_view = 2131755562;
        public static final int query_sedentary_reminder = 2131755563;
        public static final int query_sleep_action = 2131755564;
        public static final int query_support_watch_face = 2131755565;
        public static final int query_time_system = 2131755566;
        public static final int query_today_hreat_rate = 2131755567;
        public static final int query_today_steps_category = 2131755568;
        public static final int query_watch_face = 2131755569;
        public static final int query_watch_face_layout = 2131755570;
        public static final int query_watch_face_store = 2131755571;
        public static final int query_yesterday_hreat_rate = 2131755572;
        public static final int query_yesterday_steps_category = 2131755573;
        public static final int restful = 2131755574;
        public static final int send_alarm_clock = 2131755578;
        public static final int send_band_ui = 2131755579;
        public static final int send_breathing_light = 2131755580;
        public static final int send_device_function = 2131755581;
        public static final int send_device_language = 2131755582;
        public static final int send_device_version = 2131755583;
        public static final int send_display_watch_face = 2131755584;
        public static final int send_dominant_hand = 2131755585;
        public static final int send_future_weather = 2131755586;
        public static final int send_goal_step = 2131755587;
        public static final int send_message = 2131755588;
        public static final int send_metric_system = 2131755589;
        public static final int send_other_message = 2131755590;
        public static final int send_physiologcal_period = 2131755591;
        public static final int send_quick_contacts = 2131755592;
        public static final int send_quick_view = 2131755593;
        public static final int send_sedentary_reminder = 2131755594;
        public static final int send_time_system = 2131755595;
        public static final int send_today_weather = 2131755596;
        public static final int send_user_info = 2131755597;
        public static final int send_watch_face_layout = 2131755598;
        public static final int start_measure_blood_oxygen = 2131755601;
        public static final int start_measure_blood_pressure = 2131755602;
        public static final int start_measure_ecg = 2131755603;
        public static final int start_measure_heart_rate = 2131755604;
        public static final int start_scan = 2131755605;
        public static final int state_connected = 2131755606;
        public static final int state_connecting = 2131755607;
        public static final int state_disconnected = 2131755608;
        public static final int step = 2131755610;
        public static final int stop_measure_blood_oxygen = 2131755611;
        public static final int stop_measure_blood_pressure = 2131755612;
        public static final int stop_measure_ecg = 2131755613;
        public static final int stop_measure_heart_rate = 2131755614;
        public static final int stop_scan = 2131755615;
        public static final int switch_background = 2131755617;
        public static final int sync_last_heart_rate = 2131755618;
        public static final int sync_past_sleep = 2131755619;
        public static final int sync_past_step = 2131755620;
        public static final int sync_sleep = 2131755621;
        public static final int sync_step = 2131755622;
        public static final int sync_time = 2131755623;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820555;

        private style() {
        }
    }
}
