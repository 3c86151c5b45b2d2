/*
 * A splash activity that chains a delayed start, a permission check, a config request and a
 * full-screen ad. Its failure branches jump to TapToStartActivity2 and finish this screen. The
 * delayed task reaches startAdFlow directly or through onRequestPermissionsResult. startAdFlow
 * posts the package name to the config endpoint, and the reply fills the static configs list,
 * whose entry 0 picks loadAdmobInterstitial or loadFbInterstitial. Those loaders show the ad as
 * soon as it loads and navigate when it closes or fails. configs outlives this screen, and
 * Player_Activity later reads its provider and fb ids.
 */
package com.zenlavex.hdplayer.allplayer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.AdRequest;
import unnamed.AdSettings;
import unnamed.FullScreenAd;
import unnamed.MobileAdsSdk;

/**
 * Launch screen. It waits splashDelay, checks permissions, fetches the ad config and shows a
 * full-screen ad. It moves on to TapToStartActivity2 when that ad closes or fails, when the device
 * is offline, or when the request fails or its answer names no ad to show.
 */
public class Splash_Screen extends AppCompatActivity {
    /**
     * Set to this activity in onCreate and used by the permission check and request. The activity
     * field plays the same role for requestPermissions.
     */
    private Context context;
    private Activity activity;
    AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Holds the last parsed "success" flag and is read only right after it is set.
     */
    int successCode = 0;
    /**
     * Static. Each successful fetch replaces its entries with the server's entries. Only entry 0 is
     * read for the provider and the ad ids.
     */
    public static ArrayList<AdSettings> configs = new ArrayList<>();

    /**
     * 1000 * 5 gives 5000 ms, so the permission check and ad flow begin five seconds after
     * onCreate.
     */
    private final int splashDelay = 1000*5;
    private final Handler handler = new Handler();
    /**
     * Together with adProvider, this is overwritten by each entry in turn, so after a fetch both
     * hold the last entry's values. Nothing else in this class reads either field, since the
     * provider choice uses configs entry 0.
     */
    boolean useLocalAd;
    String adProvider;


    /**
     * Each branch of onSuccess and onFailure below either starts an interstitial load or moves to
     * TapToStartActivity2.
     */
    private void fetchConfig() {

        RequestParams params = new RequestParams();
        params.put("packagename", context.getPackageName());

        httpClient.post(AdConfig.serverUrl + "/adservice/new_sdfwestfdd.php",
                params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        Log.e("Response : ", response.toString());

                        try {
                            // getInt throws when "success" is missing or not a number, which leads
                            // to the catch and straight to the next screen.
                            successCode = response.getInt("success");
                            if (successCode == 1) {
                                // Cleared only once success is 1. A JSON error part way through
                                // the loop leaves configs partly filled, and Player_Activity
                                // checks only that the list is non-empty.
                                configs.clear();
                                JSONArray data = response.getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject dataObject = data.getJSONObject(i);
                                    Log.i("ARRAY : ", dataObject + "");
                                    // getBoolean and getString throw on a missing key, so every
                                    // entry must carry all sixteen keys or the whole reply is
                                    // abandoned through the catch.
                                    useLocalAd = dataObject.getBoolean("check_localad");
                                    adProvider = dataObject.getString("check_ad");
                                    String admobInterId = dataObject.getString("admob_interid");
                                    String admobAppId = dataObject.getString("admob_appid");
                                    String splashBannerId = dataObject.getString("splash_banner");
                                    String tapToBannerId = dataObject.getString("tapto_banner");
                                    String listShowingBannerId = dataObject.getString("list_banner");
                                    String videoClickBannerId = dataObject.getString("video_click_banner");
                                    String splashNativeId = dataObject.getString("splash_native");
                                    String tapToNativeId = dataObject.getString("tapto_native");
                                    String exitNativeId = dataObject.getString("exit_native");
                                    String splashInterId = dataObject.getString("splash_inter");
                                    String tapToInterId = dataObject.getString("tapto_inter");
                                    String listShowingInterId = dataObject.getString("listshowing_inter");
                                    String videoClickInterId = dataObject.getString("video_click_inter");
                                    String exitInterId = dataObject.getString("exit_inter");


                                    AdSettings config = new AdSettings();
                                    config.setCheckLocalAd(useLocalAd);
                                    config.setAdProvider(adProvider);
                                    config.setAdmobInterstitialId(admobInterId);
                                    config.setAdmobAppId(admobAppId);
                                    config.setSplashBannerId(splashBannerId);
                                    config.setTapToBannerId(tapToBannerId);
                                    config.setListBannerId(listShowingBannerId);
                                    config.setVideoClickBannerId(videoClickBannerId);
                                    config.setSplashNativeId(splashNativeId);
                                    config.setTapToNativeId(tapToNativeId);
                                    config.setExitNativeId(exitNativeId);
                                    config.setSplashInterstitialId(splashInterId);
                                    config.setTapToInterstitialId(tapToInterId);
                                    config.setListShowingInterstitialId(listShowingInterId);
                                    config.setVideoClickInterstitialId(videoClickInterId);
                                    config.setExitInterstitialId(exitInterId);

                                    configs.add(config);

                                }

                                // Entry 0 picks the interstitial provider. This is read after the
                                // loop, so every entry is stored first. With no entry, or another
                                // provider, there is no ad and the flow goes on.
                                if (!configs.isEmpty() && configs.get(0).adProvider.equals("admob")) {
                                    loadAdmobInterstitial();
                                } else if (!configs.isEmpty() && configs.get(0).adProvider.equals("fb")) {
                                    loadFbInterstitial();
                                } else {
                                    Intent mainPageIntent = new Intent(Splash_Screen.this, TapToStartActivity2.class);
                                    mainPageIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(mainPageIntent);
                                    finish();
                                }
                            } else {
                                // A success value other than 1 skips the ad and leaves configs as
                                // it was before this request.
                                Intent mainPageIntent = new Intent(Splash_Screen.this, TapToStartActivity2.class);
                                mainPageIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(mainPageIntent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing or malformed field lands here, so no ad is shown, even
                            // when earlier entries were already stored.
                            Intent mainPageIntent = new Intent(Splash_Screen.this, TapToStartActivity2.class);
                            mainPageIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(mainPageIntent);
                            finish();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // A failure with a text body moves on at once, before the response is
                        // logged.
                        Intent mainPageIntent = new Intent(Splash_Screen.this, TapToStartActivity2.class);
                        mainPageIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mainPageIntent);
                        finish();
                        Log.e("Response : ", responseString);
                    }


                });
    }

    private FullScreenAd admobInterstitial;

    private InterstitialAd fbInterstitial;



    /**
     * Uses entry 0's splashInterstitialId. The ad is shown as soon as it loads. A load error shows
     * the error code in a long toast, logs the message and moves on. Dismissal moves on and clears
     * the field.
     */
    private void loadFbInterstitial() {
        fbInterstitial = new InterstitialAd(this, configs.get(0).splashInterstitialId);
        fbInterstitial.loadAd();

        try {
            fbInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Toast.makeText(Splash_Screen.this, adError.getErrorCode() + "", Toast.LENGTH_LONG).show();
                    Log.e("ERROR", adError.getErrorMessage());
                    Intent mainPageIntent = new Intent(Splash_Screen.this, TapToStartActivity2.class);
                    mainPageIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainPageIntent);
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Showing on load means the splash lasts for the five-second delay, plus the
                    // request, plus the ad's own load time.
                    fbInterstitial.show();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Intent mainPageIntent = new Intent(Splash_Screen.this, TapToStartActivity2.class);
                    mainPageIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainPageIntent);
                    finish();
                    // Cleared only after the dismissed ad has done its job and navigation has
                    // started.
                    fbInterstitial = null;
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Initialises the SDK with entry 0's admobAppId, then loads entry 0's admobInterstitialId. The
     * ad is shown on load, and both a failed load and a closed ad lead to TapToStartActivity2. An
     * exception during this setup is swallowed without navigating.
     */
    private void loadAdmobInterstitial() {

        try {

            // Initialisation is called before the interstitial object is created and loaded.
            MobileAdsSdk.initialize(this, configs.get(0).admobAppId);
            admobInterstitial = new FullScreenAd(this);
            admobInterstitial.setAdUnitId(configs.get(0).admobInterstitialId);
            admobInterstitial.loadAd(new AdRequest.Builder().build());

            admobInterstitial.setAdListener(new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    admobInterstitial.show();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Intent mainPageIntent = new Intent(Splash_Screen.this, TapToStartActivity2.class);
                    mainPageIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainPageIntent);
                    finish();
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClosed() {
                    // Closing the ad is the normal way out of the splash on the admob path.
                    Intent mainPageIntent = new Intent(Splash_Screen.this, TapToStartActivity2.class);
                    mainPageIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainPageIntent);
                    finish();
                }

                @Override
                public void onAdLeftApplication() {

                }
            });

        } catch (Exception e) {

        }
    }


    /**
     * Returns true when either storage write or camera is granted, so one grant alone skips the
     * request.
     */
    private boolean hasStoragePermission() {

        int permissionState = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int cameraPermissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        return permissionState == PackageManager.PERMISSION_GRANTED || cameraPermissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for both permissions in one dialog with request code 1, the only code
     * onRequestPermissionsResult handles.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature is called before setContentView, which the platform requires for
        // window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        context = Splash_Screen.this;
        activity = Splash_Screen.this;
        // The Handler is created on the main thread, so the task runs on the UI thread after
        // splashDelay. onDestroy removes it if the screen goes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // API levels 22 and above take the permission check, and 21 and below go
                    // straight to startAdFlow.
                    if (Build.VERSION.SDK_INT > 21) {
                        if (hasStoragePermission()) {
                            startAdFlow();
                        } else {
                            requestStoragePermission();
                        }
                    } else {
                        // Before runtime permissions, they were granted at install.
                        startAdFlow();
                    }
                } catch (Exception e) {

                }


            }
        }, splashDelay);



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // startAdFlow runs whatever the user chose, so a denial still leads to the config fetch
        // and the next screen.
        switch (requestCode) {
            case 1:
                int isGranted = -1;
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isGranted = grantResults[1];
                }

                startAdFlow();
                break;


        }
    }


    /**
     * An offline device skips the request and goes straight to TapToStartActivity2. An exception
     * thrown while sending the request is swallowed.
     */
    public void startAdFlow() {
        if (isOnline()) {
            try {
                fetchConfig();
            } catch (Exception e) {

            }
        } else {
            Intent mainPageIntent = new Intent(Splash_Screen.this, TapToStartActivity2.class);
            mainPageIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(mainPageIntent);
            finish();
        }
    }

    /**
     * True only for an active network that is both available and connected. An exception during
     * the lookup is logged and treated as offline.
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

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, not only the
        // delayed splash task.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
