package com.syroria.app.activity.poster.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView whose fling is slowed down, so a swipe over the poster cards moves by about one
 * card instead of sliding through several.
 */
public class SpeedRecyclerView extends RecyclerView {
    /**
     * Share of the fling velocity that is kept.
     */
    private static final float FLING_SCALE_DOWN_FACTOR = 0.5f;
    /**
     * Highest velocity in pixels per second after scaling.
     */
    private static final int FLING_MAX_VELOCITY = 8000;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(solveVelocity(velocityX), solveVelocity(velocityY));
    }

    private int solveVelocity(int velocity) {
        int scaled = (int) (velocity * FLING_SCALE_DOWN_FACTOR);
        if (scaled > FLING_MAX_VELOCITY) {
            return FLING_MAX_VELOCITY;
        }
        if (scaled < -FLING_MAX_VELOCITY) {
            return -FLING_MAX_VELOCITY;
        }
        return scaled;
    }
}
