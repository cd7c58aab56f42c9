/*
 * Builds each new socket channel's pipeline from a byte-array decoder, a byte-array encoder and
 * the handler, in that order.
 */
package com.dranerio.telrolio.module.drone.netty.pipeline;

import com.dranerio.telrolio.module.drone.netty.handler.NettyClientHandler;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.bytes.ByteArrayDecoder;
import io.netty.handler.codec.bytes.ByteArrayEncoder;

/**
 * Firmware update channel: raw byte arrays both ways, read by NettyClientHandler.
 */
public class NettyClientInitializer extends ChannelInitializer<SocketChannel> {
    @Override
    public void initChannel(SocketChannel socketChannel) throws Exception {
        socketChannel.pipeline().addLast("decoder", new ByteArrayDecoder());
        socketChannel.pipeline().addLast("encoder", new ByteArrayEncoder());
        // Added last, so inbound bytes reach the handler as arrays after the decoder, and arrays
        // it writes pass outward through the encoder.
        socketChannel.pipeline().addLast(new NettyClientHandler());
    }
}
