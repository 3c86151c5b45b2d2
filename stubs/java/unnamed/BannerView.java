package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stand-in for the AdMob SDK's banner view. A load with a filled unit id shows, once the main thread
 * runs again, a placeholder: the unit id on a solid colour. An empty id leaves it blank.
 */
public class BannerView extends TextView {

    private String adUnitId;
    private BannerSize adSize;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(adUnitId) && adSize != null) {
                    setText("Ad " + adUnitId);
                    setBackgroundColor(Color.rgb(255, 193, 7));
                    setTextColor(Color.BLACK);
                }
            }
        });
    }
}
