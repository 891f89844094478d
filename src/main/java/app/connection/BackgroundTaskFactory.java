/*
 * Builds the object picked by the integer type fixed at construction. It can return a
 * single-thread executor, run a blocking ping loop, look up SQLite methods by reflection, build a
 * network request, return a JSON string, stream a helper process's output, or return a constant.
 * ServiceLocator and UserCheckManager wrap it in Kotlin lazies, so each of their executors is
 * built once. Types 1 and 8 to 11 block the calling thread until their loop or stream ends. Type 1
 * reads PingMonitor's static state and writes its failureCount.
 */
package app.connection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.CancellationSignal;
import android.util.Log;

import com.taldalio.service.SshVpnServiceManager;
import com.belvetec.ang.service.V2RayVpnService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executors;

import app.support.BaseClient;
import app.dispatch2.LambdaDispatcher;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import messages.ServiceMessage;
import app.pdnsd.PdnsdProcess;
import app.runtime.VpnRuntime;
import app.tun2socks.Tun2SocksProcess;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

public final class BackgroundTaskFactory implements Function0 {
    /**
     * This is the only input invoke reads. Values 0 to 13 have their own branches, and any other
     * value takes the default branch.
     */
    public final int type;

    public BackgroundTaskFactory(int type) {
        this.type = type;
    }

    /**
     * Acts like the one-argument constructor and discards the second argument.
     */
    public BackgroundTaskFactory(int type, Object ignored) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                // Each call creates a new executor. ServiceLocator keeps a single one by wrapping
                // type 0 in a lazy.
                return Executors.newSingleThreadExecutor();
            case 1:
                // Pings every five seconds while monitoring runs; the miss counter resets after five misses.
                while (PingMonitor.isRunning) {
                    try {
                        // A positive result counts as a reply, and zero or a negative value counts
                        // as a miss. The "%02d" format turns 7 into "07" and leaves 123 as "123".
                        long ping = PingMonitor.measurePing();
                        Context context = PingMonitor.context;
                        if (context != null) {
                            ServiceMessage.MSG_PING_RESULT.send(context, String.format(Locale.US, "%02d", ping));
                        }
                        if (ping > 0) {
                            PingMonitor.failureCount = 0;
                        } else {
                            int misses = PingMonitor.failureCount + 1;
                            PingMonitor.failureCount = misses;
                            if (misses >= 5) {
                                PingMonitor.failureCount = 0;
                            }
                        }
                        Thread.sleep(5000L);
                    } catch (Exception e) {
                        return unit;
                    }
                }
                return unit;
            case 2:
                // Same as type 0, and used by UserCheckManager's executor lazy.
                return Executors.newSingleThreadExecutor();
            case 3:
                try {
                    // Finds SQLiteDatabase's non-public getThreadSession and makes it callable.
                    // Any failure, such as the method being absent, yields null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable e) {
                    return null;
                }
            case 4:
                try {
                    // Takes a Method from the lazy g2.c_2.n and looks up beginTransaction(int,
                    // SQLiteTransactionListener, int, CancellationSignal) on its return type. A
                    // null Method or any failure returns null.
                    Method threadSessionMethod = (Method) ((Lazy) g2.c_2.n).getValue();
                    if (threadSessionMethod != null) {
                        Class<?> returnType = threadSessionMethod.getReturnType();
                        if (returnType != null) {
                            return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                        return null;
                    }
                    return null;
                } catch (Throwable e) {
                    return null;
                }
            case 5:
                SshVpnServiceManager.connect();
                return unit;
            case 6:
                // Touches V2RayVpnService static state before building the request.
                int serviceState = V2RayVpnService.serviceState;
                // Asks for networks that have internet access and are not restricted.
                return new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED).build();
            case 7:
                return "{\"version\":\"1.1\",\"method\":\"GET\",\"headers\":{\"User-Agent\":[\"Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/53.0.2785.143 Safari/537.36\",\"Mozilla/5.0 (iPhone; CPU iPhone OS 10_0_2 like Mac OS X) AppleWebKit/601.1 (KHTML, like Gecko) CriOS/53.0.2785.109 Mobile/14A456 Safari/601.1.46\"],\"Accept-Encoding\":[\"gzip, deflate\"],\"Connection\":[\"keep-alive\"],\"Pragma\":\"no-cache\"}}";
            case 8:
            case 9:
            case 10:
            case 11:
                // Streams the output of the helper process line by line.
                try {
                    // Type 8 reads PdnsdProcess with dispatcher code 8, type 9 reads
                    // Tun2SocksProcess with 9, type 10 reads BaseClient's pdnsd process with 21,
                    // and type 11 reads VpnRuntime's tun2socks process with 22. A null process or
                    // stream returns Unit.
                    Process process = type == 8 ? PdnsdProcess.process : type == 9 ? Tun2SocksProcess.process : type == 10 ? BaseClient.pdnsdProcess : VpnRuntime.tun2socksProcess;
                    if (process != null) {
                        InputStream inputStream = process.getInputStream();
                        if (inputStream != null) {
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
                            try {
                                // Blocks until the process closes its output.
                                TextStreamsKt.forEachLine(bufferedReader, new LambdaDispatcher(type == 8 ? 8 : type == 9 ? 9 : type == 10 ? 21 : 22));
                            } catch (Throwable th) {
                                // Closes the reader before rethrowing.
                                CloseableKt.closeFinally(bufferedReader, th);
                                throw th;
                            }
                            bufferedReader.close();
                        }
                    }
                } catch (InterruptedIOException e) {
                    // Types 8 and 10 log under Pdnsd, and types 9 and 11 log under Tun2Socks.
                    Log.i((type == 8 || type == 10) ? "Pdnsd" : "Tun2Socks", (type == 8 || type == 10) ? "Pdnsd thread interrupted" : "tun2socks thread interrupted");
                } catch (Exception e) {
                    // Other exceptions are logged and Unit is returned. Errors that are not
                    // Exceptions propagate.
                    Log.e((type == 8 || type == 10) ? "Pdnsd" : "Tun2Socks", "Failed to read process output", e);
                }
                return unit;
            case 12:
                return unit;
            case 13:
                return Boolean.TRUE;
            default:
                // The list is created empty, so the array stays null and vc.k_2.a is returned.
                ArrayList list = new ArrayList(0);
                Object[] objArr;
                if (!list.isEmpty()) {
                    objArr = list.toArray(new tc.d_2[0]);
                } else {
                    objArr = null;
                }
                tc.d_2[] elements = (tc.d_2[]) objArr;
                if (elements != null) {
                    return elements;
                }
                return vc.k_2.a;
        }
    }
}
