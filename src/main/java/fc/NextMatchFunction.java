/*
 * Adapts MatchResult.next to a one-argument function object, so code that walks successive regex
 * matches can pass it where a Function1 is expected; the superclass keeps the owner, name and
 * signature given here.
 */
package fc;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;

public final class NextMatchFunction extends FunctionReferenceImpl implements Function1 {

    /**
     * Shared instance. invoke casts its argument to MatchResult and returns p0.next().
     */
    public static final NextMatchFunction INSTANCE = new NextMatchFunction(1, MatchResult.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    public NextMatchFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        MatchResult p0 = (MatchResult) obj;
        // A null argument passes the cast and then fails here, naming p0.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.next();
    }
}
