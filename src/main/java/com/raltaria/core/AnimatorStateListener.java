package com.raltaria.core;

/**
 * Receives the start and the end of an animator that it was added to with BaseAnimator.addListener.
 */
public interface AnimatorStateListener
{
    void onAnimationStart(BaseAnimator animator);

    void onAnimationEnd(BaseAnimator animator);
}
