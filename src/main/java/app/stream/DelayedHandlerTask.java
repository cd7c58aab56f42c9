/*
 * After sleeping delayMillis on its own thread, sends empty message 6 to a handler held through a
 * soft reference; in repeating mode it loops until cancelled is set. The flag is checked only
 * after each sleep, so cancelling stops the next send but not the current wait. An interrupt ends
 * run silently.
 */
package app.stream;

import app.device.MainThreadHandler;

import java.lang.ref.SoftReference;

public class DelayedHandlerTask implements Runnable{

    public SoftReference<MainThreadHandler> handlerRef;
    public volatile boolean cancelled;
    public int delayMillis;
    public boolean repeating;

    public DelayedHandlerTask(MainThreadHandler handler, int delayMillis, boolean repeating){
        // If the reference has been cleared, sends are simply skipped.
        this.handlerRef = new SoftReference<>(handler);
        this.delayMillis = delayMillis;
        this.repeating = repeating;
    }

    @Override
    public void run() {
        try {
            if(repeating){
                while(!cancelled){
                    Thread.sleep(delayMillis);
                    if(!cancelled){
                        if(handlerRef.get() != null){
                            handlerRef.get().sendEmptyMessage(6);
                        }
                    }
                }
            }else{
                Thread.sleep(delayMillis);
                if(!cancelled) {
                    // 通知主线程
                    if (handlerRef.get() != null) {
                        handlerRef.get().sendEmptyMessage(6);
                    }
                }
            }

        } catch (InterruptedException e) {

        }
    }
}
