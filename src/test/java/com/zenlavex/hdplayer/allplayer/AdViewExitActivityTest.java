/*
 * Drives AdViewExitActivity under Robolectric through its promoted-app grid and the sheet opened
 * by back. The sheet's Home button leads to the home screen. Its Exit button leads to an exit
 * dialog holding a native ad, or to a toast asking for a second tap. Most tests first call
 * loadListing, which serves edited data, runs the splash and loads the listing, so the static
 * state the activity reads is filled. openExit then builds the activity and drains the main
 * looper. The base class clears that static state before each test, so no test depends on the
 * order the tests run in.
 */
package com.zenlavex.hdplayer.allplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AdSettings;

public class AdViewExitActivityTest extends AppTestBase {

    /**
     * waitFor with a condition that is always true idles the main looper once and returns, so work
     * posted during setup runs before the test reads any views.
     */
    private static AdViewExitActivity openExit() throws InterruptedException {
        AdViewExitActivity exit = Robolectric.buildActivity(AdViewExitActivity.class).setup().get();
        waitFor(() -> true);
        return exit;
    }

    /** Back, then the sheet's Exit button. */
    private static void tapExit(AdViewExitActivity exit) {
        exit.onBackPressed();
        // The latest dialog here is the sheet just opened by onBackPressed. The result of the
        // click is read by callers right after or polled for.
        ShadowDialog.getLatestDialog().findViewById(R.id.imgBtnExit).performClick();
    }

    private static Dialog exitDialog() throws InterruptedException {
        // Polls until the latest dialog has the exit image. That is not yet so while the sheet is
        // still the latest dialog, for example during the admob interstitial step.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ad_exit_exit_imageview) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        // Throws if the id is absent or is not a TextView, so a layout change fails the test at
        // this point.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void loadListing(String provider) throws Exception {
        // The default interstitial id is non-empty, so the admob exit path goes through the
        // interstitial before showing the dialog.
        loadListing(provider, "admob-interstitial-1");
    }

    private void loadListing(String provider, String admobInterstitialId) throws Exception {
        serve(data -> {
            // check_ad on the first config entry picks the provider. admob_inter on the first
            // listing entry sets the interstitial id; an empty id makes the exit skip the
            // interstitial.
            config(data).put("check_ad", provider);
            data.getJSONObject(APPS_PATH).getJSONArray(PACKAGE).getJSONObject(0).put("admob_inter", admobInterstitialId);
        });
        runSplash();
        loadAds();
        // Assigns the same list object that loadAds filled, so the activity sees the loaded items
        // without TapToStartActivity2 having run.
        TapToStartActivity2.appList = MyApplication.adItems;
    }

    @Test
    public void gridShowsPromotedAppsAndOpensTheirStoreListing() throws Exception {
        loadListing("admob");
        AdViewExitActivity exit = openExit();
        RecyclerView grid = exit.findViewById(R.id.recyclerview);
        // Two listing items give two grid children. Index 1 is the second item, Photo Editor.
        assertEquals(2, grid.getChildCount());
        assertEquals("Photo Editor", ((TextView) grid.getChildAt(1).findViewById(R.id.title)).getText().toString());
        float rating = Float.parseFloat(((TextView) grid.getChildAt(1).findViewById(R.id.rating)).getText().toString());
        // The rating is checked as a range, at least 4 and below 5, not as an exact value.
        assertTrue(rating >= 4 && rating < 5);

        grid.getChildAt(1).performClick();
        Intent store = nextStarted(exit);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.photoeditor", store.getDataString());
    }

    @Test
    public void homeOnTheSheetOpensHome() throws Exception {
        loadListing("admob");
        AdViewExitActivity exit = openExit();
        exit.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.imgBtnHome).performClick();
        assertEquals(TapToStartActivity2.class.getName(), nextStarted(exit).getComponent().getClassName());
        // Opening home through the sheet also dismisses the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void admobExitShowsInterstitialThenDialogWhoseImageEndsTheApp() throws Exception {
        loadListing("admob");
        AdViewExitActivity exit = openExit();
        tapExit(exit);
        // Right after the tap the latest dialog still lacks the exit image, because the
        // interstitial comes first. The dialog appears later, and its native ad lands in
        // ad_show_frame as a single child.
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ad_exit_exit_imageview));
        Dialog dialog = exitDialog();
        ViewGroup frame = dialog.findViewById(R.id.ad_show_frame);
        waitFor(() -> frame.getChildCount() == 1);
        assertEquals("Ad admob-native-1", text(dialog, R.id.adTitle));

        // Clicking the exit image finishes the activity rather than only closing the dialog.
        dialog.findViewById(R.id.dialog_ad_exit_exit_imageview).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void admobExitWithoutInterstitialShowsDialogAtOnce() throws Exception {
        loadListing("admob", "");
        AdViewExitActivity exit = openExit();
        tapExit(exit);
        // With an empty interstitial id, the exit dialog is already the latest dialog when tapExit
        // returns, with no waitFor needed.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ad_exit_exit_imageview) != null);
    }

    @Test
    public void admobExitOnceOnlineAfterAnOfflineStartShowsDialog() throws Exception {
        loadListing("admob");
        // The network is saved while online, cleared before the activity opens and restored before
        // the tap. So the dialog path is chosen from connectivity at tap time, not at open time.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        setOffline();
        AdViewExitActivity exit = openExit();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        tapExit(exit);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ad_exit_exit_imageview) != null);
    }

    @Test
    public void onlineWithoutAKnownNetworkExitAsksForASecondTap() throws Exception {
        // No loadListing here, so configs is empty. The second half adds a config whose provider
        // is none. Both cases fall back to the second-tap toast.
        tapExit(openExit());
        assertEquals("Please click again to exit.", ShadowToast.getTextOfLatestToast());

        // Clearing the toast means the next assertion cannot pass on the first toast.
        ShadowToast.reset();
        AdSettings unknown = new AdSettings();
        unknown.setAdProvider("none");
        Splash_Screen.configs.add(unknown);
        tapExit(openExit());
        assertEquals("Please click again to exit.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fbExitDialogHoldsTheNativeAd() throws Exception {
        loadListing("fb");
        AdViewExitActivity exit = openExit();
        tapExit(exit);
        Dialog dialog = exitDialog();
        // The fb native ad is filled in asynchronously, so the title view is polled for before it
        // is read.
        waitFor(() -> dialog.findViewById(R.id.native_ad_title) != null);
        assertEquals("Advertiser fb-exit-native", text(dialog, R.id.native_ad_title));
    }

    @Test
    public void offlineExitAsksForASecondTapWithinTwoSeconds() throws Exception {
        setOffline();
        AdViewExitActivity exit = openExit();
        tapExit(exit);
        assertEquals("Please click again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(exit.isFinishing());

        // 2100 ms moves the clock just past the two-second window opened by the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.imgBtnExit).performClick();
        assertEquals("Please click again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(exit.isFinishing());

        // This tap follows the previous one without the clock moving, so it falls inside the
        // window and finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.imgBtnExit).performClick();
        assertTrue(exit.isFinishing());
    }
}
