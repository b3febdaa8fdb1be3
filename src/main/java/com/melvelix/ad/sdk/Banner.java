/*
 * Wraps a banner ad from one of two networks inside a ViewGroup supplied by the caller. The
 * constructor picks the network from the "merge" SharedPreferences key "banner", defaulting to
 * chance, and startShowBanner then either adds an AdView to the container or initialises the zplay
 * SDK and builds a BannerAD. Callbacks from either path pass through BannerListenerImplementsClass
 * to the caller's optional listener, and a zplay click reports back to ADCode through
 * setOutFromAD. DestroyBanner, ResumeBanner and PauseBanner act on whichever object
 * startShowBanner created.
 */
package com.melvelix.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

import com.ralnevio.ads.AdRequest;
import com.ralnevio.ads.AdView;
import com.ralnevio.exception.PBException;
import com.ralnevio.listener.AdListener;
import com.lenovo.ad.ADCode;
import com.melvelix.ad.sdk.listener.BannerListener;
import com.melvelix.ad.sdk.utiles.ServerConfig;
import com.zplay.android.sdk.zplayad.ZplayAD;
import com.zplay.android.sdk.zplayad.ads.banner.BannerAD;
import com.zplay.android.sdk.zplayad.ads.banner.BannerADListener;
import com.zplay.android.sdk.zplayad.entity.ADSize;
import com.zplay.android.sdk.zplayad.interf.InitCallBack;

/**
 * banner广告二次封装，在调用方提供的容器中展示广告
 */

public class Banner implements AdListener {


    ADSize adSize;
    Activity activity;
    ViewGroup container;
    String placementID;
    /**
     * Set only on the zplay path, as adView is set only on the chance path; the lifecycle methods
     * null-check whichever one they use.
     */
    BannerAD banner = null;
    String openAppId = null;
    AdView adView;
    BannerListener listener;
    BannerListenerImplementsClass listenerImpl;
    private static final String TAG = "LeAD";
    private SharedPreferences shared;
    /**
     * Network name read from preferences; the teardown and lifecycle methods branch on it and
     * compare it without lowercasing.
     */
    String Manufactory;
    boolean doInit;

    /**
     * Banner 构造函数，创建banner广告位
     *
     * @param activity    activity 组件
     * @param container   展示banner的容器
     * @param placementID chance平台的广告位ID
     * @param bannerSize  banner广告的size大小
     * @param listener    banner广告的逻辑监听器
     */
    public Banner(Activity activity, ViewGroup container, String placementID, BannerSize bannerSize, BannerListener listener) {
        this.listener = listener;
        this.activity = activity;
        listenerImpl = new BannerListenerImplementsClass();
        this.container = container;
        this.placementID = placementID;
        adSize = bannerSize;
        openAppId = ServerConfig.openAppid(activity);
        /** 从公共SharedPreferences获取平台名 **/
        if (shared == null) {
            shared = activity.getSharedPreferences("merge", Context.MODE_PRIVATE);
        }
        Manufactory = shared.getString("banner", "chance");//默认Chance平台
        doInit = shared.getBoolean("doInit", false);
        /** 根据LestoreAD的sInit标志来决定是否展示 **/
        if (MelvelixAD.sInit) {
            if (!"all".equals("all")) {
                Manufactory = "all";
            }
            // The ad only starts when MelvelixAD.sInit is already true at construction; otherwise
            // this object holds no ad.
            startShowBanner(Manufactory);
        }
    }

    /**
     * Matching is case-insensitive, so "Chance" or "ZPLAY" in preferences still select a network;
     * any other value only logs and leaves the container empty.
     */
    public void startShowBanner(String Manufactory) {
        /** 展示chance广告 **/
        if (Manufactory.toLowerCase().equals("chance")) {
            // placementID may be null here, as ADCode passes null for it.
            adView = new AdView(activity, placementID);
            container.addView(adView);
            adView.setAdListener(this);
            adView.loadAd(new AdRequest());
        }
        /** 展示Zplay广告 **/
        else if (Manufactory.toLowerCase().equals("zplay")) {
            // The init callback only logs; BannerAD is created right after initAD returns, without
            // waiting for that callback.
            ZplayAD.initAD(activity, openAppId, new InitCallBack() {
                @Override
                public void onCallBack(boolean success) {
                    Log.i(TAG, "onCallBack 回调已经执行");
                }
            });

            // A null or unrecognised size falls back to 728x90, so only the three standard sizes
            // reach BannerAD.
            if (adSize == null) {
                adSize = ADSize.BANNER_SIZE_728_90_DIP;
            } else {
                if (!adSize.equals(ADSize.BANNER_SIZE_320_50_DIP) && !adSize.equals(ADSize.BANNER_SIZE_468_60_DIP) &&
                        !adSize.equals(ADSize.BANNER_SIZE_728_90_DIP)) {
                    adSize = ADSize.BANNER_SIZE_728_90_DIP;
                }
            }
            /** 创建BannerAD **/
            banner = new BannerAD(activity, container, openAppId, adSize, new BannerADListener() {

                @Override
                public void onBannerShowFailed(String msg) {
                    Log.i(TAG, "zplay banner展示失败");
                }

                @Override
                public void onBannerShow(String msg) {
                    listenerImpl.onBannerShowSuccess(msg);
                    Log.i(TAG, "zplay banner展示成功");
                }

                @Override
                public void onBannerRequestFailed(String msg) {
                    listenerImpl.onBannerRequestFailed(msg);
                    Log.i(TAG, "zplay banner请求失败");
                }

                @Override
                public void onBannerRequest(String msg) {
                    listenerImpl.onBannerRequestSuccess();
                    Log.i(TAG, "zplay banner请求成功");
                }

                @Override
                public void onBannerClick() {
                    Log.i(TAG, "zplay banner点击");
                    // A click marks the user as leaving for the ad, so ADCode.onResume skips its
                    // next resume interstitial.
                    ADCode.setOutFromAD();
                }
            });

            Log.i(TAG, "zplay方法执行");
        } else {
            Log.i(TAG, "传入的参数不符合要求，请重新传参......");
        }
    }


    /**********
     * chance平台Banner广告展示回调 *
     *********/
    @Override
    public void onReceiveAd() {

        System.out.println("/////////onReceiveAd/////////");
        listenerImpl.onBannerRequestSuccess();
        Log.i(TAG, "chance banner 接收到广告 ");
    }

    @Override
    public void onFailedToReceiveAd(PBException ex) {
        // The exception becomes text through string concatenation, which yields "null" if ex is
        // null.
        listenerImpl.onBannerRequestFailed("" + ex);
        Log.i(TAG, "chance banner 请求失败 ");

    }

    @Override
    public void onPresentScreen() {
        listenerImpl.onBannerShowSuccess("Chance的 Banner广告展示成功");
        Log.i(TAG, "chance banner展示成功 ");
    }

    @Override
    public void onDismissScreen() {
        Log.i(TAG, "chance banner 移除 ");
    }

    /**
     * 销毁chance或zplay的banner广告
     */
    public void DestroyBanner() {
        // Only exactly "chance" with an AdView destroys the AdView; any other name, including
        // chance with no AdView, falls to the zplay teardown, which runs only if a BannerAD exists
        // and also tears down the ZplayAD SDK for the activity.
        if (Manufactory != null) {
            if (Manufactory.equals("chance") && adView != null) {
                adView.destroy();
            } else {
                if (banner != null) {
                    banner.destory();
                    ZplayAD.destoryAD(activity);
                }
            }
        }
    }

    /**
     * 恢复zplay Banner
     */
    public void ResumeBanner() {
        // Only the zplay banner is resumed; a chance AdView gets no resume or pause calls from
        // this class.
        if (Manufactory != null) {
            if (Manufactory.equals("zplay")) {
                if (banner != null) {
                    banner.resume();
                }
            }
        }
    }

    /**
     * 暂停zplay Banner
     */
    public void PauseBanner() {
        if (Manufactory != null) {
            if (Manufactory.equals("zplay")) {
                if (banner != null) {
                    banner.pause();
                }
            }
        }
    }

    /**
     * Forwards each callback to the caller's listener and skips it when that listener is null, so
     * the network callbacks need no null checks.
     */
    private class BannerListenerImplementsClass implements BannerListener {

        @Override
        public void onBannerShowSuccess(String msg) {
            if (listener != null) {
                listener.onBannerShowSuccess(msg);
            }

        }

        @Override
        public void onBannerRequestFailed(String msg) {
            if (listener != null) {
                listener.onBannerRequestFailed(msg);
            }
        }

        @Override
        public void onBannerRequestSuccess() {
            if (listener != null) {
                listener.onBannerRequestSuccess();
            }
        }
    }
}
