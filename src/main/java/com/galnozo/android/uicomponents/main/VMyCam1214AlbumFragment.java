package com.galnozo.android.uicomponents.main;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.LanroNor.CoreClasses.BaseFragment;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.ui.binding.AlbumBinding;
import app.ui.binding.LocalMediaMenuBinding;
import events.DeletePhotoEvent;
import events.SharePhotoEvent;
import events.MediaPageStatusEvent;
import events.SelectAllPhotoEvent;
import top.kdzn.vmycam.android.R;

/**
 * Album tab of the home screen: a photos page and a videos page (the snapshots and recordings
 * saved on this phone). The edit button switches both pages to selection mode and shows the menu
 * (cancel, select all, delete, share), whose actions go to the page on show as album events.
 */
public class VMyCam1214AlbumFragment extends BaseFragment {
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;

    public AlbumBinding binding;
    public LocalMediaMenuBinding menuBinding;
    public final VMyCam1214AlbumMediaFragment[] pages = new VMyCam1214AlbumMediaFragment[]{
            VMyCam1214AlbumMediaFragment.newInstance(TYPE_PHOTO),
            VMyCam1214AlbumMediaFragment.newInstance(TYPE_VIDEO)
    };
    public int editState;

    @Override
    public int vmycam1214getContentLayoutId() {
        return R.layout.vmycam1214_fragment_album;
    }

    @Override
    public void vmycam1214initWidget(View root) {
        super.vmycam1214initWidget(root);
        binding = AlbumBinding.bind(root);
        menuBinding = LocalMediaMenuBinding.inflate(LayoutInflater.from(getActivity()), binding.menuLayout, true);

        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(getString(R.string.album_s_photo)));
        tabs.add(new TabEntity(getString(R.string.album_s_video)));
        binding.tabLayout.setTabData(tabs);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                // The selection belongs to one page, so changing pages leaves edit mode.
                setEditState(0);
            }
        });

        binding.editButton.setOnClickListener(v -> setEditState(1));
        menuBinding.cancelText.setOnClickListener(v -> setEditState(0));
        menuBinding.selectText.setOnClickListener(v -> EventBus.getDefault().post(new SelectAllPhotoEvent(currentType())));
        menuBinding.deleteText.setOnClickListener(v -> EventBus.getDefault().post(new DeletePhotoEvent(currentType())));
        menuBinding.shareText.setOnClickListener(v -> EventBus.getDefault().post(new SharePhotoEvent(currentType())));
        setEditState(0);
    }

    /**
     * Type of the page on show: photos on page 0, videos on page 1.
     */
    public int currentType() {
        return binding.viewPager.getCurrentItem() == 0 ? TYPE_PHOTO : TYPE_VIDEO;
    }

    /**
     * 0 browses, 1 selects: the menu replaces the tab bar and both pages are told.
     */
    public void setEditState(int state) {
        if (binding == null) {
            return;
        }
        editState = state;
        binding.menuLayout.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        binding.tabFrame.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
        EventBus.getDefault().post(new MediaPageStatusEvent(state));
    }

    @Override
    public boolean vmycam1214onBackPressed() {
        if (editState == 1) {
            setEditState(0);
            return true;
        }
        return super.vmycam1214onBackPressed();
    }
}
