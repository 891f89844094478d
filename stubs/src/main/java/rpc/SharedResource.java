// Stand-in for gRPC's SharedResourceHolder.Resource with a fixed type argument.
package rpc;

import io.grpc.internal.SharedResourceHolder;

public interface SharedResource extends SharedResourceHolder.Resource<Object> {
}
