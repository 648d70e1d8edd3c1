package com.galnozo.android.uicomponents.realview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import top.kdzn.vmycam.android.R;

/**
 * Plays a recording saved on this phone (an MP4 file of the album) with play/pause and seek
 * controls; the title is the device folder the file was saved under.
 */
public class VMyCam1214LocalVideoPlayActivity extends VMyCam1214WithBackActivity {
    public String name;
    public String path;
    public VideoView videoView;

    public static void launch(Context context, String name, String path) {
        Intent intent = new Intent(context, VMyCam1214LocalVideoPlayActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public boolean checkIntent(Intent intent) {
        name = intent.getStringExtra("name");
        path = intent.getStringExtra("path");
        return !TextUtils.isEmpty(path);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_local_video_play;
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        ((TextView) findViewById(R.id.id__title)).setText(name);
        videoView = findViewById(R.id.id__videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(path);
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }
}
