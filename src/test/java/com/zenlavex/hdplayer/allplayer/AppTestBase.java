package com.zenlavex.hdplayer.allplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.AdConfigService;
import stubs.MediaProvider;
import unnamed.AdConfig;

/**
 * What the tests and the start share: the app's static state reset, the stand-in ad-config service
 * started on stubs/adservice.json (or a changed copy) with AdConfig.serverUrl pointed at it, the
 * stand-in media provider with video files, and the main looper run until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String PACKAGE = "com.zenlavex.hdplayer.allplayer";
    protected static final String CONFIG_PATH = "/adservice/new_sdfwestfdd.php";
    protected static final String APPS_PATH = "/localadservice/getalladsnew.php";

    protected interface DataChange {
        void apply(JSONObject data) throws JSONException;
    }

    private AdConfigService service;

    @Before
    public void resetApp() {
        Splash_Screen.configs.clear();
        MyApplication.adItems.clear();
        TapToStartActivity2.appList = new ArrayList<>();
        AdConfig.interstitialId = AdConfig.bannerId = AdConfig.nativeId = AdConfig.appId = null;
        AdConfig.loaded = false;
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopService() {
        if (service != null) {
            service.stop();
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the stand-in service, in place of any earlier one, on a copy of stubs/adservice.json
     * with the change applied.
     */
    protected void serve(DataChange change) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adservice.json")), StandardCharsets.UTF_8));
        change.apply(data);
        Path file = Files.createTempFile("adservice", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        stopService();
        service = AdConfigService.start(file);
        AdConfig.serverUrl = service.url();
    }

    protected void serve() throws IOException, JSONException {
        serve(data -> { });
    }

    /** The first config entry of the data, the one that names the provider. */
    protected static JSONObject config(JSONObject data) throws JSONException {
        return data.getJSONObject(CONFIG_PATH).getJSONArray(PACKAGE).getJSONObject(0);
    }

    protected static void setOffline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper, and waits for background work, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Launches Splash_Screen, runs its 5 s delay and waits until it has moved on. */
    protected static Splash_Screen runSplash() throws InterruptedException {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(splash::isFinishing);
        return splash;
    }

    /** MyApplication.loadAds, waited for until it has reported. */
    protected static void loadAds() throws InterruptedException {
        final boolean[] reported = new boolean[1];
        ((MyApplication) app()).loadAds(new MyApplication.AdsLoadListener() {
            @Override
            public void onSuccess() {
                reported[0] = true;
            }

            @Override
            public void onError() {
                reported[0] = true;
            }
        });
        waitFor(() -> reported[0]);
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void registerMediaProvider() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /** Writes a video file of size bytes under external storage and adds its media row. */
    protected static File addVideo(String folder, String name, int size) throws IOException {
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.TITLE, name.substring(0, name.lastIndexOf('.')));
        values.put(MediaStore.Video.Media.DESCRIPTION, "");
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.DATE_ADDED, file.lastModified() / 1000);
        values.put(MediaStore.Video.Media.DURATION, 75_000);
        values.put(MediaStore.Video.Media.SIZE, size);
        app().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }
}
