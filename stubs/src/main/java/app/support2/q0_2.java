// Stands in for io.grpc.LoadBalancerRegistry (renamed): a() = getDefaultRegistry().
package app.support2;

public final class q0_2 {
    private static q0_2 instance;

    public static synchronized q0_2 a() {
        if (instance == null) {
            instance = new q0_2();
        }
        return instance;
    }
}
