/*
 * Turns channel state into ConnectStatusEvent posts on the default EventBus: true for each decoded
 * String received, false when the channel goes inactive.
 */
package com.dranerio.telrolio.module.drone.netty.handler;

import android.util.Log;

import com.dranerio.telrolio.module.drone.ebaitfish.event.ConnectStatusEvent;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import org.greenrobot.eventbus.EventBus;

public class EBaitClientHandler extends SimpleChannelInboundHandler<String> {
    private static final String TAG = "NettyClientHandler";
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
    }

    /**
     * 这里读取服务器发来的消息
     */
    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) throws Exception {
        // Any message, whatever its content, counts as proof the link is up; the text is only
        // logged.
        EventBus.getDefault().post(new ConnectStatusEvent(true));
        Log.d(TAG, "message-->" + msg);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Log.e(TAG, "channelInactive 连接失败");
        EventBus.getDefault().post(new ConnectStatusEvent(false));
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        cause.printStackTrace();
        // Closing the channel leads to channelInactive, so an exception also ends in a false
        // status event.
        ctx.close();
    }
}
