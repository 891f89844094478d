/*
 * A multi-purpose holder whose int kind decides what the three open fields hold and which methods
 * apply. Kind 3 collects key/value pairs in a flat array for toResponse, kind 4 wraps an ImageView
 * for loadAttributes and applyTint, and kind 8 is a status line made by parseStatusLine. Kind 2
 * holds a synchronized map, kind 5 a Source with an object pool, kind 6 a serialization path, and
 * kinds 0 and 1 a URL and a status line for toString. Each method casts the fields to what its
 * kind expects, so a call on the wrong kind throws ClassCastException.
 */
package net.jalvovia;

import app.tagged.StyledAttributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.TintInfo;

import app.styles.Styleable;


import app.loader.Source;

import app.collect.Capacity;
import app.collect.DeferredError;
import app.collect.Response;
import com.bumptech.glide.util.pool.FactoryPools;

import java.net.ProtocolException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import app.widget.DrawableHelper;
import app.widget.Factory;
import app.widget.DrawableTint;

import app.view.ImageViewHelper;

import androidx.appcompat.content.res.AppCompatResources;

import app.maps.LruMap;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;

import app.json.Placeholder;

import io.grpc.okhttp.internal.Protocol;

import app.model.ResponseBody;


public final class HttpBuilder {

    // What data, count and extra hold depends on kind.
    public final int kind;
    public Object data;
    public Object extra;

    /**
     * Status line form: extra holds the protocol version, count the numeric code and data the
     * reason text.
     */
    public HttpBuilder(Enum version, int statusCode, String message, int kind) {
        this.kind = kind;
        this.extra = version;
        this.count = statusCode;
        this.data = message;
    }

    /**
     * Number of stored pairs for kind 3, the status code for kinds 1 and 8, and the port for kind
     * 0, where -1 stands for the scheme default.
     */
    public int count;

    /**
     * Sets only kind; data and extra stay null and count stays 0 until the public fields are
     * assigned.
     */
    public HttpBuilder(int kind, byte marker) {
        this.kind = kind;
    }

    public HttpBuilder() {
        this.kind = 2;
        // Collections.synchronizedMap serializes each single call on the LruMap across threads.
        this.data = Collections.synchronizedMap(new LruMap(0));
        this.count = 0;
    }

    public HttpBuilder(ImageView view) {
        this.kind = 4;
        this.count = 0;
        // extra stays null here and is read by applyTint as an optional TintInfo.
        this.data = view;
    }

    // Room for the given number of key/value pairs.
    public HttpBuilder(int capacity) {
        this.kind = 3;
        // Two slots per pair, so a capacity of 3 allocates 6 slots; a negative capacity throws
        // NegativeArraySizeException.
        this.data = new Object[capacity * 2];
        this.count = 0;
    }

    public HttpBuilder(Source source) {
        this.kind = 5;
        // Pool of up to 150 objects, each made by a Factory that is handed this builder.
        this.extra = FactoryPools.threadSafe(150, new Factory(1, this));
        this.data = source;
    }

    // region ====== Static factory methods ======

    public static HttpBuilder parseStatusLine(String statusLine)
            throws ProtocolException {
        Protocol version;
        int statusCode;
        int lineStart;
        String statusMessage;

        // Accepts "HTTP/1.x " and "ICY " prefixes; anything else is rejected before the code is
        // read.
        if (statusLine.startsWith("HTTP/1.")) {
            // At least nine characters are needed to reach the separator at index 8 and the code
            // that starts at index 9.
            int pos = statusLine.length() >= 9 ? 9 : -1;
            if (pos == -1 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            // The digit after "HTTP/1." picks the version: '0' gives 1.0, '1' gives 1.1, and any
            // other character throws.
            int versionChar = statusLine.charAt(7) - '0';
            if (versionChar == 0) {
                version = Protocol.HTTP_1_0;
            } else if (versionChar == 1) {
                version = Protocol.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            lineStart = 9;
        } else if (statusLine.startsWith("ICY ")) {
            // ICY lines are treated as HTTP/1.0, with the code starting after the four-character
            // "ICY " prefix.
            version = Protocol.HTTP_1_0;
            lineStart = 4;
        } else {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        // Three characters must follow lineStart to hold the status code.
        if (statusLine.length() < lineStart + 3) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        try {
            statusCode = Integer.parseInt(statusLine.substring(lineStart, lineStart + 3));
        } catch (NumberFormatException unused) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        // The message is optional; when present it must be set off by a space, so "HTTP/1.1 200
        // OK" gives 200 and "OK", "HTTP/1.1 200" gives an empty message, and "HTTP/1.1 200OK"
        // throws.
        if (statusLine.length() <= lineStart + 3) {
            statusMessage = "";
        } else if (statusLine.charAt(lineStart + 3) == ' ') {
            statusMessage = statusLine.substring(lineStart + 4);
        } else {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        // Kind 8 makes toString rebuild the line from version, code and message.
        return new HttpBuilder(version, statusCode, statusMessage, 8);
    }

    // endregion

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        // Only valid for kind 4 builders.
        ImageView view = (ImageView) this.data;
        Context context = view.getContext();
        int[] attrIds = Styleable.IMAGE_VIEW;
        StyledAttributes styledAttributes = StyledAttributes.obtain(
                context, attrs, attrIds, defStyleAttr);
        TypedArray typedArray = (TypedArray) styledAttributes.array;
        ImageViewHelper.saveAttributes(view,
                view.getContext(), attrIds, attrs, (TypedArray) styledAttributes.array, defStyleAttr);
        try {
            Drawable drawable = view.getDrawable();
            // A drawable already on the view wins; the attribute at index 1 is loaded as a
            // resource only when the view has none, with -1 meaning absent.
            if (drawable == null) {
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = AppCompatResources.getDrawable(view.getContext(), resourceId);
                    if (drawable != null) {
                        view.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableHelper.fixDrawable(drawable);
            }
            // Tint list and tint mode are set only when the attribute is actually present, so
            // existing view values are otherwise kept.
            if (typedArray.hasValue(2)) {
                view.setImageTintList(styledAttributes.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                view.setImageTintMode(DrawableHelper.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally returns the styled attributes even when a lookup above throws.
            styledAttributes.recycle();
        }
    }

    public Response toResponse() {
        // For kind 3 only; a DeferredError stored in extra is thrown instead of building a
        // response.
        DeferredError deferredError = (DeferredError) this.extra;
        if (deferredError != null) {
            throw deferredError.toException();
        }
        Response response = Response.create(this.count, (Object[]) this.data, this);
        // extra is read again because create is handed this builder and the field is public; an
        // error present after creation is thrown in place of the response.
        DeferredError deferredError2 = (DeferredError) this.extra;
        if (deferredError2 != null) {
            throw deferredError2.toException();
        }
        return response;
    }

    public void applyTint() {
        ImageView view = (ImageView) this.data;
        Drawable drawable = view.getDrawable();
        // The tint step runs only when the view has a drawable and a TintInfo is set, using the
        // view's current drawable state for state-dependent colors.
        if (drawable != null) {
            DrawableHelper.fixDrawable(drawable);
        }
        if (drawable != null) {
            TintInfo tint = (TintInfo) this.extra;
            if (tint != null) {
                DrawableTint.tintDrawable(drawable, tint, view.getDrawableState());
            }
        }
    }

    public ResponseBody build() {
        if (!"".isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(""));
        }
        String label = (String) this.data;
        // extra must hold a Long; a null value throws NullPointerException when unboxed.
        long value = (Long) this.extra;
        int count = this.count;
        return new ResponseBody(value, label, count);
    }

    public void addAll(Iterable elements) {
        // A Collection's size is known up front, so the array grows at most once here; for example
        // count 2 plus 3 entries needs 10 slots. Other iterables grow per pair inside addPair.
        if (elements instanceof Collection) {
            int neededCapacity = (((Collection) elements).size() + this.count) * 2;
            Object[] pairs = (Object[]) this.data;
            if (neededCapacity > pairs.length) {
                this.data = Arrays.copyOf(pairs, Capacity.expand(
                        pairs.length, neededCapacity));
            }
        }
        // Each element must be a Map.Entry, otherwise the cast throws ClassCastException.
        for (Map.Entry entry : (Iterable<Map.Entry>) elements) {
            addPair(entry.getKey(), entry.getValue());
        }
    }

    public void addPair(Object key, Object value) {
        // With count 2 the third pair needs 6 slots; a shorter array is copied into one sized by
        // Capacity.expand.
        int neededCapacity = (this.count + 1) * 2;
        Object[] pairs = (Object[]) this.data;
        if (neededCapacity > pairs.length) {
            this.data = Arrays.copyOf(pairs, Capacity.expand(
                    pairs.length, neededCapacity));
        }
        androidx.datastore.preferences.protobuf.k1_2.a(key, value);
        // Keys sit at even indices, values at the odd index after them.
        Object[] updated = (Object[]) this.data;
        updated[this.count * 2] = key;
        updated[(this.count * 2) + 1] = value;
        // count advances only after both slots are written, so it always equals the number of
        // complete pairs.
        this.count++;
    }

    // region ====== Path and string building ======

    public String toPathString() {
        // Kind 6: data is a stack of path elements at indices 0 to count inclusive, with extra an
        // int array giving each element's index.
        StringBuilder path = new StringBuilder("$");
        for (int i = 0; i <= this.count; i++) {
            Object key = ((Object[]) this.data)[i];
            if (key instanceof SerialDescriptor) {
                SerialDescriptor pathElement = (SerialDescriptor) key;
                // List elements print as "[i]" and are skipped when the index is -1; class
                // elements print as ".name" when the index is not negative. A class element at
                // index 1 named "id" followed by a list at index 2 gives "$.id[2]".
                if (Intrinsics.areEqual(pathElement.getKind(), StructureKind.LIST.INSTANCE)) {
                    if (((int[]) this.extra)[i] != -1) {
                        path.append("[");
                        path.append(((int[]) this.extra)[i]);
                        path.append("]");
                    }
                } else {
                    int elementIndex = ((int[]) this.extra)[i];
                    if (elementIndex >= 0) {
                        path.append(".");
                        path.append(pathElement.getElementName(elementIndex));
                    }
                }
            } else if (key != Placeholder.INSTANCE) {
                path.append("['");
                path.append(key);
                path.append("']");
            }
        }
        String stringBuilder = path.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuilder, "toString(...)");
        return stringBuilder;
    }

    @Override
    public String toString() {
        String result;
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append((String) this.data);
                sb.append("://");
                String host = (String) this.extra;
                // IPv6 hosts are written in brackets.
                boolean ipv6 = host.indexOf(':') != -1;
                if (ipv6) {
                    sb.append('[');
                    sb.append((String) this.extra);
                    sb.append(']');
                } else {
                    sb.append((String) this.extra);
                }
                int port = this.count;
                // A port of -1 resolves to 80 for http and 443 for https and stays -1 for other
                // schemes.
                if (port == -1) {
                    String scheme = (String) this.data;
                    if (scheme.equals("http")) {
                        port = 80;
                    } else {
                        port = scheme.equals("https") ? 443 : -1;
                    }
                }
                int defaultPort;
                String schemeName = (String) this.data;
                if (schemeName.equals("http")) {
                    defaultPort = 80;
                } else {
                    defaultPort = schemeName.equals("https") ? 443 : -1;
                }
                // The port is written only when it differs from the scheme default: "https" with
                // 8443 gives ":8443", while -1 with "https" resolves to 443 and is omitted, as is
                // -1 with "ftp".
                if (port != defaultPort) {
                    sb.append(':');
                    sb.append(port);
                }
                result = sb.toString();
                break;
            case 1:
                StringBuilder statusLine = new StringBuilder();
                // Any protocol other than HTTP_1_0 prints as HTTP/1.1, and a space and the message
                // always follow the code.
                if (((okhttp3.Protocol) this.extra) == okhttp3.Protocol.HTTP_1_0) {
                    statusLine.append("HTTP/1.0");
                } else {
                    statusLine.append("HTTP/1.1");
                }
                statusLine.append(' ');
                statusLine.append(this.count);
                statusLine.append(' ');
                statusLine.append((String) this.data);
                result = statusLine.toString();
                break;
            case 6:
                result = toPathString();
                break;
            case 8:
                String message = (String) this.data;
                StringBuilder line = new StringBuilder();
                line.append((Protocol) this.extra == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
                line.append(' ');
                line.append(this.count);
                // Only a null message drops the trailing part; an empty message from
                // parseStatusLine still gets the separating space.
                if (message != null) {
                    line.append(' ');
                    line.append(message);
                }
                result = line.toString();
                break;
            default:
                // Kinds without their own format fall back to Object.toString.
                result = super.toString();
                break;
        }
        return result;
    }

    // endregion
}
