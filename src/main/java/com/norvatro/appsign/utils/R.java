package com.norvatro.appsign.utils;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int utils_black = 0x7f0601bd;
        public static final int utils_blue_common = 0x7f0601be;
        public static final int utils_col_divider = 0x7f0601bf;
        public static final int utils_color_333 = 0x7f0601c0;
        public static final int utils_color_999 = 0x7f0601c1;
        public static final int utils_color_blue = 0x7f0601c2;
        public static final int utils_title_bar = 0x7f0601c3;
        public static final int utils_white = 0x7f0601c4;

        private color() {
        }
    }
}
