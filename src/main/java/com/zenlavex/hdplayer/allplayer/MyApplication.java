/*
 * An Application subclass that installs MultiDex, starts PushService setup, and on request fetches
 * a list of promoted apps for this package from AdConfig.serverUrl. loadAds stores one listener
 * and calls fetchAds. The JSON reply is parsed into AdItem objects in the static adItems list, and
 * the first entry's AdMob ids are copied into AdConfig, which then sets AdConfig.loaded. The
 * listener hears onSuccess after a full parse. It hears onError on a success code other than 1, a
 * missing JSON field, an HTTP failure or a retry. The listener is an instance field read when a
 * reply arrives, so a later loadAds call redirects replies to requests already in flight.
 */
package com.zenlavex.hdplayer.allplayer;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.PushService;

public class MyApplication extends Application {

    /**
     * One client is shared by every fetchAds call, so overlapping calls each post their own
     * request and each reply rewrites adItems in turn.
     */
    AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Read when the response arrives, not when the request is sent. A later loadAds call changes
     * who hears earlier replies. When it is null, as after calling fetchAds directly, results are
     * stored without any notification.
     */
    private AdsLoadListener listener;
    /**
     * Holds the last parsed "success" value and is read only right after it is set in onSuccess.
     */
    private int successCode;
    /**
     * Process-wide list. Each successful fetch replaces its entries with the server's entries.
     */
    public static ArrayList<AdItem> adItems = new ArrayList<>();


    /**
     * Callbacks for loadAds. One request can report more than once, because onRetry below reports
     * onError and the same request may then end in onSuccess or onError.
     */
    public interface AdsLoadListener {
        void onSuccess();

        void onError();
    }

    /**
     * One promoted app as parsed from the server. Name, package and icon URL start as empty
     * strings, privacyPolicy and moreApps start as null, and rating is filled with a random value
     * by fetchAds.
     */
    public static class AdItem {

        public float getRating() {
            return rating;
        }

        public void setRating(float rating) {
            this.rating = rating;
        }

        String appName = "";
        String packageName = "";
        String iconUrl = "";
        String privacyPolicy;
        String moreApps;
        float rating;

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getAppName() {
            return appName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageName2() {
            return this.packageName;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getIconUrl() {
            return this.iconUrl;
        }

        public void setPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public String getPrivacyPolicy() {
            return this.privacyPolicy;
        }

        public void setMoreApps(String moreApps) {
            this.moreApps = moreApps;
        }

        public String getMoreApps() {
            return this.moreApps;
        }
    }

    /**
     * The listener is stored before the request goes out, so the response handler, which reads
     * this field, can reach it.
     */
    public void loadAds(AdsLoadListener listener) {
        this.listener = listener;
        fetchAds();
    }

    public void fetchAds() {

        // The request carries only this app's own package name, under the form key packagename.
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());
        httpClient.post(AdConfig.serverUrl + "/localadservice/getalladsnew.php",
                params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        Log.e("Response : ", response.toString());

                        try {
                            // getInt throws when "success" is absent or not a number, and the
                            // catch below turns that into onError.
                            successCode = response.getInt("success");
                            // When "success" is anything but 1, onError is called.
                            if (successCode == 1) {
                                // Cleared only once success is 1, so a rejected reply or a
                                // transport failure leaves the previous list in place.
                                adItems.clear();
                                // getJSONArray throws when data is missing. An empty array yields
                                // an empty list, still calls onSuccess, and leaves AdConfig
                                // untouched.
                                JSONArray data = response.getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {

                                    JSONObject dataObject = data.getJSONObject(i);
                                    // Random display rating between 4 and 5
                                    Random random = new Random();
                                    // nextDouble lies in [0, 1), so a draw of 0.37 gives 4.37, and
                                    // 5.0 itself is never produced. A new Random is built for each
                                    // entry.
                                    double rating = 4 + 1 * random.nextDouble();

                                    // Each getString throws JSONException on a missing key. All
                                    // nine keys, including the four AdMob ids, are therefore
                                    // required on every entry, even though only entry 0's ids are
                                    // used.
                                    String appName = dataObject.getString("app_name");
                                    String packageName = dataObject.getString("package_name");
                                    String iconUrl = dataObject.getString("app_icon");
                                    String privacypolicy = dataObject.getString("privacypolicy");
                                    String moreApps = dataObject.getString("moreapps");
                                    String admobInterId = dataObject.getString("admob_inter");
                                    String admobBannerId = dataObject.getString("admob_banner");
                                    String admobNativeId = dataObject.getString("admob_native");
                                    String admobAppId = dataObject.getString("admob_appid");

                                    AdItem adItem = new AdItem();
                                    adItem.setAppName(appName);
                                    adItem.setPackageName(packageName);
                                    adItem.setIconUrl(iconUrl);
                                    adItem.setPrivacyPolicy(privacypolicy);
                                    adItem.setMoreApps(moreApps);
                                    adItem.setRating((float) rating);

                                    // The first entry supplies the AdMob ids
                                    if (i == 0) {


                                        // Player_Activity.loadAdmobBanner checks AdConfig.loaded
                                        // before using bannerId, so its banner appears only after
                                        // a fetch that returned at least one entry.
                                        AdConfig.interstitialId = admobInterId;
                                        AdConfig.bannerId = admobBannerId;
                                        AdConfig.nativeId = admobNativeId;
                                        AdConfig.appId = admobAppId;
                                        AdConfig.loaded = true;

                                    }

                                    adItems.add(adItem);

                                }
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            } else if (listener != null) {
                                listener.onError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A JSON error part way through the loop reports onError but keeps the
                            // entries already added and any AdConfig ids already copied from entry
                            // 0.
                            if (listener != null) {
                                listener.onError();

                            }
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Reached when the request fails with a plain-text body or the body is not
                        // valid JSON.
                        Log.e("Response : ", responseString);
                        if (listener != null) {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        // Reached when the failure body did parse as JSON. The superclass call
                        // keeps the library's default handling before the listener hears onError.
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        if (listener != null) {
                            listener.onError();

                        }
                    }

                    @Override
                    public void onRetry(int statusCode) {
                        // The library calls onRetry before sending the request again, so this
                        // onError can be followed by another outcome for the same request.
                        super.onRetry(statusCode);
                        if (listener != null) {
                            listener.onError();

                        }

                    }
                });
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed here, before onCreate runs, so classes in secondary dex files can load during
        // application startup.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // The push setup is configured through a builder and finished by init. Any exception
            // it throws is swallowed so the application still starts.
            PushService.startInit(this)
                    .setInFocusDisplaying(PushService.DisplayOption.Notification)
                    .setUnsubscribeWhenDisabled(true)
                    .init();
        } catch (Exception e) {
        }

    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }
}
