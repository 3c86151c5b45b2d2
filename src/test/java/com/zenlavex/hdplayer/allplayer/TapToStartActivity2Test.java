/*
 * Opens TapToStartActivity2 on served data and waits for it to fill its static appList with the
 * two listing items. It then checks that start opens Player_Activity and back opens
 * AdViewExitActivity.
 */
package com.zenlavex.hdplayer.allplayer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TapToStartActivity2Test extends AppTestBase {

    @Test
    public void fillsAppListStartsPlayerAndBackOpensExit() throws Exception {
        serve();
        TapToStartActivity2 home = Robolectric.buildActivity(TapToStartActivity2.class).setup().get();
        waitFor(() -> TapToStartActivity2.appList.size() == 2);
        assertEquals("Photo Editor", TapToStartActivity2.appList.get(1).getAppName());

        home.findViewById(R.id.start_button).performClick();
        assertEquals(Player_Activity.class.getName(), nextStarted(home).getComponent().getClassName());

        home.onBackPressed();
        assertEquals(AdViewExitActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
