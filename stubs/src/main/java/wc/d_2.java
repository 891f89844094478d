// Stands in for kotlinx.serialization.json.JsonNames (renamed; kotlinx-serialization-json is not on
// the class path): the alternative names of a property or enum value.
package wc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface d_2 {
    String[] names();
}
