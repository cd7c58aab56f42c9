package com.lantavio.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs one task repeatedly on its own thread between start and stop. A failing run is logged and
 * the next one still happens.
 */
public class Timer {
    private final Runnable task;
    private ScheduledExecutorService executor;

    public Timer(Runnable task) {
        this.task = task;
    }

    /**
     * Restarts the schedule: first run after delay ms, then every period ms.
     */
    public synchronized void start(long delay, long period) {
        stop();
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(() -> {
            try {
                task.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, delay, period, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
