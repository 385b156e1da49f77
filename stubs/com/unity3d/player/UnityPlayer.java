/*
 * Stand-in for the Unity engine's player view: the engine itself is not rebuilt here. It is a plain
 * view that keeps, in order, the messages sent to the game and what the activity handed on to it.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout
{
	/** Each message as "object.method(message)", in the order sent. */
	public static final List<String> messages = new ArrayList<>();

	/** What reached this player: the names of the calls, the configurations and the input events. */
	public final List<Object> received = new ArrayList<>();

	public UnityPlayer(Context context)
	{
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public static void UnitySendMessage(String object, String method, String message)
	{
		String sent = object + "." + method + "(" + message + ")";
		Log.i("Unity", sent);
		messages.add(sent);
	}

	public void pause() { received.add("pause"); }

	public void resume() { received.add("resume"); }

	public void quit() { received.add("quit"); }

	public void lowMemory() { received.add("lowMemory"); }

	public void configurationChanged(Configuration config) { received.add(config); }

	public void windowFocusChanged(boolean hasFocus) { received.add("windowFocusChanged " + hasFocus); }

	public boolean injectEvent(InputEvent event)
	{
		received.add(event);
		return true;
	}
}
