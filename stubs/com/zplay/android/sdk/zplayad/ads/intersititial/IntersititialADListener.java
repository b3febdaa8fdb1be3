/* Stand-in for the zplay ad SDK, which can't be had here: the callbacks of its interstitial. */
package com.zplay.android.sdk.zplayad.ads.intersititial;

public interface IntersititialADListener {

    void onIntersititialShowFailed(String message);

    void onIntersititialShow(String message);

    void onIntersititialRequestFailed(String message);

    void onIntersititialRequest(String message);

    void onIntersititialPrepare(String message);

    void onIntersititialDismiss();

    void onIntersititialClick();
}
