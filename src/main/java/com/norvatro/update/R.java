package com.norvatro.update;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int xupdate_start_download = 2131887998;
        public static final int xupdate_download_complete = 2131887976;
        public static final int xupdate_lab_new_version_size = 2131887995;
        public static final int xupdate_lab_install = 2131887994;
        public static final int xupdate_lab_update = 2131887997;
        public static final int xupdate_lab_ignore = 2131887993;

        public static final int xupdate_lab_ready_update = 2131887996;
        public static final int xupdate_lab_background_update = 2131887991;
        public static final int xupdate_lab_downloading = 2131887992;
        public static final int xupdate_error_check_net_request = 2131887980;
        public static final int xupdate_error_check_parse = 2131887984;
        public static final int xupdate_error_check_ignored_version = 2131887978;

        public static final int xupdate_error_check_no_new_version = 2131887982;
        public static final int xupdate_error_check_json_empty = 2131887979;
        public static final int xupdate_error_check_updating = 2131887985;
        public static final int xupdate_error_check_no_wifi = 2131887983;
        public static final int xupdate_error_download_failed = 2131887986;
        public static final int xupdate_error_install_failed = 2131887988;
        public static final int xupdate_error_prompt_unknown = 2131887990;
        public static final int xupdate_error_prompt_activity_destroy = 2131887989;
        public static final int xupdate_error_check_no_network = 2131887981;
        public static final int xupdate_error_check_apk_cache_dir_empty = 2131887977;

        public static final int xupdate_error_download_permission_denied = 2131887987;
        public static final int xupdate_tip_download_url_error = 2131887999;
        public static final int xupdate_tip_permissions_reject = 2131888000;
        public static final int xupdate_connecting_service = 2131887975;
    }

    public static final class style {
        private style() {
        }

        public static final int XUpdate_DialogTheme = 2131952427;
        public static final int XUpdate_Fragment_Dialog = 2131952428;
        public static final int XUpdate_Dialog = 2131952426;
        public static final int XUpdate_ProgressBar_Red = 2131952429;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int     xupdate_title_text_size = 2131166123;
        public static final int  xupdate_content_line_spacing_extra_size = 2131166120;
        public static final int     xupdate_content_text_size = 2131166122;
        public static final int     xupdate_bg_app_info_radius = 2131166111;

        public static final int         xupdate_close_line_width = 2131166118;
        public static final int     xupdate_button_min_height = 2131166112;
        public static final int         xupdate_button_min_height_mini = 2131166113;
        public static final int     xupdate_button_text_size = 2131166114;
        public static final int     xupdate_button_text_size_mini = 2131166115;
        public static final int     xupdate_close_icon_size = 2131166116;
        public static final int         xupdate_close_line_height = 2131166117;
        public static final int         xupdate_common_padding = 2131166119;
        public static final int     xupdate_content_padding = 2131166121;

    }

    public static final class color {
        private color() {
        }

        public static final int xupdate_title_text_color = 2131100123;
        public static final int  xupdate_button_text_color = 2131100118;
        public static final int     xupdate_default_theme_color = 2131100122;
        public static final int     xupdate_content_text_color = 2131100120;
        public static final int     xupdate_close_line_color = 2131100119;
        public static final int     xupdate_default_bg_color = 2131100121;

    }

    public static final class drawable {
        private drawable() {
        }public static final int xupdate_bg_app_info = 2131231365;

        public static final int    xupdate_bg_app_top = 2131231366;

        public static final int        xupdate_icon_app_update = 2131231368;
        public static final int    xupdate_icon_app_close = 2131231367;



    }

    public static final class layout {
        private layout() {
        }    public static final int xupdate_dialog_update = 2131558920;


        public static final int    xupdate_layout_update_prompter = 2131558921;
    }

    public static final class id {
        private id() {
        }    public static final int tv_title = 2131363493;
        public static final int tv_update_info = 2131363500;
        public static final int tv_ignore = 2131363444;
        public static final int iv_top = 2131362511;
        public static final int visible = 2131363584;


        public static final int    iv_close = 2131362475;
        public static final int ll_close = 2131362652;
        public static final int    npb_progress = 2131362796;
        public static final int    btn_update = 2131362027;
        public static final int    btn_background_update = 2131361974;
        public static final int  invisible = 2131362392;


    }

    public static final class xml {
        private xml() {
        }    public static final int update_file_paths= 2132082697;


    }

    public static final class anim {
        private anim() {
        }    public static final int xupdate_app_window_in = 2130772065;
        public static final int xupdate_app_window_out = 2130772066;
    }
        public static final class attr { private attr() {} public static final int
        xnpb_current = 2130969922;public static final int
        xnpb_max = 2130969923;public static final int
        xnpb_reached_bar_height = 2130969924; public static final int
        xnpb_reached_color = 2130969925;public static final int
        xnpb_text_color = 2130969926; public static final int
        xnpb_text_offset = 2130969927; public static final int
        xnpb_text_size = 2130969928;
        public static final int xnpb_text_visibility = 2130969929; public static final int
        xnpb_unreached_bar_height = 2130969930; public static final int
        xnpb_unreached_color = 2130969931;
        }

    public static final class styleable { private styleable() { }
    public static final int XNumberProgressBar_xnpb_max=1;
    public static final int XNumberProgressBar_xnpb_reached_bar_height=2;
    public static final int XNumberProgressBar_xnpb_reached_color=3;
    public static final int XNumberProgressBar_xnpb_text_color=4;
    public static final int XNumberProgressBar_xnpb_text_offset=5;
    public static final int XNumberProgressBar_xnpb_text_size=6;
    public static final int XNumberProgressBar_xnpb_text_visibility=7;
    public static final int XNumberProgressBar_xnpb_unreached_bar_height=8;
    public static final int XNumberProgressBar_xnpb_unreached_color=9;

    public static final int[] XNumberProgressBar = new int[]{
            2130969922, 2130969923, 2130969924, 2130969925,
            2130969926, 2130969927, 2130969928, 2130969929,
            2130969930, 2130969931
        }; public static final int XNumberProgressBar_xnpb_current=0; }
}
