/*
 * Opens Player_Activity under different config and listing states. It checks which banner and
 * native ad views are added for admob and for fb, and that the back layout opens MainActivity.
 */
package com.zenlavex.hdplayer.allplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.zenlavex.hdplayer.allplayer.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.BannerView;

public class PlayerActivityTest extends AppTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void admobBannerAndNativeAdThenBackLayoutOpensFolders() throws Exception {
        serve();
        runSplash();
        loadAds();
        Player_Activity player = Robolectric.buildActivity(Player_Activity.class).setup().get();
        // The admob native ad is added to fl_adplaceholder_download once it loads, so one child
        // there is the sign the ads are in place.
        waitFor(() -> ((ViewGroup) player.findViewById(R.id.fl_adplaceholder_download)).getChildCount() == 1);

        assertTrue(((ViewGroup) player.findViewById(R.id.admob_banner)).getChildAt(0) instanceof BannerView);
        View nativeAd = ((ViewGroup) player.findViewById(R.id.fl_adplaceholder_download)).getChildAt(0);
        assertTrue(nativeAd instanceof NativeAppInstallAdView);
        assertEquals("Ad admob-native-1", text(nativeAd, R.id.card_font_admob));
        assertEquals("Install", text(nativeAd, R.id.card_button_admob));
        // In the install ad the price view is INVISIBLE while the store view is VISIBLE.
        assertEquals(View.INVISIBLE, nativeAd.findViewById(R.id.ad_price).getVisibility());
        assertEquals(View.VISIBLE, nativeAd.findViewById(R.id.ad_store).getVisibility());

        player.findViewById(R.id.backlayout).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(player).getComponent().getClassName());
    }

    @Test
    public void fbBannerAndNativeAd() throws Exception {
        // The fb path runs without loadAds; the config from the splash is enough. The native ad
        // fills ad_choices_container_guvvkd with two children, with the AdChoicesView first.
        serve(data -> config(data).put("check_ad", "fb"));
        runSplash();
        Player_Activity player = Robolectric.buildActivity(Player_Activity.class).setup().get();
        ViewGroup container = player.findViewById(R.id.ad_choices_container_guvvkd);
        waitFor(() -> container.getChildCount() == 2);

        assertTrue(((ViewGroup) player.findViewById(R.id.fb_banner)).getChildAt(0) instanceof AdView);
        assertTrue(container.getChildAt(0) instanceof AdChoicesView);
        assertEquals("Advertiser fb-tapto-native", text(container, R.id.native_ad_title_guvvkd));
        assertEquals("Sponsored", text(container, R.id.native_ad_sponsored_label_guvvkd));
    }

    @Test
    public void withoutAConfigTheScreenOpensWithoutAds() throws Exception {
        // With no serve and no splash, configs is empty. The screen adds no banner, and back still
        // opens MainActivity.
        Player_Activity player = Robolectric.buildActivity(Player_Activity.class).setup().get();
        assertEquals(0, ((ViewGroup) player.findViewById(R.id.admob_banner)).getChildCount());
        player.findViewById(R.id.backlayout).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(player).getComponent().getClassName());
    }

    @Test
    public void beforeTheListingLoadsNoBannerAndNativeFails() throws Exception {
        // The splash ran but loadAds did not, so the AdConfig ids keep the null set by resetApp.
        // No banner is added, and the native load fails with a toast carrying code 1.
        serve();
        runSplash();
        Player_Activity player = Robolectric.buildActivity(Player_Activity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed to load native ad: 1", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) player.findViewById(R.id.admob_banner)).getChildCount());
    }
}
