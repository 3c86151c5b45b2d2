package com.zenlavex.hdplayer.allplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The start command (README): launches Splash_Screen in Robolectric as a user meets the app, with
 * its permissions granted, the stand-in ad-config service on stubs/adservice.json, the stand-in
 * media provider holding two videos, and the clock run forward; prints each screen it reaches.
 * Surefire runs it only when named (-Dtest=Launch).
 */
public class Launch extends AppTestBase {

    @Test
    public void start() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_SETTINGS);
        serve();
        registerMediaProvider();
        addVideo("Movies", "holiday.mp4", 2_000_000);
        addVideo("Camera", "birthday.mp4", 5_000_000);

        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        print(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(splash::isFinishing);
        Intent next = nextStarted(splash);
        Activity home = Robolectric.buildActivity(TapToStartActivity2.class, next).setup().get();
        waitFor(() -> !TapToStartActivity2.appList.isEmpty());
        print(home);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
