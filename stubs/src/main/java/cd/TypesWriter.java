// Stands in for Trilead's TypesWriter with its package-private buffer and position open to the
// caller: arr is the buffer, pos the write position. Encoding hands on to the real writer.
package cd;

public final class TypesWriter {
    public byte[] arr = new byte[256];
    public int pos;

    private void put(com.trilead.ssh2.packets.TypesWriter writer) {
        byte[] bytes = writer.getBytes();
        if (pos + bytes.length > arr.length) {
            byte[] grown = new byte[Math.max(arr.length * 2, pos + bytes.length)];
            System.arraycopy(arr, 0, grown, 0, pos);
            arr = grown;
        }
        System.arraycopy(bytes, 0, arr, pos, bytes.length);
        pos += bytes.length;
    }

    public void writeByte(int v) {
        com.trilead.ssh2.packets.TypesWriter w = new com.trilead.ssh2.packets.TypesWriter();
        w.writeByte(v);
        put(w);
    }

    public void writeBytes(byte[] buff, int off, int len) {
        com.trilead.ssh2.packets.TypesWriter w = new com.trilead.ssh2.packets.TypesWriter();
        w.writeBytes(buff, off, len);
        put(w);
    }

    public void writeNameList(String[] v) {
        com.trilead.ssh2.packets.TypesWriter w = new com.trilead.ssh2.packets.TypesWriter();
        w.writeNameList(v);
        put(w);
    }

    public void writeUINT32(int val) {
        com.trilead.ssh2.packets.TypesWriter w = new com.trilead.ssh2.packets.TypesWriter();
        w.writeUINT32(val);
        put(w);
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[pos];
        System.arraycopy(arr, 0, bytes, 0, pos);
        return bytes;
    }
}
