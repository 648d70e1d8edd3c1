package com.galnozo.android.uicomponents.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.LanroNor.LiveView.VMyCam1214MultiMediaBean;
import com.galnozo.android.listadapters.VMyCam1214MediaAdapter;
import com.galnozo.android.uicomponents.VMyCam1214MediaDetailsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.quarerio.PlayNodeUtil;
import events.AlbumEvent;
import top.kdzn.vmycam.android.R;

/**
 * One page of the album: the snapshots (type 1) or the recordings (type 2) saved on this phone,
 * read from the folder where live view saves them.
 */
public class VMyCam1214AlbumMediaFragment extends VMyCam1214MediaFragment {
    public static final String ARG_TYPE = "type";
    public int type = VMyCam1214AlbumFragment.TYPE_PHOTO;

    public static VMyCam1214AlbumMediaFragment newInstance(int type) {
        VMyCam1214AlbumMediaFragment fragment = new VMyCam1214AlbumMediaFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void vmycam1214initArgs(Bundle bundle) {
        super.vmycam1214initArgs(bundle);
        if (bundle != null) {
            type = bundle.getInt(ARG_TYPE, VMyCam1214AlbumFragment.TYPE_PHOTO);
        }
    }

    public boolean isVideoPage() {
        return type == VMyCam1214AlbumFragment.TYPE_VIDEO;
    }

    @Override
    public boolean checkType(AlbumEvent event) {
        return event.getType() == type;
    }

    @Override
    public String getMediaDir() {
        return isVideoPage() ? PlayNodeUtil.getVideoDir() : PlayNodeUtil.getSnapDir();
    }

    /**
     * Shares the selected files through the app's FileProvider; with none selected only a toast
     * shows.
     */
    @Override
    public void share(List<VMyCam1214MultiMediaBean> data) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (VMyCam1214MultiMediaBean bean : data) {
            if (bean.getItemType() == VMyCam1214MediaAdapter.TYPE_MEDIA && bean.isCheck()) {
                uris.add(FileProvider.getUriForFile(requireActivity(),
                        requireActivity().getPackageName() + ".FileProvider", new File(bean.getPath())));
            }
        }
        if (uris.isEmpty()) {
            Toast.makeText(getActivity(), R.string.no_file_s_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(isVideoPage() ? "video/*" : "image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.shares_)));
    }

    /**
     * Opens the viewer on the tapped file, with the page's files (date rows left out) to swipe
     * through.
     */
    @Override
    public void toDetailsPage(List<VMyCam1214MultiMediaBean> beans, int index) {
        ArrayList<VMyCam1214MultiMediaBean> files = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < beans.size(); i++) {
            VMyCam1214MultiMediaBean bean = beans.get(i);
            if (bean.getItemType() != VMyCam1214MediaAdapter.TYPE_MEDIA) {
                continue;
            }
            if (i == index) {
                position = files.size();
            }
            bean.setVideo(isVideoPage());
            files.add(bean);
        }
        VMyCam1214MediaDetailsActivity.start(requireActivity(), files, position);
    }
}
