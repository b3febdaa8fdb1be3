/*
 * Static facade that one Activity uses to place a banner ad, show interstitial ads and forward its
 * lifecycle and key events to the ad objects. initView must run first, because it stores the
 * Activity in mContext, which the layout, toast, metadata and interstitial methods dereference.
 * createBanner or createBannerBlockView builds a container and a Banner, and showBanner,
 * hideBanner, onResume, onPause and onDestroy then act on that shared static state. Interstitials
 * come from showInterstitial, called directly, on resume when enabled, or on back presses, while
 * ad click callbacks set a flag that suppresses the next resume interstitial.
 */
package com.lenovo.ad;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melvelix.ad.sdk.Banner;
import com.melvelix.ad.sdk.BannerSize;
import com.melvelix.ad.sdk.Interstitial;
import com.melvelix.ad.sdk.MelvelixAD;
import com.melvelix.ad.sdk.listener.BannerListener;
import com.melvelix.ad.sdk.listener.InterstitialListener;
import com.umeng.analytics.MobclickAgent;

public class ADCode {

	static Activity mContext = null;
	static Interstitial intersititial = null;
	private static String appid = null;
	private static Banner banner = null;

	/**
	 * Set by showResumeIntersititial and never cleared in this class, so once set every qualifying
	 * onResume requests an interstitial.
	 */
	private static boolean showResumeIntersititial = false;
	/**
	 * Set from ad click callbacks through setOutFromAD and cleared at the end of each onResume, so
	 * it skips just one resume interstitial.
	 */
	private static boolean outFromshowResumeIntersititial = false;
	private static int backPressCount = 0;

	public static void initView(Activity act) {
		mContext = act;
		MelvelixAD.init(mContext);
	}

	public static void createBannerBlockView(final ViewGroup view) {

		// Picks the standard banner width closest to half the screen width in pixels: for 1080
		// pixels the half is 540, the distances are 188, 72 and 220, so 468x60 wins; a tie goes to
		// the larger size because 728 is tested first.
		@SuppressWarnings("deprecation")
		int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
		int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
		screenWidth = (int) (screenWidth / 2.0f);
		screenHeight = (int) (screenHeight / 6.0f);
		int wd1 = Math.abs(screenWidth - 728);
		int wd2 = Math.abs(screenWidth - 468);
		int wd3 = Math.abs(screenWidth - 320);

		int minWidth = Math.min(wd1, Math.min(wd2, wd3));

		BannerSize bannerSize = null;

		if (minWidth == wd1) {
			bannerSize = BannerSize.BANNER_SIZE_728_90_DIP;
		} else if (minWidth == wd2) {
			bannerSize = BannerSize.BANNER_SIZE_468_60_DIP;
		} else {
			bannerSize = BannerSize.BANNER_SIZE_320_50_DIP;
		}

		RelativeLayout relativeLayout = new RelativeLayout(mContext);
		RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		view.addView(relativeLayout, pa);
		// banner 容器的大小
		FrameLayout frameLayout = new FrameLayout(mContext);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params2.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayout.addView(frameLayout, params2);

		// showBanner and hideBanner toggle this frame rather than the ad view, so it must be
		// stored for them.
		bannerContainer = frameLayout;
		banner = new Banner(mContext, bannerContainer, null, bannerSize,
				new BannerListener() {

					@Override
					public void onBannerShowSuccess(String paramString) {
					}

					@Override
					public void onBannerRequestSuccess() {
					}

					@Override
					public void onBannerRequestFailed(String paramString) {
					}
				});

	}

	private static ViewGroup bannerContainer = null;

	/**
	 * Replaces the Activity's whole content view with a layout that docks the banner at the bottom
	 * and puts the given view in the space above it; the given view must not already have a
	 * parent, since addView would then throw.
	 */
	public static void createBanner(View view) {

		@SuppressWarnings("deprecation")
		int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
		// Same nearest-width choice but against the full screen width: 1080 pixels gives distances
		// 352, 612 and 760, and 720 gives 8, 252 and 400, so both pick 728x90.
		int wd1 = Math.abs(screenWidth - 728);
		int wd2 = Math.abs(screenWidth - 468);
		int wd3 = Math.abs(screenWidth - 320);

		int minWidth = Math.min(wd1, Math.min(wd2, wd3));

		BannerSize bannerSize = null;

		if (minWidth == wd1) {
			bannerSize = BannerSize.BANNER_SIZE_728_90_DIP;
		} else if (minWidth == wd2) {
			bannerSize = BannerSize.BANNER_SIZE_468_60_DIP;
		} else {
			bannerSize = BannerSize.BANNER_SIZE_320_50_DIP;
		}

		RelativeLayout relativeLayout = new RelativeLayout(mContext);
		RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		mContext.setContentView(relativeLayout, pa);
		// banner 容器的大小
		FrameLayout frameLayout = new FrameLayout(mContext);
		frameLayout.setId(ViewIdGenerator.generateViewId());
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		relativeLayout.addView(frameLayout, params2);
		// 传入的视图放在banner上方
		RelativeLayout relativeLayout_view = new RelativeLayout(mContext);

		RelativeLayout.LayoutParams pa2_view = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// ABOVE plus ALIGN_PARENT_TOP makes the content holder span from the top edge down to the
		// banner's top edge, so content is not drawn under the ad.
		pa2_view.addRule(RelativeLayout.ABOVE, frameLayout.getId());
		pa2_view.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		relativeLayout.addView(relativeLayout_view, pa2_view);

		relativeLayout_view.addView(view);

		bannerContainer = frameLayout;
		banner = new Banner(mContext, bannerContainer, null, bannerSize,
				new BannerListener() {

					@Override
					public void onBannerShowSuccess(String paramString) {
					}

					@Override
					public void onBannerRequestSuccess() {
					}

					@Override
					public void onBannerRequestFailed(String paramString) {
					}
				});

		frameLayout.requestLayout();
	}

	public static void showBanner() {
		bannerContainer.setVisibility(View.VISIBLE);
	}

	public static void hideBanner() {
		// INVISIBLE keeps the frame's space in the layout, so the content placed above the banner
		// does not grow when it is hidden.
		bannerContainer.setVisibility(View.INVISIBLE);
	}

	/**
	 * Each call discards the previous interstitial and builds a new Interstitial on the UI thread;
	 * the new object requests and shows its ad from its own constructor, so no separate show call
	 * is made here.
	 */
	public static void showInterstitial() {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (intersititial != null) {
					intersititial.destroyIntersititial();
					intersititial = null;
				}
				intersititial = new Interstitial(mContext, new InterstitialListener() {

					@Override
					public void onInterstitialShowSuccess(String paramString) {
					}

					@Override
					public void onInterstitialRequestFailed(String paramString) {
					}

					@Override
					public void onInterstitialDismiss() {
					}
				});
			}
		});
	}

	public static void showResumeIntersititial() {
		showResumeIntersititial = true;
	}

	public static void setOutFromAD() {
		outFromshowResumeIntersititial = true;
	}

	/**
	 * Reads a string from the application's manifest meta-data; a missing key or an unresolvable
	 * package name becomes a RuntimeException, so a returned value is never null.
	 */
	public static String getMetaDataValue(String key) {
		String value;
		PackageManager packageManager = mContext.getPackageManager();
		ApplicationInfo applicationInfo;
		try {
			applicationInfo = packageManager.getApplicationInfo(
					mContext.getPackageName(), PackageManager.GET_META_DATA);
			value = applicationInfo.metaData.getString(key);
			if (value == null) {
				throw new RuntimeException("The name '" + key + "' is not defined in the manifest file's meta data.");
			}
		} catch (PackageManager.NameNotFoundException e1) {
			throw new RuntimeException("Could not read the name in the manifest file.", e1);
		}
		return value;
	}

	public static void showToast(final String msg) {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void onDestroy() {
		if (intersititial != null) {
			intersititial.destroyIntersititial();
		}
		if (banner != null) {
			banner.DestroyBanner();
		}

	}

	public static void onResume() {
		if (banner != null) {
			banner.ResumeBanner();
		}
		MobclickAgent.onResume(mContext);

		if (showResumeIntersititial && (!outFromshowResumeIntersititial)) {
			ADCode.showInterstitial();
		}

		outFromshowResumeIntersititial = false;

	}

	public static void onPause() {
		if (banner != null) {
			banner.PauseBanner();
		}
		MobclickAgent.onPause(mContext);

	}

	public static void onKeyDown(KeyEvent event) {
		// The counter is compared before it is incremented, and only back key events advance it:
		// presses one and two raise it to 1 and 2, the third compares 2, shows an interstitial and
		// resets it to 0, so every third back press shows one.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && backPressCount++ == 2) {
			ADCode.showInterstitial();
			backPressCount = 0;
		}
	}

}
