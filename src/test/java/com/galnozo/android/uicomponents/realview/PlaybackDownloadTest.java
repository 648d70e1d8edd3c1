package com.galnozo.android.uicomponents.realview;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.LanroNor.LiveView.VMyCam1214MultiMediaBean;
import com.galnozo.android.AppDriver;
import com.galnozo.android.uicomponents.newconfig.ScannerFileListActivity;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;
import com.galnozo.android.uicomponents.newconfig.model.ScannerSearchArgs;
import com.stream.SimCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.quarerio.MediaFileManager;
import app.quarerio.PlayNodeUtil;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Download of an SD-card recording (VideoDownloader) from the scanner file list's download button. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackDownloadTest {

    private SettingsFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = SettingsFixture.start(4);
        fx.app.buildNodeTree(fx.app); // as the device list groups the NVR's channels under it
    }

    @After
    public void tearDown() {
        SettingsFixture.stopAll();
    }

    @Test
    public void downloadButton_savesTheRecordingAroundTheReadToTheAlbum() throws Exception {
        String[] scan = fx.camera().scans().get(5);
        // as the scanner search screen sends a code search with the default two minutes
        ScannerSearchArgs args = new ScannerSearchArgs();
        args.search_type = 1;
        args.barcode_num = scan[1];
        args.page_no = 1;
        args.page_size = 10;
        args.preTime = 120 / 2;
        // as ScannerFileListActivity.start builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannerFileListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", fx.device);
        bundle.putSerializable("args", args);
        intent.putExtras(bundle);
        ScannerFileListActivity list = AppDriver.start(ScannerFileListActivity.class, intent);
        RecyclerView rv = list.recyclerView;
        assertTrue("the read is listed", AppDriver.runUntil(() -> list.adapter.getData().size() == 1
                && rv.getChildCount() > 0, 15000));

        rv.getChildAt(0).findViewById(R.id.iv_download).performClick();
        String done = list.getString(R.string.download_s_succeed1);
        assertTrue("downloaded", AppDriver.runUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()), 30000));
        assertTrue("the progress closes", AppDriver.runUntil(() -> !list.progressDialog.isShowing(), 2000));

        // the album's video page reads the file: two minutes of the channel's frames from the card
        List<VMyCam1214MultiMediaBean> videos = MediaFileManager.scanFiles(new ArrayList<>(), PlayNodeUtil.getVideoDir());
        assertEquals(1, videos.size());
        File file = new File(videos.get(0).getPath());
        assertTrue(file.getName(), file.getName().endsWith("_fps.mp4"));
        byte[] data = Files.readAllBytes(file.toPath());
        byte[] first = fx.camera().videoFrame(Integer.parseInt(scan[0]), 0);
        assertArrayEquals("a key frame of the channel first", first, Arrays.copyOf(data, first.length));
        assertTrue(data.length + "", data.length >= 120 * SimCamera.FRAME_RATE * 512);
        File[] left = new File(PlayNodeUtil.getDownloadDir()).getParentFile().listFiles();
        assertEquals("no temporary files stay", 0, left == null ? 0 : Arrays.stream(left).filter(File::isFile).count());
    }

    private static com.Player.Source.TDateTime time(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        com.Player.Source.TDateTime t = new com.Player.Source.TDateTime();
        t.iYear = c.get(java.util.Calendar.YEAR);
        t.iMonth = c.get(java.util.Calendar.MONTH) + 1;
        t.iDay = c.get(java.util.Calendar.DAY_OF_MONTH);
        t.iHour = c.get(java.util.Calendar.HOUR_OF_DAY);
        t.iMinute = c.get(java.util.Calendar.MINUTE);
        t.iSecond = c.get(java.util.Calendar.SECOND);
        return t;
    }

    /** Downloads the two minutes around a read as the scanner list does; the progress it reports. */
    private List<Integer> download(String name, boolean[] done) throws Exception {
        String[] scan = fx.camera().scans().get(5);
        long at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(scan[2]).getTime();
        List<Integer> progress = new java.util.concurrent.CopyOnWriteArrayList<>();
        new app.core2.VideoDownloader(fx.device.getChildren().get(Integer.parseInt(scan[0])).getConnParams())
                .startDownload(RuntimeEnvironment.getApplication(), time(at - 60000), time(at + 60000),
                        PlayNodeUtil.getVideoDir() + name, new app.core2.VideoDownloader.DownloadListener() {
                            @Override
                            public void onProgress(int percent, long bytes) {
                                progress.add(percent);
                            }

                            @Override
                            public void onSuccess() {
                                done[0] = true;
                            }

                            @Override
                            public void onFailure() {
                                done[0] = true;
                            }
                        });
        return progress;
    }

    @Test
    public void download_countsTheProgressAtTheCamerasFrameRate() throws Exception {
        boolean[] done = new boolean[1];
        List<Integer> progress = download("a_fps.mp4", done);
        // the last frame of the two minutes, before the end is reported
        int last = progress.get(progress.size() - 2);
        assertTrue(last + "%", last >= 95);
        assertTrue(AppDriver.runUntil(() -> done[0], 10000));
    }

    @Test
    public void twoDownloads_eachHearsItsConversionEnd() throws Exception {
        boolean[] first = new boolean[1];
        boolean[] second = new boolean[1];
        // a conversion takes longer than a read, so the first is still running when the second is queued
        synchronized (com.video.h264.SLinkLibMakeMP4.TAG) {
            download("a_fps.mp4", first);
            download("b_fps.mp4", second);
        }
        assertTrue(AppDriver.runUntil(() -> first[0] && second[0], 10000));
    }
}
