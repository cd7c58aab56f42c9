package marker;

import java.io.Serializable;

/**
 * A fish echo found in one frame: where it lies and in how many neighbouring frames it was seen.
 * Candidates are merged by FdFrameInfo.calculateFish and confirmed by DepthProcessor.
 */
public class DepthMarker implements Serializable {
    /** pointCount (frame id) of the frame it was found in */
    public int frame;
    public float depth;
    /** sample index of the echo peak */
    public int index;
    public float maxDepth;
    public boolean highFreq;
    /** frames in a row that showed it, and how many of them as a medium or big echo */
    public int count;
    public int midCount;
    public int bigCount;
    /** merged into a later marker */
    public boolean used;
    /** 1 small, 2 medium, 3 big; set when confirmed */
    public int fishType;
}
