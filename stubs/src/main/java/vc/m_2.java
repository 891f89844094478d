// Stands in for kotlinx.serialization's PluginGeneratedSerialDescriptor (its names are private)
// under its shrunk name: e its element names, j(i) the descriptor of element i, b() its serial name.
package vc;

public final class m_2 {
    public final String serialName;
    public final String[] e;
    public final m_2[] elements;

    public m_2(String serialName, String[] names, m_2[] elements) {
        this.serialName = serialName;
        this.e = names;
        this.elements = elements;
    }

    public m_2 j(int index) {
        return elements[index];
    }

    public String b() {
        return serialName;
    }
}
