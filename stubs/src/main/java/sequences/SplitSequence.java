package sequences;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Kotlin's filtering sequence under the name the files use: the items of source for
 * which predicate gives sendWhen.
 */
public final class SplitSequence {
    public final TextSequence source;
    public final boolean sendWhen;
    public final Function1<Object, Boolean> predicate;

    public SplitSequence(TextSequence source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }
}
