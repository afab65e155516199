package u.j0.a;

import o.d.a.m_2;
import o.d.a.q_2;
import o.d.a.t_2;
import o.d.a.u_2;

import s.k0;

import t.g;
import t.h_2;

import u.j;

public final class c<T> implements j<k0, T>
{

  // UTF-8 byte order mark
  public static final h_2 b_4 = h_2.f("EFBBBF");
  public final m_2<T> a;

  public c(m_2<T> adapter)
  {
    this.a = adapter;
  }

  @Override
  public T a(k0 value) {
    g source = value.e();
    try
    {
      // A leading UTF-8 byte order mark is skipped so the reader starts at the first JSON token.
      if (source.d0(0L, b_4))
      {
        source.u(b_4.i());
      }
      t_2 reader = new u_2(source);
      T result = a.a(reader);
      // Anything left after the value is an error, not silently dropped.
      if (reader.z() != t_2.b.END_DOCUMENT)
      {
        throw new q_2("JSON document was not fully consumed.");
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
