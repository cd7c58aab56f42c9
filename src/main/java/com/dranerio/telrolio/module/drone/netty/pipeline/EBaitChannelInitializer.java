/*
 * Builds the pipeline for each new client channel: inbound bytes pass the decoder before reaching
 * EBaitClientHandler, and outbound Strings pass MyEncoder, which turns hex text into bytes.
 */
package com.dranerio.telrolio.module.drone.netty.pipeline;

import com.dranerio.telrolio.module.drone.netty.handler.EBaitClientHandler;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;

public class EBaitChannelInitializer extends ChannelInitializer<SocketChannel> {
    @Override
    public void initChannel(SocketChannel socketChannel) throws Exception {
        socketChannel.pipeline().addLast("decoder", new MyDecoder());
        socketChannel.pipeline().addLast("encoder", new MyEncoder());
        socketChannel.pipeline().addLast(new EBaitClientHandler());
    }
}
