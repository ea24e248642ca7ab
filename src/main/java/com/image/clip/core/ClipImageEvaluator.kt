/*
 * Interpolates linearly between two ClipImageState values for a value animator, blending frame
 * and, when the start has one, winFrame edge by edge by the animation fraction. One state object
 * is reused across calls, so each returned value is overwritten by the next evaluation.
 */
package com.image.clip.core

import android.animation.TypeEvaluator
import android.graphics.RectF
import android.util.Log

class ClipImageEvaluator : TypeEvaluator<ClipImageState> {

    private val TAG = "ClipImageEvaluator";

    // Reused across animation frames instead of allocating a new state each time
    private var clipImageState: ClipImageState? = null;

    override fun evaluate(
        fraction: Float,
        startValue: ClipImageState?,
        endValue: ClipImageState?
    ): ClipImageState {

        if (startValue != null && endValue != null) {
            val startVal = startValue.frame;
            val endVal = endValue.frame;

            // Each edge is start + (end - start) * fraction; for example, left going from 0 to 100
            // at fraction 0.25 gives 25.
            val newLeft = startVal.left + (endVal.left - startVal.left) * fraction;
            val newTop = startVal.top + (endVal.top - startVal.top) * fraction;
            val newRight = startVal.right + (endVal.right - startVal.right) * fraction;
            val newBottom = startVal.bottom + (endVal.bottom - startVal.bottom) * fraction;

            clipImageState?.let {
                it.frame = RectF(newLeft, newTop, newRight, newBottom);
            } ?: let {
                clipImageState = ClipImageState(RectF(newLeft, newTop, newRight, newBottom));
            }

            // Only the start winFrame is checked, so the end state must also carry a winFrame
            // whenever the start does.
            if (startValue.winFrame != null) {
                Log.d(TAG, endValue.winFrame.toString())
                val startWin = startValue.winFrame!!
                val endWin = endValue.winFrame!!

                val newWinLeft = startWin.left + (endWin.left - startWin.left) * fraction
                val newWinTop = startWin.top + (endWin.top - startWin.top) * fraction
                val newWinRight = startWin.right + (endWin.right - startWin.right) * fraction
                val newWinBottom =
                    startWin.bottom + (endWin.bottom - startWin.bottom) * fraction
                clipImageState?.winFrame =
                    RectF(newWinLeft, newWinTop, newWinRight, newWinBottom)
            } else {
                clipImageState?.winFrame = null
            }
        }

        // With a null start or end, this returns the previously reused state if there is one,
        // otherwise an all-zero frame.
        return clipImageState ?: ClipImageState(RectF(0f, 0f, 0f, 0f))
    }


}
