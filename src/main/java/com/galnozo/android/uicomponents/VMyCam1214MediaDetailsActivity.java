/*
 * Shows a swipeable viewer over a list of local media files passed in through the launch intent,
 * with a counter label, a folder-name label, and share and delete actions. start packs the list
 * and the starting index into the intent, and checkIntent unpacks them into fields.
 * bindButterKnife attaches MediaPagerAdapter and a page listener to the pager. The fields position
 * and currentPath are the shared state: the page listener, onContentReady and the delete flow all
 * rewrite them and the two labels, and the share and delete actions read them when clicked. A
 * confirmed delete removes the file, updates the list and the pager, and posts a MediaDeleteEvent
 * carrying the removed index.
 */
package com.galnozo.android.uicomponents;

import events.MediaDeleteEvent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.log.Logger;
import app.quarerio.Md5Utils;

import org.greenrobot.eventbus.EventBus;

import com.LanroNor.CustomModules.VMyCam1214MediaViewPager;
import com.LanroNor.LiveView.VMyCam1214MultiMediaBean;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.galnozo.android.uicomponents.realview.VMyCam1214LocalVideoPlayActivity;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dialog.ConfirmDialog;

import top.kdzn.vmycam.android.R;

public class VMyCam1214MediaDetailsActivity extends VMyCam1214WithBackActivity {
    public VMyCam1214MediaViewPager mediaViewPager;
    public TextView indexTextView;
    public TextView nameTextView;

    /**
     * The same list object is given to pagerAdapter, so removing an entry here changes the
     * adapter's count as well.
     */
    public ArrayList<VMyCam1214MultiMediaBean> multiMediaBeans;
    public String currentPath;
    public ConfirmDialog confirmDialog;
    /**
     * Starts at -1 and is replaced by checkIntent; after that the page listener keeps it equal to
     * the page on screen.
     */
    public int position = -1;

    public MediaPagerAdapter pagerAdapter;

    public VMyCam1214MediaDetailsActivity() {
    }

    /**
     * The list is cast to ArrayList for putParcelableArrayListExtra, so a caller passing another
     * List type gets a ClassCastException here.
     */
    public static void start(Context context, List<VMyCam1214MultiMediaBean> listBeans, int position) {
        Intent intent = new Intent(context, VMyCam1214MediaDetailsActivity.class);
        intent.putParcelableArrayListExtra("multiMediaBeans", (ArrayList<? extends Parcelable>) listBeans);
        intent.putExtra("POS", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_media_details;
    }

    @Override
    public boolean checkIntent(Intent intent) {
        multiMediaBeans = intent.getParcelableArrayListExtra("multiMediaBeans");
        position = intent.getIntExtra("POS", 0);
        // A missing "POS" extra falls back to 0; a missing list or a negative index makes the
        // check fail.
        return(multiMediaBeans != null)&&(position >= 0);
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        // The counter is 1-based: index 2 of 5 items reads "3/5".
        indexTextView.setText((position + 1) + "/" + multiMediaBeans.size());
        currentPath = multiMediaBeans.get(position).getPath();
        nameTextView.setText(getParentFolderName(currentPath));
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        pagerAdapter = new MediaPagerAdapter(multiMediaBeans);
        mediaViewPager.setAdapter(pagerAdapter);
        mediaViewPager.setCurrentItem(position);
        mediaViewPager.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener(){
                    @Override
                    public void onPageScrollStateChanged(int state) {}

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                    @Override
                    public void onPageSelected(int i) {
                        // The PhotoView matrices are reset before the fields and labels move to
                        // the new index i.
                        resetPhotoViews();
                        position = i;
                        indexTextView.setText((position + 1) + "/" + multiMediaBeans.size());
                        currentPath = multiMediaBeans.get(i).getPath();
                        nameTextView.setText(getParentFolderName(currentPath));
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id__iv_share:
                // FileProvider.getUriForFile throws unless the app declares a provider whose
                // authority is the package name plus ".FileProvider"; the chooser then lets the
                // user pick the receiving app, and the type sent is always image/jpeg.
                File file1 = new File(currentPath);
                Uri uri = FileProvider.getUriForFile(getHostActivity(), getPackageName() + ".FileProvider", file1);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, getString(R.string.shares_)));
                break;
            case R.id.id__iv_delete:
                Logger.log(currentPath);
                // The dialog is built once and then reused. The listener is replaced on each
                // click, and it reads currentPath and position when the user confirms, not when
                // the delete button was tapped.
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog.ConfirmDialogBuilder()
                            .setMessage(getString(R.string.s_sure_delete))
                            .setCancelable(false)
                            .setShowCancel(true)
                            .build();
                }
                confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        if (Md5Utils.deleteFile(currentPath)) {
                            // Trace for a later page: with 5 items and index 3 on screen, the
                            // entry is removed (4 remain) and the event carries 3. Moving the
                            // pager to index 2 then fires the page listener, which sets position
                            // to 2 and the counter to "3/4". The event is posted before
                            // setCurrentItem because the listener overwrites position.
                            if (position > 0) {
                                multiMediaBeans.remove(position);
                                pagerAdapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new MediaDeleteEvent(position));
                                mediaViewPager.setCurrentItem(position - 1);
                            } else if (position == 0) {
                                // When only one item is left, the event is posted with index 0 and
                                // the screen closes; the list entry itself is not removed.
                                if (multiMediaBeans.size() > 1) {
                                    multiMediaBeans.remove(position);
                                    pagerAdapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new MediaDeleteEvent(position));
                                    // The next file is now first: the pages are built again
                                    // and the labels read position 0 again.
                                    mediaViewPager.setAdapter(pagerAdapter);
                                    onContentReady();
                                } else {
                                    EventBus.getDefault().post(new MediaDeleteEvent(position));
                                    finish();
                                }
                            }
                            // The toast follows every successful file delete, including the one
                            // that has just called finish. When deleteFile reports failure,
                            // nothing changes and no toast appears.
                            showToastResId(R.string.delete_s_success);
                        }
                    }
                });
                confirmDialog.show(getSupportFragmentManager(), tag);
                break;
        }
    }

    /**
     * Returns the second-to-last "/" segment: "/a/b/c.jpg" splits into "", "a", "b" and "c.jpg",
     * and the method yields "b". A path with no "/" gives one part, so index -1 throws and the
     * catch returns an empty string; a null path ends in the catch the same way.
     */
    public final String getParentFolderName(String path) {
        try {
            String[] parts = path.split("/");
            return parts[parts.length - 2];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Walks only the pager's direct children. Each child that is itself a PhotoView gets a new
     * PhotoViewAttacher, whose image matrix is reset; an exception is printed and the loop goes on
     * to the next child.
     */
    public final void resetPhotoViews() {
        int childCount = mediaViewPager.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View childAt = mediaViewPager.getChildAt(i);
            if(childAt != null) {
                try {
                    if(childAt instanceof PhotoView) {
                        PhotoView photoView = (PhotoView) childAt;
                        new PhotoViewAttacher(photoView).getImageMatrix().reset();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Builds one page per bean. getItemPosition returns POSITION_NONE, so notifyDataSetChanged
     * discards and rebuilds every page; the delete flow relies on this to drop the removed file's
     * page.
     */
    public class MediaPagerAdapter extends PagerAdapter {
        public List<VMyCam1214MultiMediaBean> mediaBeans;
        public MediaPagerAdapter(List<VMyCam1214MultiMediaBean> listBean) {
            mediaBeans = listBean;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            // The item layout is inflated without a parent and then added to container by hand.
            // The returned view is also the page key that isViewFromObject compares against.
            View view1 = LayoutInflater.from(context).inflate(R.layout.vmycam1214_item_media_details, null);
            PhotoView photoView = view1.findViewById(R.id.id__photoView);
            ImageButton imageButton = view1.findViewById(R.id.id__ib_play);
            final VMyCam1214MultiMediaBean bean = mediaBeans.get(position);
            // The play button is visible only for video beans; tapping it opens the local video
            // player with the parent folder name and the file path.
            imageButton.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VMyCam1214LocalVideoPlayActivity.launch(
                            getHostActivity(),
                            getParentFolderName(bean.getPath()),
                            bean.getPath()
                    );
                }
            });
            // Glide loads the file at the path into the PhotoView for every bean, whether it is a
            // picture or a video.
            Glide.with(context).load(bean.getPath()).into(photoView);
            container.addView(view1);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return view1;
        }

        @Override
        public int getCount() {
            // A null or empty list gives a count of 0.
            if(mediaBeans != null && mediaBeans.size() != 0) {
                return mediaBeans.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int i, Object object) {
            container.removeView((View) object);
        }
    }
}
