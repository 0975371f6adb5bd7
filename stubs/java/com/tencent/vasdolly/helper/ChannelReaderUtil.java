/* Stand-in for the not-served VasDolly helper (com.tencent.vasdolly.helper): only the members this app calls. */
package com.tencent.vasdolly.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the distribution channel of the installed app. Here the channel is the manifest
 * meta-data {@link #META_DATA_KEY} of the application; without it the channel is null.
 */
public class ChannelReaderUtil {
    public static final String META_DATA_KEY = "CHANNEL";

    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Object value = metaData.get(META_DATA_KEY);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
