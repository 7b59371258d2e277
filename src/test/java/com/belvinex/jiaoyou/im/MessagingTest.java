/*
 * Robolectric tests of messaging through the app's screens and IM client. Before each test alice
 * logs in, bob is created, and the test waits until alice's client has bound. bob never connects,
 * so all that the app sends him stays in the server's offline queue for his account; toB decodes
 * that queue into JSON data objects of one payload type. from and send push incoming traffic to
 * alice through standIns.im.deliver as {type, data} payloads. row, titles and grid first lay views
 * out at 1080x3000 so that RecyclerView holders exist. choose checks a list dialog's labels before
 * picking one, and confirm presses a dialog's positive button.
 */
package com.belvinex.jiaoyou.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.StandIns;
import com.belvinex.jiaoyou.activity.ChatActivity;
import com.belvinex.jiaoyou.activity.LocationMapActivity;
import com.belvinex.jiaoyou.activity.MainActivity;
import com.belvinex.jiaoyou.activity.ShareLocationActivity;
import com.belvinex.jiaoyou.activity.StickerStoreDetailActivity;
import com.belvinex.jiaoyou.activity.StickerStoreHomeActivity;
import com.belvinex.jiaoyou.db.table.ConversationTable;
import com.belvinex.jiaoyou.fragment.MainNavFragment03;
import com.belvinex.library.chattoolbar.ChatToolbar;
import com.belvinex.tim.manager.TIMChannelManager;
import com.belvinex.tim.proto.SendBodyProto.SendBody;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.adapter.PagerFragmentAdapter;
import app.core.PushTokenManager;
import chat.SessionHelper;
import chattoolbar.ui.StickerAdapter;
import dao.ContactRepository;
import dao.ConversationDao;
import dao.ConversationStore;
import stubs.im.ImServer;

/**
 * Messaging and the IM connection through the screens: Alice, logged in through the app, chats with Bob, who never
 * connects, so what she sends waits in his queue on the stand-in IM server, and what he (or Carol) sends that server
 * delivers to her.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * Applied around each test method on a fresh instance, so each test gets its own API and IM
     * server.
     */
    @Rule
    public StandIns standIns = new StandIns();
    /**
     * Server uids: a is alice, logged in on the app, and b is bob, who only exists on the server.
     */
    private int a, b;

    @Before
    public void logIn() throws Exception {
        a = standIns.login("13900000001", "Alice", 0).uid;
        b = standIns.api.createUser("13900000002", "Bob", 1);
        // The bind must be done before a test sends, or the send would meet an unbound client.
        assertTrue(standIns.im.awaitBound(String.valueOf(a), 10000));
    }

    @Test
    public void conversationListOpensMarksPinsAndDeletes() throws Exception {
        int c = standIns.api.createUser("13900000003", "Carol", 0);
        // bob's message is awaited before carol's is sent, and the 5 ms sleep gives carol's a
        // later time, so carol sorts first.
        from(b, "{msgType:0,content:'hello'}");
        StandIns.waitFor(() -> conversation(b) != null);
        Thread.sleep(5);
        from(c, "{msgType:0,content:'hi from Carol'}");
        MainNavFragment03 tab = messagesTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = tab.binding.recyclerView;
        // The contact waits make sure both rows show names and not bare uids.
        StandIns.waitFor(() -> tab.adapter.getData().size() == 2 && ContactRepository.findByUid(b) != null && ContactRepository.findByUid(c) != null);
        assertEquals("Carol", text(row(list, 0), R.id.title));
        assertEquals("hi from Carol", text(row(list, 0), R.id.content));

        // Row 1 is bob's conversation; the first item of its menu marks it read.
        row(list, 1).performLongClick();
        choose(0, "标为已读", "置顶", "删除");
        assertEquals(0, conversation(b).unread_count);
        // The menu's first label has toggled for bob's row, and the second item pins the
        // conversation, which moves bob to row 0.
        row(list, 1).performLongClick();
        choose(1, "标为未读", "置顶", "删除");
        assertEquals("Bob", text(row(list, 0), R.id.title));

        // Row 1 is now carol; the third item deletes, and the confirm dialog that follows is
        // accepted.
        row(list, 1).performLongClick();
        choose(2, "标为已读", "置顶", "删除");
        confirm();
        assertNull(conversation(c));
        assertEquals(1, tab.adapter.getData().size());

        row(list, 0).performClick();
        // Clicking bob's row starts the chat with his uid as "to_account".
        assertEquals(b, shadowOf(tab.getActivity()).getNextStartedActivity().getIntExtra("to_account", 0));
    }

    @Test
    public void chatSendsTextWithEmojiAndShowsReply() throws Exception {
        ChatActivity chat = openChat();
        ChatToolbar bar = chat.binding.chatToolbar;
        assertEquals("Bob", chat.titleView.getText().toString());
        bar.emojiButton.performClick();
        // grid(..., false) finds the emoji page; clicking its first cell puts one emoji into the
        // edit box.
        grid(bar.getStickerEmojiToolbar().viewPager, false).getChildAt(0).performClick();
        bar.getEditText().append(" hi Bob");
        String text = bar.getEditText().getText().toString();
        // The appended " hi Bob" has 7 characters, so a longer text proves that the emoji was
        // inserted as well.
        assertTrue(text.length() > 7);
        bar.sendButton.performClick();

        // bob is offline, so the sent message waits in his queue on the IM server, which is where
        // the test reads it.
        StandIns.waitFor(() -> toB("message").size() == 1);
        assertEquals(text, toB("message").get(0).get("content").getAsString());
        // A send clears the edit box, and the sent text shows in row 0.
        assertEquals("", bar.getEditText().getText().toString());
        assertEquals(text, text(row(chat.binding.recyclerView, 0), R.id.message_text));

        from(b, "{msgType:0,content:'hi Alice 😀'}");
        StandIns.waitFor(() -> chat.messageAdapter.getData().size() == 2);
        assertEquals("hi Alice 😀", text(row(chat.binding.recyclerView, 1), R.id.message_text));
        // The chat is open when bob's reply arrives, so the app sends him a "read" payload and the
        // unread count drops to 0.
        StandIns.waitFor(() -> toB("read").size() == 1);
        assertEquals(0, conversation(b).unread_count);
    }

    @Test // the free-message gate
    public void nonMemberPastFreeMessagesGetsMemberSheetAndSendsNothing() throws Exception {
        // Five messages from a to b are recorded on the server before the chat opens.
        for (int i = 0; i < 5; i++) {
            standIns.api.imMessageSent(a, b);
        }
        ChatActivity chat = openChat();
        type(chat, "hello?");
        // Idling 500 ms lets the sheet's fragment transaction commit, so findFragmentByTag can see
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("dialog"));
        // The typed text stays in the box, no row is added and nothing is queued for bob.
        assertEquals("hello?", chat.binding.chatToolbar.getEditText().getText().toString());
        assertEquals(0, chat.messageAdapter.getData().size());
        assertTrue(toB("message").isEmpty());
    }

    @Test
    public void stickerPanelOpensStoreAndSendsAddedSticker() throws Exception {
        ChatActivity chat = openChat();
        ChatToolbar bar = chat.binding.chatToolbar;
        bar.emojiButton.performClick();
        bar.getStickerEmojiToolbar().addStickerButton.performClick();
        // The panel's add button only starts the store home; the detail screen is built directly
        // for pack 3.
        assertEquals(StickerStoreHomeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        StickerStoreDetailActivity detail = Robolectric.buildActivity(StickerStoreDetailActivity.class,
                new Intent(chat, StickerStoreDetailActivity.class).putExtra("sticker_packs_id", 3L)).setup().get();
        // The detail screen is usable once the pack and its sticker list have loaded.
        StandIns.waitFor(() -> detail.stickerPack != null && detail.stickerPack.stickers != null);
        detail.binding.addSticker.performClick();
        // The added pack reaches the open chat's panel, which then holds two packs.
        StandIns.waitFor(() -> bar.getStickerEmojiToolbar().packs.size() == 2);

        // Switching to pager page 1 shows the added pack, whose grid is found with stickers=true.
        bar.getStickerEmojiToolbar().viewPager.setCurrentItem(1);
        grid(bar.getStickerEmojiToolbar().viewPager, true).getChildAt(0).performClick();
        StandIns.waitFor(() -> toB("message").size() == 1);
        JsonObject sticker = toB("message").get(0);
        // A sticker goes out as msgType 3 with the sticker's id and a URI ending in the pack's
        // folder and file name.
        assertEquals(3, sticker.get("msgType").getAsInt());
        assertEquals(301, sticker.get("stickerId").getAsInt());
        assertTrue(sticker.get("stickerUri").getAsString().endsWith("sticker/3/1.png"));
    }

    @Test
    public void albumPickerResultUploadsAndSendsImage() throws Exception {
        ChatActivity chat = openChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores taps in the first 600 ms of uptime
        chat.binding.chatToolbar.albumButton.performClick();
        assertTrue(shadowOf(chat).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib"));

        // The picker's answer: one photo from the album.
        File png = new File(chat.getCacheDir(), "photo.png");
        // A 40x30 RGB PNG is written to the cache directory to stand for the photo picked from the
        // album.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia picked = LocalMedia.create();
        picked.setPath(png.getAbsolutePath());
        picked.setMimeType("image/png");
        picked.setSize(png.length());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // The picker's result goes straight to the listener registered in its selector config, as
        // if the user had confirmed the photo.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);

        StandIns.waitFor(() -> toB("message").size() == 1);
        JsonObject image = toB("message").get(0);
        // An image goes out as msgType 1 with the picture's width and height.
        assertEquals(1, image.get("msgType").getAsInt());
        assertEquals(40, image.get("imgW").getAsInt());
        assertEquals(30, image.get("imgH").getAsInt());
        // fileUrl must point at an object the upload put into storage.
        assertTrue(stored(image.get("fileUrl").getAsString()));
        StandIns.waitFor(() -> chat.messageAdapter.getData().get(0).status == 0); // the server's ack
    }

    @Test
    public void voiceIsRecordedSentAndPlayed() throws Exception {
        ChatActivity chat = openChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        chat.binding.chatToolbar.voiceButton.performClick();
        View hold = chat.binding.chatToolbar.getVoiceToolbar().holdSpeakView;
        // ACTION_DOWN on the hold-to-speak view starts the recording into chat.audioFile.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Files.write(chat.audioFile.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '}); // what the microphone would write
        // The 2.1 s real sleep and the 2.1 s of looper time let both clocks pass 2 s, so the
        // duration comes out as 2.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Releasing the finger stops the recording and sends the voice message.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));

        StandIns.waitFor(() -> toB("message").size() == 1);
        JsonObject voice = toB("message").get(0);
        assertEquals(2, voice.get("msgType").getAsInt());
        assertEquals(2, voice.get("duration").getAsInt());
        String url = voice.get("fileUrl").getAsString();
        // The voice file was uploaded, and its URL is used below for bob's voice message.
        assertTrue(stored(url));

        // Bob's voice message as his phone sends it: its own file path and the uploaded URL.
        from(b, "{msgType:2,duration:2,localPath:'/storage/emulated/0/voice/1.m4a',fileUrl:'" + url + "'}");
        StandIns.waitFor(() -> chat.messageAdapter.getData().size() == 2);
        // ShadowMediaPlayer needs media info for this data source: 2000 ms of audio and no
        // preparation delay, so that playback can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        row(chat.binding.recyclerView, 1).findViewById(R.id.voice_content_lay).performClick();
        // The 300 ms sleep lets the player start off the main thread before the looper runs the
        // callbacks it posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.messageAdapter.getData().get(1).voiceIsRead);
        assertTrue(chat.messageAdapter.getData().get(1).isPlayVoice);
        // Row 1 is marked heard and playing, and the chat records 1 as the playing position.
        assertEquals(1, chat.playingPosition);
    }

    @Test
    public void shareLocationListsNearbyPlacesFindsByKeywordAndSendsPickedPlace() throws Exception {
        ChatActivity chat = openChat();
        // With fine location granted, the share screen reads the GPS fix simulated on the shadow
        // LocationManager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) chat.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        chat.binding.chatToolbar.locationButton.performClick();
        // The location button starts ShareLocationActivity for a result, and its intent is kept to
        // route the result back.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(ShareLocationActivity.class.getName(), pick.getComponent().getClassName());

        // Nearest first within the service's radius, without the places of types the config leaves out.
        ShareLocationActivity share = Robolectric.buildActivity(ShareLocationActivity.class, pick).setup().get();
        StandIns.waitFor(() -> share.poiList.size() > 1);
        // The first title is the user's own position, followed by the nearby places as the service
        // returns them.
        assertEquals(List.of("我的位置", "深圳市民中心", "潮汕牛肉火锅(福华路店)", "岗厦北地铁站", "福田站", "平安金融中心", "深圳图书馆",
                "购物公园", "深圳音乐厅", "深圳会展中心", "莲花山公园", "华强北步行街"), titles(share.binding.recyclerView));
        // The search list stays hidden until a query is typed.
        assertEquals(View.GONE, share.binding.searchRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, share.binding.recyclerView.getVisibility());

        share.searchView.setIconified(false);
        // setQuery with submit false runs the search as the text changes.
        share.searchView.setQuery("福华", false);
        StandIns.waitFor(() -> !share.searchResults.isEmpty());
        assertEquals(List.of("深圳会展中心", "购物公园", "潮汕牛肉火锅(福华路店)"), titles(share.binding.searchRecyclerView));

        // Row 4 of the nearby list is the fifth title above, which is the place whose fields the
        // sent message must carry.
        row(share.binding.recyclerView, 4).performClick();
        shadowOf(share).clickMenuItem(R.id.send);
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        // The chat gets the share screen's result through the same intent it started, as
        // onActivityResult would deliver it.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(share).getResultIntent());
        StandIns.waitFor(() -> toB("message").size() == 1);
        JsonObject location = toB("message").get(0);
        // A location goes out as msgType 4 with the picked place's title, address and coordinates,
        // which must match to 1e-9.
        assertEquals(4, location.get("msgType").getAsInt());
        assertEquals("福田站", location.get("addressTitle").getAsString());
        assertEquals("深南大道与益田路交汇处", location.get("address").getAsString());
        assertEquals(22.5377, location.get("latitude").getAsDouble(), 1e-9);
        assertEquals(114.0556, location.get("longitude").getAsDouble(), 1e-9);
    }

    @Test
    public void locationBubbleOpensMapAndNavigatesInAmap() throws Exception {
        // Incoming location message: bob's fields as his phone sends them, with msgType 4.
        from(b, "{msgType:4,latitude:22.543,longitude:114.059,addressTitle:'市民中心',address:'福田区福中三路'}");
        StandIns.waitFor(() -> conversation(b) != null);
        ChatActivity chat = openChat();
        row(chat.binding.recyclerView, 0).findViewById(R.id.location_content_lay).performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(LocationMapActivity.class.getName(), open.getComponent().getClassName());

        // Installing a package with this name lets the map screen find the navigation app.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(chat.getPackageManager()).installPackage(amap);
        LocationMapActivity map = Robolectric.buildActivity(LocationMapActivity.class, open).setup().get();
        assertEquals("市民中心", map.binding.title.getText().toString());
        assertEquals("福田区福中三路", map.binding.address.getText().toString());
        // The route menu item starts an intent for that package, with a viewMap URI that carries
        // the message's latitude and longitude.
        shadowOf(map).clickMenuItem(R.id.route);
        Intent nav = shadowOf(map).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertTrue(nav.getDataString().startsWith("androidamap://viewMap?"));
        assertTrue(nav.getDataString().contains("lat=22.543&lon=114.059"));
    }

    @Test
    public void messagesAreCopiedRecalledAndDeleted() throws Exception {
        ChatActivity chat = openChat();
        RecyclerView list = chat.binding.recyclerView;
        type(chat, "one");
        type(chat, "two");
        // Both texts must be queued for bob before the rows are long-pressed.
        StandIns.waitFor(() -> toB("message").size() == 2);

        row(list, 0).findViewById(R.id.message_text).performLongClick();
        // The first menu item copies row 0's text to the clipboard.
        choose(0, "复制", "撤回", "删除");
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("one", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(list, 1).findViewById(R.id.message_text).performLongClick();
        // The second item recalls row 1, and a "recall" payload with the same msgId is queued for
        // bob.
        choose(1, "复制", "撤回", "删除");
        StandIns.waitFor(() -> toB("recall").size() == 1);
        assertEquals(toB("message").get(1).get("msgId"), toB("recall").get(0).get("msgId"));
        // A recalled row hides its content and shows a recall notice.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.msg_content_lay).getVisibility());
        assertEquals("你撤回了一条消息", text(row(list, 1), R.id.recall));

        row(list, 0).findViewById(R.id.message_text).performLongClick();
        // The third item deletes row 0 from both the adapter and the stored conversation.
        choose(2, "复制", "撤回", "删除");
        assertEquals(1, chat.messageAdapter.getData().size());
        assertEquals(1, ConversationStore.loadAfter(conversation(b).id, 0).size());
    }

    @Test // a chat opened with stored history follows recalls and read receipts on its rows, and pages older ones
    public void chatOpenedWithHistoryShowsRecallAndReadReceipt() throws Exception {
        // Exactly PAGE_SIZE messages come in from bob, 3 ms apart so that they have distinct
        // times.
        for (int i = 0; i < ChatActivity.PAGE_SIZE; i++) {
            from(b, "{msgType:0,content:'old " + i + "'}");
            Thread.sleep(3);
        }
        StandIns.waitFor(() -> conversation(b) != null && ConversationStore.loadAfter(conversation(b).id, 0).size() == ChatActivity.PAGE_SIZE);
        ChatActivity first = openChat();
        type(first, "mine");
        // The first chat sends "mine" after the PAGE_SIZE old messages and waits for the server's
        // ack on it.
        StandIns.waitFor(() -> toB("message").size() == 1 && first.messageAdapter.getData().get(ChatActivity.PAGE_SIZE).status == 0);

        ChatActivity chat = openChat();
        RecyclerView list = chat.binding.recyclerView;
        // A second chat loads only the newest PAGE_SIZE rows, so the oldest message is left out.
        assertEquals(ChatActivity.PAGE_SIZE, chat.messageAdapter.getData().size());
        // Pulling to refresh loads the older page, which adds exactly one row.
        chat.binding.refreshLayout.autoRefresh();
        StandIns.waitFor(() -> chat.messageAdapter.getData().size() == ChatActivity.PAGE_SIZE + 1);
        List<String> shown = chat.messageAdapter.getData().stream().map(m -> m.content).collect(Collectors.toList());
        int mine = shown.indexOf("mine"), peer = shown.indexOf("old 5");
        // "old 0" is the oldest message, so finding it proves that the older page was loaded.
        assertTrue(mine >= 0 && shown.contains("old 0"));

        row(list, mine).findViewById(R.id.message_text).performLongClick();
        choose(1, "复制", "撤回", "删除");
        assertEquals("你撤回了一条消息", text(row(list, mine), R.id.recall));
        // A "read" payload from bob marks alice's sent rows as read.
        send(b, "read", "{fromUid:" + b + ",toUid:" + a + "}");
        StandIns.waitFor(() -> chat.messageAdapter.getData().get(mine).msgIsRead);
        // A "recall" payload from bob names his message by msgId; its row then shows a notice with
        // bob's name.
        send(b, "recall", "{msgId:'" + chat.messageAdapter.getData().get(peer).msgId + "',fromUid:" + b + ",toAccount:" + a + "}");
        StandIns.waitFor(() -> "“Bob”撤回了一条消息".equals(text(row(list, peer), R.id.recall)));
    }

    @Test // what failed while the IM server was gone is resent once it is back
    public void failedMessageIsResent() throws Exception {
        ChatActivity chat = openChat();
        // With the server stopped, the client sees the connection drop before the text is typed.
        standIns.im.stop();
        StandIns.waitFor(() -> !TIMChannelManager.getInstance().isConnection());
        type(chat, "are you there");
        // Status 2 marks the row as failed, and its fail icon is shown.
        StandIns.waitFor(() -> chat.messageAdapter.getData().get(0).status == 2);
        View failed = row(chat.binding.recyclerView, 0).findViewById(R.id.message_send_fail);
        assertEquals(View.VISIBLE, failed.getVisibility());

        // The restarted server replaces standIns.im, so toB reads the queue of the new server.
        standIns.im = ImServer.start(standIns.api);
        StandIns.waitFor(() -> standIns.im.isBound(String.valueOf(a)));
        // Tapping the fail icon asks for a resend, and accepting the dialog sends the message
        // again.
        failed.performClick();
        confirm();
        StandIns.waitFor(() -> toB("message").size() == 1 && chat.messageAdapter.getData().get(0).status == 0);
        assertEquals("are you there", toB("message").get(0).get("content").getAsString());
        // After the resend the fail icon is INVISIBLE.
        assertEquals(View.INVISIBLE, row(chat.binding.recyclerView, 0).findViewById(R.id.message_send_fail).getVisibility());
    }

    @Test
    public void redPacketBubbleIsShownAndDoesNothing() throws Exception {
        // msgType 6 comes in with only content, no other fields.
        from(b, "{msgType:6,content:'红包'}");
        StandIns.waitFor(() -> conversation(b) != null);
        ChatActivity chat = openChat();
        View packet = row(chat.binding.recyclerView, 0).findViewById(R.id.redpack_content_layout);
        assertEquals(View.VISIBLE, packet.getVisibility());
        packet.performClick();
        packet.performLongClick();
        // Neither a click nor a long press opens a dialog or starts an activity.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void newMessagePopsUpOutsideMessagesTabAndOpensChat() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        from(b, "{msgType:0,content:'first'}"); // no popup: the sender is not a known contact yet
        StandIns.waitFor(() -> ContactRepository.findByUid(b) != null);
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // A popup is added to the decor view, so the child count before the message tells where it
        // will appear.
        int views = decor.getChildCount();
        from(b, "{msgType:0,content:'在吗'}");
        StandIns.waitFor(() -> decor.getChildCount() > views);
        // The popup is the first child added after that count.
        View popup = decor.getChildAt(views);
        assertEquals("Bob", text(popup, R.id.title));
        assertEquals("在吗", text(popup, R.id.text));
        popup.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(b, chat.getIntExtra("to_account", 0));
    }

    @Test // a push token the device got before the server had a record for Alice is uploaded from the main screen
    public void pushTokenOnTheDeviceReachesTheServer() throws Exception {
        PushTokenManager.pushTokenModel = null; // as in a fresh process
        // The token is stored on the device before MainActivity starts.
        PushTokenManager.getInstance().setOpushToken("oppo-register-id");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The wait checks the server's token record for the stored value.
        StandIns.waitFor(() -> standIns.api.callAs(a, "users/push/token").toString().contains("\"opush\":\"oppo-register-id\""));
    }

    @Test
    public void imPingsReconnectsAndDeliversWhatCameWhileOffline() throws Exception {
        MainNavFragment03 tab = messagesTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The messages tab's toolbar title shows the connected label.
        assertEquals("消息", tab.getToolbarTitle().getText().toString());
        // The server pings every 100 ms, and the test waits until the client answers with a
        // SEND_PONG.
        standIns.im.setPingMillis(100);
        StandIns.waitFor(() -> standIns.im.received().stream().anyMatch(x -> x.getDataListCase() == SendBody.DataListCase.SEND_PONG));

        standIns.im.stop();
        // After the server stops, the title changes to the disconnected label.
        StandIns.waitFor(() -> "未连接".equals(tab.getToolbarTitle().getText().toString()));
        standIns.im = ImServer.start(standIns.api);
        // This message is delivered before alice has bound again, so the server queues it for her.
        from(b, "{msgType:0,content:'while you were away'}");
        // The queue counts as delivered once alice is bound, it is empty, the list shows one
        // conversation and the title is back.
        StandIns.waitFor(() -> standIns.im.isBound(String.valueOf(a)) && standIns.im.offlineQueue(String.valueOf(a)).isEmpty()
                && tab.adapter.getData().size() == 1 && "消息".equals(tab.getToolbarTitle().getText().toString()));
        assertEquals("while you were away", tab.adapter.getData().get(0).content);
    }

    private ChatActivity openChat() throws InterruptedException {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("to_account", b)).setup().get();
        // The chat is ready once its conversation info has loaded and its title is set.
        StandIns.waitFor(() -> chat.conversationInfo != null && chat.titleView.getText().length() > 0);
        return chat;
    }

    /**
     * Sets the text and presses send without waiting; callers wait for the result themselves.
     */
    private static void type(ChatActivity chat, String text) {
        chat.binding.chatToolbar.getEditText().setText(text);
        chat.binding.chatToolbar.sendButton.performClick();
    }

    private static MainNavFragment03 messagesTab(MainActivity main) {
        // Selecting the third bottom item and idling the looper creates the messages fragment,
        // which getItem(2) then returns.
        main.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_03);
        shadowOf(Looper.getMainLooper()).idle();
        return (MainNavFragment03) ((PagerFragmentAdapter) main.viewPager.getAdapter()).getItem(2);
    }

    private ConversationTable conversation(int peer) {
        // Returns null if no conversation with that peer is stored.
        return ConversationDao.findBySessionId(SessionHelper.getSessionId(peer));
    }

    /** A message from peer as its phone sends it, delivered to Alice by the IM server. */
    private void from(int peer, String fields) {
        // Gson's parseString is lenient, so callers can pass unquoted keys and single-quoted
        // strings.
        JsonObject m = JsonParser.parseString(fields).getAsJsonObject();
        // Each message gets a fresh msgId, the peer as sender, and a as the recipient.
        m.addProperty("msgId", UUID.randomUUID().toString());
        m.addProperty("sendUid", peer);
        m.addProperty("toAccount", a);
        m.addProperty("actualToAccount", a);
        send(peer, "message", m.toString());
    }

    /** A payload of one type ("message", "read", "recall") from peer, delivered to Alice by the IM server. */
    private void send(int peer, String type, String data) {
        JsonObject payload = new JsonObject();
        payload.addProperty("type", type);
        payload.add("data", JsonParser.parseString(data));
        // deliver gets the sender, the recipient and the UTF-8 JSON bytes.
        standIns.im.deliver(String.valueOf(peer), String.valueOf(a), payload.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The data of the payloads of one type Alice sent Bob, waiting on the IM server. */
    private List<JsonObject> toB(String type) {
        // Each queued payload is Base64 text of a {type, data} JSON object; the result keeps queue
        // order.
        return standIns.im.offlineQueue(String.valueOf(b)).stream()
                .map(m -> JsonParser.parseString(new String(Base64.getDecoder().decode(m.getPayload()), StandardCharsets.UTF_8)).getAsJsonObject())
                .filter(p -> p.get("type").getAsString().equals(type)).map(p -> p.getAsJsonObject("data")).collect(Collectors.toList());
    }

    private boolean stored(String fileUrl) throws Exception {
        // The key is the part of the URL after the first ".com/", which is 5 characters long.
        String key = fileUrl.substring(fileUrl.indexOf(".com/") + 5);
        // The object counts as stored when the API server serves it under /oss/jiaoyou/ with HTTP
        // 200.
        return ((HttpURLConnection) new URL(standIns.api.baseUrl() + "/oss/jiaoyou/" + key).openConnection()).getResponseCode() == 200;
    }

    /** Picks an item of the list dialog on screen after checking its labels. */
    private static void choose(int item, String... labels) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> shown = new ArrayList<>();
        // The labels are read from the adapter items, so they can be checked before anything is
        // picked.
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            shown.add(dialog.getListView().getAdapter().getItem(i).toString());
        }
        assertEquals(List.of(labels), shown);
        // A null view is enough here, since the list's click listener only uses the position.
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog button's posted work before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Unlike a wait, a forced layout binds the holders that fit, and an unbound position
        // throws a NullPointerException.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles of a place list's rows, as shown. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Reading each row through row() lays the list out, so rows past the first screen can
            // be read too.
            titles.add(text(row(list, i), R.id.title));
        }
        return titles;
    }

    /** The emoji grid (false) or the shown sticker pack's grid (true) of the sticker panel. */
    private static RecyclerView grid(ViewPager pager, boolean stickers) {
        // Laying out the pager attaches its pages as children, and only attached pages are
        // searched.
        layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView grid = pager.getChildAt(i).findViewById(R.id.recycler_view);
            // The instanceof test runs first and its result is compared with stickers, so the
            // emoji page's adapter is not a StickerAdapter.
            if (grid.getAdapter() instanceof StickerAdapter == stickers) {
                layout(grid);
                return grid;
            }
        }
        throw new AssertionError("no such page");
    }

    private static void layout(View view) {
        // Exact specs of 1080x3000 give a RecyclerView a fixed size, so it binds the rows that fit
        // on screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 3000);
    }
}
