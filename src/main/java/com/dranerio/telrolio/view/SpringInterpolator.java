package com.dranerio.telrolio.view;

import android.view.animation.Interpolator;

/**
 * Overshoots and settles like a spring; a smaller factor gives faster swings.
 */
public class SpringInterpolator implements Interpolator {

    private final float factor;

    public SpringInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
