// Stands in for com.google.android.gms.location.CurrentLocationRequest (renamed): k max update age,
// l granularity, m priority, n duration, o bypass, p throttle behavior, q work source.
package a7;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

public final class a_2 implements Parcelable {
    public long k;
    public int l;
    public int m;
    public long n;
    public boolean o;
    public int p;
    public WorkSource q;

    public a_2(long maxUpdateAge, int granularity, int priority, long duration, boolean bypass, int throttle, WorkSource workSource) {
        this.k = maxUpdateAge;
        this.l = granularity;
        this.m = priority;
        this.n = duration;
        this.o = bypass;
        this.p = throttle;
        this.q = workSource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(k);
        out.writeInt(l);
        out.writeInt(m);
        out.writeLong(n);
        out.writeInt(o ? 1 : 0);
        out.writeInt(p);
    }
}
