/*
 * Robolectric tests for the sticker store and the My Stickers screen, with the user logged in
 * through the StandIns rule. store() opens the store home from the Me tab and waits for its hot
 * packs; download() opens one pack's detail and taps add without waiting, so each test then waits
 * on UsersStickersDao itself. Downloads are checked in the local database; removal is checked both
 * in StickerPacksDao and by asking the server for the user's stickers again with
 * UserStickerRequest.
 */
package com.belvinex.jiaoyou.me;

import static com.belvinex.jiaoyou.me.Screens.follow;
import static com.belvinex.jiaoyou.me.Screens.open;
import static com.belvinex.jiaoyou.me.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.StandIns;
import com.belvinex.jiaoyou.activity.MemberCentreActivity;
import com.belvinex.jiaoyou.activity.MyStickerActivity;
import com.belvinex.jiaoyou.activity.StickerStoreDetailActivity;
import com.belvinex.jiaoyou.activity.StickerStoreHomeActivity;
import com.belvinex.jiaoyou.activity.StickerStoreListActivity;
import com.belvinex.jiaoyou.db.table.UsersStickersTable;
import com.belvinex.jiaoyou.fragment.MainNavFragment04;
import com.belvinex.jiaoyou.net.UserStickerRequest;
import com.belvinex.jiaoyou.net.base.MyOkHttp;
import dao.StickerPacksDao;
import dao.UsersStickersDao;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sticker store (member-only packs need VIP) and my stickers. */
@RunWith(RobolectricTestRunner.class)
public class MeStickerTest {
    @Rule
    public StandIns standIns = new StandIns();

    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * Alice is logged in as a non-member, which the member-pack check relies on.
     */
    private StickerStoreHomeActivity store() throws Exception {
        standIns.login("13900000061", "Alice", 0);
        MainNavFragment04 me = Screens.meTab();
        StickerStoreHomeActivity store = open(me.getActivity(), me.binding.stickerStore, StickerStoreHomeActivity.class);
        StandIns.waitFor(() -> !store.hotPacks.isEmpty());
        return store;
    }

    /**
     * Returns right after tapping add; the download finishes later, so callers wait on
     * UsersStickersDao.
     */
    private StickerStoreDetailActivity download(StickerStoreHomeActivity store, int position) throws Exception {
        StickerStoreDetailActivity detail = open(store, row(store.binding.recyclerView, position), StickerStoreDetailActivity.class);
        StandIns.waitFor(() -> detail.stickerPack != null);
        detail.binding.addSticker.performClick();
        return detail;
    }

    @Test
    public void freePackIsAddedAndMemberPackNeedsMembership() throws Exception {
        StickerStoreHomeActivity store = store();
        StickerStoreDetailActivity detail = download(store, 0);
        StandIns.waitFor(() -> UsersStickersDao.isDownloaded(detail.stickerPack.id));
        assertEquals(store.getString(R.string.already_download), detail.binding.addSticker.getText().toString());
        assertEquals(store.hotPacks.get(0).name, detail.binding.title.getText().toString());

        StickerStoreListActivity list = open(store, store.binding.newProducts, StickerStoreListActivity.class);
        // The new-products list is ready once it holds as many packs as the store's hot list.
        StandIns.waitFor(() -> list.stickerPacks.size() == store.hotPacks.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the shimmer placeholder gives way
        int member = 0;
        // The loop has no bound: the list must contain a member pack, or get throws.
        while (!list.stickerPacks.get(member).isMember) {
            member++;
        }
        row(list.binding.recyclerView, member).findViewById(R.id.add_sticker).performClick();
        // For a non-member, adding a member pack starts MemberCentreActivity and leaves the pack
        // not downloaded.
        follow(list, MemberCentreActivity.class);
        assertTrue(!UsersStickersDao.isDownloaded(list.stickerPacks.get(member).id));
    }

    @Test
    public void removedPackLeavesMyStickersAndTheServer() throws Exception {
        StickerStoreHomeActivity store = store();
        StickerStoreDetailActivity detail = download(store, 1);
        StandIns.waitFor(() -> UsersStickersDao.isDownloaded(detail.stickerPack.id));
        // The store's setting menu item starts MyStickerActivity, which lists the one pack just
        // downloaded.
        shadowOf(store).clickMenuItem(R.id.setting);
        MyStickerActivity mine = follow(store, MyStickerActivity.class);
        assertEquals(1, mine.stickers.size());
        assertEquals(detail.stickerPack.name, mine.stickers.get(0).name);

        row(mine.binding.recyclerView, 0).findViewById(R.id.remove_sticker).performClick();
        // The local pack table is empty right after the click, while the server request is still
        // running.
        assertTrue(StickerPacksDao.queryAll().isEmpty());
        // Waits until OkHttp has no running calls, so the delete request has finished before the
        // server's list is fetched.
        StandIns.waitFor(() -> MyOkHttp.getClient().dispatcher().runningCallsCount() == 0);
        AtomicReference<List<UsersStickersTable>> left = new AtomicReference<>();
        // The server's sticker list for the user is fetched again and must come back empty.
        new UserStickerRequest() {
            @Override
            public void onPostExecute(List<UsersStickersTable> result) {
                left.set(result);
            }
        }.request();
        StandIns.waitFor(() -> left.get() != null);
        assertTrue(left.get().isEmpty());
    }
}
