package com.norvatro.appsign.seal;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int seal_already_exists = 2131887600;
        public static final int seal_already_exists_tips = 2131887601;
        public static final int seal_already_exists_tips1 = 2131887602;
        public static final int seal_apply_legal_auth = 2131887603;
        public static final int seal_approve_success = 2131887604;
        public static final int seal_auth_expired = 2131887605;
        public static final int seal_black = 2131887606;
        public static final int seal_blue = 2131887607;
        public static final int seal_cert_sn = 2131887608;
        public static final int seal_clear_redraw = 2131887609;
        public static final int seal_code = 2131887610;
        public static final int seal_color = 2131887611;
        public static final int seal_confirm_make = 2131887612;
        public static final int seal_continue_make = 2131887613;
        public static final int seal_crop_image_fail = 2131887614;
        public static final int seal_crop_tips = 2131887615;
        public static final int seal_delete_seal_tips = 2131887616;
        public static final int seal_draw_person_seal_tips = 2131887617;
        public static final int seal_draw_signature = 2131887618;
        public static final int seal_expiration_date = 2131887619;
        public static final int seal_finish_draw = 2131887620;
        public static final int seal_font_size = 2131887621;
        public static final int seal_font_width = 2131887622;
        public static final int seal_format = 2131887623;
        public static final int seal_group_manager_auth = 2131887624;
        public static final int seal_info = 2131887625;
        public static final int seal_invalid_person = 2131887626;
        public static final int seal_invalid_time = 2131887627;
        public static final int seal_legal_auth = 2131887628;
        public static final int seal_legal_name_not_correct = 2131887629;
        public static final int seal_legal_name_not_tips = 2131887630;
        public static final int seal_legal_seal = 2131887631;
        public static final int seal_legal_seal_explain = 2131887632;
        public static final int seal_legal_seal_explain_tips = 2131887633;
        public static final int seal_legal_seal_explain_tips1 = 2131887634;
        public static final int seal_make_fail_tips = 2131887635;
        public static final int seal_make_person = 2131887636;
        public static final int seal_make_person_name = 2131887637;
        public static final int seal_make_record = 2131887638;
        public static final int seal_make_seal = 2131887639;
        public static final int seal_make_seal_org = 2131887640;
        public static final int seal_make_seal_person = 2131887641;
        public static final int seal_make_success = 2131887642;
        public static final int seal_make_time = 2131887643;
        public static final int seal_make_time_name = 2131887644;
        public static final int seal_maker_cert = 2131887645;
        public static final int seal_making_fail_tips = 2131887646;
        public static final int seal_making_methods_same = 2131887647;
        public static final int seal_making_scan = 2131887648;
        public static final int seal_making_template = 2131887649;
        public static final int seal_making_upload = 2131887650;
        public static final int seal_manage = 2131887651;
        public static final int seal_manage_person_seal = 2131887652;
        public static final int seal_must_translate = 2131887653;
        public static final int seal_name = 2131887654;
        public static final int seal_number_optional = 2131887655;
        public static final int seal_official_seal = 2131887656;
        public static final int seal_only_support_platform = 2131887657;
        public static final int seal_only_support_transparent = 2131887658;
        public static final int seal_org_legal_auth_file = 2131887659;
        public static final int seal_org_manager_auth = 2131887660;
        public static final int seal_org_not_legal_auth = 2131887661;
        public static final int seal_org_seal = 2131887662;
        public static final int seal_person_seal = 2131887663;
        public static final int seal_please_draw_in_dashed_line = 2131887664;
        public static final int seal_please_draw_person_seal = 2131887665;
        public static final int seal_please_input_number = 2131887666;
        public static final int seal_please_make_by_self = 2131887667;
        public static final int seal_please_scan_org_seal = 2131887668;
        public static final int seal_please_scan_person_seal = 2131887669;
        public static final int seal_please_select_type = 2131887670;
        public static final int seal_please_set_sign_info = 2131887671;
        public static final int seal_please_take_photo = 2131887672;
        public static final int seal_please_upload_org_seal = 2131887673;
        public static final int seal_please_upload_seal = 2131887674;
        public static final int seal_red = 2131887675;
        public static final int seal_remake = 2131887676;
        public static final int seal_rescan = 2131887677;
        public static final int seal_scan_fail_retry = 2131887678;
        public static final int seal_scan_org_seal_tips = 2131887679;
        public static final int seal_scan_person_seal_tips = 2131887680;
        public static final int seal_seal_notice = 2131887681;
        public static final int seal_seal_notice_tips = 2131887682;
        public static final int seal_setting = 2131887683;
        public static final int seal_sign_legal_fail = 2131887684;
        public static final int seal_sign_seal_fail = 2131887685;
        public static final int seal_size = 2131887686;
        public static final int seal_start_scan = 2131887687;
        public static final int seal_support_platform = 2131887688;
        public static final int seal_sure_delete_seal = 2131887689;
        public static final int seal_take_photo_on_white = 2131887690;
        public static final int seal_take_photo_tips = 2131887691;
        public static final int seal_taking_photo = 2131887692;
        public static final int seal_type = 2131887693;
        public static final int seal_update_now = 2131887694;
        public static final int seal_upload_org_legal_auth_file = 2131887695;
        public static final int seal_upload_org_seal_tips = 2131887696;
        public static final int seal_version = 2131887697;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int seal_camera_confirm = 2131689749;
        public static final int seal_guide_person = 2131689750;
        public static final int seal_icon_make = 2131689751;
        public static final int seal_icon_manager = 2131689752;
        public static final int seal_icon_scan = 2131689753;
        public static final int seal_icon_sight = 2131689754;
        public static final int seal_icon_sign = 2131689755;
        public static final int seal_icon_sign_placeholder = 2131689756;
        public static final int seal_icon_upload = 2131689757;
        public static final int seal_icon_upload_example = 2131689758;
        public static final int seal_sign_col_black = 2131689759;
        public static final int seal_sign_col_black_selected = 2131689760;
        public static final int seal_sign_col_blue = 2131689761;
        public static final int seal_sign_col_blue_selected = 2131689762;
        public static final int seal_sign_col_red = 2131689763;
        public static final int seal_sign_col_red_selected = 2131689764;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int seal_activity_apply_legal = 2131558802;
        public static final int seal_activity_apply_review = 2131558803;
        public static final int seal_activity_detail = 2131558804;
        public static final int seal_activity_legal_support_platform = 2131558805;
        public static final int seal_activity_make_org_seal = 2131558806;
        public static final int seal_activity_make_user_seal = 2131558807;
        public static final int seal_activity_manage = 2131558808;
        public static final int seal_activity_org_seal_list = 2131558809;
        public static final int seal_activity_scan_org_seal = 2131558810;
        public static final int seal_activity_seal_camera = 2131558811;
        public static final int seal_activity_upload_example = 2131558812;
        public static final int seal_activity_upload_org_seal = 2131558813;
        public static final int seal_activity_user_sign = 2131558814;
        public static final int seal_dialog_list_auth_expired = 2131558815;
        public static final int seal_guide_person = 2131558816;
        public static final int seal_item_legal_support_platform = 2131558817;
        public static final int seal_item_org_list = 2131558818;
        public static final int seal_item_org_seal = 2131558819;
        public static final int seal_item_seal_history = 2131558820;
        public static final int seal_item_type = 2131558821;
        public static final int seal_org_make_type = 2131558822;
        public static final int seal_personal_seal_view = 2131558823;
        public static final int seal_ucrop_activity_photobox = 2131558824;
        public static final int seal_ucrop_view = 2131558825;
        public static final int seal_user_make_type = 2131558826;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int seal_bg_auth_expired = 2131231279;
        public static final int seal_bg_sign_pad = 2131231280;
        public static final int seal_border_personal_seal = 2131231281;
        public static final int seal_border_personal_seal_blue = 2131231282;
        public static final int seal_col_black_selector = 2131231283;
        public static final int seal_col_blue_selector = 2131231284;
        public static final int seal_col_red_selector = 2131231285;
        public static final int seal_scan_stoke = 2131231286;
        public static final int seal_seekbar_background = 2131231287;
        public static final int seal_seekbar_thumb = 2131231288;
        public static final int seal_type_selector = 2131231289;

        private drawable() {
        }
    }

    // Fields the code reads under these names (tools/r_fields.py).
    public static final class id {
        public static final int btn_black = 0x7f0a00b7;
        public static final int btn_blue = 0x7f0a00b8;
        public static final int btn_clear = 0x7f0a00bc;
        public static final int btn_delete = 0x7f0a00c6;
        public static final int btn_save = 0x7f0a00db;
        public static final int divider = 0x7f0a018d;
        public static final int iv_platform_logo = 0x7f0a02bc;
        public static final int iv_seal = 0x7f0a02c5;
        public static final int llMain = 0x7f0a031e;
        public static final int tv_name = 0x7f0a067c;
        public static final int tv_no = 0x7f0a067d;
        public static final int tv_org = 0x7f0a0683;
        public static final int tv_org_name = 0x7f0a0685;
        public static final int tv_platform_name = 0x7f0a068c;
        public static final int tv_time = 0x7f0a06a3;
        public static final int tv_tips = 0x7f0a06a4;
        public static final int tv_type_name = 0x7f0a06aa;
        public static final int tv_user = 0x7f0a06ad;
            public static final int btnClose = 2131361951;
        public static final int btnExample = 2131361954;
        public static final int btnUpdateGroup = 2131361961;
        public static final int btnUpdateLegal = 2131361962;
        public static final int btnUpdateMain = 2131361963;
        public static final int btnUpload = 2131361964;
        public static final int btn_camera = 2131361977;
        public static final int btn_close = 2131361982;
        public static final int btn_confirm = 2131361984;
        public static final int btn_make = 2131361995;
        public static final int btn_scan = 2131362013;
        public static final int btn_sign = 2131362019;
        public static final int btn_upload = 2131362028;
        public static final int cameraTake = 2131362036;
        public static final int camera_surface = 2131362037;
        public static final int controls_wrapper = 2131362107;
        public static final int et_no = 2131362262;
        public static final int flPersonSeal = 2131362298;
        public static final int grid_seal_color = 2131362340;
        public static final int groupView = 2131362341;
        public static final int image_view_crop = 2131362373;
        public static final int image_view_logo = 2131362374;
        public static final int ivBack = 2131362403;
        public static final int ivExpand = 2131362416;
        public static final int ivReview = 2131362441;
        public static final int iv_frame = 2131362481;
        public static final int iv_status = 2131362509;
        public static final int layout = 2131362519;
        public static final int legalView = 2131362535;
        public static final int llApplyLegal = 2131362550;
        public static final int llHeader = 2131362577;
        public static final int llOrg = 2131362598;
        public static final int ll_double = 2131362657;
        public static final int ll_seal_info = 2131362680;
        public static final int ll_user = 2131362685;
        public static final int ll_user_seal = 2131362690;
        public static final int mainView = 2131362707;
        public static final int recyclerView = 2131362923;
        public static final int refreshLayout = 2131362927;
        public static final int rl_sign = 2131362972;
        public static final int rvList = 2131362985;
        public static final int rv_list = 2131362994;
        public static final int sb_size = 2131363002;
        public static final int sb_width = 2131363003;
        public static final int seal_view = 2131363016;
        public static final int signature_pad = 2131363053;
        public static final int title_bar = 2131363181;
        public static final int toolbar = 2131363189;
        public static final int toolbar_title = 2131363190;
        public static final int tvFileName = 2131363273;
        public static final int tvLegalId = 2131363291;
        public static final int tvLegalName = 2131363293;
        public static final int tvMainBtn = 2131363296;
        public static final int tvOrgName = 2131363320;
        public static final int tvPersonSeal = 2131363335;
        public static final int tvRegister = 2131363345;
        public static final int tvReview = 2131363351;
        public static final int tvReviewTips = 2131363353;
        public static final int tvSubmit = 2131363368;
        public static final int tvTitle = 2131363383;
        public static final int tv_certOwner = 2131363413;
        public static final int tv_certSn = 2131363414;
        public static final int tv_crop_hint = 2131363419;
        public static final int tv_during = 2131363429;
        public static final int tv_file_type = 2131363435;
        public static final int tv_first = 2131363436;
        public static final int tv_fourth = 2131363438;
        public static final int tv_hint = 2131363441;
        public static final int tv_maker = 2131363447;
        public static final int tv_msg = 2131363451;
        public static final int tv_no_seal_msg = 2131363456;
        public static final int tv_second = 2131363479;
        public static final int tv_single = 2131363481;
        public static final int tv_size = 2131363482;
        public static final int tv_third = 2131363490;
        public static final int tv_type = 2131363496;
        public static final int tv_version = 2131363505;
        public static final int ucrop = 2131363532;
        public static final int ucrop_frame = 2131363533;
        public static final int ucrop_photobox = 2131363535;
        public static final int uploadFileView = 2131363541;
        public static final int user_seal_view = 2131363543;
        public static final int view_overlay = 2131363570;
}
}
