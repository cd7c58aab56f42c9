/*
 * Plain holder that a transfer fills in as it runs. Progress and count are separate numbers and
 * finish is a separate flag, so setting progress equal to count does not set finish; data carries
 * whatever result the transfer attaches.
 */
package com.lantavio.mavlink.model;

/**
 * Progress of a multi-step transfer: progress out of count, finish once it is done.
 */
public class Progress<T> {
    private int count;
    private int progress;
    /**
     * Changes only through setFinish.
     */
    private boolean finish;
    private T data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Progress{count=" + count + ", progress=" + progress + ", finish=" + finish + ", data=" + data + '}';
    }
}
