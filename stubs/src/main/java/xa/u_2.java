// Stands in for io.grpc.internal.ClientStream (renamed): h = cancel, d = isReady, m = start,
// o = appendTimeoutInsight; the rest are forwarded as they are.
package xa;

import app.support2.k_2;
import app.support2.m1_2;
import app.support2.s_2;

public interface u_2 {
    void b(k_2 a);

    boolean d();

    void e(int n);

    void flush();

    void g(int n);

    void h(m1_2 status);

    void i(cb.a_2 a);

    void k(app.support2.u_2 a);

    void l(s_2 a);

    void m(w_2 listener);

    void o(a4.c_2 insight);

    void p();

    void q();

    void r();
}
