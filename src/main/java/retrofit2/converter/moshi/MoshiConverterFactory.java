/*
 * Turns Retrofit body types into Moshi-backed converters. Both converter methods look up an
 * adapter for the declared type and for whichever of the given annotations are JSON qualifiers.
 * They wrap it according to the three flags fixed at construction and hand it to the request or
 * response converter. The factory holds no other state.
 */
package retrofit2.converter.moshi;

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
public final class MoshiConverterFactory extends Converter.Factory
{

  /**
   * Set once in the constructor and read on every converter request; changing a flag needs a new
   * factory.
   */
  public final Moshi moshi;
  public final boolean lenient;
  public final boolean failOnUnknown;
  public final boolean serializeNulls;

  public MoshiConverterFactory(Moshi moshi, boolean lenient, boolean failOnUnknown, boolean serializeNulls)
  {
    this.moshi = moshi;
    this.lenient = lenient;
    this.failOnUnknown = failOnUnknown;
    this.serializeNulls = serializeNulls;
  }

  /**
   * Keeps only annotations whose own type carries JsonQualifier, in input order. Returns an unmodifiable
   * set, or the empty set when nothing matches.
   */
  public static Set<? extends Annotation> jsonAnnotations(Annotation[] annotations)
  {
    // Created only when a qualifier is found, so the common case with no qualifiers allocates
    // nothing beyond the shared empty set.
    Set<Annotation> result = null;
    for (Annotation annotation : annotations)
    {
      // An annotation counts only if its annotation type is itself annotated with JsonQualifier.
      // For example, a parameter carrying one plain marker and one qualifier yields a set holding
      // just the qualifier.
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

  /**
   * Qualifiers come only from the body parameter's annotations; methodAnnotations is not read.
   */
  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit)
  {
    // Wrapping order is lenient, then failOnUnknown, then serializeNulls, so serializeNulls is outermost when all three flags are set.
    JsonAdapter adapter = moshi.adapter(type, jsonAnnotations(parameterAnnotations), null);
    if (lenient)
    {
      adapter = adapter.lenient();
    }
    if (failOnUnknown)
    {
      adapter = adapter.failOnUnknown();
    }
    if (serializeNulls)
    {
      adapter = adapter.serializeNulls();
    }
    return new MoshiRequestBodyConverter<>(adapter);
  }


  /**
   * Here the qualifiers come from the service method's annotations.
   */
  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
  {
    // Same wrapping order as the request side.
    JsonAdapter adapter = moshi.adapter(type, jsonAnnotations(annotations), null);
    if (lenient)
    {
      adapter = adapter.lenient();
    }
    if (failOnUnknown)
    {
      adapter = adapter.failOnUnknown();
    }
    if (serializeNulls)
    {
      adapter = adapter.serializeNulls();
    }
    return new MoshiResponseBodyConverter<>(adapter);
  }
}
