/*
 * Scales dp by dpi, rounding non-negative results half up: 3 dp at 1.5 is 4.5, plus 0.5 gives 5.
 */
package app.util;

public class DisplayUtil2 {

    public static int scaleRound(float dpi, float dp) {
        return (int)(dp * dpi + 0.5f);
    }
}
