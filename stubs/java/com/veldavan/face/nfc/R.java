/* Stand-in for the not-served veldavan face/NFC SDK (com.veldavan.face): only the members this app calls. */
package com.veldavan.face.nfc;

import android.content.Context;

/**
 * The SDK's resources that the app names directly. The ids are looked up by name in the running
 * app's resources (0 when the app does not ship the image).
 */
public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int dtf_face_black_close = id("dtf_face_black_close");
        public static final int dtf_left_arrow = id("dtf_left_arrow");
        public static final int dtf_nfc_ic_question = id("dtf_nfc_ic_question");
        public static final int dtf_nfc_passport = id("dtf_nfc_passport");
        public static final int dtf_right_arrow = id("dtf_right_arrow");

        private mipmap() {
        }

        private static int id(String name) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    Context context = (Context) app;
                    return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
                }
            } catch (Exception | LinkageError ignored) {
                // no running app: no id
            }
            return 0;
        }
    }
}
