// Stands in for Trilead's TypesWriter (renamed): a = buffer, b = position; a writeByte,
// b writeBytes, d writeNameList, f writeUINT32, e getBytes. Encoding hands on to the real writer.
package cd;

import com.trilead.ssh2.packets.TypesWriter;

public final class b_2 {
    public byte[] a = new byte[256];
    public int b;

    private void put(TypesWriter writer) {
        byte[] bytes = writer.getBytes();
        if (b + bytes.length > a.length) {
            byte[] grown = new byte[Math.max(a.length * 2, b + bytes.length)];
            System.arraycopy(a, 0, grown, 0, b);
            a = grown;
        }
        System.arraycopy(bytes, 0, a, b, bytes.length);
        b += bytes.length;
    }

    public void a(int value) {
        TypesWriter w = new TypesWriter();
        w.writeByte(value);
        put(w);
    }

    public void b(int length, byte[] bytes) {
        TypesWriter w = new TypesWriter();
        w.writeBytes(bytes, 0, length);
        put(w);
    }

    public void d(String[] names) {
        TypesWriter w = new TypesWriter();
        w.writeNameList(names);
        put(w);
    }

    public void f(int value) {
        TypesWriter w = new TypesWriter();
        w.writeUINT32(value);
        put(w);
    }

    public byte[] e() {
        byte[] bytes = new byte[b];
        System.arraycopy(a, 0, bytes, 0, b);
        return bytes;
    }
}
