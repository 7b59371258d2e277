/*
 * Robolectric tests for discovering other users: the recommended and nearby lists, pictures,
 * another user's home page with follow, report and blacklist, and the work the app does in the
 * background. Before every test people() creates bob on the server and logs alice in, so every
 * screen acts as alice. Each test drives a screen by clicks, menu items and dialog list picks. It
 * then checks what the screen shows and what the server recorded, through standIns.api.callAs or
 * data. The helpers wait for RecyclerView rows to bind, read toasts and walk the queue of started
 * intents.
 */
package com.belvinex.jiaoyou.discover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;
import app.core.Navigator;
import app.core.ServerTimeManager;
import com.belvinex.jiaoyou.activity.LauncherActivity;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import dao.BeBlacklistDao;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.adapter.PagerFragmentAdapter;
import app.storage.StorageDirs;
import cache.UserCache;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.StandIns;
import com.belvinex.jiaoyou.activity.BlacklistActivity;
import com.belvinex.jiaoyou.activity.ChatActivity;
import com.belvinex.jiaoyou.activity.MainActivity;
import com.belvinex.jiaoyou.activity.PictureViewPagerPreviewActivity;
import com.belvinex.jiaoyou.activity.UsersHomeActivity;
import com.belvinex.jiaoyou.fragment.MainNavFragment01;
import com.belvinex.jiaoyou.fragment.MainNavFragment01_01;
import com.belvinex.jiaoyou.fragment.MainNavFragment02;
import com.belvinex.jiaoyou.fragment.MainNavFragment02_01;
import com.belvinex.jiaoyou.fragment.MainNavFragment02_02;
import com.belvinex.jiaoyou.net.OSSFileUploadRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Recommended and nearby users, pictures, a user's home page with follow, report and blacklist, and the background
 * work: location, start-up sync and the review-mode shell.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * JUnit applies this rule around each test method on a fresh test instance, so every test gets
     * its own StandIns with its own api, login and waitFor.
     */
    @Rule
    public StandIns standIns = new StandIns();
    /**
     * Server uids: alice is the logged-in account and bob is the other user every test can look
     * at.
     */
    int alice, bob;

    @Before
    public void people() throws Exception {
        // createUser only makes bob's server account, so no client session is opened for him.
        bob = standIns.api.createUser("13900000012", "Bob", 1);
        // login returns the session of the account the app now uses; only its uid is kept.
        alice = standIns.login("13900000011", "Alice", 0).uid;
    }

    /**
     * The unchecked cast means a fragment of the wrong type fails only where the caller assigns
     * it, with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    static <T> T page(ViewPager pager, int i) {
        return (T) ((PagerFragmentAdapter) pager.getAdapter()).getItem(i);
    }

    static View row(RecyclerView list, int i) throws InterruptedException {
        // A bound holder is not enough: the adapter's EMPTY_VIEW holder sits at position 0 while
        // the list loads, and reading it as a row would fail.
        StandIns.waitFor(() -> list.findViewHolderForAdapterPosition(i) != null
                && list.findViewHolderForAdapterPosition(i).getItemViewType() != BaseQuickAdapter.EMPTY_VIEW);
        // The holder is looked up again after the wait, because the one checked inside the lambda
        // is not kept.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Returns "" when no toast has been shown, so tests can compare with equals without a null
        // check; otherwise it reads the message TextView of the latest toast's view.
        return ShadowToast.getLatestToast() == null ? "" : text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    /** The next started activity of that class, skipping others (Main also opens the set-password screen). */
    static Intent started(Activity from, Class<?> type) {
        // Each getNextStartedActivity call removes one intent from the queue, so intents skipped
        // here are gone for later calls too.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        // Reached when the queue runs out without a match, which fails the test with the class
        // name.
        throw new AssertionError("not started: " + type.getName());
    }

    JsonArray data(int uid, String path, String... params) {
        // Calls the API as uid and returns the "data" member, which these endpoints return as a
        // JSON array.
        return standIns.api.callAs(uid, path, params).getAsJsonArray("data");
    }

    UsersHomeActivity home(int uid) throws InterruptedException {
        // The home page reads the user to show from the "uid" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UsersHomeActivity.class).putExtra("uid", uid);
        UsersHomeActivity home = Robolectric.buildActivity(UsersHomeActivity.class, intent).setup().get();
        // The user field is set once the profile has loaded, so callers can read the views and
        // menus right away.
        StandIns.waitFor(() -> home.user != null);
        return home;
    }

    void pick(int position) {
        // Works on whichever AlertDialog was shown last, so each pick must follow the action that
        // opens its dialog.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // getView builds a fresh row for the click, which is enough for the list's click listener
        // to get the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Idling the main looper runs work posted by the click, such as dismissing this dialog and
        // showing the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recommendedUsersOpenTheirHome() throws Exception {
        // MainActivity's first pager page holds another ViewPager, and page 0 of that inner pager
        // is the recommended list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainNavFragment01_01 tab = page(((MainNavFragment01) page(main.viewPager, 0)).binding.viewPager, 0);
        View first = row(tab.binding.recyclerView, 0);
        assertEquals("Bob", text(first, R.id.nickname));
        // Only alice and bob exist and alice is the viewer, so bob is the one recommended user.
        assertEquals(1, tab.users.size());

        first.performClick();
        // Clicking a row starts UsersHomeActivity with the row user's uid as the "uid" extra.
        assertEquals(bob, started(main, UsersHomeActivity.class).getIntExtra("uid", -1));
    }

    @Test
    public void nearbyListsOnlyPeopleWithALocation() throws Exception {
        // carol sends a location update and bob does not, so bob must be left out of nearby.
        int carol = standIns.api.createUser("13900000013", "Carol", 0);
        standIns.api.callAs(carol, "users/location/update", "city", "上海", "latitude", "31.23", "longitude", "121.47", "type", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the second bottom item shows outer page 1, whose inner page 0 is the nearby
        // list.
        main.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_02);
        MainNavFragment02_01 nearby = page(((MainNavFragment02) page(main.viewPager, 1)).binding.viewPager, 0);
        assertEquals("Carol", text(row(nearby.binding.recyclerView, 0), R.id.nickname));
        assertEquals(1, nearby.users.size());
    }

    @Test
    public void recommendedPictureOpensThePoster() throws Exception {
        String path = "http://127.0.0.1:9/b.jpg"; // a picture URL from elsewhere, so it needs no upload here
        // The body is a JSON array with one picture entry, which bob saves with its size.
        standIns.api.callAs(bob, "users/picture/save", "body", "[{\"id\":-1,\"path\":\"" + path + "\",\"width\":300,\"height\":400}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_02);
        MainNavFragment02 tab = page(main.viewPager, 1);
        // Switching the inner pager to page 1 shows the pictures list, so that its fragment loads.
        tab.binding.viewPager.setCurrentItem(1);
        MainNavFragment02_02 moments = page(tab.binding.viewPager, 1);
        View first = row(moments.binding.recyclerView, 0);
        assertEquals("Bob", text(first, R.id.nickname));
        // The picture keeps the URL it was saved with, so nothing rewrites an outside URL.
        assertEquals(path, moments.pictures.get(0).path);

        first.performClick();
        assertEquals(bob, started(main, UsersHomeActivity.class).getIntExtra("uid", -1));
    }

    @Test
    public void homePageShowsProfileAndRecordsVisit() throws Exception {
        // A 4x4 ARGB PNG is written to a temp file so that the uploaded bytes are known for the
        // byte-for-byte check at the end.
        File png = File.createTempFile("bob", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture is uploaded under this object key and the test waits until the upload
        // finishes; then the key is saved as bob's picture.
        new OSSFileUploadRequest().request("v2/picture/b.png", png.getPath()).waitUntilFinished();
        standIns.api.callAs(bob, "users/picture/save", "body", "[{\"id\":-1,\"path\":\"v2/picture/b.png\"}]");
        UsersHomeActivity home = home(bob);
        StandIns.waitFor(() -> home.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Bob", home.nameText.getText().toString());
        assertEquals("Bob", home.titleView.getText().toString());
        // Opening bob's home page as alice records one visit, which bob's session shows as
        // visitorsUnreadNum 1.
        StandIns.waitFor(() -> standIns.api.callAs(bob, "login/session").getAsJsonObject("data").get("visitorsUnreadNum").getAsInt() == 1);

        // Android starts the manifest's providers with the app, Robolectric once their authority is resolved; the disk has room.
        home.getContentResolver().acquireContentProviderClient(home.getPackageName() + ".com.liulishuo.okdownload").close();
        // ShadowStatFs reports 100 blocks in total, free and available for the picture directory,
        // so the save does not stop on free space.
        ShadowStatFs.registerStats(StorageDirs.getDir(StorageDirs.PICTURE), 100, 100, 100);
        // Clicking the first image page starts the picture preview, which is then built from that
        // started intent.
        home.viewPager.getChildAt(0).findViewById(R.id.img).performClick();
        PictureViewPagerPreviewActivity preview = Robolectric.buildActivity(PictureViewPagerPreviewActivity.class,
                started(home, PictureViewPagerPreviewActivity.class)).setup().get();
        shadowOf(preview).clickMenuItem(R.id.save);
        // pendingSavePaths empties once the download and save attempt are over, whatever their
        // result.
        StandIns.waitFor(() -> preview.pendingSavePaths.isEmpty());
        // Downloaded: without native graphics MediaStore cannot decode it, so the app keeps its download and claims no success.
        assertNotEquals(preview.getString(R.string.save_to_photo_success), toast());
        // listFiles()[0] expects the downloaded file to be the only one in the picture directory;
        // its bytes must equal the uploaded PNG.
        assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(StorageDirs.getDir(StorageDirs.PICTURE).listFiles()[0].toPath()));
    }

    @Test
    public void frozenProfileIsNotShownNorVisited() throws Exception {
        // setFlags marks bob's account so that the app treats it as frozen, which the freeze tip
        // dialog below confirms.
        standIns.api.setFlags(bob, 0, true);
        UsersHomeActivity home = home(bob);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.account_freeze_tips), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The name text stays empty, so no profile data was shown behind the dialog.
        assertEquals("", home.nameText.getText().toString());
        // The dialog's positive button finishes the page; the looper is idled so that the finish
        // is posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        // A frozen profile records no visit, so bob's unread visitor count stays 0.
        assertEquals(0, standIns.api.callAs(bob, "login/session").getAsJsonObject("data").get("visitorsUnreadNum").getAsInt());
    }

    @Test
    public void followThenUnfollow() throws Exception {
        UsersHomeActivity home = home(bob);
        home.binding.followButton.performClick();
        // The button text changes only after the server answers, so the test waits for the
        // "already followed" label.
        StandIns.waitFor(() -> home.getString(R.string.already_support).contentEquals(home.binding.followButton.getText()));
        assertEquals(home.getString(R.string.follow_success), toast());
        assertTrue(UserCache.isFollowed(bob));
        // The follow also shows on bob's side: the first entry of his fans list is alice.
        assertEquals(alice, data(bob, "users/fans/list", "uid", "" + bob).get(0).getAsJsonObject().get("uid").getAsInt());

        home.binding.followButton.performClick();
        // A second click on the same button unfollows, and the label goes back to the follow text.
        StandIns.waitFor(() -> home.getString(R.string.follow).contentEquals(home.binding.followButton.getText()));
        assertEquals(0, data(bob, "users/fans/list", "uid", "" + bob).size());
    }

    @Test
    public void reportWithChosenReason() throws Exception {
        UsersHomeActivity home = home(bob);
        shadowOf(home).clickMenuItem(R.id.more);
        // pick(0) picks the first entry of the more menu, which opens the list of report reasons;
        // pick(2) picks the third reason.
        pick(0);
        pick(2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.waitFor(() -> toast().equals(home.getString(R.string.report_success)));
        // The server stores the reason as the text at index 2 of R.array.reports, and it is bob's
        // only report.
        assertEquals(List.of(home.getResources().getStringArray(R.array.reports)[2]), standIns.api.reports(bob));
    }

    @Test
    public void blacklistFromHomePage() throws Exception {
        UsersHomeActivity home = home(bob);
        shadowOf(home).clickMenuItem(R.id.more);
        // pick(1) picks the second entry of the more menu; the confirm dialog that follows is
        // accepted.
        pick(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.waitFor(() -> toast().equals(home.getString(R.string.add_blacklist_success)));
        assertEquals(bob, data(alice, "users/blacklist/list").get(0).getAsJsonObject().get("uid").getAsInt());
        // Once bob is on alice's blacklist, alice's recommended list is empty, so blacklisted
        // users are left out of it.
        assertEquals(0, data(alice, "users/recommend").size());
    }

    @Test
    public void blacklistListsAndRemoves() throws Exception {
        int carol = standIns.api.createUser("13900000013", "Carol", 0);
        // Both users are blacklisted through the API before the screen opens, so the list loads
        // them from the server.
        standIns.api.callAs(alice, "users/blacklist/add", "uid", "" + bob);
        standIns.api.callAs(alice, "users/blacklist/add", "uid", "" + carol);
        BlacklistActivity list = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waiting for row 1 makes sure both rows have bound before their order is read.
        row(rows, 1);
        // The test does not depend on the order of the rows, so it finds bob's position from the
        // nickname.
        int bobAt = text(row(rows, 0), R.id.nickname).equals("Bob") ? 0 : 1;

        // A long press on bob's row opens a list dialog instead of the home page that a plain
        // click would start.
        StandIns.longPress(row(rows, bobAt));
        assertNull("the long press opens no home page", shadowOf(list).getNextStartedActivity());
        // pick(1) removes bob; the adapter drops to one row at once, before the server is checked.
        pick(1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Carol", text(row(rows, 0), R.id.nickname));
        // The server side is awaited separately, since its change may arrive after the list has
        // updated.
        StandIns.waitFor(() -> data(alice, "users/blacklist/list").size() == 1);
        assertEquals(carol, data(alice, "users/blacklist/list").get(0).getAsJsonObject().get("uid").getAsInt());
    }

    /**
     * A Geocoder shadow: isPresent reports a geocoder, and getFromLocation returns one
     * Chinese-locale Address with the same city as admin area and locality, whatever the
     * coordinates and max are.
     */
    @Implements(Geocoder.class)
    public static class KnownPlaces {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address place = new Address(Locale.CHINA);
            place.setAdminArea("上海市");
            place.setLocality("上海市");
            return List.of(place);
        }
    }

    @Test
    @Config(shadows = KnownPlaces.class)
    public void locationOnlyWithPermissionThenUploaded() throws Exception {
        Navigator.instance = null; // both keep state of earlier tests in this JVM
        SPUtils.getInstance().clear();
        // bob gets coordinates so that the server can answer his nearby query, which stays empty
        // until alice uploads a location.
        standIns.api.callAs(bob, "users/location/update", "latitude", "31.2", "longitude", "121.4", "type", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of looper time let the delayed location-permission dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Without the permission the app's location attempt fails and logs this message under the
        // "test" tag.
        StandIns.waitFor(() -> ShadowLog.getLogsForTag("test").stream().anyMatch(l -> l.msg.equals("bmap location error")));
        assertNull("the IP services know no place, none is made up", Navigator.getInstance().getLocation());
        // alice has no location yet, so bob's nearby list is empty.
        assertEquals(0, data(bob, "users/nearby").size());

        // The dialog's button makes the activity request the runtime permissions; the shadow
        // records that request, and the permissions are then granted.
        ask.findViewById(R.id.button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        // A GPS fix simulated on the shadow LocationManager is what the app reads once it has the
        // permission.
        shadowOf(main.getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
        // The request is answered by hand with grant result 0, PERMISSION_GRANTED, for both
        // permissions.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        StandIns.waitFor(() -> data(bob, "users/nearby").size() == 1);
        // The city comes from the KnownPlaces locality, not from the coordinates.
        assertEquals("上海市", Navigator.getInstance().getLocation().city);
        // The server now holds positions for both users (31.2/121.4 and 31.23/121.47), so it
        // reports a distance greater than 0 between them.
        assertTrue(standIns.api.callAs(bob, "users/info", "uid", "" + alice).getAsJsonObject("data").get("distance").getAsDouble() > 0);
    }

    @Test
    public void startUpSyncFillsLocalCaches() throws Exception {
        int carol = standIns.api.createUser("13900000013", "Carol", 0);
        // Server-side state is set before MainActivity starts, so only the start-up sync can bring
        // it into the local caches.
        standIns.api.callAs(alice, "users/follow", "uid", "" + carol);
        standIns.api.callAs(bob, "users/blacklist/add", "uid", "" + alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The BeBlacklistDao box holds users who blacklisted alice; bob's blacklist entry gives
        // exactly one record.
        StandIns.waitFor(() -> UserCache.isFollowed(carol) && BeBlacklistDao.box().count() == 1);
        assertEquals(bob, BeBlacklistDao.box().getAll().get(0).suid);
        // Each of these keys must get a non-empty string in the disk cache, one wait per file.
        for (String file : List.of("config.json", "app_config.json", "allproblem.json", "member_price.json", "coin_price.json", "gift_store.json", "company_info.json")) {
            StandIns.waitFor(() -> !TextUtils.isEmpty(CacheDiskUtils.getInstance().getString(file)));
        }
        // isSynced shows that the server time was fetched during start-up.
        assertTrue(ServerTimeManager.getInstance().isSynced);
    }

    @Test
    public void reviewAccountGetsChannelShell() throws Exception {
        // setFlags marks alice's account for review mode, so the launcher opens the channel shell
        // instead of the normal main screen.
        standIns.api.setFlags(alice, 1, false);
        // bob gets a city and coordinates, so he shows up in the shell's nearby list too.
        standIns.api.callAs(bob, "users/location/update", "city", "上海", "latitude", "31.23", "longitude", "121.47", "type", "0");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher starts its next screen after delays, so the looper is advanced 500 ms at a
        // time until some activity has been started.
        StandIns.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(launcher).peekNextStartedActivity() != null;
        });
        Intent next = started(launcher, com.belvinex.channel.activity.MainActivity.class);
        com.belvinex.channel.activity.MainActivity shell = Robolectric.buildActivity(com.belvinex.channel.activity.MainActivity.class, next).setup().get();
        // The shell's bottom navigation has four items.
        assertEquals(4, shell.bottomNavigation.getMenu().size());
        View first = row(((com.belvinex.channel.fragment.MainNavFragment01_01) page(shell.viewPager, 0)).binding.recyclerView, 0);
        assertEquals("Bob", text(first, R.id.nickname));

        // The chat button on a recommended row starts ChatActivity with the row user's uid as
        // "to_account".
        first.findViewById(R.id.chat).performClick();
        assertEquals(bob, started(shell, ChatActivity.class).getIntExtra("to_account", -1));
        shell.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_02);
        com.belvinex.channel.fragment.MainNavFragment02 nearby = page(shell.viewPager, 1);
        // Outer page 1 of the shell holds a pager whose page 0 is the nearby list; its first row
        // is bob, and its chat button does the same.
        row(((com.belvinex.channel.fragment.MainNavFragment02_01) page(nearby.binding.viewPager, 0)).binding.recyclerView, 0).findViewById(R.id.chat).performClick();
        assertEquals(bob, started(shell, ChatActivity.class).getIntExtra("to_account", -1));

        first.performClick();
        UsersHomeActivity home = Robolectric.buildActivity(UsersHomeActivity.class, started(shell, UsersHomeActivity.class)).setup().get();
        StandIns.waitFor(() -> home.user != null);
        // The home page opened from the shell hides the gift button.
        assertEquals("review mode hides gifts", View.GONE, home.binding.sendGiftButton.getVisibility());
    }
}
