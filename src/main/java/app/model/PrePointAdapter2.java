/*
 * Maps VMyCam1214PrePoint objects to one SQLite table for DBFlow, keyed by an auto-incremented
 * long id. The insert statement binds only the five data columns and lets SQLite assign the id,
 * which updateAutoIncrement stores on the model. bindToStatement and bindToContentValues put the
 * id first for statements that carry it. Update and delete find rows by id, exists skips the query
 * for ids of zero or less, and createModelCache supplies a map cache for loaded models.
 */
package app.model;

import android.content.ContentValues;

import com.galnozo.android.json.VMyCam1214PrePoint;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class PrePointAdapter2 extends ModelAdapter<VMyCam1214PrePoint> {
  /**
   * Long property for the INTEGER PRIMARY KEY AUTOINCREMENT column; the other properties are the
   * data columns.
   */
  public static final Property<Long> idProperty = new Property<Long>(VMyCam1214PrePoint.class, "id");

  public static final Property<String> devIdProperty = new Property<String>(VMyCam1214PrePoint.class, "devId");

  public static final Property<String> imagePathProperty = new Property<String>(VMyCam1214PrePoint.class, "imagePath");

  public static final Property<String> nameProperty = new Property<String>(VMyCam1214PrePoint.class, "name");

  public static final Property<Integer> serNumProperty = new Property<Integer>(VMyCam1214PrePoint.class, "serNum");

  public static final Property<String> titleProperty = new Property<String>(VMyCam1214PrePoint.class, "title");

  /**
   * Column order matches the creation SQL and getCompiledStatementQuery.
   */
  public static final IProperty[] allColumns = new IProperty[]{idProperty, devIdProperty, imagePathProperty, nameProperty, serNumProperty, titleProperty};

  @Override
  public final Class<VMyCam1214PrePoint> getModelClass() {
    return VMyCam1214PrePoint.class;
  }

  @Override
  public final String getTableName() {
    return "`VMyCam1214PrePoint`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // The case labels carry backticks, so the name is quoted before matching; an unknown name
    // throws.
    final String $columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch ($columnName) {
      case "`id`": {
        return idProperty;
      }
      case "`devId`": {
        return devIdProperty;
      }
      case "`imagePath`": {
        return imagePathProperty;
      }
      case "`name`": {
        return nameProperty;
      }
      case "`serNum`": {
        return serNumProperty;
      }
      case "`title`": {
        return titleProperty;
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
  public final void bindToInsertStatement(DatabaseStatement statement, VMyCam1214PrePoint model, int start) {
    // Binds only the five data columns at start+1 to start+5; with start 0 this fills
    // getInsertStatementQuery, whose first ? is devId.
    statement.bindStringOrNull(1 + start, model.getDevId());
    statement.bindStringOrNull(2 + start, model.getImagePath());
    statement.bindStringOrNull(3 + start, model.getName());
    // serNum is an int widened to long for bindLong.
    statement.bindLong(4 + start, model.getSerNum());
    statement.bindStringOrNull(5 + start, model.getTitle());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, VMyCam1214PrePoint model) {
    // Puts id at parameter 1, then reuses bindToInsertStatement with start 1, so devId lands at 2
    // and title at 6, filling the six ? of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, VMyCam1214PrePoint model) {
    // Parameters 1 to 6 are the SET list of getUpdateStatementQuery and 7 is the WHERE id, so the
    // same id appears twice.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getDevId());
    statement.bindStringOrNull(3, model.getImagePath());
    statement.bindStringOrNull(4, model.getName());
    statement.bindLong(5, model.getSerNum());
    statement.bindStringOrNull(6, model.getTitle());
    statement.bindLong(7, model.getId());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, VMyCam1214PrePoint model) {
    // Adds the id first and then the data columns, so these values write an explicit id, whereas
    // bindToInsertValues alone leaves the id for SQLite to assign.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, VMyCam1214PrePoint model) {
    // A null string is stored in ContentValues as a null for that column.
    contentValues.put("`devId`", model.getDevId());
    contentValues.put("`imagePath`", model.getImagePath());
    contentValues.put("`name`", model.getName());
    contentValues.put("`serNum`", model.getSerNum());
    contentValues.put("`title`", model.getTitle());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, VMyCam1214PrePoint model) {
    // Fills the single ? of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // With AUTOINCREMENT, SQLite assigns a rising id when none is given and does not reuse the ids
    // of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `VMyCam1214PrePoint`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `devId` TEXT, `imagePath` TEXT, `name` TEXT, `serNum` INTEGER, `title` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, VMyCam1214PrePoint model) {
    // Unlike CommonSettingAdapter, no column index is checked by hand here; every value comes from
    // the OrDefault cursor getters.
    model.setId(cursor.getLongOrDefault("id"));
    model.setDevId(cursor.getStringOrDefault("devId"));
    model.setImagePath(cursor.getStringOrDefault("imagePath"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setSerNum(cursor.getIntOrDefault("serNum"));
    model.setTitle(cursor.getStringOrDefault("title"));
  }

  @Override
  public final boolean exists(VMyCam1214PrePoint model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as not stored and returns false without a query; for example, id 0
    // gives false at once, while id 5 runs a SELECT on the key.
    return model.getId() > 0 && SQLite.select().from(VMyCam1214PrePoint.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VMyCam1214PrePoint model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The row key is the long id alone.
    clause.and(idProperty.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Carries all six columns including id and is filled by bindToStatement.
    return "INSERT INTO `VMyCam1214PrePoint`(`id`,`devId`,`imagePath`,`name`,`serNum`,`title`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `VMyCam1214PrePoint` SET `id`=?,`devId`=?,`imagePath`=?,`name`=?,`serNum`=?,`title`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VMyCam1214PrePoint` WHERE `id`=?";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Names the column SQLite fills on insert; getAutoIncrementingId and updateAutoIncrement read
    // and write the model field behind it.
    return "id";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so SQLite assigns it; bindToInsertStatement with start 0 fills these five
    // placeholders in this order.
    return "INSERT INTO `VMyCam1214PrePoint`(`devId`,`imagePath`,`name`,`serNum`,`title`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final Number getAutoIncrementingId(VMyCam1214PrePoint model) {
    return model.getId();
  }

  @Override
  public final void updateAutoIncrement(VMyCam1214PrePoint model, Number id) {
    // longValue accepts any Number type, so an Integer or a Long id both set the model's long
    // field.
    model.setId(id.longValue());
  }

  public PrePointAdapter2(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final VMyCam1214PrePoint newInstance() {
    return new VMyCam1214PrePoint();
  }

  @Override
  public final ModelCache<VMyCam1214PrePoint> createModelCache() {
    // Gives a SimpleMapCache to hold loaded models.
    return new SimpleMapCache<>();
  }
}
