/*
 * Maps CommonSetting objects to one SQLite table for DBFlow. It creates the table, turns column
 * names into Property objects for typed queries, binds a model's fields into prepared insert,
 * update and delete statements or ContentValues, and fills a model back from a cursor. Each bind
 * method must keep the same column order as the matching SQL string returned further down.
 * Booleans are stored as INTEGER 1 or 0, and the string id is the primary key used by exists,
 * update and delete.
 */
package app.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class CommonSettingAdapter extends ModelAdapter<CommonSetting> {
  /**
   * Each property names one column, so its string must match the column in the creation and
   * statement SQL.
   */
  public static final Property<String> idProperty = new Property<String>(CommonSetting.class, "id");

  public static final Property<Boolean> playDefaultAudioProperty = new Property<Boolean>(CommonSetting.class, "playDefaultAudio");

  public static final Property<Boolean> playblackDefaultAudioProperty = new Property<Boolean>(CommonSetting.class, "playblackDefaultAudio");

  public static final Property<Boolean> alarmVibrationProperty = new Property<Boolean>(CommonSetting.class, "alarmVibration");

  public static final Property<Boolean> alarmBellProperty = new Property<Boolean>(CommonSetting.class, "alarmBell");

  /**
   * Listed in table column order; getAllColumnProperties returns this same array, not a copy, so
   * callers must not modify it.
   */
  public static final IProperty[] allColumns = new IProperty[]{idProperty, playDefaultAudioProperty, playblackDefaultAudioProperty, alarmVibrationProperty, alarmBellProperty};

  @Override
  public final Class<CommonSetting> getModelClass() {
    return CommonSetting.class;
  }

  @Override
  public final String getTableName() {
    return "`VMyCam1214CommonSetting`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // The case labels carry backticks, so the name is quoted first; any name from another table
    // falls to the default and throws.
    final String $columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch ($columnName) {
      case "`id`": {
        return idProperty;
      }
      case "`playDefaultAudio`": {
        return playDefaultAudioProperty;
      }
      case "`playblackDefaultAudio`": {
        return playblackDefaultAudioProperty;
      }
      case "`alarmVibration`": {
        return alarmVibrationProperty;
      }
      case "`alarmBell`": {
        return alarmBellProperty;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumns;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CommonSetting model, int start) {
    // Placeholders are 1-based and shifted by start, so with start 0 the id goes to parameter 1
    // and alarmBell to 5, matching the five ? of getCompiledStatementQuery in order; each boolean
    // becomes 1 for true and 0 for false.
    statement.bindStringOrNull(1 + start, model.getSettingId());
    statement.bindLong(2 + start, model.getPlayDefaultAudio() ? 1  : 0);
    statement.bindLong(3 + start, model.getPlayblackDefaultAudio() ? 1  : 0);
    statement.bindLong(4 + start, model.getAlarmVibration() ? 1  : 0);
    statement.bindLong(5 + start, model.getAlarmBell() ? 1  : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CommonSetting model) {
    // Parameters 1 to 5 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindStringOrNull(1, model.getSettingId());
    statement.bindLong(2, model.getPlayDefaultAudio() ? 1  : 0);
    statement.bindLong(3, model.getPlayblackDefaultAudio() ? 1  : 0);
    statement.bindLong(4, model.getAlarmVibration() ? 1  : 0);
    statement.bindLong(5, model.getAlarmBell() ? 1  : 0);
    // Parameter 6 is the WHERE id, so the row is found by the model's current id; because
    // parameter 1 gets the same value, the key stays unchanged.
    statement.bindStringOrNull(6, model.getSettingId());
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, CommonSetting model) {
    // Keys keep the backticks of the quoted column names, and booleans go in as Integer 1 or 0.
    contentValues.put("`id`", model.getSettingId());
    contentValues.put("`playDefaultAudio`", model.getPlayDefaultAudio() ? 1  : 0);
    contentValues.put("`playblackDefaultAudio`", model.getPlayblackDefaultAudio() ? 1  : 0);
    contentValues.put("`alarmVibration`", model.getAlarmVibration() ? 1  : 0);
    contentValues.put("`alarmBell`", model.getAlarmBell() ? 1  : 0);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CommonSetting model) {
    // Fills the only placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.getSettingId());
  }

  @Override
  public final String getCreationQuery() {
    // id is TEXT and the primary key; IF NOT EXISTS makes a repeated call leave an existing table
    // as it is.
    return "CREATE TABLE IF NOT EXISTS `VMyCam1214CommonSetting`(`id` TEXT, `playDefaultAudio` INTEGER, `playblackDefaultAudio` INTEGER, `alarmVibration` INTEGER, `alarmBell` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CommonSetting model) {
    model.setSettingId(cursor.getStringOrDefault("id"));
    // A missing column (index -1) or a NULL value leaves the flag false instead of throwing; for
    // example, a cursor that selected only id gives all four flags false.
    int index_playDefaultAudio = cursor.getColumnIndex("playDefaultAudio");
    if (index_playDefaultAudio != -1 && !cursor.isNull(index_playDefaultAudio)) {
      model.setPlayDefaultAudio(cursor.getBoolean(index_playDefaultAudio));
    } else {
      model.setPlayDefaultAudio(false);
    }
    int index_playblackDefaultAudio = cursor.getColumnIndex("playblackDefaultAudio");
    if (index_playblackDefaultAudio != -1 && !cursor.isNull(index_playblackDefaultAudio)) {
      model.setPlayblackDefaultAudio(cursor.getBoolean(index_playblackDefaultAudio));
    } else {
      model.setPlayblackDefaultAudio(false);
    }
    int index_alarmVibration = cursor.getColumnIndex("alarmVibration");
    if (index_alarmVibration != -1 && !cursor.isNull(index_alarmVibration)) {
      model.setAlarmVibration(cursor.getBoolean(index_alarmVibration));
    } else {
      model.setAlarmVibration(false);
    }
    int index_alarmBell = cursor.getColumnIndex("alarmBell");
    if (index_alarmBell != -1 && !cursor.isNull(index_alarmBell)) {
      model.setAlarmBell(cursor.getBoolean(index_alarmBell));
    } else {
      model.setAlarmBell(false);
    }
  }

  @Override
  public final boolean exists(CommonSetting model, DatabaseWrapper wrapper) {
    // Runs a SELECT filtered by the id clause and reports whether any row came back, so each call
    // costs one query.
    return SQLite.select().from(CommonSetting.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CommonSetting model) {
    // Builds the condition id = model id, so the row key is the string id alone.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.getSettingId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The id is inserted with the other four columns, since the table has no auto-increment key.
    return "INSERT INTO `VMyCam1214CommonSetting`(`id`,`playDefaultAudio`,`playblackDefaultAudio`,`alarmVibration`,`alarmBell`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `VMyCam1214CommonSetting` SET `id`=?,`playDefaultAudio`=?,`playblackDefaultAudio`=?,`alarmVibration`=?,`alarmBell`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VMyCam1214CommonSetting` WHERE `id`=?";
  }

  public CommonSettingAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final CommonSetting newInstance() {
    // Returns an empty model that loadFromCursor then fills.
    return new CommonSetting();
  }

}
