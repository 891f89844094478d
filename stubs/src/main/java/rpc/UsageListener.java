// Stand-in for gRPC's ManagedClientTransport.Listener as the type the files implement.
package rpc;

public interface UsageListener {
}
