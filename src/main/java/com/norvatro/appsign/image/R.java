package com.norvatro.appsign.image;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static final int picture_image_placeholder = 2131231176;

        private drawable() {
        }
    }

    public static final class mipmap {

        public static final int ic_launcher = 2131689561;

        public static final int ic_launcher_round = 2131689562;

        private mipmap() {
        }
    }
}
