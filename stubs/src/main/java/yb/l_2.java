// Stands in for kotlin.jvm.functions.Function1 under its shrunk name: j is invoke. It extends the
// real interface, so Kotlin code and the libraries take it as a Function1.
package yb;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object j(Object value);

    @Override
    default Object invoke(Object value) {
        return j(value);
    }
}
