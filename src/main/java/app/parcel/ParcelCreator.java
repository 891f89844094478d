/*
 * Decodes Android Parcel data into one of 29 numbered types, or into Feature for any other
 * selector, and encodes SessionInfo and SensorReading back. Each ParcelCreator instance holds a
 * fixed selector that both newArray and createFromParcel switch on, so a typed array and the
 * objects placed in it always agree. Most cases read the SafeParcel layout: an object header that
 * yields the end offset, then tagged fields in any order, with unknown ids skipped and a final
 * check that reading stopped exactly at that end. Cases 17, 20, 21 and 24 hand the parcel to the
 * target's constructor, and cases 18, 22 and 23 read plain fields in a fixed order. The two static
 * writers emit the field ids that cases 10 and 15 read, so each writer must change together with
 * its reader.
 */
package app.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import app.proxy.ProxyBundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.misc.ProfileSettings;
import app.misc.SampleRecord;
import app.misc.PayloadMessage;
import app.misc.IdList;
import app.misc.MessageBatch;
import app.misc.ResultBundle;
import app.misc.SensorReading;
import app.misc.SessionInfo;
import app.misc.CounterState;
import app.misc.ConversationState;
import app.misc.StateBundle;

import calls.CompoundRequest;
import calls.IntentRequest;
import calls.ListRequest;


import content.ContentDocument;
import content.ContentItem;
import content.ContentSection;
import content.ParcelRecord;
import content.Tag;

import filters.FilterSet;

import identity.CallerIdentity;
import kotlin.jvm.internal.Intrinsics;

import readers.ParcelReader;
import writers.ParcelWriter;

import requests.PendingRequest;

import results.ParcelHolder;
import androidx.activity.result.IntentSenderRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable creator shared by several types; {@link #type} selects the type that is built.
 */
public final class ParcelCreator implements Parcelable.Creator
{
    /**
     * Set once by the constructor and final, so one instance answers newArray and createFromParcel
     * for the same type for its whole life.
     */
    public final int type;

    /**
     * Values 0 to 28 select a specific type, and any other value falls to Feature.
     */
    public ParcelCreator(int type)
    {
        super();
        this.type = type;
    }

    /**
     * Parcel calls newArray when it builds a typed array and then fills each slot from
     * createFromParcel. A size of 0 gives an empty array, and a negative size makes the allocation
     * throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size)
    {
        // Each index must name the same type as the matching case in createFromParcel. Any
        // unlisted value, including negatives, yields a Feature array, as the default
        // decoder does.
        switch (this.type)
        {
            case 0:
                return new LocationAvailability[size];
            case 1:
                return new LocationRequest[size];
            case 2:
                return new LocationResult[size];
            case 3:
                return new PollingConfig[size];
            case 4:
                return new SamplingConfig[size];
            case 5:
                return new ProxyBundle[size];
            case 6:
                return new CounterState[size];
            case 7:
                return new ConversationState[size];
            case 8:
                return new StateBundle[size];
            case 9:
                return new ResultBundle[size];
            case 10:
                return new SessionInfo[size];
            case 11:
                return new SampleRecord[size];
            case 12:
                return new PayloadMessage[size];
            case 13:
                return new IdList[size];
            case 14:
                return new MessageBatch[size];
            case 15:
                return new SensorReading[size];
            case 16:
                return new ProfileSettings[size];
            case 17:
                return new ParcelHolder[size];
            case 18:
                return new IntentSenderRequest[size];
            case 19:
                return new GoogleSignInAccount[size];
            case 20:
                return new ContentItem[size];
            case 21:
                return new ContentSection[size];
            case 22:
                return new Tag[size];
            case 23:
                return new ContentDocument[size];
            case 24:
                return new ParcelRecord[size];
            case 25:
                return new IntentRequest[size];
            case 26:
                return new ListRequest[size];
            case 27:
                return new CompoundRequest[size];
            case 28:
                return new PendingRequest[size];
            default:
                return new Feature[size];
        }
    }

    /**
     * Every SafeParcel case follows one loop. validateObjectHeader reads the object header and
     * returns the absolute end offset, and each iteration reads one int header and dispatches on
     * its field id. The reader calls check the field size carried in that header, unknown ids are
     * skipped by their size, and ensureAtEnd confirms the position landed exactly on the end.
     * Because fields are matched by id, their order in the parcel does not matter, and a field
     * that appears twice keeps the last value read. Locals start at the values an absent field
     * should produce.
     */
    @Override
    public final Object createFromParcel(Parcel inParcel)
    {
        switch (this.type)
        {
            case 0:
            {
                // The returned end is the position where this object's bytes stop, not a length.
                // The loop compares dataPosition against it, so reading stops at the object's
                // boundary even when more data, such as the next array element, follows.
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                PollingConfig[] configs = null;
                // An absent field keeps these values. A parcel holding only field 3 yields
                // availability 1000, both statuses 1, that timestamp, and a null config array.
                int availability = 1000;
                long timestamp = 0;
                int secondStatus = 1;
                int firstStatus = 1;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    // Casting to char keeps the low 16 bits of the header, which hold the field
                    // id; the upper 16 bits carry the field size that the SafeParcelReader calls
                    // check. For example, a header of 0x00080003 selects case 3, and readLong
                    // accepts the size of 8.
                    switch ((char) header)
                    {
                        case 1:
                            firstStatus = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 2:
                            secondStatus = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 3:
                            timestamp = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 4:
                            availability = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 5:
                            // createTypedArray builds each element through PollingConfig.CREATOR.
                            // It returns null for a zero-size field, so configs can stay null even
                            // when field 5 is present.
                            configs = (PollingConfig[]) SafeParcelReader.createTypedArray(inParcel, header, PollingConfig.CREATOR);
                            break;
                        case 6:
                            // field 6 is read and its value ignored
                            SafeParcelReader.readBoolean(inParcel, header);
                            break;
                        default:
                            // Skipping by the size in the header keeps the loop aligned on the
                            // next header. Ids this reader does not know are passed over rather
                            // than misread.
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                // ensureAtEnd throws when the position is not exactly end, for instance when the
                // last field's size pointed past the object. A malformed object therefore fails
                // here instead of returning partial data.
                SafeParcelReader.ensureAtEnd(inParcel, end);
                // The constructor takes availability, from field 4, first, then fields 1, 2 and 3,
                // then the configs from field 5. The argument order does not mirror the ids.
                return new LocationAvailability(availability, firstStatus, secondStatus, timestamp, configs);
            }
            case 1:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                // Starting from an empty WorkSource means an absent field 16 yields an empty one
                // instead of null. createParcelable in case 16 still returns null for a zero-size
                // field, which replaces this default.
                WorkSource workSource = new WorkSource();
                CallerIdentity callerIdentity = null;
                boolean accurate = false;
                int firstMode = 0;
                int secondMode = 0;
                boolean bypass = false;
                // Each local below is the value an absent field gives the request. A parcel
                // carrying only field 1 builds a request with interval 3600000, minInterval
                // 600000, delay 0, maxUpdates Integer.MAX_VALUE and maxAge -1.
                long maxAge = -1;
                float minDistance = 0.0f;
                int maxUpdates = Integer.MAX_VALUE;
                long expiry = Long.MAX_VALUE;
                long duration = Long.MAX_VALUE;
                long delay = 0;
                long minInterval = 600000;
                long interval = 3600000;
                int priority = 102;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 1:
                            priority = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 2:
                            interval = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 3:
                            minInterval = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 5:
                            expiry = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 6:
                            maxUpdates = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 7:
                            // Field 7 is read as a raw float after checkFieldSize is given the
                            // header and 4, the byte count of a float, rather than through a
                            // SafeParcelReader float reader.
                            ParcelReader.checkFieldSize(inParcel, header, 4);
                            minDistance = inParcel.readFloat();
                            break;
                        case 8:
                            delay = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 9:
                            accurate = SafeParcelReader.readBoolean(inParcel, header);
                            break;
                        case 10:
                            duration = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 11:
                            maxAge = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 12:
                            firstMode = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 13:
                            secondMode = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 15:
                            bypass = SafeParcelReader.readBoolean(inParcel, header);
                            break;
                        case 16:
                            workSource = (WorkSource) SafeParcelReader.createParcelable(inParcel, header, WorkSource.CREATOR);
                            break;
                        case 17:
                            // callerIdentity stays null unless field 17 is present with a non-zero
                            // size.
                            callerIdentity = (CallerIdentity) SafeParcelReader.createParcelable(inParcel, header, CallerIdentity.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                // Arguments follow the constructor, not the field ids; none is for the skipped ids 4 and 14.
                return new LocationRequest(priority, interval, minInterval, delay, expiry, duration, maxUpdates, minDistance, accurate, maxAge, firstMode, secondMode, bypass, workSource, callerIdentity);
            }
            case 2:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                // When field 1 never appears, the result is built from the static LocationResult.l
                // rather than from a new list.
                List<Location> locations = LocationResult.l;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    // Only id 1 is read here. Every other header is skipped by its size, so the
                    // loop still reaches end.
                    if ((char) header != 1)
                    {
                        SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                    else
                    {
                        // createTypedList reads the element count and then each Location through
                        // Location.CREATOR. It returns null for a zero-size field, and that null
                        // then replaces the static default.
                        locations = SafeParcelReader.createTypedList(inParcel, header, Location.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new LocationResult(locations);
            }
            case 3:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                // Absent time fields read as -1 and absent status fields as 1. The constructor
                // arguments follow field ids 1 to 4 in order.
                long firstTime = -1;
                long secondTime = -1;
                int firstStatus = 1;
                int secondStatus = 1;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 1:
                            firstStatus = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 2:
                            secondStatus = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 3:
                            firstTime = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 4:
                            secondTime = SafeParcelReader.readLong(inParcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new PollingConfig(firstStatus, secondStatus, firstTime, secondTime);
            }
            case 4:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                // As in case 1, the WorkSource starts empty and callerIdentity starts null. maxAge
                // and duration default to Long.MAX_VALUE and priority to 102 when their fields are
                // absent.
                WorkSource workSource = new WorkSource();
                CallerIdentity callerIdentity = null;
                int mode = 0;
                boolean bypass = false;
                int behavior = 0;
                long maxAge = Long.MAX_VALUE;
                long duration = Long.MAX_VALUE;
                int priority = 102;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 1:
                            maxAge = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 2:
                            mode = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 3:
                            priority = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 4:
                            duration = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 5:
                            bypass = SafeParcelReader.readBoolean(inParcel, header);
                            break;
                        case 6:
                            workSource = (WorkSource) SafeParcelReader.createParcelable(inParcel, header, WorkSource.CREATOR);
                            break;
                        case 7:
                            behavior = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 9:
                            callerIdentity = (CallerIdentity) SafeParcelReader.createParcelable(inParcel, header, CallerIdentity.CREATOR);
                            break;
                        default:
                            // Id 8 has no case here, so a parcel that carries it has that field
                            // skipped by size, not read.
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                // Arguments follow ids 1 to 7 and then 9.
                return new SamplingConfig(maxAge, mode, priority, duration, bypass, behavior, workSource, callerIdentity);
            }
            case 5:
            {
                // Cases 5 and 9 take their Bundle from field id 2, while case 8 takes it from id
                // 1. Each single-field loop must keep its own id.
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                Bundle bundle = null;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    if ((char) header != 2)
                    {
                        SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                    else
                    {
                        // createBundle returns null for a zero-size field, and an absent field 2
                        // also leaves the Bundle null, so ProxyBundle can receive null either way.
                        bundle = SafeParcelReader.createBundle(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new ProxyBundle(bundle);
            }
            case 6:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                long firstTime = 0;
                long secondTime = 0;
                // Field 2 is the count and fields 1 and 3 are times, while the constructor takes
                // the count first. A parcel with id 1 = 10, id 2 = 3 and id 3 = 20 builds
                // CounterState(3, 10, 20).
                int count = 0;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 1:
                            firstTime = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 2:
                            count = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 3:
                            secondTime = SafeParcelReader.readLong(inParcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new CounterState(count, firstTime, secondTime);
            }
            case 7:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                String name = null;
                String origin = null;
                SensorReading reading = null;
                String trigger = null;
                SessionInfo firstSession = null;
                SessionInfo secondSession = null;
                SessionInfo thirdSession = null;
                long created = 0;
                long timeout = 0;
                long lifetime = 0;
                boolean active = false;
                // Ids 2 to 12 are handled and id 1 is not, so a field 1 in the parcel is skipped.
                // The constructor arguments follow ids 2 to 12 in order.
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 2:
                            name = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 3:
                            origin = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 4:
                            // The nested SensorReading is decoded through SensorReading.CREATOR
                            // within the size of field 4. It stays null if the field is absent or
                            // has size 0.
                            reading = (SensorReading) SafeParcelReader.createParcelable(inParcel, header, SensorReading.CREATOR);
                            break;
                        case 5:
                            created = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 6:
                            active = SafeParcelReader.readBoolean(inParcel, header);
                            break;
                        case 7:
                            trigger = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 8:
                            // Fields 8, 10 and 12 each decode a separate SessionInfo through its
                            // CREATOR, and any of them can stay null independently of the others.
                            firstSession = (SessionInfo) SafeParcelReader.createParcelable(inParcel, header, SessionInfo.CREATOR);
                            break;
                        case 9:
                            timeout = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 10:
                            secondSession = (SessionInfo) SafeParcelReader.createParcelable(inParcel, header, SessionInfo.CREATOR);
                            break;
                        case 11:
                            lifetime = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 12:
                            thirdSession = (SessionInfo) SafeParcelReader.createParcelable(inParcel, header, SessionInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new ConversationState(name, origin, reading, created, active, trigger, firstSession, timeout, secondSession, lifetime, thirdSession);
            }
            case 8:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                Bundle bundle = null;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    if ((char) header != 1)
                    {
                        SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                    else
                    {
                        bundle = SafeParcelReader.createBundle(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new StateBundle(bundle);
            }
            case 9:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                Bundle bundle = null;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    if ((char) header != 2)
                    {
                        SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                    else
                    {
                        bundle = SafeParcelReader.createBundle(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new ResultBundle(bundle);
            }
            case 10:
            {
                // Field 1 is not read; ids 2 to 5 are, and writeSessionInfo emits exactly those
                // ids. A change on either side must keep the ids and their value kinds in step.
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                String key = null;
                ResultBundle result = null;
                String label = null;
                long expiry = 0;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 2:
                            key = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 3:
                            // The nested ResultBundle goes through ResultBundle.CREATOR and stays
                            // null when field 3 is absent. writeSessionInfo omits field 3 when its
                            // result is null.
                            result = (ResultBundle) SafeParcelReader.createParcelable(inParcel, header, ResultBundle.CREATOR);
                            break;
                        case 4:
                            label = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 5:
                            // expiry defaults to 0 when field 5 is missing, although
                            // writeSessionInfo always writes field 5.
                            expiry = SafeParcelReader.readLong(inParcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new SessionInfo(key, result, label, expiry);
            }
            case 11:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                int count = 0;
                long timestamp = 0;
                String name = null;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 1:
                            name = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 2:
                            timestamp = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 3:
                            count = SafeParcelReader.readInt(inParcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                // Field 1 holds the name, 2 the timestamp and 3 the count, while the constructor
                // takes the timestamp first. Ids 1 = "a", 2 = 5 and 3 = 7 give SampleRecord(5,
                // "a", 7).
                return new SampleRecord(timestamp, name, count);
            }
            case 12:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                byte[] bytes = null;
                String kind = null;
                Bundle bundle = null;
                String source = null;
                long id = 0;
                long timestamp = 0;
                int flags = 0;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 1:
                            id = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 2:
                        {
                            // readSize returns the byte length of field 2 and leaves the position
                            // at its payload start. A zero length leaves bytes null without
                            // reading the payload.
                            int size = SafeParcelReader.readSize(inParcel, header);
                            int start = inParcel.dataPosition();
                            if (size == 0)
                            {
                                bytes = null;
                            }
                            else
                            {
                                // createByteArray reads an int length and then the bytes, padded
                                // to a multiple of 4. A five-byte array therefore spans 4 + 8 = 12
                                // bytes of payload.
                                bytes = inParcel.createByteArray();
                                // Jumping to start + size, rather than relying on where
                                // createByteArray stopped, keeps the loop on the next header even
                                // when the declared size differs from what was consumed.
                                inParcel.setDataPosition(start + size);
                            }
                            break;
                        }
                        case 3:
                            kind = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 4:
                            bundle = SafeParcelReader.createBundle(inParcel, header);
                            break;
                        case 5:
                            flags = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 6:
                            timestamp = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 7:
                            source = SafeParcelReader.createString(inParcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                // Arguments follow ids 1 to 7 in order.
                return new PayloadMessage(id, bytes, kind, bundle, flags, timestamp, source);
            }
            case 13:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                ArrayList<Integer> ids = null;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    if ((char) header != 1)
                    {
                        SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                    else
                    {
                        // Field 1 holds an int count followed by that many ints. For a count of 3
                        // the payload is 4 + 3 × 4 = 16 bytes. A zero size leaves ids null rather
                        // than empty.
                        int size = SafeParcelReader.readSize(inParcel, header);
                        int start = inParcel.dataPosition();
                        if (size == 0)
                        {
                            ids = null;
                        }
                        else
                        {
                            ids = new ArrayList<Integer>();
                            int count = inParcel.readInt();
                            for (int index = 0; index < count; ++index)
                            {
                                ids.add(Integer.valueOf(inParcel.readInt()));
                            }
                            // Resetting to start + size moves past the field by its declared size,
                            // regardless of how many ints the count made the loop read.
                            inParcel.setDataPosition(start + size);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new IdList(ids);
            }
            case 14:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                ArrayList<PayloadMessage> messages = null;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    if ((char) header != 1)
                    {
                        SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                    else
                    {
                        // createTypedList decodes each element with PayloadMessage.CREATOR and
                        // returns null for a zero-size field. messages can therefore be null
                        // whether field 1 is missing or has size 0.
                        messages = SafeParcelReader.createTypedList(inParcel, header, PayloadMessage.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new MessageBatch(messages);
            }
            case 15:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                String name = null;
                // The Long, Float and Double locals are boxed so that null can record a field that
                // was absent or had size 0, which a primitive default could not tell apart from a
                // real value.
                Long extra = null;
                Float floatValue = null;
                String unit = null;
                String note = null;
                Double value = null;
                long timeMillis = 0;
                int kind = 0;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 1:
                            kind = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 2:
                            name = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 3:
                            timeMillis = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 4:
                        {
                            // A non-zero size is passed to validateSize with 8, the byte count of
                            // a long, before the long is read. This matches the eight-byte header
                            // writeSensorReading gives field 4.
                            int size = SafeParcelReader.readSize(inParcel, header);
                            if (size == 0)
                            {
                                extra = null;
                            }
                            else
                            {
                                ParcelReader.validateSize(inParcel, size, 8);
                                extra = Long.valueOf(inParcel.readLong());
                            }
                            break;
                        }
                        case 5:
                        {
                            int size = SafeParcelReader.readSize(inParcel, header);
                            if (size == 0)
                            {
                                floatValue = null;
                            }
                            else
                            {
                                // Field 5 is checked against 4 bytes, the size of a float, which
                                // is how writeSensorReading writes it.
                                ParcelReader.validateSize(inParcel, size, 4);
                                floatValue = Float.valueOf(inParcel.readFloat());
                            }
                            break;
                        }
                        case 6:
                            unit = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 7:
                            note = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 8:
                        {
                            int size = SafeParcelReader.readSize(inParcel, header);
                            if (size == 0)
                            {
                                value = null;
                            }
                            else
                            {
                                ParcelReader.validateSize(inParcel, size, 8);
                                value = Double.valueOf(inParcel.readDouble());
                            }
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                // Arguments follow ids 1 to 8 in order, which is also the order in which
                // writeSensorReading writes them.
                return new SensorReading(kind, name, timeMillis, extra, floatValue, unit, note, value);
            }
            case 16:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                String id = null;
                String otherId = null;
                String version = null;
                String origin = null;
                long buildNumber = 0;
                long checksum = 0;
                String monitorKey = null;
                boolean enabled = true;
                boolean firstRun = false;
                // The default of -2147483648 equals Integer.MIN_VALUE widened to a long. It
                // applies only when field 11 is absent.
                long versionCode = -2147483648;
                String adId = null;
                long moduleVersion = 0;
                int mode = 0;
                boolean active = true;
                boolean restricted = false;
                Boolean consentFlag = null;
                long limit = 0;
                ArrayList<String> names = null;
                // Fields 25, 26, 31 and 36 default to empty strings rather than null. createString
                // returns null for a zero-size field, so those values can still be null when the
                // field is present with size 0.
                String consent = "";
                String settings = "";
                String sessionKey = null;
                boolean uploadFlag = false;
                long timestamp = 0;
                int level = 100;
                String parameters = "";
                int sourceCode = 0;
                long installTime = 0;
                String installer = null;
                String signals = "";
                long counter = 0;
                int kind = 0;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    // Ids 1, 13, 17, 19, 20, 24 and 33 have no case, so fields with those ids are
                    // skipped by size.
                    switch ((char) header)
                    {
                        case 2:
                            id = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 3:
                            otherId = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 4:
                            version = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 5:
                            origin = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 6:
                            buildNumber = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 7:
                            checksum = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 8:
                            monitorKey = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 9:
                            enabled = SafeParcelReader.readBoolean(inParcel, header);
                            break;
                        case 10:
                            firstRun = SafeParcelReader.readBoolean(inParcel, header);
                            break;
                        case 11:
                            versionCode = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 12:
                            adId = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 14:
                            moduleVersion = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 15:
                            mode = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 16:
                            active = SafeParcelReader.readBoolean(inParcel, header);
                            break;
                        case 18:
                            restricted = SafeParcelReader.readBoolean(inParcel, header);
                            break;
                        case 21:
                        {
                            // A zero size leaves consentFlag null. Otherwise the four-byte int is
                            // read and any non-zero value becomes true, so 2 reads as true and 0
                            // as false.
                            int size = SafeParcelReader.readSize(inParcel, header);
                            if (size == 0)
                            {
                                consentFlag = null;
                            }
                            else
                            {
                                ParcelReader.validateSize(inParcel, size, 4);
                                consentFlag = Boolean.valueOf(inParcel.readInt() != 0);
                            }
                            break;
                        }
                        case 22:
                            limit = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 23:
                        {
                            // Field 23 holds a string list. A zero size leaves names null;
                            // otherwise createStringArrayList reads the list and the position
                            // moves to start + size, so the loop resumes at the next header.
                            int size = SafeParcelReader.readSize(inParcel, header);
                            int start = inParcel.dataPosition();
                            if (size == 0)
                            {
                                names = null;
                            }
                            else
                            {
                                names = inParcel.createStringArrayList();
                                inParcel.setDataPosition(start + size);
                            }
                            break;
                        }
                        case 25:
                            consent = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 26:
                            settings = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 27:
                            sessionKey = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 28:
                            uploadFlag = SafeParcelReader.readBoolean(inParcel, header);
                            break;
                        case 29:
                            timestamp = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 30:
                            level = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 31:
                            parameters = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 32:
                            sourceCode = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 34:
                            installTime = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 35:
                            installer = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 36:
                            signals = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 37:
                            counter = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 38:
                            kind = SafeParcelReader.readInt(inParcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                // The 31 arguments follow the handled field ids in ascending order, from 2 to 38.
                return new ProfileSettings(id, otherId, version, origin, buildNumber, checksum, monitorKey, enabled, firstRun, versionCode, adId, moduleVersion, mode, active, restricted, consentFlag, limit, names, consent, settings, sessionKey, uploadFlag, timestamp, level, parameters, sourceCode, installTime, installer, signals, counter, kind);
            }
            case 17:
                // ParcelHolder reads the parcel in its own constructor, so no object header is
                // checked here. The read position after the call is wherever that constructor
                // leaves it.
                return new ParcelHolder(inParcel);
            case 18:
            {
                // This case reads plain, untagged values, so the IntentSender, the Intent and the
                // two ints must be read in exactly this sequence. checkNotNullParameter and
                // checkNotNull throw if the parcel or the decoded IntentSender is null.
                Intrinsics.checkNotNullParameter(inParcel, "inParcel");
                // readParcelable resolves the stored class using the class loader of IntentSender.
                Parcelable parcelable = inParcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(parcelable);
                IntentSender intentSender = (IntentSender) parcelable;
                // The Intent has no null check, so unlike the IntentSender, a null Intent passes
                // through to the request.
                Intent intent = (Intent) inParcel.readParcelable(Intent.class.getClassLoader());
                // The two ints follow the Intent in order: first the flag mask, then the flag
                // values.
                int flagMask = inParcel.readInt();
                int flagValues = inParcel.readInt();
                return new IntentSenderRequest(intentSender, intent, flagMask, flagValues);
            }
            case 19:
            {
                // Ids 1 to 12 map to the constructor arguments in that same order. Omitted
                // strings, the Uri and the scope list stay null, and version and expiration stay
                // 0.
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedId = null;
                ArrayList<Scope> scopes = null;
                String givenName = null;
                String familyName = null;
                long expiration = 0;
                int version = 0;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 1:
                            version = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 2:
                            id = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 3:
                            idToken = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 4:
                            email = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 5:
                            displayName = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 6:
                            photoUrl = (Uri) SafeParcelReader.createParcelable(inParcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 8:
                            expiration = SafeParcelReader.readLong(inParcel, header);
                            break;
                        case 9:
                            obfuscatedId = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 10:
                            // createTypedList builds each Scope through Scope.CREATOR and gives
                            // null for a zero-size field.
                            scopes = SafeParcelReader.createTypedList(inParcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 12:
                            familyName = SafeParcelReader.createString(inParcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new GoogleSignInAccount(version, id, idToken, email, displayName, photoUrl, serverAuthCode, expiration, obfuscatedId, scopes, givenName, familyName);
            }
            case 20:
                // Like case 17, these constructors consume the parcel themselves, with no
                // SafeParcel header check here.
                return new ContentItem(inParcel);
            case 21:
                return new ContentSection(inParcel);
            case 22:
            {
                // Tag is filled positionally, name string first and then the int code. These reads
                // must keep this order, since nothing in the data labels them.
                Tag tag = new Tag();
                tag.name = inParcel.readString();
                tag.code = inParcel.readInt();
                return tag;
            }
            case 23:
            {
                // The document is read positionally with no field ids: two string lists, a
                // ContentItem array, an int index, a string key, another string list, then
                // ContentSection and Tag lists. Reordering or dropping one read shifts every value
                // after it.
                ContentDocument document = new ContentDocument();
                document.currentKey = null;
                document.sectionKeys = new ArrayList<String>();
                document.sections = new ArrayList<ContentSection>();
                document.primaryKeys = inParcel.createStringArrayList();
                document.secondaryKeys = inParcel.createStringArrayList();
                document.items = inParcel.createTypedArray(ContentItem.CREATOR);
                document.index = inParcel.readInt();
                document.currentKey = inParcel.readString();
                document.sectionKeys = inParcel.createStringArrayList();
                document.sections = inParcel.createTypedArrayList(ContentSection.CREATOR);
                document.tags = inParcel.createTypedArrayList(Tag.CREATOR);
                return document;
            }
            case 24:
                return new ParcelRecord(inParcel);
            case 25:
            {
                // Ids 1 to 3 map to version, code and the Intent in constructor order. The Intent
                // stays null when field 3 is absent or has size 0.
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                Intent intent = null;
                int version = 0;
                int code = 0;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 1:
                            version = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 2:
                            code = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 3:
                            intent = (Intent) SafeParcelReader.createParcelable(inParcel, header, Intent.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new IntentRequest(version, code, intent);
            }
            case 26:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                ArrayList<String> names = null;
                String token = null;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 1:
                        {
                            // Field 1 is a string list read with the same size-and-reposition
                            // steps as field 23 in case 16, and a zero size leaves names null.
                            int size = SafeParcelReader.readSize(inParcel, header);
                            int start = inParcel.dataPosition();
                            if (size == 0)
                            {
                                names = null;
                            }
                            else
                            {
                                names = inParcel.createStringArrayList();
                                inParcel.setDataPosition(start + size);
                            }
                            break;
                        }
                        case 2:
                            token = SafeParcelReader.createString(inParcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                // The constructor takes the token from field 2 before the names from field 1, so
                // the argument order is the reverse of the ids.
                return new ListRequest(token, names);
            }
            case 27:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                // Field 2 holds a nested PendingRequest read through PendingRequest.CREATOR, and
                // field 3 holds a FilterSet. Either stays null when its field is absent or has
                // size 0.
                PendingRequest pending = null;
                int version = 0;
                FilterSet filters = null;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 1:
                            version = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 2:
                            pending = (PendingRequest) SafeParcelReader.createParcelable(inParcel, header, PendingRequest.CREATOR);
                            break;
                        case 3:
                            filters = (FilterSet) SafeParcelReader.createParcelable(inParcel, header, FilterSet.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new CompoundRequest(version, pending, filters);
            }
            case 28:
            {
                // Ids 1 to 4 follow the constructor order: version, code, the PendingIntent, then
                // the message string. Version and code default to 0.
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                PendingIntent pendingIntent = null;
                int version = 0;
                int code = 0;
                String message = null;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 1:
                            version = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 2:
                            code = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 3:
                            pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(inParcel, header, PendingIntent.CREATOR);
                            break;
                        case 4:
                            message = SafeParcelReader.createString(inParcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new PendingRequest(version, code, pendingIntent, message);
            }
            // Any type not listed above, including negative values, is decoded as Feature.
            default:
            {
                int end = SafeParcelReader.validateObjectHeader(inParcel);
                // When field 3 is absent the number stays -1, while a missing name stays null and
                // a missing version stays 0.
                long number = -1;
                int version = 0;
                String name = null;
                while (inParcel.dataPosition() < end)
                {
                    int header = inParcel.readInt();
                    switch ((char) header)
                    {
                        case 1:
                            name = SafeParcelReader.createString(inParcel, header);
                            break;
                        case 2:
                            version = SafeParcelReader.readInt(inParcel, header);
                            break;
                        case 3:
                            number = SafeParcelReader.readLong(inParcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(inParcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(inParcel, end);
                return new Feature(name, version, number);
            }
        }
    }

    /**
     * Writes a SessionInfo with ids 2 to 5, the ones case 10 reads, inside an object header whose
     * size is filled in at the end. The flags value is passed on only to the nested ResultBundle.
     */
    public static void writeSessionInfo(SessionInfo item, Parcel parcel, int flags)
    {
        String key = item.key;
        // beginObjectHeader writes a placeholder header and returns its position.
        // finishObjectHeader later rewrites it with the number of bytes written since, so the two
        // calls must bracket every field.
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null key or label writes no field at all, and the reader
        // then keeps its null default.
        SafeParcelWriter.writeString(parcel, 2, key, false);
        // writeParcelable likewise skips a null result. A non-null one writes its own bytes inside
        // field 3's size.
        SafeParcelWriter.writeParcelable(parcel, 3, item.result, flags, false);
        SafeParcelWriter.writeString(parcel, 4, item.label, false);
        long expiry = item.expiry;
        // The header names field 5 with size 8, matching the long written next. Unlike the string
        // and parcelable fields, field 5 is always written.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(expiry);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    /**
     * Writes a SensorReading with ids 1 to 8, the layout case 15 reads. Ints, longs, floats and
     * doubles go out as a header followed by the raw value, while strings go through
     * SafeParcelWriter.
     */
    public static void writeSensorReading(SensorReading item, Parcel parcel)
    {
        int kind = item.kind;
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 is given a size of 4 because an int follows. Fields 1 and 3 are always written.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(kind);
        SafeParcelWriter.writeString(parcel, 2, item.name, false);
        long timeMillis = item.timeMillis;
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(timeMillis);
        // A null extra writes no field 4, so the reader's boxed Long keeps its null default. A
        // non-null one is unboxed and written as 8 bytes.
        Long extra = item.extra;
        if (extra != null)
        {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong((long) extra);
        }
        Float floatValue = item.floatValue;
        // A null float value writes no field 5 at all, so the reader keeps its null default.
        if (floatValue != null)
        {
            ParcelWriter.writeHeader(parcel, 5, 4);
            parcel.writeFloat((float) floatValue);
        }
        // Null unit or note strings are omitted, as with the strings in writeSessionInfo.
        SafeParcelWriter.writeString(parcel, 6, item.unit, false);
        SafeParcelWriter.writeString(parcel, 7, item.note, false);
        // Field 8 is emitted only for a non-null value, as an eight-byte header followed by the
        // raw double.
        Double value = item.value;
        if (value != null)
        {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble((double) value);
        }
        // Closing the header records the object's total size, so the reader's validateObjectHeader
        // can compute its end offset.
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}
