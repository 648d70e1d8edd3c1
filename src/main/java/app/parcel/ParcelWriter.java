package app.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * Writes values into a {@link Parcel} as fields, each preceded by a header holding its field ID
 * and size.
 */
public class ParcelWriter {

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeSparseFloatArray(
      @NonNull Parcel parcel, int fieldId, @NonNull SparseArray<Float> val, boolean allowNullWrite) {
    // With allowNullWrite, a null value becomes a header with size 0. Otherwise nothing at all is
    // written for this field. The same rule applies to every nullable writer below.
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    // Count first, then one key/value pair per entry in index order, all inside a single
    // length-prefixed field.
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      parcel.writeInt(val.keyAt(i));
      parcel.writeFloat(val.valueAt(i));
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeIBinder(
      @NonNull Parcel parcel, int fieldId, @NonNull IBinder val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeStrongBinder(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeIBinderArray(
      @NonNull Parcel parcel, int fieldId, @NonNull IBinder[] val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeBinderArray(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeIBinderList(
      @NonNull Parcel parcel, int fieldId, @NonNull List<IBinder> val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeBinderList(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeSparseIBinderArray(
      @NonNull Parcel parcel, int fieldId, @NonNull SparseArray<IBinder> val,
      boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      parcel.writeInt(val.keyAt(i));
      parcel.writeStrongBinder(val.valueAt(i));
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * Must be serialized in the parcel {@code parcel} with field ID {@code fieldId}.
   */
  public static void writeIntValue(@NonNull Parcel parcel, int fieldId, int val) {
    // Fixed-size primitives use the compact header with the size inline instead of a trailing
    // length int.
    writeHeader(parcel, fieldId, 4);
    parcel.writeInt(val);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeIntArray(
      @NonNull Parcel parcel, int fieldId, @NonNull int[] val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeIntArray(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeIntegerList(
      @NonNull Parcel parcel, int fieldId, @NonNull List<Integer> val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      // Each element is unboxed, so a null element throws NullPointerException.
      parcel.writeInt(val.get(i));
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeInteger(
      @NonNull Parcel parcel, int fieldId, @NonNull Integer val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    writeHeader(parcel, fieldId, 4);
    // Same encoding as writeIntValue once the value is known to be non-null.
    parcel.writeInt(val);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeList(
      @NonNull Parcel parcel, int fieldId, @NonNull List val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeList(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * Must be serialized in the parcel {@code parcel} with field ID {@code fieldId}.
   */
  public static void writeLongValue(@NonNull Parcel parcel, int fieldId, long val) {
    // Long and double values are declared with size 8.
    writeHeader(parcel, fieldId, 8);
    parcel.writeLong(val);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeLongArray(
      @NonNull Parcel parcel, int fieldId, @NonNull long[] val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeLongArray(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeLongList(
      @NonNull Parcel parcel, int fieldId, @NonNull List<Long> val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      parcel.writeLong(val.get(i));
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeLongObject(
      @NonNull Parcel parcel, int fieldId, @NonNull Long val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    // Same encoding as writeLongValue once the value is known to be non-null.
    writeHeader(parcel, fieldId, 8);
    parcel.writeLong(val);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeParcel(
      @NonNull Parcel parcel, int fieldId, @NonNull Parcel val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    // Copies the whole of val's data from offset 0, whatever val's current position is.
    parcel.appendFrom(val, 0, val.dataSize());
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeParcelArray(
      @NonNull Parcel parcel, int fieldId, @NonNull Parcel[] val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    // Each element is written as its byte size followed by its raw data. A null element is written
    // as size 0 with no data.
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.length;
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      Parcel item = val[i];
      if (item != null) {
        // The size goes before the bytes so a reader can skip or slice each embedded parcel.
        parcel.writeInt(item.dataSize());
        parcel.appendFrom(item, 0, item.dataSize());
      } else {
        parcel.writeInt(0);
      }
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeParcelList(
      @NonNull Parcel parcel, int fieldId, @NonNull List<Parcel> val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      Parcel item = val.get(i);
      if (item != null) {
        parcel.writeInt(item.dataSize());
        parcel.appendFrom(item, 0, item.dataSize());
      } else {
        parcel.writeInt(0);
      }
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeSparseParcelArray(
      @NonNull Parcel parcel, int fieldId, @NonNull SparseArray<Parcel> val,
      boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      // The key goes before each element's size and data.
      parcel.writeInt(val.keyAt(i));
      Parcel item = val.valueAt(i);
      if (item != null) {
        parcel.writeInt(item.dataSize());
        parcel.appendFrom(item, 0, item.dataSize());
      } else {
        parcel.writeInt(0);
      }
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeParcelable(
      @NonNull Parcel parcel, int fieldId, @NonNull Parcelable val, int parcelableFlags,
      boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    // The Parcelable writes directly inside this field, and the variable header records how many
    // bytes it produced.
    val.writeToParcel(parcel, parcelableFlags);
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writePendingIntent(
      @NonNull Parcel parcel, int fieldId, @NonNull PendingIntent val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    // A non-null val is written here, because null was already handled above.
    PendingIntent.writePendingIntentOrNullToParcel(val, parcel);
    finishVariableHeader(parcel, pos);
  }

  /**
   * Must be serialized in the parcel {@code parcel} with field ID {@code fieldId}.
   */
  public static void writeShortValue(@NonNull Parcel parcel, int fieldId, short val) {
    // Short, byte and char values are all widened to a full 4-byte int, matching the declared size
    // of 4.
    writeHeader(parcel, fieldId, 4);
    parcel.writeInt(val);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeSparseBooleanArray(
      @NonNull Parcel parcel, int fieldId, @NonNull SparseBooleanArray val,
      boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeSparseBooleanArray(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeSparseIntArray(
      @NonNull Parcel parcel, int fieldId, @NonNull SparseIntArray val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      parcel.writeInt(val.keyAt(i));
      parcel.writeInt(val.valueAt(i));
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeSparseLongArray(
      @NonNull Parcel parcel, int fieldId, @NonNull SparseLongArray val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      parcel.writeInt(val.keyAt(i));
      parcel.writeLong(val.valueAt(i));
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeString(
      @NonNull Parcel parcel, int fieldId, @NonNull String val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeString(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeStringArray(
      @NonNull Parcel parcel, int fieldId, @NonNull String[] val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeStringArray(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * Begins an object header. Use {@link #endObjectHeader} with the returned position to close it.
   */
  public static int beginObjectHeader(@NonNull Parcel parcel) {
    // An object header is a variable-size field under a fixed ID. Every call must be paired with
    // endObjectHeader using the returned position, or the object length stays 0.
    return startVariableHeader(parcel, 20293);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeStringList(
      @NonNull Parcel parcel, int fieldId, @NonNull List<String> val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeStringList(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * Used after calling {@link #beginObjectHeader}.
   */
  public static void endObjectHeader(@NonNull Parcel parcel, int startPos) {
    // startPos must be the value returned by beginObjectHeader for this same parcel.
    finishVariableHeader(parcel, startPos);
  }
  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeSparseStringArray(
      @NonNull Parcel parcel, int fieldId, @NonNull SparseArray<String> val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      parcel.writeInt(val.keyAt(i));
      // Written as the key followed by the string, in index order.
      parcel.writeString(val.valueAt(i));
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeBigDecimal(
      @NonNull Parcel parcel, int fieldId, @NonNull BigDecimal val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    // Stores the unscaled digits followed by the scale. For example, 12.34 is written as the bytes
    // of 1234 followed by scale 2.
    parcel.writeByteArray(val.unscaledValue().toByteArray());
    parcel.writeInt(val.scale());
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static <T extends Parcelable> void writeTypedArray(
      @NonNull Parcel parcel, int fieldId, @NonNull T[] val, int parcelableFlags,
      boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.length;
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      T item = val[i];
      // A null element is written as length 0 with no data. A non-null element is written as its
      // length and then its data.
      if (item == null) {
        parcel.writeInt(0);
      } else {
        writeLengthPrefixedParcelable(parcel, item, parcelableFlags);
      }
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeBigDecimalArray(
      @NonNull Parcel parcel, int fieldId, @NonNull BigDecimal[] val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.length;
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      // Elements are not null-checked here, so a null element throws NullPointerException partway
      // through the field.
      parcel.writeByteArray(val[i].unscaledValue().toByteArray());
      parcel.writeInt(val[i].scale());
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static <T extends Parcelable> void writeTypedList(
      @NonNull Parcel parcel, int fieldId, @NonNull List<T> val,
      boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      T item = val.get(i);
      if (item == null) {
        parcel.writeInt(0);
      } else {
        // List elements are always written with flags 0, unlike writeTypedArray, which takes
        // parcelableFlags.
        writeLengthPrefixedParcelable(parcel, item, 0);
      }
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeBigInteger(
      @NonNull Parcel parcel, int fieldId, @NonNull BigInteger val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeByteArray(val.toByteArray());
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static <T extends Parcelable> void writeTypedSparseArray(
      @NonNull Parcel parcel, int fieldId, @NonNull SparseArray<T> val,
      boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      parcel.writeInt(val.keyAt(i));
      T item = val.valueAt(i);
      if (item == null) {
        parcel.writeInt(0);
      } else {
        // Written with flags 0, after the key for that entry.
        writeLengthPrefixedParcelable(parcel, item, 0);
      }
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeBigIntegerArray(
      @NonNull Parcel parcel, int fieldId, @NonNull BigInteger[] val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.length;
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      // Each element is its two's-complement byte array, and the array length is written by
      // writeByteArray.
      parcel.writeByteArray(val[i].toByteArray());
    }
    finishVariableHeader(parcel, pos);
  }


  /**
   * Begins a variable-size field with ID {@code fieldId}. Used with {@link #finishVariableHeader}.
   * Returns the starting position of the data for this field.
   */
  public static int startVariableHeader(Parcel parcel, int fieldId) {
    // Setting all upper 16 bits marks the field as variable-size, with its real length in the next
    // int instead of in the header. The ID must fit in the low 16 bits or it will mix with that
    // marker.
    parcel.writeInt(fieldId | 0xFFFF0000);
    // Placeholder that finishVariableHeader overwrites once the data length is known; if the field
    // is never finished it stays 0.
    parcel.writeInt(0); // Dummy length.
    // The returned position is just past the length int, and finishVariableHeader relies on that
    // to find the length at startPos - 4.
    return parcel.dataPosition();
  }

  /**
   * Must be serialized in the parcel {@code parcel} with field ID {@code fieldId}.
   */
  public static void writeBoolean(@NonNull Parcel parcel, int fieldId, boolean val) {
    writeHeader(parcel, fieldId, 4);
    // Booleans are stored as an int, 1 or 0.
    parcel.writeInt(val ? 1 : 0);
  }

  /**
   * Completes the field begun with {@link #startVariableHeader}.
   */
  public static void finishVariableHeader(Parcel parcel, int startPos) {
    // Patches the length after the data is written, then restores the position so later writes
    // append after this field. For example, startPos 8 and end 20 store 12 at position 4 and leave
    // the position at 20.
    int end = parcel.dataPosition();
    parcel.setDataPosition(startPos - 4);
    parcel.writeInt(end - startPos);
    parcel.setDataPosition(end);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeBooleanArray(
      @NonNull Parcel parcel, int fieldId, @NonNull boolean[] val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeBooleanArray(val);
    finishVariableHeader(parcel, pos);
  }

  /** Writes the field ID with the value size in the upper 16 bits. */
  public static void writeHeader(Parcel parcel, int fieldId, int size) {
    // The size occupies the upper 16 bits, so fieldId must stay below 0x10000 and size must fit in
    // 16 bits. For example, fieldId 3 with size 4 gives 0x00040003.
    parcel.writeInt(fieldId | (size << 16));
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeBooleanList(
      @NonNull Parcel parcel, int fieldId, @NonNull List<Boolean> val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      // Each element is unboxed, so a null element throws NullPointerException.
      parcel.writeInt(val.get(i) ? 1 : 0);
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * Writes a Parcelable preceded by the size of its written data.
   */
  public static void writeLengthPrefixedParcelable(
      Parcel parcel, Parcelable val, int parcelableFlags) {
    // Same backpatch pattern as the variable header, but the length is stored right before the
    // item with no field ID. The placeholder is overwritten, so its value does not matter.
    int pos = parcel.dataPosition();
    parcel.writeInt(1); // Dummy length.
    int startPos = parcel.dataPosition();
    val.writeToParcel(parcel, parcelableFlags);
    int curPos = parcel.dataPosition();

    // Write the correct length for the item, and reset back to the end.
    parcel.setDataPosition(pos);
    // For example, startPos 104 and curPos 140 store 36 at pos 100.
    parcel.writeInt(curPos - startPos);
    parcel.setDataPosition(curPos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeBooleanObject(
      @NonNull Parcel parcel, int fieldId, @NonNull Boolean val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    writeHeader(parcel, fieldId, 4);
    parcel.writeInt(val ? 1 : 0);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeBundle(
      @NonNull Parcel parcel, int fieldId, @NonNull Bundle val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeBundle(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * Must be serialized in the parcel {@code parcel} with field ID {@code fieldId}.
   */
  public static void writeByteValue(@NonNull Parcel parcel, int fieldId, byte val) {
    writeHeader(parcel, fieldId, 4);
    parcel.writeInt(val);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeByteArray(
      @NonNull Parcel parcel, int fieldId, @NonNull byte[] val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeByteArray(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeByteArrayArray(
      @NonNull Parcel parcel, int fieldId, @NonNull byte[][] val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.length;
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      parcel.writeByteArray(val[i]);
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeSparseByteArray(
      @NonNull Parcel parcel, int fieldId, @NonNull SparseArray<byte[]> val,
      boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      parcel.writeInt(val.keyAt(i));
      // Written as the key followed by the byte array, in index order.
      parcel.writeByteArray(val.valueAt(i));
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * Must be serialized in the parcel {@code parcel} with field ID {@code fieldId}.
   */
  public static void writeCharValue(@NonNull Parcel parcel, int fieldId, char val) {
    writeHeader(parcel, fieldId, 4);
    parcel.writeInt(val);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeCharArray(
      @NonNull Parcel parcel, int fieldId, @NonNull char[] val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeCharArray(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * Must be serialized in the parcel {@code parcel} with field ID {@code fieldId}.
   */
  public static void writeDoubleValue(@NonNull Parcel parcel, int fieldId, double val) {
    writeHeader(parcel, fieldId, 8);
    parcel.writeDouble(val);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeDoubleArray(
      @NonNull Parcel parcel, int fieldId, @NonNull double[] val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeDoubleArray(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeDoubleList(
      @NonNull Parcel parcel, int fieldId, @NonNull List<Double> val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      parcel.writeDouble(val.get(i));
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeDoubleObject(
      @NonNull Parcel parcel, int fieldId, @NonNull Double val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    writeHeader(parcel, fieldId, 8);
    parcel.writeDouble(val);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeSparseDoubleArray(
      @NonNull Parcel parcel, int fieldId, @NonNull SparseArray<Double> val,
      boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      parcel.writeInt(val.keyAt(i));
      parcel.writeDouble(val.valueAt(i));
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * Must be serialized in the parcel {@code parcel} with field ID {@code fieldId}.
   */
  public static void writeFloatValue(@NonNull Parcel parcel, int fieldId, float val) {
    writeHeader(parcel, fieldId, 4);
    parcel.writeFloat(val);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeFloatArray(
      @NonNull Parcel parcel, int fieldId, @NonNull float[] val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    parcel.writeFloatArray(val);
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeFloatList(
      @NonNull Parcel parcel, int fieldId, @NonNull List<Float> val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    int pos = startVariableHeader(parcel, fieldId);
    int count = val.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      parcel.writeFloat(val.get(i));
    }
    finishVariableHeader(parcel, pos);
  }

  /**
   * If {@code allowNullWrite} is true, a field ID {@code fieldId} with value {@code val} must be
   * serialized in the parcel {@code parcel}. The value {@code val} may be null.
   */
  public static void writeFloatObject(
      @NonNull Parcel parcel, int fieldId, @NonNull Float val, boolean allowNullWrite) {
    if (val == null) {
      if (allowNullWrite) {
        writeHeader(parcel, fieldId, 0);
      }
      return;
    }
    writeHeader(parcel, fieldId, 4);
    parcel.writeFloat(val);
  }
}
