// Stand-in for the AdMob banner SDK's AdSize: only the BANNER size that the app names.
package com.google.ads;

public class AdSize {
	/**
	 * Carries no dimensions here, unlike the real BANNER of 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();
}
