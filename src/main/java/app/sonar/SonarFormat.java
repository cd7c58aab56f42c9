package app.sonar;

import java.util.Locale;

/**
 * Number text for the sonar labels.
 */
public class SonarFormat {

    public static String format(float value, int decimals) {
        return String.format(Locale.ENGLISH, "%." + decimals + "f", value);
    }
}
