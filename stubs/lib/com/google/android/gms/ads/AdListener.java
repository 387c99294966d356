/*
 * Stand-in for Google Mobile Ads: the callbacks an app overrides; the stand-in never calls them,
 * since it never has an ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
