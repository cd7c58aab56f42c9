/*
 * Encodes outbound String messages as raw bytes by reading the text as hexadecimal.
 */
package com.dranerio.telrolio.module.drone.netty.pipeline;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class MyEncoder extends MessageToByteEncoder<String> {
    @Override
    protected void encode(ChannelHandlerContext channelHandlerContext, String s, ByteBuf byteBuf) throws Exception {
        byte[] bytes = hexString2Bytes(s);
        //向ByteBuf中写入数据
        byteBuf.writeBytes(bytes);
    }

    /**
     * 16 进制字符串转 byte 数组
     */
    public static byte[] hexString2Bytes(String hexString) {
        // Two characters make one byte and the length rounds down, so an odd last character is
        // dropped; non-hex characters throw NumberFormatException. Example: "0AFF7" gives {0x0A,
        // -1}, as 0xFF = 255 wraps to -1 in byteValue.
        byte[] result = new byte[hexString.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }
}
