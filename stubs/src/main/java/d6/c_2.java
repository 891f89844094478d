package d6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the thread class of kotlin.concurrent.thread under its shrunk name: a Thread that
 * runs the given block.
 */
public final class c_2 extends Thread {
    private final Function0<Unit> block;

    public c_2(Function0<Unit> block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
