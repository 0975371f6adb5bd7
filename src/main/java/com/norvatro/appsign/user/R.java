package com.norvatro.appsign.user;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int in_activity = 0x7f01003d;
        public static final int out_activity = 0x7f010041;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int user_btn_invoice_normal = 0x7f08026b;
        public static final int user_btn_invoice_selcted = 0x7f08026c;
        public static final int user_circle_point = 0x7f08026d;
        public static final int user_drag_seek_progress = 0x7f08026e;
        public static final int user_guide_1 = 0x7f08026f;
        public static final int user_guide_2 = 0x7f080270;
        public static final int user_guide_3 = 0x7f080271;
        public static final int user_shape_point = 0x7f080272;
        private drawable() {
        }
    }

    public static final class layout {
        public static final int user_activity_edit_validity = 0x7f0d0210;
        public static final int user_activity_feedback = 0x7f0d020d;
        public static final int user_activity_hot_problem = 0x7f0d020e;
        public static final int user_activity_about_us = 0x7f0d01ca;
        public static final int user_activity_account_security = 0x7f0d01cb;
        public static final int user_activity_auth_method_choose = 0x7f0d01cc;
        public static final int user_activity_auth_success = 0x7f0d01cd;
        public static final int user_activity_basic_info = 0x7f0d01ce;
        public static final int user_activity_cancel_account = 0x7f0d01cf;
        public static final int user_activity_certification_commit = 0x7f0d01d0;
        public static final int user_activity_contact_service = 0x7f0d01d1;
        public static final int user_activity_edit_email = 0x7f0d01d2;
        public static final int user_activity_edit_header = 0x7f0d01d3;
        public static final int user_activity_guide = 0x7f0d01d4;
        public static final int user_activity_help_center = 0x7f0d01d5;
        public static final int user_activity_invoice_detail = 0x7f0d01d6;
        public static final int user_activity_invoice_title_list = 0x7f0d01d7;
        public static final int user_activity_login = 0x7f0d01d8;
        public static final int user_activity_modify_phone = 0x7f0d01d9;
        public static final int user_activity_order_centre = 0x7f0d01da;
        public static final int user_activity_person_info = 0x7f0d01db;
        public static final int user_activity_select_invoice = 0x7f0d01dc;
        public static final int user_activity_setting = 0x7f0d01dd;
        public static final int user_activity_sms_auth = 0x7f0d01de;
        public static final int user_activity_upload_credentials = 0x7f0d01df;
        public static final int user_activity_upload_log = 0x7f0d01e0;
        public static final int user_activity_upload_retrieve_file = 0x7f0d01e1;
        public static final int user_activity_verify_code = 0x7f0d01e2;
        public static final int user_activity_verify_phone = 0x7f0d01e3;
        public static final int user_activity_verify_review = 0x7f0d01e4;
        public static final int user_activity_verify_user_info = 0x7f0d01e5;
        public static final int user_dialog_verify_code = 0x7f0d01e6;
        public static final int user_fragment_my = 0x7f0d01e7;

        public static final int user_guide_my = 0x7f0d01e8;
        public static final int user_item_auth_method = 0x7f0d01e9;
        public static final int user_item_contact_service = 0x7f0d01ea;

        public static final int user_item_feedback = 0x7f0d01eb;
        public static final int user_item_help_centre = 0x7f0d01ec;
        public static final int user_item_helper_type = 0x7f0d01ed;
        public static final int user_item_hot_problem = 0x7f0d01ee;
        public static final int user_item_invoice_title = 0x7f0d01ef;
        public static final int user_item_order_centre = 0x7f0d01f0;
        public static final int user_item_select_invoice_popup = 0x7f0d01f1;
        public static final int user_item_third_account = 0x7f0d01f2;
        public static final int user_onekey_login_other = 0x7f0d01f3;
        public static final int user_view_select_invoice_popup = 0x7f0d01f4;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int user_about_logo = 0x7f0f0125;
        public static final int user_bg_contact_service = 0x7f0f0126;
        public static final int user_bg_login = 0x7f0f0127;
        public static final int user_bg_my = 0x7f0f0128;
        public static final int user_dialog_success = 0x7f0f0129;
        public static final int user_drag_flash = 0x7f0f012a;
        public static final int user_guide_my = 0x7f0f012b;
        public static final int user_icon_contact_service = 0x7f0f012c;
        public static final int user_icon_dialog_auth = 0x7f0f012d;
        public static final int user_icon_feedback = 0x7f0f012e;
        public static final int user_icon_guide_next = 0x7f0f012f;
        public static final int user_icon_guide_start = 0x7f0f0130;
        public static final int user_icon_invoice_down = 0x7f0f0131;
        public static final int user_icon_invoice_up = 0x7f0f0132;
        public static final int user_icon_my_help = 0x7f0f0133;
        public static final int user_icon_my_key = 0x7f0f0134;
        public static final int user_icon_my_order = 0x7f0f0135;
        public static final int user_icon_my_password = 0x7f0f0136;
        public static final int user_icon_my_record = 0x7f0f0137;
        public static final int user_icon_my_service = 0x7f0f0138;
        public static final int user_icon_my_setting = 0x7f0f0139;
        public static final int user_icon_service_phone = 0x7f0f013a;
        public static final int user_icon_service_wx = 0x7f0f013b;
        public static final int user_icon_upload_hold = 0x7f0f013c;
        public static final int user_icon_upload_img = 0x7f0f013d;
        public static final int user_icon_upload_log = 0x7f0f013e;
        public static final int user_icon_video = 0x7f0f013f;
        public static final int user_icon_wx_login_btn = 0x7f0f0140;
        public static final int user_revert = 0x7f0f0141;
        public static final int user_thumb = 0x7f0f0142;
        private mipmap() {
        }
    }

    public static final class string {
        public static final int user_about_us = 0x7f12068e;
        public static final int user_about_us_tips = 0x7f12068f;
        public static final int user_account_secure = 0x7f120690;
        public static final int user_add_invoice_title = 0x7f120691;
        public static final int user_agree = 0x7f120692;
        public static final int user_agree_cancel_account = 0x7f120693;
        public static final int user_already_upload = 0x7f120695;
        public static final int user_and = 0x7f120696;
        public static final int user_apply_invoice = 0x7f120697;
        public static final int user_auth_method = 0x7f120698;
        public static final int user_auth_type = 0x7f120699;
        public static final int user_bind_new_phone = 0x7f12069a;

        public static final int user_bind_new_phone_tips = 0x7f12069b;
        public static final int user_bind_now = 0x7f12069c;
        public static final int user_bind_phone_number = 0x7f12069d;
        public static final int user_bind_phone_number_tips = 0x7f12069e;
        public static final int user_bind_success = 0x7f12069f;
        public static final int user_bind_wx_cancel = 0x7f1206a0;
        public static final int user_bind_wx_refuse = 0x7f1206a1;
        public static final int user_cancel_account = 0x7f1206a3;
        public static final int user_cancel_account_now = 0x7f1206a4;
        public static final int user_cancel_account_success = 0x7f1206a5;
        public static final int user_cancel_account_tips = 0x7f1206a6;
        public static final int user_cert_password = 0x7f1206a8;
        public static final int user_cert_type = 0x7f1206a9;
        public static final int user_certificate_type = 0x7f1206aa;
        public static final int user_change_invoice = 0x7f1206ab;
        public static final int user_change_phone_login = 0x7f1206ac;

        public static final int user_check_ofd = 0x7f1206ad;
        public static final int user_check_pdf = 0x7f1206ae;
        public static final int user_check_person_seal = 0x7f1206af;

        public static final int user_check_xml = 0x7f1206b0;
        public static final int user_click_online_consultation = 0x7f1206b1;
        public static final int user_completion_info = 0x7f1206b2;
        public static final int user_confirm_change = 0x7f1206b3;
        public static final int user_confirm_invoicing = 0x7f1206b4;
        public static final int user_confirm_send = 0x7f1206b5;
        public static final int user_contact_service = 0x7f1206b6;
        public static final int user_control_with_gaps = 0x7f1206b7;
        public static final int user_copy_success = 0x7f1206b8;
        public static final int user_create_join_org = 0x7f1206b9;

        public static final int user_drag_complete = 0x7f1206ba;
        public static final int user_electronic_invoice = 0x7f1206bb;
        public static final int user_email = 0x7f1206bc;
        public static final int user_exit_success = 0x7f1206bd;
        public static final int user_find_account = 0x7f1206be;
        public static final int user_get_invoice_fail = 0x7f1206bf;
        public static final int user_handle_person_cert = 0x7f1206c0;
        public static final int user_head = 0x7f1206c1;
        public static final int user_head_upload_success = 0x7f1206c2;
        public static final int user_help_center = 0x7f1206c3;

        public static final int user_hot_line = 0x7f1206c4;
        public static final int user_how_to_handle = 0x7f1206c5;
        public static final int user_id_number = 0x7f1206c6;
        public static final int user_id_photo = 0x7f1206c7;

        public static final int user_important_tips = 0x7f1206c8;

        public static final int user_input_address = 0x7f1206c9;
        public static final int user_input_address_optional = 0x7f1206ca;

        public static final int user_input_bank = 0x7f1206cb;
        public static final int user_input_bank_account = 0x7f1206cc;
        public static final int user_input_bank_account_optional = 0x7f1206cd;

        public static final int user_input_bank_optional = 0x7f1206ce;

        public static final int user_input_correct_email = 0x7f1206cf;
        public static final int user_input_id_number = 0x7f1206d0;
        public static final int user_input_invoice_name = 0x7f1206d1;
        public static final int user_input_name = 0x7f1206d2;

        public static final int user_input_new_phone = 0x7f1206d3;
        public static final int user_input_phone = 0x7f1206d4;
        public static final int user_input_phone_number = 0x7f1206d5;
        public static final int user_input_phone_optional = 0x7f1206d6;
        public static final int user_input_real_identity_info = 0x7f1206d7;
        public static final int user_input_real_name = 0x7f1206d8;
        public static final int user_input_tax = 0x7f1206d9;
        public static final int user_input_verify_code = 0x7f1206da;
        public static final int user_invoice_address = 0x7f1206db;
        public static final int user_invoice_bank = 0x7f1206dc;
        public static final int user_invoice_bank_account = 0x7f1206dd;
        public static final int user_invoice_info = 0x7f1206de;
        public static final int user_invoice_name = 0x7f1206df;
        public static final int user_invoice_person = 0x7f1206e0;

        public static final int user_invoice_phone = 0x7f1206e1;
        public static final int user_invoice_tax = 0x7f1206e2;
        public static final int user_invoice_tips = 0x7f1206e3;
        public static final int user_invoice_title = 0x7f1206e4;
        public static final int user_invoice_title_tips = 0x7f1206e5;
        public static final int user_invoice_type = 0x7f1206e6;
        public static final int user_invoice_unit = 0x7f1206e7;
        public static final int user_invoicing = 0x7f1206e8;
        public static final int user_issue_invoice_tips = 0x7f1206e9;
        public static final int user_latest_version_now = 0x7f1206ea;
        public static final int user_legal_working_time = 0x7f1206eb;
        public static final int user_log_success = 0x7f1206ec;
        public static final int user_login = 0x7f1206ed;
        public static final int user_login_now = 0x7f1206ee;
        public static final int user_login_success = 0x7f1206ef;
        public static final int user_logout = 0x7f1206f0;
        public static final int user_modify_invoice_title = 0x7f1206f1;
        public static final int user_modify_phone = 0x7f1206f2;
        public static final int user_modify_phone_success = 0x7f1206f3;

        public static final int user_modify_phone_success_login = 0x7f1206f4;
        public static final int user_no_log = 0x7f1206f6;
        public static final int user_noob_tutorial = 0x7f1206f7;
        public static final int user_not_available = 0x7f1206f8;
        public static final int user_not_change_approved = 0x7f1206f9;
        public static final int user_not_uploaded = 0x7f1206fa;
        public static final int user_one_key_login = 0x7f1206fb;
        public static final int user_online_service = 0x7f1206fc;
        public static final int user_open_code = 0x7f1206fd;

        public static final int user_open_invoice_success = 0x7f1206fe;
        public static final int user_open_name = 0x7f1206ff;

        public static final int user_open_tax = 0x7f120700;
        public static final int user_open_time = 0x7f120701;
        public static final int user_operation_record = 0x7f120702;

        public static final int user_operator_certification = 0x7f120703;

        public static final int user_operator_certification_tips = 0x7f120704;
        public static final int user_order_center = 0x7f120705;
        public static final int user_order_code = 0x7f120706;
        public static final int user_ordinary_invoice = 0x7f120707;
        public static final int user_ordinary_invoice_long = 0x7f120708;
        public static final int user_org_auth_fast = 0x7f120709;
        public static final int user_org_cert = 0x7f12070a;
        public static final int user_org_handle_cert_first = 0x7f12070b;

        public static final int user_org_handle_cert_please = 0x7f12070c;
        public static final int user_org_handle_cert_please_create_join = 0x7f12070d;

        public static final int user_pay_identity = 0x7f12070e;
        public static final int user_person_cert = 0x7f12070f;

        public static final int user_person_info = 0x7f120710;
        public static final int user_person_invoice_title = 0x7f120711;
        public static final int user_person_verify = 0x7f120712;

        public static final int user_phone_number = 0x7f120713;
        public static final int user_phone_service = 0x7f120714;

        public static final int user_phone_verify = 0x7f120715;
        public static final int user_phone_verify_tips = 0x7f120716;

        public static final int user_platform = 0x7f120717;
        public static final int user_pleas_read_cancel_remind = 0x7f120718;

        public static final int user_please_finish_auth = 0x7f120719;

        public static final int user_please_input_email = 0x7f12071a;
        public static final int user_please_input_find_phone = 0x7f12071b;
        public static final int user_please_input_id_number = 0x7f12071c;
        public static final int user_please_input_new_email = 0x7f12071d;
        public static final int user_please_input_real_name = 0x7f12071e;

        public static final int user_please_input_receive_email = 0x7f12071f;
        public static final int user_please_select_date = 0x7f120720;
        public static final int user_please_select_id_type = 0x7f120721;
        public static final int user_please_upload = 0x7f120722;
        public static final int user_privacy_policy = 0x7f120723;
        public static final int user_read_privacy_policy_user_agreement = 0x7f120724;

        public static final int user_read_service_agreement = 0x7f120725;
        public static final int user_real_name = 0x7f120726;
        public static final int user_real_name_auth = 0x7f120727;
        public static final int user_receive_email = 0x7f120728;
        public static final int user_receive_email_tips = 0x7f120729;
        public static final int user_recipient_info = 0x7f12072a;
        public static final int user_resend = 0x7f12072b;

        public static final int user_resend_count_down = 0x7f12072c;
        public static final int user_retrieve_new_phone = 0x7f12072d;
        public static final int user_select_country = 0x7f12072e;
        public static final int user_select_invoice_title = 0x7f12072f;
        public static final int user_select_ordinary_invoice = 0x7f120730;
        public static final int user_self_id_photo = 0x7f120731;
        public static final int user_send_email = 0x7f120732;

        public static final int user_service = 0x7f120733;
        public static final int user_service_tips = 0x7f120734;
        public static final int user_set_email = 0x7f120735;
        public static final int user_setting = 0x7f120736;
        public static final int user_submit_manual_review = 0x7f120738;
        public static final int user_sure_continue_modify = 0x7f120739;
        public static final int user_sure_delete_invoice = 0x7f12073a;
        public static final int user_tax = 0x7f12073b;
        public static final int user_think_again = 0x7f12073c;
        public static final int user_third_account_bind = 0x7f12073d;
        public static final int user_third_party_des = 0x7f12073e;
        public static final int user_total_price = 0x7f12073f;
        public static final int user_unbind_success = 0x7f120740;

        public static final int user_unbind_wx_account = 0x7f120741;
        public static final int user_unit_invoice_title = 0x7f120742;
        public static final int user_update_version = 0x7f120743;
        public static final int user_upload_id_photo = 0x7f120744;
        public static final int user_upload_id_photo_back = 0x7f120745;
        public static final int user_upload_id_photo_face = 0x7f120746;
        public static final int user_upload_id_photo_hold = 0x7f120747;
        public static final int user_upload_id_photo_success = 0x7f120748;
        public static final int user_upload_log = 0x7f120749;
        public static final int user_upload_log_tips = 0x7f12074a;
        public static final int user_upload_log_tips1 = 0x7f12074b;
        public static final int user_user_agreement = 0x7f12074c;
        public static final int user_vat_invoice = 0x7f12074d;
        public static final int user_vat_invoice_long = 0x7f12074e;
        public static final int user_verify_account = 0x7f12074f;
        public static final int user_verify_code_already_send = 0x7f120750;
        public static final int user_verify_identity = 0x7f120751;
        public static final int user_verify_my_identity = 0x7f120752;
        public static final int user_verify_success = 0x7f120753;
        public static final int user_view_invoice = 0x7f120754;

        private string() {
        }
    }

    public static final class id {
        public static final int etContent = 0x7f0a0739;
        public static final int etSearch = 0x7f0a01cc;
        public static final int llDate = 0x7f0a0744;
        public static final int rvImage = 0x7f0a0745;
        public static final int tvLongTerm = 0x7f0a0746;
        public static final int beginnerView = 0x7f0a0088;
        public static final int btnAdd = 0x7f0a009c;
        public static final int btnCancel = 0x7f0a009d;
        public static final int btnSubmit = 0x7f0a00a7;
        public static final int btn_next = 0x7f0a00ce;
        public static final int btn_phone = 0x7f0a00d5;
        public static final int divider = 0x7f0a018d;

        public static final int drag_fl_content = 0x7f0a0198;
        public static final int drag_flash = 0x7f0a0199;
        public static final int drag_iv_block = 0x7f0a019a;
        public static final int drag_iv_cover = 0x7f0a019b;

        public static final int drag_sb = 0x7f0a019c;

        public static final int etAddress = 0x7f0a01ba;
        public static final int etBankAccount = 0x7f0a01bb;
        public static final int etBankName = 0x7f0a01bc;

        public static final int etEmail = 0x7f0a01be;
        public static final int etIdCard = 0x7f0a01bf;
        public static final int etIdNumber = 0x7f0a01c0;

        public static final int etName = 0x7f0a01c3;

        public static final int etOrgTitle = 0x7f0a01c7;
        public static final int etPerTitle = 0x7f0a01c8;
        public static final int etPhoneNum = 0x7f0a01c9;

        public static final int etSpecialAddress = 0x7f0a01cd;
        public static final int etSpecialBankAccount = 0x7f0a01ce;
        public static final int etSpecialBankName = 0x7f0a01cf;
        public static final int etSpecialPhoneNum = 0x7f0a01d0;
        public static final int etSpecialTaxNum = 0x7f0a01d1;
        public static final int etSpecialTitle = 0x7f0a01d2;
        public static final int etTaxNum = 0x7f0a01d3;
        public static final int etVerifyCode = 0x7f0a01d4;
        public static final int ivAgreement = 0x7f0a0260;
        public static final int ivAuthentication = 0x7f0a0262;
        public static final int ivBack = 0x7f0a0263;
        public static final int ivDelete = 0x7f0a026c;
        public static final int ivHeader = 0x7f0a0273;
        public static final int ivHeaderValue = 0x7f0a0274;
        public static final int ivIcon = 0x7f0a0276;
        public static final int ivMore = 0x7f0a027e;
        public static final int ivPersonReg = 0x7f0a0282;
        public static final int ivPhoto = 0x7f0a0283;
        public static final int ivPoint = 0x7f0a0286;
        public static final int ivReview = 0x7f0a0289;
        public static final int ivSetting = 0x7f0a0292;
        public static final int ivStart = 0x7f0a0293;
        public static final int ivUploadBack = 0x7f0a0299;
        public static final int ivUploadFace = 0x7f0a029b;
        public static final int ivUploadHold = 0x7f0a029c;
        public static final int ivVideo = 0x7f0a029d;
        public static final int ivWXLogin = 0x7f0a029e;
        public static final int iv_close = 0x7f0a02ab;
        public static final int iv_empty_preview = 0x7f0a02ae;

        public static final int iv_revert = 0x7f0a02c4;
        public static final int llAgreement = 0x7f0a02f2;
        public static final int llAreaCode = 0x7f0a02f9;
        public static final int llAuthenticationType = 0x7f0a02fa;
        public static final int llCancelAccount = 0x7f0a02fd;
        public static final int llCdkey = 0x7f0a02ff;

        public static final int llCheckOfd = 0x7f0a0305;
        public static final int llCheckPdf = 0x7f0a0306;
        public static final int llCheckXml = 0x7f0a0307;
        public static final int llContainer = 0x7f0a0309;
        public static final int llDarkModel = 0x7f0a030c;

        public static final int llEmail = 0x7f0a030e;
        public static final int llEmpty = 0x7f0a030f;
        public static final int llHeader = 0x7f0a0311;
        public static final int llIDNumber = 0x7f0a0312;
        public static final int llIDPhoto = 0x7f0a0313;
        public static final int llIdentityType = 0x7f0a0314;
        public static final int llInvoiceMore = 0x7f0a0316;
        public static final int llJoinOrg = 0x7f0a0319;

        public static final int llMain = 0x7f0a031e;

        public static final int llModifyPhone = 0x7f0a0320;
        public static final int llName = 0x7f0a0321;

        public static final int llOperationRecord = 0x7f0a0324;
        public static final int llOrgTitle = 0x7f0a032e;
        public static final int llOrgType = 0x7f0a0330;

        public static final int llPerType = 0x7f0a0336;
        public static final int llPersonReg = 0x7f0a0337;

        public static final int llPhoneNum = 0x7f0a0339;
        public static final int llReceiveInfo = 0x7f0a033d;
        public static final int llReview = 0x7f0a033f;
        public static final int llSelectArea = 0x7f0a0341;
        public static final int llSelectDate = 0x7f0a0343;
        public static final int llSpecialInvoice = 0x7f0a0345;
        public static final int llSpecialTitle = 0x7f0a0346;

        public static final int llTaxNum = 0x7f0a0348;
        public static final int llVersionUpdate = 0x7f0a034b;
        public static final int ll_header_content = 0x7f0a0364;

        public static final int ll_success = 0x7f0a0379;
        public static final int passwordEditText = 0x7f0a0428;

        public static final int progressBar = 0x7f0a0449;

        public static final int recycler = 0x7f0a046a;

        public static final int recyclerView = 0x7f0a046b;
        public static final int rlAboutUs = 0x7f0a047c;

        public static final int rlAgreement = 0x7f0a047d;
        public static final int rlCertPassword = 0x7f0a047e;
        public static final int rlContactService = 0x7f0a047f;
        public static final int rlEdit = 0x7f0a0481;
        public static final int rlHeader = 0x7f0a0488;
        public static final int rlHelpCentre = 0x7f0a0489;
        public static final int rlInvoiceTitle = 0x7f0a048a;
        public static final int rlMessage = 0x7f0a048c;
        public static final int rlOrderCentre = 0x7f0a048e;

        public static final int rlPolicy = 0x7f0a0490;
        public static final int rlThird = 0x7f0a0492;
        public static final int rlUploadBack = 0x7f0a0493;

        public static final int rlUploadLog = 0x7f0a0494;
        public static final int rl_main = 0x7f0a0498;
        public static final int rvHelpCenter = 0x7f0a04a8;

        public static final int rv_dictionary = 0x7f0a04af;
        public static final int rv_list = 0x7f0a04b2;
        public static final int stmartRefresh = 0x7f0a0517;

        public static final int switchBind = 0x7f0a0523;
        public static final int switchMessage = 0x7f0a0525;
        public static final int titleBar = 0x7f0a056a;
        public static final int tvActivation = 0x7f0a0593;
        public static final int tvAgreement = 0x7f0a0596;
        public static final int tvApply = 0x7f0a0598;
        public static final int tvArea = 0x7f0a059a;

        public static final int tvArrowHeader = 0x7f0a059b;
        public static final int tvAuthenticationType = 0x7f0a059e;
        public static final int tvButton = 0x7f0a05a2;
        public static final int tvCertType = 0x7f0a05a8;

        public static final int tvCode = 0x7f0a05af;
        public static final int tvConfirm = 0x7f0a05b0;
        public static final int tvContactPhone = 0x7f0a05b1;

        public static final int tvContactWx = 0x7f0a05b2;

        public static final int tvCopy = 0x7f0a05b4;

        public static final int tvCreateTime = 0x7f0a05b7;
        public static final int tvDarkModel = 0x7f0a05b8;
        public static final int tvDate = 0x7f0a05b9;
        public static final int tvDes = 0x7f0a05bb;

        public static final int tvEmail = 0x7f0a05be;
        public static final int tvEmpty = 0x7f0a05bf;

        public static final int tvExpand = 0x7f0a05c0;

        public static final int tvFinish = 0x7f0a05ce;
        public static final int tvHandlePersonCert = 0x7f0a05d2;

        public static final int tvHeaderKey = 0x7f0a05d3;
        public static final int tvIDNumber = 0x7f0a05d4;

        public static final int tvIDPhoto = 0x7f0a05d5;
        public static final int tvIdentityType = 0x7f0a05d6;

        public static final int tvInvoiceNum = 0x7f0a05d8;
        public static final int tvKey = 0x7f0a05da;
        public static final int tvLogout = 0x7f0a05df;
        public static final int tvMoney = 0x7f0a05e8;
        public static final int tvName = 0x7f0a05e9;
        public static final int tvNext = 0x7f0a05eb;
        public static final int tvOneKeyLogin = 0x7f0a05ec;

        public static final int tvOrderCode = 0x7f0a05ee;
        public static final int tvOrdinaryInvoice = 0x7f0a05ef;

        public static final int tvOrg = 0x7f0a05f0;

        public static final int tvPackage = 0x7f0a05fc;

        public static final int tvPayUser = 0x7f0a0604;
        public static final int tvPerson = 0x7f0a0605;

        public static final int tvPhoneNum = 0x7f0a0608;

        public static final int tvPlatform = 0x7f0a0609;
        public static final int tvPleaseUploadIdentity = 0x7f0a060a;

        public static final int tvPolicy = 0x7f0a060b;
        public static final int tvRetrieve = 0x7f0a0616;
        public static final int tvReview = 0x7f0a0617;
        public static final int tvReviewTips = 0x7f0a0619;
        public static final int tvSelectInvoice = 0x7f0a0621;
        public static final int tvSend = 0x7f0a0622;

        public static final int tvServicePhone = 0x7f0a0623;
        public static final int tvSpecialInvoice = 0x7f0a0625;
        public static final int tvSubmit = 0x7f0a0628;

        public static final int tvTaxNum = 0x7f0a062f;
        public static final int tvTips = 0x7f0a0631;
        public static final int tvTitle = 0x7f0a0637;
        public static final int tvType = 0x7f0a063a;
        public static final int tvVerifyCode = 0x7f0a0642;
        public static final int tvVerifyCodeTips = 0x7f0a0643;
        public static final int tvVersion = 0x7f0a0644;

        public static final int tv_fail = 0x7f0a066a;
        public static final int tv_name = 0x7f0a067c;
        public static final int tv_success = 0x7f0a069d;
        public static final int tv_tax = 0x7f0a06a0;
        public static final int tv_type = 0x7f0a06a8;
        public static final int vpGuide = 0x7f0a0708;
        public static final int webView = 0x7f0a070e;
        private id() {
        }
            public static final int codeInputView = 0x7f0a073e;
        public static final int etPhone = 0x7f0a0740;
        public static final int llArea = 0x7f0a0741;
        public static final int tvAreaCode = 0x7f0a0742;
        public static final int tvResend = 0x7f0a0743;
}
}
