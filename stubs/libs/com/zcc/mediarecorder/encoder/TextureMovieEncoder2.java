// Stand-in for zcc mediarecorder (not served): the encoder kinds a capture can use.
package com.zcc.mediarecorder.encoder;

public class TextureMovieEncoder2 {
    public enum EncoderType {
        MEDIA_RECORDER, MEDIA_CODEC
    }
}
