/*
 * Drives MultiTypeHolder under Robolectric, where each constructor signature picks a different
 * role and each test checks one role through its public methods. The roles include a depth-limited
 * JSON writer, thread reporting, loading debug-meta properties from class loaders, assets or a
 * file path, copying a scope stack, building keysets and key specs, loading a key store, answering
 * channel messages, and resolving an error code from an installed package version. Several tests
 * also write the shared state and delegate fields directly to reach edge cases that the
 * constructors do not set up. The shared logger records every message so tests can check log
 * levels by position.
 */
package app.sentry.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.*;
import com.google.crypto.tink.shaded.protobuf.*;
import io.sentry.*;
import io.sentry.protocol.SentryThread;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.*;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.zip.*;
import javax.crypto.Cipher;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import x4.a1_2;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {
    /**
     * One file name serves both the class-loader folders made by meta() and the assets/ entry
     * packed into the fake APK.
     */
    static final String META = "sentry-debug-meta.properties";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final List<String> logs = new ArrayList<>();
    /**
     * Stores each message as "LEVEL formatted-text"; the Throwable overload drops the throwable,
     * so tests can match on only the level and text.
     */
    final ILogger logger = new ILogger() {
        public void log(SentryLevel l, String m, Object... a) { logs.add(l + " " + String.format(m, a)); }
        public void log(SentryLevel l, Throwable t, String m, Object... a) { log(l, m, a); }
    };
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * The field initializer sets 5, so reading 0 later proves an instance was made without running
     * any constructor.
     */
    static class Foo { int x = 5; }

    @Test
    public void writesJson() {
        var out = new StringWriter();
        // Writes into out with a maximum nesting depth of 2.
        var w = new MultiTypeHolder(out, 2);
        w.beginObject().name("a").value(1L).name("b").beginArray().value(true).nullValue().value("x\"y");
        // NaN is refused while the writer is strict; setLenient(true) just below is what lets
        // -Infinity through.
        assertThrows(IllegalArgumentException.class, () -> w.value(Double.NaN));
        w.setLenient(true);
        // The serializer writes a Number, a Boolean, and null past max depth 2.
        w.value(Double.NEGATIVE_INFINITY).n().endArray().name("e").value(logger, Map.of("k", List.of(1, false, List.of())))
                .endObject();
        // In the expected text the quote stays escaped as \", -Infinity is written bare, a newline
        // follows its comma, and the innermost empty List.of() comes out as null.
        assertEquals("{\"a\":1,\"b\":[true,null,\"x\\\"y\",-Infinity,\n],\"e\":{\"k\":[1,false,null]}}", out.toString());
        // After the top-level object is closed, a new object with two names in a row and no value
        // between them must throw IllegalStateException somewhere in this chain.
        assertThrows(IllegalStateException.class, () -> w.beginObject().name("a").name("b"));
    }

    @Test
    public void reportsThreads() {
        // The thread is never started; only its id and the supplied trace are used.
        var other = new Thread("other");
        var trace = new StackTraceElement[]{new StackTraceElement("a.B", "f", "B.java", 7)};
        var t = new MultiTypeHolder(new SentryStackTraceFactory(), new SentryOptions());
        List<SentryThread> list = t.getCurrentThreads(new ArrayList<>(List.of(other.getId())),
                new HashMap<>(Map.of(other, trace)), false);
        // Only one thread was passed in, yet two come back, and both are flagged as crashed.
        assertTrue(list.get(0).crashed && list.get(1).crashed); // the caller's thread is added
        // The test finds the "other" entry by name so that it does not depend on the order of the
        // list; its one frame comes from the supplied trace, not from the thread itself.
        assertEquals(1, list.get(list.get(0).name.equals("other") ? 0 : 1).stacktrace.frames.size()); // its own trace
        // A null id list with an empty map gives null, not an empty list.
        assertNull(t.getCurrentThreads(null, new HashMap<>(), false));
    }

    /**
     * Each call makes a fresh folder holding one properties file and returns the folder's URL,
     * ready to be a class-loader root.
     */
    URL meta(String text) throws IOException {
        var dir = tmp.newFolder();
        Files.write(new File(dir, META).toPath(), text.getBytes());
        return dir.toURI().toURL();
    }

    @Test
    public void loadsDebugMetaAndProperties() throws Exception {
        URL[] urls = {meta("id=1"), meta("id=\\u12")};
        // A null parent keeps the test classpath out of the search; only the first folder's
        // properties survive, since the malformed file is skipped.
        assertEquals("[{id=1}]", new MultiTypeHolder(logger, new URLClassLoader(urls, null)).loadDebugMeta().toString());
        // With no roots to search, the result is null rather than an empty list.
        assertNull(new MultiTypeHolder(logger, new URLClassLoader(new URL[0], null)).loadDebugMeta());
        // Kind 27, the app's assets: none, then a packaged file.
        assertNull(new MultiTypeHolder(app, logger).loadDebugMeta());
        // Log entry 1 is the ERROR from the malformed file; entries 2 and 3 are INFO lines, the
        // first of them beginning "No".
        assertTrue(logs.get(1).startsWith("ERROR") && logs.get(2).startsWith("INFO No") && logs.get(3).startsWith("INFO"));
        var apk = tmp.newFile();
        // A zip holding an assets/ entry acts as an APK that AssetManager can mount.
        try (var zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/" + META));
            zip.write("id=2".getBytes());
        }
        // addAssetPath is hidden from the public API, so it is invoked by reflection to add the
        // zip to the app's assets.
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(app.getAssets(), apk.getPath());
        assertEquals("[{id=2}]", new MultiTypeHolder(app, logger).loadDebugMeta().toString());
        String path = new File(urls[0].toURI()) + "/" + META;
        // Reads the first folder's file straight from its path, so id is "1".
        assertEquals("1", new MultiTypeHolder(path, logger, 28).loadProperties().getProperty("id"));
        // A path to a missing file gives null rather than an empty Properties.
        assertNull(new MultiTypeHolder(path + "-gone", logger, 28).loadProperties());
    }

    @Test
    public void copiesScopeStack() {
        // The stack starts with one scope whose client is "c1"; the cast on the next line pushes a
        // second scope onto the same deque.
        var stack = new MultiTypeHolder(logger, new z4_2("c1", Map.of()));
        var top = new z4_2("c2", Map.of());
        ((Deque<z4_2>) stack.state).push(top);
        // The copy constructor must copy each scope: the top is a new object that keeps client
        // "c2", and the bottom of the deque is still "c1".
        var copy = new MultiTypeHolder(stack);
        assertNotSame(top, copy.peekScope());
        assertEquals("c2", copy.peekScope().client);
        assertEquals("c1", ((Deque<z4_2>) copy.state).getLast().client);
    }

    @Test
    public void keepsServerUrl() {
        var headers = new HashMap<>();
        // The URL string is kept in state, and the header map is held by reference in delegate,
        // not copied.
        var u = new MultiTypeHolder("https://host/1", headers);
        assertEquals("https://host/1", u.state.toString());
        assertSame(headers, u.delegate);
        assertEquals("Failed to compose the Sentry's server URL.",
                assertThrows(IllegalArgumentException.class, () -> new MultiTypeHolder("foo://host", headers)).getMessage());
    }

    @Test
    public void cachesBytes() throws Exception {
        var b = new MultiTypeHolder((Callable<byte[]>) () -> new byte[1]);
        // The callable runs once; the second call returns the cached array itself.
        assertSame(b.getBytes(), b.getBytes());
        // A callable that returns null yields an empty array, never null.
        assertEquals(0, new MultiTypeHolder((Callable<byte[]>) () -> null).getBytes().length);
    }

    @Test
    public void buildsKeysAndPrimitives() throws Exception {
        // A key manager with type URL "t" and symmetric material; the holder below pairs it with
        // Cipher as the primitive class.
        var manager = new m.d_2("t", a1_2.SYMMETRIC);
        var k = new MultiTypeHolder(manager, Cipher.class);
        // The one-byte format {32} gives a key value of 32 bytes, while the two-byte {16, 0} used
        // further down is refused.
        var data = k.buildKeyset(ByteString.copyFrom(new byte[]{32}));
        assertEquals("t", data.typeUrl);
        assertEquals(a1_2.SYMMETRIC, data.materialType);
        assertEquals(32, data.value.d.length);
        assertTrue(k.createPrimitive(new b_2(data.value.d)) instanceof Cipher);
        // String as the primitive class is rejected as soon as the holder is built.
        assertThrows(IllegalArgumentException.class, () -> new MultiTypeHolder(manager, String.class));
        // Void is accepted when the holder is built, but it fails later when createPrimitive is
        // called.
        var none = new MultiTypeHolder(manager, Void.class);
        assertEquals("Cannot create a primitive for Void",
                assertThrows(GeneralSecurityException.class, () -> none.createPrimitive(new b_2(new byte[16]))).getMessage());
        assertEquals("Unexpected proto", assertThrows(GeneralSecurityException.class,
                () -> none.buildKeyset(ByteString.copyFrom(new byte[]{16, 0}))).getMessage());
        // A key that reports one byte more than it writes.
        none.state = new m.d_2("t", a1_2.SYMMETRIC) {
            public m1.i_2 q() {
                return new m1.i_2() {
                    public b0_2 a(b0_2 format) {
                        return new b_2(new byte[16]) {
                            public int b(Object schema) { return 17; }
                        };
                    }
                };
            }
        };
        // The overridden message reports 17 bytes but writes only 16, so the length check after
        // serializing throws.
        assertEquals("Did not write as much data as expected.", assertThrows(IllegalStateException.class,
                () -> none.buildKeyset(ByteString.copyFrom(new byte[]{16}))).getMessage());
    }

    @Test
    public void keySpecNeedsSizeThenVariant() throws Exception {
        var spec = new MultiTypeHolder(new KeySpecBuilderMarker());
        // Building before any size is set fails first, whatever the variant holds.
        assertEquals("Key size is not set", assertThrows(GeneralSecurityException.class, spec::buildKeySpec).getMessage());
        spec.state = 16;
        // With size 16 and no variant chosen, the default variant m4.w_2.d is used.
        assertEquals(16, spec.buildKeySpec().keySize);
        assertSame(m4.w_2.d, spec.buildKeySpec().variant);
        var params = new MultiTypeHolder(new KeyParametersBuilderMarker());
        params.state = 32;
        assertSame(q4.b_2.d, params.buildKeyParameters().variant);
        // Clearing the variant after the size has been set moves the failure to the variant check.
        params.delegate = null;
        assertEquals("Variant is not set", assertThrows(GeneralSecurityException.class, params::buildKeyParameters).getMessage());
    }

    @Test
    public void loadsKeyStore() throws Exception {
        // Registers the AndroidKeyStore provider so that a key store of that type can be found
        // under Robolectric.
        Security.addProvider(new r4.AndroidKeyStore());
        var keyStore = (KeyStore) new MultiTypeHolder(10, null).delegate;
        assertEquals("AndroidKeyStore", keyStore.getProvider().getName());
        // KeyStore.size() throws KeyStoreException on a store that was never loaded, so reaching
        // the next line proves the constructor loaded it.
        keyStore.size(); // throws unless loaded
    }

    @Test
    public void answersMessages() {
        var channel = new l.f_2("c", new z5.k_2());
        ByteBuffer[] sent = {null};
        // The handler's reply is encoded by the channel's codec, so decoding the captured buffer
        // gives "hi!".
        new MultiTypeHolder(channel, (msg, reply) -> reply.a(msg + "!")).o(channel.O.b("hi"), b -> sent[0] = b);
        assertEquals("hi!", channel.O.a(sent[0]));
        new MultiTypeHolder(channel, (msg, reply) -> { throw new IllegalStateException(); })
                .o(channel.O.b("hi"), b -> sent[0] = b);
        // sent[0] held the earlier reply, so null here shows that a throwing handler still
        // answers, with null.
        assertNull(sent[0]);
        // The handler's exception is logged once, under a tag built from the channel name.
        assertEquals(1, ShadowLog.getLogsForTag("BasicMessageChannel#c").size());
    }

    @Test
    public void settingsQueueAndRegistration() {
        var settings = new s5.a_2();
        var first = new y5.j_2(1);
        settings.N.addAll(List.of(first, new y5.j_2(2)));
        // Each call is given the entry that is first in the queue at that moment, so the two calls
        // together drain it.
        new MultiTypeHolder(settings, 15, first).a(null);
        new MultiTypeHolder(settings, 15, settings.N.peek()).a(null);
        assertTrue(settings.N.isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("SettingsChannel").size()); // only while entries remain
        var holder = new MultiTypeHolder(new q5.t_2(), settings);
        // Building the holder registers it as the target of the settings' O.
        assertSame(holder, ((y2.d_2) settings.O).target);
    }

    @Test
    public void breadcrumbAndCompletedTask() {
        List[] sent = {null};
        var item = new f6.f_2();
        new MultiTypeHolder(new ArrayList(List.of(new f6.f_2())), (z5.c_2) o -> sent[0] = (List) o, 0).addBreadcrumb(item);
        // The new breadcrumb comes first in the sent list, ahead of the entry already there,
        // making two in all.
        assertSame(item, sent[0].get(0));
        assertEquals(2, sent[0].size());
        var tasks = new t3.n_2();
        var source = new i4.e_2();
        tasks.b.add(source);
        new MultiTypeHolder(tasks, 0, source).c(new i4.i_2());
        // Completing the task removes its source from the pending list.
        assertTrue(tasks.b.isEmpty());
    }

    @Test
    public void dismissDialog() {
        var helper = new t3.o_2(new t3.n_2());
        helper.O.set(1);
        var dialog = new AlertDialog.Builder(app).create();
        dialog.show();
        new MultiTypeHolder(new n.j_2(helper), dialog).dismissDialog();
        // Dismissing clears the helper's O, posts message 3 on its handler and closes the dialog.
        assertNull(helper.O.get());
        assertTrue(helper.S.n.hasMessages(3));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tagLengthAndEntries() {
        // A tag of exactly 23 characters is accepted; one more throws.
        new MultiTypeHolder("x".repeat(23));
        assertEquals("tag \"" + "x".repeat(24) + "\" is longer than the 23 character maximum",
                assertThrows(IllegalArgumentException.class, () -> new MultiTypeHolder("x".repeat(24))).getMessage());
        var holder = new MultiTypeHolder(new Foo());
        holder.addEntry(1, "a");
        holder.addEntry(2, "b");
        // toString uses the simple class name and lists entries in the order they were added.
        assertEquals("Foo{a=1, b=2}", holder.toString());
    }

    @Test
    public void resolveErrorCode() {
        var info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.versionCode = 100;
        var packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);
        var holder = new MultiTypeHolder(new h.x_2());
        // Installed version 100 meets 50, giving 0; 200 is above it, giving 2.
        assertEquals(0, code(holder, 50));
        assertEquals(2, code(holder, 200));
        packages.removePackage(info.packageName);
        assertEquals(0, code(holder, 50)); // cached
        assertEquals(0, code(holder, 30)); // below a version cached as 0
    }

    int code(MultiTypeHolder holder, int version) {
        return holder.resolveErrorCode(app, new u3.f_2(version, null));
    }

    @Test
    public void remoteCall() {
        var got = new ArrayList<>();
        var client = new u3.f_2(1, new c4.j_2(new Binder() {
            protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
                in.enforceInterface("svc");
                // Records the transaction code, the callback binder, the optional string (read
                // only when the preceding flag int is 1) and the trailing string.
                return Collections.addAll(got, code, in.readStrongBinder(), in.readInt() == 1 ? in.readString() : null,
                        in.readString());
            }
        }, "svc"));
        var source = new i4.e_2();
        new MultiTypeHolder(new n3.a_2("r"), 0, new c4.c_2("k")).s(client, source);
        // With no parcelable the flag is 0, so the recorded optional string is null.
        new MultiTypeHolder(null, 0, new c4.c_2("k")).s(client, source); // no parcelable: flag 0
        assertSame(source, ((c4.b_2) got.get(1)).a);
        // Both calls use code 4; each binder is fetched by index because every call sends a new
        // callback binder.
        assertEquals(Arrays.asList(4, got.get(1), "r", "k", 4, got.get(5), null, "k"), got);
    }

    @Test
    public void handlerAndNewInstance() {
        var holder = new MultiTypeHolder(null, 0, null);
        var handler = holder.getHandler();
        assertSame(Looper.getMainLooper(), handler.getLooper());
        // The handler runs on the main looper, and its mapper carries code 13.
        assertEquals(13, handler.mapper.a);
        // A second getHandler() call reuses the same mapper.
        assertSame(handler.mapper, holder.getHandler().mapper);
        // x is 0, not 5, because the instance is made without running Foo's constructor or field
        // initializers.
        assertEquals(0, ((Foo) new MultiTypeHolder(null, 0, Foo.class).construct()).x); // no constructor ran
        // Class cannot be instantiated this way, so construct() throws a RuntimeException whose
        // message begins as shown.
        assertTrue(assertThrows(RuntimeException.class, () -> new MultiTypeHolder(null, 0, Class.class).construct())
                .getMessage().startsWith("Unable to create instance of class java.lang.Class. Registering"));
    }
}
