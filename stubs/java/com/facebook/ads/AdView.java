package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): 
 * the banner view. A load with a filled placement id shows, once the main thread runs again, a
 * placeholder: the placement id on a solid colour. An empty id leaves it blank.
 */
public class AdView extends TextView implements Ad {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(placementId)) {
                    setText("Ad " + placementId);
                    setBackgroundColor(Color.rgb(66, 103, 178));
                    setTextColor(Color.WHITE);
                }
            }
        });
    }
}
