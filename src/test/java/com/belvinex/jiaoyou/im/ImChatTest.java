/*
 * A single test of the IM path over real sockets. alice logs in through standIns.login, and the
 * app's IM client binds to the server in standIns.im. The test opens a plain socket as bob, binds
 * it with a token from ImServer.issueToken, and reads the app's message as a REPLY_MESSAGE frame;
 * it acknowledges that frame and sends a reply. Frames are length-delimited protobuf (SendBody
 * going out, ReplyBody coming in). Each message payload is Base64 text of a UTF-8 JSON object
 * {type, data}. Finally the test waits until the app's database holds both messages and the
 * conversation summary.
 */
package com.belvinex.jiaoyou.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belvinex.jiaoyou.StandIns;
import com.belvinex.jiaoyou.db.table.ConversationTable;
import com.belvinex.jiaoyou.db.table.IMessageTable;
import com.belvinex.jiaoyou.im.bean.Imessage;
import com.belvinex.tim.proto.ReplyBodyProto.ReplyBody;
import com.belvinex.tim.proto.SendBodyProto;
import com.belvinex.tim.proto.SendBodyProto.SendBody;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import chat.MessageSender;
import chat.SessionHelper;
import dao.ConversationDao;
import dao.ConversationStore;
import stubs.im.ImServer;

/**
 * A logs in through the app's SMS login; the IM client binds to the stand-in IM server with the token
 * the API stand-in issued. A's text, sent through MessageSender, reaches B (a plain socket peer), and
 * B's reply lands in A's message table.
 */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {
    /**
     * JUnit applies this rule around each test on a fresh instance, so each test gets its own api
     * and IM server.
     */
    @Rule
    public StandIns standIns = new StandIns();

    @Test
    public void textReachesPeerAndReplyIsStored() throws Exception {
        // A logs in as LoginActivity does: SMS code, SMS login, then the session is saved.
        int a = standIns.login("13800000001", "Alice", 0).uid;
        // bob is only created on the server; the socket below plays his client.
        int b = standIns.api.createUser("13800000002", "Bob", 1);
        // awaitBound waits up to 10000 ms for a client with account a to bind, and returns false
        // on timeout.
        assertTrue("A's client bound", standIns.im.awaitBound(String.valueOf(a), 10000));

        // try-with-resources closes bob's socket before the database checks, so the app's reply
        // handling runs after bob has gone.
        try (Socket peer = new Socket("127.0.0.1", standIns.im.port())) {
            // With a 10 s read timeout a missing frame throws SocketTimeoutException in next()
            // instead of hanging the test.
            peer.setSoTimeout(10000);
            // writeDelimitedTo puts a varint length before the message, which matches the server's
            // delimited reads.
            SendBody.newBuilder().setDataType(SendBody.DataType.SEND_BIND_USER)
                    .setSendBindUser(SendBodyProto.SendBindUser.newBuilder().setMsgId(UUID.randomUUID().toString())
                            .setAppId(ImServer.APP_ID).setAppAccount(String.valueOf(b)).setToken(ImServer.issueToken(String.valueOf(b))))
                    .build().writeDelimitedTo(peer.getOutputStream());
            InputStream in = peer.getInputStream();
            // Code 200 in the bind reply means the server accepted bob's token.
            assertEquals(200, next(in, ReplyBody.DataType.REPLY_BIND_USER).getReplyBindUser().getCode());

            Imessage text = new Imessage();
            text.msgId = UUID.randomUUID().toString();
            // The message starts with status 1; the wait below expects the stored row to reach 0,
            // which is MessageSender.STATUS_SENT.
            text.msgType = 0;
            text.content = "hello Bob";
            text.toAccount = b;
            text.actualToAccount = b;
            text.status = 1;
            text.sendUid = a;
            MessageSender.getInstance().send(text, b);

            // The server relays alice's message as a REPLY_MESSAGE from account a.
            ReplyBody got = next(in, ReplyBody.DataType.REPLY_MESSAGE);
            assertEquals(String.valueOf(a), got.getReplyMessage().getFromAccount());
            // The payload is Base64 text; decoding it as UTF-8 JSON gives the envelope with "type"
            // and "data".
            JsonObject payload = JsonParser.parseString(new String(Base64.getDecoder().decode(got.getReplyMessage().getPayload()), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals("message", payload.get("type").getAsString());
            assertEquals("hello Bob", payload.getAsJsonObject("data").get("content").getAsString());
            // bob acknowledges the delivered message by its msgId with an ONLINE_MSG client ack.
            SendBody.newBuilder().setDataType(SendBody.DataType.SEND_CLIENT_ACK)
                    .setSendClientAck(SendBodyProto.SendClientAck.newBuilder().setAckType(SendBodyProto.SendClientAck.AckType.ONLINE_MSG)
                            .setMsgId(got.getReplyMessage().getMsgId()))
                    .build().writeDelimitedTo(peer.getOutputStream());

            // The reply uses the same envelope shape the app sends: "type" set to "message", and
            // "data" holding the message fields with the accounts swapped.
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
            // Code 200 in the server ack means the server accepted bob's message for delivery to
            // a.
            assertEquals(200, next(in, ReplyBody.DataType.REPLY_SERVER_ACK).getReplyServerAck().getCode());
        }

        // The conversation with b is stored under the session id that SessionHelper derives from
        // b's uid.
        String sessionId = SessionHelper.getSessionId(b);
        StandIns.waitFor(() -> {
            ConversationTable c = ConversationDao.findBySessionId(sessionId);
            // Both rows must be present, the sent one must be acknowledged, and the conversation
            // summary must show the reply.
            return c != null && ConversationStore.loadAfter(c.id, 0).size() == 2 && ConversationStore.loadAfter(c.id, 0).get(0).status == 0
                    && "hi Alice".equals(ConversationDao.findBySessionId(sessionId).content); // the summary is written just after the row
        });
        ConversationTable conversation = ConversationDao.findBySessionId(sessionId);
        List<IMessageTable> rows = ConversationStore.loadAfter(conversation.id, 0);
        // loadAfter from 0 returns the rows oldest first, so the sent message comes before the
        // received one.
        IMessageTable sent = rows.get(0), received = rows.get(1);
        assertTrue(sent.isSend);
        assertEquals("hello Bob", sent.content);
        assertEquals(MessageSender.STATUS_SENT, sent.status);
        assertFalse(received.isSend);
        assertEquals(b, received.sender_uid);
        assertEquals("hi Alice", received.content);
        assertEquals("hi Alice", conversation.content);
        // Only the incoming reply counts as unread, so the count is 1.
        assertEquals(1, conversation.unread_count);
        // The received row's conversation must resolve its target.
        assertNotNull(received.conversation.getTarget());
    }

    // The next reply of the given type, skipping pings and others.
    private static ReplyBody next(InputStream in, ReplyBody.DataType type) throws Exception {
        // Frames of other types, such as pings, are read and dropped until the wanted type
        // arrives.
        while (true) {
            ReplyBody reply = ReplyBody.parseDelimitedFrom(in);
            // parseDelimitedFrom returns null at the end of the stream; that null is returned, so
            // the caller's chained getter throws.
            if (reply == null || reply.getDataType() == type) {
                return reply;
            }
        }
    }
}
