/*
 * Adds a nullable title column to the preset table and fills it for existing rows with the
 * localized default title followed by each row's serNum, matching the titles new presets receive.
 * Any SQL failure, such as the column already existing, is printed and swallowed, so the migration
 * does not abort database opening.
 */
package app.db;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;

import androidx.annotation.NonNull;

import app.log.Logger;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import top.kdzn.vmycam.android.R;

/**
 * 数据库迁移类
 * 功能：为 PrePoint 表添加 title 列，并为现有数据设置默认标题
 */

public class PresetMigration extends BaseMigration {
    public static final String TAG = "DBFlowMigration";

    @Override
    public void migrate(@NonNull DatabaseWrapper wrapper) {
        Context context = FlowManager.getContext();
        try {
            // 添加 title 列（允许空值）
            wrapper.execSQL("ALTER TABLE VMyCam1214PrePoint ADD COLUMN title TEXT;");

            // 更新已有数据的 title（title = 默认预设标题 + serNum），单引号需转义
            wrapper.execSQL("UPDATE VMyCam1214PrePoint SET title = '"+ context.getString(R.string.preset_title).replace("'", "''")+"' || serNum WHERE title IS NULL;");

            Logger.log(TAG,"ALTER TABLE VMyCam1214PrePoint ADD COLUMN title TEXT;");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
