package com.norvatro.appsign.widget;

/**
 * {@link R.styleable} contains various references to XML attributes
 * and style resources
 */
public final class R {

    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int btn_1 = 2131361968;
        public static final int center = 2131362047;
        public static final int fl_main_right = 2131362305;
        public static final int fl_title_bar_container = 2131362312;
        public static final int iv_close = 2131362475;
        public static final int iv_empty_preview = 2131362478;
        public static final int iv_error_image = 2131362479;
        public static final int iv_loading = 2131362485;
        public static final int iv_main_back = 2131362487;
        public static final int iv_switch = 2131362510;
        public static final int left = 2131362527;
        public static final int listview_header_arrow = 2131362544;
        public static final int listview_header_content = 2131362545;
        public static final int point = 2131362875;
        public static final int progress_bar = 2131362890;
        public static final int right = 2131362935;
        public static final int rl_progress_bar = 2131362971;
        public static final int tv_empty_content = 2131363430;
        public static final int tv_error_message = 2131363433;
        public static final int tv_main_title = 2131363446;
        public static final int tv_mark = 2131363448;
        public static final int tv_message = 2131363450;
        public static final int tv_switch = 2131363487;
        public static final int view_status_bar = 2131363575;
        public static final int widget_left_textview = 2131363607;
        public static final int widget_right_image = 2131363608;
        public static final int widget_right_image_text = 2131363609;
        public static final int widget_right_textview = 2131363610;
    }


    public static final class attr {
        private attr() {
        }

        public static final int widget_grivate = 2130969889;
        public static final int widget_horizontal_Space = 2130969890;
        public static final int widget_isFull = 2130969891;
        public static final int widget_is_left_visible = 2130969892;
        public static final int widget_left_drawable = 2130969893;
        public static final int widget_maxHeight = 2130969894;
        public static final int widget_max_height = 2130969895;
        public static final int widget_right_layout = 2130969896;
        public static final int widget_round = 2130969897;
        public static final int widget_seal_color = 2130969898;
        public static final int widget_seal_radius = 2130969899;
        public static final int widget_seal_rotate = 2130969900;
        public static final int widget_seal_textFirst = 2130969901;
        public static final int widget_seal_textSecond = 2130969902;
        public static final int widget_seal_textSize = 2130969903;
        public static final int widget_seal_textThree = 2130969904;
        public static final int widget_title_bar_background = 2130969905;
        public static final int widget_title_bold = 2130969906;
        public static final int widget_title_color = 2130969907;
        public static final int widget_title_gravity = 2130969908;
        public static final int widget_title_size = 2130969909;
        public static final int widget_title_text = 2130969910;
        public static final int widget_vertical_Space = 2130969911;
    }

    public static final class drawable {
        public static final int widget_bg_alert_dialog = 2131231350;
        public static final int widget_bg_dialog_bottom = 2131231351;
        public static final int widget_bg_dialog_bottom_pay = 2131231352;
        public static final int widget_bg_item_password = 2131231353;
        public static final int widget_bg_loading_dialog = 2131231354;
        public static final int widget_btn_blue_small = 2131231355;
        public static final int widget_btn_number = 2131231356;
        public static final int widget_btn_number_left = 2131231357;
        public static final int widget_edit_bg = 2131231358;
        public static final int widget_edit_cursor = 2131231359;
        public static final int widget_loading = 2131231360;
        public static final int widget_loading_indeterminate_drawable = 2131231361;
        public static final int widget_password_hide = 2131231362;
        public static final int widget_shape_gradient_blue = 2131231363;
        public static final int widget_shape_oval_red = 2131231364;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int icon_refresh_arrow = 2131689614;
        public static final int widget_close_black = 2131689795;
        public static final int widget_ic_base_loading = 2131689796;
        public static final int widget_icon_backspace = 2131689797;
        public static final int widget_icon_black_back = 2131689798;
        public static final int widget_icon_close = 2131689799;
        public static final int widget_icon_close_dialog = 2131689800;
        public static final int widget_icon_close_white = 2131689801;
        public static final int widget_icon_dialog_delete = 2131689802;
        public static final int widget_icon_white_back = 2131689803;

        private mipmap() {
        }
    }

    public static final class color {
        public static final int widget_black = 2131100108;
        public static final int widget_col_bg = 2131100109;
        public static final int widget_col_divider = 2131100110;
        public static final int widget_color_333 = 2131100111;
        public static final int widget_color_666 = 2131100112;
        public static final int widget_color_999 = 2131100113;
        public static final int widget_color_A3 = 2131100114;
        public static final int widget_color_blue = 2131100115;
        public static final int widget_title_bar = 2131100116;
        public static final int widget_white = 2131100117;

        private color() {
        }
    }

    public static final class layout {
        public static final int layout_custom_refresh_header = 2131558609;
        public static final int widget_dialog_loading = 2131558908;
        public static final int widget_item_password = 2131558911;
        public static final int widget_layout_empty_view = 2131558912;
        public static final int widget_layout_error_view = 2131558913;
        public static final int widget_layout_keyboard = 2131558914;
        public static final int widget_layout_load_view = 2131558915;
        public static final int widget_layout_title_bar = 2131558916;

        private layout() {
        }
    }

    public static final class anim {
        public static final int widget_pop_exit = 2130772063;
        public static final int widget_pop_show = 2130772064;

        private anim() {
        }
    }

    public static final class style {
        public static final int widget_ActionSheetDialogStyle = 2131952482;
        public static final int widget_BottomDialogAnimation = 2131952483;
        public static final int widget_FixLinearLayoutDefault = 2131952484;
        public static final int widget_LoadingDialogStyle = 2131952486;
        public static final int widget_dialog_bottom = 2131952488;

        private style() {
        }
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] widget_FixLinearLayout = {
                2130969889, 2130969890, 2130969891, 2130969911
        };
        public static final int widget_FixLinearLayout_widget_grivate = 0;
        public static final int widget_FixLinearLayout_widget_horizontal_Space = 1;
        public static final int widget_FixLinearLayout_widget_isFull = 2;
        public static final int widget_FixLinearLayout_widget_vertical_Space = 3;
        public static final int[] widget_MaxHeightRecyclerView = {
                2130969894
        };
        public static final int widget_MaxHeightRecyclerView_widget_maxHeight = 0;
        public static final int[] widget_MaxHeightScrollView = {
                2130969895
        };
        public static final int widget_MaxHeightScrollView_widget_max_height = 0;
        public static final int[] widget_NLTitleBar = {
                2130969892, 2130969893, 2130969896, 2130969905, 2130969906, 2130969907,
                2130969908, 2130969909, 2130969910
        };
        public static final int widget_NLTitleBar_widget_is_left_visible = 0;
        public static final int widget_NLTitleBar_widget_left_drawable = 1;
        public static final int widget_NLTitleBar_widget_right_layout = 2;
        public static final int widget_NLTitleBar_widget_title_bar_background = 3;
        public static final int widget_NLTitleBar_widget_title_bold = 4;
        public static final int widget_NLTitleBar_widget_title_color = 5;
        public static final int widget_NLTitleBar_widget_title_gravity = 6;
        public static final int widget_NLTitleBar_widget_title_size = 7;
        public static final int widget_NLTitleBar_widget_title_text = 8;
        public static final int[] widget_RoundAngleImageView = {
                2130969897
        };
        public static final int widget_RoundAngleImageView_widget_round = 0;
        public static final int[] widget_SealView = {
                2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903,
                2130969904
        };
        public static final int widget_SealView_widget_seal_color = 0;
        public static final int widget_SealView_widget_seal_radius = 1;
        public static final int widget_SealView_widget_seal_rotate = 2;
        public static final int widget_SealView_widget_seal_textFirst = 3;
        public static final int widget_SealView_widget_seal_textSecond = 4;
        public static final int widget_SealView_widget_seal_textSize = 5;
        public static final int widget_SealView_widget_seal_textThree = 6;
    }
}
