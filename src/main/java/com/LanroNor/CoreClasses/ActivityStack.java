/*
 * Tracks activities in the order they were added, holding each through a weak reference so that
 * the list does not keep a collected activity alive. One shared instance is created lazily by
 * getInstance. Every list method is synchronized on that instance, and the last entry counts as
 * the top. Adding skips an activity that is already listed, and removing or finishing by class
 * name scans from the newest entry and stops at the first match.
 */
package com.LanroNor.CoreClasses;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理
 */
public class ActivityStack {

    public List<WeakReference<Activity>> activities = new ArrayList<>();

    public static volatile ActivityStack instance;

    public static ActivityStack getInstance() {
        // Double-checked locking: the volatile field lets this unlocked check see only a fully
        // built instance, and the second check inside the lock keeps two racing threads from each
        // creating one.
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }

        return instance;
    }

    /**
     * 结束所有
     */
    public synchronized void finishAll() {
        for (WeakReference<Activity> activity : activities) {
            // A referent may already have been collected, so only live activities are finished;
            // the list itself is left as it is here.
            if (activity.get() != null) {
                activity.get().finish();
            }
        }
    }

    /**
     * 获得最上层的活动页面
     */
    public synchronized Activity getTopActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        // Gives null both for an empty list and when the newest entry's activity has already been
        // collected.
        return activities.get(activities.size() -1).get();
    }

    /**
     * 移除指定的Activity
     */
    public synchronized void removeActivity(Activity activity) {
        // 倒序遍历
        if (activity == null) {
            return;
        }

        for (int i = activities.size() - 1; i >= 0; i--) {
            WeakReference<Activity> item = activities.get(i);
            if (item == null) {
                continue;
            }
            if (activity.equals(item.get())) {
                activities.remove(item);
                break;
            }
        }
    }

    /**
     * 添加
     */
    public synchronized void addActivity(Activity activity) {

        if (activity == null) {
            return;
        }

        // 已在栈中则不重复添加
        for (WeakReference<Activity> item : activities) {
            if (activity.equals(item.get())) {
                return;
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 按类名结束并移除
     */
    public synchronized void finishActivity(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        for (int i = activities.size() -1; i>= 0; i--) {
            WeakReference<Activity> item = activities.get(i);
            if (item == null) {
                continue;
            }

            Activity target = item.get();
            // Matching uses getLocalClassName, so name must be given in that same form.
            if (target != null && name.equals(target.getLocalClassName())) {
                target.finish();
                activities.remove(item);
                break;
            }
        }
    }

}
