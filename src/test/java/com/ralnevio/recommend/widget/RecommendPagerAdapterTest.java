/*
 * Checks that RecommendPagerAdapter gives one page per fragment and adds every fragment once the
 * pager has run. Pages take their titles from the array by position, with an empty title past its
 * end.
 */
package com.ralnevio.recommend.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RecommendPagerAdapterTest {

    @Test
    public void onePagePerFragmentWithItsTitleOrEmpty() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        RecommendPagerAdapter adapter = new RecommendPagerAdapter(activity.getSupportFragmentManager(), fragments,
                new String[]{"Hot"});
        ViewPager pager = new ViewPager(activity);
        // The pager gets an id and goes into the activity before the adapter is set, so the
        // fragments it adds have a container to go into.
        pager.setId(1);
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        // Idling the main looper lets the pager lay out and finish adding its fragments before
        // isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getCount());
        assertTrue(fragments.get(0).isAdded() && fragments.get(1).isAdded());
        assertEquals("Hot", adapter.getPageTitle(0));
        // Position 1 is past the array's single title, so it gets an empty string rather than an
        // exception.
        assertEquals("", adapter.getPageTitle(1));
    }
}
