package app.response;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class WaitResponse {
  public static final String INTERNAL_LOG_NAME = "LogResponseInternal";

  public static WaitResponse fromWaitMillis(long nextRequestWaitMillis) {
return new ExtraView(nextRequestWaitMillis);
  }

  /**
   * Parses an {@link WaitResponse} from a JSON format log response. Note that this will close the
   * {@code jsonReader} JSON reader.
   */
  public static @NonNull WaitResponse parse(@NonNull Reader jsonReader) throws IOException {
    // Closing in finally also closes the caller's Reader, on success and on failure alike.
    JsonReader reader = new JsonReader(jsonReader);
    try {
      reader.beginObject();

      while (reader.hasNext()) {
        String name = reader.nextName();

        // Returns at the first match, so any fields after nextRequestWaitMillis are never read.
        if (name.equals("nextRequestWaitMillis")) {
          // Accepts the value either quoted or as a bare number; a quoted non-numeric value throws
          // NumberFormatException.
          if (reader.peek() == JsonToken.STRING) {
            // It's a string, parse it manually.
            return fromWaitMillis(Long.parseLong(reader.nextString()));
          } else {
            return fromWaitMillis(reader.nextLong());
          }
        }

        reader.skipValue();
      }
      // Reached only when the object ends without the field.
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      reader.close();
    }
  }

  /**
   * Provides the number of milliseconds to wait before sending the next request.
   */
  public abstract long getNextRequestWaitMillis();
}
