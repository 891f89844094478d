// Stands in for Trilead's TypesReader (renamed): a = position; c readByte, b readBoolean,
// f readString, g readUINT32. Each read hands on to the real TypesReader.
package cd;

import com.trilead.ssh2.packets.TypesReader;

import java.io.IOException;

public final class a_2 {
    private final byte[] data;
    private final int max;
    public int a;

    public a_2(int length, byte[] payload) {
        this.data = payload;
        this.max = length;
    }

    private TypesReader reader() {
        return new TypesReader(data, a, max - a);
    }

    private void moved(TypesReader reader) {
        a = max - reader.remain();
    }

    public int c() throws IOException {
        TypesReader r = reader();
        int value = r.readByte();
        moved(r);
        return value;
    }

    public boolean b() throws IOException {
        TypesReader r = reader();
        boolean value = r.readBoolean();
        moved(r);
        return value;
    }

    public String f() throws IOException {
        TypesReader r = reader();
        String value = r.readString();
        moved(r);
        return value;
    }

    public int g() throws IOException {
        TypesReader r = reader();
        int value = r.readUINT32();
        moved(r);
        return value;
    }
}
