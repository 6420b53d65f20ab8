package com.ixlerel.dev637521.app829088;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Starts an animation on a view, unless the view is gone.
 */
final class AnimationStarter implements Runnable {
    /**
     * The target view.
     */
    private final WeakReference<View> viewRef;

    /**
     * The animation to start.
     */
    private final Animation animation;

    /**
     * Constructor.
     *
     * @param view         the view to animate
     * @param animation the animation to start
     */
    public AnimationStarter(View view, Animation animation) {
        // Held weakly so that a queued starter does not keep a detached view alive. Once the view
        // is collected, run does nothing.
        this.viewRef = new WeakReference<View>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        final View view = this.viewRef.get();

        if (view == null || animation == null) {
            return;
        }

        // Only GONE views are skipped. INVISIBLE views still get the animation started.
        if (view.getVisibility() == View.GONE) {
            return;
        }

        view.startAnimation(animation);
    }
}
