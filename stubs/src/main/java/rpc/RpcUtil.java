// Stand-in for gRPC's GrpcUtil.getThreadFactory(name, daemon); it hands on to grpc-core.
package rpc;

import io.grpc.internal.GrpcUtil;
import java.util.concurrent.ThreadFactory;

public final class RpcUtil {
    public static ThreadFactory namedThreadFactory(String nameFormat) {
        return GrpcUtil.getThreadFactory(nameFormat, true);
    }
}
