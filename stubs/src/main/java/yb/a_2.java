package yb;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for kotlin.jvm.functions.Function0 under its shrunk name: a is invoke. It extends the
 * real interface, so Kotlin code and the libraries can run it as a block.
 */
public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
