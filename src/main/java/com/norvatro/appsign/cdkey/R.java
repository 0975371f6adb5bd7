package com.norvatro.appsign.cdkey;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int btnSubmit = 0x7f0a00a7;
        public static final int ivTag = 0x7f0a0296;
        public static final int rlSelectOrg = 0x7f0a0747;
        public static final int tvOrgName = 0x7f0a05f8;
        public static final int llBottom = 2131362555;
        public static final int tvActivation = 2131363219;
        public static final int tvOrder = 2131363309;
        public static final int tvPackageName = 2131363327;
        public static final int tvType = 2131363386;
        public static final int tvLimit = 2131363294;
        public static final int tvPackageDate = 2131363325;
        public static final int tvPayPerson = 2131363331;
        public static final int tvAccount = 2131363216;
        public static final int tvPerson = 2131363333;
        public static final int btn_use = 2131362029;
        public static final int tvTime = 2131363376;
        public static final int tvValidityDate = 2131363391;
        public static final int tvPlatform = 2131363337;
        public static final int llTop = 2131362634;
        public static final int etCode = 2131362237;
        public static final int ivArrow = 2131362401;
        public static final int llPayPerson = 2131362611;
        public static final int llDetail = 2131362573;
        public static final int title_bar = 2131363181;
        public static final int tvTitle = 2131363383;
        public static final int tab_code_type = 2131363118;

        private id() {
        }
    }

    public static final class string {
        public static final int cdkey_choose_org = 2131886208;
        public static final int cdkey_need_realname = 2131886218;
        public static final int cdkey_activation = 2131886207;
        public static final int cdkey_info = 2131886216;
        public static final int cdkey_only = 2131886220;
        public static final int cdkey_until = 2131886227;
        public static final int cdkey_exchange_acccount = 2131886211;
        public static final int cdkey_input_code = 2131886217;
        public static final int cdkey_order = 2131886222;
        public static final int cdkey_exchange_now = 2131886212;
        public static final int cdkey_time_to = 2131886225;
        public static final int cdkey_not_case = 2131886219;
        public static final int cdkey_description = 2131886209;
        public static final int cdkey_time = 2131886224;
        public static final int cdkey_success = 2131886223;
        public static final int cdkey_view_information = 2131886228;
        public static final int cdkey_exchange_platform = 2131886213;
        public static final int cdkey_tips = 2131886226;
        public static final int cdkey_detail_info = 2131886210;
        public static final int cdkey_exchange_records = 2131886214;
        public static final int cdkey_exchange_user = 2131886215;
        public static final int cdkey_only_holder = 2131886221;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int cdkey_bg_exchange_code = 2131689480;
        public static final int cdkey_bg_exchange_code_info = 2131689481;
        public static final int cdkey_bg_record_tag_org = 2131689482;
        public static final int bg_exchange_green = 2131689474;
        public static final int cdkey_bg_record_tag_person = 2131689483;
        public static final int cdkey_icon_arrow_down = 2131689484;
        public static final int cdkey_icon_arrow_up = 2131689485;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int cdkey_activity_exchange_code_use = 2131558456;
        public static final int cdkey_item_exchange_record = 2131558457;
        public static final int cdkey_activity_exchange_code = 2131558455;

        private layout() {
        }
    }
}
