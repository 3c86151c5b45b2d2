/*
 * Runs Splash_Screen down each of its paths. Every path must end by starting TapToStartActivity2
 * without animation and finishing the splash. That holds whether the config request succeeds,
 * fails, is skipped offline or returns unusable data, and whether permissions are granted, denied
 * or not checked on API 21. The admob and fb cases also check what lands in Splash_Screen.configs.
 */
package com.zenlavex.hdplayer.allplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class SplashScreenTest extends AppTestBase {

    private static void assertWentToHome(Splash_Screen splash) {
        Intent next = nextStarted(splash);
        assertEquals(TapToStartActivity2.class.getName(), next.getComponent().getClassName());
        // The no-animation flag is tested by masking it out of the intent's flags.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void admobInterstitialShowsThenHomeOpens() throws Exception {
        serve();
        Splash_Screen splash = runSplash();
        // One config entry is parsed, with provider admob. No toast means the interstitial
        // reported no error.
        assertEquals(1, Splash_Screen.configs.size());
        assertEquals("admob", Splash_Screen.configs.get(0).adProvider);
        assertEquals("admob-splash-interstitial", Splash_Screen.configs.get(0).admobInterstitialId);
        assertWentToHome(splash);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fbInterstitialShowsThenHomeOpens() throws Exception {
        serve(data -> config(data).put("check_ad", "fb"));
        assertWentToHome(runSplash());
        assertEquals("fb-splash-interstitial", Splash_Screen.configs.get(0).splashInterstitialId);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fbErrorToastsItsCodeAndGoesOn() throws Exception {
        // An empty splash_inter makes the fb load fail with NO_FILL_ERROR_CODE. The splash toasts
        // that code as a bare number, then goes on.
        serve(data -> config(data).put("check_ad", "fb").put("splash_inter", ""));
        assertWentToHome(runSplash());
        assertEquals("1001", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineGoesOnWithoutRequest() throws Exception {
        // Offline, configs stays empty, so no answer was parsed.
        setOffline();
        assertWentToHome(runSplash());
        assertTrue(Splash_Screen.configs.isEmpty());
    }

    @Test
    public void failedRequestGoesOn() throws Exception {
        // A string replaces the array under the package key.
        serve(data -> data.getJSONObject(CONFIG_PATH).put(PACKAGE, "Service unavailable"));
        assertWentToHome(runSplash());
        assertTrue(Splash_Screen.configs.isEmpty());
    }

    @Test
    public void unusableAnswersGoOn() throws Exception {
        // Four answers in turn: an empty array, no package key, provider none, and an entry
        // without exit_inter. serve replaces the service each time, and each splash still goes
        // home.
        serve(data -> data.getJSONObject(CONFIG_PATH).put(PACKAGE, new JSONArray()));
        assertWentToHome(runSplash());
        serve(data -> data.getJSONObject(CONFIG_PATH).remove(PACKAGE));
        assertWentToHome(runSplash());
        serve(data -> config(data).put("check_ad", "none"));
        assertWentToHome(runSplash());
        serve(data -> config(data).remove("exit_inter"));
        assertWentToHome(runSplash());
    }

    @Test
    public void onApi21TheFlowStartsWithoutAPermissionCheck() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static that later tests in the same run share, so it is set by reflection
        // and restored in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            setOffline();
            assertWentToHome(runSplash());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void deniedPermissionsAreAskedForThenFlowGoesOn() throws Exception {
        // With both permissions denied, the 5 s delay ends in a request with code 1 for two
        // permissions, instead of moving on. The splash goes home only after
        // onRequestPermissionsResult, here with both permissions denied.
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        setOffline();
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        assertFalse(splash.isFinishing());

        splash.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertWentToHome(splash);
    }
}
