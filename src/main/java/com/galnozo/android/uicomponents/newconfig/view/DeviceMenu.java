/*
 * Describes the rows of a device settings list as data objects that a multi-type RecyclerView
 * adapter can render. Each row takes its view type, title string and icon from a MenuType
 * constant. The constructors copy those three values into the instance, resolving the title
 * through the Context. Screens then attach a key, index, data, payload, values or state flags. The
 * getters and setters expose everything, and getItemType reports the view type the adapter
 * switches on.
 */
package com.galnozo.android.uicomponents.newconfig.view;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import top.kdzn.vmycam.android.R;

/**
 * T is the row's main value, set by the constructor or setData. D is a second, independent object
 * set only through setPayload. Neither is read or checked here, so their meaning is up to the
 * screen that builds the list.
 */
public  class DeviceMenu<T, D> implements MultiItemEntity {

    /**
     * Each constant carries three numbers: the adapter view type, a string resource for the title
     * and a drawable for the icon. A zero resource means none: the title stays null and the icon
     * stays 0. Constants with equal itemType values report the same view type, so time (2) and
     * ch_cfg (2) share a row kind while report_state (6) does not.
     */
    public static enum MenuType {
        /**
         * These generic entries have no title or icon resource. Their rows get a null title unless
         * a caller sets one with setTitle or uses the constructor that takes a title.
         */
        item(2, 0, 0),
        blank_item(18, 0, 0),
        title_item(19, 0, 0),
        common_button(25, 0, 0),
        common_button1(28, 0, 0),
        common_checkbox(6, 0, 0),
        custom_view(26, 0, 0),
        edit_item(4, 0, 0),

        //devcfg menu type
        device_name1(3, R.string.device_s_name, R.drawable.devcfg_devname),
        /**
         * Titles are not unique across constants; for example device_name and ch_cfg_onvif_ch both
         * use the channels_ string. Code that must tell rows apart should compare type or key
         * rather than title.
         */
        device_name(1, R.string.channels_, 0),
        ch_cfg(2, R.string.devcfg_ch_cfg, R.drawable.devcfg_ch_cfg),
        chs_cfg_search_svc(2, R.string.devcfg_ch_cfg_search, 0),
        chs_cfg_setinfo_svc(2, R.string.devcfg_ch_cfg_search_info, 0),
        device_password(2, R.string.pwd_s_manager, R.drawable.devcfg_ch_alarm_absent),
        time(2, R.string.time_s_set, R.drawable.devcfg_devtime),
        disk(2, R.string.disk_management, R.drawable.devcfg_disk),
        scanner_cfg(2, R.string.devcfg_scanner_cfg, R.drawable.devcfg_scanner_cfg),
        scanner_search(2, R.string.devcfg_scanner_search, R.drawable.devcfg_scanner_search),
        report_state(6, R.string.devcfg_scanner_sound, 0),
        osd_duration(3, R.string.devcfg_scanner_osd_duration, 0),
        zoom_enable(6, R.string.devcfg_scanner_zoom_enable, 0),
        zoom_duration(3, R.string.devcfg_scanner_zoom_duration, 0),
        rule_enable(6, R.string.devcfg_scanner_rule_enable, 0),
        rule_area(2, R.string.set_area, 0),
        search_type(5, R.string.devcfg_search_type, 0),
        select_channel(2, R.string.devcfg_select_channel, 0),
        record_duration(3, R.string.record_duration, 0),
        ch_record_disk(2, R.string.disk_management1, R.drawable.devcfg_disk),
        time_plan_index(5, R.string.record_time, 0),
        time_plan_value(5, R.string.record_time, 0),
        disk_info(22, R.string.record_disk_sdcard, R.drawable.devcfg_disk),
        reset(17, R.string.reset_device0, R.drawable.devcfg_devrestore),
        auto_maint(2, R.string.device_auto_mannage, R.drawable.devcfg_auto_maint),
        maint_mode(5, R.string.device_auto_mannage_mode, 0),
        maint_time(11, R.string.device_auto_mannage_time, 0),
        maint_date(23, R.string.device_auto_mannage_date, 0),
        maint_week(21, R.string.device_auto_mannage_week, 0),
        maint_month(24, R.string.device_auto_mannage_month, 0),
        simple_restore(17, R.string.device_simple_restore, R.drawable.devcfg_simple_restore),
        full_restore(17, R.string.device_full_restore, R.drawable.devcfg_full_restore),
        reboot(17, R.string.devices__reboot, R.drawable.devcfg_devreboot),
        transfer(2, R.string.device_s_transfer, R.drawable.devcfg_transfer),
        info(2, R.string.device_s_info, R.drawable.devcfg_devinfo),
        /**
         * Some rows here have view type 16, such as sync_time, serial, uid, iccid and imei. Most
         * of the other read-only info rows below use 1.
         */
        sync_time(16, R.string.sync_time, 0),
        gmt_time(1, R.string.devices__time, 0),
        zone_info(5, R.string.time_s_zone, 0),
        ntp_state(6, R.string.ntp_time, 0),
        ntp_addr(3, R.string.NTP_s_server, 0),
        ntp_intvl(5, R.string.ntp_time_intvl, 0),
        dst_state(6, R.string.dst_time, 0),
        dst_mode(5, R.string.dst_mode, 0),
        /**
         * The week and GMT variants of the DST start and end rows share the start_s_time and
         * end_s_time strings. They differ only in view type, 13 against 12.
         */
        dst_start_week(13, R.string.start_s_time, 0),
        dst_end_week(13, R.string.end_s_time, 0),
        dst_start_gmt(12, R.string.start_s_time, 0),
        dst_end_gmt(12, R.string.end_s_time, 0),
        dst_offset(5, R.string.dst_time_offset, 0),
        vendor_custom_flag(1, R.string.vendor_custom_flag, 0),
        dev_type_id(1, R.string.device_s_Type, 0),
        serial(16, R.string.device_sn, 0),
        ch_num(1, R.string.menu_ch_num, 0),
        alarm_in_num(1, R.string.menu_alarm_in, 0),
        alarm_out_num(1, R.string.menu_alarm_out, 0),
        fw_ver(1, R.string.menu_fw_ver, 0),
        fw_build(1, R.string.menu_fw_build, 0),
        p2p_ver(1, R.string.menu_p2p_ver, 0),
        uid(16, R.string.menu_uid, 0),
        lan_addr(1, R.string.menu_ip, 0),
        net_type(1, R.string.menu_net_type, 0),
        wifi_ssid(1, R.string.menu_ssid, 0),
        net_operator(1, R.string.menu_net_operator, 0),
        signal_rssi(1, R.string.menu_signal_rssi, 0),
        iccid(16, R.string.menu_iccid, 0),
        imei(16, R.string.menu_IMEI, 0),
        max_rec_day(1, R.string.menu_max_rec_day, 0),
        disk_id(1, R.string.disk_num, 0),
        disk_type(1, R.string.disk_type, 0),
        disk_capacity(1, R.string.disk_capacity, 0),
        disk_surplus(1, R.string.disk_surplus, 0),
        disk_state(1, R.string.disk_state, 0),
        format_disk(17, R.string.disk_format, 0),
        ch_number(5, R.string.channels_, R.drawable.devcfg_ch_select),
        ch_name(3, R.string.channel_s_name, R.drawable.devcfg_chname),
        ch_osd(2, R.string.ch_osd, R.drawable.devcfg_ch_osd),
        ch_flip_mode(2, R.string.image_s_flip, R.drawable.devcfg_ch_flip),
        ch_light(2, R.string.light_settings, R.drawable.devcfg_chlight),
        ch_light_strategy(2, R.string.light_strategy, R.drawable.devcfg_ch_stratage),
        ch_sound(2, R.string.ch_sound, R.drawable.devcfg_ch_sound),
        mic_volume(8, R.string.sound_mic_valume, 0),
        spk_volume(8, R.string.sound_spk_valume, 0),
        ch_record(2, R.string.record_storage_manage, R.drawable.devcfg_ch_record),
        record_mode(5, R.string.record_storage_mode, 0),
        record_week(5, R.string.record_week, 0),
        /**
         * With no title resource, a row built from time_plan by the resource-based constructors
         * has a null title.
         */
        time_plan(9, 0, 0),
        record_pre_time(5, R.string.record_pre_time, 0),
        record_delay_time(5, R.string.record_delay_time, 0),
        ch_push(2, R.string.ch_push, R.drawable.devcfg_ch_push),
        /**
         * ch_alarm_push has no string or drawable, unlike the neighbouring ch_ entries. Its title
         * and icon have to come from setTitle and setIcon or from the title-and-icon constructor.
         */
        ch_alarm_push(2, 0, 0),
        ch_intelligent_configuration(2, R.string.intelligent_configuration, R.drawable.devcfg_ch_intelligent_configuration),
        ch_alarm_motion(2, R.string.s_alarminfo_move, R.drawable.devcfg_ch_alarm_motion),
        ch_alarm_block(2, R.string.ch_alarm_block, R.drawable.devcfg_ch_alarm_block),
        ch_alarm_areain(2, R.string.ch_alarm_areain, R.drawable.devcfg_ch_alarm_areain),
        ch_alarm_vparking(2, R.string.ch_alarm_vparking, R.drawable.devcfg_ch_alarm_vparking),
        ch_alarm_vretrograde(2, R.string.ch_alarm_vretrograde, R.drawable.devcfg_ch_alarm_vretrograde),
        ch_alarm_boundary(2, R.string.ch_alarm_boundary, R.drawable.devcfg_ch_alarm_boundary),
        ch_alarm_absent(2, R.string.ch_alarm_absent, R.drawable.devcfg_ch_alarm_absent),
        ch_alarm_staying(2, R.string.ch_alarm_staying, R.drawable.devcfg_ch_alarm_staying),
        ch_alarm_human(2, R.string.human_motion, R.drawable.devcfg_ch_alarm_human),
        /**
         * The open string also titles time_show, title_show and multi_title_show. Several switch
         * rows therefore show the same title text.
         */
        alarm_enable(6, R.string.open, 0),
        alarm_level(5, R.string.s_sensitivity, 0),
        alarm_diamond_area(2, R.string.set_area, 0),
        alarm_normal_link(2, R.string.alarm_normal_link, 0),
        alarm_normal_link_time(5, R.string.alarm_normal_link_time, 0),
        alarm_time_list(10, 0, 0),
        alarm_normal_link_week(21, R.string.alarm_normal_link_time, 0),
        alarm_normal_time_plan(9, R.string.alarm_normal_link_time, 0),
        alarm_light_link(2, R.string.alarm_light_link, 0),
        alarm_duration(5, R.string.alarm_duration, 0),
        alarm_sound_link(2, R.string.alarm_sound_link, 0),
        play_count(5, R.string.alarm_play_count, 0),
        audio_no(5, R.string.alarm_audio_no, 0),
        audio_test(16, 0, 0),
        ptz_enable(6, R.string.open_ptz, 0),
        preset_no(5, R.string.preset, 0),
        target_types(15, R.string.alarm_target_types, 0),
        target_tracking(6, R.string.alarm_target_tracking, 0),
        tracking_zoom(6, R.string.alarm_tracking_zoom, 0),
        detection_box(6, R.string.alarm_detection_box, 0),
        parking_duration(3, R.string.alarm_parking_duration, 0),
        absent_duration(3, R.string.alarm_absent_duration, 0),
        min_staff_count(5, R.string.alarm_min_staff_count, 0),
        sleep_detect(6, R.string.alarm_sleep_detect, 0),
        staying_duration(3, R.string.alarm_staying_duration, 0),
        min_pixel(5, R.string.min_pixel, 0),
        human_tracking(6, R.string.human_tracking, 0),
        ch_advance(2, R.string.advance_setting, R.drawable.devcfg_chadvace),
        ch_video_encode(2, R.string.encode_stream, R.drawable.devcfg_encode),
        stream_type(5, R.string.encode_stream, 0),
        video_type(5, R.string.advance_video_type, 0),
        resolution(5, R.string.resolution, 0),
        frame_rate(5, R.string.frame_rate, 0),
        bit_type(5, R.string.bit_type, 0),
        bit_rate(3, R.string.bit_rate, 0),
        quality(5, R.string.quality, 0),
        video_encode(5, R.string.video_encode, 0),
        iframe_interval(5, R.string.iframe_interval, 0),
        ch_use_scene(2, R.string.advance_use_scene, R.drawable.devcfg_ch_sicense),
        us_mode(5, R.string.advance_use_scene, 0),
        ch_lens(2, R.string.advance_camera, R.drawable.devcfg_ch_setting),
        ch_ptz_align(2, R.string.advance_ch_ptz_align, R.drawable.devcfg_ch_ptz),
        ch_ptz_horizontal(16, R.string.ch_ptz_horizontal, 0),
        ch_ptz_vertical(16, R.string.ch_ptz_vertical, 0),
        ch_repel_cfg(2, R.string.advance_repel_cfg, R.drawable.devcfg_repel_cfg),
        alarm_light(6, R.string.alarm_light, 0),
        alarm_sound(6, R.string.alarm_sound, 0),
        wifi_cfg(2, R.string.advance_wifi_cfg, R.drawable.devcfg_ch_info),
        ch_reboot(17, R.string.ch_reboot, R.drawable.devcfg_ch_reboot),
        ch_reset(17, R.string.reset_device0, R.drawable.devcfg_ch_restore),
        ch_info(2, R.string.channel_s_info, R.drawable.devcfg_ch_info),
        dev_model(1, R.string.dev_model, 0),

        //osd menu type
        time_show(6, R.string.open, 0),
        time_format(5, R.string.time_format, 0),
        time_style(5, R.string.time_style, 0),
        time_position(5, R.string.time_position, 0),
        title_show(6, R.string.open, 0),
        title_content(3, R.string.ch_title, 0),
        title_position(5, R.string.ch_time_position, 0),
        multi_title_show(6, R.string.open, 0),
        multi_title_content(3, R.string.ch_multi_title, 0),
        multi_title_position(5, R.string.ch_time_position, 0),
        mian_font_size(5, R.string.mian_font_size, 0),
        sub_font_size(5, R.string.sub_font_size, 0),

        //light menu types
        toggle_mode(5, R.string.toggle_daynight_mode, 0),
        light_mode(5, R.string.light_mode, 0),
        light_ctrl(5, R.string.light_ctrl, 0),
        light_on(11, R.string.light_on_time, 0),
        light_off(11, R.string.light_off_time, 0),
        light_brt(8, R.string.light_brt, 0),
        trigger_level(5, R.string.light_trigger_level, 0),
        ntd_time(11, R.string.light_night_to_day_time, 0),
        dtn_time(11, R.string.light_day_to_night_time, 0),
        toggle_delay(8, R.string.light_delay_time, 0),
        dtn_thld(8, R.string.light_day_to_night_level, 0),
        ntd_thld(8, R.string.light_night_to_day_level, 0),

        //image menu types
        flip_mode(5, R.string.mirror_s_flip, 0),
        light_strategy(5, R.string.light_strategy, 0),

        wd_mode(5, R.string.wd_mode, 0),
        wd_level(5, R.string.wd_level, 0),

        ircut_mode(5, R.string.ircut_mode, 0),
        bl_mode(5, R.string.bl_mode, 0),
        pf_mode(5, R.string.pf_mode, 0),

        firmware(2, R.string.firmware_upgrade, R.drawable.devcfg_upgrade),
        /**
         * firmware_item is the only constant with view type 20, and it has no title or icon
         * resource.
         */
        firmware_item(20, 0, 0),

        ch_cfg_protocol(5, R.string.ch_cfg_protocol, 0),
        ch_cfg_ip(3, R.string.ch_cfg_ip, 0),
        ch_cfg_sub(3, R.string.ch_cfg_sub, 0),
        ch_cfg_main(3, R.string.ch_cfg_main, 0),
        ch_cfg_port(3, R.string.ch_cfg_port, 0),
        ch_cfg_info(1, R.string.ch_cfg_info, 0),
        ch_cfg_net_type(5, R.string.ch_cfg_net_type, 0),
        ch_cfg_phy(5, R.string.ch_cfg_phy, 0),
        ch_cfg_onvif_vers(5, R.string.ch_cfg_onvif_vers, 0),
        ch_cfg_onvif_ch(5, R.string.channels_, 0),
        ch_cfg_user(3, R.string.unames_, 0),
        ch_cfg_password(3, R.string.passwords_, 0),
        ch_cfg_mac(1, R.string.device_mac, 0),
        ch_cfg_netmask(3, R.string.ch_cfg_netmask, 0),
        ch_cfg_gateway(3, R.string.ch_cfg_gateway, 0),
        /**
         * The trailing comma before this semicolon is legal. A new constant can be added above it
         * without touching the previous line.
         */
        ;

        /**
         * Takes the view type first, then the title resource, then the drawable. The fields are
         * stored in a different order, but that has no effect since each is a plain assignment.
         */
        MenuType(int itemType, int showNameRes, int drawable){
            this.showNameRes = showNameRes;
            this.drawable = drawable;
            this.itemType = itemType;
        }

        /**
         * Returns a hand-written array, so its contents and order come only from this list. A
         * constant added to the enum shows up in values() automatically but appears here only when
         * also added by hand.
         */
        public static MenuType[] allValues(){
            return new MenuType[]{
                    item,blank_item,title_item,common_button,common_button1,common_checkbox,custom_view,edit_item,
                    //devcfg
                    device_name1,device_name,ch_cfg,chs_cfg_search_svc,chs_cfg_setinfo_svc,device_password,time,disk,
                    scanner_cfg,scanner_search,report_state,osd_duration,zoom_enable,zoom_duration,rule_enable,rule_area,
                    search_type,select_channel,record_duration,ch_record_disk,time_plan_index,time_plan_value,disk_info,

                    reset,auto_maint,maint_mode,maint_time,maint_date,maint_week,maint_month,simple_restore,full_restore,reboot,
                    transfer,info,
                    sync_time,gmt_time,zone_info,ntp_state,ntp_addr,ntp_intvl,dst_state,dst_mode,dst_start_week,dst_end_week,
                    dst_start_gmt,dst_end_gmt,dst_offset,
                    vendor_custom_flag,dev_type_id,serial,ch_num,alarm_in_num,alarm_out_num,fw_ver,fw_build,p2p_ver,uid,lan_addr,
                    net_type,wifi_ssid,net_operator,signal_rssi,iccid,imei,max_rec_day,disk_id,disk_type,disk_capacity,disk_surplus,
                    disk_state,format_disk,
                    ch_number,ch_name,ch_osd,ch_flip_mode,ch_light,ch_light_strategy,ch_sound,mic_volume,spk_volume,ch_record,
                    record_mode,record_week,time_plan,record_pre_time,record_delay_time,
                    ch_push,ch_alarm_push,ch_intelligent_configuration,
                    ch_alarm_motion,ch_alarm_block,ch_alarm_areain,ch_alarm_vparking,ch_alarm_vretrograde,ch_alarm_boundary,
                    ch_alarm_absent,ch_alarm_staying,
                    ch_alarm_human,alarm_enable,alarm_level,
                    alarm_diamond_area,alarm_normal_link,alarm_normal_link_time,alarm_time_list,alarm_normal_link_week,alarm_normal_time_plan,alarm_light_link,alarm_duration,alarm_sound_link,play_count,audio_no,audio_test,
                    ptz_enable,preset_no,
                    target_types,target_tracking,tracking_zoom,detection_box,parking_duration,absent_duration,min_staff_count,sleep_detect,staying_duration,
                    min_pixel,human_tracking,
                    ch_advance,ch_video_encode,stream_type,video_type,resolution,frame_rate,bit_type,bit_rate,quality,video_encode,iframe_interval,

                    ch_use_scene,us_mode,ch_lens,ch_ptz_align,ch_ptz_horizontal,ch_ptz_vertical,ch_repel_cfg,alarm_light,alarm_sound,wifi_cfg,
                    ch_reboot,ch_reset,ch_info,
                    dev_model,
                    //osd
                    time_show,time_format,time_style,time_position,title_show, title_content,title_position, multi_title_show, multi_title_content, multi_title_position,mian_font_size,sub_font_size,

                    //light

                    toggle_mode, light_mode, light_ctrl, light_on, light_off, light_brt, trigger_level, ntd_time, dtn_time,
                    toggle_delay, dtn_thld, ntd_thld,
                    //image
                    flip_mode, light_strategy,

                    wd_mode, wd_level,
                    ircut_mode,
                    bl_mode,
                    pf_mode,


                    firmware, firmware_item,
                    ch_cfg_protocol,ch_cfg_ip,ch_cfg_sub,ch_cfg_main,ch_cfg_port,ch_cfg_info,
                    ch_cfg_net_type,ch_cfg_phy,ch_cfg_onvif_vers,ch_cfg_onvif_ch,ch_cfg_user,ch_cfg_password,ch_cfg_mac,ch_cfg_netmask,ch_cfg_gateway
            };
        }
        /**
         * A string resource id, or 0 for none. Every constructor except the title-taking one
         * resolves it with getString.
         */
        public int showNameRes;
        public int drawable;
        /**
         * The value getItemType reports once a DeviceMenu is built from this constant.
         */
        public int itemType;

    }

    /**
     * Every constructor dereferences the type, so passing null throws a NullPointerException
     * before any field is set.
     */
    public MenuType type;
    /**
     * Set only by the two key-taking constructors. Otherwise it stays null.
     */
    public String key;
    public T data;
    public D payload;


    /**
     * Null when the type has no title resource and no title was passed. Only subtitle has a
     * non-null default.
     */
    public String title;
    /**
     * Defaults to an empty string, so a row that never calls setSubtitle still returns non-null
     * text from getSubtitle.
     */
    public String subtitle="";
    public int icon ;
    /**
     * The default of 2 is only an initial value. Each constructor overwrites it with
     * type.itemType.
     */
    public int itemType = 2;

    /**
     * Field initializers such as visible = true, enabled = true and subtitle = "" run before this
     * body, even though they are declared further down. When showNameRes is 0, context is not
     * touched. Otherwise getString throws Resources.NotFoundException if the id is not a string
     * resource.
     */
    public DeviceMenu(Context context, MenuType type) {
        this.type = type;
        if(type.showNameRes != 0)
            this.title = context.getString(type.showNameRes);
        this.icon = type.drawable;
        this.itemType = type.itemType;
    }

    /**
     * Same as the basic constructor, but also stores the row's initial data.
     */
    public DeviceMenu(Context context, MenuType type, T data) {
        this.type = type;
        this.data = data;
        if(type.showNameRes != 0)
            this.title = context.getString(type.showNameRes);
        this.icon = type.drawable;
        this.itemType = type.itemType;
    }

    /**
     * Same resource-based setup, plus a string key the caller can use to match this row later.
     */
    public DeviceMenu(Context context, MenuType type, String key) {
        this.type = type;
        if(type.showNameRes != 0)
            this.title = context.getString(type.showNameRes);
        this.icon = type.drawable;
        this.itemType = type.itemType;

        this.key = key;
    }

    /**
     * Same as the key constructor, and also stores index. When it is not passed, index defaults to
     * 0.
     */
    public DeviceMenu(Context context, MenuType type, String key, int index) {
        this.type = type;
        if(type.showNameRes != 0)
            this.title = context.getString(type.showNameRes);
        this.icon = type.drawable;
        this.itemType = type.itemType;

        this.key = key;
        this.index = index;
    }

    /**
     * Sets the initial checked state. It fits the switch constants such as ntp_state, but nothing
     * enforces which types use it.
     */
    public DeviceMenu(Context context, MenuType type, boolean checked) {
        this.type = type;
        if(type.showNameRes != 0)
            this.title = context.getString(type.showNameRes);
        this.icon = type.drawable;
        this.itemType = type.itemType;

        this.checked = checked;
    }

    /**
     * The only constructor that ignores the type's title and drawable resources. It uses the given
     * title and icon instead, and it never reads context, so its title is set even when
     * showNameRes is 0. It is also the only constructor that sets priority.
     */
    public DeviceMenu(Context context, MenuType type, String title, int icon, int priority) {
        this.type = type;
        this.icon = icon;
        this.itemType = type.itemType;

        this.title = title;
        this.priority = priority;
    }


    /**
     * Defaults to 0, and changes only through setLevel.
     */
    public int level;
    /**
     * Defaults to 0, and changes only through setSpan. Nothing here limits its range.
     */
    public int span;
    public int weight;
    /**
     * Null until a caller assigns one. No constructor creates a MenuStyle.
     */
    public MenuStyle style;
    /**
     * Stays 0 unless the title-and-icon constructor is used, or a caller assigns the public field
     * directly.
     */
    public int priority;
    /**
     * Null by default. setValues stores the caller's array reference, so later changes to that
     * array are seen through getValues.
     */
    public int[] values;

    /**
     * True by default. Only setVisible or a direct assignment hides the row.
     */
    public boolean visible = true;
    /**
     * False by default. It is set by the boolean constructor or setChecked.
     */
    public boolean checked;
    public int index;
    /**
     * False by default, and kept separate from checked. A row can be selected and unchecked at the
     * same time.
     */
    public boolean selected = false;

    public int getSpan() {
        return span;
    }

    public int getWeight() {
        return weight;
    }

    public int getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public T getData() {
        return data;
    }

    public D getPayload() {
        return payload;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Required by MultiItemEntity. It returns the copied view type, so changing the itemType field
     * after construction changes what the adapter sees.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns the stored array itself, not a copy. It can be null if setValues was never called.
     */
    public int[] getValues() {
        return values;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * True by default. Like the other flags, it is a public field, so setEnabled is not the only
     * way to change it.
     */
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns this so calls can be chained, as do setWeight, setIcon, setData, setTitle,
     * setPayload and setLevel.
     */
    public DeviceMenu<T, D> setSpan(int span) {
        this.span = span;
        return this;
    }

    public DeviceMenu<T, D> setWeight(int weight) {
        this.weight = weight;
        return this;
    }

    /**
     * Returns void, like setChecked, setSubtitle, setEnabled, setSelected and setValues. These
     * calls cannot sit inside a builder-style chain.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public DeviceMenu<T, D> setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Accepts null, which replaces the empty-string default. After that, getSubtitle returns null.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public DeviceMenu<T, D> setData(T data) {
        this.data = data;
        return this;
    }

    public DeviceMenu<T, D> setTitle(String title) {
        this.title = title;
        return this;
    }

    public DeviceMenu<T, D> setPayload(D payload) {
        this.payload = payload;
        return this;
    }

    public DeviceMenu<T, D> setLevel(int level) {
        this.level = level;
        return this;
    }

    /**
     * Stores the reference as given, so the caller and this row share one array.
     */
    public void setValues(int[] values) {
        this.values = values;
    }

    /**
     * A plain holder attached through the public style field. DeviceMenu never reads it, so any
     * meaning of its fields lies with the code that uses them.
     */
    public static class MenuStyle {
        public int base;
        /**
         * Starts at 0. base has no initializer, so it also starts at 0.
         */
        public int offset = 0;
        public boolean expanded = false;
        /**
         * Starts at 1 rather than 0. A new MenuStyle has scale 1, offset 0 and expanded false.
         */
        public int scale = 1;
    }
}
