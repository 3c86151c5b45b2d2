/*
 * Takes the list and index from the video_info bundle and looks up that VideoItem. It titles the
 * screen with the video's name, then starts a VideoView on its content uri with a standard
 * MediaController attached.
 */
package com.zenlavex.hdplayer.allplayer.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zenlavex.hdplayer.allplayer.R;

import java.util.List;

import unnamed.VideoItem;

/**
 * Plays the video that VideoActivity hands over: video_list[video_index] of the video_info bundle.
 */
public class VideoPlayActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        Bundle videoInfo = getIntent().getBundleExtra("video_info");
        // The cast from Serializable is unchecked, which is why the method suppresses the warning;
        // the sender must put a List of VideoItem under video_list.
        List<VideoItem> videos = (List<VideoItem>) videoInfo.getSerializable("video_list");
        // video_index must lie within the list's range, or get throws IndexOutOfBoundsException.
        VideoItem video = videos.get(videoInfo.getInt("video_index"));
        setTitle(video.getName());

        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // The uri is the content-uri string that VideoStore built from the media row id, parsed
        // back into a Uri here.
        videoView.setVideoURI(Uri.parse(video.getUri()));
        videoView.start();
    }
}
