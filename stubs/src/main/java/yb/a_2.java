// Stands in for kotlin.jvm.functions.Function0 under its shrunk name: a is invoke. It extends the
// real interface, so lazy() and thread() take it as a Function0.
package yb;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
