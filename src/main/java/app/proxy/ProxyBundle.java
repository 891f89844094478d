/*
 * Carries an Android Bundle across process boundaries as a safe parcelable, written as field 2
 * inside an object header. dataMap is not part of the parcel.
 */
package app.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ProxyBundle extends AbstractSafeParcelable {

    public final Bundle data;

    public ArrayMap dataMap;

    public static final Parcelable.Creator<ProxyBundle> CREATOR = new ParcelCreator(5);

    public ProxyBundle(Bundle bundle) {
        this.data = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header records the payload size, so a reader can skip fields it does not know.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null bundle writes no field at all rather than a null marker.
        SafeParcelWriter.writeBundle(parcel, 2, this.data, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
