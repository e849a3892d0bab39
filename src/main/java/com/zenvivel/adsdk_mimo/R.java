package com.zenvivel.adsdk_mimo;

/**
 * 导入Mimo相关的资源文件，引用方式为: com.zenvivel.adsdk_mimo.R.id.mimo_reward_root_view
 */

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int mimo_anim_in=0x7f010000;
        public static final int mimo_anim_out=0x7f010001;

        private anim() {
        }
    }

    public static final class color {
        public static final int mimo_adBlack=0x7f020000;
        public static final int mimo_adMarkTextGray=0x7f020001;
        public static final int mimo_adWhite=0x7f020002;

        private color() {
        }
    }
    public static final class dimen {
        public static final int mimo_video_count_down_text_left_margin=0x7f030000;
        public static final int mimo_video_count_down_text_top_margin=0x7f030001;
        public static final int mimo_video_volume_buttom_right_margin=0x7f030002;
        public static final int mimo_video_volume_buttom_top_margin=0x7f030003;
        public static final int mimo_video_volume_size=0x7f030004;

        private dimen() {
        }
    }
    public static final class drawable {
        public static final int mimo_banner_border=0x7f040002;
        public static final int mimo_banner_circle_close=0x7f040003;
        public static final int mimo_banner_next=0x7f040004;
        public static final int mimo_close_v2_bg=0x7f040005;
        public static final int mimo_dsp_background=0x7f040006;
        public static final int mimo_feed_close=0x7f040007;
        public static final int mimo_internal_webview_back=0x7f040008;
        public static final int mimo_internal_webview_close=0x7f040009;
        public static final int mimo_interstitial_count_down_bg=0x7f04000a;
        public static final int mimo_interstitial_video_bottom_bg=0x7f04000b;
        public static final int mimo_reward_banner_btn_bg=0x7f04000c;
        public static final int mimo_reward_end_bg=0x7f04000d;
        public static final int mimo_reward_round_btn_small=0x7f04000e;
        public static final int mimo_reward_video_close=0x7f04000f;
        public static final int mimo_reward_video_close_black=0x7f040010;
        public static final int mimo_reward_video_silent=0x7f040011;
        public static final int mimo_reward_video_sound=0x7f040012;
        public static final int mimo_right_arrow=0x7f040013;
        public static final int mimo_skip_background=0x7f040014;
        public static final int mimo_start_download_btn_bg=0x7f040015;
        public static final int mimo_video_progress=0x7f040016;
        public static final int mimo_video_volume_button_image=0x7f040017;

        private drawable() {
        }
    }
    public static final class id {
        public static final int container=0x7f050000;
        public static final int icon=0x7f050001;
        public static final int mimo_banner_ad_next=0x7f050002;
        public static final int mimo_banner_border=0x7f050003;
        public static final int mimo_banner_view_ad_mark=0x7f050004;
        public static final int mimo_banner_view_close=0x7f050005;
        public static final int mimo_banner_view_flipper=0x7f050006;
        public static final int mimo_banner_view_image=0x7f050007;
        public static final int mimo_banner_view_summary=0x7f050008;
        public static final int mimo_feed_bottom=0x7f050009;
        public static final int mimo_feed_download_btn=0x7f05000a;
        public static final int mimo_feed_erlayout=0x7f05000b;
        public static final int mimo_feed_iv_close=0x7f05000c;
        public static final int mimo_feed_progressbar=0x7f05000d;
        public static final int mimo_feed_timer=0x7f05000e;
        public static final int mimo_feed_title=0x7f05000f;
        public static final int mimo_feed_video=0x7f050010;
        public static final int mimo_feed_view_background_image=0x7f050011;
        public static final int mimo_feed_view_video=0x7f050012;
        public static final int mimo_feed_volume_button=0x7f050013;
        public static final int mimo_intersitital_end_page_container=0x7f050014;
        public static final int mimo_interstitial_ad_image_layout=0x7f050015;
        public static final int mimo_interstitial_ad_main_pic=0x7f050016;
        public static final int mimo_interstitial_ad_picture_view=0x7f050017;
        public static final int mimo_interstitial_banner_layout=0x7f050018;
        public static final int mimo_interstitial_brand=0x7f050019;
        public static final int mimo_interstitial_button=0x7f05001a;
        public static final int mimo_interstitial_close_img=0x7f05001b;
        public static final int mimo_interstitial_download_btn=0x7f05001c;
        public static final int mimo_interstitial_dsp=0x7f05001d;
        public static final int mimo_interstitial_icon=0x7f05001e;
        public static final int mimo_interstitial_info_layout=0x7f05001f;
        public static final int mimo_interstitial_iv_volume_button=0x7f050020;
        public static final int mimo_interstitial_media_container=0x7f050021;
        public static final int mimo_interstitial_summary=0x7f050022;
        public static final int mimo_interstitial_title=0x7f050023;
        public static final int mimo_interstitial_tv_adMark=0x7f050024;
        public static final int mimo_interstitial_tv_count_down=0x7f050025;
        public static final int mimo_interstitial_videoview=0x7f050026;
        public static final int mimo_interstitial_view_background_image=0x7f050027;
        public static final int mimo_interstitial_view_video=0x7f050028;
        public static final int mimo_reward_close_img=0x7f050029;
        public static final int mimo_reward_download_btn=0x7f05002a;
        public static final int mimo_reward_dsp=0x7f05002b;
        public static final int mimo_reward_fl_end_page=0x7f05002c;
        public static final int mimo_reward_flv_video=0x7f05002d;
        public static final int mimo_reward_icon=0x7f05002e;
        public static final int mimo_reward_info_layout=0x7f05002f;
        public static final int mimo_reward_iv_volume_button=0x7f050030;
        public static final int mimo_reward_jump_btn=0x7f050031;
        public static final int mimo_reward_media_container=0x7f050032;
        public static final int mimo_reward_rl_bottom=0x7f050033;
        public static final int mimo_reward_root_view=0x7f050034;
        public static final int mimo_reward_summary=0x7f050035;
        public static final int mimo_reward_title=0x7f050036;
        public static final int mimo_reward_tv_count_down=0x7f050037;
        public static final int mimo_reward_video_ad_view=0x7f050038;
        public static final int mimo_reward_view_background_image=0x7f050039;
        public static final int mimo_reward_view_flipper=0x7f05003a;
        public static final int mimo_reward_view_video=0x7f05003b;
        public static final int mimo_splash_background=0x7f05003c;
        public static final int mimo_splash_custom_area=0x7f05003d;
        public static final int mimo_splash_custom_background=0x7f05003e;
        public static final int mimo_splash_next=0x7f05003f;
        public static final int mimo_splash_skip=0x7f050040;
        public static final int mimo_splash_summary=0x7f050041;
        public static final int mimo_splash_title=0x7f050042;
        public static final int mimo_splash_tv_adMark=0x7f050043;
        public static final int mimo_webView=0x7f050044;
        public static final int mimo_webview_iv_back=0x7f050045;
        public static final int mimo_webview_iv_close=0x7f050046;
        public static final int mimo_webview_line=0x7f050047;
        public static final int mimo_webview_rl_tool_bar=0x7f050048;

        private id() {
        }
    }
    public static final class layout {
        public static final int mimo_banner_item_image=0x7f060000;
        public static final int mimo_banner_view_layout=0x7f060001;
        public static final int mimo_banner_view_layout_bata=0x7f060002;
        public static final int mimo_feed_video=0x7f060003;
        public static final int mimo_feed_video_ad=0x7f060004;
        public static final int mimo_interstitial_end_page_landscape=0x7f060005;
        public static final int mimo_interstitial_end_page_portrait=0x7f060006;
        public static final int mimo_interstitial_media_controller_horizontal=0x7f060007;
        public static final int mimo_interstitial_video=0x7f060008;
        public static final int mimo_interstitial_view_horizontal=0x7f060009;
        public static final int mimo_interstitial_view_horizontal_no_title=0x7f06000a;
        public static final int mimo_interstitial_view_vertical=0x7f06000b;
        public static final int mimo_interstitial_view_vertical_no_title=0x7f06000c;
        public static final int mimo_interstitial_view_video_ad=0x7f06000d;
        public static final int mimo_reward_activity=0x7f06000e;
        public static final int mimo_reward_item_icon=0x7f06000f;
        public static final int mimo_reward_view_end_page_landscape=0x7f060010;
        public static final int mimo_reward_view_end_page_portrait=0x7f060011;
        public static final int mimo_reward_view_end_page_portrait_video=0x7f060012;
        public static final int mimo_reward_view_media_controller=0x7f060013;
        public static final int mimo_reward_view_video_ad=0x7f060014;
        public static final int mimo_splash_view_ad=0x7f060015;
        public static final int mimo_view_webview=0x7f060016;

        private layout() {
        }
    }
    public static final class string {
        public static final int mimo_reward_video_press_back_msg=0x7f080002;

        private string() {
        }
    }
}
