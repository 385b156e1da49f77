package com.renlelia.pixel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: Robolectric, the app's Android host, launches UnityPlayerActivity as a launcher
 * would, runs the main looper 20 s on (the banner and Umeng start then) and prints the content
 * views. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	public void start()
	{
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class, launcher).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		System.out.println("Started:");
		print(content, "  ");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
		System.out.println("20 s later:");
		print(content, "  ");
	}

	private static void print(View view, String indent)
	{
		System.out.println(indent + view.getClass().getName() + (view.hasFocus() ? " (focused)" : "")
				+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
