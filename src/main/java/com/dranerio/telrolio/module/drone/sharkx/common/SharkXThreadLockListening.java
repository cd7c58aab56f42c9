/*
 * Polls once a second and calls UnLock.setUnlock when the lock flag has stayed set across five
 * polls in a row. The loop ends only when its thread is interrupted.
 */
package com.dranerio.telrolio.module.drone.sharkx.common;

public class SharkXThreadLockListening implements Runnable {
    private boolean isRun = true;
    private boolean isLock = false;
    private int index = 0;
    private UnLock unLock;

    public synchronized boolean isLock() {
        return isLock;
    }

    public synchronized void setLock(boolean lock) {
        isLock = lock;

    }


    public UnLock getUnLock() {
        return unLock;
    }

    public void setUnLock(UnLock unLock) {
        this.unLock = unLock;
    }

    @Override
    public void run() {

        while (isRun) {
            try {
                Thread.sleep(1000);
                if(isLock()){
                 // On each unlocked poll, index is reset to 0 and then incremented to 1. A lock
                 // set between polls is therefore seen at 1 through 5 and fires on its fifth
                 // locked poll. After that, index grows past 5, so it fires once per locked
                 // stretch.
                 if(index==5){
                     getUnLock().setUnlock();
                 }
                }else{
                    index=0;
                }
                index++;
            } catch (InterruptedException e) {
                e.printStackTrace();
                isRun = false;
                // Restores the interrupt status that sleep cleared.
                Thread.currentThread().interrupt();
            }

        }

    }


    public interface UnLock {
        void setUnlock();
    }
}
