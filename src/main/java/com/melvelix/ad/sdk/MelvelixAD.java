/*
 * Keeps one public static flag, sInit, which init sets to true and nothing here resets.
 */
package com.melvelix.ad.sdk;

import android.app.Activity;

/**
 * SDK入口：Banner 和 Interstitial 只在 init 之后加载广告
 */
public class MelvelixAD {

    public static boolean sInit = false;

    public static void init(Activity activity) {
        sInit = true;
    }
}
