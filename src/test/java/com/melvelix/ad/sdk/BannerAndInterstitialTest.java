/*
 * Robolectric tests of Banner and Interstitial. At construction, each picks chance or zplay from
 * the "merge" preferences, with chance as the default, and forwards that platform's callbacks to
 * its listener. Both listeners append to one StringBuilder, so a test reads the callback order as
 * text such as "request;show;".
 */
package com.melvelix.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvelix.ad.sdk.listener.BannerListener;
import com.melvelix.ad.sdk.listener.InterstitialListener;
import com.ralnevio.ads.AdView;
import com.ralnevio.exception.PBException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BannerAndInterstitialTest {

    /**
     * Shared log of callbacks from both listeners; tests clear it with setLength(0) to drop those
     * made during construction.
     */
    private final StringBuilder heard = new StringBuilder();
    private final BannerListener bannerListener = new BannerListener() {
        public void onBannerShowSuccess(String msg) {
            heard.append("show;");
        }

        public void onBannerRequestSuccess() {
            heard.append("request;");
        }

        public void onBannerRequestFailed(String msg) {
            heard.append("failed:").append(msg).append(';');
        }
    };
    private final InterstitialListener interstitialListener = new InterstitialListener() {
        public void onInterstitialShowSuccess(String msg) {
            heard.append("show;");
        }

        public void onInterstitialRequestFailed(String msg) {
            heard.append("failed:").append(msg).append(';');
        }

        public void onInterstitialDismiss() {
            heard.append("dismiss;");
        }
    };
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        // MelvelixAD.init runs first so that each constructor below actually loads an ad.
        activity = Robolectric.setupActivity(Activity.class);
        container = new FrameLayout(activity);
        MelvelixAD.init(activity);
    }

    private void platform(String key, String value) {
        // Writes one key that Banner or Interstitial reads when constructed; commit so the write
        // lands before the next constructor.
        activity.getSharedPreferences("merge", 0).edit().putString(key, value).commit();
    }

    private static String shownText() {
        // Asserts that the latest dialog is showing, then returns the text of the block it holds.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // android.R.id.content is the dialog's content frame, and its first child is the view
        // passed to setContentView.
        return ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void bannerUsesThePlatformFromTheMergePreferences() {
        platform("banner", "zplay");
        new Banner(activity, container, null, BannerSize.BANNER_SIZE_320_50_DIP, bannerListener);
        // A zplay banner goes straight into the given container, 320 pixels wide at the default
        // density of 1.
        assertEquals("zplay", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(320, container.getChildAt(0).getLayoutParams().width);
        // request is reported before show.
        assertEquals("request;show;", heard.toString());
        // An unknown platform name loads no banner at all, so the new container stays empty.
        platform("banner", "other");
        FrameLayout other = new FrameLayout(activity);
        new Banner(activity, other, null, null, bannerListener);
        assertEquals(0, other.getChildCount());
    }

    @Test
    public void zplayBannerWithoutASizeIs728x90() {
        platform("banner", "zplay");
        new Banner(activity, container, null, null, null);
        // A null size makes the zplay banner fall back to 728x90.
        assertEquals(728, container.getChildAt(0).getLayoutParams().width);
        assertEquals(90, container.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void destroyBannerReleasesOnlyWhatItsPlatformCreated() {
        // No preference is written yet, so this banner is chance; both banners add to the same
        // container.
        Banner chance = new Banner(activity, container, null, null, null);
        platform("banner", "zplay");
        Banner zplay = new Banner(activity, container, null, null, null);
        assertEquals(2, container.getChildCount());
        // DestroyBanner on the chance banner removes only its AdView and leaves the zplay block.
        chance.DestroyBanner();
        assertEquals(1, container.getChildCount());
        assertFalse(container.getChildAt(0) instanceof AdView);
        zplay.DestroyBanner();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void chanceFailuresPassTheExceptionTextOn() {
        Banner banner = new Banner(activity, container, null, null, bannerListener);
        Interstitial interstitial = new Interstitial(activity, interstitialListener);
        // Clears the construction callbacks so only the two failures remain.
        heard.setLength(0);
        banner.onFailedToReceiveAd(new PBException("no fill"));
        interstitial.onFailedToReceiveAd(new PBException("timeout"));
        // Any text may come before each exception message; only the message must reach the
        // listener.
        assertTrue(heard.toString(), heard.toString().matches("failed:.*no fill;failed:.*timeout;"));
    }

    @Test
    public void callbacksAreDroppedWhenTheListenerIsNull() {
        Banner banner = new Banner(activity, container, null, null, null);
        Interstitial interstitial = new Interstitial(activity, null);
        // With null listeners these calls, and the dismiss below, must not throw, and the banner
        // stays in place.
        banner.onFailedToReceiveAd(new PBException("no fill"));
        interstitial.onFailedToReceiveAd(new PBException("no fill"));
        ShadowDialog.getLatestDialog().dismiss();
        // Dialog delivers its dismiss listener through the main looper, so the looper is idled
        // before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void interstitialUsesThePlatformFromTheMergePreferences() {
        new Interstitial(activity, interstitialListener);
        // With no interstitial preference, chance's block is shown.
        assertEquals("chance ad", shownText());
        platform("interstitial", "zplay");
        // Clears the chance callbacks so the log holds only the zplay interstitial's.
        heard.setLength(0);
        new Interstitial(activity, interstitialListener);
        assertEquals("zplay ad", shownText());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The zplay show and dismiss reach the listener in that order.
        assertEquals("show;dismiss;", heard.toString());
    }
}
