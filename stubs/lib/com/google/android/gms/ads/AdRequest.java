/*
 * Stand-in for Google Mobile Ads (not served by the registries here): an ad service, so this
 * plain stand-in only lets the app's code run and never delivers an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
