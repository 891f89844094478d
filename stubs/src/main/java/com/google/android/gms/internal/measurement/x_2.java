// Stands in for Play services' base AIDL proxy (renamed, merged): e = interface descriptor,
// J = transact and read the reply, K = transact and discard it. Remote exceptions pass unchecked.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class x_2 implements IInterface {
    public final IBinder d;
    public final String e;

    public x_2(IBinder remote, String descriptor) {
        this.d = remote;
        this.e = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return d;
    }

    public Parcel J(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            d.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (Exception e) {
            reply.recycle();
            throw x_2.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
        }
    }

    public void K(Parcel data, int code) {
        J(data, code).recycle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
