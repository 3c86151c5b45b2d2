/*
 * Runs an exit screen that shows a four-column grid of promoted apps. On back press it shows a
 * bottom sheet whose exit button leads to an interstitial or to a full-screen exit dialog holding
 * a native ad. onCreate builds the grid from the static app list. If the device is online and a
 * config is stored, onCreate also prepares the interstitial for the provider named in the first
 * config entry ("admob" or "fb"). When an interstitial closes, its listener builds the exit dialog
 * and requests the next interstitial; when none is ready, the exit button builds the same dialog
 * itself. The dialog's ad comes from populateInstallAd or from loadNativeAd plus bindNativeAd, and
 * its exit image calls finishAffinity; offline or with another provider, exit falls back to
 * fragment back-stack popping and a two-second double-tap rule.
 */
package com.zenlavex.hdplayer.allplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.AdRequest;
import unnamed.AppInstallAd;
import unnamed.AppViewHolder;
import unnamed.FullScreenAd;
import unnamed.ItemClickSupport;
import unnamed.MobileAdsSdk;
import unnamed.NativeAdAssets;
import unnamed.NativeAdLoader;

/**
 * Implements OnClickListener only through an empty onClick; every button in the shown code gets
 * its own anonymous listener instead.
 */
public class AdViewExitActivity extends Activity implements OnClickListener{
    /**
     * Assigned to this activity in onCreate before the grid is built; openPlayStore starts
     * activities through it and it is handed to GridAdapter, so it must be set before any grid
     * click.
     */
    private Context context;
    RecyclerView recyclerView;
    ImageView exitButton,homeButton;
    /**
     * Double-tap-to-exit flag: set on the first offline exit tap and cleared by a Handler 2000 ms
     * later; a second tap while it is true exits.
     */
    private boolean backPressedOnce=false;
    /**
     * Assigned only by setupAdmobInterstitial, which onCreate calls only when online with an
     * "admob" config; otherwise it stays null, which the exit button checks before isLoaded.
     */
    private FullScreenAd admobInterstitial;
    /**
     * Holds the latest native ad request; its listener compares the loaded ad against this field,
     * so a newer loadNativeAd call causes results of earlier loads to be ignored.
     */
    private NativeAd nativeAd;
    private LinearLayout adContainer;
    /**
     * Assigned only when loadInterstitialAd runs with ads enabled; null otherwise, and the exit
     * button tests it before calling isAdLoaded.
     */
    private InterstitialAd interstitialAd;
    private LinearLayout adView;
    private ImageView iconView = null;
    private TextView titleText = null;

    /**
     * Creates a native ad for the placement in the first config entry and binds it into the given
     * exit dialog once it loads; load errors are ignored, so the dialog simply shows without that
     * ad.
     */
    private void loadNativeAd(final Dialog dialog) {
        // Replacing the field here means any still-pending earlier ad will fail the identity check
        // in onAdLoaded.
        nativeAd = new NativeAd(AdViewExitActivity.this, Splash_Screen.configs.get(0).exitNativeId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression logged
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            // Runs asynchronously after loadAd; callers show the dialog right after starting the
            // load, so the dialog is usually already visible when this fills it.
            @Override
            public void onAdLoaded(Ad ad) {
                // Ignore callbacks for an ad that is no longer the current one
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                bindNativeAd(nativeAd,dialog);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }
    /**
     * Fills the dialog's native-ad views from the loaded ad and registers them so the ad SDK can
     * track impressions and clicks on them.
     */
    private void bindNativeAd(NativeAd nativeAd,Dialog dialog) {
        // Unregister last ad
        nativeAd.unregisterView();
        // This and adChoicesContainer below look up the same id, so the inflated ad_unit layout
        // and the AdChoices view end up as siblings in one LinearLayout.
        adContainer = dialog.findViewById(R.id.ad_choices_container);
        LayoutInflater inflater = LayoutInflater.from(AdViewExitActivity.this);
        // Inflated with attachToRoot false so the container's layout params are applied, while the
        // view itself is added explicitly on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, adContainer, false);
        adContainer.addView(adView);
        LinearLayout adChoicesContainer = dialog.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(AdViewExitActivity.this, nativeAd, true);
        // Index 0 places the AdChoices view ahead of the ad unit added just above.
        adChoicesContainer.addView(adChoicesView, 0);
        // These lookups search the whole dialog window, which by now also contains the ad_unit
        // views just added.
        AdIconView nativeAdIcon = dialog.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = dialog.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = dialog.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = dialog.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = dialog.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = dialog.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = dialog.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and call-to-action button are registered as clickable; the media and icon
        // views are passed as separate arguments below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
    /**
     * Opens the store page for pkgName, which is appended as the id value of the URI. The market:
     * scheme is tried first, and if no app handles it (ActivityNotFoundException) the web URI is
     * started instead.
     */
    private void openPlayStore(String appName, String pkgName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName)));
        }
    }
    /**
     * Maps an app-install ad into the NativeAppInstallAdView: each sub-view is first registered on
     * the ad view by id, then read back through the getters and filled.
     */
    private void populateInstallAd(AppInstallAd ad,NativeAppInstallAdView adView) {
        // These setters must run before the getters below, which return whatever view was
        // registered here.
        adView.setHeadlineView(adView.findViewById(R.id.adTitle));
        adView.setImageView(adView.findViewById(R.id.adImage));
        adView.setBodyView(adView.findViewById(R.id.adSubtitle));
        adView.setCallToActionView(adView.findViewById(R.id.adButton));
        adView.setIconView(adView.findViewById(R.id.adIcon));
        adView.setPriceView(adView.findViewById(R.id.adPrice));
        adView.setStarRatingView(adView.findViewById(R.id.adStars));
        adView.setStoreView(adView.findViewById(R.id.adStore));
        ((TextView)adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView)adView.getBodyView()).setText(ad.getBody());
        ((Button)adView.getCallToActionView()).setText(ad.getCallToAction());
        ((ImageView)adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout gave it.
        List<NativeAdAssets.Image> images = ad.getImages();
        if(images.size() > 0) {
            ((ImageView)adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        // Optional fields are hidden with INVISIBLE when absent, keeping their layout space, and
        // made visible with their value when present.
        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(ad.getPrice());
        }
        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)adView.getStoreView()).setText(ad.getStore());
        }
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called last, so the ad is attached only after every registered view has been filled.
        adView.setNativeAd(ad);
    }
    /**
     * Builds a request through AdRequest.Builder and hands it to admobInterstitial.loadAd. It is
     * called once during setup and again after the dialog from the onAdClosed() callback is shown.
     */
    private void loadAdWithTestDevice(){
        AdRequest request=new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        // Requires admobInterstitial to be set; both call sites are inside setupAdmobInterstitial,
        // after it assigns the field.
        admobInterstitial.loadAd(request);
    }
    /**
     * Builds the app grid only when the static appList has entries; otherwise the RecyclerView is
     * left without a layout manager or adapter.
     */
    private void setupRecyclerView() {
        boolean isRecyclerViewAvailable = (TapToStartActivity2.appList!=null && TapToStartActivity2.appList.size() > 0);
        if(isRecyclerViewAvailable){
            recyclerView =  findViewById(R.id.recyclerview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutFrozen(true);
            // Four columns laid out vertically, so item i lands in row i / 4 and column i % 4;
            // e.g. the sixth app (i = 5) is row 1, column 1.
            GridLayoutManager gridLayoutManager=new GridLayoutManager(AdViewExitActivity.this,4);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager( gridLayoutManager);
            GridAdapter gridAdapter=new GridAdapter(context);
            recyclerView.setAdapter(gridAdapter);
            // Adapter positions index appList directly, so the clicked position i names the app
            // whose package is passed to openPlayStore.
            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView1, int i, View view) {
                    openPlayStore(TapToStartActivity2.appList.get(i).getAppName(),TapToStartActivity2.appList.get(i).getPackageName2());
                }
            });
        }
    }
    /**
     * Returns true only when an active network exists and is both available and connected; any
     * exception while querying is logged and yields false. onCreate uses it to decide on ad setup,
     * and the exit button uses it to choose between ads and the double-tap path.
     */
    public boolean isNetworkAvailable() {
        boolean isConnected = false;
        try{
            ConnectivityManager conMgr = (ConnectivityManager)AdViewExitActivity.this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) isConnected = true;
        }catch(Exception e){
            Log.e("Connectivity Exception", e.getMessage());
        }
        return isConnected;
    }
    /**
     * Does nothing unless AdConfig.adsEnabled is set. Dismissing the interstitial opens the
     * full-screen exit dialog. Any exception raised while creating or loading the ad is swallowed,
     * which leaves interstitialAd either null or not loaded.
     */
    public void loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        if(AdConfig.adsEnabled){
            // The placement id comes from the first config entry; onCreate only reaches this
            // method when that entry's provider is "fb".
            interstitialAd = new InterstitialAd(this, Splash_Screen.configs.get(0).exitInterstitialId);
            try{
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    // Fires after the user closes the interstitial; the exit dialog is built here
                    // to replace it, and a fresh interstitial is requested for the next exit tap.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        final Dialog dialog = new Dialog(AdViewExitActivity.this,android.R.style.Theme_Translucent);
                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        // Has to come before setContentView; Android throws if a window feature is
                        // requested after content is added.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        // Writing into the live attributes object sets the enter and exit
                        // animation style of this dialog's window.
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        dialog.setContentView(R.layout.dialog_ad_exit);
                        // The window is sized to the full display in pixels, for example
                        // 1080x1920.
                        dialog.getWindow().setLayout(displaymetrics.widthPixels,displaymetrics.heightPixels);
                        // A touch outside still cancels the dialog even though the back key is
                        // consumed below; cancelling only closes the dialog and leaves the
                        // activity open.
                        dialog.setCanceledOnTouchOutside(true);
                        // Chooses the native ad source from the same config string; onCreate only
                        // installs this listener for the "fb" provider, so with that config the
                        // loadNativeAd branch runs.
                        if(Splash_Screen.configs.get(0).adProvider.equals("admob")){
                            // The SDK is initialized with the app id before the loader is built,
                            // and this repeats each time a dialog is built on this path.
                            MobileAdsSdk.initialize(AdViewExitActivity.this, AdConfig.appId);
                            NativeAdLoader.Builder builder = new NativeAdLoader.Builder(AdViewExitActivity.this,AdConfig.nativeId);
                            builder.forAppInstallAd(new AppInstallAd.OnAppInstallAdLoadedListener() {
                                @Override
                                public void onAppInstallAdLoaded(AppInstallAd appInstallAd) {
                                    // Looked up in the dialog, so the ad is placed in the dialog's
                                    // frame rather than in the activity layout.
                                    FrameLayout frameLayout = dialog.findViewById(R.id.ad_show_frame);
                                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                            .inflate(R.layout.ad_unified, null);
                                    populateInstallAd(appInstallAd, adView);
                                    // Clearing the frame first keeps a single ad view in it if the
                                    // callback fires more than once.
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(adView);
                                }
                            });
                            // Load failures are ignored, so the frame keeps the content its layout
                            // declares.
                            NativeAdLoader adLoader = builder.withAdListener(new AdEventListener() {
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                }
                            }).build();
                            adLoader.loadAd(new AdRequest.Builder().build());
                        }else if(Splash_Screen.configs.get(0).adProvider.equals("fb")){
                            loadNativeAd(dialog);
                        }
                        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Consuming the back key means this dialog closes only through its
                                // exit image or a touch outside it.
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return true; // Do nothing
                                }
                                return false;
                            }
                        });
                        dialog.findViewById(R.id.dialog_ad_exit_exit_imageview).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Finishes this activity and every activity below it in the task
                                // with the same affinity, so the exit leaves the app's screens
                                // rather than only this one.
                                finishAffinity();
                            }
                        });
                        // Shown at once; the native ad appears later, when its load callback
                        // arrives.
                        dialog.show();
                        // Requests the next interstitial for a later exit tap; the same listener
                        // stays attached, so closing that one builds another dialog.
                        interstitialAd.loadAd();
                    }

                    // Load errors are ignored; the exit button then finds no loaded ad and builds
                    // the dialog directly.
                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial loaded callback
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Interstitial clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Interstitial impression logged callback
                    }
                });
                // First load; until it completes, isAdLoaded reports false and the exit button
                // opens the dialog itself.
                interstitialAd.loadAd();
            }catch (Exception e){

            }
        }
    }
    /**
     * admobInterstitial is assigned here even when ads are disabled. Listener registration and the
     * first request happen only when both adsEnabled and admobEnabled are set. Exceptions during
     * setup are swallowed.
     */
    public void setupAdmobInterstitial(){
        // Constructed unconditionally so loadAdWithTestDevice always has an object; when ads or
        // AdMob are disabled it never gets an ad unit, a listener or a request.
        admobInterstitial = new FullScreenAd(this);
        if(AdConfig.adsEnabled){
            try{
                if(AdConfig.admobEnabled){
                    // The ad unit id comes from AdConfig, unlike the Facebook path, which reads
                    // its ids from the first config entry.
                    admobInterstitial.setAdUnitId(AdConfig.interstitialId);
                    admobInterstitial.setAdListener(new AdEventListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            // Builds the same full-screen exit dialog as the other paths. It is
                            // shown from the onAdClosed() callback instead of directly from the
                            // button.
                            final Dialog dialog = new Dialog(AdViewExitActivity.this,android.R.style.Theme_Translucent);
                            DisplayMetrics displaymetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                            dialog.setContentView(R.layout.dialog_ad_exit);
                            dialog.getWindow().setLayout(displaymetrics.widthPixels,displaymetrics.heightPixels);
                            dialog.setCanceledOnTouchOutside(true);
                            // This listener is only installed when onCreate saw the "admob"
                            // provider, so with that config the app-install ad branch is the one
                            // that runs.
                            if(Splash_Screen.configs.get(0).adProvider.equals("admob")){
                                MobileAdsSdk.initialize(AdViewExitActivity.this, AdConfig.appId);
                                NativeAdLoader.Builder builder = new NativeAdLoader.Builder(AdViewExitActivity.this,AdConfig.nativeId);
                                builder.forAppInstallAd(new AppInstallAd.OnAppInstallAdLoadedListener() {
                                    @Override
                                    public void onAppInstallAdLoaded(AppInstallAd appInstallAd) {
                                        FrameLayout frameLayout = dialog.findViewById(R.id.ad_show_frame);
                                        NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                                .inflate(R.layout.ad_unified, null);
                                        populateInstallAd(appInstallAd, adView);
                                        frameLayout.removeAllViews();
                                        frameLayout.addView(adView);
                                    }
                                });
                                NativeAdLoader adLoader = builder.withAdListener(new AdEventListener() {
                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                    }
                                }).build();
                                adLoader.loadAd(new AdRequest.Builder().build());
                            }else if(Splash_Screen.configs.get(0).adProvider.equals("fb")){
                                loadNativeAd(dialog);
                            }
                            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        return true; // Do nothing
                                    }
                                    return false;
                                }
                            });
                            dialog.findViewById(R.id.dialog_ad_exit_exit_imageview).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finishAffinity();
                                }
                            });
                            dialog.show();
                            // Loads the next interstitial so a later exit tap can show it instead
                            // of going straight to the dialog.
                            loadAdWithTestDevice();
                        }
                    });
                    // First request; until it completes, isLoaded is false and the exit button
                    // builds the dialog itself.
                    loadAdWithTestDevice();
                }
            }catch (Exception e){

            }
        }
    }
    /**
     * Replaces the default back handling: each back press inflates and shows a new bottom sheet
     * with exit and home buttons, and the activity closes only through the flows those buttons
     * start.
     */
    @Override
    public void onBackPressed(){
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this,R.style.BottomsheetDialog);//CREATE THE REFERENCE OF BOTTOMSHEETDIALOG WITH THEME
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_exit, null);//INFLATE THE VIEW WITH LAYOUT XML
        bottomSheetDialog.setContentView(view);//SET CONTENT VIEW AS THE XML LAYOUT
        // Non-cancelable, so neither the back key nor an outside touch dismisses the sheet; of the
        // shown handlers only the home button dismisses it.
        bottomSheetDialog.setCancelable(false);//DIALOG CANNOT BE CANCELLED
        bottomSheetDialog.show();

        // Kept in fields, so each new sheet overwrites the references to the previous sheet's
        // buttons.
        exitButton = view.findViewById(R.id.imgBtnExit);
        homeButton = view.findViewById(R.id.imgBtnHome);
        exitButton.setOnClickListener(new OnClickListener() {
                                          @SuppressLint("NewApi")
                                          @Override
                                          public void onClick(View view) {
                                              // When online, the exit button shows an interstitial
                                              // if one is ready and otherwise opens the exit
                                              // dialog directly. When offline, without a config,
                                              // or with a network string other than "admob" or
                                              // "fb", it pops the fragment back stack first and
                                              // then falls back to double-tap-to-exit.
                                              if(isNetworkAvailable() && !Splash_Screen.configs.isEmpty()
                                                      && (Splash_Screen.configs.get(0).adProvider.equals("admob") || Splash_Screen.configs.get(0).adProvider.equals("fb"))){
                                                  // AdMob ad
                                                  if(Splash_Screen.configs.get(0).adProvider.equals("admob")){
                                                      // With admobEnabled false, setupAdmobInterstitial
                                                      // never requested an ad, so the else branch below
                                                      // builds the dialog without consulting the
                                                      // interstitial.
                                                      if(AdConfig.admobEnabled){
                                                          // When admobInterstitial.isLoaded() returns true, only
                                                          // admobInterstitial.show() runs and no dialog is built in this
                                                          // branch. admobInterstitial is null when the device was offline
                                                          // at onCreate.
                                                          if(admobInterstitial!=null && admobInterstitial.isLoaded()){
                                                              admobInterstitial.show();
                                                          }else{
                                                              final Dialog dialog = new Dialog(AdViewExitActivity.this,android.R.style.Theme_Translucent);
                                                              DisplayMetrics displaymetrics = new DisplayMetrics();
                                                              getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                                                              dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                              dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                              dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                                                              dialog.setContentView(R.layout.dialog_ad_exit);
                                                              dialog.getWindow().setLayout(displaymetrics.widthPixels,displaymetrics.heightPixels);
                                                              dialog.setCanceledOnTouchOutside(true);
                                                              // Repeats the "admob" test already passed above, so
                                                              // the app-install ad branch runs and loadNativeAd is
                                                              // not reached here.
                                                              if(Splash_Screen.configs.get(0).adProvider.equals("admob")){
                                                                  MobileAdsSdk.initialize(AdViewExitActivity.this, AdConfig.appId);
                                                                  NativeAdLoader.Builder builder = new NativeAdLoader.Builder(AdViewExitActivity.this,AdConfig.nativeId);

                                                                  builder.forAppInstallAd(new AppInstallAd.OnAppInstallAdLoadedListener() {
                                                                      @Override
                                                                      public void onAppInstallAdLoaded(AppInstallAd appInstallAd) {
                                                                          FrameLayout frameLayout = dialog.findViewById(R.id.ad_show_frame);
                                                                          NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                                                                  .inflate(R.layout.ad_unified, null);
                                                                          populateInstallAd(appInstallAd, adView);
                                                                          frameLayout.removeAllViews();
                                                                          frameLayout.addView(adView);
                                                                      }
                                                                  });
                                                                  NativeAdLoader adLoader = builder.withAdListener(new AdEventListener() {
                                                                      @Override
                                                                      public void onAdFailedToLoad(int errorCode) {
                                                                      }
                                                                  }).build();
                                                                  adLoader.loadAd(new AdRequest.Builder().build());
                                                              }else if(Splash_Screen.configs.get(0).adProvider.equals("fb")){
                                                                  loadNativeAd(dialog);
                                                              }
                                                              dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                                                                  @Override
                                                                  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                                                      if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                                          return true; // Do nothing
                                                                      }
                                                                      return false;
                                                                  }
                                                              });
                                                              dialog.findViewById(R.id.dialog_ad_exit_exit_imageview).setOnClickListener(new OnClickListener() {
                                                                  @Override
                                                                  public void onClick(View view) {
                                                                      finishAffinity();
                                                                  }
                                                              });
                                                              // Shown without an interstitial, and no interstitial
                                                              // request is made on this path.
                                                              dialog.show();
                                                          }
                                                      }else{
                                                          // Same exit dialog as above, for the case where
                                                          // AdMob interstitials are turned off in AdConfig.
                                                          final Dialog dialog = new Dialog(AdViewExitActivity.this,android.R.style.Theme_Translucent);
                                                          DisplayMetrics displaymetrics = new DisplayMetrics();
                                                          getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                                                          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                          dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                          dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                                                          dialog.setContentView(R.layout.dialog_ad_exit);
                                                          dialog.getWindow().setLayout(displaymetrics.widthPixels,displaymetrics.heightPixels);
                                                          dialog.setCanceledOnTouchOutside(true);
                                                          // Also repeats the outer "admob" test, so the
                                                          // app-install ad branch runs.
                                                          if(Splash_Screen.configs.get(0).adProvider.equals("admob")){
                                                              MobileAdsSdk.initialize(AdViewExitActivity.this, AdConfig.appId);
                                                              NativeAdLoader.Builder builder = new NativeAdLoader.Builder(AdViewExitActivity.this,AdConfig.nativeId);

                                                              builder.forAppInstallAd(new AppInstallAd.OnAppInstallAdLoadedListener() {
                                                                  @Override
                                                                  public void onAppInstallAdLoaded(AppInstallAd appInstallAd) {
                                                                      FrameLayout frameLayout = dialog.findViewById(R.id.ad_show_frame);
                                                                      NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                                                              .inflate(R.layout.ad_unified, null);
                                                                      populateInstallAd(appInstallAd, adView);
                                                                      frameLayout.removeAllViews();
                                                                      frameLayout.addView(adView);
                                                                  }
                                                              });
                                                              NativeAdLoader adLoader = builder.withAdListener(new AdEventListener() {
                                                                  @Override
                                                                  public void onAdFailedToLoad(int errorCode) {
                                                                  }
                                                              }).build();
                                                              adLoader.loadAd(new AdRequest.Builder().build());
                                                          }else if(Splash_Screen.configs.get(0).adProvider.equals("fb")){
                                                              loadNativeAd(dialog);
                                                          }
                                                          dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                                                              @Override
                                                              public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                                                  if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                                      return true; // Do nothing
                                                                  }
                                                                  return false;
                                                              }
                                                          });
                                                          dialog.findViewById(R.id.dialog_ad_exit_exit_imageview).setOnClickListener(new OnClickListener() {
                                                              @Override
                                                              public void onClick(View view) {
                                                                  finishAffinity();
                                                              }
                                                          });
                                                          dialog.show();
                                                      }
                                                  }else{
                                                      // Facebook Ad
                                                      if(Splash_Screen.configs.get(0).adProvider.equals("fb")){
                                                          // interstitialAd is null when ads were disabled or
                                                          // the device was offline at onCreate; in either case
                                                          // the dialog is built instead.
                                                          if(interstitialAd!=null && interstitialAd.isAdLoaded()){
                                                              interstitialAd.show();
                                                          }else{
                                                              final Dialog dialog = new Dialog(AdViewExitActivity.this,android.R.style.Theme_Translucent);
                                                              DisplayMetrics displaymetrics = new DisplayMetrics();
                                                              getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                                                              dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                              dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                              dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                                                              dialog.setContentView(R.layout.dialog_ad_exit);
                                                              dialog.getWindow().setLayout(displaymetrics.widthPixels,displaymetrics.heightPixels);
                                                              dialog.setCanceledOnTouchOutside(true);
                                                              // On this branch the provider is "fb", so this test
                                                              // fails and the loadNativeAd branch below runs.
                                                              if(Splash_Screen.configs.get(0).adProvider.equals("admob")){
                                                                  MobileAdsSdk.initialize(AdViewExitActivity.this, AdConfig.appId);
                                                                  NativeAdLoader.Builder builder = new NativeAdLoader.Builder(AdViewExitActivity.this,AdConfig.nativeId);

                                                                  builder.forAppInstallAd(new AppInstallAd.OnAppInstallAdLoadedListener() {
                                                                      @Override
                                                                      public void onAppInstallAdLoaded(AppInstallAd appInstallAd) {
                                                                          FrameLayout frameLayout = dialog.findViewById(R.id.ad_show_frame);
                                                                          NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                                                                  .inflate(R.layout.ad_unified, null);
                                                                          populateInstallAd(appInstallAd, adView);
                                                                          frameLayout.removeAllViews();
                                                                          frameLayout.addView(adView);
                                                                      }
                                                                  });
                                                                  NativeAdLoader adLoader = builder.withAdListener(new AdEventListener() {
                                                                      @Override
                                                                      public void onAdFailedToLoad(int errorCode) {
                                                                      }
                                                                  }).build();
                                                                  adLoader.loadAd(new AdRequest.Builder().build());
                                                              }else if(Splash_Screen.configs.get(0).adProvider.equals("fb")){
                                                                  loadNativeAd(dialog);
                                                              }
                                                              dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                                                                  @Override
                                                                  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                                                      if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                                          return true; // Do nothing
                                                                      }
                                                                      return false;
                                                                  }
                                                              });
                                                              dialog.findViewById(R.id.dialog_ad_exit_exit_imageview).setOnClickListener(new OnClickListener() {
                                                                  @Override
                                                                  public void onClick(View view) {
                                                                      finishAffinity();
                                                                  }
                                                              });
                                                              dialog.show();
                                                          }
                                                      }
                                                  }
                                              }else{
                                                  // Offline path: a pending fragment back-stack entry
                                                  // is popped first, consuming this tap without
                                                  // touching the double-tap flag.
                                                  if(getFragmentManager().getBackStackEntryCount()>0){
                                                      getFragmentManager().popBackStack();
                                                  }else if (backPressedOnce) {
                                                      // The qualified super call runs Activity's default
                                                      // back handling, which finishes the activity, and
                                                      // bypasses this override, so no new sheet is opened.
                                                      AdViewExitActivity.super.onBackPressed();
                                                      return;
                                                  }else{
                                                      // Worked timing: a first tap at 0 ms sets the flag,
                                                      // and a tap at 1500 ms exits; if the next tap comes
                                                      // at 2500 ms, the flag was cleared at 2000 ms, so
                                                      // the toast shows again.
                                                      backPressedOnce=true;
                                                      Toast.makeText(AdViewExitActivity.this,"Please click again to exit.",Toast.LENGTH_SHORT).show();
                                                      // The no-argument Handler binds to the current
                                                      // thread's looper, the main thread inside a click
                                                      // handler, so the reset runs on the same thread that
                                                      // reads the flag.
                                                      new Handler().postDelayed(new Runnable() {
                                                          public void run() {
                                                              backPressedOnce=false;
                                                          }
                                                      }, 2000);
                                                  }
                                              }
                                          }
                                      }
        );
        homeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the sheet and opens TapToStartActivity2; this activity is not finished
                // here.
                bottomSheetDialog.dismiss();
                Intent intent = new Intent(AdViewExitActivity.this,TapToStartActivity2.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Required by the OnClickListener interface the class declares; it does nothing.
     */
    @Override
    public void onClick(View view) {

    }
    /**
     * The grid requires MyApplication.adItems to be non-empty here, and setupRecyclerView
     * additionally requires a non-empty appList. Ads are set up only if the network is available
     * at creation time and the splash stored a config; connectivity gained later does not trigger
     * setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView; asking for a window feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_more_apps_ad);
        // Assigned before setupRecyclerView, which hands it to the adapter and relies on it for
        // store links.
        context=this;
        // Setup Recycler View
        if(MyApplication.adItems!=null && MyApplication.adItems.size()>0){
            setupRecyclerView();
        }
        // isEmpty is checked before get(0), so an empty config list skips ad setup instead of
        // throwing.
        if(isNetworkAvailable() && !Splash_Screen.configs.isEmpty()){
            // "admob" prepares the AdMob interstitial and "fb" the Facebook one; any other
            // provider string leaves both unset, and the exit button then takes the double-tap
            // path.
            if(Splash_Screen.configs.get(0).adProvider.equals("admob")){
                setupAdmobInterstitial();
            }else{
                if(Splash_Screen.configs.get(0).adProvider.equals("fb")){
                    loadInterstitialAd();
                }
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    // Recycler grid view Adapter
    public class GridAdapter extends RecyclerView.Adapter {
        Context context;
        public GridAdapter(Context context) {
            this.context=context;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Delegates to a helper typed as AppViewHolder, so the bind helper can use its fields
            // without further casts.
            return createItemViewHolder(parent, viewType);
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns AppViewHolder instances.
            bindItemViewHolder((AppViewHolder) holder, position);
        }
        @Override
        public int getItemCount() {
            // Counts the static appList directly; setupRecyclerView installs this adapter only
            // when that list is non-null and non-empty.
            return TapToStartActivity2.appList.size();
        }
        public AppViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches rows itself; passing
            // parent still applies its layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_app_ad, parent, false);
            return new AppViewHolder(view);
        }

        /**
         * Fills one grid cell from appList entry i; any exception while binding is swallowed,
         * leaving that cell's views unchanged.
         */
        public void bindItemViewHolder(AppViewHolder holder, final int i) {
            try {
                // Picasso fetches the icon URL asynchronously and sets it on the holder's image
                // view when it arrives.
                Picasso.with(AdViewExitActivity.this).load(TapToStartActivity2.appList.get(i).getIconUrl())
                        .into(holder.icon);
                holder.title.setText(TapToStartActivity2.appList.get(i).getAppName());
                // The size is in scaled pixels (sp), the unit TextView uses by default.
                holder.title.setTextSize(11);
                // TextView only scrolls marquee-ellipsized text while the view is selected, so
                // this lets long names scroll if the row uses marquee.
                holder.title.setSelected(true);
                // Float.toString renders the rating as e.g. "4.5" for 4.5f and "4.0" for 4.0f.
                holder.rating.setText(Float.toString(TapToStartActivity2.appList.get(i).getRating()));
                holder.rating.setSelected(true);
            }catch (Exception e){

            }
        }
    }
}
