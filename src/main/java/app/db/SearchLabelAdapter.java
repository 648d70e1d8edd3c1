package app.db;

import android.content.ContentValues;

import com.galnozo.android.datastorage.SearchLabel;
import com.raizlabs.android.dbflow.config.b_2;

import ic.o_2;

import jc.a_2;
import jc.c_2;

import oc.g_2;
import oc.i_2;
import oc.j_2;

/**
 * Maps SearchLabel to a table whose id is an autoincrement primary key.
 */
public final class SearchLabelAdapter extends com.raizlabs.android.dbflow.structure.g_2<SearchLabel> {
  public static final c_2<Long> ID_PROPERTY = new c_2<Long>(SearchLabel.class, "id");

  public static final c_2<String> LABEL_PROPERTY = new c_2<String>(SearchLabel.class, "label");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{ID_PROPERTY,LABEL_PROPERTY};

  @Override
  public final c_2 A0(String $name) {
    switch(com.raizlabs.android.dbflow.sql.c_2.q1($name)) {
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
  public final String k() {
    return "`SearchLabel`";
  }

  @Override
  public final String E0() {
    return "UPDATE `SearchLabel` SET `id`=?,`label`=? WHERE `id`=?";
  }

  @Override
  public final String c0() {
    return "id";
  }

  @Override
  public final String o0() {
    return "INSERT INTO `SearchLabel`(`id`,`label`) VALUES (?,?)";
  }

  @Override
  public final String p0() {
    return "CREATE TABLE IF NOT EXISTS `SearchLabel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `label` TEXT)";
  }

  @Override
  public final String s0() {
    return "DELETE FROM `SearchLabel` WHERE `id`=?";
  }

  @Override
  public final String w0() {
    // Insert without id, used so the database assigns the key.
    return "INSERT INTO `SearchLabel`(`label`) VALUES (?)";
  }

  @Override
  public final Class<SearchLabel> F() {
    return SearchLabel.class;
  }

  @Override
  public final a_2[] b0() {
    return ALL_COLUMN_PROPERTIES;
  }

  public SearchLabelAdapter(b_2 databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void c(ContentValues contentValues, SearchLabel model) {
    contentValues.put("`id`", model.id);
    // Writes id first, then reuses f for the remaining columns.
    f(contentValues,model);
  }

  @Override
  public final void t(g_2 statement, SearchLabel model, int start) {
    statement.j(1 + start, model.label);
  }

  @Override
  public final void f(ContentValues contentValues, SearchLabel model) {
    contentValues.put("`label`", model.label);
  }

  @Override
  public final void h(g_2 statement, SearchLabel model) {
    statement.f(1, model.id);
    // Offset 1 puts label at position 2, after the explicit id.
    t(statement,model,1);
  }

  @Override
  public final void e(g_2 statement, SearchLabel model) {
    statement.f(1, model.id);
  }

  @Override
  public final void r(g_2 statement, SearchLabel model) {
    statement.f(1, model.id);
    statement.j(2, model.label);
    statement.f(3, model.id);
  }

  @Override
  public final boolean D(SearchLabel model, i_2 wrapper) {
    // An id of zero or less is treated as never saved, so no query is run.
    return model.id > 0 && o_2.j().g(SearchLabel.class).j1(I(model)).v(wrapper);
  }

  @Override
  public final Number y(SearchLabel model) {
    return model.id;
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.i_2 I(SearchLabel model) {
    com.raizlabs.android.dbflow.sql.language.i_2 clause = com.raizlabs.android.dbflow.sql.language.i_2.p1();
    clause.m1(ID_PROPERTY.d0(model.id));
    return clause;
  }

  @Override
  public final void N(j_2 cursor, SearchLabel model) {
    model.id = cursor.h2("id");
    model.label = cursor.t2("label");
  }

  /**
   * Supplies the autoincrement model saver that writes the generated id back.
   */
  @Override
  public final mc.d_2 Y() {
    return new mc.a_2();
  }

  @Override
  public final SearchLabel Q() {
    return new SearchLabel();
  }

  @Override
  public final void n(SearchLabel model, Number id) {
    model.id = id.longValue();
  }
}
