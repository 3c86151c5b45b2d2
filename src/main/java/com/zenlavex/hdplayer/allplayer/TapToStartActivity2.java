package com.zenlavex.hdplayer.allplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;

/**
 * Home screen, reached from Splash_Screen. It loads the promoted-app listing into appList, which
 * the exit screen shows; its start button opens Player_Activity and Back opens AdViewExitActivity.
 */
public class TapToStartActivity2 extends AppCompatActivity {

    public static ArrayList<MyApplication.AdItem> appList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap_to_start);
        ((MyApplication) getApplication()).loadAds(new MyApplication.AdsLoadListener() {
            @Override
            public void onSuccess() {
                appList = MyApplication.adItems;
            }

            @Override
            public void onError() {
            }
        });
        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TapToStartActivity2.this, Player_Activity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(TapToStartActivity2.this, AdViewExitActivity.class));
    }
}
