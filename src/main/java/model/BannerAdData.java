/*
 * Holds a single mutable String, null until setmBannerAd stores a value.
 */
package model;

public class BannerAdData {
    private String mBannerAd;

    public String getmBannerAd() {
        return mBannerAd;
    }

    public void setmBannerAd(String mBannerAd) {
        this.mBannerAd = mBannerAd;
    }
}
