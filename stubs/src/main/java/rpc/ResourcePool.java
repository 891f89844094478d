// Stand-in for gRPC's ObjectPool under the names the files use (getObject, returnObject).
package rpc;

public interface ResourcePool {
    Object acquireInstance();

    void releaseInstance(Object instance);
}
