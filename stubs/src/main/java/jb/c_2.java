// Stands in for kotlin.Lazy under its shrunk name; it is the real interface, so every lazy that
// q6.a_2.e gives is one.
package jb;

import kotlin.Lazy;

public interface c_2<T> extends Lazy<T> {
}
