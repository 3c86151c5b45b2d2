package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the AdMob SDK's native ad loader. A load reports back later on the main thread: a
 * filled unit id hands a placeholder AppInstallAd to the listener, an empty one fails with
 * ERROR_CODE_INVALID_REQUEST.
 */
public class NativeAdLoader {

    private final String adUnitId;
    private final AppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
    private final AdEventListener adListener;

    NativeAdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.appInstallListener = builder.appInstallListener;
        this.adListener = builder.adListener;
    }

    /**
     * The request is ignored and no network call is made; the AdMob loader sends the request to
     * fetch an ad, which can fail for reasons other than an empty unit id.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    }
                } else if (appInstallListener != null) {
                    appInstallListener.onAppInstallAdLoaded(new AppInstallAd(adUnitId));
                }
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private AppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private AdEventListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(AppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.appInstallListener = listener;
            return this;
        }

        public Builder withAdListener(AdEventListener listener) {
            this.adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
