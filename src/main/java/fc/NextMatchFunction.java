package fc;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NextMatchFunction extends zb.i implements Function1<Object, Object> {

    /**
     * Shared instance. invoke casts its argument to h_2 and returns p0.c().
     */
    public static final NextMatchFunction INSTANCE = new NextMatchFunction(1, h_2.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    public NextMatchFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        h_2 p0 = (h_2) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.c();
    }
}
