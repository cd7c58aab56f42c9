/*
 * Opens a single TCP client connection with Netty. start() first tears down any earlier connection
 * through stop(), then builds a new event loop group and bootstrap and waits for the connect to
 * finish. The future and group stay in fields so stop() can close both later.
 */
package com.dranerio.telrolio.module.drone.netty.client;

import com.dranerio.telrolio.module.drone.netty.pipeline.NettyClientInitializer;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * 通讯初始化
 */
public class NettyClient {
    private ChannelFuture mChannelFuture;

    private EventLoopGroup mGroup;

    public ChannelFuture start(String ip, int port) throws Exception {
        stop();
        EventLoopGroup group = new NioEventLoopGroup();
        mGroup = group;
        Bootstrap b = new Bootstrap();
        b.group(group)
                // 使用 TCP_NODELAY 使数据发出去之前没有时间延迟，也就是禁用Nagle算法
                //  Nagle算法甚至在握手期间也会受影响。Nagle算法将要发送的小段数据合并在一起，然后从一个TCP段将其发出。
                //  为此，该算法缓冲数据直到它拥有足够的数量以便值得发送出去。
                // 对于时间性而言，这可能是一场灾难，例如，在SSH会话期间用户每次按键的”击键”都可能导致前面开销更大的一条线被发送出去。
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 60000)
                .channel(NioSocketChannel.class)
                // 设置channel的handler
                .handler(new NettyClientInitializer());
        // 启动channel连接服务端
        try {
            // sync() blocks the calling thread until the connect completes or fails, which is at
            // most the 60000 ms (60 s) connect timeout.
            mChannelFuture = b.connect(ip, port).sync();
        } catch (Exception e) {
            // On failure no future was stored, so the new group is shut down here before the
            // exception goes on to the caller.
            group.shutdownGracefully();
            mGroup = null;
            throw e;
        }
        return mChannelFuture;
    }

    public void stop() {
        if (mChannelFuture != null) {
            mChannelFuture.cancel(true);
            mChannelFuture.channel().close();
            mChannelFuture = null;
        }
        if (mGroup != null) {
            mGroup.shutdownGracefully();
            mGroup = null;
        }
    }
}
