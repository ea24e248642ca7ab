/*
 * Animates between two ClipImageState values on an accelerate-decelerate curve, with a
 * ClipImageEvaluator producing each frame; setChangeState sets both endpoints and records whether
 * their rotations differ.
 */
package com.image.clip.core

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

class ClipImageAnimator : ValueAnimator() {

    private var mEvaluator: ClipImageEvaluator? = null
    private var isRotate: Boolean = false

    init {
        interpolator = AccelerateDecelerateInterpolator()
    }

    override fun setObjectValues(vararg values: Any?) {
        super.setObjectValues(*values)
        // Created lazily once, so later calls reuse the same evaluator and its cached state.
        if (mEvaluator == null) mEvaluator = ClipImageEvaluator()
        setEvaluator(mEvaluator)
    }

    fun setChangeState(sState: ClipImageState, eState: ClipImageState) {
        setObjectValues(sState, eState);
        isRotate = ClipImageState.isRotate(sState, eState)
    }

    fun isRotate(): Boolean {
        return isRotate
    }

}
