package u.j0.a;

import o.d.a.m_2;
import o.d.a.v_2;

import s.f0;
import s.h0;
import s.y;

import t.e;
import t.h_2;

import u.j;

public final class b<T> implements j<T, h0>
{

  public static final y b = y.b("application/json; charset=UTF-8");
  public final m_2<T> a;

  public b(m_2<T> adapter)
  {
    this.a = adapter;
  }

  @Override
  public h0 a(T value)
  {
    // The whole value is written to an in-memory buffer before the body exists. The media type is
    // always the constant above.
    e buffer = new e();
    v_2 writer = new v_2(buffer);
    a.c(writer, value);
    y type = b;
    h_2 bytes = buffer.M();
    return new f0(bytes, type);
  }
}
