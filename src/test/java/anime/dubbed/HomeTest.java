package anime.dubbed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anime.dubbed.ads.AdManager;
import anime.dubbed.ads.AppHelper;
import anime.dubbed.model.Movie;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void homeShowsBannerRowsAndStoresConfig() throws Exception {
        CategoryMain home = TestSupport.home();
        assertEquals(3, home.pager.getAdapter().getCount());
        assertEquals(15, home.vnRecycler.getAdapter().getItemCount());
        assertEquals("Hiep Si Mat Trang", home.vnVideos.get(0).getTitle());
        assertEquals(15, home.enRecycler.getAdapter().getItemCount());
        assertEquals("Iron Garden", home.enVideos.get(0).getTitle());
        assertEquals("1.0", AppHelper.remoteConfig.getVersionApp());
        assertNotNull(AdManager.interstitialAd);
        assertNotNull(AdManager.rewardedVideoAd);
        System.out.println("children " + home.vnRecycler.getChildCount());
    }

    @Test
    public void rowAndBannerTapsOpenDetail() throws Exception {
        CategoryMain home = TestSupport.home();
        home.vnRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent vn = shadowOf(home).getNextStartedActivity();
        assertEquals(Detail.class.getName(), vn.getComponent().getClassName());
        assertEquals("Hiep Si Mat Trang", ((Movie) vn.getSerializableExtra("data")).getTitle());
        assertEquals("animehay", vn.getStringExtra("sourcelink"));
        home.enRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent en = shadowOf(home).getNextStartedActivity();
        assertEquals(home.enVideos.get(1).getName(), ((Movie) en.getSerializableExtra("data")).getName());
        assertNull(en.getStringExtra("sourcelink"));
        home.pager.getChildAt(0).performClick();
        assertEquals(Detail.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
