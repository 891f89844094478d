// Stands in for koin-android's ViewModelParameter (renamed): l qualifier, m parameters, n class.
package s3;

public final class x_2 {
    public final Object l;
    public final Object m;
    public final Object n;

    public x_2(Object qualifier, Object parameters, Object clazz) {
        this.l = qualifier;
        this.m = parameters;
        this.n = clazz;
    }
}
