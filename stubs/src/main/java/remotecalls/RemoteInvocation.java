// Stand-in for Play services' RemoteCall.accept(client, taskCompletionSource).
package remotecalls;

public interface RemoteInvocation {
    void accept(Object client, Object result);
}
