/*
 * Reads raw replies on a client channel, logs every byte and posts a MessageEvent on the default
 * EventBus when a reply is exactly 8 bytes long; a lost connection is only logged.
 */
package com.dranerio.telrolio.module.drone.netty.handler;

import android.util.Log;

import com.dranerio.telrolio.module.drone.update.event.MessageEvent;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import org.greenrobot.eventbus.EventBus;

public class NettyClientHandler extends ChannelInboundHandlerAdapter {

    private static final String TAG = "NettyClientHandler";

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
    }

    /**
     * 这里读取服务器发来的消息
     */
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // The cast needs an earlier pipeline stage that yields byte[]; any other message type
        // throws ClassCastException, which reaches exceptionCaught and closes the channel.
        byte[] resultBytes = (byte[]) msg;
        for (int i = 0; i < resultBytes.length; i++) {
            Log.d(TAG, "bytes-->" + resultBytes[i]);
        }
        if (resultBytes.length == 8){
            EventBus.getDefault().post(new MessageEvent("开始升级"));
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Log.e(TAG, "channelInactive 连接失败");
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        cause.printStackTrace();
        ctx.close();
    }
}
