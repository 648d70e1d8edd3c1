/*
 * Maps IgnoreDevice models to the IgnoreDevice table for DBFlow by supplying the SQL texts for
 * create, insert, update and delete and binding a model's two fields into their placeholders. The
 * node id is the primary key, so update, delete and the existence check all match on it alone. The
 * boolean flag is stored as INTEGER 1 or 0 and read back as false when the column is absent or
 * NULL.
 */
package app.db;

import android.content.ContentValues;

import com.galnozo.android.datastorage.IgnoreDevice;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class IgnoreDeviceAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<IgnoreDevice> {
  public static final Property<String> DW_NODE_ID_PROPERTY = new Property<String>(IgnoreDevice.class, "dwNodeId");

  public static final Property<Boolean> IS_IGNORE_PROPERTY = new Property<Boolean>(IgnoreDevice.class, "isIgnore");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{DW_NODE_ID_PROPERTY,IS_IGNORE_PROPERTY};

  @Override
  public final Property getProperty(String $name) {
    // The name is backtick-quoted before matching, so both dwNodeId and `dwNodeId` resolve; any
    // other column name throws instead of returning null.
    switch(com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded($name)) {
      case "`dwNodeId`": {
        return DW_NODE_ID_PROPERTY;
        }
      case "`isIgnore`": {
        return IS_IGNORE_PROPERTY;
        }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
      }
  }

  @Override
  public final String getTableName() {
    return "`IgnoreDevice`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The key appears twice, once in SET and once in WHERE, which is why bindToUpdateStatement
    // binds three values with the id at positions 1 and 3.
    return "UPDATE `IgnoreDevice` SET `dwNodeId`=?,`isIgnore`=? WHERE `dwNodeId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `IgnoreDevice`(`dwNodeId`,`isIgnore`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The key column is TEXT, so rows are identified by the node id string rather than a generated
    // number.
    return "CREATE TABLE IF NOT EXISTS `IgnoreDevice`(`dwNodeId` TEXT, `isIgnore` INTEGER, PRIMARY KEY(`dwNodeId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `IgnoreDevice` WHERE `dwNodeId`=?";
  }

  @Override
  public final Class<IgnoreDevice> getModelClass() {
    return IgnoreDevice.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  public IgnoreDeviceAdapter(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, IgnoreDevice model) {
    contentValues.put("`dwNodeId`", model.dwNodeId);
    // ContentValues has no boolean-to-integer mapping here, so the flag is converted by hand to
    // match the INTEGER column.
    contentValues.put("`isIgnore`", ( model.isIgnore ) ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, IgnoreDevice model, int start) {
    // start shifts both positions: with start 0 the id fills the first INSERT placeholder and the
    // flag the second; a caller reserving leading slots gets them at 1+start and 2+start.
    statement.bindStringOrNull(1 + start, model.dwNodeId);
    statement.bindLong(2 + start, ( model.isIgnore ) ? 1 : 0);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, IgnoreDevice model) {
    statement.bindStringOrNull(1, model.dwNodeId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, IgnoreDevice model) {
    statement.bindStringOrNull(1, model.dwNodeId);
    statement.bindLong(2, ( model.isIgnore ) ? 1 : 0);
    // Binding the same id into the WHERE slot means the update rewrites the key with its own
    // value, so the row keeps its identity.
    statement.bindStringOrNull(3, model.dwNodeId);
  }

  @Override
  public final boolean exists(IgnoreDevice model, DatabaseWrapper wrapper) {
    // Existence is a count query on the primary-key clause, so it reports whether a row with this
    // node id is already stored.
    return SQLite.selectCountOf().from(IgnoreDevice.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(IgnoreDevice model) {
    com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    clause.and(DW_NODE_ID_PROPERTY.eq(model.dwNodeId));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, IgnoreDevice model) {
    model.dwNodeId = cursor.getStringOrDefault("dwNodeId");
    int index_isIgnore = cursor.getColumnIndex("isIgnore");
    // getColumnIndex gives -1 when the cursor lacks the column; that case and a NULL cell both
    // fall back to false rather than reading an invalid index.
    if(index_isIgnore != -1 && !cursor.isNull(index_isIgnore)) {
      model.isIgnore = cursor.getBoolean(index_isIgnore);
    } else {
      model.isIgnore = false;
    }
  }

  @Override
  public final IgnoreDevice newInstance() {
    return new IgnoreDevice();
  }
}
