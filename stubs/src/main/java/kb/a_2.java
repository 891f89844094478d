// Stands in for kotlin.collections.AbstractCollection under its shrunk name; it is the real class.
package kb;

import kotlin.collections.AbstractCollection;

public abstract class a_2 extends AbstractCollection<Object> {
}
