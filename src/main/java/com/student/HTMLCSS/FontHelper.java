package com.student.HTMLCSS;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts a font from the assets on every TextView (Buttons and EditTexts included) under a root
 * view; a null root does nothing.
 */
public class FontHelper {

	/**
	 * A new Typeface is made from the assets for each TextView found. Nested ViewGroups are walked
	 * to any depth.
	 */
	public static void applyFont(Context context, View root, String fontName) {
		// TextView is checked before ViewGroup. A view that is neither, or null, is left alone.
		if (root instanceof TextView) {
			((TextView) root).setTypeface(Typeface.createFromAsset(context.getAssets(), fontName));
		} else if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				applyFont(context, group.getChildAt(i), fontName);
			}
		}
	}
}
