// Stands in for Glide's ResourceDecoderRegistry.Entry (renamed): a data class, b resource class.
package a4;

public final class e_2 {
    public final Class a;
    public final Class b;

    public e_2(Class dataClass, Class resourceClass) {
        this.a = dataClass;
        this.b = resourceClass;
    }
}
