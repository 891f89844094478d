/*
 * Bundles many unrelated small jobs in one final class: each constructor records a kind code and
 * fills the two untyped slots, primary and secondary, with the objects that the methods for that
 * kind later cast back. The jobs include building, parsing and serializing SSH key-exchange init
 * messages, setting up SSH message authentication codes, accepting a SOCKS5 greeting, driving a
 * saved-state registry, keeping a header list, retrying trigger registration with a doubling
 * delay, handling cached crash-report files and chaining Task objects. Only toString branches on
 * kind, so each method must be called on a holder built by the constructor whose slot types it
 * casts to, or the cast throws ClassCastException. Some methods fill a slot lazily and keep it, so
 * later calls see the first result.
 */
package app.tagged;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w0;

import com.trilead.ssh2.crypto.CryptoWishList;
import com.trilead.ssh2.crypto.digest.HMAC;
import com.trilead.ssh2.crypto.digest.MD5;
import com.trilead.ssh2.crypto.digest.SHA1;
import com.trilead.ssh2.transport.KexParameters;
import com.trilead.ssh2.util.Tokenizer;

import app.misc.a3_2;
import app.misc.d4_2;
import app.misc.StateHolder;
import app.misc.h1_2;
import app.misc.h4_2;
import app.misc.p2_2;
import app.misc.v1_2;

import f1.FragmentManager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Implements several callback interfaces at once; each interface method expects the slot contents
 * of one kind, for example getSource and getSink the kind-26 source and sink, and a(Class) the
 * kind-7 scope and entry.
 */
public final class TaggedHolder implements u_2, w0, Continuation<Object, Object>, OnCompleteListener<Object>, ud.Socket,
        SuccessContinuation<Object, Object> {
    /**
     * Set once by the constructor; only toString reads it, and the methods rely on the caller to
     * match holder kind and method.
     */
    public final int kind;
    /**
     * Its meaning depends on kind; toBytes and g(...) treat null here as not computed yet and
     * store their result in it.
     */
    public Object primary;
    /**
     * Also kind-specific, for example the KexParameters record for kind 14 and the FragmentManager
     * for kind 21.
     */
    public Object secondary;

    /**
     * Takes secondary before primary, the reverse of the (Object, int, Object) constructor, so
     * callers must pass them in this order; marker is not stored.
     */
    public TaggedHolder(Object secondary, Object primary, int kind, boolean marker) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Builds a kind-3 holder for an SSH MAC name. For the four hmac-sha1 and hmac-md5 names
     * primary gets an HMAC whose last argument is the output length in bytes: 20 for SHA-1, 16 for
     * MD5 and 12 for the -96 variants, since 96 bits is 12 bytes. Any other name leaves primary
     * null. Separately, secondary gets a JCA Mac keyed with the same key.
     */
    public TaggedHolder(String algorithm, byte[] key) {
        this.kind = 3;
        if (algorithm.equals("hmac-sha1")) {
            this.primary = new HMAC(new SHA1(), key, 20);
            Objects.requireNonNull(this.primary);
        } else if (algorithm.equals("hmac-sha1-96")) {
            this.primary = new HMAC(new SHA1(), key, 12);
            Objects.requireNonNull(this.primary);
        } else if (algorithm.equals("hmac-md5")) {
            this.primary = new HMAC(new MD5(), key, 16);
            Objects.requireNonNull(this.primary);
        } else if (algorithm.equals("hmac-md5-96")) {
            this.primary = new HMAC(new MD5(), key, 12);
            Objects.requireNonNull(this.primary);
        }
        // The integer from ad.d_2.b(algorithm) picks the JCA name; codes 1 and 2 share HmacMD5, 3
        // and 4 share HmacSHA1.
        try {
            String macName;
            switch (ad.d_2.b(algorithm)) {
                case 1:
                case 2:
                    macName = "HmacMD5";
                    break;
                case 3:
                case 4:
                    macName = "HmacSHA1";
                    break;
                case 5:
                    macName = "HmacSHA256";
                    break;
                case 6:
                    macName = "HmacSHA512";
                    break;
                default:
                    throw null;
            }
            // getInstance can throw NoSuchAlgorithmException and init can throw
            // InvalidKeyException; both are GeneralSecurityException and are rethrown as
            // IllegalArgumentException with the cause kept.
            Mac instance = Mac.getInstance(macName);
            this.secondary = instance;
            // SecretKeySpec throws IllegalArgumentException for a null or empty key, and that
            // exception is not caught here.
            instance.init(new SecretKeySpec(key, algorithm));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Could not create Mac", e);
        }
    }

    /**
     * Parses a received SSH key-exchange init message from the first length bytes of payload into
     * a kind-14 holder. The layout read is one message-type byte that must be 20, a 16-byte
     * cookie, ten comma-separated name lists, a boolean and a 32-bit reserved word, with nothing
     * left over. Each violation throws IOException.
     */
    public TaggedHolder(int length, byte[] payload) throws IOException {
        this.kind = 14;
        KexParameters packet = new KexParameters();
        this.secondary = packet;
        // Keeping an exact copy of the received bytes in primary makes toBytes return them as
        // received instead of serializing the record again; payload must hold at least length
        // bytes or arraycopy throws.
        byte[] copy = new byte[length];
        this.primary = copy;
        System.arraycopy(payload, 0, copy, 0, length);
        cd.TypesReader reader = new cd.TypesReader(payload, 0, length);
        int type = reader.readByte();
        if (type != 20) {
            throw new IOException(d3.f_2.a(type, "This is not a KexInitPacket! ("));
        }
        // The cookie is copied straight from payload and the reader position advanced by hand.
        // Example: with length 16, position 1 plus 16 is 17, which exceeds 16, so it throws; with
        // length 17 the cookie fits exactly.
        int position = reader.pos;
        if (position + 16 > length) {
            throw new IOException("Packet too short.");
        }
        byte[] cookie = new byte[16];
        System.arraycopy(payload, position, cookie, 0, 16);
        reader.pos += 16;
        packet.cookie = cookie;
        // Each list is read as one string and split at commas, in fixed order from key exchange to
        // server-to-client languages.
        packet.kex_algorithms = Tokenizer.parseTokens(reader.readString(), ',');
        packet.server_host_key_algorithms = Tokenizer.parseTokens(reader.readString(), ',');
        packet.encryption_algorithms_client_to_server = Tokenizer.parseTokens(reader.readString(), ',');
        packet.encryption_algorithms_server_to_client = Tokenizer.parseTokens(reader.readString(), ',');
        packet.mac_algorithms_client_to_server = Tokenizer.parseTokens(reader.readString(), ',');
        packet.mac_algorithms_server_to_client = Tokenizer.parseTokens(reader.readString(), ',');
        packet.compression_algorithms_client_to_server = Tokenizer.parseTokens(reader.readString(), ',');
        packet.compression_algorithms_server_to_client = Tokenizer.parseTokens(reader.readString(), ',');
        packet.languages_client_to_server = Tokenizer.parseTokens(reader.readString(), ',');
        packet.languages_server_to_client = Tokenizer.parseTokens(reader.readString(), ',');
        packet.first_kex_packet_follows = reader.readBoolean();
        packet.reserved_field1 = reader.readUINT32();
        // Trailing bytes after the reserved word are rejected, so length must end exactly at the
        // last parsed field.
        if (length - reader.pos != 0) {
            throw new IOException("Padding in KexInitPacket!");
        }
    }

    /**
     * Kind 8 keeps the field in primary and the watcher in secondary, attaches the watcher and
     * installs a shared editable factory on the field.
     */
    public TaggedHolder(EditText editText) {
        this.kind = 8;
        this.primary = editText;
        c1.i watcher = new c1.i(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // The shared factory is created at most once by double-checked locking: the outer check
        // skips the lock on later calls, and the inner check stops two threads that both saw null
        // from each creating one.
        if (c1.a_2.b == null) {
            Object lock = c1.a_2.a;
            synchronized (lock) {
                if (c1.a_2.b == null) {
                    c1.a_2 factory = new c1.a_2();
                    try {
                        // Loading the class by name without initializing it may fail; the failure
                        // is swallowed, the static class field stays unset and the factory is
                        // still published.
                        c1.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, c1.a_2.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // the watcher class is optional
                    }
                    c1.a_2.b = factory;
                }
            }
        }
        // Runs on every construction, also when the factory already existed, so every field gets
        // the same shared instance.
        editText.setEditableFactory(c1.a_2.b);
    }

    /**
     * Kind 17 stores only the service, in secondary; primary stays null.
     */
    public TaggedHolder(d4_2 service) {
        this.kind = 17;
        this.secondary = service;
    }

    /**
     * Builds the local key-exchange proposal as a kind-14 holder. primary stays null, so the first
     * toBytes call serializes the record and keeps the bytes.
     */
    public TaggedHolder(CryptoWishList proposal, SecureRandom secureRandom) {
        this.kind = 14;
        KexParameters packet = new KexParameters();
        this.secondary = packet;
        byte[] cookie = new byte[16];
        packet.cookie = cookie;
        // The cookie array is attached to the record first and then filled from the supplied
        // SecureRandom, so the record sees the random bytes.
        secureRandom.nextBytes(cookie);
        packet.kex_algorithms = proposal.kexAlgorithms;
        packet.server_host_key_algorithms = proposal.serverHostKeyAlgorithms;
        packet.encryption_algorithms_client_to_server = proposal.c2s_enc_algos;
        packet.encryption_algorithms_server_to_client = proposal.s2c_enc_algos;
        packet.mac_algorithms_client_to_server = proposal.c2s_mac_algos;
        packet.mac_algorithms_server_to_client = proposal.s2c_mac_algos;
        // Compression is offered only as none, both language lists are empty and
        // first_kex_packet_follows is false, so no guessed key-exchange packet is announced.
        packet.compression_algorithms_client_to_server = new String[]{"none"};
        packet.compression_algorithms_server_to_client = new String[]{"none"};
        packet.languages_client_to_server = new String[0];
        packet.languages_server_to_client = new String[0];
        packet.first_kex_packet_follows = false;
        packet.reserved_field1 = 0;
    }

    // Reads a SOCKS5 greeting and accepts it only when the client offers the no-authentication method.
    public static TaggedHolder fromSocks5Socket(Socket socket) throws IOException {
        PushbackInputStream pushbackInputStream = new PushbackInputStream(socket.getInputStream());
        OutputStream outputStream = socket.getOutputStream();
        boolean accepted = false;
        // read returns -1 at end of stream, so a closed connection fails this version check and
        // yields null with nothing written.
        if (pushbackInputStream.read() == 5) {
            // The count is one unsigned byte, 0 to 255; a count of 0, or -1 at end of stream,
            // skips the reply and returns null.
            int methodCount = pushbackInputStream.read();
            if (methodCount > 0) {
                byte[] methods = new byte[methodCount];
                int offset = 0;
                // The reply starts as version 5 with method byte -1, which is 0xFF, the SOCKS5
                // code for no acceptable method; it becomes 0 only when the client lists method 0.
                byte[] reply = {5, -1};
                while (offset < methodCount) {
                    // read may return fewer bytes than asked, so the loop repeats until all
                    // methods are in; end of stream midway returns null without a reply.
                    int n = pushbackInputStream.read(methods, offset, methodCount - offset);
                    if (n < 0) {
                        return null;
                    }
                    offset += n;
                }
                // Stops at the first method equal to 0. Example: methods {2, 0} match at index 1,
                // so the reply becomes {5, 0}.
                int index = 0;
                while (true) {
                    if (index >= methodCount) {
                        break;
                    } else if (methods[index] == 0) {
                        reply[1] = 0;
                        accepted = true;
                        break;
                    } else {
                        index++;
                    }
                }
                // Written in both cases, so a client offering no method 0 still receives {5, -1}
                // before null is returned.
                outputStream.write(reply);
            }
            if (accepted) {
                // Kind 4 holder with the pushback stream over the socket input in primary and the
                // socket output in secondary; later reading continues from this stream.
                return new TaggedHolder(pushbackInputStream, 4, outputStream);
            }
        }
        return null;
    }

    /**
     * Kind 21 keeps the manager in secondary and starts primary as an empty CopyOnWriteArrayList,
     * which the set methods iterate.
     */
    public TaggedHolder(FragmentManager manager) {
        this.kind = 21;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = manager;
    }

    /**
     * Kind 26 wraps the connection socket in a response source and a request sink that getSource
     * and getSink return; session.third must be an id.ExchangeCodec or the cast throws.
     */
    public TaggedHolder(StateHolder session) {
        this.kind = 26;
        id.ExchangeCodec connection = (id.ExchangeCodec) session.third;
        this.primary = new hd.ResponseBodySource(session, connection.getSocket().getSource());
        this.secondary = new hd.RequestBodySink(session, connection.getSocket().getSink(), -1L, true);
    }

    /**
     * Kind 6 holder built from another holder: primary is the same object reference as the
     * builder's, while secondary is a new ya.f_2 made from the builder's secondary.
     */
    public TaggedHolder(TaggedHolder builder) {
        this.kind = 6;
        this.primary = (bb.b_2) builder.primary;
        this.secondary = new ya.f_2((a4.c_2) builder.secondary);
    }

    /**
     * Kind 27 puts name in secondary and client in primary; the third argument is not stored.
     */
    public TaggedHolder(String name, s6.e_2 client, d7.b0_2 unused) {
        this.kind = 27;
        this.secondary = name;
        this.primary = client;
    }

    /**
     * When the manager has a parent fragment, the parent's manager dispatcher is called with true
     * whatever recursive is. With the empty listener list that the FragmentManager constructor
     * starts with, the method then returns normally.
     */
    public void setIdle(boolean recursive) {
        f1.Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setIdle(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Returns the serialized message, building it only while primary is null and keeping it there,
     * so later calls return the same array and ignore later changes to the record.
     */
    public byte[] toBytes() {
        KexParameters packet = (KexParameters) this.secondary;
        if (this.primary == null) {
            cd.TypesWriter writer = new cd.TypesWriter();
            // Writes fields in the same order the parsing constructor reads them: type 20, the
            // 16-byte cookie, ten name lists, the flag byte and the reserved word.
            writer.writeByte(20);
            writer.writeBytes(packet.cookie, 0, 16);
            writer.writeNameList(packet.kex_algorithms);
            writer.writeNameList(packet.server_host_key_algorithms);
            writer.writeNameList(packet.encryption_algorithms_client_to_server);
            writer.writeNameList(packet.encryption_algorithms_server_to_client);
            writer.writeNameList(packet.mac_algorithms_client_to_server);
            writer.writeNameList(packet.mac_algorithms_server_to_client);
            writer.writeNameList(packet.compression_algorithms_client_to_server);
            writer.writeNameList(packet.compression_algorithms_server_to_client);
            writer.writeNameList(packet.languages_client_to_server);
            writer.writeNameList(packet.languages_server_to_client);
            // append the flag as a single byte, growing the buffer when it is full
            int flag = packet.first_kex_packet_follows ? 1 : 0;
            // Example: with a 64-byte array and pos 64, needed is 65, so a 96-byte copy replaces
            // it before the byte goes to index 64.
            int needed = writer.pos + 1;
            byte[] buffer = writer.arr;
            if (needed > buffer.length) {
                byte[] grown = new byte[buffer.length + 32];
                System.arraycopy(buffer, 0, grown, 0, buffer.length);
                writer.arr = grown;
            }
            writer.arr[writer.pos++] = (byte) flag;
            writer.writeUINT32(packet.reserved_field1);
            // Storing the bytes in primary makes this branch run once per holder.
            this.primary = writer.getBytes();
        }
        return (byte[]) this.primary;
    }

    /**
     * Resolves a view model from the kind-7 Koin scope; class, qualifier and parameter function
     * all come from the stored entry's n, l and m fields rather than from modelClass.
     */
    @Override
    public ViewModel a(Class modelClass) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) this.primary;
        s3.x_2 definition = (s3.x_2) this.secondary;
        kotlin.reflect.KClass clazz = (kotlin.reflect.KClass) definition.n;
        return (ViewModel) scope.get(clazz, (org.koin.core.qualifier.Qualifier) definition.l, (kotlin.jvm.functions.Function0) definition.m);
    }

    /**
     * Returns the source built by the kind-26 constructor; getSink below returns its matching
     * sink.
     */
    @Override
    public okio.Source getSource() {
        return (hd.ResponseBodySource) this.primary;
    }

    @Override
    public okio.Sink getSink() {
        return (hd.RequestBodySink) this.secondary;
    }

    /**
     * Returns the spannable wrapper that g creates on its first span-adding call; it is null
     * before then.
     */
    @Override
    public Object d() {
        return (g0_2) this.primary;
    }

    /**
     * Order of steps: the wrapped callback hears of the destroyed mode first, then a runnable
     * posted on the decor view is removed, the view in F is faded out, the stored mode is cleared,
     * insets are requested again and I() runs.
     */
    public void onActionModeDestroyed(androidx.appcompat.view.ActionMode mode) {
        c9.a0_2 wrapper = (c9.a0_2) this.primary;
        ((ActionMode.Callback) wrapper.l).onDestroyActionMode(wrapper.h(mode));
        h.z_2 delegate = (h.z_2) this.secondary;
        // The runnable in H is removed only when G is set.
        if (delegate.G != null) {
            delegate.v.getDecorView().removeCallbacks(delegate.H);
        }
        if (delegate.F != null) {
            // An animation stored by an earlier call is cancelled before the new fade to alpha 0
            // starts and is stored, so two fades never run on the view at once.
            ViewPropertyAnimatorCompat running = delegate.I;
            if (running != null) {
                running.cancel();
            }
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(delegate.F);
            animation.alpha(0.0f);
            delegate.I = animation;
            animation.setListener(new h.r_2(2, this));
        }
        // Cleared whether or not a view was faded.
        delegate.E = null;
        ViewGroup viewGroup = delegate.K;
        ViewCompat.requestApplyInsets(viewGroup);
        delegate.I();
    }

    /**
     * Requests new insets, then forwards the prepare call to the wrapped framework callback with a
     * wrapped mode and menu, returning its answer unchanged.
     */
    public boolean onPrepareActionMenu(androidx.appcompat.view.ActionMode mode, Menu menu) {
        ViewGroup viewGroup = ((h.z_2) this.secondary).K;
        ViewCompat.requestApplyInsets(viewGroup);
        c9.a0_2 wrapper = (c9.a0_2) this.primary;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.l;
        androidx.appcompat.view.SupportActionModeWrapper wrappedMode = wrapper.h(mode);
        androidx.collection.SimpleArrayMap menus = (androidx.collection.SimpleArrayMap) wrapper.o;
        // Wrappers are cached per native menu in the map held in wrapper.o, so repeated prepare
        // calls for one menu reuse a single MenuWrapperICS.
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new androidx.appcompat.view.menu.MenuWrapperICS((Context) wrapper.m, (androidx.core.internal.view.SupportMenu) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    /**
     * Restores the registry's state from a bundle, once, before the owner reaches STARTED. If
     * registry.e is false, registry.a() runs first. A second call throws, and so does a call once
     * the owner is STARTED or RESUMED.
     */
    public void performRestore(Bundle bundle) {
        d2.b_2 registry = (d2.b_2) this.primary;
        androidx.lifecycle.u_2 owner = registry.a;
        if (!registry.e) {
            registry.a();
        }
        if (owner.h().d.compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
            String message = "performRestore cannot be called when owner is " + owner.h().d;
            throw new IllegalStateException(message);
        } else if (!registry.g) {
            // Only the nested bundle under the registry key is kept; a null bundle or one without
            // that key restores nothing, yet still marks the registry as restored.
            registry.f = (bundle == null || !bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) ? null : wd.a_2.l(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key");
            registry.g = true;
        } else {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
    }

    /**
     * Check and put both happen under the registry lock, so of two registrations with one key only
     * the first succeeds and the second throws IllegalArgumentException.
     */
    public void registerSavedStateProvider(String key, c2.d_2 provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        d2.b_2 registry = (d2.b_2) this.primary;
        synchronized (registry.c) {
            if (!registry.d.containsKey(key)) {
                registry.d.put(key, provider);
            } else {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
        }
    }

    /**
     * Builds the outgoing state: restored entries never consumed are copied first, then each
     * provider's current bundle is written under its key, overriding a restored entry of that key.
     * Example: restored {a, b} with a already consumed and a provider for c gives {b, c}.
     */
    public void saveState(Bundle bundle) {
        d2.b_2 registry = (d2.b_2) this.primary;
        kotlin.Pair[] pairs = new kotlin.Pair[0];
        Bundle saved = BundleKt.bundleOf(Arrays.copyOf(pairs, 0));
        Bundle restored = registry.f;
        if (restored != null) {
            saved.putAll(restored);
        }
        // Providers are queried while the lock is held, so registration cannot change the map
        // during the iteration.
        synchronized (registry.c) {
            Iterator it = registry.d.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                Bundle state = ((c2.d_2) entry.getValue()).a();
                Intrinsics.checkNotNullParameter(key, "key");
                saved.putBundle(key, state);
            }
        }
        // With neither leftover restored state nor providers, nothing is written and the caller's
        // bundle is left as it was.
        if (!saved.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", saved);
        }
    }

    /**
     * Same steps as setIdle, passing the blocked state up to the parent.
     */
    public void setBlocked(boolean recursive) {
        f1.Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setBlocked(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Same steps as setIdle, for the expanded state.
     */
    public void setExpanded(boolean recursive) {
        f1.Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setExpanded(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Same steps as setIdle, for the muted state.
     */
    public void setMuted(boolean recursive) {
        f1.Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setMuted(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Reads manager.mHost.mActivity first, so mHost must be non-null even when there is no parent;
     * the rest follows setIdle.
     */
    public void setPaused(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.secondary;
        Activity context = manager.mHost.mActivity;
        f1.Fragment parent = manager.mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setPaused(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Same steps as setIdle, for the queued state.
     */
    public void setQueued(boolean recursive) {
        f1.Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setQueued(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Same steps as setIdle, for the retained state.
     */
    public void setRetained(boolean recursive) {
        f1.Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setRetained(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Same steps as setIdle, for the suspended state.
     */
    public void setSuspended(boolean recursive) {
        f1.Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setSuspended(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Same steps as setIdle, for the tracked state.
     */
    public void setTracked(boolean recursive) {
        f1.Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setTracked(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Same steps as setIdle, for the updating state.
     */
    public void setUpdating(boolean recursive) {
        f1.Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setUpdating(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Same steps as setIdle, for the visible state.
     */
    public void setVisible(boolean recursive) {
        f1.Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setVisible(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Same steps as setIdle, for the waiting state.
     */
    public void setWaiting(boolean recursive) {
        f1.Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setWaiting(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Same steps as setIdle, for the yielding state.
     */
    public void setYielding(boolean recursive) {
        f1.Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setYielding(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Only kind 6 gets custom text, built from primary; every other kind falls back to
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                return "Request{url=" + (bb.b_2) this.primary + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Like setPaused, reads manager.mHost.mActivity first, so mHost must be non-null.
     */
    public void setZoomed(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.secondary;
        Activity context = manager.mHost.mActivity;
        f1.Fragment parent = manager.mParent;
        if (parent != null) {
            parent.parentFragmentManager().mLifecycleCallbacksDispatcher.setZoomed(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            if (it.next() != null) {
                throw new ClassCastException();
            } else if (recursive) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Acts on the choice about cached crash reports; result must be a Boolean. False deletes
     * cached report files, completes the controller's q source with null and returns an already
     * completed task. True completes the data-collection source f with null and continues the
     * stored primary task.
     */
    @Override
    public Task<Object> then(Object result) {
        boolean send = ((Boolean) result).booleanValue();
        c8.o_2 controller = (c8.o_2) this.secondary;
        if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            i8.FileStore files = controller.g;
            c8.h_2 filter = c8.o_2.r;
            // Only files accepted by the filter c8.o_2.r are deleted from the crash directory;
            // delete's return value is not checked, so a file that cannot be deleted is skipped
            // without notice.
            for (File file : (List<File>) i8.FileStore.safeArrayToList(((File) files.crashlyticsDir).listFiles(filter))) {
                file.delete();
            }
            i8.FileStore reportFiles = ((i8.CrashlyticsReportPersistence) controller.m.b).fileStore;
            // The three report directories are emptied of all their files, with no filter.
            i8.CrashlyticsReportPersistence.deleteFiles(i8.FileStore.safeArrayToList(((File) reportFiles.reportsDir).listFiles()));
            i8.CrashlyticsReportPersistence.deleteFiles(i8.FileStore.safeArrayToList(((File) reportFiles.priorityReportsDir).listFiles()));
            i8.CrashlyticsReportPersistence.deleteFiles(i8.FileStore.safeArrayToList(((File) reportFiles.nativeReportsDir).listFiles()));
            controller.q.trySetResult(null);
            return Tasks.forResult(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        c8.w_2 dataCollection = controller.b;
        if (!send) {
            Objects.requireNonNull(dataCollection);
            throw new IllegalStateException("An invalid data collection token was used.");
        }
        ((TaskCompletionSource<Object>) dataCollection.f).trySetResult(null);
        // The stored task continues only after it succeeds, on executor controller.e.a, with a
        // continuation wrapping this holder.
        return ((Task<Object>) this.primary).onSuccessTask(controller.e.a, new e9.c_2(this));
    }

    /**
     * Stores the arguments as given; fromSocks5Socket uses it with kind 4.
     */
    public TaggedHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Removes the completion source from the map when the task finishes, whether it succeeded,
     * failed or was cancelled, since onComplete runs in all three cases.
     */
    @Override
    public void onComplete(Task<Object> task) {
        ((Map) ((j6.j_2) this.secondary).m).remove((TaskCompletionSource<Object>) this.primary);
    }

    /**
     * Sets up slot objects for kinds built from the code alone; kind 2 is the list-and-map shape
     * that getOrCreateValues and findAssignableTargets cast to.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.primary = new ArrayList<>();
                this.secondary = new HashMap<>();
                return;
            case 4:
                this.primary = null;
                this.secondary = null;
                return;
            // Kind 5 leaves both slots null, the same result kind 4 sets explicitly.
            case 5:
                return;
            case 13:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                return;
            case 19:
                this.primary = new AtomicLong();
                this.secondary = new AtomicLong();
                return;
            // Any kind not listed gets an AtomicReference and an empty ArrayMap.
            default:
                this.primary = new AtomicReference<>();
                this.secondary = new androidx.collection.ArrayMap(0);
                return;
        }
    }

    /**
     * Sets a header in the list held in the secondary builder's b field, which stores each name at
     * an even index followed by its value. The name must be non-empty and both strings may only
     * hold characters 0x20 to 0x7E, so tab, newline and non-ASCII are rejected; an existing header
     * with the same name, ignoring case, is replaced.
     */
    public void addHeader(String name, String value) {
        ArrayList namesAndValues = ((a4.c_2) this.secondary).b;
        if (!name.isEmpty()) {
            int nameLength = name.length();
            for (int i = 0; i < nameLength; i++) {
                char nameChar = name.charAt(i);
                // Example: the name "X-Id\n" fails at index 4, because newline is 0x0a, which is
                // 31 or less; the message shows 0x0a, the index and the whole name.
                if (nameChar <= 31 || nameChar >= 127) {
                    throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", new Object[]{Integer.valueOf(nameChar), Integer.valueOf(i), name}));
                }
            }
            if (value != null) {
                int valueLength = value.length();
                for (int i = 0; i < valueLength; i++) {
                    char valueChar = value.charAt(i);
                    if (valueChar <= 31 || valueChar >= 127) {
                        throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", new Object[]{Integer.valueOf(valueChar), Integer.valueOf(i), value}));
                    }
                }
                // Removing the pair at i shifts the next pair into i, so i steps back by 2 and the
                // loop's i += 2 rechecks that index. Example: [Accept, a, X, b] with name accept
                // removes indices 0 and 1, leaving [X, b], and index 0 is checked again.
                for (int i = 0; i < namesAndValues.size(); i += 2) {
                    if (name.equalsIgnoreCase((String) namesAndValues.get(i))) {
                        namesAndValues.remove(i);
                        namesAndValues.remove(i);
                        i -= 2;
                    }
                }
                namesAndValues.add(name);
                // The value is checked before it is trimmed, and only the value is trimmed; the
                // new pair always goes to the end of the list.
                namesAndValues.add(value.trim());
                return;
            }
            throw new IllegalArgumentException("value == null");
        }
        throw new IllegalArgumentException("name is empty");
    }

    /**
     * Returns and removes the restored bundle stored under key, so a second call for that key
     * returns null. It throws until performRestore has set registry.g, and returns null when
     * nothing was restored.
     */
    public Bundle consumeRestoredState(String key) {
        d2.b_2 registry = (d2.b_2) this.primary;
        if (registry.g) {
            Bundle bundle = registry.f;
            if (bundle == null) {
                return null;
            }
            Bundle restored = bundle.containsKey(key) ? wd.a_2.l(bundle, key) : null;
            bundle.remove(key);
            // Dropping the emptied container leaves saveState nothing to copy from it.
            if (bundle.isEmpty()) {
                registry.f = null;
            }
            return restored;
        }
        throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
    }

    /**
     * Synchronized on this holder, like findAssignableTargets, so the key list and the map change
     * together. Keys keep their first insertion order without duplicates, and the returned list is
     * the map's own list, not a copy, so adding to it changes what findAssignableTargets sees.
     */
    public synchronized List getOrCreateValues(String key) {
        if (!((ArrayList) this.primary).contains(key)) {
            ((ArrayList) this.primary).add(key);
        }
        HashMap hashMap = (HashMap) this.secondary;
        List values = (List) hashMap.get(key);
        if (values == null) {
            values = new ArrayList();
            ((HashMap) this.secondary).put(key, values);
        }
        return values;
    }

    /**
     * Passes the task on unchanged when it failed or its result bundle is null or lacks the
     * google.messenger key; otherwise starts client.a with the stored request bundle and continues
     * on success with g6.e_2.n on executor g6.i.m.
     */
    @Override
    public Object then(Task<Object> task) {
        g6.c_2 client = (g6.c_2) this.primary;
        Bundle request = (Bundle) this.secondary;
        Objects.requireNonNull(client);
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle result = (Bundle) task.getResult();
        if (result == null || !result.containsKey("google.messenger")) {
            return task;
        }
        return client.a(request).onSuccessTask(g6.i.m, g6.e_2.n);
    }

    /**
     * Always returns true. When bit 4 of metadata.c is set nothing is added, otherwise a span from
     * start to end is added. Example: c = 5 gives 5 & 4 = 4, so it is skipped; c = 3 gives 0, so a
     * span is added.
     */
    @Override
    public boolean g(CharSequence charSequence, int start, int end, d0_2 metadata) {
        if ((metadata.c & 4) > 0) {
            return true;
        }
        // The wrapper is made from the first text seen and reused after that, so one holder must
        // always get the same text for offsets to line up; a Spannable is wrapped directly, other
        // text is copied into a SpannableString.
        if (this.primary == null) {
            this.primary = new g0_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((u8.d_2) this.secondary).getClass();
        // The span is added with SPAN_EXCLUSIVE_EXCLUSIVE, so it does not grow when text is
        // inserted at either of its ends.
        e0_2 span = new e0_2(metadata);
        ((g0_2) this.primary).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    /**
     * Creates an empty marker file named by primary in the crash directory; if it already exists,
     * createNewFile returns false, which is ignored, and an IOException is only logged.
     */
    public void createMarkerFile() {
        String name = (String) this.primary;
        try {
            i8.FileStore files = (i8.FileStore) this.secondary;
            new File((File) files.crashlyticsDir, name).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(name), e);
        }
    }

    /**
     * Records the source's m key with its l value in the stored sparse array and writes the whole
     * array out as two parallel arrays. Both storage fetches call v1_2.j first. Keys come out
     * ascending because SparseArray keeps them sorted. Example: entries {7: 100, 3: 50} give
     * uriSources [3, 7] and uriTimestamps [50, 100].
     */
    public void saveUriSources() {
        v1_2 service = (v1_2) ((a3_2) this.secondary).k;
        h1_2 storage = service.o;
        v1_2.j(storage);
        SparseArray sources = storage.u();
        h4_2 source = (h4_2) this.primary;
        sources.put(source.m, source.l);
        h1_2 storage2 = service.o;
        v1_2.j(storage2);
        int[] uriSources = new int[sources.size()];
        long[] uriTimestamps = new long[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            uriSources[i] = sources.keyAt(i);
            // Each stored value must be a Long or the cast throws ClassCastException.
            uriTimestamps[i] = ((Long) sources.valueAt(i)).longValue();
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", uriSources);
        bundle.putLongArray("uriTimestamps", uriTimestamps);
        storage2.x.C(bundle);
    }

    /**
     * Chooses how to react to a failed trigger registration after clearing the scheduler's s flag.
     * Errors are classified only when the config check for T0 passes; otherwise the default
     * delayed retry applies.
     */
    public void handleRegistrationError(Throwable error) {
        h4_2 source = (h4_2) this.primary;
        a3_2 scheduler = (a3_2) this.secondary;
        scheduler.o();
        scheduler.s = false;
        v1_2 service = (v1_2) scheduler.k;
        d7.g_2 config = service.n;
        d7.w0 logger = service.p;
        boolean classify = config.y(null, d7.f0_2.T0);
        // 1: retriable, 2: retry with a growing delay, 3: drop the URI
        int outcome = 2;
        if (classify) {
            String message = error.getMessage();
            // x is reset on every classified error and set again only for a retriable error whose
            // message contains Background.
            scheduler.x = false;
            if (message != null) {
                // An IllegalStateException, a message containing garbage collected or an exception
                // class named ServiceUnavailableException counts as retriable; a null message
                // skips classification.
                if (!(error instanceof IllegalStateException) && !message.contains("garbage collected")
                        && !error.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    // A SecurityException is dropped unless its message ends with
                    // READ_DEVICE_CONFIG, which keeps it on the default delayed retry like all
                    // other errors.
                    if (error instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3;
                    }
                } else {
                    if (message.contains("Background")) {
                        scheduler.x = true;
                    }
                    outcome = 1;
                }
            }
        }
        // The decrement maps outcomes 1, 2 and 3 to 0, 1 and 2: 0 takes the retriable branch at
        // the end, 1 the delayed retry and 2 the drop.
        if (--outcome != 0) {
            if (outcome != 1) {
                // Dropping logs the error, saves the URI sources, resets the delay counter t to 1
                // and calls N().
                v1_2.l(logger);
                logger.p.c(d7.w0.w(service.q().u()), error, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                saveUriSources();
                scheduler.t = 1;
                scheduler.N();
                return;
            }
            // The source is queued again before the limit check, so it is kept even when no
            // delayed retry gets scheduled.
            scheduler.M().add(source);
            // Once t exceeds the configured limit read from w0, t resets to 1 and nothing is
            // scheduled.
            if (scheduler.t > ((Integer) d7.f0_2.w0.a(null)).intValue()) {
                scheduler.t = 1;
                v1_2.l(logger);
                logger.s.c(d7.w0.w(service.q().u()), d7.w0.w(error.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable");
                return;
            }
            v1_2.l(logger);
            logger.s.d("registerTriggerAsync failed. App ID, delay in seconds, throwable", d7.w0.w(service.q().u()),
                    d7.w0.w(String.valueOf(scheduler.t)), d7.w0.w(error.toString()));
            int delay = scheduler.t;
            if (scheduler.u == null) {
                scheduler.u = new p2_2(scheduler, service, 1);
            }
            // The delay doubles: t = 1 schedules after 1000 ms and becomes 2, then 2000 ms and 4,
            // then 4000 ms and 8, until t passes the limit. The object in u is created once and
            // reused.
            scheduler.u.b(delay * 1000L);
            int current = scheduler.t;
            scheduler.t = current + current;
            return;
        }
        // A retriable error resets t to 1 and queues the source again without scheduling a delay.
        v1_2.l(logger);
        logger.s.c(d7.w0.w(service.q().u()), d7.w0.w(error.toString()),
                "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
        scheduler.t = 1;
        scheduler.M().add(source);
    }

    /**
     * Walks keys in insertion order and collects, without duplicates, each entry's b class for
     * which entry.a accepts dataClass and targetClass accepts entry.b. Example: an entry (Object,
     * String) with dataClass Integer and targetClass CharSequence yields String.
     */
    public synchronized ArrayList findAssignableTargets(Class dataClass, Class targetClass) {
        ArrayList targets = new ArrayList();
        for (String key : (ArrayList<String>) this.primary) {
            List<a4.e_2> list = (List<a4.e_2>) ((HashMap) this.secondary).get(key);
            if (list != null) {
                for (a4.e_2 entry : list) {
                    if (entry.a.isAssignableFrom(dataClass) && targetClass.isAssignableFrom(entry.b)
                            && !targets.contains(entry.b)) {
                        targets.add(entry.b);
                    }
                }
            }
        }
        return targets;
    }

    /**
     * Kind 7 stores the scope and entry that a(Class) reads; a null scope fails the Kotlin null
     * check.
     */
    public TaggedHolder(org.koin.core.scope.Scope owner, s3.x_2 entry) {
        this.kind = 7;
        Intrinsics.checkNotNullParameter(owner, "scope");
        this.primary = owner;
        this.secondary = entry;
    }

    /**
     * Registers androidx.lifecycle.j_2 for recreation after state restore, and throws
     * IllegalStateException when registry.h is false. The recreator in secondary is made on the
     * first call and reused, and its LinkedHashSet keeps each class name once.
     */
    public void enableSavedStateRecreation() {
        if (((d2.b_2) this.primary).h) {
            Object recreator = this.secondary;
            if (recreator == null) {
                recreator = new c2.a_2(this);
            }
            this.secondary = recreator;
            try {
                // Passing null asks for the no-argument constructor; when there is none, the
                // NoSuchMethodException becomes IllegalArgumentException.
                androidx.lifecycle.j_2.class.getDeclaredConstructor(null);
                Object current = this.secondary;
                if (current != null) {
                    String name = androidx.lifecycle.j_2.class.getName();
                    ((LinkedHashSet) ((c2.a_2) current).b).add(name);
                }
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Class " + androidx.lifecycle.j_2.class.getSimpleName()
                        + " must have default constructor in order to be automatically recreated", e);
            }
        } else {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
    }

    /**
     * Hands the result to the callback through the stored executor: status 0 posts the typeface,
     * any other status posts that status code instead.
     */
    public void onTypefaceResult(j0.f_2 result) {
        j0.k_2 executor = (j0.k_2) this.secondary;
        e9.c_2 callback = (e9.c_2) this.primary;
        int status = result.b;
        if (status == 0) {
            Typeface typeface = result.a;
            executor.execute(new a0.b_2(callback, 29, typeface));
            return;
        }
        executor.execute(new androidx.lifecycle.z_2(callback, status));
    }

    /**
     * Kind 23 wraps the binder by its interface descriptor: a plain Messenger goes in primary and
     * the compat variant in secondary, with the other slot null, so exactly one slot is set. Any
     * other descriptor, null included, logs a warning and throws RemoteException;
     * getInterfaceDescriptor can also throw it.
     */
    public TaggedHolder(IBinder iBinder) throws RemoteException {
        this.kind = 23;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        // Objects.equals lets a null descriptor fail both checks without a NullPointerException.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new g6.h_2(iBinder);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    /**
     * For kind 10 secondary holds a nested kind-9 holder over the same registry, so both share one
     * registry object; every other kind stores only the registry.
     */
    public TaggedHolder(d2.b_2 registry, int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.primary = registry;
                this.secondary = new TaggedHolder(registry, 9);
                return;
            default:
                this.primary = registry;
                return;
        }
    }

    /**
     * Kind 20 holds either an Animation in primary or an Animator in secondary; which slot is null
     * tells the two apart.
     */
    public TaggedHolder(Animation animation) {
        this.kind = 20;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Same kind 20 as the Animation constructor, with the filled slot swapped.
     */
    public TaggedHolder(Animator animator) {
        this.kind = 20;
        this.primary = null;
        this.secondary = animator;
    }
}
