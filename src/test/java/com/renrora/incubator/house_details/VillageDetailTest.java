/*
 * Covers the two screens reached from a house detail's village sections: the village detail and
 * the surroundings map. Each flow opens house 101 through HouseDetailTest.open, clicks a section
 * and replays the intent it started into the next activity. The village detail is checked for its
 * data, its banner images and the follow action, which is confirmed in the store through
 * HouseDetailTest.concerns. The map screen searches one POI category, and tapping a resulting
 * marker shows a toast for it.
 */
package com.renrora.incubator.house_details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.obrorex.house.R;
import com.renrora.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A house's village: its detail (images, data, follow) and its surroundings by POI category. */
@RunWith(RobolectricTestRunner.class)
public class VillageDetailTest {

    @Before
    public void setUp() throws Exception {
        // Started before any screen is built, since both screens load their data from it.
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void showsTheVillageOfAHouseAndFollowsIt() throws Exception {
        TestServer.login("2");
        HouseDetailActivity detail = HouseDetailTest.open("101", "100", 1);
        // The detail section opens the village detail, and its intent carries what the village
        // screen needs.
        TestServer.click(detail, R.id.linearlayout_detail);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        final VillageDetailActivity a = Robolectric.buildActivity(VillageDetailActivity.class, intent).setup().get();
        // The address appears only after the village answer is bound, so it serves as the loaded
        // signal.
        TestServer.waitUntil(() -> "朝阳路1号".equals(TestServer.text(a, R.id.txt_addrs)));
        assertEquals("29466元/平", TestServer.text(a, R.id.txt_price));
        assertEquals("2005", TestServer.text(a, R.id.txt_build_Time));
        ViewGroup banner = (ViewGroup) a.findViewById(R.id.convenientBanner);
        // Two images in the village banner's pager.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        TestServer.click(a, R.id.village_attention_view);
        TestServer.waitUntil(() -> "已关注".equals(TestServer.text(a, R.id.village_attention_text)));
        // Following from the village screen stores the same village concern (type village, id 1)
        // as following from the house detail does.
        assertEquals(1, HouseDetailTest.concerns("2", "village", "1"));
    }

    /**
     * Returns the first map marker titled 银行, or null while the search results are not yet drawn,
     * which lets waitUntil poll it.
     */
    static Marker bank(BaiduMap map) {
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker && "银行".equals(((Marker) o).getTitle())) return (Marker) o;
        }
        return null;
    }

    @Test
    public void searchesTheSurroundingsByCategory() {
        HouseDetailActivity detail = HouseDetailTest.open("101", "100", 1);
        TestServer.click(detail, R.id.framelayout_village_rim);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(VillageRimActivity.class.getName(), intent.getComponent().getClassName());
        VillageRimActivity a = Robolectric.buildActivity(VillageRimActivity.class, intent).setup().get();
        final BaiduMap map = ((MapView) a.findViewById(R.id.bmapView)).getMap();
        // The surroundings screen receives the village's coordinates as a LatLng parcelable extra.
        LatLng village = (LatLng) intent.getParcelableExtra("latlng");
        assertEquals(39.92, village.latitude, 1e-9);

        // The bank button runs a search for that category, and its result markers are added to the
        // map asynchronously.
        TestServer.click(a, R.id.tv_bank);
        TestServer.waitUntil(() -> bank(map) != null);
        // Clicking the marker must show a toast whose text starts with the category name followed
        // by a colon.
        map.performMarkerClick(bank(map));
        TestServer.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("银行: "));
    }
}
