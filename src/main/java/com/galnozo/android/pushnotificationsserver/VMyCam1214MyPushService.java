package com.galnozo.android.pushnotificationsserver;

import com.igexin.sdk.PushService;

/**
 * 继承 PushService 类
 */
public class VMyCam1214MyPushService extends PushService{

}
