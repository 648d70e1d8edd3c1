/*
 * Maps SearchLabel models to a table of an autoincrement id and a label text for DBFlow. Inserts
 * leave the id out so SQLite assigns it, and the assigned id is written back through
 * updateAutoIncrement; updates, deletes and the existence check all match on id. The bind methods
 * build on each other: the full-row binders write the id and then delegate to the label-only
 * insert binders.
 */
package app.db;

import android.content.ContentValues;

import com.galnozo.android.datastorage.SearchLabel;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SearchLabelAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<SearchLabel> {
  public static final Property<Long> ID_PROPERTY = new Property<Long>(SearchLabel.class, "id");

  public static final Property<String> LABEL_PROPERTY = new Property<String>(SearchLabel.class, "label");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID_PROPERTY,LABEL_PROPERTY};

  @Override
  public final Property getProperty(String $name) {
    switch(com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded($name)) {
      case "`id`": {
        return ID_PROPERTY;
        }
      case "`label`": {
        return LABEL_PROPERTY;
        }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
      }
  }

  @Override
  public final String getTableName() {
    return "`SearchLabel`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SearchLabel` SET `id`=?,`label`=? WHERE `id`=?";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Names the column whose generated value DBFlow reads back after an insert.
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Full-row insert that includes id, paired with bindToStatement; getInsertStatementQuery is
    // the form that omits id.
    return "INSERT INTO `SearchLabel`(`id`,`label`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SearchLabel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `label` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SearchLabel` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Only label is inserted, so AUTOINCREMENT supplies the id.
    return "INSERT INTO `SearchLabel`(`label`) VALUES (?)";
  }

  @Override
  public final Class<SearchLabel> getModelClass() {
    return SearchLabel.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  public SearchLabelAdapter(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, SearchLabel model) {
    contentValues.put("`id`", model.id);
    // The id is put first and the label added by bindToInsertValues, so content values carry both
    // columns while insert values carry label alone.
    bindToInsertValues(contentValues,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchLabel model, int start) {
    // Label goes to 1+start: at start 0 it fills the single placeholder of the label-only insert,
    // at start 1 from bindToStatement it lands in the slot after id.
    statement.bindStringOrNull(1 + start, model.label);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, SearchLabel model) {
    contentValues.put("`label`", model.label);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SearchLabel model) {
    statement.bindLong(1, model.id);
    // Passing start 1 shifts the label past the id just bound at position 1.
    bindToInsertStatement(statement,model,1);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SearchLabel model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SearchLabel model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.label);
    // The third placeholder is the WHERE id, so the row is found and rewritten under its own key.
    statement.bindLong(3, model.id);
  }

  @Override
  public final boolean exists(SearchLabel model, DatabaseWrapper wrapper) {
    // An id of 0 or below counts as unsaved and skips the query, since AUTOINCREMENT ids start at
    // 1.
    return model.id > 0 && SQLite.selectCountOf().from(SearchLabel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final Number getAutoIncrementingId(SearchLabel model) {
    return model.id;
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(SearchLabel model) {
    com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    clause.and(ID_PROPERTY.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SearchLabel model) {
    // A missing or NULL id reads as 0, which exists then treats as an unsaved model.
    model.id = cursor.getLongOrDefault("id");
    model.label = cursor.getStringOrDefault("label");
  }

  @Override
  public final com.raizlabs.android.dbflow.structure.cache.ModelCache createModelCache() {
    // Supplies the cache DBFlow uses for this adapter's models, keyed through
    // getAutoIncrementingId.
    return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache();
  }

  @Override
  public final SearchLabel newInstance() {
    return new SearchLabel();
  }

  @Override
  public final void updateAutoIncrement(SearchLabel model, Number id) {
    // Receives the id SQLite assigned on insert; longValue converts whatever Number type arrives
    // into the long field.
    model.id = id.longValue();
  }
}
