package com.dranerio.telrolio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The one bound of every wait in the tests. The machines are shared and busy, so it is generous; a wait
 * ends as soon as its condition holds, and one that runs out fails naming the line that waited.
 */
public final class Waits {

    public static final long BOUND_MILLIS = 60_000;

    private Waits() {
    }

    /**
     * Runs the main looper (for appMillis of app time a step, or only what is due when 0) and sleeps
     * sleepMillis between steps, letting worker threads go on, until done holds.
     */
    public static void until(BooleanSupplier done, long appMillis, long sleepMillis) {
        until(null, done, appMillis, sleepMillis);
    }

    /** The same, naming what it waits for (else the line that waited) when it runs out. */
    public static void until(String what, BooleanSupplier done, long appMillis, long sleepMillis) {
        long end = System.currentTimeMillis() + BOUND_MILLIS;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited " + BOUND_MILLIS / 1000 + " s in vain for "
                        + (what != null ? what : "the condition at " + place()));
            }
            if (appMillis > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(appMillis));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The test's line that states the condition: the first frame past this class and the tests' wait helpers. */
    private static String place() {
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            String method = frame.getMethodName();
            if (!frame.getClassName().equals(Waits.class.getName()) && !method.equals("waitFor") && !method.equals("until")
                    && !method.equals("await") && !method.equals("idleUntil")) {
                return frame.toString();
            }
        }
        return "?";
    }
}
