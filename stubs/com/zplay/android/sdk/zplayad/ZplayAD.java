/* Stand-in for the zplay ad SDK, which can't be had here: init succeeds with an app id. */
package com.zplay.android.sdk.zplayad;

import android.app.Activity;

import com.zplay.android.sdk.zplayad.interf.InitCallBack;

public class ZplayAD {

    public static void initAD(Activity activity, String appId, InitCallBack callBack) {
        callBack.onCallBack(appId != null);
    }

    public static void destoryAD(Activity activity) {
        // the stand-in holds nothing beyond its ads, which release themselves
    }
}
