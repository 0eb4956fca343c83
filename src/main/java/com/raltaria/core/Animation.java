package com.raltaria.core;

import android.view.animation.AnimationUtils;

import java.util.ArrayList;

/**
 * A timed animation driven by AnimationHandler: play() queues it, the handler starts it once its
 * delay has passed and calls update() once a frame until its duration has run out.
 */
public class Animation extends BaseAnimator
{
    static final ThreadLocal<ArrayList<Animation>> startingAnimations = new AnimationList();
    static final ThreadLocal<ArrayList<Animation>> delayedAnimations = new AnimationList();
    static final ThreadLocal<ArrayList<Animation>> activeAnimations = new AnimationList();
    static final ThreadLocal<ArrayList<Animation>> readyAnimations = new AnimationList();
    static final ThreadLocal<ArrayList<Animation>> endingAnimations = new AnimationList();
    private static final ThreadLocal<AnimationHandler> handler = new ThreadLocal<AnimationHandler>();

    /** Milliseconds between two frames. */
    static long frameDelay = 10;

    long startDelay;
    boolean started;
    private long duration;
    private long startTime;
    private long delayStartTime;
    private boolean delayStarted;
    private float fraction;

    public Animation(long duration)
    {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay)
    {
        this.startDelay = startDelay;
    }

    /** The share of the duration that has run, from 0 to 1. */
    public float getAnimatedFraction()
    {
        return fraction;
    }

    /** Queues this animation; it starts on the handler's next message. */
    public void play()
    {
        startingAnimations.get().add(this);
        AnimationHandler animationHandler = handler.get();
        if (animationHandler == null)
        {
            animationHandler = new AnimationHandler();
            handler.set(animationHandler);
        }
        animationHandler.sendEmptyMessage(AnimationHandler.ANIMATION_START);
    }

    /** Moves the animation into the running frame loop. */
    void start()
    {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        fraction = 0f;
        activeAnimations.get().add(this);
        onStart();
        if (listeners != null)
        {
            for (AnimatorStateListener listener : new ArrayList<AnimatorStateListener>(listeners))
            {
                listener.onAnimationStart(this);
            }
        }
    }

    /** Computes this frame; returns true when the duration has run out. */
    boolean update(long currentTime)
    {
        fraction = duration > 0 ? Math.min(1f, (float)(currentTime - startTime) / duration) : 1f;
        onUpdate(fraction);
        return fraction >= 1f;
    }

    /** Called once a frame with the share of the duration that has run. */
    protected void onUpdate(float fraction)
    {
    }

    /** True once the delay of a delayed animation has passed since its first frame. */
    static boolean isDelayOver(Animation anim, long currentTime)
    {
        if (!anim.delayStarted)
        {
            anim.delayStarted = true;
            anim.delayStartTime = currentTime;
            return false;
        }
        return currentTime - anim.delayStartTime >= anim.startDelay;
    }

    static void endAnimation(Animation anim)
    {
        activeAnimations.get().remove(anim);
        delayedAnimations.get().remove(anim);
        anim.started = false;
        anim.delayStarted = false;
        anim.onEnd();
        if (anim.listeners != null)
        {
            for (AnimatorStateListener listener : new ArrayList<AnimatorStateListener>(anim.listeners))
            {
                listener.onAnimationEnd(anim);
            }
        }
    }

    @Override
    public boolean isRunning()
    {
        return activeAnimations.get().contains(this);
    }

    private static final class AnimationList extends ThreadLocal<ArrayList<Animation>>
    {
        @Override
        protected ArrayList<Animation> initialValue()
        {
            return new ArrayList<Animation>();
        }
    }
}
