// Stands in for kotlinx.serialization's SerialDescriptor (renamed): d() = elementsCount, i(index) =
// the element's annotations, e(index) = its name, c() = the kind. It hands on to a real descriptor.
package tc;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class d_2 {
    public final SerialDescriptor a;

    public d_2(SerialDescriptor descriptor) {
        this.a = descriptor;
    }

    public int d() {
        return a.getElementsCount();
    }

    public List<java.lang.annotation.Annotation> i(int index) {
        return a.getElementAnnotations(index);
    }

    public String e(int index) {
        return a.getElementName(index);
    }

    public Object c() {
        return a.getKind();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
