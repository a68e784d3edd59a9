// Stand-in for the AdMob banner SDK's AdView: an empty View that requests and shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	/**
	 * Size and ad unit id are ignored here. The real AdView keeps both.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
