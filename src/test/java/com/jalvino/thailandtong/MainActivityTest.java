/*
 * Checks that the launcher, once it is built and has settled, shows five tabs, labels tabs 0, 2
 * and 4 "首页", "我的" and "课程", and opens on the first page of its pager.
 */
package com.jalvino.thailandtong;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.jalvino.thailandtong.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // This runs before every test so that each launch starts from the same app state.
        AppRun.start();
    }

    @Test
    public void launcherShowsHomeDestinationAndMineTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity is settled after setup and before any tab is read, so that work queued
        // during creation has finished.
        AppRun.settle();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText().toString());
        assertEquals("我的", tabs.getTabAt(2).getText().toString());
        assertEquals("课程", tabs.getTabAt(4).getText().toString());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
