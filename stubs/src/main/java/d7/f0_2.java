// Stands in for play-services-measurement's flags (renamed): T0 = classify trigger-URI errors,
// w0 = the largest retry delay in seconds, Q0 = trigger notices are acted on; a flag's a(null) is its value.
package d7;

public final class f0_2 {
    public static final Flag T0 = new Flag(Boolean.TRUE);
    public static final Flag w0 = new Flag(64);
    public static final Flag Q0 = new Flag(Boolean.TRUE);

    public static final class Flag {
        public Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object a(Object ignored) {
            return value;
        }
    }
}
