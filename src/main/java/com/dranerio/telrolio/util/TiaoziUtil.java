/*
 * Types text into a TextView one character at a time. Each step runs on a new thread, posts the
 * current prefix to the view, sleeps for time milliseconds, then starts the step with one more
 * character until the whole text is shown. All state is static, so one animation runs at a time.
 * The generation counter makes any chain started by an earlier constructor call stop at its next
 * check.
 */
package com.dranerio.telrolio.util;

import android.widget.TextView;

public class TiaoziUtil {
    private static TextView textView;
    private static String text;
    private static long time;
    private static int length;
    private static int nextIndex;
    private static int generation;
    /**
     * Prefix length of the first step; it is 0 by default, so the view is first set to "".
     */
    static int startIndex;

    public TiaoziUtil(TextView textView, String text, long time) {
        synchronized (TiaoziUtil.class) {
            generation++;
            this.textView = textView;
            this.text = text;
            this.time = time;
            this.length = text.length();
        }
        startTv(startIndex);
    }

    public static void startTv(int k) {
        final int gen;
        synchronized (TiaoziUtil.class) {
            gen = generation;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String stv;
                    final TextView tv;
                    synchronized (TiaoziUtil.class) {
                        if (gen != generation) {
                            return;
                        }
                        stv = text.substring(0, k);
                        tv = textView;
                    }
                    tv.post(new Runnable() {
                        @Override
                        public void run() {
                            tv.setText(stv);
                        }
                    });
                    Thread.sleep(time);
                    synchronized (TiaoziUtil.class) {
                        if (gen != generation) {
                            return;
                        }
                        nextIndex = k+1;
                        // Steps run for k from startIndex up to length inclusive, e.g. "abc" from
                        // 0 shows "", "a", "ab", "abc".
                        if (nextIndex <= length) {
                            startTv(nextIndex);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
