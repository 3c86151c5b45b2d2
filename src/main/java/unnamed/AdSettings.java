/*
 * Plain holder for one config entry. Every setter only assigns its field, and because the fields
 * are public, readers can also use them directly. Until a setter runs, the boolean is false and
 * every string is null.
 */
package unnamed;

/**
 * One entry of the ad-config service's answer: which provider shows the ads ("admob" or "fb")
 * and the ad unit of each place in the app. Splash_Screen fills it through the setters.
 */
public class AdSettings {

    /**
     * Defaults to false, as no initializer sets it.
     */
    public boolean checkLocalAd;
    /**
     * The tests also set "none"; with such a provider a tap in the video list plays straight away,
     * with no interstitial.
     */
    public String adProvider;
    /**
     * The AdMob app id and the interstitial unit that is not tied to one place.
     */
    public String admobInterstitialId;
    public String admobAppId;
    /**
     * Banner units, one for each place: splash, tap-to-start, video list and video click.
     */
    public String splashBannerId;
    public String tapToBannerId;
    public String listBannerId;
    public String videoClickBannerId;
    /**
     * Native units for the splash, tap-to-start and exit screens.
     */
    public String splashNativeId;
    public String tapToNativeId;
    public String exitNativeId;
    /**
     * Interstitial units for the same places, plus the exit screen.
     */
    public String splashInterstitialId;
    public String tapToInterstitialId;
    public String listShowingInterstitialId;
    public String videoClickInterstitialId;
    public String exitInterstitialId;

    /**
     * Each setter stores its argument as given, null included, with no checks.
     */
    public void setCheckLocalAd(boolean checkLocalAd) {
        this.checkLocalAd = checkLocalAd;
    }

    public void setAdProvider(String adProvider) {
        this.adProvider = adProvider;
    }

    public void setAdmobInterstitialId(String admobInterstitialId) {
        this.admobInterstitialId = admobInterstitialId;
    }

    public void setAdmobAppId(String admobAppId) {
        this.admobAppId = admobAppId;
    }

    public void setSplashBannerId(String splashBannerId) {
        this.splashBannerId = splashBannerId;
    }

    public void setTapToBannerId(String tapToBannerId) {
        this.tapToBannerId = tapToBannerId;
    }

    public void setListBannerId(String listBannerId) {
        this.listBannerId = listBannerId;
    }

    public void setVideoClickBannerId(String videoClickBannerId) {
        this.videoClickBannerId = videoClickBannerId;
    }

    public void setSplashNativeId(String splashNativeId) {
        this.splashNativeId = splashNativeId;
    }

    public void setTapToNativeId(String tapToNativeId) {
        this.tapToNativeId = tapToNativeId;
    }

    public void setExitNativeId(String exitNativeId) {
        this.exitNativeId = exitNativeId;
    }

    public void setSplashInterstitialId(String splashInterstitialId) {
        this.splashInterstitialId = splashInterstitialId;
    }

    public void setTapToInterstitialId(String tapToInterstitialId) {
        this.tapToInterstitialId = tapToInterstitialId;
    }

    public void setListShowingInterstitialId(String listShowingInterstitialId) {
        this.listShowingInterstitialId = listShowingInterstitialId;
    }

    public void setVideoClickInterstitialId(String videoClickInterstitialId) {
        this.videoClickInterstitialId = videoClickInterstitialId;
    }

    public void setExitInterstitialId(String exitInterstitialId) {
        this.exitInterstitialId = exitInterstitialId;
    }
}
