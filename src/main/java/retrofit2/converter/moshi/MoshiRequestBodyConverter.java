/*
 * Serializes one value to JSON through the adapter chosen by MoshiConverterFactory and wraps the
 * bytes as an OkHttp request body with a JSON content type.
 */
package retrofit2.converter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class MoshiRequestBodyConverter<T> implements Converter<T, RequestBody>
{

  /**
   * Shared by every body. MediaType.get throws on a malformed string, so a bad constant would fail
   * when the class loads.
   */
  public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  public final JsonAdapter<T> adapter;

  public MoshiRequestBodyConverter(JsonAdapter<T> adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException
  {
    // The whole value is written to an in-memory buffer before the body exists. The media type is
    // always the constant above.
    Buffer buffer = new Buffer();
    JsonWriter writer = JsonWriter.of(buffer);
    adapter.toJson(writer, value);
    MediaType type = MEDIA_TYPE;
    ByteString bytes = buffer.readByteString();
    return RequestBody.create(bytes, type);
  }
}
