package app.sentry.core;

import static org.junit.Assert.*;

import android.content.*;
import android.content.res.AssetManager;
import io.sentry.*;
import io.sentry.protocol.SentryThread;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.zip.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderPart1Test {
    static final String META = "sentry-debug-meta.properties";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final List<String> logs = new ArrayList<>();
    final ILogger logger = new ILogger() {
        public void log(SentryLevel l, String m, Object... a) {
            logs.add(l + " " + String.format(m, a));
        }

        public void log(SentryLevel l, Throwable t, String m, Object... a) {
            log(l, m, a);
        }
    };

    @Test
    public void writesJson() {
        StringWriter out = new StringWriter();
        MultiTypeHolder w = new MultiTypeHolder(out, 2);
        w.beginObject().name("a").value(1L).name("b").beginArray().value(true).nullValue().value("x\"y").value(0.5)
                .value((Number) 3).value((Boolean) false);
        assertThrows(IllegalArgumentException.class, () -> w.value(Double.NaN));
        w.setLenient(true);
        w.value(Double.NEGATIVE_INFINITY).n().endArray()
                .name("e").value(logger, Collections.singletonMap("k", Arrays.asList(1, 'c', Arrays.asList(2)))).endObject();
        assertEquals("{\"a\":1,\"b\":[true,null,\"x\\\"y\",0.5,3,false,-Infinity,\n],\"e\":{\"k\":[1,\"c\",null]}}",
                out.toString());
        assertEquals("[ERROR Max depth of 2 exceeded.]", logs.toString());
        assertThrows(IllegalStateException.class, () -> w.beginObject().name("a").name("b"));
    }

    @Test
    public void reportsThreads() {
        Thread other = new Thread("other");
        Map<Thread, StackTraceElement[]> threads = new HashMap<>();
        threads.put(other, new StackTraceElement[]{new StackTraceElement("a.B", "run", "B.java", 7)});
        MultiTypeHolder h = new MultiTypeHolder(new SentryStackTraceFactory(), new SentryOptions());
        List<SentryThread> list = h.getCurrentThreads(new ArrayList<>(Arrays.asList(other.getId())), threads, false);
        assertTrue(list.get(0).crashed && list.get(1).crashed);
        assertEquals("[{module=a.B, function=run, filename=B.java, lineno=7}]",
                list.get(list.get(0).name.equals("other") ? 0 : 1).stacktrace.frames.toString());
        assertNull(h.getCurrentThreads(null, new HashMap<>(), false));
    }

    URL meta(String text) throws IOException {
        File dir = tmp.newFolder();
        Files.write(new File(dir, META).toPath(), text.getBytes());
        return dir.toURI().toURL();
    }

    @Test
    public void loadsDebugMeta() throws Exception {
        URL[] urls = {meta("id=1"), meta("id=\\u12")};
        assertEquals("[{id=1}]", new MultiTypeHolder(logger, new URLClassLoader(urls, null)).loadDebugMeta().toString());
        assertNull(new MultiTypeHolder(logger, new URLClassLoader(new URL[0], null)).loadDebugMeta());
        assertTrue(logs.get(1).startsWith("ERROR") && logs.get(2).startsWith("INFO No"));
        // The app's packaged assets, opened as the platform would.
        File apk = tmp.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/" + META));
            zip.write("id=2".getBytes());
        }
        AssetManager assets = AssetManager.class.newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        Context app = new ContextWrapper(null) {
            public Context getApplicationContext() {
                return this;
            }

            public AssetManager getAssets() {
                return assets;
            }
        };
        assertEquals("[{id=2}]", new MultiTypeHolder(app, logger).loadDebugMeta().toString());
        assertNull(new MultiTypeHolder(RuntimeEnvironment.getApplication(), logger).loadDebugMeta());
    }

    @Test
    public void loadsProperties() throws Exception {
        String path = Files.write(tmp.newFile().toPath(), "dsn=x".getBytes()).toString();
        assertEquals("x", new MultiTypeHolder(path, logger, 28).loadProperties().getProperty("dsn"));
        assertNull(new MultiTypeHolder(path + "-gone", logger, 28).loadProperties());
    }

    @Test
    public void copiesScopeStack() {
        MultiTypeHolder stack = new MultiTypeHolder(logger, new z4_2("c1", new HashMap<>()));
        z4_2 top = new z4_2("c2", new HashMap<>());
        ((Deque<z4_2>) stack.state).push(top);
        MultiTypeHolder copy = new MultiTypeHolder(stack);
        assertNotSame(top, copy.peekScope());
        assertEquals("c2", copy.peekScope().client);
        assertEquals("c1", ((Deque<z4_2>) copy.state).getLast().client);
    }

    @Test
    public void keepsServerUrl() {
        HashMap<String, String> headers = new HashMap<>();
        MultiTypeHolder h = new MultiTypeHolder("https://host/1", headers);
        assertEquals("https://host/1", h.state.toString());
        assertSame(headers, h.delegate);
        assertEquals("Failed to compose the Sentry's server URL.", assertThrows(IllegalArgumentException.class,
                () -> new MultiTypeHolder("foo://host", headers)).getMessage());
    }

    @Test
    public void cachesBytes() throws Exception {
        MultiTypeHolder h = new MultiTypeHolder((Callable<byte[]>) () -> new byte[1]);
        assertSame(h.getBytes(), h.getBytes());
        assertEquals(0, new MultiTypeHolder((Callable<byte[]>) () -> null).getBytes().length);
    }
}
