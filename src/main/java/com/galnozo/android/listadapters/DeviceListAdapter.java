/*
 * Binds device and router nodes to list rows in four layouts, picked per item by its item type:
 * big and small device cards, and big and small router rows. convert branches on that type. For
 * the big device card it also calls bindRechargeStatus for the traffic panel and
 * setupThumbnailGrid, which clears a rounded RelativeLayout and has fillImageGrid build a 1x1 to
 * 4x4 matrix of ImageViews sized from gridWidth, gridHeight and itemSpacing. Snapshots load
 * through Glide with the shared requestOptions and a signature built from each node's image time.
 * Child views are registered with addOnClickListener so the owner receives their clicks as child
 * click events.
 */
package com.galnozo.android.listadapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.LanroNor.DataBeans.DevRechargeStatus;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.ClientApi;
import app.log.Logger;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.signature.ObjectKey;

import top.kdzn.vmycam.android.R;

/**
 * 设备列表的适配器
 */

public class DeviceListAdapter extends BaseMultiItemQuickAdapter<VMyCam1214PlayNode,BaseViewHolder> {

    /**
     * Item type keys passed to addItemType in the constructor; the value a node returns from
     * getItemType selects its layout and its branch in convert, with type 1 handled by the final
     * else branch.
     */
    public static final int ITEM_TYPE_DEVICE_BIG_IMG = 1;
    public static final int ITEM_TYPE_ROUTER_BIG_IMG = 2;
    public static final int ITEM_TYPE_DEVICE_SMALL_IMG = 3;
    public static final int ITEM_TYPE_ROUTER_SMALL_IMG = 4;

    public boolean multiSelect;

    /**
     * Gap in pixels between thumbnail cells, read from the size_1 dimension whenever a view holder
     * is created, so it is set before any convert reaches fillImageGrid.
     */
    public float itemSpacing = 0;
    /**
     * Total width and height in pixels of the thumbnail area, taken from the constructor;
     * fillImageGrid divides them among the cells.
     */
    public float gridWidth = 0 ;
    public float gridHeight = 0 ;

    /**
     * One default RequestOptions instance applied to every Glide snapshot load in this adapter.
     */
    public RequestOptions requestOptions;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        itemSpacing = parent.getContext().getResources().getDimension(R.dimen.size_1);
        return super.onCreateViewHolder(parent, viewType);
    }

    public DeviceListAdapter(float w,float h) {
        // Null data makes the adapter start with no items; each addItemType call maps one item
        // type to its row layout.
        super(null);
        addItemType(ITEM_TYPE_DEVICE_BIG_IMG,R.layout.item_device_list_big_img);
        addItemType(ITEM_TYPE_ROUTER_BIG_IMG,R.layout.item_router_list_big_img);

        addItemType(ITEM_TYPE_DEVICE_SMALL_IMG,R.layout.item_device_list_small_img);
        addItemType(ITEM_TYPE_ROUTER_SMALL_IMG,R.layout.item_router_list_small_img);

        this.gridWidth = w ;
        this.gridHeight = h ;

        requestOptions = new RequestOptions();
    }

    @Override
    public long getItemId(int i) {
        // Returns the adapter position as the item id, so an item's id changes when it moves to
        // another position.
        return i ;
    }

    @Override
    public void convert(BaseViewHolder helper, VMyCam1214PlayNode item) {

        // Big router row: the state text is green when online and red when offline, and the row
        // background, reboot and delete buttons are registered for clicks.
        if(item.getItemType() == ITEM_TYPE_ROUTER_BIG_IMG){

            helper.setText(R.id.tv_name,item.getName());
            helper.setText(R.id.tv_state,mContext.getString(item.isOnline() ? R.string.online : R.string.offline));
            TextView tvState = helper.getView(R.id.tv_state) ;
            tvState.setTextColor(item.isOnline() ? Color.GREEN : Color.RED);

            helper.setText(R.id.tv_sn,item.getUmid())
                    .addOnClickListener(R.id.rl_bg)
                    .addOnClickListener(R.id.btn_reboot)
                    .addOnClickListener(R.id.btn_delete);

        }else if(item.getItemType() == ITEM_TYPE_ROUTER_SMALL_IMG){

            helper.setText(R.id.tv_name,item.getName());
            helper.setText(R.id.tv_state,mContext.getString(item.isOnline() ? R.string.online : R.string.offline));

            TextView tvState = helper.getView(R.id.tv_state) ;
            // Small rows show state through a background drawable instead of a text color, and the
            // state text is set again to the matching string.
            if(item.isOnline()){
                tvState.setBackgroundResource(R.drawable.device_online_bg);
                tvState.setText(R.string.online);
            }else{
                tvState.setText(R.string.offline);
                tvState.setBackgroundResource(R.drawable.device_offline_bg);
            }

            helper.setText(R.id.tv_sn,item.getUmid())
                    .addOnClickListener(R.id.rl_bg);

        } else if(item.getItemType() == ITEM_TYPE_DEVICE_SMALL_IMG){

            helper.setText(R.id.tv_name,item.getName());
            helper.setText(R.id.tv_state,mContext.getString(item.isOnline() ? R.string.online : R.string.offline));

            TextView tvState = helper.getView(R.id.tv_state) ;
            if(item.isOnline()){
                tvState.setBackgroundResource(R.drawable.device_online_bg);
                tvState.setText(R.string.online);
            }else{
                tvState.setText(R.string.offline);
                tvState.setBackgroundResource(R.drawable.device_offline_bg);
            }

            // The second line shows the UMID when connection mode is 2, the IP when it is 0, and
            // two asterisks for any other mode.
            if(item.getConnMode() == 2){
                helper.setText(R.id.tv_sn,item.getUmid());
            }else if(item.getConnMode() == 0){
                helper.setText(R.id.tv_sn,item.getIp());
            }else{
                helper.setText(R.id.tv_sn,"**");
            }

            helper.addOnClickListener(R.id.rl_bg);

            ImageView imgIcon = helper.getView(R.id.img_icon) ;
            // For a DVR the icon shows the first channel's snapshot; if that channel has no
            // snapshot, or the DVR has no channels, any pending Glide load on the recycled view is
            // cleared and the no-picture background is shown.
            if(item.isDvr()){

                List<VMyCam1214PlayNode> channelList = item.getChildren();
                if(channelList!= null && channelList.size()>0){

                    VMyCam1214PlayNode tmpNode = channelList.get(0);
                    if(tmpNode.getImgTime() != 0){
                        // Keying the load by image time makes Glide treat each new snapshot time
                        // as a new cache entry, so a snapshot rewritten at the same path is
                        // reloaded instead of served from cache.
                        Glide.with(mContext).load(tmpNode.getImgThumbPath()).apply(requestOptions)
                                .signature(new ObjectKey(tmpNode.getImgTime())).into(imgIcon);
                    }else{
                        Glide.with(mContext).clear(imgIcon);
                        imgIcon.setBackgroundResource(R.drawable.device_list_no_pic);
                    }

                }else{
                    Glide.with(mContext).clear(imgIcon);
                    imgIcon.setBackgroundResource(R.drawable.device_list_no_pic);

                }
            }else{
                // A non-DVR node gets an icon only when isTopCamera is true; an image time of 0 is
                // taken to mean there is no snapshot.
                if(item.isTopCamera()){

                    if(item.getImgTime() !=0){
                        Glide.with(mContext).load(item.getImgThumbPath()).apply(requestOptions)
                                .signature(new ObjectKey(item.getImgTime())).into(imgIcon);
                    }else{
                        Glide.with(mContext).clear(imgIcon);
                        imgIcon.setBackgroundResource(R.drawable.device_list_no_pic);
                    }
                }
            }

        }else{


            // setGone shows a view when the flag is true and hides it with GONE otherwise; the
            // shared section needs both a self-owned device and a client that is not in local
            // mode.
            helper.setGone(R.id.ll_shared_parent, item.isSelfNotByShared && !ClientApi.getInstance().isLocalMode());
            helper.setGone(R.id.ll_playback1, item.isSupportSdcardPlayback || item.isSupportCloudPlayback);
            helper.setGone(R.id.ll_settings, item.isSupportSettings);
            helper.setGone(R.id.ll_cloud_event_parent, item.isSupportAlarmPush);

            helper.setText(R.id.tv_name,item.getName())
                    .addOnClickListener(R.id.play_iv)
                    .addOnClickListener(R.id.ll_playback)
                    .addOnClickListener(R.id.iv_more)
                    .addOnClickListener(R.id.ll_cloud_service)
                    .addOnClickListener(R.id.ll_cloud_event)
                    .addOnClickListener(R.id.tv_traffic_btn)
                    .addOnClickListener(R.id.ll_shared)
                    .addOnClickListener(R.id.ll_settings)
                    .addOnClickListener(R.id.btn_help)
                    .addOnClickListener(R.id.btn_alarm);

            // arm_state picks both the label and the top drawable of the alarm button.
            TextView btnAlarm = helper.getView(R.id.btn_alarm);
            if(item.arm_state){
                setTopDrawable(btnAlarm,R.drawable.dev_tab_alarm);
                btnAlarm.setText(R.string.tab_alarm);
            }else{
                btnAlarm.setText(R.string.tab_alarm_no);
                setTopDrawable(btnAlarm,R.drawable.dev_tab_alarm_no);
            }

            View playView = helper.getView(R.id.play_iv) ;
            View llOffline = helper.getView(R.id.ll_offline) ;
            TextView tvOfflineTime = (TextView) helper.getView(R.id.tv_dev_offline_time) ;

            ImageView imgType = (ImageView) helper.getView(R.id.img_type);
            // dev_type 3 always gets the NVR icon; other types get the camera icon only when
            // isTopCamera is true, and the NVR icon otherwise.
            if(item.dev_type == 3){
                imgType.setImageResource(R.drawable.device_nvr);
            }else{
                if(item.isTopCamera()){
                    imgType.setImageResource(R.drawable.device_camera);
                }else{
                    imgType.setImageResource(R.drawable.device_nvr);
                }

            }


            // The cloud service entry is hidden on every bind, whatever the item.
            helper.getView(R.id.ll_cloud_service).setVisibility(View.GONE);

            TextView ivState = helper.getView(R.id.iv_state);
            TextView tvName = helper.getView(R.id.tv_name);

            RelativeLayout gridLayout = helper.getView(R.id.grid_layout) ;

            // Clipping to a rounded outline with a 20 pixel radius rounds the corners of the
            // thumbnails added to the grid; the outline is computed from the view's current width
            // and height.
            gridLayout.setClipToOutline(true);
            gridLayout.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0,0,view.getWidth(),view.getHeight(),20.0f);
                }
            });

            // Online: hides the offline overlay, shows the play controls, and tints the state
            // badge and the name with the theme color.
            if(item.isOnline()){
                llOffline.setVisibility(View.GONE);
                helper.getView(R.id.btn_play).setVisibility(View.VISIBLE);
                playView.setVisibility(View.VISIBLE);

                ivState.setText(R.string.online);
                ivState.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.vmycam1214_color_theme)));
                tvName.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.vmycam1214_color_theme)));

            }else{
                // Offline: shows the overlay with the offline time, hides the play button, and
                // tints the state badge and the name gray.
                llOffline.setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_play).setVisibility(View.GONE);


                // An empty offline time clears the text, so a recycled row does not keep the
                // previous device's time.
                if(!TextUtils.isEmpty(item.offlineTime)){
                    tvOfflineTime.setText(mContext.getString(R.string.dev_list_offline_time,item.offlineTime));
                }else{
                    tvOfflineTime.setText("");
                }

                ivState.setText(R.string.offline);
                ivState.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.vmycam1214_color_color_gray)));
                tvName.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.vmycam1214_color_color_gray)));

            }

            Logger.log("在线状态",String.valueOf(item.isOnline()));
            bindRechargeStatus(helper,item);

            setupThumbnailGrid(gridLayout,item);

        }
    }

    /**
     * Builds a size by size matrix of ImageViews inside gridLayout and fills the cells in
     * row-major order from list. Cells past the end of the list, and nodes whose image time is 0,
     * show the no-picture background. Each cell is placed by its start and top margins.
     */
    public void fillImageGrid(RelativeLayout gridLayout,int size,List<VMyCam1214PlayNode> list) {

        // Cell size is what remains after the size-1 gaps, split evenly and truncated to int; for
        // example, gridWidth 300, itemSpacing 4 and size 2 give (300 - 4) / 2 = 148.
        int gridW = (int) ( (gridWidth - (size-1) * itemSpacing)/size ) ;
        int gridH = (int) ( (gridHeight - (size-1) *itemSpacing )/size ) ;

        for (int row = 0; row < size; row++) {
            for (int col = 0; col < size; col++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY); // 设置图片缩放类型

                imageView.setBackgroundColor(mContext.getResources().getColor(R.color.dev_item_default_c));

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.width = gridW ;
                layoutParams.height = gridH ;

                // The start margin is col times (cell width plus gap); with the numbers above,
                // column 1 starts at 152, right after column 0's 148 pixels and a 4 pixel gap.
                if(col !=0){
                    layoutParams.setMarginStart((int) (col*( gridW+itemSpacing) ) );
                }else{
                    layoutParams.setMarginStart(0);
                }

                // The top margin follows the same rule, using the cell height.
                if(row !=0){
                    layoutParams.topMargin = (int) (row*(layoutParams.height + itemSpacing )) ;
                }else{
                    layoutParams.topMargin = 0 ;
                }

                gridLayout.addView(imageView, layoutParams);

                // Row-major index into list: in a 3x3 grid, row 1, col 2 takes element 5.
                int thumbURLPosition = row*size + col ;
                if(thumbURLPosition < list.size() ){
                    VMyCam1214PlayNode playNode = list.get(thumbURLPosition);

                    String path = playNode.getImgThumbPath() ;
                    if(playNode.getImgTime() !=0){
                        Glide.with(mContext).load(path).apply(requestOptions)
                                .signature(new ObjectKey(playNode.getImgTime())).into(imageView);
                    }else{
                        imageView.setBackgroundResource(R.drawable.device_list_no_pic);
                    }
                }else{
                    imageView.setBackgroundResource(R.drawable.device_list_no_pic);

                }

            }
        }
    }

    /**
     * Clears the grid first because rows are recycled and fillImageGrid only adds views, so
     * without removeAllViews cells from earlier binds would pile up. A DVR gets the smallest
     * square grid that holds its channel count, up to 4x4. A top camera gets one cell with its own
     * snapshot, and any other node is left with an empty grid.
     */
    public void setupThumbnailGrid(RelativeLayout gridLayout,VMyCam1214PlayNode node) {

        gridLayout.removeAllViews();
        if(node.isDvr()){
            List<VMyCam1214PlayNode> channelList = node.getChildren();

            // A DVR with null children is treated as an empty list; with an empty list the size is
            // 0, which falls into the 2x2 branch with all cells empty.
            if(channelList == null){
                channelList = new ArrayList<>();
            }
            int size = channelList.size() ;
            // One channel gives 1x1, 0 to 4 give 2x2, 5 to 9 give 3x3, and more than 9 give 4x4,
            // which shows only the first 16 channels; for example, 12 channels fill cells 0 to 11
            // and leave 4 no-picture cells.
            if(size ==1){
                fillImageGrid(gridLayout,1,channelList);
            }else if(size <=4) {
                fillImageGrid(gridLayout,2,channelList);
            }else if(size<=9){
                fillImageGrid(gridLayout,3,channelList);
            }else{
                fillImageGrid(gridLayout,4,channelList);
            }
        }else{
            if(node.isTopCamera()){

                // A one-element list lets the camera's own node fill the single cell.
                List<VMyCam1214PlayNode> channelList = new ArrayList<>(1) ;
                channelList.add(node);
                fillImageGrid(gridLayout,1,channelList);
            }
        }
    }

    /**
     * Shows the recharge panel only for dev_type 2 with a non-null recharge body. Status 0 shows
     * the not-active text with --:-- times, 1 shows the package name with the out-of-date label
     * and service dates, 2 shows the package name with the in-use label and dates, and 3 hides the
     * panel. Any other status leaves the panel as the previous bind set it.
     */
    public void bindRechargeStatus(BaseViewHolder helper,VMyCam1214PlayNode playNode){

        DevRechargeStatus.DevRechargeBody body = playNode.getDevRechargeBody();

        if(playNode.dev_type == 2){
            if(body !=null){
                if(body.status == 0){
                    helper.getView(R.id.ll_recharge).setVisibility(View.VISIBLE);

                    helper.setText(R.id.tv_traffic_title, mContext.getString(R.string.traffic_no_active));
                    helper.setText(R.id.tv_traffic_state1,mContext.getString(R.string.traffic_no_active));
                    helper.setText(R.id.tv_traffic_state_start,"--:--");
                    helper.setText(R.id.tv_traffic_state_end,"--:--");
                }else if(body.status == 1){

                    helper.getView(R.id.ll_recharge).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_traffic_title,body.comboName);
                    helper.setText(R.id.tv_traffic_state1,R.string.traffic_out_date);
                    helper.setText(R.id.tv_traffic_state_start,body.serverStartTime);
                    helper.setText(R.id.tv_traffic_state_end,body.serverEndTime);

                }else if(body.status == 2){
                    helper.getView(R.id.ll_recharge).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_traffic_title,body.comboName);
                    helper.setText(R.id.tv_traffic_state1,R.string.traffic_use);
                    helper.setText(R.id.tv_traffic_state_start,body.serverStartTime);
                    helper.setText(R.id.tv_traffic_state_end,body.serverEndTime);
                }else if(body.status == 3){
                    helper.getView(R.id.ll_recharge).setVisibility(View.GONE);
                }
            }else{
                helper.getView(R.id.ll_recharge).setVisibility(View.GONE);
            }

        }else{
            helper.getView(R.id.ll_recharge).setVisibility(View.GONE);
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to its
     * minimum size first; a drawable that does not resolve leaves the button unchanged.
     */
    public void setTopDrawable(TextView btnAlarm ,int res) {

        Drawable d = ContextCompat.getDrawable(mContext,res) ;
        if (d != null) {
            // 设置drawable top
            d.setBounds(new Rect(0, 0, d.getMinimumWidth(), d.getMinimumHeight()));

            btnAlarm.setCompoundDrawables(null, d, null, null);
        }
    }

}
