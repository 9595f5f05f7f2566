// Stand-in for Google's ads SDK, which no registry here serves: ad services are not rebuilt.
package com.google.android.gms.ads;

/**
 * Stand-in: only the type of a field of ShareVoice.
 */
public class InterstitialAd {
}
