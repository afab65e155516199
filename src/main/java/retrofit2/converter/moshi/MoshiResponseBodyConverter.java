/*
 * Parses a response body into a value with the adapter chosen by MoshiConverterFactory, reading
 * straight from the body's buffered source instead of first loading it as a string.
 */
package retrofit2.converter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class MoshiResponseBodyConverter<T> implements Converter<ResponseBody, T>
{

  // UTF-8 byte order mark
  public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");
  public final JsonAdapter<T> adapter;

  public MoshiResponseBodyConverter(JsonAdapter<T> adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    BufferedSource source = value.source();
    try
    {
      // A leading UTF-8 byte order mark is skipped so the reader starts at the first JSON token.
      if (source.rangeEquals(0L, UTF8_BOM))
      {
        // rangeEquals checks the first three bytes without consuming them, and only a match skips
        // them; a body shorter than the mark just fails the check.
        source.skip(UTF8_BOM.size());
      }
      JsonReader reader = JsonReader.of(source);
      T result = adapter.fromJson(reader);
      // Anything left after the value is an error, not silently dropped.
      if (reader.peek() != JsonReader.Token.END_DOCUMENT)
      {
        throw new JsonDataException("JSON document was not fully consumed.");
      }
      return result;
    }
    finally
    {
      // The body is closed whether parsing succeeds or throws.
      value.close();
    }
  }
}
