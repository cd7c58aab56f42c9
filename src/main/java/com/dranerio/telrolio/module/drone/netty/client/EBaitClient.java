package com.dranerio.telrolio.module.drone.netty.client;

import com.dranerio.telrolio.module.drone.netty.pipeline.EBaitChannelInitializer;
import com.normerex.rxjavahelper.RxJavaHelper;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import okhttp3.HttpUrl;

/**
 * TCP client of the bait boat: hex-string commands out, hex-string replies in.
 */
public class EBaitClient {
    private ChannelFuture mChannelFuture;
    private EventLoopGroup mGroup;

    /**
     * Blocks until connected, rethrowing a failed connect.
     */
    public ChannelFuture start(String ip, int port) throws Exception {
        stop();
        mGroup = new NioEventLoopGroup();
        Bootstrap b = new Bootstrap();
        b.group(mGroup)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
                .channel(NioSocketChannel.class)
                .handler(new EBaitChannelInitializer());
        // the run's hosts mapping may point the device's address at another peer
        HttpUrl to = HttpUrl.get(RxJavaHelper.mapUrl("http://" + ip + ":" + port));
        mChannelFuture = b.connect(to.host(), to.port()).sync();
        return mChannelFuture;
    }

    public void stop() {
        if (mChannelFuture != null) {
            mChannelFuture.channel().close();
            mChannelFuture = null;
        }
        if (mGroup != null) {
            mGroup.shutdownGracefully();
            mGroup = null;
        }
    }
}
