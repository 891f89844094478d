package com.google.android.gms.internal.measurement;

import collections.IntList;
import java.io.Reader;
import java.util.Collections;
import java.util.Set;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Stand-in for a holder of library helpers merged under this name: k is Koin's definition index
 * key, a finishes a built int set, d is forEachLine(reader, action).
 */
public final class j4 {
    public static String k(KClass<?> type, Qualifier qualifier, Qualifier scopeQualifier) {
        return BeanDefinitionKt.indexKey(type, qualifier, scopeQualifier);
    }

    public static Set<Integer> a(IntList ids) {
        return Collections.unmodifiableSet(ids);
    }

    public static void d(Reader reader, Function1 action) {
        TextStreamsKt.forEachLine(reader, action);
    }
}
