/*
 * Keeps eight values in final fields without checks; ParcelCreator does all parceling, both ways,
 * so this class holds no logic.
 */
package app.misc;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for the Google Analytics measurement SDK's user attribute parcel (not served here):
 * read by ParcelCreator type 15 and written by ParcelCreator.writeSensorReading.
 */
public final class SensorReading extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SensorReading> CREATOR = new ParcelCreator(15);

    public final int kind;
    public final String name;
    public final long timeMillis;
    public final Long extra;
    public final Float floatValue;
    public final String unit;
    public final String note;
    public final Double value;

    public SensorReading(int kind, String name, long timeMillis, Long extra, Float floatValue, String unit, String note, Double value) {
        this.kind = kind;
        this.name = name;
        this.timeMillis = timeMillis;
        this.extra = extra;
        this.floatValue = floatValue;
        this.unit = unit;
        this.note = note;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelCreator.writeSensorReading(this, parcel);
    }
}
