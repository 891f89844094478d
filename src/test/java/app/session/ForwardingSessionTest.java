/*
 * Checks that ForwardingSession hands each SessionApi call to the wrapped object unchanged. A
 * dynamic proxy records every call's name and arguments and returns a canned value chosen by
 * return type. The test invokes each public interface method through the wrapper with generated
 * arguments. It then compares the result returned and the last call recorded.
 */
package app.session;

import static org.junit.Assert.assertEquals;

import app.misc.SessionApi;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ForwardingSessionTest {
    @Test
    public void forwardsEveryCallWithItsArgumentsAndResult() throws Exception {
        List<String> calls = new ArrayList<>();
        SessionApi inner = (SessionApi) Proxy.newProxyInstance(SessionApi.class.getClassLoader(), new Class<?>[] {SessionApi.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    return resultFor(method);
                });
        ForwardingSession session = new ForwardingSession(inner);
        for (Method method : SessionApi.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Strings get "arg" plus their index and booleans get true. Every other parameter
                // type gets null, which Method.invoke would reject for any other primitive.
                args[i] = types[i] == String.class ? "arg" + i : types[i] == boolean.class ? Boolean.TRUE : null;
            }
            assertEquals(resultFor(method), method.invoke(session, args));
            // A proxy handler receives null rather than an empty array for a no-argument call. So
            // a no-argument method m is expected as "mnull".
            assertEquals(method.getName() + Arrays.toString(args.length == 0 ? null : args), calls.get(calls.size() - 1));
        }
        // Each method forwards exactly once, so 13 must match the number of methods getMethods()
        // returns for SessionApi.
        assertEquals(13, calls.size());
    }

    private static Object resultFor(Method method) {
        Class<?> type = method.getReturnType();
        // long gives 7 and int gives 3. String gives the method name, and List or Map give a
        // one-entry collection holding that name. Any other type, void included, gives null.
        return type == long.class ? 7L : type == int.class ? 3 : type == String.class ? method.getName()
                : type == List.class ? Collections.singletonList(method.getName())
                : type == java.util.Map.class ? Collections.singletonMap("k", method.getName()) : null;
    }
}
