/*
 * Exercises StateHolder in five roles, each picked by its constructor. The roles are a preference
 * value cached after its first read, a disk-cache editor, an HTTP exchange that can be detached as
 * a raw socket, a toString helper and a one-time work request builder. Each test wires the
 * collaborators by hand, including the back-reference from the entry or call to the holder, before
 * using it.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.work.BackoffPolicy;

import app.tagged.TaggedHolder;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.LinkedHashSet;

import app.misc.RealConnection;
import okio.Buffer;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Sink;
import okio.Source;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each role of StateHolder, from its inputs to its results. */
@RunWith(RobolectricTestRunner.class)
public class StateHolderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void preferenceIsReadOnceAndWrittenThrough() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("m", 0);
        StateHolder pref = new StateHolder(new h1_2(prefs), "deeplink");
        assertNull(pref.getPersistedValue());
        prefs.edit().putString("deeplink", "ignored").commit();
        // The first read cached null, so a value written straight into the preferences is not
        // seen.
        assertNull(pref.getPersistedValue());
        pref.setPersistedValue("vpn://x");
        assertEquals("vpn://x", pref.getPersistedValue());
        // setPersistedValue updates both the cached value and the backing preferences.
        assertEquals("vpn://x", prefs.getString("deeplink", null));
    }

    @Test
    public void cacheEditorCommitKeepsTheEdit() throws Exception {
        h3.c_2 cache = new h3.c_2(tmp.newFolder("cache"), 1);
        h3.b_2 entry = new h3.b_2(cache, "key");
        StateHolder editor = new StateHolder(cache, entry);
        // The test links the entry back to its editor by hand before commit.
        entry.f = editor;
        Files.write(editor.getFile().toPath(), "value".getBytes());
        editor.commit();
        // Commit leaves the written value in the entry's c[0] file and sets e. The editor is then
        // finished, so getFile throws.
        assertEquals("value", new String(Files.readAllBytes(entry.c[0].toPath())));
        assertTrue(entry.e);
        assertThrows(IllegalStateException.class, editor::getFile);

        h3.b_2 empty = new h3.b_2(cache, "empty");
        StateHolder unwritten = new StateHolder(cache, empty);
        empty.f = unwritten;
        // Committing an editor whose file was never written throws IllegalStateException.
        assertThrows(IllegalStateException.class, unwritten::commit);
    }

    /**
     * Plain forwarding wrappers, so the codec gets a source and sink that are not the Buffers
     * themselves while every byte still passes through to them.
     */
    static final class In extends ForwardingSource {
        In(Source source) {
            super(source);
        }
    }

    static final class Out extends ForwardingSink {
        Out(Sink sink) {
            super(sink);
        }
    }

    @Test
    public void detachedConnectionIsASocketWhoseSidesFinishTheExchange() throws Exception {
        Buffer fromServer = new Buffer().writeUtf8("hello");
        Buffer toServer = new Buffer();
        RealConnection connection = new RealConnection(new Socket());
        // Reads through the codec come from fromServer, and writes land in toServer.
        id.ExchangeCodec codec = new id.ExchangeCodec(connection, new ud.Socket() {
            public Source getSource() {
                return new In(fromServer);
            }

            public Sink getSink() {
                return new Out(toServer);
            }
        });
        hd.RealCall call = new hd.RealCall();
        StateHolder exchange = new StateHolder(call, new hd.ExchangeFinder(), codec);
        call.exchange = exchange;
        call.responseBodyOpen = true;

        // Detaching forbids new exchanges on the connection, opens both socket sides on the call
        // and closes the response body. A second detach throws.
        TaggedHolder socket = exchange.detachConnection();
        assertTrue(connection.noNewExchanges && call.socketSinkOpen && call.socketSourceOpen && !call.responseBodyOpen);
        assertThrows(IllegalStateException.class, exchange::detachConnection);

        Buffer read = new Buffer();
        // Draining the source to end of stream closes the source side.
        while (socket.getSource().read(read, 8192) != -1) { }
        assertEquals("hello", read.readUtf8());
        assertFalse(call.socketSourceOpen);
        socket.getSink().write(new Buffer().writeUtf8("hi"), 2);
        socket.getSink().close();
        assertEquals("hi", toServer.readUtf8());
        // Closing the sink after the source was drained completes the call.
        assertTrue(call.done);

        IOException broken = new IOException("reset");
        // finishExchange hands back the same exception it was given and records one failure on the
        // connection.
        assertSame(broken, StateHolder.finishExchange(exchange, false, broken, 0));
        assertEquals(1, connection.failures);
        assertSame(connection, exchange.getConnection());
    }

    @Test
    public void toStringHelperListsEntriesAndSkipsNullsWhenAsked() {
        StateHolder helper = new StateHolder("Server");
        helper.putObject("host", "h");
        helper.putObject("note", null);
        helper.putValue("port", null);
        // putLong takes the value first and the name second.
        helper.putLong(443L, "id");
        helper.putObject("ports", new int[] {1, 2});
        assertEquals("Server{host=h, note=null, port=null, id=443, ports=[1, 2]}", helper.toString());
        helper.loaded = true;
        // With loaded set, the null entry added by putObject is dropped while the one added by
        // putValue stays. Arrays are printed by content.
        assertEquals("Server{host=h, port=null, id=443, ports=[1, 2]}", helper.toString());
    }

    public static final class SyncWorker {
    }

    @Test
    public void requestBuilderBuildsATaggedRequestWithBackoff() {
        StateHolder builder = new StateHolder(SyncWorker.class);
        ((LinkedHashSet<String>) builder.third).add("Sync");
        builder.setBackoffCriteria();
        Object firstId = builder.first;
        // buildRequest uses the current id and then gives the builder a fresh one, so two builds
        // from one builder get different ids.
        p2.OneTimeWorkRequest request = builder.buildRequest();

        assertEquals(firstId, request.id);
        // After setBackoffCriteria, l holds EXPONENTIAL and m holds 60000.
        assertEquals(BackoffPolicy.EXPONENTIAL, request.workSpec.l);
        assertEquals(60000L, request.workSpec.m);
        assertEquals("StateHolderTest$SyncWorker", request.workSpec.x);
        // The tags hold both the added tag and the worker's full class name.
        assertTrue(request.tags.contains("Sync") && request.tags.contains(SyncWorker.class.getName()));
        assertNotEquals(firstId, builder.first);

        StateHolder expedited = new StateHolder(SyncWorker.class);
        x2.o_2 spec = (x2.o_2) expedited.second;
        spec.q = true;
        spec.j.requiresCharging = true;
        // Setting q together with a charging requirement makes buildRequest throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, expedited::buildRequest);
    }
}
