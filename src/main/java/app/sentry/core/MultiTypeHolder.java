/*
 * Packs many small, unrelated behaviours into one class. Each constructor sets kind and fills
 * state and delegate with the objects that one behaviour needs: a JsonWriter for the chained JSON
 * writer methods, a Deque of scope items, a SparseIntArray cache, a key manager, a lazily filled
 * byte array, and so on. Most methods cast those two fields to the types they expect without
 * looking at kind, so a method only works on an instance built by the matching constructor. Only
 * a, loadDebugMeta and toString switch on kind to choose between branches.
 */
package app.sentry.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseIntArray;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.b0_2;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import h.x_2;

import io.sentry.ILogger;
import io.sentry.ObjectWriter;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SentryStackTraceFactory;
import io.sentry.e5_2;
import io.sentry.internal.debugmeta.IDebugMetaLoader;
import io.sentry.protocol.SentryStackTrace;
import io.sentry.protocol.SentryThread;
import io.sentry.vendor.gson.stream.JsonWriter;
import io.sentry.z4_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingDeque;

import q5.t_2;

import x4.a1_2;
import x4.b1_2;

/**
 * Holds several small behaviours selected by {@code kind}; {@code state} and {@code delegate}
 * hold the objects each of them works on.
 */
public final class MultiTypeHolder
        implements i4.b_2, t3.j_2, ObjectConstructor, z5.c_2, z5.d_2, ObjectWriter, IDebugMetaLoader {
    public static b6.a_2 registry;
    /**
     * Set by every constructor. Only a (15 or default), loadDebugMeta (27 or default) and toString
     * (4 or default) read it to pick a branch.
     */
    public int kind;
    /**
     * The runtime type of delegate and state depends on kind. The constructor that set kind
     * decides what each method may cast them to.
     */
    public Object delegate;
    public Object state;

    /**
     * Builds the kind-5 cache used by resolveErrorCode: state maps a version number to its
     * resolved result, and delegate is what resolveErrorCode calls, as an r3.e_2, on a cache miss.
     */
    public MultiTypeHolder(x_2 marker) {
        this.kind = 5;
        this.state = new SparseIntArray();
        this.delegate = r3.d_2.c;
    }

    /**
     * Generic constructor taking the delegate first. It differs from the next one only in argument
     * order, so swapping the two objects silently swaps the fields.
     */
    public MultiTypeHolder(Object delegate, int kind, Object state) {
        this.kind = kind;
        this.delegate = delegate;
        this.state = state;
    }

    /**
     * Generic constructor taking the state first. The kind-16 reply wrapper built in o passes
     * through the delegate-first form instead.
     */
    public MultiTypeHolder(Object state, Object delegate, int kind) {
        this.kind = kind;
        this.state = state;
        this.delegate = delegate;
    }

    /**
     * Kind 2, used by dismissDialog: delegate owns the O field that dismissDialog clears, and
     * state is the dialog to close.
     */
    public MultiTypeHolder(final n.j_2 delegate, final AlertDialog dialog) {
        this.kind = 2;
        this.delegate = delegate;
        this.state = dialog;
    }

    /**
     * Kind 4: delegate is the described instance, whose simple class name opens toString, and
     * state collects the "name=value" strings added by addEntry.
     */
    public MultiTypeHolder(final Object instance) {
        this.kind = 4;
        u6.a_2.v(instance);
        this.delegate = instance;
        this.state = new ArrayList();
    }

    public MultiTypeHolder(final String tag) {
        this(tag, 0);
    }

    /**
     * Kind 3. The second argument is ignored. A tag of 23 characters is accepted; one of 24 throws
     * before any field is set.
     */
    public MultiTypeHolder(final String tag, final int unused) {
        this.kind = 3;
        final int length = tag.length();
        if (length > 23) {
            throw new IllegalArgumentException(
                    String.format("tag \"%s\" is longer than the %d character maximum", new Object[]{tag, 23}));
        }
        this.state = tag;
        this.delegate = null;
    }

    /**
     * Kind 20: every ObjectWriter method writes through the JsonWriter in state, and
     * value(ILogger, Object) hands objects to the y2.d_2 built from maxDepth.
     */
    public MultiTypeHolder(final Writer writer, final int maxDepth) {
        this.kind = 20;
        this.state = new JsonWriter(writer);
        this.delegate = new y2.d_2(maxDepth, 21);
    }

    /**
     * Kind 27 for loadDebugMeta: state keeps the application context when getApplicationContext
     * returns one, otherwise the context that was passed in.
     */
    public MultiTypeHolder(Context context, ILogger logger) {
        this.kind = 27;
        final Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        this.state = context;
        this.delegate = logger;
    }

    /**
     * Uses the class loader of this class. The kind is already 29 after the delegated call.
     */
    public MultiTypeHolder(final ILogger logger) {
        this(logger, MultiTypeHolder.class.getClassLoader());
        this.kind = 29;
    }

    /**
     * Kind 29 for the default branch of loadDebugMeta, which reads delegate as a ClassLoader and
     * state as the logger.
     */
    public MultiTypeHolder(ILogger state, ClassLoader classLoader) {
        this.kind = 29;
        this.state = state;
        this.delegate = a0.d_2.k(classLoader);
    }

    public MultiTypeHolder(e5_2 state) {
        this.kind = 22;
        this.state = state;
        this.delegate = null;
    }

    /**
     * URI.create throws IllegalArgumentException on bad syntax, and toURL throws it for a relative
     * URI. Only MalformedURLException, such as an unknown protocol, is rewrapped here with the
     * server-URL message.
     */
    public MultiTypeHolder(String data, HashMap delegate) {
        this.kind = 21;
        a0.d_2.B0(data, "url is required");
        try {
            this.state = URI.create(data).toURL();
            this.delegate = delegate;
        } catch (MalformedURLException ex) {
            throw new IllegalArgumentException("Failed to compose the Sentry's server URL.", ex);
        }
    }

    /**
     * Kind 25 for getCurrentThreads: state turns raw stack traces into frames, and delegate
     * decides whether frames are attached.
     */
    public MultiTypeHolder(SentryStackTraceFactory stackTraceFactory, SentryOptions delegate) {
        this.kind = 25;
        this.state = stackTraceFactory;
        a0.d_2.B0(delegate, "The SentryOptions is required");
        this.delegate = delegate;
    }

    /**
     * Kind 18. Stores a y2.d_2 that points back at this holder in delegate.O, so the delegate
     * keeps a reference to this instance.
     */
    public MultiTypeHolder(t_2 state, s5.a_2 delegate) {
        this.kind = 18;
        this.state = state;
        this.delegate = delegate;
        delegate.O = new y2.d_2(18, this);
    }

    /**
     * Kind 7. The primitive class must be a key of the manager's b map, or Void. Void passes here
     * but is rejected later by createPrimitive, so a Void holder can exist without being able to
     * create anything.
     */
    public MultiTypeHolder(m.d_2 keyManager, Class primitiveClass) {
        this.kind = 7;
        if (!((Map) keyManager.b).keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s",
                    keyManager.toString(), primitiveClass.getName()));
        }
        this.state = keyManager;
        this.delegate = primitiveClass;
    }

    /**
     * Kind 9 through the int constructor, which fills delegate with q4.b_2.d and leaves the size
     * in state null for buildKeyParameters.
     */
    public MultiTypeHolder(KeyParametersBuilderMarker source) {
        this(9, null);
        this.kind = 9;
    }

    /**
     * Kind 26. push adds at the head, so peekScope sees the newest item, while the root item stays
     * at the tail where getLast finds it.
     */
    public MultiTypeHolder(ILogger logger, z4_2 rootItem) {
        this.kind = 26;
        this.state = new LinkedBlockingDeque();
        a0.d_2.B0(logger, "logger is required");
        this.delegate = logger;
        ((Deque) this.state).push(rootItem);
    }

    /**
     * Kind 8 through the int constructor, which fills delegate with m4.w_2.d and leaves the size
     * in state null for buildKeySpec.
     */
    public MultiTypeHolder(KeySpecBuilderMarker source) {
        this(8, null);
        this.kind = 8;
    }

    /**
     * Deep-copies another kind-26 holder, copying each item with the z4_2 copy constructor and
     * sharing the logger.
     */
    public MultiTypeHolder(MultiTypeHolder multiTypeHolder) {
        this((ILogger) multiTypeHolder.delegate, new z4_2((z4_2) ((Deque) multiTypeHolder.state).getLast()));
        this.kind = 26;
        // Walks tail to head and pushes each copy onto the head, which keeps the order. Example:
        // source [c, b, a] with root a yields a, b, c; a is skipped, then b and c are pushed,
        // giving [c', b', a'].
        final Iterator iterator = ((Deque) multiTypeHolder.state).descendingIterator();
        // The last item was already copied as the root above.
        if (iterator.hasNext()) {
            iterator.next();
        }
        while (iterator.hasNext()) {
            final z4_2 item = new z4_2((z4_2) iterator.next());
            ((Deque) this.state).push(item);
        }
    }

    /**
     * Only kinds 8, 9 and 10 get values here; any other kind leaves both fields null.
     */
    public MultiTypeHolder(int kind, Object unused) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.state = null;
                this.delegate = m4.w_2.d;
                return;
            case 9:
                this.state = null;
                this.delegate = q4.b_2.d;
                return;
            case 10: {
                this.state = null;
                this.delegate = null;
                final Object staticInstance = r4.d_2.c;
                // Android M is API 23; on older devices the constructor throws before touching the
                // keystore.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    throw new IllegalStateException("need Android Keystore on Android M or newer");
                }
                try {
                    final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    this.delegate = keyStore;
                    // The AndroidKeyStore must be loaded with a null parameter before use. Both
                    // checked failures become IllegalStateException, leaving delegate pointing at
                    // the unloaded store.
                    keyStore.load(null);
                    return;
                } catch (GeneralSecurityException | IOException ex) {
                    throw new IllegalStateException(ex);
                }
            }
            default:
                return;
        }
    }

    /**
     * Kind 17, used by o: delegate is the l.f_2 channel, whose N gives the log tag and whose O
     * converts messages, and state is the handler.
     */
    public MultiTypeHolder(l.f_2 channel, z5.b_2 handler) {
        this(channel, 17, handler);
        this.kind = 17;
    }

    /**
     * Kind 24: state stays null until getBytes first calls the callable.
     */
    public MultiTypeHolder(Callable callable) {
        this.kind = 24;
        this.delegate = callable;
    }

    /**
     * Same as the one-argument form; the second argument is ignored.
     */
    public MultiTypeHolder(int size, int unused) {
        this(size);
        this.kind = 12;
    }

    /**
     * Kind 12: delegate is an array of exactly size bytes, and state is a p_2 stream writing into
     * it. buildKeyset relies on this to serialize a key into a buffer with no slack.
     */
    public MultiTypeHolder(int size) {
        this.kind = 12;
        final byte[] buffer = new byte[size];
        this.delegate = buffer;
        this.state = new com.google.crypto.tink.shaded.protobuf.p_2(buffer, size);
    }

    /**
     * Returns null, not an empty list, when threads is empty. Otherwise it adds one SentryThread
     * per map entry.
     */
    public ArrayList getCurrentThreads(ArrayList mechanismThreadIds, Map threads, boolean ignoreCurrentThread) {
        final Thread currentThread = Thread.currentThread();
        ArrayList result;
        if (!threads.isEmpty()) {
            result = new ArrayList<>();
            // The calling thread is added to the caller's map when absent, so the map is changed
            // and the result always includes the current thread.
            if (!threads.containsKey(currentThread)) {
                threads.put(currentThread, currentThread.getStackTrace());
            }
            for (Map.Entry entry : (Set<Map.Entry>) threads.entrySet()) {
                final Thread thread = (Thread) entry.getKey();
                // A thread counts as crashed if it is the current thread and ignoreCurrentThread
                // is false, or if its id is in mechanismThreadIds. Example: with
                // ignoreCurrentThread true and the current thread's id listed, it is still
                // crashed.
                final boolean crashed = thread == currentThread && !ignoreCurrentThread
                        || mechanismThreadIds != null && mechanismThreadIds.contains(thread.getId());
                final StackTraceElement[] stackTrace = (StackTraceElement[]) entry.getValue();
                final SentryThread sentryThread = new SentryThread();
                sentryThread.name = thread.getName();
                sentryThread.priority = thread.getPriority();
                sentryThread.id = thread.getId();
                sentryThread.daemon = thread.isDaemon();
                sentryThread.state = thread.getState().name();
                sentryThread.crashed = crashed;
                final List frames = ((SentryStackTraceFactory) this.state).getStackFrames(stackTrace, false);
                // A stack trace is attached only when the options enable it and the factory
                // returned at least one frame. It is then marked as a snapshot.
                if (((SentryOptions) this.delegate).isAttachStacktrace() && frames != null && !frames.isEmpty()) {
                    final SentryStackTrace sentryStackTrace = new SentryStackTrace(frames);
                    sentryStackTrace.snapshot = Boolean.TRUE;
                    sentryThread.stacktrace = sentryStackTrace;
                }
                result.add(sentryThread);
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Kind 15 removes the item in state from the queue N of the s5.a_2 in delegate. The default
     * branch is the kind-16 wrapper built in o: its delegate is the kind-17 holder, whose
     * channel's O object transforms message before it goes to the reply stored in state.
     */
    @Override
    public void a(final Object message) {
        switch (this.kind) {
            case 15: {
                ((ConcurrentLinkedQueue) ((s5.a_2) this.delegate).N).remove((y5.j_2) this.state);
                if (!((ConcurrentLinkedQueue) ((s5.a_2) this.delegate).N).isEmpty()) {
                    Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + String.valueOf(((y5.j_2) this.state).a));
                }
                return;
            }
            default: {
                ((z5.e_2) this.state).a(((z5.k_2) ((l.f_2) ((MultiTypeHolder) this.delegate).delegate).O).b(message));
                return;
            }
        }
    }

    /**
     * Passes the object to the y2.d_2 in delegate together with this writer, so nested values come
     * back through these same methods.
     */
    @Override
    public ObjectWriter value(final ILogger logger, final Object object) {
        ((y2.d_2) this.delegate).g(this, logger, object);
        return this;
    }

    /**
     * Removes the i4.e_2 held in state from the b collection of the t3.n_2 in delegate.
     */
    @Override
    public void c(final i4.i_2 task) {
        ((t3.n_2) this.delegate).b.remove((i4.e_2) this.state);
    }

    /**
     * A null Boolean becomes a JSON null. writeDeferredName emits any pending name first, then
     * beforeValue writes the separator before the literal.
     */
    @Override
    public ObjectWriter value(final Boolean b) {
        try {
            final JsonWriter writer = (JsonWriter) this.state;
            if (b == null) {
                writer.nullValue();
            } else {
                writer.writeDeferredName();
                writer.beforeValue();
                String s;
                if (b) {
                    s = "true";
                } else {
                    s = "false";
                }
                writer.out.write(s);
            }
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Order matters: the manager's O reference is cleared and message 3 is posted to its handler
     * before the dialog is dismissed. Dismiss runs only while the dialog is showing.
     */
    public void dismissDialog() {
        final t3.o_2 manager = (t3.o_2) ((n.j_2) this.delegate).O;
        manager.O.set(null);
        final Handler handler = manager.S.n;
        handler.sendMessage(handler.obtainMessage(3));
        if (((Dialog) this.state).isShowing()) {
            ((Dialog) this.state).dismiss();
        }
    }

    /**
     * Writes the decimal text directly. Longs are always finite, so there is no lenient check.
     */
    @Override
    public ObjectWriter value(final long n) {
        try {
            final JsonWriter writer = (JsonWriter) this.state;
            writer.writeDeferredName();
            writer.beforeValue();
            writer.out.write(Long.toString(n));
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public ObjectWriter nullValue() {
        ((JsonWriter) this.state).nullValue();
        return this;
    }

    /**
     * Pops the scope that beginArray pushed as 1. Both 1 and 2 are passed to close along with the
     * closing bracket.
     */
    @Override
    public ObjectWriter endArray() {
        ((JsonWriter) this.state).close(1, 2, ']');
        return this;
    }

    /**
     * Inserts at index 0 so the newest item comes first, then hands the whole list in state to the
     * delegate each time.
     */
    public void addBreadcrumb(final Object o) {
        final f6.f_2 item = (f6.f_2) o;
        ((ArrayList) this.state).add(0, item);
        ((z5.c_2) this.delegate).a((ArrayList) this.state);
    }

    /**
     * Non-finite values are detected by their text. Example: a Double holding 1.0/0 prints
     * "Infinity" and is rejected unless the writer is lenient; any other Number text is appended
     * as is.
     */
    @Override
    public ObjectWriter value(final Number n) {
        try {
            final JsonWriter writer = (JsonWriter) this.state;
            if (n == null) {
                writer.nullValue();
            } else {
                writer.writeDeferredName();
                final String string = n.toString();
                if (!writer.lenient && (string.equals("-Infinity") || string.equals("Infinity") || string.equals("NaN"))) {
                    throw new IllegalArgumentException("Numeric values must be finite, but was " + n);
                }
                writer.beforeValue();
                writer.out.append(string);
            }
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same finite rule as the Number form, tested directly on the double, e.g. NaN throws when not
     * lenient.
     */
    @Override
    public ObjectWriter value(final double n) {
        try {
            final JsonWriter writer = (JsonWriter) this.state;
            writer.writeDeferredName();
            if (!writer.lenient && (Double.isNaN(n) || Double.isInfinite(n))) {
                throw new IllegalArgumentException("Numeric values must be finite, but was " + n);
            }
            writer.beforeValue();
            writer.out.append(Double.toString(n));
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Only records the name; it is written by the next value or begin call through
     * writeDeferredName.
     */
    @Override
    public ObjectWriter name(final String s) {
        final JsonWriter writer = (JsonWriter) this.state;
        if (s != null) {
            // A second name before a value throws, and stackSize 0 means the writer is closed. A
            // null name throws NullPointerException before either check.
            if (writer.deferredName != null) {
                throw new IllegalStateException();
            }
            if (writer.stackSize != 0) {
                writer.deferredName = s;
                return this;
            }
            throw new IllegalStateException("JsonWriter is closed.");
        } else {
            throw new NullPointerException("name == null");
        }
    }

    @Override
    public ObjectWriter value(final boolean b) {
        try {
            final JsonWriter writer = (JsonWriter) this.state;
            writer.writeDeferredName();
            writer.beforeValue();
            String s;
            if (b) {
                s = "true";
            } else {
                s = "false";
            }
            writer.out.write(s);
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * When the scope stack is full it doubles, e.g. 32 slots become 64. Scope 1 is then pushed
     * before '[' is written, matching endArray.
     */
    @Override
    public ObjectWriter beginArray() {
        try {
            final JsonWriter writer = (JsonWriter) this.state;
            writer.writeDeferredName();
            writer.beforeValue();
            final int size = writer.stackSize;
            final int[] stack = writer.stack;
            if (size == stack.length) {
                writer.stack = Arrays.copyOf(stack, size * 2);
            }
            writer.stack[writer.stackSize++] = 1;
            writer.out.write('[');
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Calls the callable at most until it returns a non-null array, which is cached in state and
     * returned as the same array on later calls. A null result is not cached, so the callable runs
     * again next time. With nothing available, an empty array is returned. Exceptions from call
     * propagate.
     */
    public byte[] getBytes() throws Exception {
        if (this.state == null) {
            final Object supplier = this.delegate;
            if (supplier != null) {
                this.state = (byte[]) ((Callable) supplier).call();
            }
        }
        final byte[] bytes = (byte[]) this.state;
        byte[] array;
        if (bytes == null) {
            array = new byte[0];
        } else {
            array = bytes;
        }
        return array;
    }

    /**
     * Kind 27 reads one properties file from the assets; any other kind collects every resource
     * with that name from the class loader. Both branches return null instead of an empty list
     * when nothing loaded.
     */
    @Override
    public List loadDebugMeta() {
        List result = null;
        switch (this.kind) {
            case 27: {
                final AssetManager assets = ((Context) this.state).getAssets();
                try {
                    List loaded;
                    // A missing asset is logged at INFO, other IO errors at ERROR.
                    // RuntimeException covers Properties.load rejecting malformed content.
                    try (InputStream open = new BufferedInputStream(assets.open("sentry-debug-meta.properties"))) {
                        final Properties properties = new Properties();
                        properties.load(open);
                        loaded = Collections.singletonList(properties);
                    }
                    result = loaded;
                } catch (FileNotFoundException ex) {
                    ((ILogger) this.delegate).log(SentryLevel.INFO, ex, "%s file was not found.", "sentry-debug-meta.properties");
                } catch (IOException ex) {
                    ((ILogger) this.delegate).log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", ex);
                } catch (RuntimeException ex) {
                    ((ILogger) this.delegate).log(SentryLevel.ERROR, ex, "%s file is malformed.", "sentry-debug-meta.properties");
                }
                return result;
            }
            default: {
                final ArrayList list = new ArrayList();
                try {
                    final Enumeration<URL> resources = ((ClassLoader) this.delegate).getResources("sentry-debug-meta.properties");
                    while (resources.hasMoreElements()) {
                        final URL url = resources.nextElement();
                        // A malformed resource is logged and skipped while the others are kept. An
                        // IOException from openStream reaches the outer catch and ends the loop,
                        // keeping what was already loaded.
                        try (InputStream stream = url.openStream()) {
                            final Properties properties = new Properties();
                            properties.load(stream);
                            list.add(properties);
                            ((ILogger) this.state).log(SentryLevel.INFO, "Debug Meta Data Properties loaded from %s", url);
                        } catch (RuntimeException ex) {
                            ((ILogger) this.state).log(SentryLevel.ERROR, ex, "%s file is malformed.", url);
                        }
                    }
                } catch (IOException ex) {
                    ((ILogger) this.state).log(SentryLevel.ERROR, ex, "Failed to load %s", "sentry-debug-meta.properties");
                }
                if (list.isEmpty()) {
                    ((ILogger) this.state).log(SentryLevel.INFO, "No %s file was found.", "sentry-debug-meta.properties");
                } else {
                    result = list;
                }
                return result;
            }
        }
    }

    /**
     * Treats a newline as a value: a pending name and separator are written before it.
     */
    @Override
    public ObjectWriter n() {
        try {
            final JsonWriter writer = (JsonWriter) this.state;
            writer.writeDeferredName();
            writer.beforeValue();
            writer.out.append("\n");
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Messages go through the channel's O converter to the handler in state, with a kind-16 holder
     * wrapping reply. If the handler throws a RuntimeException, the error is logged under the
     * channel name and the reply receives null.
     */
    @Override
    public void o(ByteBuffer byteBuffer, s5.g_2 reply) {
        try {
            ((z5.b_2) this.state).b(((z5.k_2) ((l.f_2) this.delegate).O).a(byteBuffer), new MultiTypeHolder(this, 16, reply));
        } catch (RuntimeException ex) {
            Log.e("BasicMessageChannel#" + (String) ((l.f_2) this.delegate).N, "Failed to handle message", ex);
            reply.a(null);
        }
    }

    /**
     * state is a file path and delegate a logger. Returns null when the path is not a readable
     * regular file, or after logging an IOException.
     */
    public Properties loadProperties() {
        try {
            final File file = new File((String) this.state);
            if (file.isFile() && file.canRead()) {
                Properties properties;
                try (InputStream stream = new BufferedInputStream(new FileInputStream(file))) {
                    properties = new Properties();
                    properties.load(stream);
                }
                return properties;
            }
            return null;
        } catch (IOException ex) {
            ((ILogger) this.delegate).log(SentryLevel.ERROR, ex, "Failed to load Sentry configuration from file: %s", (String) this.state);
            return null;
        }
    }

    /**
     * A null string becomes JSON null; otherwise string writes it quoted with escaping.
     */
    @Override
    public ObjectWriter value(final String s) {
        final JsonWriter writer = (JsonWriter) this.state;
        if (s == null) {
            writer.nullValue();
        } else {
            writer.writeDeferredName();
            writer.beforeValue();
            writer.string(s);
        }
        return this;
    }

    /**
     * UnsafeAllocator creates the object for the class in state without running any constructor,
     * so fields keep default values. Failures become a RuntimeException that names the class.
     */
    @Override
    public Object construct() {
        try {
            return UnsafeAllocator.INSTANCE.newInstance((Class) this.state);
        } catch (Exception cause) {
            throw new RuntimeException("Unable to create instance of " + (Class) this.state + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", cause);
        }
    }

    /**
     * Pops the scope that beginObject pushed as 3, passing 3, 5 and the closing brace to close.
     */
    @Override
    public ObjectWriter endObject() {
        ((JsonWriter) this.state).close(3, 5, '}');
        return this;
    }

    /**
     * The parcel layout is interface token, callback binder, presence flag (0 for no parcelable, 1
     * followed by its fields), then the string call.k. It is sent with code 4, so the receiving
     * side must read it in this order.
     */
    @Override
    public void s(final u3.f_2 client, final Object o) {
        final c4.c_2 call = (c4.c_2) this.state;
        final Parcelable parcelable = (n3.a_2) this.delegate;
        final i4.e_2 completionSource = (i4.e_2) o;
        final c4.b_2 callback = new c4.b_2(completionSource);
        final c4.a_2 service = (c4.j_2) client.l();
        final Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(service.d);
        obtain.writeStrongBinder(callback);
        if (parcelable == null) {
            obtain.writeInt(0);
        } else {
            obtain.writeInt(1);
            parcelable.writeToParcel(obtain, 0);
        }
        obtain.writeString(call.k);
        service.a(obtain, 4);
    }

    /**
     * Grows the scope stack like beginArray, but pushes 3 and writes '{', matching endObject.
     */
    @Override
    public ObjectWriter beginObject() {
        try {
            final JsonWriter writer = (JsonWriter) this.state;
            writer.writeDeferredName();
            writer.beforeValue();
            final int size = writer.stackSize;
            final int[] stack = writer.stack;
            if (size == stack.length) {
                writer.stack = Arrays.copyOf(stack, size * 2);
            }
            writer.stack[writer.stackSize++] = 3;
            writer.out.write('{');
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setLenient(final boolean lenient) {
        ((JsonWriter) this.state).lenient = lenient;
    }

    /**
     * Builds "name=value" with StringBuilder, so a null value appears as "null". toString on kind
     * 4 later joins these, e.g. "Foo{a=1, b=2}".
     */
    public void addEntry(final Object value, final String name) {
        final StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append("=");
        sb.append(value);
        ((List) this.state).add(sb.toString());
    }

    /**
     * Missing parts get defaults, an i_2 built with 13 and the main looper. They are stored back,
     * so later calls reuse them.
     */
    public MapperHandler getHandler() {
        if (this.state == null) {
            this.state = new com.google.crypto.tink.shaded.protobuf.i_2(13);
        }
        if (this.delegate == null) {
            this.delegate = Looper.getMainLooper();
        }
        return new MapperHandler((com.google.crypto.tink.shaded.protobuf.i_2) this.state, (Looper) this.delegate);
    }

    /**
     * Uses the key manager in state to derive keyFormat from the serialized bytes via e, run f on
     * it, and obtain key from a. The result is assembled from the type URL (n), the serialized key
     * and the material type (r).
     */
    public b1_2 buildKeyset(ByteString serializedKeyFormat) throws GeneralSecurityException {
        try {
            final m1.i_2 keyFactory = ((m.d_2) this.state).q();
            final b0_2 keyFormat = keyFactory.e(serializedKeyFormat);
            keyFactory.f(keyFormat);
            final b0_2 key = keyFactory.a(keyFormat);
            final com.google.crypto.tink.shaded.protobuf.y_2 builder = b1_2.H();
            final String typeUrl = ((m.d_2) this.state).n();
            builder.e();
            b1_2.A((b1_2) builder.N, typeUrl);
            com.google.crypto.tink.shaded.protobuf.k_2 value;
            try {
                // The key is written into a kind-12 holder whose buffer is exactly key.b(null)
                // bytes. y minus z must be 0 afterwards, otherwise fewer bytes were written than
                // sized.
                final int size = key.b(null);
                final MultiTypeHolder output = new MultiTypeHolder(size, 0);
                key.f((com.google.crypto.tink.shaded.protobuf.p_2) output.state);
                final com.google.crypto.tink.shaded.protobuf.p_2 stream = (com.google.crypto.tink.shaded.protobuf.p_2) output.state;
                if (stream.y - stream.z != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                value = new com.google.crypto.tink.shaded.protobuf.k_2((byte[]) output.delegate);
            } catch (IOException cause) {
                throw new RuntimeException(key.c("ByteString"), cause);
            }
            builder.e();
            b1_2.B((b1_2) builder.N, value);
            final a1_2 materialType = ((m.d_2) this.state).r();
            builder.e();
            b1_2.C((b1_2) builder.N, materialType);
            return (b1_2) builder.b();
        } catch (InvalidProtocolBufferException cause) {
            throw new GeneralSecurityException("Unexpected proto", cause);
        }
    }

    /**
     * Kind 8: state must hold an Integer size before building, because the kind-8 constructor
     * leaves it null; a null delegate also throws.
     */
    public m4.x_2 buildKeySpec() throws GeneralSecurityException {
        final Integer keySize = (Integer) this.state;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (this.delegate == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new m4.x_2(keySize, (m4.w_2) this.delegate);
    }

    /**
     * Kind 9 counterpart of buildKeySpec with the same two checks.
     */
    public q4.c_2 buildKeyParameters() throws GeneralSecurityException {
        final Integer keySize = (Integer) this.state;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (this.delegate == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new q4.c_2(keySize, (q4.b_2) this.delegate);
    }

    /**
     * Returns the most recently pushed item without removing it, or null if the deque is empty.
     */
    public z4_2 peekScope() {
        return (z4_2) ((Deque) this.state).peek();
    }

    /**
     * Kind 7: Void is refused here. Otherwise v runs on the key before p creates the primitive for
     * the class in delegate.
     */
    public Object createPrimitive(final com.google.crypto.tink.shaded.protobuf.b_2 key) throws GeneralSecurityException {
        if (Void.class.equals((Class) this.delegate)) {
            throw new GeneralSecurityException("Cannot create a primitive for Void");
        } else {
            ((m.d_2) this.state).v(key);
            return ((m.d_2) this.state).p(key, (Class) this.delegate);
        }
    }

    /**
     * A cached version is returned directly. On a miss, a cached higher version with result 0
     * gives 0 without asking delegate. Example: cache {20: 0} and request 15 gives 0; a request
     * for 25 calls delegate. Each computed result is cached.
     */
    public int resolveErrorCode(final Context context, final u3.f_2 client) {
        u6.a_2.v(context);
        u6.a_2.v(client);
        final int minApkVersion = client.h();
        int result = ((SparseIntArray) this.state).get(minApkVersion, -1);
        if (result == -1) {
            result = 0;
            int i = 0;
            // A higher cached version that resolved to 0 means this version resolves to 0 as well.
            while (true) {
                if (i >= ((SparseIntArray) this.state).size()) {
                    result = -1;
                    break;
                }
                final int keyAt = ((SparseIntArray) this.state).keyAt(i);
                if (keyAt > minApkVersion && ((SparseIntArray) this.state).get(keyAt) == 0) {
                    break;
                }
                i++;
            }
            if (result == -1) {
                result = ((r3.e_2) this.delegate).b(context, minApkVersion);
            }
            ((SparseIntArray) this.state).put(minApkVersion, result);
            return result;
        }
        return result;
    }

    /**
     * Only kind 4 has a custom form, the delegate's simple class name with the entries in braces;
     * every other kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 4: {
                final StringBuilder sb = new StringBuilder(100);
                sb.append(this.delegate.getClass().getSimpleName());
                sb.append('{');
                final int size = ((List) this.state).size();
                for (int i = 0; i < size; ++i) {
                    sb.append((String) ((List) this.state).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            }
        }
    }

    // Rethrows a checked exception from the underlying writer without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets call sites write throw sneakyThrow(t); the unchecked cast means t
        // itself is rethrown and the method never returns.
        throw (T) thrown;
    }
}
