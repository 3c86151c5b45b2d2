package unnamed;

/**
 * Stand-in for the AdMob SDK's ad listener (the real SDK is an ad service and is not rebuilt here).
 * Every callback is empty, so a caller overrides only the ones it needs.
 */
public abstract class AdEventListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
