package u.j0.a;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class b<T> implements Converter<T, RequestBody>
{

  public static final MediaType b = MediaType.get("application/json; charset=UTF-8");
  public final JsonAdapter<T> a;

  public b(JsonAdapter<T> adapter)
  {
    this.a = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException
  {
    // The whole value is written to an in-memory buffer before the body exists. The media type is
    // always the constant above.
    Buffer buffer = new Buffer();
    JsonWriter writer = JsonWriter.of(buffer);
    a.toJson(writer, value);
    MediaType type = b;
    ByteString bytes = buffer.readByteString();
    return RequestBody.create(bytes, type);
  }
}
