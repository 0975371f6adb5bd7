package com.norvatro.appsign.main;

public final class R {

    private R() {
    }

    public static final class anim {

        public static final int push_up_in = 2130772057;

        public static final int push_up_out = 2130772058;

        private anim() {
        }
    }

    public static final class drawable {

        public static final int icon_tab_scan0 = 2131231032;

        public static final int icon_tab_scan1 = 2131231033;

        public static final int icon_tab_scan10 = 2131231034;

        public static final int icon_tab_scan11 = 2131231035;

        public static final int icon_tab_scan12 = 2131231036;

        public static final int icon_tab_scan13 = 2131231037;

        public static final int icon_tab_scan14 = 2131231038;

        public static final int icon_tab_scan15 = 2131231039;

        public static final int icon_tab_scan16 = 2131231040;

        public static final int icon_tab_scan17 = 2131231041;

        public static final int icon_tab_scan18 = 2131231042;

        public static final int icon_tab_scan19 = 2131231043;

        public static final int icon_tab_scan2 = 2131231044;

        public static final int icon_tab_scan20 = 2131231045;

        public static final int icon_tab_scan21 = 2131231046;

        public static final int icon_tab_scan22 = 2131231047;

        public static final int icon_tab_scan23 = 2131231048;

        public static final int icon_tab_scan24 = 2131231049;

        public static final int icon_tab_scan25 = 2131231050;

        public static final int icon_tab_scan26 = 2131231051;

        public static final int icon_tab_scan27 = 2131231052;

        public static final int icon_tab_scan28 = 2131231053;

        public static final int icon_tab_scan3 = 2131231054;

        public static final int icon_tab_scan4 = 2131231055;

        public static final int icon_tab_scan5 = 2131231056;

        public static final int icon_tab_scan6 = 2131231057;

        public static final int icon_tab_scan7 = 2131231058;

        public static final int icon_tab_scan8 = 2131231059;

        public static final int icon_tab_scan9 = 2131231060;

        public static final int main_scan_tab = 2131231126;

        private drawable() {
        }
    }

    public static final class id {

        public static final int banner = 2131361919;

        public static final int beginnerView = 2131361928;

        public static final int btnClose = 2131361951;

        public static final int expiredView = 2131362271;

        public static final int fl_fragment_container = 2131362303;

        public static final int ivAuthentication = 2131362402;

        public static final int ivBuyCert = 2131362404;

        public static final int ivBuyCertHelper = 2131362405;

        public static final int ivCertManager = 2131362406;

        public static final int ivCheckPrice = 2131362408;

        public static final int ivDefaultBanner = 2131362411;

        public static final int ivIcon = 2131362422;

        public static final int ivKefu = 2131362425;

        public static final int ivRegisterOrgHelper = 2131362440;

        public static final int ivScanDecodeHelper = 2131362443;

        public static final int ivScanEncodeHelper = 2131362444;

        public static final int ivScanLoginHelper = 2131362445;

        public static final int ivScanSignHelper = 2131362446;

        public static final int ivSealManager = 2131362447;

        public static final int iv_new = 2131362488;

        public static final int llApp = 2131362547;

        public static final int llMain = 2131362590;

        public static final int llNotice = 2131362594;

        public static final int ll_tabs_container = 2131362682;

        public static final int recyclerView = 2131362923;

        public static final int refreshLayout = 2131362927;

        public static final int rlMessage = 2131362956;

        public static final int rvAuthExpired = 2131362983;

        public static final int svMain = 2131363106;

        public static final int tab_home = 2131363119;

        public static final int tab_message = 2131363121;

        public static final int tab_my = 2131363122;

        public static final int tab_org = 2131363123;

        public static final int tab_scan = 2131363124;

        public static final int titleBar = 2131363178;

        public static final int tvAuthType = 2131363229;

        public static final int tvExpiredDay = 2131363265;

        public static final int tvName = 2131363305;

        public static final int tvNewMessage = 2131363306;

        public static final int tvOrgName = 2131363320;

        public static final int tv_bottom = 2131363407;

        public static final int tv_content = 2131363418;

        public static final int tv_time = 2131363491;

        public static final int tv_title = 2131363493;

        public static final int tv_top = 2131363494;

        public static final int vfNotice = 2131363549;

        public static final int willExpiredView = 2131363611;

        private id() {
        }
    }

    public static final class layout {

        public static final int main_activity = 2131558611;

        public static final int main_dialog_auth_expired = 2131558612;

        public static final int main_fragment_home = 2131558613;

        public static final int main_fragment_message = 2131558614;

        public static final int main_guide_beginner = 2131558615;

        public static final int main_guide_cert = 2131558616;

        public static final int main_guide_org = 2131558617;

        public static final int main_guide_scan = 2131558618;

        public static final int main_guide_seal = 2131558619;

        public static final int main_item_application_center = 2131558620;

        public static final int main_item_flipper = 2131558621;

        public static final int main_item_message = 2131558622;

        public static final int org_item_list_auth_will_expired = 2131558751;

        private layout() {
        }
    }

    public static final class mipmap {

        public static final int bg_default_banner = 2131689473;

        public static final int main_app_more = 2131689655;

        public static final int main_bg_org_expired = 2131689656;

        public static final int main_bg_tab = 2131689657;

        public static final int main_guide_beginner = 2131689658;

        public static final int main_guide_cert = 2131689659;

        public static final int main_guide_org = 2131689660;

        public static final int main_guide_scan = 2131689661;

        public static final int main_guide_seal = 2131689662;

        public static final int main_helper_buy_cert = 2131689663;

        public static final int main_helper_regist_org = 2131689664;

        public static final int main_helper_scan_decode = 2131689665;

        public static final int main_helper_scan_encode = 2131689666;

        public static final int main_helper_scan_login = 2131689667;

        public static final int main_helper_scan_sign = 2131689668;

        public static final int main_icon_buy_cert = 2131689669;

        public static final int main_icon_cert_manager = 2131689670;

        public static final int main_icon_close_white = 2131689671;

        public static final int main_icon_kefu = 2131689672;

        public static final int main_icon_message = 2131689673;

        public static final int main_icon_message_clean = 2131689674;

        public static final int main_icon_scan = 2131689676;

        public static final int main_icon_seal_manager = 2131689677;

        public static final int org_guide_auth = 2131689697;

        private mipmap() {
        }
    }

    public static final class string {

        public static final int main_day = 2131886891;

        public static final int main_handle_cert_tutorial = 2131886892;

        public static final int main_msg_center = 2131886894;

        public static final int main_msg_no_new = 2131886895;

        public static final int main_new_user_tutorial = 2131886896;

        public static final int main_org_auth_expired_dialog_tips = 2131886897;

        public static final int main_org_register_tutorial = 2131886898;

        public static final int main_platform_price = 2131886899;

        public static final int main_read_all_success = 2131886900;

        public static final int main_scan_decode_tutorial = 2131886901;

        public static final int main_scan_encode_tutorial = 2131886902;

        public static final int main_scan_login_tutorial = 2131886903;

        public static final int main_scan_sign_tutorial = 2131886904;

        public static final int main_still = 2131886905;

        public static final int main_video_tutorial = 2131886907;

        private string() {
        }
    }
}
