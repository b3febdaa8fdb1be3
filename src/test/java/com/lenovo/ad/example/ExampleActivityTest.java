/*
 * Robolectric tests of ExampleActivity: where the content sits against the banner, and when an
 * interstitial shows across pause and resume.
 */
package com.lenovo.ad.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ralnevio.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    @Test
    public void contentShowsAboveTheBanner() {
        ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);
        // The content's parent's parent is the root ADCode built, and the root's first child holds
        // the banner.
        ViewGroup root = (ViewGroup) activity.content.getParent().getParent();
        ViewGroup container = (ViewGroup) root.getChildAt(0);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // The container ends at the root's bottom but starts below its top. The content's own
        // parent ends exactly where the container starts, so the content sits above the banner.
        assertEquals(root.getHeight(), container.getBottom());
        assertTrue(container.getTop() > 0);
        assertEquals(container.getTop(), ((View) activity.content.getParent()).getBottom());
    }

    @Test
    public void eachResumeShowsAnInterstitialButTheOneAfterAnAdClick() {
        // Only the banner is set to zplay, so its block can be clicked; the interstitial keeps the
        // default platform.
        RuntimeEnvironment.getApplication().getSharedPreferences("merge", 0).edit().putString("banner", "zplay").commit();
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        // setup runs onCreate and onResume, yet only one dialog has been shown in total.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        controller.pause().resume();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        ViewGroup root = (ViewGroup) controller.get().content.getParent().getParent();
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        controller.pause().resume();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        controller.pause().resume();
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }
}
