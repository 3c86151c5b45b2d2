package unnamed;

/**
 * Process-wide ad settings. MyApplication.fetchAds fills the AdMob ids from the first entry of the
 * promoted-app listing; serverUrl is the base address of the ad-config service that both requests
 * go to.
 */
public class AdConfig {

    public static String serverUrl = "https://api.example";

    public static String interstitialId;
    public static String bannerId;
    public static String nativeId;
    public static String appId;
    /** True once fetchAds has set the ids above. */
    public static boolean loaded;

    /** The switch that turns every ad on or off. */
    public static boolean adsEnabled = true;
    /** The switch for the AdMob interstitials and banners. */
    public static boolean admobEnabled = true;
}
