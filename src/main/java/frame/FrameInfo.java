/*
 * Carries one parsed sonar frame, with its depth, echo samples, status values and position.
 */
package frame;

public class FrameInfo extends FrameBase {
    public int range;
    public int pointCount;
    public int frameNumber;
    public int channelId;
    public int battery;
    public float depth;
    public float temp;
    public float maxDepth;
    public int frameFlags;
    public boolean highFreq;
    public long timeMillis;
    public int sequence;
    public int status;
    public int frameType;
    public float[] echoValues;
    /**
     * The defaults 181 and 91 lie outside the valid longitude and latitude ranges, so they mark a
     * frame with no GPS position.
     */
    public double longitude = 181.0;
    public double latitude = 91.0;
    public boolean skipped;
}
