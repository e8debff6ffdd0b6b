/*
 * Passes the game helper's sign-in result to every listener in its list, in list order, by calling
 * each one's matching callback. RemoveAllListeners empties the list, so any notification after it
 * reaches nobody.
 */
package com.unity3d.android;

import com.common.util.GameHelperListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the listeners it keeps of the game helper's sign-in outcome.
 */
public class GoogleHelperLoginSubject
{
    private final List<GameHelperListener> listeners = new ArrayList<GameHelperListener>();

    public void NotifyOnSignInFailed()
    {
        for (GameHelperListener listener : listeners)
            listener.onSignInFailed();
    }

    public void NotifyOnSignInSucceeded()
    {
        for (GameHelperListener listener : listeners)
            listener.onSignInSucceeded();
    }

    public void RemoveAllListeners()
    {
        listeners.clear();
    }
}
