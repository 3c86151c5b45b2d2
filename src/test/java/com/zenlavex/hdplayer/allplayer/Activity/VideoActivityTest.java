/*
 * Exercises the folder list, the video list and the player under Robolectric, using media rows
 * added before each test: a.mp4 and c.mp4 in Movies and b.mp4 in Camera, so display-name order
 * puts them at rows 0, 1 and 2. Helpers open VideoActivity and wait for its adapter, drive the
 * list's multi-choice action mode and wait for the next started activity. The tests cover folder
 * grouping and extras, playback and Back, the write-settings prompt, interstitials before
 * playback, deletion from the list, the media store and the disk, and the info dialog.
 */
package com.zenlavex.hdplayer.allplayer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ActionMode;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.zenlavex.hdplayer.allplayer.AppTestBase;
import com.zenlavex.hdplayer.allplayer.R;
import com.zenlavex.hdplayer.allplayer.Splash_Screen;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import unnamed.AdSettings;
import unnamed.SizeFormatter;
import unnamed.VideoItem;

public class VideoActivityTest extends AppTestBase {

    /**
     * Files returned by addVideo, kept for file-existence checks and for the expected parent
     * paths.
     */
    private File first, second, third;

    @Before
    public void addVideos() throws Exception {
        registerMediaProvider();
        // The third argument is the size in bytes, as the info test shows: rows 1 and 2 together
        // total 2500 + 4000.
        first = addVideo("Movies", "a.mp4", 1000);
        second = addVideo("Camera", "b.mp4", 2500);
        third = addVideo("Movies", "c.mp4", 4000);
    }

    private static VideoActivity openVideos(Intent intent) throws InterruptedException {
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        ListView list = videos.findViewById(R.id.videos_list);
        // The list's adapter is not set when setup returns, so the helper polls until it appears.
        waitFor(() -> list.getAdapter() != null);
        return videos;
    }

    private static ListView list(VideoActivity videos) {
        return videos.findViewById(R.id.videos_list);
    }

    private static VideoItem item(VideoActivity videos, int position) {
        return (VideoItem) list(videos).getAdapter().getItem(position);
    }

    /** Checks the rows in the multi-choice mode and taps a menu action of that mode. */
    private static void checkAndTap(VideoActivity videos, int action, int... positions) {
        ListView list = list(videos);
        for (int position : positions) {
            list.setItemChecked(position, true);
        }
        // Reads private AbsListView fields to get the multi-choice callback and the running action
        // mode, so a menu action can be tapped directly; these field names are framework
        // internals.
        AbsListView.MultiChoiceModeListener callback = ReflectionHelpers.getField(list, "mMultiChoiceModeCallback");
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        callback.onActionItemClicked(mode, new RoboMenuItem(action));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Intent tapToPlay(VideoActivity videos, int position) throws InterruptedException {
        // Passes a null view and reuses the position as the id.
        list(videos).performItemClick(null, position, position);
        return waitForStarted(videos);
    }

    private static Intent waitForStarted(VideoActivity videos) throws InterruptedException {
        waitFor(() -> shadowOf(videos).peekNextStartedActivity() != null);
        return nextStarted(videos);
    }

    /** A tap while an interstitial is loaded shows it; playback starts only once it closes. */
    private static Intent tapThroughAd(VideoActivity videos, int position) throws InterruptedException {
        // Clears earlier starts so that the check right after the tap sees only what this tap
        // starts.
        shadowOf(app()).clearNextStartedActivities();
        list(videos).performItemClick(null, position, position);
        // Checked right after the tap, before any waiting.
        assertNull(shadowOf(videos).peekNextStartedActivity());
        return waitForStarted(videos);
    }

    @Test
    public void foldersListAllVideosAndEachFolder() throws Exception {
        setOffline();
        // A subfolder of Movies gets its own row, "Old", placed last because d.mp4 sorts after
        // c.mp4; it does not count in Movies' own list.
        addVideo("Movies/Old", "d.mp4", 100);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView folders = main.findViewById(R.id.folders_list);
        // Four rows: All Videos, then Movies from a.mp4, Camera from b.mp4 and Old from d.mp4;
        // c.mp4 adds no row because Movies already has one.
        assertEquals(4, folders.getAdapter().getCount());
        assertEquals("All Videos", folders.getAdapter().getItem(0));
        assertEquals("Movies", folders.getAdapter().getItem(1));
        assertEquals("Camera", folders.getAdapter().getItem(2));
        assertEquals("Old", folders.getAdapter().getItem(3));

        folders.performItemClick(null, 1, 1);
        Intent folder = nextStarted(main);
        // The path extra is the full parent path of a.mp4, not just the label.
        assertEquals(first.getParent(), folder.getStringExtra("path"));
        VideoActivity movies = openVideos(folder);
        assertEquals("Movies", movies.getTitle().toString());
        assertEquals(2, list(movies).getAdapter().getCount());
        // Movies holds a.mp4 and c.mp4 in name order, so row 1 is c.mp4; Old/d.mp4 is excluded by
        // the folder query.
        assertEquals("c.mp4", item(movies, 1).getName());

        folders.performItemClick(null, 0, 0);
        Intent all = nextStarted(main);
        // The "All Videos" intent carries no extras at all, so getExtras is null rather than an
        // empty bundle.
        assertNull(all.getExtras());
        VideoActivity videos = openVideos(all);
        assertEquals("All Videos", videos.getTitle().toString());
        // All four videos, the one in Old included.
        assertEquals(4, list(videos).getAdapter().getCount());
    }

    @Test
    public void tapPlaysTheVideoAndBackOpensFolders() throws Exception {
        setOffline();
        VideoActivity videos = openVideos(new Intent());
        // Row 1 is b.mp4 in display-name order.
        Intent play = tapToPlay(videos, 1);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());

        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        VideoView view = player.findViewById(R.id.video_view);
        // The player plays the uri of the same item the list shows at row 1 and titles itself with
        // that item's name.
        assertEquals(item(videos, 1).getUri(), shadowOf(view).getVideoURIString());
        assertEquals("b.mp4", player.getTitle().toString());

        videos.onBackPressed();
        // Back from the video list starts MainActivity and finishes this activity.
        assertEquals(MainActivity.class.getName(), nextStarted(videos).getComponent().getClassName());
        assertTrue(videos.isFinishing());
    }

    @Test
    public void withoutWriteSettingsTapAsksForIt() throws Exception {
        // Denies the WRITE_SETTINGS app-op for this app's uid, so a tap leads to the settings
        // screen and a toast instead of playback.
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);
        setOffline();
        VideoActivity videos = openVideos(new Intent());
        Intent settings = tapToPlay(videos, 0);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("Permission is required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadedInterstitialIsShownBeforePlayback() throws Exception {
        serve();
        runSplash();
        // Runs the same startup path the app uses before the list opens, so the test expects an
        // interstitial to be loaded by the time of the tap.
        loadAds();
        VideoActivity admob = openVideos(new Intent());
        Intent play = tapThroughAd(admob, 2);
        // The play intent still carries the tapped index after the ad: 2 for c.mp4.
        assertEquals(2, play.getBundleExtra("video_info").getInt("video_index"));

        // Changes the first config entry to the other provider, so the same tap goes through that
        // provider's interstitial and still reaches the player.
        Splash_Screen.configs.get(0).setAdProvider("fb");
        VideoActivity fb = openVideos(new Intent());
        assertEquals(VideoPlayActivity.class.getName(), tapThroughAd(fb, 0).getComponent().getClassName());
    }

    @Test
    public void onlineWithoutAKnownNetworkTapPlays() throws Exception {
        // Here no config entry has been added and the test is not set offline, yet the tap still
        // plays straight away.
        VideoActivity withoutConfig = openVideos(new Intent());
        assertEquals(VideoPlayActivity.class.getName(), tapToPlay(withoutConfig, 0).getComponent().getClassName());

        AdSettings unknown = new AdSettings();
        // A provider other than the two known ones also lets the tap play at once.
        unknown.setAdProvider("none");
        Splash_Screen.configs.add(unknown);
        VideoActivity videos = openVideos(new Intent());
        assertEquals(VideoPlayActivity.class.getName(), tapToPlay(videos, 0).getComponent().getClassName());
    }

    @Test
    public void deleteRemovesRowMediaRowAndFile() throws Exception {
        setOffline();
        VideoActivity videos = openVideos(new Intent());
        // The paused executor holds the delete's background work until runAll, so the test can act
        // between the confirmation and the deletion itself.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Checks row 0, which is a.mp4, and taps Delete in the action mode.
        checkAndTap(videos, R.id.delete, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Delete", text(confirm, R.id.alertTitle));
        confirm.findViewById(R.id.okay_button).performClick();
        // A row checked while the delete runs is neither deleted nor touched off the main thread.
        list(videos).setItemChecked(1, true);
        // Runs only the background part; the row is removed later, on the main thread, which is
        // what the count of 3 and the wait below show.
        background.runAll();
        assertEquals(3, list(videos).getAdapter().getCount());
        waitFor(() -> list(videos).getAdapter().getCount() == 2);

        // Only a.mp4 is gone; b.mp4, which was checked after the confirmation, survives.
        assertFalse(first.exists());
        assertTrue(second.exists());
        // Two media rows remain, so the provider row was deleted along with the file.
        try (Cursor rows = app().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(2, rows.getCount());
        }
        // The action mode has ended once the delete finishes.
        assertNull(ReflectionHelpers.getField(list(videos), "mChoiceActionMode"));
    }

    @Test
    public void infoShowsOneVideoOrCountAndTotalSize() throws Exception {
        setOffline();
        VideoActivity videos = openVideos(new Intent());
        // With a single row checked, the dialog shows that video's name, folder and duration.
        checkAndTap(videos, R.id.info, 1);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("b.mp4", text(details, R.id.name));
        assertEquals(second.getParent(), text(details, R.id.parent));
        // "1:15" is getDuration's form of 75 seconds.
        assertEquals("1:15", text(details, R.id.duration));

        // Row 1 is still checked, so adding row 2 gives two rows, and the dialog switches to a
        // count and a total size.
        checkAndTap(videos, R.id.info, 2);
        Dialog total = ShadowDialog.getLatestDialog();
        assertEquals("2", text(total, R.id.TotalVideos));
        // 6500 bytes in 1024 steps: exp is 1, and 6500 / 1024 = 6.35 is printed as "6.3 KiB".
        assertEquals(SizeFormatter.format(2500 + 4000, false), text(total, R.id.size));
    }
}
