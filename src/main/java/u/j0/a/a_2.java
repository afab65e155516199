package u.j0.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Every converter this factory builds shares the single adapter lookup and the same optional
 * wrapping, so request and response sides stay consistent.
 */
public final class a_2 extends Converter.Factory
{

  public final Moshi a;
  public final boolean b;
  public final boolean c;
  public final boolean d;

  public a_2(Moshi moshi, boolean b, boolean c, boolean d)
  {
    this.a = moshi;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  /**
   * Keeps only annotations whose own type carries JsonQualifier, in input order. Returns an unmodifiable
   * set, or the empty set when nothing matches.
   */
  public static Set<? extends Annotation> c(Annotation[] annotations)
  {
    Set<Annotation> result = null;
    for (Annotation annotation : annotations)
    {
      if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class))
      {
        if (result == null)
        {
          result = new LinkedHashSet<>();
        }
        result.add(annotation);
      }
    }

    return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit)
  {
    // Wrapping order is lenient, then failOnUnknown, then serializeNulls, so serializeNulls is outermost when all three flags are set.
    JsonAdapter adapter = a.adapter(type, c(parameterAnnotations), null);
    if (b)
    {
      adapter = adapter.lenient();
    }
    if (c)
    {
      adapter = adapter.failOnUnknown();
    }
    if (d)
    {
      adapter = adapter.serializeNulls();
    }
    return new b<>(adapter);
  }


  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
  {
    // Same wrapping order as the request side.
    JsonAdapter adapter = a.adapter(type, c(annotations), null);
    if (b)
    {
      adapter = adapter.lenient();
    }
    if (c)
    {
      adapter = adapter.failOnUnknown();
    }
    if (d)
    {
      adapter = adapter.serializeNulls();
    }
    return new c<>(adapter);
  }
}
