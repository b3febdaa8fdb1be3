/*
 * Callbacks a banner reports through: request success or failure, then show.
 */
package com.melvelix.ad.sdk.listener;

/**
 * banner广告的回调
 */
public interface BannerListener {

    void onBannerShowSuccess(String msg);

    void onBannerRequestSuccess();

    void onBannerRequestFailed(String msg);
}
