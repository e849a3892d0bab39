package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine, which is not rebuilt here: each message sent to the game is
 * printed on one line and kept in {@link #sent} for its caller to read.
 */
public class UnityPlayer {

    public static final List<String> sent = new ArrayList<String>();

    /**
     * Reaches no game, unlike Unity, which invokes the object's method.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + " " + message;
        System.out.println("Unity <- " + line);
        sent.add(line);
    }
}
