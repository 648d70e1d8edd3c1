/*
 * Reconciles the stored preset points of one device with a requested list of preset numbers and
 * reports the result on the main thread. fetchPresetsAsync starts a new thread running
 * syncPresets, which deletes rows outside the request, inserts default-titled rows for numbers not
 * yet stored, then re-reads the requested rows in ascending number order. Every outcome, including
 * an empty request and any thrown error, goes through postResult, which posts dispatchResult to
 * the main-looper handler.
 */
package app.db;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galnozo.android.json.VMyCam1214PrePoint;
import com.raizlabs.android.dbflow.config.FlowManager;

import app.model.PrePointAdapter2;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import top.kdzn.vmycam.android.R;

public class PresetDbManager {

    public static final String TAG = "DbManager";
    public static PresetDbManager instance;
    public static final String PRESET_TABLE_NAME = "VMyCam1214PrePoint"; // 数据库表名

    /**
     * Bound to the main looper so listener callbacks run on the UI thread whichever worker thread
     * produced the result.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    // 单例获取方法
    public static PresetDbManager getInstance() {
        if (instance == null) {
            synchronized (PresetDbManager.class) {
                // The second check stops two threads that both saw null outside the lock from each
                // creating an instance.
                if (instance == null) {
                    instance = new PresetDbManager();
                }
            }
        }
        return instance;
    }

    public interface PresetListener {
        void onSuccess(List<VMyCam1214PrePoint> models);

        void onError(Throwable error);
    }

    /**
     * 从数据库获取预设点数据（异步）
     *
     * @param serNums       需要查询的预设点编号列表
     * @param devId         关联的设备ID
     * @param presetListener 预设点监听器
     */
    public void fetchPresetsAsync(String devId, List<Integer> serNums, PresetListener presetListener) {
        // Argument order differs between the two methods: devId comes first here but second in
        // syncPresets.
        new Thread(() -> syncPresets(serNums, devId, presetListener)).start();
    }

    // 分发结果到监听器
    public static void dispatchResult(PresetListener listener, Throwable throwable, List models) {
        // A null listener drops the result; on success a null list is replaced by an empty one so
        // onSuccess never receives null.
        if (listener == null) {
            return;
        }
        if (throwable != null) {
            listener.onError(throwable);
        } else {
            listener.onSuccess(models == null ? new ArrayList<>() : models);
        }
    }

    public final void syncPresets(List serNums, String devId, PresetListener presetListener) {
        try {
            // 情况1：外部未提供serNums
            if (serNums == null || serNums.isEmpty()) {
                deleteByDevice(devId); // 清空该设备的数据
                postResult(new ArrayList<>(), presetListener, null);
                return;
            }

            // 过滤外部serNums（防止NPE）
            List<Integer> validSerNums = filterNonNull(serNums);
            if (validSerNums.isEmpty()) {
                deleteByDevice(devId); // 清空该设备的数据
                postResult(new ArrayList<>(), presetListener, null);
                return;
            }


            // 删除该设备下 serNum 不在 validSerNums 中的记录

            deleteBySerNums(devId, validSerNums);

            // 查询数据库中已存在的 serNum
            Set<Integer> dbExistingSerNums = queryExistingSerNums(devId);

            // 计算 serNums 中缺失的 serNum（外部有但数据库中没有）
            List<Integer> missingSerNums = excludeExisting(validSerNums, dbExistingSerNums);

            // 为缺失的 serNum 创建默认数据并批量插入
            if (!missingSerNums.isEmpty()) {
                insertDefaultPresets(devId, missingSerNums);
            }

            // 重新查询并获取更新后的 model 对象列表
            List<VMyCam1214PrePoint> updatedModels = queryPresets(devId, validSerNums);

            // 主线程回调
            postResult(updatedModels, presetListener, null);

        } catch (Throwable t) {
            // Any failure in the steps above becomes onError on the main thread; the steps run
            // without an enclosing transaction, so a delete done before the failure stays.
            postResult(null, presetListener, t);
        }
    }

    // 插入默认预设点数据
    public final void insertDefaultPresets(String devId, List<Integer> serNums) {
        Context context = FlowManager.getContext(); // 上下文
        for (Integer serNum : serNums) {
            // 创建默认预设点对象
            VMyCam1214PrePoint cameraPreset = new VMyCam1214PrePoint();
            cameraPreset.setDevId(devId);
            cameraPreset.setSerNum(serNum);
            // Default title is the localized preset_title text followed by the number, the same
            // form PresetMigration gives older rows.
            cameraPreset.setTitle(context.getString(R.string.preset_title) + serNum); // 默认名称
            // Each preset is saved with its own write, one per missing number.
            cameraPreset.save(); // 保存到数据库
        }
    }

    // 删除所有属于指定设备的旧数据（无论是否在请求集合中）
    public final void deleteByDevice(String devId) {
        SQLite.delete(VMyCam1214PrePoint.class)
                .where(  // 设备ID匹配
                        PrePointAdapter2.devIdProperty.eq(devId)
                ).execute();
    }

    // 删除数据库中不在 validSerNums 中但属于该设备的记录
    public final void deleteBySerNums(String devId, List<Integer> validSerNums) {
        SQLite.delete(VMyCam1214PrePoint.class)
                .where(
                        // 排除有效 serNums
                        PrePointAdapter2.serNumProperty.notIn(validSerNums),
                        // 仅删除该设备下的记录
                        PrePointAdapter2.devIdProperty.eq(devId)
                ).execute();
    }

    // 过滤 null 值
    public final List<Integer> filterNonNull(List<Integer> origin) {
        List<Integer> result = new ArrayList<>();
        for (Integer item : origin) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    // 计算差集（validSerNums 中有但 dbExistingSerNums 中没有的 serNum）
    public final List<Integer> excludeExisting(List<Integer> validSerNums, Set<Integer> dbExistingSerNums) {
        List<Integer> missing = new ArrayList<>();
        for (Integer serNum : validSerNums) {
            // Membership is checked against the set built from the database, so each lookup is
            // constant time regardless of how many rows are stored.
            if (!dbExistingSerNums.contains(serNum)) {
                missing.add(serNum);
            }
        }
        return missing;
    }

    // 查询数据库中已存在的 serNum
    public final Set<Integer> queryExistingSerNums(String devId) {
        Set<Integer> existing = new HashSet<>();
        List<VMyCam1214PrePoint> existingModels = SQLite.select().from(VMyCam1214PrePoint.class)
                .where(
                        PrePointAdapter2.devIdProperty.eq(devId)
                ).queryList();
        // The null and empty check leaves an empty set, which makes every requested number count
        // as missing.
        if (existingModels != null && !existingModels.isEmpty()) {
            for (VMyCam1214PrePoint model : existingModels) {
                existing.add(model.getSerNum());
            }
        }
        return existing;
    }

    // 主线程回调
    public final void postResult(
            List<VMyCam1214PrePoint> models,
            PresetListener presetListener,
            Throwable error
    ) {
        // The lambda captures the three arguments, so dispatchResult sees them later on the main
        // thread after this method has returned.
        MAIN_HANDLER.post(() ->
                dispatchResult(presetListener, error, models)
        );
    }

    // 查询指定 serNum 的预设点数据
    public final List<VMyCam1214PrePoint> queryPresets(String devId, List<Integer> validSerNums) {
        return SQLite.select().from(VMyCam1214PrePoint.class)
                .where(
                        PrePointAdapter2.serNumProperty.in(validSerNums), // 预设编号在列表中
                        PrePointAdapter2.devIdProperty.eq(devId) // 设备ID属性
                )
                .orderBy(PrePointAdapter2.serNumProperty, true) // 按预设序号升序排序
                .queryList();// 获取查询结果
    }
}
