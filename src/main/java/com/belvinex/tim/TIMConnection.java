/*
 * Manages the netty TCP connection to the chat server. connect and reconnect queue work on the
 * static WORKER thread, which runs doConnect. doConnect checks stopped(), reports CONNECTING, asks
 * the TIMHostFetcher for host and port, then connects on a one-thread event loop and blocks until
 * the attempt resolves. A failed fetch or connect reports OFFLINE with a reason and asks reconnect
 * for a retry, and reconnect keeps at most one retry waiting. The channel itself lives in
 * TIMChannelManager, which closeChannel clears and close also uses before shutting the group down.
 */
package com.belvinex.tim;

import com.belvinex.tim.config.TIMChannelAttr;
import com.belvinex.tim.handler.TIMClientHandler;
import com.belvinex.tim.manager.TIMChannelManager;
import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.TIMOnlineStatusResult;
import com.belvinex.tim.model.enums.TIMConnectError;
import com.belvinex.tim.model.enums.TIMConnectStatus;
import com.belvinex.tim.proto.ReplyBodyProto;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.MessageToMessageDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * The TCP connection: frames are varint32-length-prefixed protobuf (SendBody out, ReplyBody in). The
 * host comes from the TIMHostFetcher; connecting and reconnecting run on one daemon thread, so the
 * blocking fetch stays off the event loop and attempts never overlap.
 */
public class TIMConnection {
    // Seconds with neither read nor write before TIMClientHandler reconnects; the server pings more often.
    public static final int ALL_IDLE_SECONDS = 90;
    // Pause before retrying after a failed host fetch or connect.
    public static final long RETRY_DELAY_MILLIS = 5000;
    /**
     * Passed to netty's connect-timeout option, which bounds how long awaitUninterruptibly in
     * doConnect can block on an unreachable host.
     */
    public static final int CONNECT_TIMEOUT_MILLIS = 10000;

    /**
     * Static, so attempts from every TIMConnection instance share this one thread and run one at a
     * time.
     */
    private static final ScheduledExecutorService WORKER = Executors.newSingleThreadScheduledExecutor(new DefaultThreadFactory("tim-connect", true));
    /**
     * Made lazily by group(); close shuts it down and nulls it, so the next attempt builds a new
     * one.
     */
    private EventLoopGroup group;
    /**
     * Guarded by this; non-null only while a retry is scheduled or running.
     */
    private ScheduledFuture<?> pendingReconnect;

    public void connect() {
        // Returns at once; the attempt itself runs on WORKER.
        WORKER.execute(this::doConnect);
    }

    /** Drops the current channel and connects again after delays ms; a reconnect already waiting absorbs this one. */
    public synchronized void reconnect(long delays) {
        // A retry that is still waiting absorbs this request, so repeated failures never stack up
        // retries.
        if (pendingReconnect != null && !pendingReconnect.isDone()) {
            return;
        }
        pendingReconnect = WORKER.schedule(() -> {
            synchronized (this) {
                // Cleared as soon as the task starts. A retry asked for by this attempt's own
                // failure paths is therefore scheduled instead of being absorbed.
                pendingReconnect = null;
            }
            // The old channel is dropped first because doConnect returns early while
            // TIMChannelManager still reports a connection.
            closeChannel();
            doConnect();
        }, delays, TimeUnit.MILLISECONDS);
    }

    public synchronized void close() {
        closeChannel();
        if (group != null) {
            // A quiet period of 0 with a 1-second timeout shuts the loop down without waiting for
            // idle time.
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            group = null;
        }
    }

    // The account mark is cleared first so TIMClientHandler.channelInactive sees a deliberate close.
    private void closeChannel() {
        Channel channel = TIMChannelManager.getInstance().getChannel();
        if (channel != null) {
            channel.attr(TIMChannelAttr.ACCOUNT).set(null);
        }
        TIMChannelManager.getInstance().close();
    }

    /**
     * Synchronized with close, so WORKER creating the group and another thread shutting it down
     * never interleave.
     */
    private synchronized EventLoopGroup group() {
        if (group == null) {
            group = new NioEventLoopGroup(1, new DefaultThreadFactory("tim-io", true));
        }
        return group;
    }

    /**
     * An attempt is abandoned once the manager is destroyed, auto login is not permitted, or the
     * manager holds a different TIMConnection. This lets retries of a replaced connection die out.
     */
    private boolean stopped() {
        TIManager manager = TIManager.getInstance();
        return manager.isDestroy() || !manager.isPermitAutoLogin() || manager.getImConnection() != this;
    }

    private void doConnect() {
        try {
            // If already connected there is nothing to do, so duplicate connect() calls do no
            // harm.
            if (stopped() || TIMChannelManager.getInstance().isConnection()) {
                return;
            }
            TIManager.getInstance().notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.CONNECTING, null));

            TIMHostFetcher fetcher = TIManager.getInstance().getHostFetcher();
            // With no fetcher the attempt reports OFFLINE and schedules no retry, unlike the fetch
            // and connect failures below.
            if (fetcher == null) {
                TIManager.getInstance().notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.HOST_FETCHER_ERROR));
                return;
            }
            String host;
            int port;
            try {
                // Expects {"data":{"host":...,"port":...}}. A null or empty reply, a missing
                // member or a wrong type throws and is treated as HOST_ERROR.
                JsonObject data = JsonParser.parseString(fetcher.fetchHost()).getAsJsonObject().getAsJsonObject("data");
                host = data.get("host").getAsString();
                port = data.get("port").getAsInt();
            } catch (Exception e) {
                TIManager.getInstance().notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.HOST_ERROR));
                reconnect(RETRY_DELAY_MILLIS);
                return;
            }
            // Checked again because fetchHost may block for a long time, and the client can be
            // stopped or replaced meanwhile.
            if (stopped()) {
                return;
            }

            Bootstrap bootstrap = new Bootstrap()
                    .group(group())
                    .channel(NioSocketChannel.class)
                    .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT_MILLIS)
                    .option(ChannelOption.TCP_NODELAY, true)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            // Registered before channelActive starts the bind thread, which writes through the manager.
                            TIMChannelManager.getInstance().setChannel(ch);
                            // Inbound frames pass, in this order, through the idle timer, the
                            // varint frame splitter and ReplyBodyDecoder to TIMClientHandler.
                            // Outbound writes run in reverse: ProtobufEncoder serializes, then the
                            // prepender adds the varint length.
                            ch.pipeline()
                                    .addLast(new IdleStateHandler(0, 0, ALL_IDLE_SECONDS))
                                    .addLast(new ProtobufVarint32FrameDecoder())
                                    .addLast(new ReplyBodyDecoder())
                                    .addLast(new ProtobufVarint32LengthFieldPrepender())
                                    .addLast(new ProtobufEncoder())
                                    .addLast(new TIMClientHandler());
                        }
                    });
            // Blocking here keeps WORKER busy until the attempt resolves, which is what keeps
            // attempts from overlapping.
            ChannelFuture future = bootstrap.connect(host, port).awaitUninterruptibly();
            // On success nothing more happens here, and the pipeline handlers take over.
            if (!future.isSuccess()) {
                TIManager.getInstance().notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.CONNECT_ERROR));
                reconnect(RETRY_DELAY_MILLIS);
            }
        } catch (Exception e) {
            // Any other exception is only logged, and no retry is scheduled for it.
            e.printStackTrace();
        }
    }

    // netty's ProtobufDecoder needs the full protobuf runtime; protobuf-lite only has parseFrom.
    static class ReplyBodyDecoder extends MessageToMessageDecoder<ByteBuf> {
        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out) throws Exception {
            // The frame decoder upstream ensures msg holds exactly one message. getBytes copies
            // its readable bytes, and MessageToMessageDecoder releases msg after decode returns.
            out.add(ReplyBodyProto.ReplyBody.parseFrom(ByteBufUtil.getBytes(msg)));
        }
    }
}
