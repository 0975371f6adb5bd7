package com.norvatro.appsign.cert;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int agreementCheck = 0x7f0a072f;
        public static final int agreementCheckLayout = 0x7f0a0730;
        public static final int agreementLink = 0x7f0a0731;
        public static final int certType = 0x7f0a0732;
        public static final int ignoreLayout = 0x7f0a0733;
        public static final int invoiceArrow = 0x7f0a0734;
        public static final int invoiceLayout = 0x7f0a0735;
        public static final int invoiceText = 0x7f0a0736;
        public static final int orgName = 0x7f0a0737;
        public static final int payButton = 0x7f0a0738;
        public static final int payModeList = 0x7f0a0748;
        public static final int platformName = 0x7f0a073a;
        public static final int price = 0x7f0a073b;
        public static final int serviceName = 0x7f0a073c;
        public static final int validity = 0x7f0a073d;
        private id( ) {
        }

        public static final int btnTips = 2131361960;
        public static final int btn_close = 2131361982;
        public static final int btn_pay = 2131362004;
        public static final int btn_selector = 2131362017;
        public static final int content = 2131362099;
        public static final int divider = 2131362189;
        public static final int flPersonCert = 2131362297;
        public static final int ivChecked = 2131362409;
        public static final int ivExpand = 2131362416;
        public static final int ivLogo = 2131362429;
        public static final int ivPayIcon = 2131362432;
        public static final int ivPayment = 2131362433;
        public static final int ivReview = 2131362441;
        public static final int iv_next = 2131362489;
        public static final int iv_platform_logo = 2131362492;
        public static final int iv_select_person = 2131362502;
        public static final int iv_select_platform = 2131362503;
        public static final int iv_status = 2131362509;
        public static final int llCaCert = 2131362556;
        public static final int llHeader = 2131362577;
        public static final int llInvoice = 2131362581;
        public static final int llMain = 2131362590;
        public static final int llOrg = 2131362598;
        public static final int llOriginalPrice = 2131362610;
        public static final int llPayPerson = 2131362611;
        public static final int llPayment = 2131362612;
        public static final int llPersonTips = 2131362616;
        public static final int llPlatform = 2131362618;
        public static final int llPriceList = 2131362619;
        public static final int llPriceView = 2131362620;
        public static final int llTips = 2131362633;
        public static final int llTop = 2131362634;
        public static final int passwordEditText = 2131362856;
        public static final int progressBar = 2131362889;
        public static final int recyclerView = 2131362923;
        public static final int rlFace = 2131362946;
        public static final int rlForgetPassword = 2131362951;
        public static final int rlMain = 2131362955;
        public static final int rlModifyPassword = 2131362957;
        public static final int rl_item = 2131362967;
        public static final int rvPriceType = 2131362986;
        public static final int switchMessage = 2131363109;
        public static final int title_bar = 2131363181;
        public static final int tvAgreement = 2131363222;
        public static final int tvApply = 2131363224;
        public static final int tvCaCert = 2131363235;
        public static final int tvCaName = 2131363236;
        public static final int tvConfirm = 2131363248;
        public static final int tvDate = 2131363257;
        public static final int tvDes = 2131363259;
        public static final int tvDesc = 2131363260;
        public static final int tvInvoice = 2131363287;
        public static final int tvName = 2131363305;
        public static final int tvNext = 2131363307;
        public static final int tvOrgName = 2131363320;
        public static final int tvOriginalPrice = 2131363323;
        public static final int tvPackageDes = 2131363326;
        public static final int tvPackageName = 2131363327;
        public static final int tvPackagePrice = 2131363328;
        public static final int tvPackageTips = 2131363329;
        public static final int tvPayName = 2131363330;
        public static final int tvPayPerson = 2131363331;
        public static final int tvPersonCert = 2131363334;
        public static final int tvPlatform = 2131363337;
        public static final int tvPrice = 2131363340;
        public static final int tvRecordName = 2131363343;
        public static final int tvReview = 2131363351;
        public static final int tvSubmit = 2131363368;
        public static final int tvTips = 2131363377;
        public static final int tvTips1 = 2131363378;
        public static final int tvTips2 = 2131363379;
        public static final int tvTips3 = 2131363380;
        public static final int tv_buy_info = 2131363409;
        public static final int tv_cancel = 2131363410;
        public static final int tv_date = 2131363425;
        public static final int tv_name = 2131363452;
        public static final int tv_org_name = 2131363461;
        public static final int tv_platform_date = 2131363467;
        public static final int tv_platform_name = 2131363468;
        public static final int tv_unit = 2131363499;
        public static final int top_view = 2131363197;
        public static final int tv_title = 2131363493;
        public static final int tv_value = 2131363504;
        public static final int tvCount = 2131363253;
        public static final int webView = 2131363598;

    }

    public static final class layout {
        public static final int cert_activity_confirm_order = 0x7f0d020c;
        private layout( ) {
        }

        public static final int cert_activity_auth_webview = 2131558458;
        public static final int cert_activity_ca_webview = 2131558459;
        public static final int cert_activity_list = 2131558460;
        public static final int cert_activity_manage = 2131558461;
        public static final int cert_activity_modify_password = 2131558462;
        public static final int cert_activity_password = 2131558463;
        public static final int cert_activity_pay = 2131558464;
        public static final int cert_activity_pay_success = 2131558465;
        public static final int cert_dialog_pay_confirm = 2131558466;
        public static final int cert_guide_person = 2131558467;
        public static final int cert_item_all_package = 2131558468;
        public static final int cert_item_detail = 2131558469;
        public static final int cert_item_discount_detail = 2131558470;
        public static final int cert_item_org_list = 2131558471;
        public static final int cert_item_package = 2131558472;
        public static final int cert_item_pay_mode = 2131558473;
        public static final int cert_item_platform = 2131558474;
        public static final int cert_item_price_type = 2131558475;
        public static final int cert_item_select_ca = 2131558476;
    }

    public static final class mipmap {
        private mipmap( ) {
        }

        public static final int cert_bg_all_package = 2131689486;
        public static final int cert_bg_buy_top= 2131689487;
        public static final int cert_bg_package_deprecated = 2131689488;
        public static final int cert_bg_package_feature = 2131689489;
        public static final int cert_bg_package_now = 2131689490;
        public static final int cert_bg_package_selected = 2131689491;
        public static final int cert_bg_pay_identity = 2131689492;
        public static final int cert_bg_pay_platform = 2131689493;
        public static final int cert_bg_tab_1 = 2131689494;
        public static final int cert_bg_tab_center_3 = 2131689495;
        public static final int cert_bg_tab_left_2 = 2131689496;
        public static final int cert_bg_tab_left_3 = 2131689497;
        public static final int cert_bg_tab_right_2 = 2131689498;
        public static final int cert_bg_tab_right_3 = 2131689499;
        public static final int cert_btn_pay_confirm = 2131689500;
        public static final int cert_btn_pay_confirm_free = 2131689501;
        public static final int cert_guide_org = 2131689502;
        public static final int cert_guide_person = 2131689503;
        public static final int cert_icon_auth_user = 2131689504;
        public static final int cert_icon_check_select_agreement = 2131689505;
        public static final int cert_icon_check_select_gold = 2131689506;
        public static final int cert_icon_check_unselect = 2131689507;
        public static final int cert_icon_check_unselect_agreement = 2131689508;
        public static final int cert_icon_manager = 2131689509;
        public static final int cert_icon_package_deprecated = 2131689510;
        public static final int cert_icon_package_feature = 2131689511;
        public static final int cert_icon_package_now = 2131689512;
        public static final int cert_icon_pay_success = 2131689513;

    }

    public static final class string {
        private string( ) {
        }

        public static final int cert_auth_agreement = 2131886230;
        public static final int cert_buy_explanation_count = 2131886231;
        public static final int cert_buy_explanation_one = 2131886232;
        public static final int cert_buy_explanation_time = 2131886233;
        public static final int cert_buy_hint_user = 2131886234;
        public static final int cert_buy_package = 2131886235;
        public static final int cert_buy_tips_org = 2131886236;
        public static final int cert_buy_tips_user = 2131886237;
        public static final int cert_buy_user_cert = 2131886238;
        public static final int cert_cancel_pay = 2131886239;
        public static final int cert_choose_cert = 2131886240;
        public static final int cert_close_finger = 2131886241;
        public static final int cert_confirm_cert_password = 2131886243;
        public static final int cert_confirm_custom_made_tips = 2131886244;
        public static final int cert_confirm_org = 2131886246;
        public static final int cert_confirm_password = 2131886247;
        public static final int cert_continue_pay = 2131886249;
        public static final int cert_electronic_invoice = 2131886250;
        public static final int cert_expiration_date = 2131886251;
        public static final int cert_finger = 2131886252;
        public static final int cert_finger_cancel = 2131886253;
        public static final int cert_finger_changed = 2131886254;
        public static final int cert_finger_not_enter = 2131886255;
        public static final int cert_finger_not_support = 2131886256;
        public static final int cert_finger_open_desc = 2131886257;
        public static final int cert_finger_open_error = 2131886258;
        public static final int cert_finger_open_success = 2131886259;
        public static final int cert_forget_password = 2131886261;
        public static final int cert_forget_password_short = 2131886262;
        public static final int cert_get_package_error = 2131886264;
        public static final int cert_go_pay = 2131886265;
        public static final int cert_handle = 2131886266;
        public static final int cert_handle_fail = 2131886267;
        public static final int cert_handle_success = 2131886268;
        public static final int cert_handling_records = 2131886269;
        public static final int cert_identity_tips = 2131886270;
        public static final int cert_input_not_match = 2131886271;
        public static final int cert_invoice_cannot = 2131886272;
        public static final int cert_invoice_not_now = 2131886273;
        public static final int cert_know_and_agree = 2131886274;
        public static final int cert_know_and_agree_count = 2131886275;
        public static final int cert_later = 2131886276;
        public static final int cert_load_letter_error = 2131886277;
        public static final int cert_manage = 2131886278;
        public static final int cert_me_read_and_agree = 2131886279;
        public static final int cert_modify_password = 2131886280;
        public static final int cert_modify_password_success = 2131886281;
        public static final int cert_more_package = 2131886282;
        public static final int cert_no_package = 2131886283;
        public static final int cert_open_finger_tips = 2131886284;
        public static final int cert_open_invoice_tips = 2131886285;
        public static final int cert_open_now = 2131886286;
        public static final int cert_ordering_explanation = 2131886287;
        public static final int cert_ordering_identity = 2131886288;
        public static final int cert_org = 2131886289;
        public static final int cert_org_auth_letter = 2131886290;
        public static final int cert_org_desc = 2131886291;
        public static final int cert_org_tips = 2131886292;
        public static final int cert_package_time_to = 2131886293;
        public static final int cert_password = 2131886294;
        public static final int cert_password_error = 2131886295;
        public static final int cert_password_set_success = 2131886296;
        public static final int cert_pay_amount = 2131886297;
        public static final int cert_pay_error = 2131886298;
        public static final int cert_pay_person_tips = 2131886299;
        public static final int cert_pay_service = 2131886300;
        public static final int cert_pay_service_marks = 2131886301;
        public static final int cert_person_first_tips = 2131886302;
        public static final int cert_person_first_tips_title =  2131886303;
        public static final int cert_person_tips = 2131886304;
        public static final int cert_platform_purchased = 2131886305;
        public static final int cert_please_choose_cert = 2131886306;
        public static final int cert_please_choose_identity = 2131886307;
        public static final int cert_please_choose_package = 2131886308;
        public static final int cert_please_input_six = 2131886309;
        public static final int cert_please_verify_finger = 2131886310;
        public static final int cert_read_agree_service = 2131886311;
        public static final int cert_set_password = 2131886312;
        public static final int cert_time_to = 2131886313;
        public static final int cert_user = 2131886314;
        public static final int cert_user_auth_letter = 2131886315;
        public static final int cert_user_desc = 2131886316;
        public static final int cert_verify_original_password = 2131886317;
        public static final int cert_verify_password = 2131886318;

    }

    public static final class drawable {
        private drawable( ) {
        }

        public static final int bg_confirm_top = 2131230827;
        public static final int cert_bg_cert_package = 2131230889;
        public static final int cert_bg_discount_tag = 2131230890;
        public static final int cert_bg_gradient_green = 2131230891;
        public static final int cert_bg_package_normal = 2131230892;
        public static final int cert_bg_pay_platform = 2131230893;
        public static final int cert_bg_select_platform = 2131230894;
        public static final int cert_btn_confirm_order = 2131230895;
        public static final int cert_check_gold_selector = 2131230896;
        public static final int cert_check_style_agreement = 2131230897;
        public static final int cert_pay_point = 2131230898;
        public static final int cert_tab_text_select_style = 2131230899;
        public static final int cert_transparent = 2131230900;

    }

}
