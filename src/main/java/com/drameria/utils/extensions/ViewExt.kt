/*
 * Three View helpers for a TV-style UI. The first throttles clicks through an Rx stream, the
 * second animates a view's width to one of two dimension resources and reports start and end to a
 * DrawerAnimationListener, and the third scales a view up while it has focus.
 */
package com.drameria.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

import com.jakewharton.rxbinding3.view.clicks
import com.drameria.R
import com.drameria.listeners.DrawerAnimationListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * throttleFirst passes the first click in each window and drops the rest. For example, with 250
 * ms, clicks at 0, 100 and 300 ms run the callback at 0 and 300. The caller owns the returned
 * Disposable and must dispose it to stop listening.
 */
inline fun View.onThrottleClick(
    windowDuration: Long = 250L,
    crossinline subscribeFunction: () -> Unit
): Disposable = clicks()
    .throttleFirst(windowDuration, TimeUnit.MILLISECONDS)
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe { subscribeFunction.invoke() }

fun View.expandOrCollapseHorizontal(
    isNeedToExpand: Boolean,
    listener: DrawerAnimationListener
): ValueAnimator {

    val targetWidth: Int = if (isNeedToExpand) {
        resources.getDimensionPixelSize(R.dimen.drawer_expanded_width)
    } else {
        resources.getDimensionPixelSize(R.dimen.drawer_collapsed_width)
    }

    // The animation starts from measuredWidth, so before the first layout pass it starts from 0.
    val animation = ValueAnimator.ofInt(measuredWidth, targetWidth)
    // Assigning layoutParams back on each frame is what makes the view lay out again at the new
    // width.
    animation.addUpdateListener { valueAnimator: ValueAnimator ->
        val intValue: Int = valueAnimator.animatedValue as Int
        val layoutParams = this.layoutParams
        layoutParams.width = intValue
        this.layoutParams = layoutParams
    }
    animation.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            listener.onAnimationStarted(isNeedToExpand)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            listener.onAnimationFinished(isNeedToExpand)
        }
    })

    // Expanding takes 300 ms and collapsing takes 400 ms.
    animation.duration = if (isNeedToExpand) 300L else 400L
    animation.start()
    // The animator is returned so the caller can cancel it; onAnimationEnd still reports to the
    // listener after a cancel.
    return animation
}

/**
 * A null receiver does nothing. A focused view grows to 110% over 100 ms, and an unfocused one
 * returns to 100%.
 */
fun View?.scaleAccordingToFocus(hasFocus: Boolean) {
    this?.let { view: View ->
        val scale = if (hasFocus) 1.1f else 1.0f

        view.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
    }
}
