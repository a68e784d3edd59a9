package com.student.HTMLCSS;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches splash_screen as Android does, runs the main looper until it opens its next
 * screen, starts that screen and prints the words on its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		// openMenu gives null if the splash never starts a screen, and then getComponent() throws
		// here.
		Intent next = ScreensTest.openMenu(Robolectric.buildActivity(splash_screen.class).setup().get());
		// The next screen comes from the intent the splash sent. It is started with that intent so
		// it gets the same extras.
		Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		print(Robolectric.buildActivity(screen, next).setup().get().getWindow().getDecorView());
	}

	/**
	 * Only Buttons are printed, in layout order. Other TextViews are passed over.
	 */
	private static void print(View view) {
		if (view instanceof Button) {
			System.out.println(((Button) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
