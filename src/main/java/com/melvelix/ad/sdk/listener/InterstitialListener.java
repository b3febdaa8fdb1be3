/*
 * Callbacks an interstitial reports through: show, failed request, and dismissal after showing.
 */
package com.melvelix.ad.sdk.listener;

/**
 * 插屏广告的回调
 */
public interface InterstitialListener {

    void onInterstitialShowSuccess(String msg);

    void onInterstitialRequestFailed(String msg);

    void onInterstitialDismiss();
}
