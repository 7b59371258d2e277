// Stand-in for the app's IM socket server (the one com.belvinex.tim.TIMConnection talks to), which
// cannot be had. Loopback TCP with netty; frames are varint32-length-prefixed protobuf: SendBody in,
// ReplyBody out (com.belvinex.tim.proto). It binds accounts by tokens it issued, pings bound
// channels, acks and relays messages with their payload untouched (queueing them while the peer is
// offline), records client acks, pongs and commands, and lets tests push commands. Joined to the API
// stand-in (start(ApiServer)) it takes that server's im/token tokens, tells it where to connect,
// counts relayed chat messages for it and sends the first-login and gift messages it asks for.
package stubs.im;

import com.belvinex.tim.proto.ReplyBodyProto.ReplyBindUser;
import com.belvinex.tim.proto.ReplyBodyProto.ReplyBody;
import com.belvinex.tim.proto.ReplyBodyProto.ReplyCommand;
import com.belvinex.tim.proto.ReplyBodyProto.ReplyGroupMessage;
import com.belvinex.tim.proto.ReplyBodyProto.ReplyMessage;
import com.belvinex.tim.proto.ReplyBodyProto.ReplyOfflineGroupMessage;
import com.belvinex.tim.proto.ReplyBodyProto.ReplyOfflineMessage;
import com.belvinex.tim.proto.ReplyBodyProto.ReplyPing;
import com.belvinex.tim.proto.ReplyBodyProto.ReplyServerAck;
import com.belvinex.tim.proto.SendBodyProto.SendBindUser;
import com.belvinex.tim.proto.SendBodyProto.SendBody;
import com.belvinex.tim.proto.SendBodyProto.SendClientAck;
import com.belvinex.tim.proto.SendBodyProto.SendGroupMessage;
import com.belvinex.tim.proto.SendBodyProto.SendMessage;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.MessageToMessageDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.DefaultThreadFactory;
import io.netty.util.concurrent.ScheduledFuture;
import stubs.api.ApiServer;
import stubs.api.ImLink;

/**
 * Use: {@code ImServer im = ImServer.start();} then {@code im.port()}, {@code ImServer.issueToken(uid)}
 * (or {@code tokenData(uid)} / {@code im.hostData()}, the "data" of the app's im/token and im/host
 * replies), {@code im.stop()}. The app's payloads are UTF-8 JSON {"type":"message"|"read"|"recall",
 * "data":{...}}; {@link #deliver} sends one from the server side (e.g. welcome messages).
 */
public class ImServer implements ImLink {
    public static final String APP_ID = "jiaoyou";
    public static final String SYSTEM_ACCOUNT = "10000";
    public static final int CODE_OK = 200;
    public static final long TOKEN_LIFETIME_MILLIS = 7L * 24 * 3600 * 1000;

    // Tokens are process-wide so the API stand-in can issue them before or after this server starts.
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>(); // token -> account
    private static volatile ImServer current;

    private static final AttributeKey<String> ACCOUNT = AttributeKey.valueOf("im_stub_account");

    private final Map<String, Set<Channel>> bound = new ConcurrentHashMap<>();
    private final Map<String, List<ReplyMessage>> offline = new ConcurrentHashMap<>();
    private final Map<String, List<ReplyGroupMessage>> offlineGroup = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> groups = new ConcurrentHashMap<>();
    private final List<SendBody> received = new CopyOnWriteArrayList<>();
    private EventLoopGroup boss;
    private EventLoopGroup workers;
    private Channel server;
    private ScheduledFuture<?> pinger;
    private volatile long pingMillis = Long.getLong("im.stub.ping", 20000);
    private volatile ApiServer api;

    /** Issues a token that binds account (the app's uid as text). */
    public static String issueToken(String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, account);
        return token;
    }

    /** A new token as the "data" of the app's im/token reply (fields of com.belvinex.tim.model.TIMToken). */
    public static Map<String, Object> tokenData(String account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appId", APP_ID);
        data.put("appAccount", account);
        data.put("imUserId", account);
        data.put("token", issueToken(account));
        data.put("ssoCode", "");
        data.put("expTime", System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS);
        return data;
    }

    /** The server started last and not stopped, or null. */
    public static ImServer current() {
        return current;
    }

    /** Starts on a free port and joins the API stand-in: its tokens bind, its im/host points here. */
    public static ImServer start(ApiServer api) {
        ImServer im = start();
        im.api = api;
        api.setImEndpoint(im.host(), im.port());
        api.setImLink(im);
        return im;
    }

    public static ImServer start() {
        return start(Integer.getInteger("im.stub.port", 0));
    }

    /** Listens on 127.0.0.1:port (0 = a free port). */
    public static synchronized ImServer start(int port) {
        ImServer im = new ImServer();
        im.boss = new NioEventLoopGroup(1, new DefaultThreadFactory("im-stub-boss", true));
        im.workers = new NioEventLoopGroup(2, new DefaultThreadFactory("im-stub-io", true));
        im.server = new ServerBootstrap().group(im.boss, im.workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline()
                                .addLast(new ProtobufVarint32FrameDecoder())
                                .addLast(new MessageToMessageDecoder<ByteBuf>() {
                                    @Override
                                    protected void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out) throws Exception {
                                        out.add(SendBody.parseFrom(ByteBufUtil.getBytes(msg)));
                                    }
                                })
                                .addLast(new ProtobufVarint32LengthFieldPrepender())
                                .addLast(new ProtobufEncoder())
                                .addLast(im.new Handler());
                    }
                })
                .bind("127.0.0.1", port).syncUninterruptibly().channel();
        im.schedulePing();
        current = im;
        return im;
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return ((InetSocketAddress) server.localAddress()).getPort();
    }

    /** The "data" of the app's im/host reply. */
    public Map<String, Object> hostData() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("host", host());
        data.put("port", port());
        return data;
    }

    public synchronized void stop() {
        if (current == this) {
            current = null;
        }
        if (pinger != null) {
            pinger.cancel(false);
        }
        server.close().syncUninterruptibly();
        for (Set<Channel> channels : bound.values()) {
            for (Channel ch : channels) {
                ch.close();
            }
        }
        workers.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
        boss.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
    }

    /** Ping interval for bound channels (0 stops pinging); the client reconnects after 90 s without traffic. */
    public synchronized void setPingMillis(long millis) {
        pingMillis = millis;
        if (pinger != null) {
            pinger.cancel(false);
        }
        schedulePing();
    }

    public boolean isBound(String account) {
        Set<Channel> channels = bound.get(account);
        return channels != null && !channels.isEmpty();
    }

    public boolean awaitBound(String account, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!isBound(account) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return isBound(account);
    }

    /** Client acks, pongs and commands in arrival order. */
    public List<SendBody> received() {
        return new ArrayList<>(received);
    }

    public List<ReplyMessage> offlineQueue(String account) {
        List<ReplyMessage> queue = offline.get(account);
        return queue == null ? Collections.emptyList() : new ArrayList<>(queue);
    }

    public void setGroup(String groupId, Set<String> members) {
        groups.put(groupId, ConcurrentHashMap.newKeySet());
        groups.get(groupId).addAll(members);
    }

    /** First-login message from the system account. */
    @Override
    public void loginInit(int uid) {
        JsonObject m = chatMessage(10000, uid, 0);
        m.addProperty("content", "欢迎加入！有任何问题都可以在这里留言，我们会尽快回复。");
        deliver(SYSTEM_ACCOUNT, String.valueOf(uid), payload(m));
    }

    /** The gift bubble, to the receiver and (as sent by them) to the giver's own devices. */
    @Override
    public void giftSent(int fromUid, int toUid, String giftName, String giftUrl, int price) {
        JsonObject m = chatMessage(fromUid, toUid, 5);
        m.addProperty("giftTitle", giftName);
        m.addProperty("giftUrl", giftUrl);
        m.addProperty("giftPrice", price);
        byte[] payload = payload(m);
        deliver(String.valueOf(fromUid), String.valueOf(toUid), payload);
        String msgId = UUID.randomUUID().toString();
        ReplyBody copy = ReplyBody.newBuilder().setDataType(ReplyBody.DataType.REPLY_MESSAGE).setReplyMessage(ReplyMessage.newBuilder()
                .setMsgId(msgId).setFromAccount(String.valueOf(fromUid)).setToAccount(String.valueOf(toUid))
                .setPayload(Base64.getEncoder().encodeToString(payload)).setTimestamp(System.currentTimeMillis())).build();
        for (Channel ch : channels(String.valueOf(fromUid))) {
            ch.writeAndFlush(copy);
        }
    }

    // An Imessage (com.belvinex.jiaoyou.im.bean) of msgType from one uid to another.
    private static JsonObject chatMessage(int fromUid, int toUid, int msgType) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", UUID.randomUUID().toString());
        m.addProperty("msgType", msgType);
        m.addProperty("toAccount", toUid);
        m.addProperty("actualToAccount", toUid);
        m.addProperty("sendUid", fromUid);
        return m;
    }

    private static byte[] payload(JsonObject message) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "message");
        json.add("data", message);
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Sends a message from the server side, as if fromAccount had sent it. */
    public void deliver(String fromAccount, String toAccount, byte[] payload) {
        relay(ReplyMessage.newBuilder().setMsgId(UUID.randomUUID().toString()).setFromAccount(fromAccount)
                .setToAccount(toAccount).setPayload(Base64.getEncoder().encodeToString(payload))
                .setTimestamp(System.currentTimeMillis()).build());
    }

    public void sendCommand(String account, String command, String content) {
        ReplyBody reply = ReplyBody.newBuilder().setDataType(ReplyBody.DataType.REPLY_COMMAND)
                .setReplyCommand(ReplyCommand.newBuilder().setCommand(command).setContent(content)).build();
        for (Channel ch : channels(account)) {
            ch.writeAndFlush(reply);
        }
    }

    /** Closes the account's channels, as a network loss would. */
    public void dropConnections(String account) {
        for (Channel ch : channels(account)) {
            ch.close();
        }
    }

    private List<Channel> channels(String account) {
        Set<Channel> channels = bound.get(account);
        return channels == null ? Collections.emptyList() : new ArrayList<>(channels);
    }

    private void schedulePing() {
        if (pingMillis <= 0) {
            return;
        }
        pinger = workers.next().scheduleAtFixedRate(() -> {
            ReplyBody ping = ReplyBody.newBuilder().setDataType(ReplyBody.DataType.REPLY_PING)
                    .setReplyPing(ReplyPing.newBuilder().setTimestamp(System.currentTimeMillis())).build();
            for (Set<Channel> channels : bound.values()) {
                for (Channel ch : channels) {
                    ch.writeAndFlush(ping);
                }
            }
        }, pingMillis, pingMillis, TimeUnit.MILLISECONDS);
    }

    private void relay(ReplyMessage message) {
        List<Channel> to = channels(message.getToAccount());
        if (to.isEmpty()) {
            offline.computeIfAbsent(message.getToAccount(), k -> new CopyOnWriteArrayList<>()).add(message);
            return;
        }
        ReplyBody reply = ReplyBody.newBuilder().setDataType(ReplyBody.DataType.REPLY_MESSAGE).setReplyMessage(message).build();
        for (Channel ch : to) {
            ch.writeAndFlush(reply);
        }
    }

    private static ReplyBody ack(String msgId, int code, String desc) {
        return ReplyBody.newBuilder().setDataType(ReplyBody.DataType.REPLY_SERVER_ACK)
                .setReplyServerAck(ReplyServerAck.newBuilder().setMsgId(msgId).setCode(code).setDesc(desc)
                        .setTimestamp(System.currentTimeMillis())).build();
    }

    private class Handler extends SimpleChannelInboundHandler<SendBody> {
        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            String account = ctx.channel().attr(ACCOUNT).get();
            if (account != null && bound.containsKey(account)) {
                bound.get(account).remove(ctx.channel());
            }
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, SendBody body) {
            Channel ch = ctx.channel();
            String account = ch.attr(ACCOUNT).get();
            switch (body.getDataListCase()) {
                case SEND_BIND_USER:
                case DATALIST_NOT_SET: // an all-default bind is an empty frame
                    bind(ch, body.getSendBindUser());
                    break;
                case SEND_PONG:
                    received.add(body);
                    break;
                case SEND_MESSAGE: {
                    SendMessage m = body.getSendMessage();
                    if (account == null) {
                        ch.writeAndFlush(ack(m.getMsgId(), 401, "not bound"));
                        break;
                    }
                    ch.writeAndFlush(ack(m.getMsgId(), CODE_OK, "ok"));
                    countChatMessage(account, m);
                    relay(ReplyMessage.newBuilder().setMsgId(m.getMsgId()).setFromAccount(account).setToAccount(m.getToAccount())
                            .setPayload(m.getPayload()).setTimestamp(m.getTimestamp() != 0 ? m.getTimestamp() : System.currentTimeMillis())
                            .setFromSource(m.getFromSource()).build());
                    break;
                }
                case SEND_GROUP_MESSAGE: {
                    SendGroupMessage m = body.getSendGroupMessage();
                    if (account == null) {
                        ch.writeAndFlush(ack(m.getMsgId(), 401, "not bound"));
                        break;
                    }
                    ch.writeAndFlush(ack(m.getMsgId(), CODE_OK, "ok"));
                    ReplyGroupMessage out = ReplyGroupMessage.newBuilder().setMsgId(m.getMsgId()).setFromAccount(account)
                            .setGroupId(m.getGroupId()).setPayload(m.getPayload())
                            .setTimestamp(m.getTimestamp() != 0 ? m.getTimestamp() : System.currentTimeMillis())
                            .setFromSource(m.getFromSource()).build();
                    ReplyBody reply = ReplyBody.newBuilder().setDataType(ReplyBody.DataType.REPLY_GROUP_MESSAGE).setReplyGroupMessage(out).build();
                    for (String member : groups.getOrDefault(m.getGroupId(), Collections.emptySet())) {
                        if (member.equals(account)) {
                            continue;
                        }
                        List<Channel> to = channels(member);
                        if (to.isEmpty()) {
                            offlineGroup.computeIfAbsent(member, k -> new CopyOnWriteArrayList<>()).add(out);
                        }
                        for (Channel c : to) {
                            c.writeAndFlush(reply);
                        }
                    }
                    break;
                }
                case SEND_COMMAND:
                    received.add(body);
                    ch.writeAndFlush(ack(body.getSendCommand().getMsgId(), account == null ? 401 : CODE_OK, account == null ? "not bound" : "ok"));
                    break;
                case SEND_CLIENT_ACK:
                    received.add(body);
                    if (account != null) {
                        clientAck(account, body.getSendClientAck());
                    }
                    break;
                default:
                    break;
            }
        }

        // Tells the API stand-in of each chat message (not receipts or recalls), for the free-message allowance.
        private void countChatMessage(String account, SendMessage m) {
            try {
                String json = new String(Base64.getDecoder().decode(m.getPayload()), StandardCharsets.UTF_8);
                if (api != null && "message".equals(JsonParser.parseString(json).getAsJsonObject().get("type").getAsString())) {
                    api.imMessageSent(Integer.parseInt(account), Integer.parseInt(m.getToAccount()));
                }
            } catch (RuntimeException e) {
                // not an app payload or not uids: nothing to count
            }
        }

        private void bind(Channel ch, SendBindUser bind) {
            String account = bind.getAppAccount();
            boolean ok = !account.isEmpty() && (account.equals(TOKENS.get(bind.getToken())) || api != null && api.check(account, bind.getToken()));
            ch.writeAndFlush(ReplyBody.newBuilder().setDataType(ReplyBody.DataType.REPLY_BIND_USER)
                    .setReplyBindUser(ReplyBindUser.newBuilder().setCode(ok ? CODE_OK : 401).setMessage(ok ? "ok" : "invalid token")
                            .setTimestamp(System.currentTimeMillis()).setAppId(bind.getAppId()).setAppAccount(account)).build());
            if (!ok) {
                return;
            }
            ch.attr(ACCOUNT).set(account);
            bound.computeIfAbsent(account, k -> ConcurrentHashMap.newKeySet()).add(ch);
            List<ReplyMessage> queued = offline.get(account);
            if (queued != null && !queued.isEmpty()) {
                List<ReplyMessage> sorted = new ArrayList<>(queued);
                sorted.sort((a, b) -> Long.compare(a.getTimestamp(), b.getTimestamp()));
                ch.writeAndFlush(ReplyBody.newBuilder().setDataType(ReplyBody.DataType.REPLY_OFFLINE_MESSAGE)
                        .setReplyOfflineMessage(ReplyOfflineMessage.newBuilder().addAllMessages(sorted)).build());
            }
            List<ReplyGroupMessage> queuedGroup = offlineGroup.get(account);
            if (queuedGroup != null && !queuedGroup.isEmpty()) {
                List<ReplyGroupMessage> sorted = new ArrayList<>(queuedGroup);
                sorted.sort((a, b) -> Long.compare(a.getTimestamp(), b.getTimestamp()));
                ch.writeAndFlush(ReplyBody.newBuilder().setDataType(ReplyBody.DataType.REPLY_OFFLINE_GROUP_MESSAGE)
                        .setReplyOfflineGroupMessage(ReplyOfflineGroupMessage.newBuilder().addAllMessages(sorted)).build());
            }
        }

        // Offline acks drop the queued items in [start_time, last_time], or the one msg_id when no range is given.
        private void clientAck(String account, SendClientAck ack) {
            List<ReplyMessage> queue = offline.get(account);
            if (ack.getAckType() == SendClientAck.AckType.OFFLINE_MSG && queue != null) {
                queue.removeIf(m -> ack.getLastTime() != 0
                        ? m.getTimestamp() >= ack.getStartTime() && m.getTimestamp() <= ack.getLastTime()
                        : m.getMsgId().equals(ack.getMsgId()));
            }
            List<ReplyGroupMessage> groupQueue = offlineGroup.get(account);
            if (ack.getAckType() == SendClientAck.AckType.GROUP_OFFLINE_MSG && groupQueue != null) {
                groupQueue.removeIf(m -> ack.getLastTime() != 0
                        ? m.getTimestamp() >= ack.getStartTime() && m.getTimestamp() <= ack.getLastTime()
                        : m.getMsgId().equals(ack.getMsgId()));
            }
        }
    }

    /** Runs alone: port from the first argument or -Dim.stub.port (default 0 = free), for at most the given minutes (default 60). */
    public static void main(String[] args) throws InterruptedException {
        ImServer im = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("im.stub.port", 0));
        System.out.println("IM stand-in on " + im.host() + ":" + im.port());
        Thread.sleep(TimeUnit.MINUTES.toMillis(args.length > 1 ? Long.parseLong(args[1]) : 60));
        im.stop();
    }
}
