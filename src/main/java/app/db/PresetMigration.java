package app.db;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;

import d.l0_2;

import app.log.Logger;

import kc.b_2;

import oc.i_2;

import top.kdzn.vmycam.android.R;

/**
 * 数据库迁移类
 * 功能：为 PrePoint 表添加 title 列，并为现有数据设置默认标题
 */

public class PresetMigration extends b_2 {
    public static final String TAG = "DBFlowMigration";

    /**
     * Adds the title column and fills titles for existing rows with the default prefix plus
     * serNum.
     */
    @Override
    public void c(@l0_2 i_2 wrapper) {
        Context context = FlowManager.e();
        // Errors are only printed, so a failed step does not stop the upgrade, e.g. when the
        // column already exists.
        try {
            // 添加 title 列（允许空值）
            wrapper.b("ALTER TABLE VMyCam1214PrePoint ADD COLUMN title TEXT;");

            // 更新已有数据的 title（title = 默认预设标题 + serNum），单引号需转义
            wrapper.b("UPDATE VMyCam1214PrePoint SET title = '"+ context.getString(R.string.preset_title).replace("'", "''")+"' || serNum WHERE title IS NULL;");

            Logger.log(TAG,"ALTER TABLE VMyCam1214PrePoint ADD COLUMN title TEXT;");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
