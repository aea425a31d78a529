package ru.dorvalin.wifi;

public final class R {
    public static final class string {
        public static final int app_name     = 0x7f060001;
        public static final int api_base     = 0x7f060000;
        public static final int subtitle     = 0x7f06002f;
        public static final int phone_label  = 0x7f060024;
        public static final int phone_hint   = 0x7f060023;
        public static final int phone_note   = 0x7f060025;
        public static final int edit_number  = 0x7f060003;
        public static final int connect      = 0x7f060002;
        public static final int stat_server  = 0x7f06002a;
        public static final int stat_server_v = 0x7f06002b;
        public static final int stat_proto   = 0x7f060028;
        public static final int stat_proto_v = 0x7f060029;
        public static final int stat_ads     = 0x7f060026;
        public static final int stat_ads_v   = 0x7f060027;
        public static final int status_idle         = 0x7f06002d;
        public static final int status_connected    = 0x7f06002c;
        public static final int status_paused_wifi  = 0x7f06002e;
        public static final int notif_paused_wifi   = 0x7f060007;
        public static final int tile_label_unset    = 0x7f060036;
        public static final int tile_label_off      = 0x7f060034;
        public static final int tile_label_on       = 0x7f060035;
        public static final int tile_need_setup     = 0x7f060038;
        public static final int tile_need_permission = 0x7f060037;
        public static final int tile_off            = 0x7f060039;
        public static final int tile_on             = 0x7f06003a;
        public static final int tile_error          = 0x7f060033;
        public static final int pay_open    = 0x7f06000c;
        public static final int pay_title   = 0x7f06001c;
        public static final int pay_qr      = 0x7f06000f;
        public static final int pay_to_label    = 0x7f06001d;
        public static final int pay_until_label = 0x7f060020;
        public static final int pay_until_forever = 0x7f06001f;
        public static final int pay_note        = 0x7f06000b;
        public static final int pay_manual      = 0x7f06000a;
        public static final int pay_paid        = 0x7f06000d;
        public static final int pay_until_none  = 0x7f060021;
        public static final int pay_until_days  = 0x7f06001e;
        public static final int pay_subtitle    = 0x7f06001a;
        public static final int pay_tariff      = 0x7f06001b;
        public static final int pay_price       = 0x7f06000e;
        public static final int pay_buy         = 0x7f060008;
        public static final int pay_qrbtn       = 0x7f060010;
        public static final int pay_buy_3       = 0x7f060009;
        public static final int pay_state_new       = 0x7f060012;
        public static final int pay_state_pending   = 0x7f060014;
        public static final int pay_state_paid      = 0x7f060013;
        public static final int pay_state_rejected  = 0x7f060015;
        public static final int pay_state_expired   = 0x7f060011;
        public static final int pay_step_1          = 0x7f060016;
        public static final int pay_step_2          = 0x7f060017;
        public static final int pay_step_3          = 0x7f060018;
        public static final int pay_step_done       = 0x7f060019;
        public static final int pay_where_label     = 0x7f060022;
        public static final int tab_pay             = 0x7f060032;
        public static final int tab_connect         = 0x7f060030;
        public static final int log_title           = 0x7f060006;
        public static final int log_subtitle        = 0x7f060005;
        public static final int log_empty           = 0x7f060004;
        public static final int wall_text        = 0x7f06003c;
        public static final int wall_text_expired = 0x7f06003d;
        public static final int wall_go          = 0x7f06003b;
        public static final int tab_log          = 0x7f060031;
        public static final int wall_title       = 0x7f06003e;
    }
    public static final class layout {
        public static final int activity_main = 0x7f040000;
    }
    public static final class id {
        public static final int phone         = 0x7f030018;
        public static final int edit          = 0x7f030002;
        public static final int btn           = 0x7f030000;
        public static final int status        = 0x7f03001c;

        public static final int pay_card      = 0x7f030007;
        public static final int pay_amount    = 0x7f030004;
        public static final int pay_hint      = 0x7f030009;
        public static final int pay_btn       = 0x7f030005;
        public static final int pay_qr        = 0x7f03000e;
        public static final int pay_qrbtn     = 0x7f03000f;
        public static final int pay_open      = 0x7f03000c;
        public static final int pay_recipient = 0x7f030010;
        public static final int pay_until     = 0x7f030013;
        public static final int pay_note      = 0x7f03000b;
        public static final int pay_manual    = 0x7f03000a;
        public static final int pay_claim     = 0x7f030008;
        public static final int pay_price     = 0x7f03000d;
        public static final int pay_btn_3     = 0x7f030006;
        public static final int pay_step      = 0x7f030012;
        public static final int pay_state     = 0x7f030011;
        public static final int pay_where_label = 0x7f030016;
        public static final int pay_where     = 0x7f030014;
        public static final int pay_where_hint = 0x7f030015;
        public static final int content     = 0x7f030001;
        public static final int tab_main       = 0x7f030020;
        public static final int tab_pay        = 0x7f030023;
        public static final int tab_log        = 0x7f03001d;
        public static final int tab_main_icon  = 0x7f030021;
        public static final int tab_main_label = 0x7f030022;
        public static final int tab_pay_icon   = 0x7f030024;
        public static final int tab_pay_label  = 0x7f030025;
        public static final int tab_log_icon   = 0x7f03001e;
        public static final int tab_log_label  = 0x7f03001f;
        public static final int screen_main     = 0x7f03001a;
        public static final int screen_pay      = 0x7f03001b;
        public static final int screen_log      = 0x7f030019;
        public static final int log             = 0x7f030003;
        public static final int paywall         = 0x7f030017;
        public static final int wall_text       = 0x7f030027;
        public static final int wall_btn        = 0x7f030026;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f050000;
    }
    public static final class drawable {
        public static final int bg_button_off = 0x7f02000a;
        public static final int bg_button_on  = 0x7f02000b;
        public static final int bg_stat       = 0x7f020010;
        public static final int ic_stat       = 0x7f020017;
        public static final int ic_tile       = 0x7f020018;
        public static final int bg_card    = 0x7f02000c;
        public static final int bg_qr      = 0x7f02000f;
        public static final int bg_button_flat = 0x7f020009;
        public static final int ic_card        = 0x7f020012;
        public static final int ic_edit        = 0x7f020013;
        public static final int bg_paywall = 0x7f02000e;
        public static final int ic_lock    = 0x7f020016;
        public static final int bg_log = 0x7f02000d;
        public static final int ic_book        = 0x7f020011;
        public static final int ic_launcher_background = 0x7f020014;
        public static final int ic_launcher_foreground = 0x7f020015;
    }
    public static final class color {
        public static final int bg              = 0x7f010001;
        public static final int primary_dark    = 0x7f01000a;
        public static final int primary         = 0x7f010009;
        public static final int primary_soft    = 0x7f01000b;
        public static final int accent          = 0x7f010000;
        public static final int card            = 0x7f010002;
        public static final int text_primary    = 0x7f01000c;
        public static final int text_secondary  = 0x7f01000d;
        public static final int ok            = 0x7f010008;
        public static final int danger        = 0x7f010003;
        public static final int danger_dark   = 0x7f010004;
        public static final int danger_soft   = 0x7f010005;
        public static final int log_bg   = 0x7f010006;
        public static final int log_text = 0x7f010007;
    }
}
