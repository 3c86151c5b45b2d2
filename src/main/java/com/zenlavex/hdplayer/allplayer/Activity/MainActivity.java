/*
 * Builds the folder list once, in onCreate. It reads every video through VideoStore and keeps each
 * distinct parent folder in folderPaths, in the order the folders are first seen. Each folder is
 * shown by its last path segment, after a leading "All Videos" label. A row click maps back to
 * folderPaths by subtracting one from the position, so labels and folderPaths must stay in step.
 */
package com.zenlavex.hdplayer.allplayer.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenlavex.hdplayer.allplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.VideoItem;
import unnamed.VideoStore;

/**
 * The folder list: "All Videos" first, then each folder that holds videos. A row opens
 * VideoActivity, with the folder's path and name for a folder row and with no extras for
 * "All Videos".
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Runs alongside labels, offset by one: folderPaths.get(i) is the folder shown at row i + 1.
     */
    private final List<String> folderPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<String> labels = new ArrayList<>();
        // Row 0 is always "All Videos", which is why the click handler subtracts one for folder
        // rows.
        labels.add(getString(R.string.all_videos));
        for (VideoItem video : new VideoStore(this).getAllVideos()) {
            // Videos come back sorted by display name, so folders appear in the order of their
            // first video: a.mp4 in Movies before b.mp4 in Camera gives Movies, then Camera.
            if (!folderPaths.contains(video.getParent())) {
                folderPaths.add(video.getParent());
                // Only the last segment is shown, so two folders with the same name in different
                // places get identical labels, while folderPaths still tells them apart.
                labels.add(new File(video.getParent()).getName());
            }
        }

        ListView foldersList = findViewById(R.id.folders_list);
        foldersList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        foldersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, VideoActivity.class);
                // For example, a tap on row 2 reads folderPaths.get(1); row 0 starts VideoActivity
                // with no extras at all.
                if (position > 0) {
                    String path = folderPaths.get(position - 1);
                    intent.putExtra("path", path);
                    // The name extra repeats the label's last-segment rule, so the next screen can
                    // title itself without parsing the path.
                    intent.putExtra("name", new File(path).getName());
                }
                startActivity(intent);
            }
        });
    }
}
