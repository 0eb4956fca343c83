package com.raltaria.core;

import java.util.ArrayList;

public abstract class BaseAnimator implements Cloneable
{
    /**
     * Null when there are no listeners; removing the last one resets it to null, so getListeners()
     * may return null.
     */
    ArrayList<AnimatorStateListener> listeners = null;

    public void onStart()
    {
    }

    public void addListener(AnimatorStateListener listener)
    {
        if (listeners == null)
        {
            listeners = new ArrayList<AnimatorStateListener>();
        }
        listeners.add(listener);
    }

    public void onEnd()
    {
    }

    public void removeListener(AnimatorStateListener listener)
    {
        if (listeners != null)
        {
            listeners.remove(listener);
            if (listeners.size() == 0)
            {
                listeners = null;
            }
        }
    }

    public void onCancel()
    {
    }

    public abstract boolean isRunning();

    public boolean isStarted()
    {
        return isRunning();
    }

    /**
     * Returns a list of listeners that have been registered to receive notifications from this
     * animator.
     */
    public ArrayList<AnimatorStateListener> getListeners()
    {
        return listeners;
    }

    @Override
    public Object clone()
    {
        return copyAnimator();
    }

    /**
     * <p>
     * Returns a copy of this animator.
     * 
     * <p>
     * Note: This is not a real deep copy. The listener list is copied, but the listener objects
     * themselves are shared.
     * </p>
     */
    public BaseAnimator copyAnimator()
    {
        try
        {
            // super.clone() copies fields shallowly; the list is rebuilt so that changing the
            // copy's listeners leaves this one unchanged.
            BaseAnimator anim = (BaseAnimator)super.clone();
            if (this.listeners != null)
            {
                ArrayList<AnimatorStateListener> oldListeners = this.listeners;
                anim.listeners = new ArrayList<AnimatorStateListener>();
                int numListeners = oldListeners.size();
                for (int i = 0; i < numListeners; ++i)
                {
                    anim.listeners.add(oldListeners.get(i));
                }
            }
            return anim;
        } catch (CloneNotSupportedException e)
        {
            // Unreachable, because this class implements Cloneable.
            throw new AssertionError();
        }
    }
}
