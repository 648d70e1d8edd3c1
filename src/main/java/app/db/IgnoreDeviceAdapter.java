package app.db;

import android.content.ContentValues;

import com.galnozo.android.datastorage.IgnoreDevice;
import com.raizlabs.android.dbflow.config.b_2;

import ic.o_2;

import jc.a_2;
import jc.c_2;

import oc.g_2;
import oc.i_2;
import oc.j_2;

/**
 * Maps IgnoreDevice to its table, keyed by dwNodeId; isIgnore is stored as INTEGER 0 or 1.
 */
public final class IgnoreDeviceAdapter extends com.raizlabs.android.dbflow.structure.g_2<IgnoreDevice> {
  public static final c_2<String> DW_NODE_ID_PROPERTY = new c_2<String>(IgnoreDevice.class, "dwNodeId");

  public static final c_2<Boolean> IS_IGNORE_PROPERTY = new c_2<Boolean>(IgnoreDevice.class, "isIgnore");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{DW_NODE_ID_PROPERTY,IS_IGNORE_PROPERTY};

  @Override
  public final c_2 A0(String $name) {
    switch(com.raizlabs.android.dbflow.sql.c_2.q1($name)) {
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
  public final String k() {
    return "`IgnoreDevice`";
  }

  @Override
  public final String E0() {
    // The third parameter is the old key, so the key value itself can be rewritten.
    return "UPDATE `IgnoreDevice` SET `dwNodeId`=?,`isIgnore`=? WHERE `dwNodeId`=?";
  }

  @Override
  public final String o0() {
    return "INSERT INTO `IgnoreDevice`(`dwNodeId`,`isIgnore`) VALUES (?,?)";
  }

  @Override
  public final String p0() {
    return "CREATE TABLE IF NOT EXISTS `IgnoreDevice`(`dwNodeId` TEXT, `isIgnore` INTEGER, PRIMARY KEY(`dwNodeId`))";
  }

  @Override
  public final String s0() {
    return "DELETE FROM `IgnoreDevice` WHERE `dwNodeId`=?";
  }

  @Override
  public final Class<IgnoreDevice> F() {
    return IgnoreDevice.class;
  }

  @Override
  public final a_2[] b0() {
    return ALL_COLUMN_PROPERTIES;
  }

  public IgnoreDeviceAdapter(b_2 databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void f(ContentValues contentValues, IgnoreDevice model) {
    contentValues.put("`dwNodeId`", model.dwNodeId);
    contentValues.put("`isIgnore`", ( model.isIgnore ) ? 1 : 0);
  }

  @Override
  public final void t(g_2 statement, IgnoreDevice model, int start) {
    statement.j(1 + start, model.dwNodeId);
    statement.f(2 + start, ( model.isIgnore ) ? 1 : 0);
  }

  @Override
  public final void e(g_2 statement, IgnoreDevice model) {
    statement.j(1, model.dwNodeId);
  }

  @Override
  public final void r(g_2 statement, IgnoreDevice model) {
    statement.j(1, model.dwNodeId);
    statement.f(2, ( model.isIgnore ) ? 1 : 0);
    statement.j(3, model.dwNodeId);
  }

  @Override
  public final boolean D(IgnoreDevice model, i_2 wrapper) {
    // Existence is checked by a SELECT on the primary key.
    return o_2.j().g(IgnoreDevice.class).j1(I(model)).v(wrapper);
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.i_2 I(IgnoreDevice model) {
    com.raizlabs.android.dbflow.sql.language.i_2 clause = com.raizlabs.android.dbflow.sql.language.i_2.p1();
    clause.m1(DW_NODE_ID_PROPERTY.d0(model.dwNodeId));
    return clause;
  }

  @Override
  public final void N(j_2 cursor, IgnoreDevice model) {
    model.dwNodeId = cursor.t2("dwNodeId");
    int index_isIgnore = cursor.getColumnIndex("isIgnore");
    // A missing or NULL column reads as false rather than failing.
    if(index_isIgnore != -1 && !cursor.isNull(index_isIgnore)) {
      model.isIgnore = cursor.W(index_isIgnore);
    } else {
      model.isIgnore = false;
    }
  }

  @Override
  public final IgnoreDevice Q() {
    return new IgnoreDevice();
  }
}
