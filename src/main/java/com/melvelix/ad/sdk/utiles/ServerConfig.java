/*
 * Reads the zplay app id from the application's manifest meta-data, turning a missing meta-data
 * Bundle or an unknown package into null.
 */
package com.melvelix.ad.sdk.utiles;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ServerConfig {

    /**
     * zplay 的 appId，取自 manifest 的 meta-data "openAppId"；没有时返回 null
     */
    public static String openAppid(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, so it is checked
            // first; Bundle.getString then gives null for an absent key, or for a value that is
            // not a String.
            return info.metaData == null ? null : info.metaData.getString("openAppId");
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package name should find it, but the checked exception
            // still has to be handled, and it maps to null as well.
            return null;
        }
    }
}
