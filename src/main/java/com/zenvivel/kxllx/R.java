package com.zenvivel.kxllx;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int mimo_anim_in = 2130771968;
        public static final int mimo_anim_out = 2130771969;

        private anim() {
        }
    }

    public static final class color {
        public static final int mimo_adBlack = 2130837504;
        public static final int mimo_adMarkTextGray = 2130837505;
        public static final int mimo_adWhite = 2130837506;

        private color() {
        }
    }

    public static final class dimen {
        public static final int mimo_video_count_down_text_left_margin = 2130903040;
        public static final int mimo_video_count_down_text_top_margin = 2130903041;
        public static final int mimo_video_volume_buttom_right_margin = 2130903042;
        public static final int mimo_video_volume_buttom_top_margin = 2130903043;
        public static final int mimo_video_volume_size = 2130903044;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int app_banner = 2130968576;
        public static final int ic_launcher = 2130968577;
        public static final int mimo_banner_border = 2130968578;
        public static final int mimo_banner_circle_close = 2130968579;
        public static final int mimo_banner_next = 2130968580;
        public static final int mimo_close_v2_bg = 2130968581;
        public static final int mimo_dsp_background = 2130968582;
        public static final int mimo_feed_close = 2130968583;
        public static final int mimo_internal_webview_back = 2130968584;
        public static final int mimo_internal_webview_close = 2130968585;
        public static final int mimo_interstitial_count_down_bg = 2130968586;
        public static final int mimo_interstitial_video_bottom_bg = 2130968587;
        public static final int mimo_reward_banner_btn_bg = 2130968588;
        public static final int mimo_reward_end_bg = 2130968589;
        public static final int mimo_reward_round_btn_small = 2130968590;
        public static final int mimo_reward_video_close = 2130968591;
        public static final int mimo_reward_video_close_black = 2130968592;
        public static final int mimo_reward_video_silent = 2130968593;
        public static final int mimo_reward_video_sound = 2130968594;
        public static final int mimo_right_arrow = 2130968595;
        public static final int mimo_skip_background = 2130968596;
        public static final int mimo_start_download_btn_bg = 2130968597;
        public static final int mimo_video_progress = 2130968598;
        public static final int mimo_video_volume_button_image = 2130968599;
        public static final int qk_game_load01 = 2130968600;
        public static final int qk_game_load02 = 2130968601;
        public static final int qk_game_load03 = 2130968602;
        public static final int qk_game_load04 = 2130968603;
        public static final int qk_game_load05 = 2130968604;
        public static final int qk_game_load06 = 2130968605;
        public static final int qk_game_load07 = 2130968606;
        public static final int qk_game_load08 = 2130968607;
        public static final int qk_game_loadbg = 2130968608;
        public static final int qk_game_loading = 2130968609;

        private drawable() {
        }
    }

    public static final class id {
        public static final int container = 2131034112;
        public static final int icon = 2131034113;
        public static final int mimo_banner_ad_next = 2131034114;
        public static final int mimo_banner_border = 2131034115;
        public static final int mimo_banner_view_ad_mark = 2131034116;
        public static final int mimo_banner_view_close = 2131034117;
        public static final int mimo_banner_view_flipper = 2131034118;
        public static final int mimo_banner_view_image = 2131034119;
        public static final int mimo_banner_view_summary = 2131034120;
        public static final int mimo_feed_bottom = 2131034121;
        public static final int mimo_feed_download_btn = 2131034122;
        public static final int mimo_feed_erlayout = 2131034123;
        public static final int mimo_feed_iv_close = 2131034124;
        public static final int mimo_feed_progressbar = 2131034125;
        public static final int mimo_feed_timer = 2131034126;
        public static final int mimo_feed_title = 2131034127;
        public static final int mimo_feed_video = 2131034128;
        public static final int mimo_feed_view_background_image = 2131034129;
        public static final int mimo_feed_view_video = 2131034130;
        public static final int mimo_feed_volume_button = 2131034131;
        public static final int mimo_intersitital_end_page_container = 2131034132;
        public static final int mimo_interstitial_ad_image_layout = 2131034133;
        public static final int mimo_interstitial_ad_main_pic = 2131034134;
        public static final int mimo_interstitial_ad_picture_view = 2131034135;
        public static final int mimo_interstitial_banner_layout = 2131034136;
        public static final int mimo_interstitial_brand = 2131034137;
        public static final int mimo_interstitial_button = 2131034138;
        public static final int mimo_interstitial_close_img = 2131034139;
        public static final int mimo_interstitial_download_btn = 2131034140;
        public static final int mimo_interstitial_dsp = 2131034141;
        public static final int mimo_interstitial_icon = 2131034142;
        public static final int mimo_interstitial_info_layout = 2131034143;
        public static final int mimo_interstitial_iv_volume_button = 2131034144;
        public static final int mimo_interstitial_media_container = 2131034145;
        public static final int mimo_interstitial_summary = 2131034146;
        public static final int mimo_interstitial_title = 2131034147;
        public static final int mimo_interstitial_tv_adMark = 2131034148;
        public static final int mimo_interstitial_tv_count_down = 2131034149;
        public static final int mimo_interstitial_videoview = 2131034150;
        public static final int mimo_interstitial_view_background_image = 2131034151;
        public static final int mimo_interstitial_view_video = 2131034152;
        public static final int mimo_reward_close_img = 2131034153;
        public static final int mimo_reward_download_btn = 2131034154;
        public static final int mimo_reward_dsp = 2131034155;
        public static final int mimo_reward_fl_end_page = 2131034156;
        public static final int mimo_reward_flv_video = 2131034157;
        public static final int mimo_reward_icon = 2131034158;
        public static final int mimo_reward_info_layout = 2131034159;
        public static final int mimo_reward_iv_volume_button = 2131034160;
        public static final int mimo_reward_jump_btn = 2131034161;
        public static final int mimo_reward_media_container = 2131034162;
        public static final int mimo_reward_rl_bottom = 2131034163;
        public static final int mimo_reward_root_view = 2131034164;
        public static final int mimo_reward_summary = 2131034165;
        public static final int mimo_reward_title = 2131034166;
        public static final int mimo_reward_tv_count_down = 2131034167;
        public static final int mimo_reward_video_ad_view = 2131034168;
        public static final int mimo_reward_view_background_image = 2131034169;
        public static final int mimo_reward_view_flipper = 2131034170;
        public static final int mimo_reward_view_video = 2131034171;
        public static final int mimo_splash_background = 2131034172;
        public static final int mimo_splash_custom_area = 2131034173;
        public static final int mimo_splash_custom_background = 2131034174;
        public static final int mimo_splash_next = 2131034175;
        public static final int mimo_splash_skip = 2131034176;
        public static final int mimo_splash_summary = 2131034177;
        public static final int mimo_splash_title = 2131034178;
        public static final int mimo_splash_tv_adMark = 2131034179;
        public static final int mimo_webView = 2131034180;
        public static final int mimo_webview_iv_back = 2131034181;
        public static final int mimo_webview_iv_close = 2131034182;
        public static final int mimo_webview_line = 2131034183;
        public static final int mimo_webview_rl_tool_bar = 2131034184;
        public static final int qk_img_loading = 2131034185;
        public static final int unitySurfaceView = 2131034186;

        private id() {
        }
    }

    public static final class layout {
        public static final int mimo_banner_item_image = 2131099648;
        public static final int mimo_banner_view_layout = 2131099649;
        public static final int mimo_banner_view_layout_bata = 2131099650;
        public static final int mimo_feed_video = 2131099651;
        public static final int mimo_feed_video_ad = 2131099652;
        public static final int mimo_interstitial_end_page_landscape = 2131099653;
        public static final int mimo_interstitial_end_page_portrait = 2131099654;
        public static final int mimo_interstitial_media_controller_horizontal = 2131099655;
        public static final int mimo_interstitial_video = 2131099656;
        public static final int mimo_interstitial_view_horizontal = 2131099657;
        public static final int mimo_interstitial_view_horizontal_no_title = 2131099658;
        public static final int mimo_interstitial_view_vertical = 2131099659;
        public static final int mimo_interstitial_view_vertical_no_title = 2131099660;
        public static final int mimo_interstitial_view_video_ad = 2131099661;
        public static final int mimo_reward_activity = 2131099662;
        public static final int mimo_reward_item_icon = 2131099663;
        public static final int mimo_reward_view_end_page_landscape = 2131099664;
        public static final int mimo_reward_view_end_page_portrait = 2131099665;
        public static final int mimo_reward_view_end_page_portrait_video = 2131099666;
        public static final int mimo_reward_view_media_controller = 2131099667;
        public static final int mimo_reward_view_video_ad = 2131099668;
        public static final int mimo_splash_view_ad = 2131099669;
        public static final int mimo_view_webview = 2131099670;
        public static final int qk_game_view_loading = 2131099671;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int app_icon = 2131165184;
        public static final int app_icon_round = 2131165185;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131230720;
        public static final int game_view_content_description = 2131230721;
        public static final int mimo_reward_video_press_back_msg = 2131230722;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131296256;
        public static final int UnityThemeSelector = 2131296257;
        public static final int UnityThemeSelector_Translucent = 2131296258;
        public static final int qk_game_style_loading = 2131296259;

        private style() {
        }
    }

    public static final class xml {
        public static final int filepaths = 2131361792;

        private xml() {
        }
    }
}
