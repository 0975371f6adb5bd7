package com.norvatro.appsign.platform;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int etSearch = 2131362252;
        public static final int ivSelect = 2131362448;
        public static final int ivStickyIndex = 2131362453;
        public static final int iv_empty_preview = 2131362478;
        public static final int iv_platform_logo = 2131362492;
        public static final int llEmpty = 2131362575;
        public static final int recyclerView = 2131362923;
        public static final int refreshLayout = 2131362927;
        public static final int tvEmpty = 2131363263;
        public static final int tvRegister = 2131363345;
        public static final int tvStickyTip = 2131363367;
        public static final int tv_platform_date = 2131363467;
        public static final int tv_platform_name = 2131363468;

        private id() {

        }
    }

    public static final class layout {
        public static final int platform_activity_select = 2131558762;
        public static final int platform_activity_select_apply = 2131558763;
        public static final int platform_item_select_platform = 2131558764;

        private layout() {
        }
    }

    public static final class string {
        public static final int platform_buy_recently = 2131887406;
        public static final int platform_confrim = 2131887407;
        public static final int platform_not_search_platform = 2131887408;
        public static final int platform_please_input_platform_name = 2131887409;
        public static final int platform_select_again = 2131887410;
        public static final int platform_select_platform = 2131887411;
        public static final int platform_select_tips = 2131887412;

        private string() {
        }
    }
}
