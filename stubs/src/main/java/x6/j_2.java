// Stands in for play-services-location's zzee (renamed), a LocationReceiver: a type and binders.
package x6;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class j_2 implements Parcelable {
    private final int type;
    private final Object[] binders;
    private final String name;

    public j_2(int type, Object a, Object b, Object c, String name) {
        this.type = type;
        this.binders = new Object[] {a, b, c};
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        for (Object binder : binders) {
            out.writeStrongBinder((IBinder) binder);
        }
        out.writeString(name);
    }
}
