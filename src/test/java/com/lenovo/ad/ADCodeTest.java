/*
 * Robolectric tests of ADCode, which is driven only through static calls, so the banner and
 * interstitial it acts on are held between calls. Most tests first write a platform, "chance" or
 * "zplay", into the "merge" preferences. They then make an activity and call ADCode.initView
 * before any other ADCode call, and finally check the views and dialogs that appear.
 */
package com.lenovo.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melvelix.ad.sdk.Banner;
import com.melvelix.ad.sdk.Interstitial;
import com.melvelix.ad.sdk.MelvelixAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ADCodeTest {

    /**
     * Writes the platform for both ad kinds before the activity and initView exist, since the
     * platform is read from these preferences. commit, not apply, so the write is done before the
     * next line.
     */
    private static Activity start(String platform) {
        RuntimeEnvironment.getApplication().getSharedPreferences("merge", 0).edit()
                .putString("banner", platform).putString("interstitial", platform).commit();
        Activity activity = Robolectric.setupActivity(Activity.class);
        ADCode.initView(activity);
        return activity;
    }

    @Test
    public void adsLoadOnlyAfterInitView() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        // sInit is static and may be left true by an earlier test in the same run, so it is
        // cleared before checking that nothing loads.
        MelvelixAD.sInit = false;
        new Banner(activity, container, null, null, null);
        new Interstitial(activity, null);
        assertEquals(0, container.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        // initView must set MelvelixAD.sInit, because after it the same two constructors add one
        // banner view and show a dialog.
        ADCode.initView(activity);
        new Banner(activity, container, null, null, null);
        new Interstitial(activity, null);
        // With no platform written, the banner is chance's AdView and the interstitial is chance's
        // dialog.
        assertEquals(1, container.getChildCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannerBlockIsAddedToTheGivenViewAndShowsOrHides() {
        Activity activity = start("chance");
        FrameLayout view = new FrameLayout(activity);
        ADCode.createBannerBlockView(view);
        // createBannerBlockView puts a wrapper into the given view, and the wrapper's first child
        // is the banner container.
        FrameLayout container = (FrameLayout) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
        assertEquals(1, container.getChildCount());
        ADCode.hideBanner();
        // INVISIBLE rather than GONE, so the hidden container keeps its space in the layout.
        assertEquals(View.INVISIBLE, container.getVisibility());
        ADCode.showBanner();
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    /** Width of the zplay banner that ADCode picks, at density 1. */
    private static int bannerWidth(int screenWidth, boolean block) {
        // The new qualifiers apply to activities made afterwards; mdpi gives density 1, so the
        // layout width in pixels equals the banner's dp width.
        RuntimeEnvironment.setQualifiers("w" + screenWidth + "dp-mdpi");
        Activity activity = start("zplay");
        FrameLayout view = new FrameLayout(activity);
        if (block) {
            ADCode.createBannerBlockView(view);
        } else {
            ADCode.createBanner(view);
        }
        // createBanner instead moves the given view into a new layout, so the wrapper is found two
        // parents up from it.
        ViewGroup relative = block ? (ViewGroup) view.getChildAt(0) : (ViewGroup) view.getParent().getParent();
        // The wrapper's first child is the container, and its first child is the zplay block sized
        // from its ADSize.
        return ((ViewGroup) relative.getChildAt(0)).getChildAt(0).getLayoutParams().width;
    }

    @Test
    public void bannerSizeIsNearestToTheScreenWidthAndTiesGoToTheWider() {
        // 1080 is nearest 728. 394 is 74 from both 320 and 468, a tie that goes to the wider 468.
        // 320 matches exactly.
        assertEquals(728, bannerWidth(1080, false));
        assertEquals(468, bannerWidth(394, false));
        assertEquals(320, bannerWidth(320, false));
        // The block form matches half the width: 1080/2 = 540 is nearest 468, and 1196/2 = 598 is
        // 130 from both 468 and 728, a tie that goes to 728.
        assertEquals(468, bannerWidth(1080, true));
        assertEquals(728, bannerWidth(1196, true));
    }

    @Test
    public void showInterstitialReleasesTheOldOneAndShowsANewOne() {
        start("zplay");
        ADCode.showInterstitial();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // A second call dismisses the first dialog before showing another, which getLatestDialog
        // then returns.
        ADCode.showInterstitial();
        assertFalse(first.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void everyThirdBackPressShowsAnInterstitial() {
        start("chance");
        // Only back presses count and the menu key is skipped: the second back press shows
        // nothing, and the third shows exactly one dialog.
        ADCode.onKeyDown(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ADCode.onKeyDown(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        ADCode.onKeyDown(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(ShadowDialog.getLatestDialog());
        ADCode.onKeyDown(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void lifecyclePausesResumesAndReleasesTheZplayAds() {
        Activity activity = start("zplay");
        // The view is in no layout, yet the banner still ends up under the activity's content
        // root, found below as the first child of android.R.id.content.
        ADCode.createBanner(new View(activity));
        ADCode.showInterstitial();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View ad = ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        // onPause reaches the zplay banner, seen here as lowered alpha; onResume brings the alpha
        // back to 1.
        ADCode.onPause();
        assertTrue(ad.getAlpha() < 1f);
        ADCode.onResume();
        assertEquals(1f, ad.getAlpha(), 0f);
        // onDestroy takes the banner view out of its parent and dismisses the interstitial.
        ADCode.onDestroy();
        assertNull(ad.getParent());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void metaDataValueIsReadOrItsNameIsReported() {
        Activity activity = start("chance");
        Bundle metaData = new Bundle();
        metaData.putString("channel", "store");
        // The package info is changed in place, so getApplicationInfo with GET_META_DATA returns
        // this Bundle.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals("store", ADCode.getMetaDataValue("channel"));
        // Unlike ServerConfig.openAppid, which returns null, a missing key throws a
        // RuntimeException whose message names the key.
        try {
            ADCode.getMetaDataValue("missingName");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("missingName"));
        }
    }

    @Test
    public void showToastShowsTheText() {
        start("chance");
        ADCode.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void generatedViewIdsAreNewAndValid() {
        // Ids must be positive and must differ from one call to the next.
        int first = ViewIdGenerator.generateViewId();
        int second = ViewIdGenerator.generateViewId();
        assertTrue(first > 0 && second > 0);
        assertNotEquals(first, second);
    }
}
