/*
 * Timer task that carries a fling on a WheelView after release. Each run moves the wheel by a
 * hundredth of the current velocity, then lowers that velocity by 20 toward zero. In non-loop mode
 * it clamps at the first or last item. It posts message 1000 to the view's handler after each step
 * and message 2000 once, when it cancels itself.
 */
package com.dranerio.telrolio.view.wheelview.timer;

import com.dranerio.telrolio.view.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * Inertia timer
 */
public final class InertiaTimerTask extends TimerTask {
    private final float mFirstVelocityY;
    /**
     * Holds Integer.MAX_VALUE until the first run. Only then is it replaced by the clamped start
     * velocity.
     */
    private float mCurrentVelocityY ;
    private final WheelView mWheelView;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        mWheelView = wheelView;
        mFirstVelocityY = velocityY;

        // 标记为尚未初始化，首次运行时再取初速度
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        // Clamping happens only on the first run. Example: a fling of 3500 starts at 2000, so each
        // step moves 20 pixels. It takes 99 steps to reach 20 and stop.
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // 初速度限制在 ±2000 以内
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        //定时器一直执行这个方法
        //当速度值 小于20 的时候 取消定时器，
        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            cancel();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // The cast truncates toward zero. Any speed from -99 to 99 moves nothing, but the speed
        // still decays until the stop check fires.
        int dy = (int) (mCurrentVelocityY / 100F);

        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() -dy);
        // 非循环模式下，滚动到边界时回弹
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = -mWheelView.getInitPosition() * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // A quarter item of slack applies at each end. Example: item height 100, start index
            // 0, so top is 0. A step with dy 5 moves the scroll from -25 to -30. Since -55 is
            // below 0, top becomes -25. The scroll is put back there with speed 40, which decays
            // to 20, so the next run stops the wheel.
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }
            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40;
                mWheelView.setTotalScrollY((int)top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int)bottom);
                mCurrentVelocityY = -40;
            }
        }

        // 每次将速度向 0 衰减 20
        if (mCurrentVelocityY < 0) {
            mCurrentVelocityY += 20;
        }else {
            mCurrentVelocityY -= 20;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
