package com.norvatro.appsign.scan;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static final int cornerColor = 2130968851;
        public static final int cornerRectHeight = 2130968858;
        public static final int cornerRectWidth = 2130968859;
        public static final int frameColor = 2130969047;
        public static final int frameGravity = 2130969048;
        public static final int frameHeight = 2130969049;
        public static final int frameLineWidth = 2130969050;
        public static final int framePaddingBottom = 2130969051;
        public static final int framePaddingLeft = 2130969052;
        public static final int framePaddingRight = 2130969053;
        public static final int framePaddingTop = 2130969054;
        public static final int frameRatio = 2130969056;
        public static final int frameWidth = 2130969057;
        public static final int gridColumn = 2130969065;
        public static final int gridHeight = 2130969066;
        public static final int inner_corner_color = 2130969125;
        public static final int inner_corner_length = 2130969126;
        public static final int inner_corner_width = 2130969127;
        public static final int inner_height = 2130969128;
        public static final int inner_margintop = 2130969129;
        public static final int inner_scan_bitmap = 2130969130;
        public static final int inner_scan_iscircle = 2130969131;
        public static final int inner_scan_speed = 2130969132;
        public static final int inner_width = 2130969133;
        public static final int labelText = 2130969167;
        public static final int labelTextColor = 2130969168;
        public static final int labelTextLocation = 2130969169;
        public static final int labelTextPadding = 2130969170;
        public static final int labelTextSize = 2130969171;
        public static final int labelTextWidth = 2130969172;
        public static final int laserColor = 2130969174;
        public static final int laserDrawable = 2130969175;
        public static final int laserStyle = 2130969176;
        public static final int maskColor = 2130969281;
        public static final int pointColor = 2130969430;
        public static final int pointDrawable = 2130969431;
        public static final int pointRadius = 2130969432;
        public static final int pointStrokeColor = 2130969433;
        public static final int pointStrokeRatio = 2130969434;
        public static final int scannerAnimationDelay = 2130969526;
        public static final int scannerLineHeight = 2130969527;
        public static final int scannerLineMoveDistance = 2130969528;
        public static final int showPointAnim = 2130969553;
        public static final int viewfinderStyle = 2130969868;
    }

    public static final class color {
        private color() {}
        public static final int ml_camera_navigation_bar_color = 2131099908;
        public static final int ml_camera_status_bar_color = 2131099909;
        public static final int scan_bg_color = 2131100037;
        public static final int scan_color_fefaef = 2131100038;
        public static final int scan_possible_result_points = 2131100039;
        public static final int scan_result_view = 2131100040;
        public static final int scan_transparent = 2131100041;
        public static final int scan_viewfinder_mask = 2131100042;
        public static final int viewfinder_corner = 2131100101;
        public static final int viewfinder_frame = 2131100102;
        public static final int viewfinder_laser = 2131100103;
        public static final int viewfinder_mask = 2131100104;
        public static final int viewfinder_point = 2131100105;
        public static final int viewfinder_text_color = 2131100106;
    }

    public static final class dimen {
        private dimen() {}
        public static final int ml_flashlight_margin_top = 2131165814;
    }

    public static final class drawable {
        private drawable() {}
        public static final int icon_back_white = 2131231031;
        public static final int ml_flashlight_off = 2131231137;
        public static final int ml_flashlight_on = 2131231138;
        public static final int ml_flashlight_selector = 2131231139;
        public static final int scan_bg_confirm_ca_info = 2131231268;
        public static final int scan_bg_confirm_pay_info = 2131231269;
        public static final int scan_bg_yellow_top_10dp = 2131231270;
        public static final int scan_btn_confirm_pay = 2131231271;
        public static final int scan_btn_renew_account = 2131231272;
        public static final int scan_btn_white_circle_alpha = 2131231273;
        public static final int scan_hint_tag_bg = 2131231274;
        public static final int scan_hint_tag_bg_green = 2131231275;
        public static final int scan_password_dialog_loading = 2131231276;
        public static final int scan_type_selector = 2131231277;
        public static final int scan_type_text_selector = 2131231278;
    }

    public static final class id {
        private id() {}
        public static final int auto_focus = 2131361915;
        public static final int bottom = 2131361936;
        public static final int btnCancel = 2131361949;
        public static final int btnLogin = 2131361955;
        public static final int btn_apply_auth = 2131361972;
        public static final int btn_close = 2131361982;
        public static final int btn_confirm = 2131361984;
        public static final int btn_make_seal = 2131361996;
        public static final int btn_more_package = 2131361997;
        public static final int btn_no_cert_buy = 2131361999;
        public static final int btn_renew_account = 2131362007;
        public static final int btn_reset = 2131362008;
        public static final int btn_selector = 2131362017;
        public static final int btn_switch = 2131362022;
        public static final int center = 2131362047;
        public static final int classic = 2131362073;
        public static final int decode = 2131362166;
        public static final int decode_failed = 2131362167;
        public static final int decode_succeeded = 2131362168;
        public static final int drawerLayout = 2131362206;
        public static final int encode_failed = 2131362227;
        public static final int encode_succeeded = 2131362228;
        public static final int etSearch = 2131362252;
        public static final int fl_zxing_container = 2131362314;
        public static final int grid = 2131362337;
        public static final int grid_member = 2131362338;
        public static final int grid_operation_type = 2131362339;
        public static final int input = 2131362391;
        public static final int ivArrow = 2131362401;
        public static final int ivFlashlight = 2131362417;
        public static final int ivIcon = 2131362422;
        public static final int ivLicense = 2131362428;
        public static final int iv_loading = 2131362485;
        public static final int iv_logo = 2131362486;
        public static final int iv_selected = 2131362504;
        public static final int iv_status = 2131362509;
        public static final int keyboard = 2131362516;
        public static final int launch_product_query = 2131362518;
        public static final int left = 2131362527;
        public static final int line = 2131362537;
        public static final int ll_account = 2131362637;
        public static final int ll_confirm_info = 2131362653;
        public static final int ll_content = 2131362655;
        public static final int ll_eid_info = 2131362658;
        public static final int ll_loading = 2131362663;
        public static final int ll_member = 2131362664;
        public static final int ll_no_auth = 2131362665;
        public static final int ll_no_cert = 2131362666;
        public static final int ll_no_seal = 2131362667;
        public static final int ll_operation = 2131362671;
        public static final int ll_org = 2131362672;
        public static final int ll_org_identity = 2131362673;
        public static final int ll_password = 2131362674;
        public static final int ll_platform = 2131362677;
        public static final int ll_user_identity = 2131362687;
        public static final int ll_user_info = 2131362688;
        public static final int none = 2131362790;
        public static final int popular = 2131362877;
        public static final int previewView = 2131362883;
        public static final int preview_view = 2131362886;
        public static final int quit = 2131362911;
        public static final int recyclerView = 2131362923;
        public static final int refreshLayout = 2131362927;
        public static final int restart_preview = 2131362929;
        public static final int return_scan_result = 2131362932;
        public static final int right = 2131362935;
        public static final int rv_identity = 2131362992;
        public static final int rv_list = 2131362994;
        public static final int rv_platform = 2131362995;
        public static final int search_book_contents_failed = 2131363019;
        public static final int search_book_contents_succeeded = 2131363020;
        public static final int title_bar = 2131363181;
        public static final int tlTab = 2131363186;
        public static final int top = 2131363191;
        public static final int tvAction = 2131363218;
        public static final int tvCancel = 2131363238;
        public static final int tvCert = 2131363239;
        public static final int tvCheckDetail = 2131363243;
        public static final int tvCount = 2131363253;
        public static final int tvOrgCode = 2131363314;
        public static final int tvOrgLegalName = 2131363317;
        public static final int tvOrgName = 2131363320;
        public static final int tvRegister = 2131363345;
        public static final int tv_content = 2131363418;
        public static final int tv_end_time = 2131363432;
        public static final int tv_identity_name = 2131363442;
        public static final int tv_name = 2131363452;
        public static final int tv_no_auth_hint = 2131363454;
        public static final int tv_no_seal_hint = 2131363455;
        public static final int tv_operation = 2131363457;
        public static final int tv_operation_hint = 2131363458;
        public static final int tv_org_name = 2131363461;
        public static final int tv_platform = 2131363466;
        public static final int tv_product_name = 2131363471;
        public static final int tv_start_time = 2131363484;
        public static final int tv_time = 2131363491;
        public static final int tv_title = 2131363493;
        public static final int tv_type_name = 2131363498;
        public static final int tv_user = 2131363501;
        public static final int viewPager = 2131363557;
        public static final int viewfinderView = 2131363581;
        public static final int viewfinder_view = 2131363582;
    }

    public static final class layout {
        private layout() {}
        public static final int camera = 2131558454;
        public static final int fragment_capture = 2131558583;
        public static final int ml_camera_scan = 2131558643;
        public static final int ml_qrcode_camera_scan = 2131558644;
        public static final int scan_activity_camera = 2131558787;
        public static final int scan_activity_eid_confirm = 2131558788;
        public static final int scan_activity_oauth = 2131558789;
        public static final int scan_activity_operation_record = 2131558790;
        public static final int scan_activity_operation_search = 2131558791;
        public static final int scan_activity_select_identity = 2131558792;
        public static final int scan_dialog_password = 2131558793;
        public static final int scan_fragment_operation = 2131558794;
        public static final int scan_item_identity_list = 2131558795;
        public static final int scan_item_operation_record = 2131558796;
        public static final int scan_item_operation_type = 2131558797;
        public static final int scan_item_record_platform = 2131558798;
        public static final int scan_item_select_org_popup = 2131558799;
        public static final int scan_org_empty_view = 2131558800;
        public static final int scan_view_select_org_popup = 2131558801;
    }

    public static final class mipmap {
        private mipmap() {}
        public static final int sao_xianngce = 2131689738;
        public static final int scan_bg_confirm = 2131689739;
        public static final int scan_bg_confirm_identity = 2131689740;
        public static final int scan_cert_bg_package_now = 2131689741;
        public static final int scan_empty_cert = 2131689742;
        public static final int scan_icon_album = 2131689743;
        public static final int scan_icon_back = 2131689744;
        public static final int scan_icon_help = 2131689745;
        public static final int scan_icon_identity_selected = 2131689746;
        public static final int scan_icon_package_now = 2131689747;
        public static final int scan_light = 2131689748;
    }

    public static final class raw {
        private raw() {}
        public static final int beep = 2131820544;
        public static final int ml_beep = 2131820545;
    }

    public static final class string {
        private string() {}
        public static final int scan_account_safe = 2131887514;
        public static final int scan_already_select_identity = 2131887515;
        public static final int scan_business_type = 2131887516;
        public static final int scan_cancel_verify = 2131887517;
        public static final int scan_cert_support = 2131887518;
        public static final int scan_change_identity = 2131887519;
        public static final int scan_clear_seal_short = 2131887520;
        public static final int scan_confirm = 2131887521;
        public static final int scan_confirm_clear_seal = 2131887522;
        public static final int scan_confirm_decode = 2131887523;
        public static final int scan_confirm_encode = 2131887524;
        public static final int scan_confirm_login = 2131887525;
        public static final int scan_confirm_message_sign = 2131887526;
        public static final int scan_confirm_result_decode = 2131887527;
        public static final int scan_confirm_result_encode = 2131887528;
        public static final int scan_confirm_result_login = 2131887529;
        public static final int scan_confirm_result_login_pc = 2131887530;
        public static final int scan_confirm_result_sign = 2131887531;
        public static final int scan_confrim_btn = 2131887532;
        public static final int scan_confrim_sign = 2131887533;
        public static final int scan_decode_short = 2131887534;
        public static final int scan_device_no_fingerprint = 2131887535;
        public static final int scan_device_not_support_fingerprint = 2131887536;
        public static final int scan_encode_short = 2131887537;
        public static final int scan_end_time = 2131887538;
        public static final int scan_endtime_big_starttime = 2131887539;
        public static final int scan_expiration_date = 2131887540;
        public static final int scan_fingerprint_changed_retry = 2131887541;
        public static final int scan_fingerprint_verify = 2131887542;
        public static final int scan_forgot_password = 2131887543;
        public static final int scan_handle_time = 2131887544;
        public static final int scan_legal_name = 2131887545;
        public static final int scan_login = 2131887546;
        public static final int scan_login_btn = 2131887547;
        public static final int scan_login_success = 2131887548;
        public static final int scan_make_now = 2131887549;
        public static final int scan_message_sign_short = 2131887550;
        public static final int scan_more_package = 2131887551;
        public static final int scan_not_apply_auth = 2131887552;
        public static final int scan_not_handle_cert = 2131887553;
        public static final int scan_not_make_seal = 2131887554;
        public static final int scan_not_set_password = 2131887555;
        public static final int scan_not_set_password_tips = 2131887556;
        public static final int scan_operation_record = 2131887557;
        public static final int scan_org = 2131887558;
        public static final int scan_org_code = 2131887559;
        public static final int scan_org_eid_tips = 2131887560;
        public static final int scan_org_identity = 2131887561;
        public static final int scan_org_member = 2131887562;
        public static final int scan_org_name = 2131887563;
        public static final int scan_org_not_finish_eid = 2131887564;
        public static final int scan_org_operaiton_tips = 2131887565;
        public static final int scan_package_info = 2131887566;
        public static final int scan_password_wrong = 2131887567;
        public static final int scan_person = 2131887568;
        public static final int scan_person_identity = 2131887569;
        public static final int scan_platform = 2131887570;
        public static final int scan_please_check_result_on_platform = 2131887571;
        public static final int scan_please_check_result_on_platform1 = 2131887572;
        public static final int scan_please_input_password = 2131887573;
        public static final int scan_please_platform_name = 2131887574;
        public static final int scan_please_select_endtime = 2131887575;
        public static final int scan_please_select_identity = 2131887576;
        public static final int scan_please_select_starttime = 2131887577;
        public static final int scan_please_verifu_fingerprint = 2131887578;
        public static final int scan_qrcode = 2131887579;
        public static final int scan_refresh_qrcode = 2131887580;
        public static final int scan_refuse_btn = 2131887581;
        public static final int scan_remaining_avaliable_time = 2131887582;
        public static final int scan_renewal_now = 2131887583;
        public static final int scan_reset = 2131887584;
        public static final int scan_retry = 2131887585;
        public static final int scan_scan = 2131887586;
        public static final int scan_select_identity_tips = 2131887587;
        public static final int scan_select_identity_tips1 = 2131887588;
        public static final int scan_set_now = 2131887589;
        public static final int scan_sign_short = 2131887590;
        public static final int scan_sign_tips = 2131887591;
        public static final int scan_start_time = 2131887592;
        public static final int scan_unable_recognize_qrcode = 2131887593;
        public static final int scan_use_fingerprint = 2131887594;
        public static final int scan_use_password = 2131887595;
        public static final int scan_user_cancel = 2131887596;
        public static final int scan_user_info_wrong = 2131887597;
        public static final int scan_verify_by_eid = 2131887598;
        public static final int scan_view_more_org = 2131887599;
    }

    public static final class style {
        private style() {}
        public static final int CameraScanTheme = 2131951855;
    }

    public static final class styleable {
        private styleable() {}
        public static final int[] ViewfinderView = { 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133 };
        public static final int ViewfinderView_inner_corner_color = 0;
        public static final int ViewfinderView_inner_corner_length = 1;
        public static final int ViewfinderView_inner_corner_width = 2;
        public static final int ViewfinderView_inner_height = 3;
        public static final int ViewfinderView_inner_margintop = 4;
        public static final int ViewfinderView_inner_scan_bitmap = 5;
        public static final int ViewfinderView_inner_scan_iscircle = 6;
        public static final int ViewfinderView_inner_scan_speed = 7;
        public static final int ViewfinderView_inner_width = 8;
        public static final int[] mLViewfinderView = { 2130968851, 2130968858, 2130968859, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969065, 2130969066, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969174, 2130969175, 2130969176, 2130969281, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969526, 2130969527, 2130969528, 2130969553, 2130969868 };
        public static final int mLViewfinderView_cornerColor = 0;
        public static final int mLViewfinderView_cornerRectHeight = 1;
        public static final int mLViewfinderView_cornerRectWidth = 2;
        public static final int mLViewfinderView_frameColor = 3;
        public static final int mLViewfinderView_frameGravity = 4;
        public static final int mLViewfinderView_frameHeight = 5;
        public static final int mLViewfinderView_frameLineWidth = 6;
        public static final int mLViewfinderView_framePaddingBottom = 7;
        public static final int mLViewfinderView_framePaddingLeft = 8;
        public static final int mLViewfinderView_framePaddingRight = 9;
        public static final int mLViewfinderView_framePaddingTop = 10;
        public static final int mLViewfinderView_frameRatio = 11;
        public static final int mLViewfinderView_frameWidth = 12;
        public static final int mLViewfinderView_gridColumn = 13;
        public static final int mLViewfinderView_gridHeight = 14;
        public static final int mLViewfinderView_labelText = 15;
        public static final int mLViewfinderView_labelTextColor = 16;
        public static final int mLViewfinderView_labelTextLocation = 17;
        public static final int mLViewfinderView_labelTextPadding = 18;
        public static final int mLViewfinderView_labelTextSize = 19;
        public static final int mLViewfinderView_labelTextWidth = 20;
        public static final int mLViewfinderView_laserColor = 21;
        public static final int mLViewfinderView_laserDrawable = 22;
        public static final int mLViewfinderView_laserStyle = 23;
        public static final int mLViewfinderView_maskColor = 24;
        public static final int mLViewfinderView_pointColor = 25;
        public static final int mLViewfinderView_pointDrawable = 26;
        public static final int mLViewfinderView_pointRadius = 27;
        public static final int mLViewfinderView_pointStrokeColor = 28;
        public static final int mLViewfinderView_pointStrokeRatio = 29;
        public static final int mLViewfinderView_scannerAnimationDelay = 30;
        public static final int mLViewfinderView_scannerLineHeight = 31;
        public static final int mLViewfinderView_scannerLineMoveDistance = 32;
        public static final int mLViewfinderView_showPointAnim = 33;
        public static final int mLViewfinderView_viewfinderStyle = 34;
    }
}
