package com.galnozo.android.uicomponents.main;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnozo.android.uicomponents.VMyCam1214MainHomeActivity;
import com.galnozo.android.uicomponents.VMyCam1214MediaDetailsActivity;
import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.newconfig.SettingsFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.quarerio.PlayNodeUtil;
import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The album tab lists the saved snapshots by date; select all and delete removes them. A
 * delete in the viewer moves to the next photo and the album follows.
 */
@RunWith(RobolectricTestRunner.class)
public class VMyCam1214AlbumFragmentTest {
    private SettingsFixture f;

    @Before
    public void start() throws Exception {
        f = SettingsFixture.start(1);
    }

    @After
    public void stop() {
        f.cloud.stop();
    }

    @Test
    public void snapshotsListedByDateThenAllDeleted() throws Exception {
        // a snapshot as live view saves it (the login set the folders)
        File snap = new File(PlayNodeUtil.getSnapDir() + "Yard/20260101120000.jpg");
        snap.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(snap)) {
            out.write(new byte[]{1, 2, 3});
        }
        VMyCam1214MainHomeActivity home = AddFixture.start(VMyCam1214MainHomeActivity.class,
                new Intent(f.app, VMyCam1214MainHomeActivity.class));
        VMyCam1214AlbumFragment album = albumTab(home);
        VMyCam1214AlbumMediaFragment photos = album.pages[0];
        RecyclerView list = photos.getView().findViewById(R.id.id__recycler);
        assertTrue("the day and its photo show", AddFixture.settle(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2
                && AddFixture.rowShows(list, "2026-01-01"), 10000));

        AddFixture.click(home, R.id.id__ib_edit);
        AddFixture.click(home, R.id.id__edit_select);
        AddFixture.click(home, R.id.id__edit_delete);
        DialogFragment confirm = null;
        for (Fragment fr : photos.getChildFragmentManager().getFragments()) {
            if (fr instanceof DialogFragment) {
                confirm = (DialogFragment) fr;
            }
        }
        confirm.getDialog().findViewById(R.id.btn_confirm_ok).performClick();
        assertTrue(AddFixture.settle(() -> !snap.exists(), 5000));
        assertTrue("the list empties", AddFixture.settle(
                () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty(), 10000));
        assertFalse(AddFixture.rowShows(list, "2026-01-01"));
    }

    @Test
    public void aDateFilterAfterDeletingAllKeepsTheDeletedPhotoOut() throws Exception {
        File snap = new File(PlayNodeUtil.getSnapDir() + "Yard/20260101120000.jpg");
        snap.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(snap)) {
            out.write(new byte[]{1, 2, 3});
        }
        VMyCam1214MainHomeActivity home = AddFixture.start(VMyCam1214MainHomeActivity.class,
                new Intent(f.app, VMyCam1214MainHomeActivity.class));
        VMyCam1214AlbumMediaFragment photos = albumTab(home).pages[0];
        RecyclerView list = photos.getView().findViewById(R.id.id__recycler);
        assertTrue(AddFixture.settle(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2, 10000));
        AddFixture.click(home, R.id.id__ib_edit);
        AddFixture.click(home, R.id.id__edit_select);
        AddFixture.click(home, R.id.id__edit_delete);
        for (Fragment fr : photos.getChildFragmentManager().getFragments()) {
            if (fr instanceof DialogFragment) {
                ((DialogFragment) fr).getDialog().findViewById(R.id.btn_confirm_ok).performClick();
            }
        }
        assertTrue(AddFixture.settle(
                () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty(), 10000));

        // the date filter's "no filter" lists the folder as it is now: empty
        photos.getView().findViewById(R.id.id__tv_filte_time).performClick();
        org.robolectric.Shadows.shadowOf(f.app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.id__tv_no_filte_time).performClick();
        AddFixture.settle(() -> true, 0);
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertFalse(AddFixture.rowShows(list, "2026-01-01"));
    }

    @Test
    public void viewerDeletingTheFirstPhotoShowsTheNextAndTheAlbumDropsIt() throws Exception {
        File[] snaps = new File[3];
        for (int i = 0; i < snaps.length; i++) { // newest first: 3, 2 and 1 January
            snaps[i] = new File(PlayNodeUtil.getSnapDir() + "Yard/2026010" + (3 - i) + "120000.jpg");
            snaps[i].getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(snaps[i])) {
                out.write(new byte[]{1, 2, 3});
            }
        }
        VMyCam1214AlbumFragment album = albumTab(AddFixture.start(VMyCam1214MainHomeActivity.class,
                new Intent(f.app, VMyCam1214MainHomeActivity.class)));
        RecyclerView list = album.pages[0].getView().findViewById(R.id.id__recycler);
        assertTrue("three days and their photos show", AddFixture.settle(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 6, 10000));
        list.scrollToPosition(1); // the photo under 2026-01-03
        assertTrue(AddFixture.settle(() -> list.findViewHolderForAdapterPosition(1) != null, 3000));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        VMyCam1214MediaDetailsActivity viewer = AddFixture.next(VMyCam1214MediaDetailsActivity.class, 5000);
        assertEquals("1/3", viewer.indexTextView.getText().toString());

        AddFixture.click(viewer, R.id.id__iv_delete);
        ((DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag(viewer.tag)).getDialog()
                .findViewById(R.id.btn_confirm_ok).performClick();
        AddFixture.settle(() -> true, 0);
        assertFalse(snaps[0].exists());
        assertEquals("the next photo shows", "1/2", viewer.indexTextView.getText().toString());
        assertEquals(snaps[1].getPath(), new File(viewer.currentPath).getPath());
        assertTrue("the album drops the deleted photo", AddFixture.settle(
                () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 4
                        && !AddFixture.rowShows(list, "2026-01-03"), 10000));
    }

    /** The album tab of the home screen, opened as a user taps it. */
    private static VMyCam1214AlbumFragment albumTab(VMyCam1214MainHomeActivity home) {
        home.tabLayout.tabHost.setCurrentTab(1);
        AddFixture.settle(() -> true, 0);
        for (Fragment fr : home.getSupportFragmentManager().getFragments()) {
            if (fr instanceof VMyCam1214AlbumFragment) {
                return (VMyCam1214AlbumFragment) fr;
            }
        }
        return null;
    }
}
