package com.raltaria.core;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

/**
 * START admits newly started animations and then falls through to process one frame; FRAME only
 * processes a frame.
 */
class AnimationHandler extends Handler
{
    /**
     * Internal messages used to control animation scheduling and processing.
     */
    final static int ANIMATION_START = 0;
    final static int ANIMATION_FRAME = 1;

    @Override
    public void handleMessage(Message msg)
    {
        // If animations are already active, their frame loop keeps running; scheduling here too
        // would run a second loop.
        boolean callAgain = true;
        ArrayList<Animation> activeAnims = Animation.activeAnimations.get();
        ArrayList<Animation> delayedAnims = Animation.delayedAnimations.get();

        switch (msg.what)
        {
            case ANIMATION_START:
                ArrayList<Animation> startingAnims = Animation.startingAnimations.get();

                // pull in any new animations that have just been started
                if (activeAnims.size() > 0 || delayedAnims.size() > 0)
                {
                    callAgain = false;
                }
                while (startingAnims.size() > 0)
                {
                    @SuppressWarnings("unchecked")
                    ArrayList<Animation> pendingAnims = (ArrayList<Animation>)startingAnims.clone();
                    // The list is cleared after copying because start() may queue more, and the
                    // while loop picks those up on its next pass.
                    startingAnims.clear();
                    int pendingCount = pendingAnims.size();
                    for (int i = 0; i < pendingCount; ++i)
                    {
                        Animation anim = pendingAnims.get(i);
                        // animations without a start delay start at once, the others wait
                        if (anim.startDelay == 0)
                        {
                            anim.start();
                        } else
                        {
                            delayedAnims.add(anim);
                        }
                    }
                }
                // fall through
            case ANIMATION_FRAME:
                // currently processing existing running animations
                long currentTime = AnimationUtils.currentAnimationTimeMillis();

                ArrayList<Animation> readyAnims = Animation.readyAnimations.get();
                ArrayList<Animation> endingAnims = Animation.endingAnimations.get();

                // start animations whose delay has passed and remove them from delayedAnims
                int numDelayedAnims = delayedAnims.size();
                // readyAnims serves as a scratch list here, holding delayed animations that are
                // now due to start.
                for (int i = 0; i < numDelayedAnims; i++)
                {
                    Animation anim = delayedAnims.get(i);
                    if (Animation.isDelayOver(anim, currentTime))
                    {
                        readyAnims.add(anim);
                    }
                }
                int numReadyAnims = readyAnims.size();
                if (numReadyAnims > 0)
                {
                    for (int i = 0; i < numReadyAnims; i++)
                    {
                        Animation anim = readyAnims.get(i);
                        anim.start();
                        // The flag is set only after start() has returned.
                        anim.started = true;
                        delayedAnims.remove(anim);
                    }
                    readyAnims.clear();
                }

                // Handle all animations that are currently running
                int numAnims = activeAnims.size();
                for (int i = 0; i < numAnims; i++)
                {
                    Animation anim = activeAnims.get(i);
                    if (anim.update(currentTime))
                    { // animation is done
                        endingAnims.add(anim);
                    }
                    if (activeAnims.size() != numAnims)
                    {
                        // the list shrank during update(): stay at the same index and do not
                        // end this animation here
                        numAnims--;
                        i--;
                        endingAnims.remove(anim);
                    }
                }
                int numEndingAnims = endingAnims.size();
                if (numEndingAnims > 0)
                {
                    // The size is reread on each pass, so entries appended during endAnimation()
                    // are ended too.
                    for (int i = 0; i < endingAnims.size(); i++)
                    {
                        Animation.endAnimation(endingAnims.get(i));
                    }
                    endingAnims.clear();
                }

                // If there are still active or delayed animations, call self after a frame
                if (callAgain && (!activeAnims.isEmpty() || !delayedAnims.isEmpty()))
                {
                    // The time this frame took is subtracted: with frameDelay 10 and 4 ms spent,
                    // the next frame comes in 6 ms, and never with a negative delay.
                    sendEmptyMessageDelayed(ANIMATION_FRAME,
                        Math.max(
                            0,
                            Animation.frameDelay
                                - (AnimationUtils.currentAnimationTimeMillis() - currentTime)));
                }
                break;
        }
    }
}
