package com.belvinex.jiaoyou.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.belvinex.jiaoyou.db.table.ConversationTable;
import com.belvinex.jiaoyou.db.table.IMessageTable;
import com.belvinex.jiaoyou.im.bean.Imessage;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.net.LoginSmsRequest;
import com.belvinex.jiaoyou.net.SmsCaptchaRequest;
import com.belvinex.tim.proto.ReplyBodyProto.ReplyBody;
import com.belvinex.tim.proto.SendBodyProto;
import com.belvinex.tim.proto.SendBodyProto.SendBody;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import app.core.UserSession;
import app.db.StoreHolder;
import chat.MessageSender;
import chat.SessionHelper;
import dao.ConversationDao;
import dao.ConversationStore;
import stubs.api.ApiServer;
import stubs.im.ImServer;

/**
 * A logs in through the app's SMS login; the IM client binds to the stand-in IM server with the token
 * the API stand-in issued. A's text, sent through MessageSender, reaches B (a plain socket peer), and
 * B's reply lands in A's message table.
 */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {
    private ApiServer api;
    private ImServer im;

    @Before
    public void startServers() throws Exception {
        api = new ApiServer(Files.createTempDirectory("oss")).start();
        System.setProperty("jiaoyou.api.base", api.baseUrl());
        im = ImServer.start(api);
        StoreHolder.initStore(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServers() {
        UserSession.getInstance().clearSession();
        im.stop();
        api.stop();
        System.clearProperty("jiaoyou.api.base");
        StoreHolder.getStore().close();
        StoreHolder.getStore().deleteAllFiles();
        StoreHolder.store = null;
    }

    @Test
    public void textReachesPeerAndReplyIsStored() throws Exception {
        int a = api.createUser("13800000001", "Alice", 0);
        int b = api.createUser("13800000002", "Bob", 1);

        // A logs in as LoginActivity does: SMS code, SMS login, then the session is saved.
        AtomicReference<UsersLoginModel> login = new AtomicReference<>();
        new SmsCaptchaRequest().request("13800000001", "86", 1);
        waitFor(() -> api.smsCode("13800000001") != null);
        new LoginSmsRequest() {
            @Override
            public void onPostExecute(UsersLoginModel result) {
                UserSession.getInstance().saveLogin(result);
                login.set(result);
            }
        }.request("13800000001", "86", api.smsCode("13800000001"), "", "");
        waitFor(() -> login.get() != null);
        assertEquals(a, login.get().uid);
        assertTrue("A's client bound", im.awaitBound(String.valueOf(a), 10000));

        try (Socket peer = new Socket("127.0.0.1", im.port())) {
            peer.setSoTimeout(10000);
            SendBody.newBuilder().setDataType(SendBody.DataType.SEND_BIND_USER)
                    .setSendBindUser(SendBodyProto.SendBindUser.newBuilder().setMsgId(UUID.randomUUID().toString())
                            .setAppId(ImServer.APP_ID).setAppAccount(String.valueOf(b)).setToken(ImServer.issueToken(String.valueOf(b))))
                    .build().writeDelimitedTo(peer.getOutputStream());
            InputStream in = peer.getInputStream();
            assertEquals(200, next(in, ReplyBody.DataType.REPLY_BIND_USER).getReplyBindUser().getCode());

            Imessage text = new Imessage();
            text.msgId = UUID.randomUUID().toString();
            text.msgType = 0;
            text.content = "hello Bob";
            text.toAccount = b;
            text.actualToAccount = b;
            text.status = 1;
            text.sendUid = a;
            MessageSender.getInstance().send(text, b);

            ReplyBody got = next(in, ReplyBody.DataType.REPLY_MESSAGE);
            assertEquals(String.valueOf(a), got.getReplyMessage().getFromAccount());
            JsonObject payload = JsonParser.parseString(new String(Base64.getDecoder().decode(got.getReplyMessage().getPayload()), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals("message", payload.get("type").getAsString());
            assertEquals("hello Bob", payload.getAsJsonObject("data").get("content").getAsString());
            SendBody.newBuilder().setDataType(SendBody.DataType.SEND_CLIENT_ACK)
                    .setSendClientAck(SendBodyProto.SendClientAck.newBuilder().setAckType(SendBodyProto.SendClientAck.AckType.ONLINE_MSG)
                            .setMsgId(got.getReplyMessage().getMsgId()))
                    .build().writeDelimitedTo(peer.getOutputStream());

            JsonObject reply = new JsonObject();
            reply.addProperty("msgId", UUID.randomUUID().toString());
            reply.addProperty("msgType", 0);
            reply.addProperty("content", "hi Alice");
            reply.addProperty("toAccount", a);
            reply.addProperty("actualToAccount", a);
            reply.addProperty("sendUid", b);
            JsonObject envelope = new JsonObject();
            envelope.addProperty("type", "message");
            envelope.add("data", reply);
            SendBody.newBuilder().setDataType(SendBody.DataType.SEND_MESSAGE)
                    .setSendMessage(SendBodyProto.SendMessage.newBuilder().setMsgId(UUID.randomUUID().toString())
                            .setFromAccount(String.valueOf(b)).setToAccount(String.valueOf(a))
                            .setPayload(Base64.getEncoder().encodeToString(envelope.toString().getBytes(StandardCharsets.UTF_8)))
                            .setTimestamp(System.currentTimeMillis()))
                    .build().writeDelimitedTo(peer.getOutputStream());
            assertEquals(200, next(in, ReplyBody.DataType.REPLY_SERVER_ACK).getReplyServerAck().getCode());
        }

        String sessionId = SessionHelper.getSessionId(b);
        waitFor(() -> {
            ConversationTable c = ConversationDao.findBySessionId(sessionId);
            return c != null && ConversationStore.loadAfter(c.id, 0).size() == 2 && ConversationStore.loadAfter(c.id, 0).get(0).status == 0
                    && "hi Alice".equals(ConversationDao.findBySessionId(sessionId).content); // the summary is written just after the row
        });
        ConversationTable conversation = ConversationDao.findBySessionId(sessionId);
        List<IMessageTable> rows = ConversationStore.loadAfter(conversation.id, 0);
        IMessageTable sent = rows.get(0), received = rows.get(1);
        assertTrue(sent.isSend);
        assertEquals("hello Bob", sent.content);
        assertEquals(MessageSender.STATUS_SENT, sent.status);
        assertFalse(received.isSend);
        assertEquals(b, received.sender_uid);
        assertEquals("hi Alice", received.content);
        assertEquals("hi Alice", conversation.content);
        assertEquals(1, conversation.unread_count);
        assertNotNull(received.conversation.getTarget());
    }

    // The next reply of the given type, skipping pings and others.
    private static ReplyBody next(InputStream in, ReplyBody.DataType type) throws Exception {
        while (true) {
            ReplyBody reply = ReplyBody.parseDelimitedFrom(in);
            if (reply == null || reply.getDataType() == type) {
                return reply;
            }
        }
    }

    // Runs the main looper (where the request callbacks land) until the condition holds, 10 s at most.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
