/*
 * Drives the house detail screen end to end against TestServer, which each test starts before it
 * runs and stops after. Every test builds HouseDetailActivity from the extras houseID, area and
 * frg_type. It then waits until the village name is filled before asserting on the views. The open
 * helpers and concerns are shared with the other detail tests in this package, and buyingList
 * opens the detail exactly as a list row does. Tests that follow, chat or sign log in first
 * through TestServer.login. Without a login, a follow goes to the login screen and nothing is
 * written to the store.
 */
package com.renrora.incubator.house_details;

import static com.renrora.TestServer.click;
import static com.renrora.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obrorex.house.R;
import com.renrora.App;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.bean.SellHouseItem;
import com.renrora.incubator.login.LoginActivity;
import com.renrora.incubator.my_signing.SignDetailActivity;
import com.renrora.incubator.my_signing.SignRentContractActivity;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongContext;

/** The detail page of a house for sale and of one to rent, opened as a list item opens it. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {

    @Before
    public void setUp() throws Exception {
        // The server has to be running before any activity is built, because the detail screens
        // request their data during setup.
        TestServer.start();
    }

    @After
    public void tearDown() {
        // Paired with setUp so the server runs for one test only.
        TestServer.stop();
    }

    /** Opens the detail with the Intent that a list item (HouseProfileAdapter) sends. */
    static HouseDetailActivity open(String houseID, String area, int frgType) {
        // The three extras must use the keys the activity reads; in these tests frg_type 1 opens a
        // house for sale and 2 a house to rent.
        Intent intent = new Intent(App.getContext(), HouseDetailActivity.class);
        intent.putExtra("houseID", houseID);
        intent.putExtra("area", area);
        intent.putExtra("frg_type", frgType);
        return open(intent);
    }

    static HouseDetailActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, but the detail request
        // answers asynchronously, so the views are still empty here.
        final HouseDetailActivity a = Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().get();
        // The village name stays empty until the server's answer is bound, so a non-empty value
        // marks the page as loaded.
        TestServer.waitUntil(() -> !"".equals(text(a, R.id.txt_village_name2)));
        return a;
    }

    /**
     * Returns how many rows in the store's concerns collection match the user, the type ("house"
     * or "village") and the id; the tests read 1 as followed and 0 as not followed.
     */
    static int concerns(String userID, String type, String id) {
        return TestServer.server.store.where("concerns", c -> userID.equals(c.getString("userID"))
                && type.equals(c.getString("type")) && id.equals(c.getString("id"))).size();
    }

    /** The houses for sale that the buying tab's list shows. */
    static ListView buyingList() {
        // A new MainActivity is built on every call, so the list always reflects the server's
        // current data, such as the browse count.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The switch button brings up the buying tab's list of houses for sale.
        click(main, R.id.ig_switch);
        final ListView list = (ListView) main.findViewById(R.id.listview);
        // Waits until the adapter holds more than one entry, so the loaded items are in place
        // before the caller reads position 0.
        TestServer.waitUntil(() -> list.getAdapter().getCount() > 1);
        return list;
    }

    @Test
    public void aListedHouseForSaleShowsTheServersDataAndImagesAndIsMarkedViewed() throws Exception {
        // Logged in as user 2, so the visit can be recorded against a user.
        TestServer.login("2");
        ListView list = buyingList();
        assertEquals("101", ((SellHouseItem) list.getAdapter().getItem(0)).getHouseId());
        // Before the visit, house 101 reports a browse count of 0; the last assertion checks it
        // again after the visit.
        assertEquals(0, ((SellHouseItem) list.getAdapter().getItem(0)).getBrowse());
        // getView with a null convertView builds a fresh row, and clicking it fires the same
        // listener a real tap on the list would.
        list.getAdapter().getView(0, null, list).performClick();
        // The intent the row started is replayed into a new activity, so the test covers the
        // extras the list really sends, not hand-made ones.
        HouseDetailActivity a = open(shadowOf((Activity) list.getContext()).getNextStartedActivity());

        assertEquals("300万", text(a, R.id.txt_price));
        assertEquals("2室1厅1卫", text(a, R.id.txt_house_type));
        assertEquals("3.0万元/m²", text(a, R.id.txt_house_unit_price));
        assertEquals("朝阳路1号", text(a, R.id.txt_addrs));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_tag1).getVisibility());
        ConvenientBanner banner = (ConvenientBanner) a.findViewById(R.id.convenientBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's first child is its ViewPager, and its adapter holds one page per image of
        // the house, two for house 101.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // A freshly loaded list now reports a browse count of 1, which shows that opening the
        // detail recorded the visit on the server.
        assertEquals(1, ((SellHouseItem) buyingList().getAdapter().getItem(0)).getBrowse());
    }

    @Test
    public void answersThatArriveAfterTheUserLeftAreDropped() {
        Intent intent = new Intent(App.getContext(), HouseDetailActivity.class).putExtra("houseID", "101")
                .putExtra("area", "100").putExtra("frg_type", 1);
        // The activity is destroyed right after setup, before its requests are answered.
        Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().pause().stop().destroy();
        // settle lets the pending answers arrive; the test passes as long as delivering them to
        // the destroyed page throws nothing.
        TestServer.settle();
    }

    @Test
    public void leavingThePageEndsItsVoiceThreadWithoutAToast() {
        Intent intent = new Intent(App.getContext(), HouseDetailActivity.class).putExtra("houseID", "101")
                .putExtra("area", "100").putExtra("frg_type", 1);
        final HouseDetailActivity a = Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().pause().stop().destroy().get();
        // mAyscTask is the page's voice thread; waiting until it is no longer alive shows that
        // destroying the page ends it.
        TestServer.waitUntil(() -> !a.mAyscTask.isAlive());
        TestServer.settle();
        // No toast may appear when the thread stops because the page was left.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsAHouseToRentFromTheRentingDetail() {
        // frg_type 2 selects the rent detail; house 102 has a 60 m² area.
        HouseDetailActivity a = open("102", "60", 2);
        assertEquals("海淀小区", text(a, R.id.txt_village_name2));
        assertEquals("5000元", text(a, R.id.txt_price));
        assertEquals("支付方式：", text(a, R.id.txt_price_textway));
        // The consult view is hidden on a rent detail.
        assertEquals(View.GONE, a.findViewById(R.id.view_consult).getVisibility());
    }

    @Test
    public void followsAndUnfollowsTheHouseAndItsVillage() throws Exception {
        TestServer.login("2");
        final HouseDetailActivity a = open("101", "100", 1);
        click(a, R.id.attention_view);
        // The label changes only after the server has answered, hence the wait before checking the
        // store.
        TestServer.waitUntil(() -> "已关注".equals(text(a, R.id.attention_text)));
        assertEquals(1, concerns("2", "house", "101"));
        click(a, R.id.village_attention_view);
        TestServer.waitUntil(() -> "已关注".equals(text(a, R.id.village_attention_text)));
        // Following the village of house 101 stores a concern of type village with the village's
        // id, 1.
        assertEquals(1, concerns("2", "village", "1"));

        click(a, R.id.attention_view);
        TestServer.waitUntil(() -> "未关注".equals(text(a, R.id.attention_text)));
        assertEquals(0, concerns("2", "house", "101"));
        // After the house is unfollowed, a freshly opened detail still shows the village as
        // followed, so the two follows are stored and reversed independently.
        assertEquals("已关注", text(open("101", "100", 1), R.id.village_attention_text));
    }

    @Test
    public void aLoggedOutFollowGoesToLogIn() {
        HouseDetailActivity a = open("101", "100", 1);
        click(a, R.id.attention_view);
        // With no user logged in, the follow click starts LoginActivity instead of sending a
        // request.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The concerns collection stays empty, so a logged-out click writes nothing.
        assertEquals(0, TestServer.server.store.list("concerns").size());
    }

    /** Runs once the chat issue's app start sets up the IM kit (RongIM.init); skipped before. */
    @Test
    public void chatsWithTheOwnerFollowingTheHouseAndWithTheAdviser() throws Exception {
        // Assume marks the test as skipped rather than failed while the IM kit's context is null.
        Assume.assumeNotNull(RongContext.getInstance());
        TestServer.login("1");
        HouseDetailActivity a = open("103", "90", 1);
        click(a, R.id.btn_connect);
        Intent chat = shadowOf(a).getNextStartedActivity();
        // The chat intent is a URI whose targetId query parameter names the other user, here user
        // 2 for house 103 viewed by user 1.
        assertEquals("2", chat.getData().getQueryParameter("targetId"));
        // The intent is implicit, so it is resolved through the package manager to find the
        // activity that handles it.
        assertEquals("com.renrora.incubator.message.ConversationActivity",
                App.getContext().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        // Starting the chat also makes user 1 follow house 103, and this happens asynchronously,
        // hence the wait.
        TestServer.waitUntil(() -> concerns("1", "house", "103") == 1);
        click(a, R.id.btn_consult_trade);
        // The trade consult button opens a chat with user 3.
        assertEquals("3", shadowOf(a).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    @Test
    public void signsAHouseForSaleAndOneToRent() throws Exception {
        TestServer.login("1");
        HouseDetailActivity a = open("103", "90", 1);
        // A house for sale offers the signing button.
        assertEquals("预约签约", text(a, R.id.tv_signing));
        click(a, R.id.tv_signing);
        Intent sign = shadowOf(a).getNextStartedActivity();
        assertEquals(SignDetailActivity.class.getName(), sign.getComponent().getClassName());
        // The signing screen receives the same houseID the detail was opened with.
        assertEquals("103", sign.getStringExtra("houseID"));

        HouseDetailActivity rent = open("114", "40", 2);
        click(rent, R.id.tv_signing);
        // On a rent detail (frg_type 2), the same button opens the rent contract screen instead of
        // the sale signing screen.
        assertEquals(SignRentContractActivity.class.getName(), shadowOf(rent).getNextStartedActivity().getComponent().getClassName());
    }
}
