package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AdMob SDK's native app-install ad: a placeholder made from the ad unit id, with a
 * solid-colour icon and image, a star rating and a store, and no price.
 */
public class AppInstallAd {

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(AppInstallAd ad);
    }

    private final String adUnitId;

    AppInstallAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public CharSequence getHeadline() {
        return "Ad " + adUnitId;
    }

    public List<NativeAdAssets.Image> getImages() {
        return Collections.singletonList(new NativeAdAssets.Image(new ColorDrawable(Color.rgb(3, 169, 244))));
    }

    public CharSequence getBody() {
        return "Placeholder app-install ad for unit " + adUnitId;
    }

    public NativeAdAssets.Image getIcon() {
        return new NativeAdAssets.Image(new ColorDrawable(Color.rgb(76, 175, 80)));
    }

    public CharSequence getCallToAction() {
        return "Install";
    }

    public Double getStarRating() {
        return 4.5;
    }

    public CharSequence getStore() {
        return "Store";
    }

    public CharSequence getPrice() {
        return null;
    }
}
