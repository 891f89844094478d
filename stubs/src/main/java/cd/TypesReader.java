// Stands in for Trilead's TypesReader with its package-private position open to the caller:
// pos is the read position, max the end. Each read hands on to the real TypesReader.
package cd;

import java.io.IOException;

public final class TypesReader {
    private final byte[] arr;
    private final int max;
    public int pos;

    public TypesReader(byte[] arr, int off, int len) {
        this.arr = arr;
        this.pos = off;
        this.max = off + len;
    }

    private com.trilead.ssh2.packets.TypesReader reader() {
        return new com.trilead.ssh2.packets.TypesReader(arr, pos, max - pos);
    }

    private void moved(com.trilead.ssh2.packets.TypesReader reader) {
        pos = max - reader.remain();
    }

    public int readByte() throws IOException {
        com.trilead.ssh2.packets.TypesReader r = reader();
        int value = r.readByte();
        moved(r);
        return value;
    }

    public boolean readBoolean() throws IOException {
        com.trilead.ssh2.packets.TypesReader r = reader();
        boolean value = r.readBoolean();
        moved(r);
        return value;
    }

    public String readString() throws IOException {
        com.trilead.ssh2.packets.TypesReader r = reader();
        String value = r.readString();
        moved(r);
        return value;
    }

    public int readUINT32() throws IOException {
        com.trilead.ssh2.packets.TypesReader r = reader();
        int value = r.readUINT32();
        moved(r);
        return value;
    }
}
