/*
 * Wraps an interstitial ad from one of two networks and shows it as soon as it is ready.
 * startShowInsititial picks the path: for chance it loads an InterstitialAd with this object as
 * listener and shows it from onReceiveAd, and for zplay it initialises the SDK and calls
 * showFloatView from the init callback to create and show an IntersititialAD. Network callbacks
 * reach the caller through IntersititialListenerImplementsClass, which skips a null listener, and
 * zplay clicks call ADCode.setOutFromAD.
 */
package com.melvelix.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ralnevio.ads.AdRequest;
import com.ralnevio.ads.InterstitialAd;
import com.ralnevio.exception.PBException;
import com.ralnevio.listener.AdListener;
import com.lenovo.ad.ADCode;
import com.melvelix.ad.sdk.listener.InterstitialListener;
import com.melvelix.ad.sdk.utiles.ServerConfig;
import com.zplay.android.sdk.zplayad.ZplayAD;
import com.zplay.android.sdk.zplayad.ads.intersititial.IntersititialAD;
import com.zplay.android.sdk.zplayad.ads.intersititial.IntersititialADListener;
import com.zplay.android.sdk.zplayad.interf.InitCallBack;

/**
 * 插屏广告二次封装类
 */

public class Interstitial implements AdListener {
    Activity activity;
    IntersititialListenerImplementsClass listenerImpl;
    InterstitialListener listener;
    IntersititialAD intersititial;
    private SharedPreferences shared;
    String openAppId = null;
    /**
     * Read from the "interstitial" preference; startShowInsititial takes a parameter of the same
     * name that shadows this field inside it.
     */
    String Manufactory;
    InterstitialAd ad;
    boolean doInit;
    private static final String TAG = "LeAD";

    /**
     * 插屏构造函数
     *
     * @param activity activity组件
     * @param listener 插屏回调函数
     */
    public Interstitial(Activity activity, InterstitialListener listener) {
        // Reads the platform from the "merge" preferences key "interstitial", defaulting to
        // chance. The ad starts only when MelvelixAD.sInit is true at construction.
        this.activity = activity;
        this.listener = listener;
        listenerImpl = new IntersititialListenerImplementsClass();
        // shared is always null in a new object, so the "merge" preferences, the same file Banner
        // reads, are opened on every construction.
        if (shared == null) {
            shared = activity.getSharedPreferences("merge", Context.MODE_PRIVATE);
        }
        // openAppId is always null at this point in a new object, so ServerConfig is consulted
        // once per construction.
        if (openAppId == null) {
            openAppId = ServerConfig.openAppid(activity);
            Log.i("tester", "openAppID=" + openAppId);
        }
        /** 获取插屏广告名称 **/
        Manufactory = shared.getString("interstitial", "chance");
        /** 根据LestoreAD sInit的值决定是否展示 **/
        if (MelvelixAD.sInit) {
            if (!"all".equals("all")) {
                Manufactory = "all";
            }
            startShowInsititial(Manufactory);//执行插屏展示逻辑
        }
    }

    /**
     * 开始执行展示插屏
     *
     * @param Manufactory 广告平台名称，区分开哪个平台应该执行插屏展示逻辑
     */
    public void startShowInsititial(String Manufactory) {
        /** 执行chance平台的插屏广告展示逻辑  **/
        if (Manufactory.toLowerCase().equals("chance")) {
            ad = new InterstitialAd(activity);
            ad.setAdListener(this);
            ad.loadAd(new AdRequest());
            ad.donotReloadAfterClose();

        }
        /** 执行zplay平台插屏逻辑 **/
        else if (Manufactory.toLowerCase().equals("zplay")) {
            ZplayAD.initAD(activity, openAppId, new InitCallBack() {

                @Override
                public void onCallBack(boolean success) {
                    // The callback ignores success and reads the field rather than the parameter,
                    // so showFloatView runs with the stored name even when initialisation reports
                    // failure.
                    if (Interstitial.this.Manufactory != null) {
                        showFloatView(Interstitial.this.Manufactory);//执行插屏展示逻辑
                    }

                }
            });

        } else {
            // This branch checks the field, not the parameter, and logs only when that field is
            // null or empty; an unknown non-empty name passes without a message.
            if (Interstitial.this.Manufactory == null || Interstitial.this.Manufactory.isEmpty()) {
                Log.i(TAG, "Manufactory 没有获取到数据，请检查数据获取过程");
            }
        }
    }

    /**
     * 显示悬浮展示插屏
     *
     * @param Manufactory 广告平台名称
     */
    public void showFloatView(String Manufactory) {
        /** 加载zplay插屏显示 **/
        if (Manufactory.toLowerCase().equals("zplay") && intersititial == null) {
            /** 创建插屏 **/
            intersititial = new IntersititialAD(activity, openAppId, new IntersititialADListener() {

                @Override
                public void onIntersititialShowFailed(String message) {
                    Log.i(TAG, "zplay Intersititial 展示失败");
                }

                @Override
                public void onIntersititialShow(String message) {
                    // Sends an empty message instead of the network's message, as the chance path
                    // does too.
                    listenerImpl.onInterstitialShowSuccess("");
                    Log.i(TAG, "zplay Intersititial 展示成功");
                }

                @Override
                public void onIntersititialRequestFailed(String message) {
                    listenerImpl.onInterstitialRequestFailed(message);
                    Log.i(TAG, "zplay Intersititial 请求失败");
                }

                @Override
                public void onIntersititialRequest(String message) {

                }

                @Override
                public void onIntersititialPrepare(String message) {

                }

                @Override
                public void onIntersititialDismiss() {
                    listenerImpl.onInterstitialDismiss();
                    Log.i(TAG, "zplay Intersititial 展示消失");
                }

                @Override
                public void onIntersititialClick() {
                    // Marks that the user left for the ad, so ADCode.onResume skips its next
                    // resume interstitial.
                    ADCode.setOutFromAD();
                }
            });
            /** 显示 **/
            intersititial.showIntersititial();
        } else {
            // Reached on later calls or when the name is not zplay; it reshows an IntersititialAD
            // created earlier, and does nothing if none exists.
            if (intersititial != null) {
                intersititial.showIntersititial();
            }
        }
    }


    /********
     * Chance平台插屏实现回调
     ***********/
    @Override
    public void onDismissScreen() {
        listenerImpl.onInterstitialDismiss();
        Log.i(TAG, "chance Intersititial 展示消失");
    }

    @Override
    public void onFailedToReceiveAd(PBException ex) {
        listenerImpl.onInterstitialRequestFailed(ex.toString());
        Log.i(TAG, "chance Intersititial 请求失败");
    }

    @Override
    public void onPresentScreen() {
        listenerImpl.onInterstitialShowSuccess("");
        Log.i(TAG, "chance Intersititial 展示成功");
    }

    @Override
    public void onReceiveAd() {
        // The chance ad is shown as soon as it loads; a PBException from showing is only printed,
        // so the caller gets no failure callback for it.
        try {

            ad.showFloatView(activity);

            Log.i(TAG, "chance Intersititial 接收成功");
        } catch (PBException e) {
            e.printStackTrace();
        }
    }

    /***
     * 销毁插屏
     */
    public void destroyIntersititial() {
        // Only the zplay ad is destroyed and cleared; the chance InterstitialAd in ad is left as
        // is, and a second call does nothing because the field is nulled.
        if (intersititial != null) {
            intersititial.destory();
            intersititial = null;
        }

    }

    /**
     * 插屏广告回调转发实现
     */
    private class IntersititialListenerImplementsClass implements InterstitialListener {

        @Override
        public void onInterstitialShowSuccess(String msg) {
            if (listener != null) {
                listener.onInterstitialShowSuccess(msg);
            }
        }

        @Override
        public void onInterstitialRequestFailed(String msg) {
            if (listener != null) {
                listener.onInterstitialRequestFailed(msg);
            }

        }

        @Override
        public void onInterstitialDismiss() {
            if (listener != null) {
                listener.onInterstitialDismiss();
            }

        }
    }
}
