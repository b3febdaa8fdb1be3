/* Stand-in for the zplay ad SDK, which can't be had here: the callbacks of its banner. */
package com.zplay.android.sdk.zplayad.ads.banner;

public interface BannerADListener {

    void onBannerShowFailed(String msg);

    void onBannerShow(String msg);

    void onBannerRequestFailed(String msg);

    void onBannerRequest(String msg);

    void onBannerClick();
}
