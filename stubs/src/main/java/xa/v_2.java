// Stands in for io.grpc.internal.ClientStreamListener.RpcProgress (renamed).
package xa;

public enum v_2 {
    PROCESSED, REFUSED, MISCARRIED, DROPPED
}
