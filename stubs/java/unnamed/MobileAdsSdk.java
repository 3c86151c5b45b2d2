package unnamed;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK's initializer: it only remembers the app id it was given.
 */
public final class MobileAdsSdk {

    static String appId;

    private MobileAdsSdk() {
    }

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
