/*
 * Holds a frame's raw payload bytes.
 */
package frame;

public class FrameBase {
    public byte[] payload;
}
