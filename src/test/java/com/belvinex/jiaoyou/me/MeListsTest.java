/*
 * Covers the me tab's list screens: follows and fans, visitors before and after membership, and
 * the received and sent dating tabs. Each test seeds data through standIns.api or through a
 * request made as another user, then logs in as the account whose screens are checked. The tab
 * helper reaches each pager page, and tests wait for list contents before reading rows.
 */
package com.belvinex.jiaoyou.me;

import static com.belvinex.jiaoyou.me.Screens.open;
import static com.belvinex.jiaoyou.me.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.adapter.PagerFragmentAdapter;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.StandIns;
import com.belvinex.jiaoyou.activity.FollowActivity;
import com.belvinex.jiaoyou.activity.MemberCentreActivity;
import com.belvinex.jiaoyou.activity.MyDatingActivity;
import com.belvinex.jiaoyou.activity.UsersHomeActivity;
import com.belvinex.jiaoyou.activity.VisitorsActivity;
import com.belvinex.jiaoyou.fragment.DatingFragment01;
import com.belvinex.jiaoyou.fragment.DatingFragment02;
import com.belvinex.jiaoyou.fragment.FansListFragment;
import com.belvinex.jiaoyou.fragment.FollowListFragment;
import com.belvinex.jiaoyou.fragment.MainNavFragment04;
import com.belvinex.jiaoyou.model.FollowModel;
import com.belvinex.jiaoyou.net.FollowRequest;
import com.belvinex.jiaoyou.net.base.MyOkHttp;
import java.util.concurrent.atomic.AtomicBoolean;
import mehdi.sakout.fancybuttons.FancyButton;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Follow and fans lists, visitors (members only), my dating. */
@RunWith(RobolectricTestRunner.class)
public class MeListsTest {
    @Rule
    public StandIns standIns = new StandIns();

    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * Selects the page and drains the main looper so the fragment is attached and its binding
     * exists before the caller reads it. The unchecked cast means a wrong target type fails with
     * ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T> T tab(androidx.viewpager.widget.ViewPager pager, int index) {
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) ((PagerFragmentAdapter) pager.getAdapter()).getItem(index);
    }

    @Test
    public void fanIsFollowedBackFromTheFansList() throws Exception {
        // Alice is created without logging in; Bob logs in and follows her. The flag set in
        // onPostExecute lets the test wait for that request before switching back to Alice by
        // phone number alone.
        int alice = standIns.api.createUser("13900000031", "Alice", 0);
        standIns.login("13900000032", "Bob", 1);
        AtomicBoolean done = new AtomicBoolean();
        new FollowRequest() {
            @Override
            public void onPostExecute(FollowModel result) {
                done.set(true);
            }
        }.request(alice);
        StandIns.waitFor(done::get);
        standIns.login("13900000031");

        MainNavFragment04 me = Screens.meTab();
        FollowActivity lists = open(me.getActivity(), me.binding.follow, FollowActivity.class);
        // Tab 1 holds fans; Bob is not yet followed back, so his button reads follow, and after
        // the click it must read is_follow.
        FansListFragment fans = tab(lists.binding.viewPager, 1);
        StandIns.waitFor(() -> fans.fansList.size() == 1);
        FancyButton button = row(fans.binding.recyclerView, 0).findViewById(R.id.follow_btn);
        assertEquals(lists.getString(R.string.follow), button.getText().toString());
        button.performClick();
        StandIns.waitFor(() -> fans.fansList.get(0).isFollow);
        // The row is fetched again after the click because the list may have rebound it.
        assertEquals(lists.getString(R.string.is_follow), ((FancyButton) row(fans.binding.recyclerView, 0).findViewById(R.id.follow_btn)).getText().toString());

        // A newly opened FollowActivity shows Bob in tab 0, confirming that following back reached
        // the server.
        FollowActivity again = open(me.getActivity(), me.binding.follow, FollowActivity.class);
        FollowListFragment follows = tab(again.binding.viewPager, 0);
        StandIns.waitFor(() -> follows.followList.size() == 1);
        assertEquals("Bob", follows.followList.get(0).nickname);
    }

    @Test
    public void visitorsAreForMembersOnly() throws Exception {
        int alice = standIns.api.createUser("13900000041", "Alice", 0);
        standIns.login("13900000042", "Bob", 1);
        // Bob views Alice's home page. The wait requires no running calls, so every request that
        // page made has finished before the login switches to Alice; the later count of one
        // visitor depends on this.
        UsersHomeActivity home = Screens.build(UsersHomeActivity.class, new Intent().putExtra("uid", alice));
        StandIns.waitFor(() -> home.binding.contentLayout.getVisibility() == View.VISIBLE && MyOkHttp.getClient().dispatcher().runningCallsCount() == 0);
        standIns.login("13900000041");

        MainNavFragment04 me = Screens.meTab();
        VisitorsActivity buy = open(me.getActivity(), me.binding.visitor, VisitorsActivity.class);
        // Without membership, the notVipLay panel shows only a visitor count, and buyMember leads
        // to MemberCentreActivity.
        assertEquals(View.VISIBLE, buy.binding.notVipLay.getVisibility());
        assertTrue(buy.binding.visitorsNum.getText().toString().contains("1"));
        assertTrue(buy.binding.visitorsNum.isShown());
        open(buy, buy.binding.buyMember, MemberCentreActivity.class);

        Screens.becomeMember(standIns);
        // After becomeMember, a newly opened visitors screen shows the list itself.
        VisitorsActivity list = open(me.getActivity(), me.binding.visitor, VisitorsActivity.class);
        StandIns.waitFor(() -> list.binding.contentLay.getVisibility() == View.VISIBLE);
        assertEquals(1, list.visitors.size());
        assertEquals("Bob", list.visitors.get(0).nickname);
    }

    @Test
    public void datingTabsShowReceivedAndSentApplications() throws Exception {
        int bob = standIns.api.createUser("13900000052", "Bob", 1);
        int alice = standIns.login("13900000051", "Alice", 0).uid;
        // Bob is passed first and Alice second, and the entry then appears in Alice's received
        // tab.
        standIns.api.addDating(bob, alice, "看电影", System.currentTimeMillis(), 1);

        MainNavFragment04 me = Screens.meTab();
        MyDatingActivity dating = open(me.getActivity(), me.binding.myDating, MyDatingActivity.class);
        DatingFragment01 received = tab(dating.binding.viewPager, 0);
        StandIns.waitFor(() -> received.applyList.size() == 1);
        assertEquals("Bob", received.applyList.get(0).nickname);
        assertEquals("看电影", received.applyList.get(0).project);
        row(received.binding.recyclerView, 0).performClick();
        // Clicking the row opens Bob's home page; the 0 default would fail the check if no uid
        // extra were set.
        assertEquals(bob, Screens.started(dating, UsersHomeActivity.class).getIntExtra("uid", 0));
        DatingFragment02 sent = tab(dating.binding.viewPager, 1);
        // Alice has sent no applications, so row 0 of the sent tab is an empty-state row carrying
        // this text in tv1.
        assertEquals("你还没有约过别人", ((TextView) row(sent.binding.recyclerView, 0).findViewById(R.id.tv1)).getText().toString());
    }
}
