/*
 * Checks the Moshi converters through a Retrofit instance. A request body written from an object
 * must read back through the response converter even when a UTF-8 byte order mark precedes it, and
 * a response with a second JSON value after the first must fail.
 */
package retrofit2.converter.moshi;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.JsonEncodingException;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
  static class Result {
    String title;
    int year;
  }

  /**
   * Passed where Retrofit asks for parameter and method annotations, since the converters here
   * need none.
   */
  private static final Annotation[] NONE = new Annotation[0];

  private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(new MoshiConverterFactory(new Moshi.Builder().build(), false, false, false)).build();

  private Result read(Buffer json) throws Exception {
    Converter<ResponseBody, Result> in = retrofit.responseBodyConverter(Result.class, NONE);
    // The whole buffer becomes the response body, with no media type.
    return in.convert(ResponseBody.create(json.readByteString(), null));
  }

  @Test
  public void bodyRoundTripsPastByteOrderMark() throws Exception {
    Result result = new Result();
    result.title = "Alien";
    result.year = 1979;
    RequestBody body = retrofit.<Result>requestBodyConverter(Result.class, NONE, NONE).convert(result);
    assertEquals("application/json; charset=UTF-8", body.contentType().toString());
    // The mark is written before the JSON, so reading back succeeds only if the converter skips
    // it.
    Buffer json = new Buffer().write(MoshiResponseBodyConverter.UTF8_BOM);
    body.writeTo(json);
    Result back = read(json);
    assertEquals("Alien", back.title);
    assertEquals(1979, back.year);
  }

  // The check after the value is what rejects a second one; the strict reader it peeks with
  // reports it as malformed.
  @Test(expected = JsonEncodingException.class)
  public void trailingDataIsRejected() throws Exception {
    read(new Buffer().writeUtf8("{\"title\":\"Alien\"} {}"));
  }
}
