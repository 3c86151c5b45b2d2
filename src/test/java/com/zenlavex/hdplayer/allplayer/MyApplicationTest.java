/*
 * Checks MyApplication.loadAds against the served listing. It covers which callback reports, what
 * lands in MyApplication.adItems and in AdConfig's static ids, and how a malformed entry or a
 * missing package key is reported.
 */
package com.zenlavex.hdplayer.allplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.AdConfig;

public class MyApplicationTest extends AppTestBase {

    /**
     * One-element arrays let the anonymous listener increment them. As fields, their totals add up
     * across several calls in one test.
     */
    private final int[] successes = new int[1];
    private final int[] errors = new int[1];

    private void loadAdsCounting() throws InterruptedException {
        // Waits until the combined count rises past its value before this call, so each call waits
        // for its own report even after earlier ones were counted.
        int before = successes[0] + errors[0];
        ((MyApplication) app()).loadAds(new MyApplication.AdsLoadListener() {
            @Override
            public void onSuccess() {
                successes[0]++;
            }

            @Override
            public void onError() {
                errors[0]++;
            }
        });
        waitFor(() -> successes[0] + errors[0] > before);
    }

    @Test
    public void loadAdsFillsItemsAndAdConfigAndReloadReplacesThem() throws Exception {
        serve();
        loadAdsCounting();
        loadAdsCounting();
        // Two loads still leave two items, so a reload replaces the list instead of appending to
        // it.
        assertEquals(2, successes[0]);
        assertEquals(0, errors[0]);
        assertEquals(2, MyApplication.adItems.size());
        MyApplication.AdItem first = MyApplication.adItems.get(0);
        assertEquals("Music Player", first.getAppName());
        assertEquals("com.example.musicplayer", first.getPackageName2());
        assertEquals("https://api.example/icons/com.example.musicplayer.png", first.getIconUrl());
        assertEquals("Photo Editor", MyApplication.adItems.get(1).getAppName());
        assertTrue(first.getRating() >= 4 && first.getRating() < 5);
        assertEquals("admob-interstitial-1", AdConfig.interstitialId);
        assertEquals("admob-banner-1", AdConfig.bannerId);
        assertEquals("admob-native-1", AdConfig.nativeId);
        assertEquals("admob-app-1", AdConfig.appId);
        assertTrue(AdConfig.loaded);
    }

    @Test
    public void missingKeyReportsErrorAndKeepsEarlierItems() throws Exception {
        // Removing moreapps from the second entry gives one error and no success. The item parsed
        // from the first entry stays in adItems, and AdConfig.loaded is still set.
        serve(data -> data.getJSONObject(APPS_PATH).getJSONArray(PACKAGE).getJSONObject(1).remove("moreapps"));
        loadAdsCounting();
        assertEquals(0, successes[0]);
        assertEquals(1, errors[0]);
        assertEquals(1, MyApplication.adItems.size());
        assertTrue(AdConfig.loaded);
    }

    @Test
    public void unknownPackageReportsError() throws Exception {
        // Without the package key in the listing, the load reports onError rather than an empty
        // success.
        serve(data -> data.getJSONObject(APPS_PATH).remove(PACKAGE));
        loadAdsCounting();
        assertEquals(0, successes[0]);
        assertEquals(1, errors[0]);
    }
}
