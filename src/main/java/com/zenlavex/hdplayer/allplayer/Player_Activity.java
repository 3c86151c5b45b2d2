/*
 * A screen that shows one banner and one native ad from the provider named in
 * Splash_Screen.configs entry 0, and opens MainActivity when the back layout is tapped. onCreate
 * allows ad loading only when the device is online, AdConfig.adsEnabled is set and the config list
 * is non-empty. It then calls the banner and native loaders for either admob or fb. The admob path
 * reads its unit ids from AdConfig, which MyApplication fills. The fb path reads banner and native
 * ids from the splash config entry. Native ads arrive asynchronously, and their load callbacks
 * inflate a layout and pass the ad to populateAdmobView or populateFbAd to fill it.
 */
package com.zenlavex.hdplayer.allplayer;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.zenlavex.hdplayer.allplayer.Activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.AdRequest;
import unnamed.AppInstallAd;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.MobileAdsSdk;
import unnamed.NativeAdAssets;
import unnamed.NativeAdLoader;

public class Player_Activity extends AppCompatActivity {

    /**
     * Kept so that onAdLoaded can check the callback belongs to the ad most recently requested by
     * loadFbNative.
     */
    private NativeAd fbNativeAd;
    /**
     * Both layout fields are reassigned on every populateFbAd call, and no other code in this
     * class reads them.
     */
    private LinearLayout fbAdContainer;
    private LinearLayout adContentView;
    RelativeLayout homeLayout;
    private void populateFbAd(NativeAd fbNativeAd) {
        // Detaches the ad from any views it was registered with before they are re-bound below.
        fbNativeAd.unregisterView();
        fbAdContainer = findViewById(R.id.ad_choices_container_guvvkd);
        LayoutInflater inflater = LayoutInflater.from(Player_Activity.this);
        adContentView = (LinearLayout) inflater.inflate(R.layout.native_ad_small_dialog, fbAdContainer, false);
        fbAdContainer.addView(adContentView);
        // The AdChoicesView goes to index 0 of the same container that just received the inflated
        // content, so it sits before that content.
        AdChoicesView adChoicesView = new AdChoicesView(Player_Activity.this, fbNativeAd, true);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container_guvvkd);
        adChoicesContainer.addView(adChoicesView, 0);
        // The asset views are found through the activity rather than through adContentView. Their
        // ids must therefore resolve to the views inside the inflated layout.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon_guvvkd);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title_guvvkd);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media_guvvkd);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context_guvvkd);
        TextView nativeAdBody = findViewById(R.id.native_ad_body_guvvkd);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label_guvvkd);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action_guvvkd);
        nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are clickable. Media and icon views are
        // passed to registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        fbNativeAd.registerViewForInteraction(
                adContentView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }
    /**
     * Binds every asset view to adView first, then fills each one, and attaches the ad with
     * setNativeAd only after the views hold its content. Optional assets are hidden when the ad
     * lacks them.
     */
    private void populateAdmobView(AppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.card_font_admob));
        adView.setImageView(adView.findViewById(R.id.card_image_view));
        adView.setBodyView(adView.findViewById(R.id.card_body_admob));
        adView.setCallToActionView(adView.findViewById(R.id.card_button_admob));
        adView.setIconView(adView.findViewById(R.id.card_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());

        // Only the first image is shown. With no images, the image view keeps whatever the layout
        // gave it.
        List<NativeAdAssets.Image> images = nativeAppInstallAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // These assets aren't guaranteed to be in every ad, so it's important to
        // check before trying to display them.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE keeps the layout stable when the price is absent. The store and star
            // rating views below follow the same rule.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        // getStarRating returns a boxed Double, so null means no rating, and a value such as 4.5
        // is set on the RatingBar as 4.5f.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }
    /**
     * Does nothing until MyApplication's fetch has set AdConfig.loaded. The banner is built with
     * the application context, given AdConfig.bannerId and appended to admob_banner. Any exception
     * is swallowed so the screen still opens without it.
     */
    public void loadAdmobBanner() {

        try {
            if (AdConfig.loaded) {
                BannerView adView = new BannerView(Player_Activity.this.getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdUnitId(AdConfig.bannerId);
                adView.setAdSize(BannerSize.BANNER);
                adView.loadAd(adRequest);
                LinearLayout adMob = findViewById(R.id.admob_banner);
                adMob.addView(adView);
            }
        } catch (Exception e) {
        }
    }

    public void loadFbBanner(){

        try {
            RelativeLayout fbBanner = findViewById(R.id.fb_banner);
            // The placement id comes from config entry 0, which onCreate's isEmpty check
            // guarantees exists. The banner is added to fb_banner before loadAd is called.
            AdView adView = new AdView(this, Splash_Screen.configs.get(0).tapToBannerId, com.facebook.ads.AdSize.BANNER_320_50);
            fbBanner.addView(adView);
            adView.loadAd();
        } catch (Exception e){


        }
    }
    /**
     * Returns true only when an active network exists and is both available and connected. An
     * exception during the lookup is logged and counts as offline.
     */
    public boolean isOnline() {
        try {

            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return (netInfo != null && netInfo.isAvailable() && netInfo.isConnected());
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }
    public void loadAdmobNative(){

        // Both the app id and the native unit id come from AdConfig, which MyApplication fills
        // from entry 0 of its ad fetch.
        MobileAdsSdk.initialize(this, AdConfig.appId);


        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, AdConfig.nativeId);

        // Only app-install ads are requested. Each one that arrives empties the placeholder and
        // replaces its content with a freshly filled layout.
        builder.forAppInstallAd(new AppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(AppInstallAd nativeAppInstallAd) {
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder_download);
                // Inflated with a null parent, so the layout's root parameters take effect only
                // when it is added to the FrameLayout.
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.native_ad_opening_rec, null);
               populateAdmobView(nativeAppInstallAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        AdEventListener adLoadListener = new AdEventListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load shows its numeric error code in a short toast, nothing is retried,
                // and the placeholder keeps its current content.
                Toast.makeText(Player_Activity.this, "Failed to load native ad: "
                        + errorCode, Toast.LENGTH_SHORT).show();

            }
        };

        NativeAdLoader adLoader = builder.withAdListener(adLoadListener).build();
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    public void loadFbNative() {
        // A new NativeAd replaces the field before loading, so a callback from an older instance
        // fails the identity check in onAdLoaded.
        fbNativeAd = new NativeAd(this,Splash_Screen.configs.get(0).tapToNativeId);
        fbNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Load errors are ignored, which leaves the ad container empty.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Callbacks for any ad other than the one currently held, or arriving when the
                // field is null, are dropped.
                if (fbNativeAd == null || fbNativeAd != ad) {
                    return;
                }
                populateFbAd(fbNativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The listener is attached before loadAd starts the request.
        fbNativeAd.loadAd();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_player2);
        // Ads load only when the device is online, AdConfig.adsEnabled is set and the splash stored
        // a config. The provider comes from config entry 0, and values other than "admob" or "fb"
        // load nothing.
        if(isOnline() && AdConfig.adsEnabled && !Splash_Screen.configs.isEmpty()){
            // Entry 0's adProvider must be exactly "admob" or "fb". Comparison is case-sensitive,
            // so "AdMob" loads nothing.
            if (Splash_Screen.configs.get(0).adProvider.equals("admob")){
                loadAdmobBanner();
                loadAdmobNative();
            }
            else if(Splash_Screen.configs!=null && Splash_Screen.configs.get(0).adProvider.equals("fb")){
                loadFbBanner();
                loadFbNative();
            }
        }
        // The back layout is wired whatever the connectivity or ad settings.
        homeLayout = findViewById(R.id.backlayout);
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new MainActivity without finishing this screen, so this screen
                // stays on the back stack.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });


    }
}
