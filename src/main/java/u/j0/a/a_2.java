package u.j0.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import o.d.a.b0;
import o.d.a.l_2;
import o.d.a.m_2;
import o.d.a.n_2;
import o.d.a.o_2;
import o.d.a.s_2;

import s.h0;
import s.k0;

import u.e0;
import u.j;

/**
 * Every converter this factory builds shares the single adapter lookup and the same optional
 * wrapping, so request and response sides stay consistent.
 */
public final class a_2 extends j.a_2
{

  public final b0 a;
  public final boolean b;
  public final boolean c;
  public final boolean d;

  public a_2(b0 moshi, boolean b, boolean c, boolean d)
  {
    this.a = moshi;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  /**
   * Keeps only annotations whose own type carries s_2, in input order. Returns an unmodifiable
   * set, or the empty set when nothing matches.
   */
  public static Set<? extends Annotation> c(Annotation[] annotations)
  {
    Set<Annotation> result = null;
    for (Annotation annotation : annotations)
    {
      if (annotation.annotationType().isAnnotationPresent(s_2.class))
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
  public j<?, h0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, e0 retrofit)
  {
    // Wrapping order is n_2, then o_2, then l_2, so l_2 is outermost when all three flags are set.
    m_2 adapter = a.d(type, c(parameterAnnotations), null);
    if (b)
    {
      adapter = new n_2(adapter, adapter);
    }
    if (c)
    {
      adapter = new o_2(adapter, adapter);
    }
    if (d)
    {
      adapter = new l_2(adapter, adapter);
    }
    return new b<>(adapter);
  }


  @Override
  public j<k0, ?> b(Type type, Annotation[] annotations, e0 retrofit)
  {
    // Same wrapping order as the request side.
    m_2 adapter = a.d(type, c(annotations), null);
    if (b)
    {
      adapter = new n_2(adapter, adapter);
    }
    if (c)
    {
      adapter = new o_2(adapter, adapter);
    }
    if (d)
    {
      adapter = new l_2(adapter, adapter);
    }
    return new c<>(adapter);
  }
}
