/*
 * Packs many small, unrelated roles into one class, and each constructor fixes a kind and a layout
 * for the two untyped slots primary and secondary. The roles include a cross-process file lock, a
 * per-path file lock, an HTTP/2 frame logger, a counter gate, copy-on-write identity maps,
 * persisted installation JSON storage, an analytics-event router, a constraint-set XML loader,
 * gRPC attempt listeners and forwarders that drive retry and hedging decisions, and location
 * requests over Binder. Each method casts the slots to the types its own role expects, without
 * checking kind. Calling a method on a holder built for another role can therefore fail with
 * ClassCastException or NullPointerException.
 */
package app.support2;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Preconditions;

import app.misc.m3_2;
import app.misc.z1_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import l.t2_2;

import okio.Buffer;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import io.grpc.internal.ClientStreamListener.RpcProgress;
import io.grpc.internal.LongCounter;
import io.grpc.internal.TimeProvider;

import remoteapi.RemoteService;

import xa.RetryPolicy;
import xa.State;
import xa.Substream;
import xa.Throttle;
import xa.b4_2;
import xa.w1_2;
import xa.y3_2;

/**
 * Implements several callback interfaces at once. Interface methods shared by more than one role
 * branch on kind: 14 is the stream-listener wrapper, and any other kind takes the default branch,
 * which treats primary as a Substream and secondary as a w1_2.
 */
public final class MultiRoleHolder implements RemoteCall<Object, Object>, OnTokenCanceledListener, xa.w_2, xa.u_2, u5.b_2
{
    // Selects which of the merged roles this instance plays.
    public final int kind;
    /**
     * Role-specific slot, cast without checks by each method. Depending on kind it holds a lock
     * path string, a FileChannel, a Logger, a counter, a wrapped delegate, a Substream or a lazily
     * built File.
     */
    public Object primary;
    /**
     * Second role-specific slot, for example the FileLock, the log Level, the refusal flag, the
     * IdentityHashMap or the shared attempt state. Several methods treat null here as "not yet
     * created".
     */
    public Object secondary;

    /**
     * Renders at most the first 64 bytes as hex without consuming the buffer, because snapshot
     * copies the content. A 10-byte buffer yields 20 hex characters. A 100-byte buffer yields 128
     * hex characters for its first 64 bytes, followed by "...".
     */
    public static String previewBody(Buffer buffer) {
        long size = buffer.size();
        if (size <= 64L) { return buffer.snapshot().hex(); }
        return buffer.snapshot((int)Math.min(size, 64L)).hex() + "...";
    }

    /**
     * Takes an exclusive lock on a fixed file in the app's files directory, and FileChannel.lock
     * blocks until no other process holds it. On success it returns a kind-11 holder with the
     * channel in primary and the lock in secondary, which is the layout unlockFile reads.
     * IOException, Error and OverlappingFileLockException (the last when this process already
     * holds an overlapping lock) are logged, partial resources are released, and null is returned,
     * so callers must handle null.
     */
    public static MultiRoleHolder acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            lock = channel.lock();
            return new MultiRoleHolder(channel, 11, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // The lock is released before its channel is closed. Each step ignores its own
            // IOException so that cleanup goes on to the next step.
            if (lock != null) {
                try { lock.release(); } catch (IOException ignored) { }
            }
            if (channel != null) {
                try { channel.close(); } catch (IOException ignored) { }
            }
            return null;
        }
    }

    /**
     * Bare role holder; both slots start null.
     */
    public MultiRoleHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Arguments land in the slots in the order given.
     */
    public MultiRoleHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The argument order is swapped relative to the slots: the first argument becomes secondary,
     * the second becomes primary, and flag is ignored. m() relies on this, so its kind-14 wrapper
     * gets the stream as primary and the creating holder as secondary.
     */
    public MultiRoleHolder(Object secondary, Object primary, int kind, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 19 keeps a fresh HashMap in primary and the owner in secondary.
     */
    public MultiRoleHolder(o9.y_2 owner) {
        this.kind = 19;
        this.primary = new HashMap<>();
        this.secondary = owner;
    }

    /**
     * Kind 12 stores the registry from q0_2.a() and the name as a policy name, and rejects null
     * for either. Any other kind turns the name into a lock path by appending ".lck", so "data"
     * becomes "data.lck", which lockFile later opens. A null name throws NullPointerException at
     * concat.
     */
    public MultiRoleHolder(int kind, String name) {
        this.kind = kind;
        switch (kind) {
            case 12: {
                q0_2 registry = q0_2.a();
                Preconditions.checkNotNull(registry, "registry");
                this.primary = registry;
                Preconditions.checkNotNull(name, "defaultPolicy");
                this.secondary = name;
                return;
            }
            default:
                this.primary = name.concat(".lck");
                return;
        }
    }

    /**
     * Kind 25 keeps the Context in primary, where the kind-24 constructor reads it.
     */
    public MultiRoleHolder(Context context) {
        this.kind = 25;
        this.primary = context;
        this.secondary = null;
    }

    /**
     * Kind 4 gate: primary counts the holds taken through tryAcquire and secondary is the refusal
     * flag. The owner argument is not stored.
     */
    public MultiRoleHolder(kotlin.jvm.functions.Function0 owner) {
        this.kind = 4;
        this.primary = new AtomicInteger(0);
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Kind 22 frame logger, with a Logger named after ya.n_2 in primary and level FINE in
     * secondary. Every log method asks isLoggable first, so message strings are built only when
     * FINE is enabled.
     */
    public MultiRoleHolder() {
        this.kind = 22;
        Level level = Level.FINE;
        Logger logger = Logger.getLogger(ya.n_2.class.getName());
        Preconditions.checkNotNull(level, "level");
        this.secondary = level;
        Preconditions.checkNotNull(logger, "logger");
        this.primary = logger;
    }

    /**
     * Kind 1 pairs a status, which must not be null, with an optional value.
     */
    public MultiRoleHolder(m1_2 status, Object value) {
        this.kind = 1;
        Preconditions.checkNotNull(status, "status");
        this.primary = status;
        this.secondary = value;
    }

    /**
     * Kind 21 keeps the app in secondary and leaves primary null, so installationFile can build
     * the path on first use.
     */
    public MultiRoleHolder(r7.FirebaseApp firebaseApp) {
        this.kind = 21;
        this.secondary = firebaseApp;
    }

    /**
     * Detects the development platform from the Context of a kind-25 holder. A nonzero resource id
     * for the fixed string key wins: primary gets a fixed platform name and secondary gets that
     * resource's text. Otherwise the presence of a known asset file selects a second fixed name
     * with no version. If neither is found, both slots stay null.
     */
    public MultiRoleHolder(MultiRoleHolder contextHolder) {
        this.kind = 24;
        Context context = (Context)contextHolder.primary;
        int resourceId = c8.g_2.d(context, "com.google.firebase.crashlytics.unity_version", "string");
        if (resourceId != 0) {
            this.primary = "Unity";
            String version = context.getResources().getString(resourceId);
            this.secondary = version;
            String msg = s5.a_2.c("Unity Editor version is: ", version);
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", msg, null);
            }
        } else {
            boolean hasFlutterAssets = false;
            // This is only an existence test. A successful open sets the flag and closes the
            // stream at once, while an IOException such as a missing file leaves the flag false.
            if (context.getAssets() != null) {
                try {
                    InputStream stream = context.getAssets().open("flutter_assets/NOTICES.Z");
                    if (stream != null) {
                        stream.close();
                    }
                    hasFlutterAssets = true;
                } catch (IOException e) { }
            }
            if (hasFlutterAssets) {
                this.primary = "Flutter";
                this.secondary = null;
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                }
            } else {
                this.primary = null;
                this.secondary = null;
            }
        }
    }

    /**
     * Kind 0 copy-on-write map holder. Primary holds the read-only b_2 wrapper, and secondary
     * stays null until writableMap copies it.
     */
    public MultiRoleHolder(b_2 attributes) {
        this.kind = 0;
        this.primary = attributes;
    }

    /**
     * Kind 3 pairs a handle with its scheduled future for cancelFuture; the future must not be
     * null.
     */
    public MultiRoleHolder(r1_2 handle, ScheduledFuture future) {
        this.kind = 3;
        this.primary = handle;
        Preconditions.checkNotNull(future, "future");
        this.secondary = future;
    }

    // ---- lockFile / unlockFile ----

    public void lockFile() throws IOException {
        // Locks the path in primary, set by the (int, String) constructor, and keeps the channel
        // in secondary. A non-null secondary means the lock is already held, so repeat calls do
        // nothing. The channel is stored before lock() so that a failing lock can still close it.
        // Any Throwable closes the channel, clears secondary and is rethrown as
        // IllegalStateException naming the path.
        File lockFile = new File((String)this.primary);
        if (this.secondary == null) {
            try {
                // Missing parent directories are created first. The result of mkdirs is not
                // checked; if the directory is still missing, the FileOutputStream constructor
                // throws into the catch below.
                File parentDir = lockFile.getParentFile();
                if (parentDir != null) {
                    parentDir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(lockFile);
                this.secondary = fos.getChannel();
                ((FileChannel)this.secondary).lock();
            } catch (Throwable t) {
                FileChannel ch = (FileChannel)this.secondary;
                if (ch != null) {
                    ch.close();
                }
                this.secondary = null;
                throw new IllegalStateException("Unable to lock file: '" + this.primary + "'.", t);
            }
        }
    }

    /**
     * Reverses acquireFileLock, so secondary must be the FileLock and primary the FileChannel. An
     * IOException from either step is logged and swallowed. If release throws, the close call is
     * skipped.
     */
    public void unlockFile() {
        try {
            FileLock lock = (FileLock)this.secondary;
            lock.release();
            FileChannel ch = (FileChannel)this.primary;
            ch.close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    // ---- frame log wrappers ----

    public void logData(int direction, int streamId, Buffer buffer, int length, boolean endStream) {
        // Writes one DATA line with the direction prefix from s5.a_2.n, the stream id, the end
        // flag, the declared length and a hex preview of up to 64 payload bytes.
        if (this.isLoggable()) {
            ((Logger)this.primary).log(
                (Level)this.secondary,
                s5.a_2.n(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream
                    + " length=" + length + " bytes=" + previewBody(buffer));
        }
    }

    public void logGoAway(int direction, int lastStreamId, ab.a_2 errorCode, ByteString debugData) {
        // The debug data is copied into a fresh Buffer only so that previewBody can render it. The
        // logged length is the full debug size even when the preview stops at 64 bytes.
        if (this.isLoggable()) {
            int length = debugData.size();
            Buffer buffer = new Buffer();
            buffer.write(debugData);
            ((Logger)this.primary).log(
                (Level)this.secondary,
                s5.a_2.n(direction) + " GO_AWAY: lastStreamId=" + lastStreamId
                    + " errorCode=" + errorCode + " length=" + length
                    + " bytes=" + previewBody(buffer));
        }
    }

    /**
     * Only the non-ack form is written, and the 8-byte payload is printed as a decimal long rather
     * than hex.
     */
    public void logPing(long data, int direction) {
        if (this.isLoggable()) {
            ((Logger)this.primary).log(
                (Level)this.secondary,
                s5.a_2.n(direction) + " PING: ack=false bytes=" + data);
        }
    }

    public void logRstStream(int direction, int streamId, ab.a_2 err) {
        if (this.isLoggable()) {
            ((Logger)this.primary).log(
                (Level)this.secondary,
                s5.a_2.n(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + err);
        }
    }

    public void logSettings(int direction, ab.m_2 settings) {
        // Lists only the settings marked present. Each ya.o_2 constant supplies its index k,
        // settings.g(k) tests presence, and the value is read from the int array in settings.m at
        // the same index. EnumMap prints entries in the enum's declaration order.
        if (this.isLoggable()) {
            Logger logger = (Logger)this.primary;
            Level level = (Level)this.secondary;
            StringBuilder sb = new StringBuilder();
            sb.append(s5.a_2.n(direction)).append(" SETTINGS: ack=false settings=");
            EnumMap<ya.o_2, Integer> map = new EnumMap<>(ya.o_2.class);
            for (ya.o_2 setting : ya.o_2.values()) {
                int bit = setting.k;
                if (settings.g(bit)) {
                    map.put(setting, ((int[])settings.m)[bit]);
                }
            }
            sb.append(map.toString());
            logger.log(level, sb.toString());
        }
    }

    public void logWindowUpdate(int direction, int streamId, long windowUpdate) {
        if (this.isLoggable()) {
            ((Logger)this.primary).log(
                (Level)this.secondary,
                s5.a_2.n(direction) + " WINDOW_UPDATE: streamId=" + streamId
                    + " windowSizeIncrement=" + windowUpdate);
        }
    }

    // ---- onAnalyticsMessage ----

    public void onAnalyticsMessage(Bundle bundle, int messageId) {
        // Routes one analytics event to one of two sinks. A message without a "name" string is
        // dropped after the verbose log, and a missing "params" bundle becomes an empty one. An
        // "_o" value of "clx" selects primary and any other value selects secondary. A null sink
        // drops the event.
        String msg = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", messageId, bundle);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }
        String eventName = bundle.getString("name");
        if (eventName == null) { return; }
        Bundle extras = bundle.getBundle("params");
        if (extras == null) { extras = new Bundle(); }
        a8.b_2 sink = "clx".equals(extras.getString("_o"))
            ? (a1.x_2)this.primary
            : (m_2)this.secondary;
        if (sink != null) {
            sink.h(extras, eventName);
        }
    }

    // ---- ConstraintSet XML parser ----

    public void loadConstraintSet(Context context, XmlResourceParser parser) {
        // Reads one constraint set. It finds the element's "id" attribute, walks the parser
        // forward to build entries into a y.n_2 set, and files the set in the SparseArray in
        // secondary under that id. Only the first "id" attribute is used, and the method returns
        // right after handling it, so an element without one stores nothing.
        y.i current = null;
        y.n_2 set = new y.n_2();
        for (int count = parser.getAttributeCount(), i = 0; i < count; i++) {
            String attrName = parser.getAttributeName(i);
            String attrValue = parser.getAttributeValue(i);
            if (attrName != null && attrValue != null && "id".equals(attrName)) {
                int id = -1;
                // A reference of the form "@+id/name" is resolved by the text after its first "/",
                // looked up among the package's "id" resources.
                if (attrValue.contains("/")) {
                    String idName = attrValue.substring(attrValue.indexOf('/') + 1);
                    id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                }
                // Fallback when id is still -1: the text after the first character is parsed as a
                // decimal integer, which throws NumberFormatException if it is not numeric. A
                // value of one character or less is logged instead, and id stays -1.
                if (id == -1) {
                    if (attrValue.length() <= 1) {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    } else {
                        id = Integer.parseInt(attrValue.substring(1));
                    }
                }
                try {
                    // Parsing starts at the parser's current event, not at the start of the
                    // document. It stops at the ConstraintSet end tag or at the end of the
                    // document.
                    int eventType = parser.getEventType();
                    parsing:
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                parser.getName();
                                break;
                            case XmlPullParser.START_TAG:
                                switch (parser.getName()) {
                                    // Constraint, Barrier and Guideline each start a new entry
                                    // through y.n_2.c with the override flag false. Barrier and
                                    // Guideline then set one field on the entry's d part.
                                    case "Constraint": {
                                        current = y.n_2.c(context, Xml.asAttributeSet(parser), false);
                                        break;
                                    }
                                    case "Barrier": {
                                        current = y.n_2.c(context, Xml.asAttributeSet(parser), false);
                                        current.d.h0 = 1;
                                        break;
                                    }
                                    case "Guideline": {
                                        current = y.n_2.c(context, Xml.asAttributeSet(parser), false);
                                        current.d.a = true;
                                        break;
                                    }
                                    case "Transform": {
                                        // Child tags fill parts of the current entry and are valid
                                        // only between an entry's start and end tags. Outside an
                                        // entry they throw with the parser's line number.
                                        if (current == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        current.e.a(context, Xml.asAttributeSet(parser));
                                        break;
                                    }
                                    case "PropertySet": {
                                        if (current == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        current.b.a(context, Xml.asAttributeSet(parser));
                                        break;
                                    }
                                    case "Motion": {
                                        if (current == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        current.c.a(context, Xml.asAttributeSet(parser));
                                        break;
                                    }
                                    case "Layout": {
                                        if (current == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        current.d.a(context, Xml.asAttributeSet(parser));
                                        break;
                                    }
                                    case "CustomAttribute":
                                    case "CustomMethod": {
                                        if (current == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        y.b_2.a(context, parser, current.f);
                                        break;
                                    }
                                    case "ConstraintOverride": {
                                        // An override entry is built with the flag true and is
                                        // stored on its end tag like the other entries.
                                        current = y.n_2.c(context, Xml.asAttributeSet(parser), true);
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                // End-tag names are compared in lowercase, so tag case in the XML
                                // does not matter. Closing an entry puts it into set.c under its
                                // field a and clears current, so a later child tag with no open
                                // entry throws.
                                switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                    case "constraintset":
                                        break parsing;
                                    case "constraint":
                                    case "guideline":
                                    case "constraintoverride":
                                        set.c.put(current.a, current);
                                        current = null;
                                        break;
                                }
                                break;
                        }
                        eventType = parser.next();
                    }
                } catch (XmlPullParserException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                } catch (IOException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                }
                ((SparseArray)this.secondary).put(id, set);
                return;
            }
        }
    }

    // ---- readInstallation ----

    public y8.AutoValue_PersistedInstallationEntry readInstallation() {
        // Loads the persisted entry from installationFile, reading the whole file in 16 KB chunks
        // and parsing it as JSON. A missing, unreadable or malformed file yields an empty object,
        // so every field takes its default: null strings, zero numbers and Status 0.
        JSONObject data;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] scratch = new byte[16384];
        try {
            try (FileInputStream in = new FileInputStream(this.installationFile())) {
                int read;
                // The loop ends only when read returns -1. ByteArrayOutputStream.toString()
                // decodes the bytes with the platform default charset.
                while ((read = in.read(scratch, 0, 16384)) >= 0) {
                    buffer.write(scratch, 0, read);
                }
                data = new JSONObject(buffer.toString());
            }
        } catch (IOException | JSONException e) {
            data = new JSONObject();
        }
        String fid = data.optString("Fid", null);
        int statusCode = data.optInt("Status", 0);
        String authToken = data.optString("AuthToken", null);
        String refreshToken = data.optString("RefreshToken", null);
        long createdAt = data.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = data.optLong("ExpiresInSecs", 0L);
        String fisError = data.optString("FisError", null);
        // saveInstallation writes Status through t.e_2.b, and here the stored number is used as an
        // index into t.e_2.c(5). A number outside that array throws
        // ArrayIndexOutOfBoundsException, and an entry of 0 throws NullPointerException just
        // below.
        int registrationStatus = t.e_2.c(5)[statusCode];
        if (registrationStatus == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String missing = "";
        if (registrationStatus == 0) {
            missing = missing + " registrationStatus";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new y8.AutoValue_PersistedInstallationEntry(fid, registrationStatus, authToken, refreshToken, expiresIn, createdAt, fisError);
    }

    // ---- put ----

    public void putValue(k8.a_2 key, Object value) {
        // Copies the read-only map on the first write, sized for one more entry, then adds or
        // replaces the mapping for key. Keys are compared by reference, since the map is an
        // IdentityHashMap.
        this.writableMap(1).put(key, value);
    }

    /**
     * Releases one hold taken by tryAcquire. Dropping below zero means unblock was called more
     * often than tryAcquire succeeded, and it throws IllegalStateException.
     */
    public void unblock() {
        synchronized (this) {
            ((AtomicInteger)this.primary).decrementAndGet();
            if (((AtomicInteger)this.primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Once the flag is set, this refuses. The check and the increment sit under the same monitor
     * as unblock.
     */
    public boolean tryAcquire() {
        // Example: with the flag clear, two calls raise the counter to 2, and two unblock calls
        // bring it back to 0. A third unblock throws.
        synchronized (this) {
            if (((AtomicBoolean)this.secondary).get()) {
                return false;
            }
            ((AtomicInteger)this.primary).incrementAndGet();
            return true;
        }
    }

    // ---- forwarders to xa.u_2 ----

    @Override
    public void b(k_2 frame) { ((xa.u_2)this.primary).b(frame); }
    /**
     * These methods pass each call unchanged to the xa.u_2 in primary, without checking kind.
     * Among the xa.u_2 methods here, only m() does extra work.
     */
    @Override
    public boolean d() { return ((xa.u_2)this.primary).d(); }
    @Override
    public void e(int delta) { ((xa.u_2)this.primary).e(delta); }
    @Override
    public void flush() { ((xa.u_2)this.primary).flush(); }
    @Override
    public void g(int count) { ((xa.u_2)this.primary).g(count); }
    @Override
    public void h(m1_2 status) { ((xa.u_2)this.primary).h(status); }
    @Override
    public void i(cb.a_2 ping) { ((xa.u_2)this.primary).i(ping); }
    @Override
    public void k(u_2 goAway) { ((xa.u_2)this.primary).k(goAway); }
    @Override
    public void l(s_2 settings) { ((xa.u_2)this.primary).l(settings); }
    @Override
    public void o(a4.c_2 table) { ((xa.u_2)this.primary).o(table); }
    @Override
    public void p() { ((xa.u_2)this.primary).p(); }
    @Override
    public void q() { ((xa.u_2)this.primary).q(); }
    @Override
    public void r() { ((xa.u_2)this.primary).r(); }

    /**
     * Before handing a new stream to the delegate, adds one to counter m of the transport's call
     * tracer and reads the time provider. It then wraps the stream in a kind-14 holder whose
     * secondary is this holder. That wrapper's j() later reaches the same call tracer through this
     * holder to count how the call ended.
     */
    @Override
    public void m(xa.w_2 stream) {
        c9.a0_2 listener = ((xa.CallTracingTransport)this.secondary).callTracer;
        ((LongCounter)listener.m).add(1);
        ((TimeProvider)listener.l).currentTimeNanos();
        MultiRoleHolder inner = new MultiRoleHolder(this, stream, 14, false);
        ((xa.u_2)this.primary).m(inner);
    }

    /**
     * Kind 14 forwards to the wrapped listener. Any other kind checks state.d(), and when it is
     * true runs a b4_2 task for this holder on executor m.
     */
    @Override
    public void f() {
        switch (this.kind) {
            case 14:
                ((xa.w_2)this.primary).f();
                break;
            default: {
                w1_2 state = (w1_2)this.secondary;
                if (state.d()) {
                    state.m.execute(new b4_2(this, 1));
                }
                break;
            }
        }
    }

    @Override
    public void c(z0_2 headers) {
        // Kind 14 passes the headers through unchanged. Other kinds handle them as the listener of
        // one attempt, with the Substream in primary and the shared w1_2 in secondary.
        switch (this.kind) {
            case 14: {
                ((xa.w_2)this.primary).c(headers);
                break;
            }
            default: {
                w1_2 state = (w1_2)this.secondary;
                u0 header = w1_2.O;
                // Attempt number previousAttemptCount is sent only on retries (above 0). The header
                // is removed first so exactly one value is present. For example, the third attempt
                // (previousAttemptCount = 2) sends "2".
                if (((Substream)this.primary).previousAttemptCount > 0) {
                    headers.a(header);
                    headers.d(header, String.valueOf(((Substream)this.primary).previousAttemptCount));
                }
                // state.c(attempt) may return a task, which then runs on executor l. Only after
                // that does the winningSubstream check below decide whether this attempt's headers
                // are delivered.
                m3_2 cancelTask = state.c((Substream)this.primary);
                if (cancelTask != null) {
                    state.l.execute(cancelTask);
                }
                // Headers go to the listener only for the committed attempt. That same attempt
                // also refills the w counter by tokenRatio per success, never above maxTokens. For
                // example, with maxTokens = 1000 and tokenRatio = 100, 950 becomes 1000, and a
                // counter already at 1000 is left alone.
                if (((w1_2)this.secondary).y.winningSubstream == (Substream)this.primary) {
                    Throttle throttle = ((w1_2)this.secondary).w;
                    if (throttle != null) {
                        AtomicInteger tokens = throttle.tokenCount;
                        int current;
                        int next;
                        // Compare-and-set retries whenever another thread changed the count
                        // between the read and the write, so a concurrent refill is not
                        // overwritten.
                        do {
                            current = tokens.get();
                            if (current == throttle.maxTokens) { break; }
                            next = Math.min(throttle.tokenRatio + current, throttle.maxTokens);
                        } while (!tokens.compareAndSet(current, next));
                    }
                    ((w1_2)this.secondary).m.execute(new y3_2(this, 2, headers));
                }
                break;
            }
        }
    }

    @Override
    public void n(t2_2 messageProducer) {
        // Kind 14 forwards the producer. Other kinds deliver messages only for the winning
        // attempt, through a y3_2 task on executor m.
        switch (this.kind) {
            case 14: {
                ((xa.w_2)this.primary).n(messageProducer);
                break;
            }
            default: {
                State state = ((w1_2)this.secondary).y;
                // Messages must not arrive before headers, because y.winningSubstream is set when
                // headers commit an attempt.
                Preconditions.checkState(state.winningSubstream != null, "Headers should be received prior to messages.");
                // Messages of an attempt that lost the commit are pulled out one by one and passed
                // to xa.GrpcUtil.closeQuietly, so nothing is delivered for them.
                if (state.winningSubstream != (Substream)this.primary) {
                    InputStream in;
                    do {
                        in = messageProducer.o();
                        if (in == null) { break; }
                        xa.GrpcUtil.closeQuietly(in);
                    } while (true);
                } else {
                    ((w1_2)this.secondary).m.execute(new y3_2(this, 4, messageProducer));
                }
                break;
            }
        }
    }

    @Override
    public void j(m1_2 status, RpcProgress rpcProgress, z0_2 trailers) {
        // Kind 14 counts the finished call as a success (counter n) when status.f() is true and as
        // a failure (counter o) otherwise, then forwards. Other kinds decide, when one attempt
        // closes, whether to start a transparent retry or a hedged or policy retry. If no new
        // attempt is started, most paths commit this attempt and close the call when it is the
        // winner.
        switch (this.kind) {
            case 14: {
                c9.a0_2 listener = ((xa.CallTracingTransport)((MultiRoleHolder)this.secondary).secondary).callTracer;
                if (status.f()) {
                    ((LongCounter)listener.n).add(1);
                } else {
                    ((LongCounter)listener.o).add(1);
                }
                ((xa.w_2)this.primary).j(status, rpcProgress, trailers);
                break;
            }
            default: {
                // Starts at -1, so an unparsable pushback header value counts as negative, while
                // an absent header sets it to null. For example, "300" gives 300, "abc" leaves -1,
                // and no header gives null.
                Integer pushbackDelayMs = -1;
                // Under the shared lock s, the attempt is removed from the active hedges, and its
                // status code a is appended to x.b.
                synchronized (((w1_2)this.secondary).s) {
                    w1_2 outer = (w1_2)this.secondary;
                    outer.y = outer.y.removeActiveHedge((Substream)this.primary);
                    ((w1_2)this.secondary).x.b.add(String.valueOf(status.a));
                }
                // When the decrement of B lands exactly on Integer.MIN_VALUE, a b4_2 task runs on
                // executor m, and nothing else is decided for this close.
                if (((w1_2)this.secondary).B.decrementAndGet() == Integer.MIN_VALUE) {
                    ((w1_2)this.secondary).m.execute(new b4_2(this, 0));
                    break;
                }
                Substream attempt = (Substream)this.primary;
                // An attempt already flagged bufferLimitExceeded is never retried. It is committed,
                // and it closes the call only if it is the committed attempt.
                if (attempt.bufferLimitExceeded) {
                    w1_2 outer = (w1_2)this.secondary;
                    m3_2 cancelTask = outer.c(attempt);
                    if (cancelTask != null) {
                        outer.l.execute(cancelTask);
                    }
                    if (((w1_2)this.secondary).y.winningSubstream == (Substream)this.primary) {
                        ((w1_2)this.secondary).u(status, rpcProgress, trailers);
                    }
                    break;
                }
                // Each MISCARRIED close increments A. From the 1001st onward, the attempt is
                // committed instead of retried, and if it is the winner the call closes with an
                // INTERNAL status that wraps the original one.
                if (rpcProgress == RpcProgress.MISCARRIED
                    && ((w1_2)this.secondary).A.incrementAndGet() > 1000) {
                    w1_2 outer = (w1_2)this.secondary;
                    m3_2 cancelTask = outer.c((Substream)this.primary);
                    if (cancelTask != null) {
                        outer.l.execute(cancelTask);
                    }
                    if (((w1_2)this.secondary).y.winningSubstream == (Substream)this.primary) {
                        m1_2 overflow = xa.GrpcUtil.statusWithDetails(l1_2.INTERNAL,
                            "Too many transparent retries. Might be a bug in gRPC", status);
                        ((w1_2)this.secondary).u(overflow, rpcProgress, trailers);
                    }
                    break;
                }
                if (((w1_2)this.secondary).y.winningSubstream == null) {
                    // Transparent retry happens only while nothing is committed. MISCARRIED always
                    // qualifies. REFUSED qualifies once per call, because z flips from false to
                    // true only once. The new attempt keeps the same previousAttemptCount.
                    if (rpcProgress == RpcProgress.MISCARRIED
                        || (rpcProgress == RpcProgress.REFUSED
                            && ((w1_2)this.secondary).z.compareAndSet(false, true))) {
                        // f(count, true, false) builds the replacement attempt. A null result ends
                        // handling without committing this attempt.
                        Substream next = ((w1_2)this.secondary).f(((Substream)this.primary).previousAttemptCount, true, false);
                        if (next == null) {
                            break;
                        }
                        w1_2 outer = (w1_2)this.secondary;
                        // With r set, the new attempt takes this one's place among the active
                        // hedges under lock s. In either case a y3_2 task on executor l starts it.
                        if (outer.r) {
                            synchronized (outer.s) {
                                outer.y = outer.y.replaceActiveHedge((Substream)this.primary, next);
                            }
                        }
                        ((w1_2)this.secondary).l.execute(new y3_2(this, 3, next));
                        break;
                    }
                    // DROPPED skips both retry paths. With r set, outer.s() is called, and the
                    // attempt is then committed at the bottom.
                    if (rpcProgress == RpcProgress.DROPPED) {
                        w1_2 outer = (w1_2)this.secondary;
                        if (outer.r) { outer.s(); }
                    } else {
                        ((w1_2)this.secondary).z.set(true);
                        w1_2 outer = (w1_2)this.secondary;
                        // With r set, the hedging rules apply, using the retryable codes in q.
                        // Otherwise the retry policy p decides.
                        if (outer.r) {
                            String pushbackValue = (String)trailers.c(w1_2.P);
                            if (pushbackValue != null) {
                                try {
                                    pushbackDelayMs = Integer.valueOf(pushbackValue);
                                } catch (NumberFormatException ignored) { }
                            } else {
                                pushbackDelayMs = null;
                            }
                            boolean isRetryable = outer.q.c.contains(status.a);
                            boolean isThrottled = false;
                            // The throttle is consulted only for retryable codes or a negative
                            // pushback. A failed w.onQualifiedFailureThenCheckIsAboveThreshold() marks the attempt throttled, which blocks
                            // the retry.
                            if (outer.w != null && (isRetryable || (pushbackDelayMs != null && pushbackDelayMs < 0))) {
                                isThrottled = !outer.w.onQualifiedFailureThenCheckIsAboveThreshold();
                            }
                            // Example: a retryable, unthrottled close with status.f() false and a
                            // pushback of 500 passes 0 on to w1_2.a instead of 500.
                            if (isRetryable && !isThrottled && !status.f()
                                && pushbackDelayMs != null && pushbackDelayMs > 0) {
                                pushbackDelayMs = 0;
                            }
                            boolean shouldRetry = isRetryable && !isThrottled;
                            if (shouldRetry) {
                                w1_2.a((w1_2)this.secondary, pushbackDelayMs);
                            }
                            // substreamClosed records the close under lock s. If no retry is
                            // planned, or if t(y) is false and no hedges remain, control falls
                            // through to the commit step.
                            synchronized (((w1_2)this.secondary).s) {
                                outer.y = outer.y.substreamClosed((Substream)this.primary);
                                if (shouldRetry) {
                                    // When a retry is planned and t(y) holds or y.activeHedges is
                                    // not empty, the method returns without committing this attempt.
                                    if (outer.t(outer.y) || !outer.y.activeHedges.isEmpty()) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Policy branch: the decision carries a delay in nanoseconds (field b)
                            // and whether to retry (field a). A null p always means no retry.
                            h.i0_2 decision;
                            RetryPolicy policy = outer.p;
                            if (policy == null) {
                                decision = new h.i0_2(0L, false);
                            } else {
                                boolean shouldRetry = policy.retryableStatusCodes.contains(status.a);
                                String pushbackValue = (String)trailers.c(w1_2.P);
                                if (pushbackValue != null) {
                                    try {
                                        pushbackDelayMs = Integer.valueOf(pushbackValue);
                                    } catch (NumberFormatException ignored) { }
                                } else {
                                    pushbackDelayMs = null;
                                }
                                // A pushback header that is present, even an unparsable one left
                                // at -1, overrides the backoff calculation once the attempt-limit
                                // and throttle checks have passed.
                                boolean hasPushback = pushbackDelayMs != null;
                                boolean isThrottled = false;
                                if (outer.w != null && (shouldRetry || (hasPushback && pushbackDelayMs < 0))) {
                                    isThrottled = !outer.w.onQualifiedFailureThenCheckIsAboveThreshold();
                                }
                                // This stops once attempts are used up. With p.maxAttempts = 3,
                                // the attempt with previousAttemptCount = 2 gives 3 <= 3, so no
                                // retry.
                                if (outer.p.maxAttempts <= ((Substream)this.primary).previousAttemptCount + 1 || isThrottled) {
                                    decision = new h.i0_2(0L, false);
                                } else if (hasPushback) {
                                    // A negative pushback means no retry. A non-negative pushback
                                    // is used as the exact delay and resets the backoff H to p.initialBackoffNanos.
                                    if (pushbackDelayMs < 0) {
                                        decision = new h.i0_2(0L, false);
                                    } else {
                                        // Example: a pushback of "200" schedules the retry
                                        // 200,000,000 ns later.
                                        decision = new h.i0_2(TimeUnit.MILLISECONDS.toNanos(pushbackDelayMs), true);
                                        outer.H = outer.p.initialBackoffNanos;
                                    }
                                } else if (shouldRetry) {
                                    // The delay is drawn from the current H, scaled by a random
                                    // factor in [0.4, 1.2) when S is set, or in [0, 1) otherwise.
                                    // H then grows by p.backoffMultiplier, capped at
                                    // p.maxBackoffNanos. For example, with H = 1000,
                                    // p.backoffMultiplier = 2 and p.maxBackoffNanos = 5000, the
                                    // next values of H are 2000, 4000, 5000, 5000.
                                    long delay = outer.H;
                                    // Example: with H = 1000, S set and nextDouble() = 0.5, the
                                    // factor is 0.8 and the delay is 800 ns. With S clear, the
                                    // same draw gives 500 ns.
                                    double range = delay * (w1_2.S
                                        ? w1_2.R.nextDouble() * 0.8 + 0.4
                                        : w1_2.R.nextDouble());
                                    delay = (long)range;
                                    double nextDelay = outer.H * outer.p.backoffMultiplier;
                                    RetryPolicy p = outer.p;
                                    outer.H = Math.min((long)nextDelay, p.maxBackoffNanos);
                                    decision = new h.i0_2(delay, true);
                                } else {
                                    decision = new h.i0_2(0L, false);
                                }
                            }
                            // A positive decision creates the next attempt with
                            // previousAttemptCount + 1. If f returns null, nothing is scheduled
                            // and this attempt is not committed here.
                            if (decision.a) {
                                Substream nextCall = ((w1_2)this.secondary).f(
                                    ((Substream)this.primary).previousAttemptCount + 1, false, false);
                                if (nextCall == null) {
                                    break;
                                }
                                y3.o_2 handle;
                                // The new y3.o_2 handle is stored in F under lock s. The z1_2 task
                                // that starts nextCall is then scheduled on n after decision.b
                                // nanoseconds, and its future is handed to handle.c.
                                synchronized (((w1_2)this.secondary).s) {
                                    handle = new y3.o_2(outer.s);
                                    outer.F = handle;
                                }
                                handle.c(outer.n.schedule(new z1_2(this, handle, nextCall, 15),
                                    decision.b, TimeUnit.NANOSECONDS));
                                break;
                            }
                        }
                    }
                }
                // Commit step: runs the task from c(attempt) on l if there is one. The call is
                // closed with this attempt's status and trailers only when this attempt is the
                // winner.
                w1_2 outer = (w1_2)this.secondary;
                m3_2 cancelTask = outer.c((Substream)this.primary);
                if (cancelTask != null) {
                    outer.l.execute(cancelTask);
                }
                if (((w1_2)this.secondary).y.winningSubstream == (Substream)this.primary) {
                    ((w1_2)this.secondary).u(status, rpcProgress, trailers);
                }
                break;
            }
        }
    }

    @Override
    public void onCanceled() {
        // Used on the kind-10 holder that accept publishes. It calls client.A with the stored key,
        // true and a fresh TaskCompletionSource that is not kept, and it ignores a
        // RemoteException.
        x6.h_2 client = (x6.h_2)this.primary;
        j6.f_2 key = (j6.f_2)this.secondary;
        try {
            client.A(key, true, new TaskCompletionSource<>());
        } catch (RemoteException ignored) { }
    }

    @Override
    public void accept(Object client, Object taskCompletionSource) {
        // Issues a current-location request for the request in primary and publishes a cancel
        // handle to the holder in secondary through t(). The first path is a direct call
        // (transaction 92) when the service advertises "location_updates_with_callback" at version
        // 1 or higher. The second is a direct call (transaction 87) when it advertises
        // "get_current_location" at version 2 or higher. Otherwise it falls back to a one-shot
        // listener registration built from the same request.
        x6.h_2 hClient = (x6.h_2)client;
        TaskCompletionSource<Object> tcs = (TaskCompletionSource<Object>)taskCompletionSource;
        a7.a_2 request = (a7.a_2)this.primary;
        e9.c_2 resultHolder = (e9.c_2)this.secondary;
        Feature[] features = hClient.h();
        boolean hasFeature = false;
        if (features != null) {
            Feature found = null;
            // The first feature whose name matches decides, and a null feature list counts as
            // unsupported.
            for (int i = 0; i < features.length; i++) {
                Feature f = features[i];
                if ("location_updates_with_callback".equals(f.getName())) {
                    found = f;
                    break;
                }
            }
            hasFeature = found != null && found.getVersion() >= 1L;
        }
        if (hasFeature) {
            com.google.android.gms.internal.measurement.x_2 service = (x6.x_2)hClient.t();
            x6.e_2 callback = new x6.e_2(tcs);
            x6.j_2 param = new x6.j_2(4, null, callback, null, null);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(service.e);
            x6.b_2.b(data, request);
            x6.b_2.b(data, param);
            // The reply carries a binder for cancellation. queryLocalInterface returns the
            // in-process object when there is one; otherwise the binder is wrapped in a k6.o0_2
            // with the same interface name. A null binder leaves cancelToken null.
            Parcel reply = service.J(data, 92);
            IBinder binder = reply.readStrongBinder();
            RemoteService cancelToken = null;
            if (binder != null) {
                IInterface i = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                cancelToken = i instanceof RemoteService
                    ? (RemoteService)i
                    : new k6.o0_2(binder, "com.google.android.gms.common.internal.ICancelToken", 2);
            }
            // The reply is recycled only after the binder has been read from it.
            reply.recycle();
            resultHolder.t(new t2_2(18, cancelToken));
            return;
        }
        hasFeature = false;
        features = hClient.h();
        if (features != null) {
            Feature found = null;
            for (int i = 0; i < features.length; i++) {
                Feature f = features[i];
                if ("get_current_location".equals(f.getName())) {
                    found = f;
                    break;
                }
            }
            hasFeature = found != null && found.getVersion() >= 2L;
        }
        if (hasFeature) {
            com.google.android.gms.internal.measurement.x_2 service = (x6.x_2)hClient.t();
            x6.e_2 callback = new x6.e_2(tcs);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(service.e);
            x6.b_2.b(data, request);
            data.writeStrongBinder(callback);
            Parcel reply = service.J(data, 87);
            IBinder binder = reply.readStrongBinder();
            RemoteService cancelToken = null;
            if (binder != null) {
                IInterface i = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                cancelToken = i instanceof RemoteService
                    ? (RemoteService)i
                    : new k6.o0_2(binder, "com.google.android.gms.common.internal.ICancelToken", 2);
            }
            reply.recycle();
            resultHolder.t(new l3.l_2(22, cancelToken));
            return;
        }
        // Fallback path: the swapped constructor puts the client in secondary and tcs in primary
        // of a kind-8 holder. That holder becomes the listener inside a1.g_2, whose field c is the
        // registration key, and a kind-9 holder then pairs that registration (primary) with tcs
        // (secondary).
        MultiRoleHolder disc = new MultiRoleHolder(hClient, tcs, 8, false);
        a1.g_2 listenerReg = new a1.g_2(disc);
        j6.f_2 key = (j6.f_2)listenerReg.c;
        Objects.requireNonNull(key);
        MultiRoleHolder wrapper = new MultiRoleHolder(listenerReg, 9, tcs);
        TaskCompletionSource<Object> onceTcs = new TaskCompletionSource<>();
        // The internal request copies the caller's fields. It takes its duration from request.n,
        // which must be positive, and its throttle behavior from request.p, which must be 0, 1 or
        // 2. For example, p = 3 throws IllegalArgumentException before anything is sent.
        a7.b_2 builder = new a7.b_2(0L, request.m);
        builder.c = 0L;
        long durationMillis = request.n;
        com.google.android.gms.common.internal.Preconditions.checkArgument(durationMillis > 0L, "durationMillis must be greater than 0");
        builder.e = durationMillis;
        builder.b(request.l);
        builder.c(request.k);
        builder.l = request.o;
        int behavior = request.p;
        boolean validBehavior = behavior == 0 || behavior == 1 || behavior == 2;
        if (!validBehavior) {
            throw new IllegalArgumentException(String.format(
                "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", behavior));
        }
        builder.k = behavior;
        builder.h = true;
        builder.m = request.q;
        LocationRequest internalRequest = builder.a();
        j6.f_2 regKey = (j6.f_2)listenerReg.c;
        Objects.requireNonNull(regKey);
        Feature[] serverFeatures = hClient.h();
        boolean serverSupportsStream = false;
        if (serverFeatures != null) {
            Feature found = null;
            for (int i = 0; i < serverFeatures.length; i++) {
                Feature f = serverFeatures[i];
                if ("location_updates_with_callback".equals(f.getName())) {
                    found = f;
                    break;
                }
            }
            serverSupportsStream = found != null && found.getVersion() >= 1L;
        }
        // Registration runs under the lock on the client's map A. An existing holder for the same
        // key throws IllegalStateException when streaming is unsupported. Otherwise the new x6.g_2
        // replaces it, and on the streaming path the old holder is also passed in the request.
        synchronized (hClient.A) {
            x6.g_2 holderOld = (x6.g_2)hClient.A.get(regKey);
            if (holderOld != null && !serverSupportsStream) {
                holderOld.d.getClass();
                throw new IllegalStateException();
            }
            x6.g_2 holderNew = new x6.g_2(wrapper);
            hClient.A.put(regKey, holderNew);
            if (serverSupportsStream) {
                com.google.android.gms.internal.measurement.x_2 service = (x6.x_2)hClient.t();
                // The stream name joins a fixed prefix to the identity hash of regKey.a, so a hash
                // of 12345 gives "GetCurrentLocation@12345".
                String stream = "GetCurrentLocation@" + System.identityHashCode(regKey.a);
                x6.j_2 baseRequest = new x6.j_2(2,
                    holderOld,
                    holderNew,
                    null,
                    stream);
                x6.d_2 streamCallback = new x6.d_2(null, onceTcs);
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(service.e);
                x6.b_2.b(data, baseRequest);
                x6.b_2.b(data, internalRequest);
                data.writeStrongBinder(streamCallback);
                // Transaction 88 serves the streaming path and 59 the older path. Both are sent
                // through K, and K's result is not used here.
                service.K(data, 88);
            } else {
                com.google.android.gms.internal.measurement.x_2 service = (x6.x_2)hClient.t();
                x6.k_2 legacyRequest = new x6.k_2(internalRequest, null, false, false, false, false, Long.MAX_VALUE);
                x6.c_2 streamCallback = new x6.c_2(onceTcs, holderNew);
                String stream = "GetCurrentLocation@" + System.identityHashCode(regKey.a);
                x6.l_2 legacyParam = new x6.l_2(1,
                    legacyRequest,
                    null,
                    holderNew,
                    null,
                    streamCallback,
                    stream);
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(service.e);
                x6.b_2.b(data, legacyParam);
                service.K(data, 59);
            }
        }
        h7.p_2 onceListener = new h7.p_2(tcs);
        // When onceTcs completes, the h7.p_2 built around tcs runs directly on the completing
        // thread, because the executor is Runnable::run.
        onceTcs.getTask().addOnCompleteListener(Runnable::run, onceListener);
        // The published kind-10 holder keeps the client as primary and the key as secondary, which
        // is the layout onCanceled() reads.
        resultHolder.t(new MultiRoleHolder(hClient, 10, key));
    }

    @Override
    public Object get() {
        // Builds a new z5.h_2 on every call, from two fresh helpers, the fixed z5.a_2.f, the value
        // from the hb.a_2 in primary and the hb.a_2 in secondary. Nothing is cached.
        return new z5.h_2(
            new u8.d_2(7),
            new fb.c_2(7),
            z5.a_2.f,
            (z5.j_2)((hb.a_2)this.primary).get(),
            (hb.a_2)this.secondary);
    }

    // ---- installationFile ----

    public File installationFile() {
        // Builds the path "PersistedInstallation.<persistence key>.json" in the app's files
        // directory on first use and caches it in primary. A key of "abc" gives
        // "PersistedInstallation.abc.json". The null check is repeated inside the monitor, so two
        // first callers build the path only once.
        if (this.primary == null) {
            synchronized (this) {
                if (this.primary == null) {
                    r7.FirebaseApp app = (r7.FirebaseApp)this.secondary;
                    app.checkNotDeleted();
                    File appDir = app.applicationContext.getFilesDir();
                    String id = ((r7.FirebaseApp)this.secondary).getPersistenceKey();
                    this.primary = new File(appDir, "PersistedInstallation." + id + ".json");
                }
            }
        }
        return (File)this.primary;
    }

    // ---- saveInstallation ----

    public void saveInstallation(y8.AutoValue_PersistedInstallationEntry installation) {
        // Writes every field as JSON in UTF-8 to a new temp file, then renames that file onto the
        // installation file. JSONObject.put drops fields that are null, and readInstallation turns
        // them back into null. Any JSON or IO failure, including a failed rename, is swallowed,
        // and the earlier installation file is left as it was.
        try {
            JSONObject data = new JSONObject();
            data.put("Fid", installation.firebaseInstallationId);
            data.put("Status", t.e_2.b(installation.registrationStatus));
            data.put("AuthToken", installation.authToken);
            data.put("RefreshToken", installation.refreshToken);
            data.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs);
            data.put("ExpiresInSecs", installation.expiresInSecs);
            data.put("FisError", installation.fisError);
            r7.FirebaseApp app = (r7.FirebaseApp)this.secondary;
            app.checkNotDeleted();
            File appDir = app.applicationContext.getFilesDir();
            // The temp file is created in the same directory as the target file.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", appDir);
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                out.write(data.toString().getBytes("UTF-8"));
            }
            if (!tempFile.renameTo(this.installationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) { }
    }

    // ---- frame log helper ----

    public boolean isLoggable() {
        // Uses the level stored by the kind-22 constructor, so it is true only when FINE is
        // enabled for this logger or inherited from its parents.
        return ((Logger)this.primary).isLoggable((Level)this.secondary);
    }

    // ---- toString override ----

    @Override
    public String toString() {
        // Kinds 14 and 15 describe themselves by their delegate through the helper from
        // com.bumptech.glide.c_2.x. Kind 2 returns the string in primary, and other kinds use
        // Object's default.
        switch (this.kind) {
            case 14: {
                d7.g1_2 helper = com.bumptech.glide.c_2.x(this);
                helper.c("delegate", (xa.w_2)this.primary);
                return helper.toString();
            }
            case 15: {
                d7.g1_2 helper = com.bumptech.glide.c_2.x(this);
                helper.c("delegate", (xa.u_2)this.primary);
                return helper.toString();
            }
            case 2:
                return (String)this.primary;
            default:
                return super.toString();
        }
    }

    // ---- IdentityHashMap helpers ----

    public b_2 snapshot() {
        // Freezes the map after writes. If writableMap made a mutable copy, it is wrapped in a new
        // b_2 and the copy is dropped, so the next write copies again. With no writes since the
        // last call, it returns the same b_2.
        if (this.secondary != null) {
            this.primary = new b_2((IdentityHashMap)this.secondary);
            this.secondary = null;
        }
        return (b_2)this.primary;
    }

    /**
     * Flag l is set on the handle first. cancel(false) then keeps the future from starting, but
     * does not interrupt it if it is already running.
     */
    public void cancelFuture() {
        ((r1_2)this.primary).l = true;
        ((ScheduledFuture)this.secondary).cancel(false);
    }

    /**
     * Copy-on-write: the first call after construction or snapshot copies the map a of the b_2
     * into a new IdentityHashMap and drops the b_2. Its expected size is the current size plus
     * extraCapacity, so 4 entries and an extra of 1 give 5. Later calls return that same map.
     * Primary must be non-null whenever secondary is null.
     */
    public IdentityHashMap writableMap(int extraCapacity) {
        if (this.secondary == null) {
            IdentityHashMap map = new IdentityHashMap(((b_2)this.primary).a.size() + extraCapacity);
            this.secondary = map;
            map.putAll(((b_2)this.primary).a);
            this.primary = null;
        }
        return (IdentityHashMap)this.secondary;
    }
}
