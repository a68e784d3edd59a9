// Stand-in for the AdMob banner SDK's AdRequest: an empty request that loadAd ignores.
package com.google.ads;

public class AdRequest {
}
