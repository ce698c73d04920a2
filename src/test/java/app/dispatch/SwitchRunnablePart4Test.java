package app.dispatch;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import holders.ValueHolder;
import io.sentry.PropagationContext;
import io.sentry.SentryOptions;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.i_2;
import io.sentry.android.replay.t_2;
import io.sentry.android.replay.v_2;
import io.sentry.android.replay.viewhierarchy.e_2;
import io.sentry.cache.g_2;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.k2_2;
import io.sentry.l2_2;
import io.sentry.v4_2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnablePart4Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void failureIsRethrownElseNullIsThrown() {
        ValueHolder holder = new ValueHolder();
        IOException failure = new IOException("boom");
        holder.value = failure;
        try {
            new SwitchRunnable(holder, null, null, 7).run();
            fail();
        } catch (Exception e) {
            assertSame(failure, e);
        }
        holder.value = "done";
        assertThrows(NullPointerException.class, () -> new SwitchRunnable(holder, null, null, 7).run());
    }

    @Test
    public void screenshotIsDrawnScaledAndHandedOn() {
        ReplayIntegration integration = new ReplayIntegration();
        t_2 recorder = new t_2(new v_2(0.5f, 0.5f), integration);
        Bitmap old = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        recorder.Y = old;
        recorder.W.set(true);
        e_2 root = new e_2(new Rect(0, 0, 4, 4), Color.RED);
        root.children.add(new e_2(new Rect(4, 4, 8, 8), Color.BLUE));
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        new SwitchRunnable(bitmap, recorder, root, 24).run();

        Bitmap copy = recorder.Y;
        assertEquals(Collections.singletonList(copy), integration.frames);
        assertFalse(copy.isMutable());
        assertEquals(Color.RED, copy.getPixel(1, 1));
        assertTrue(old.isRecycled());
        assertTrue(bitmap.isRecycled());
        assertFalse(recorder.W.get());
    }

    @Test
    public void recordingIsStoredAsJsonInReplayCache() throws IOException {
        File dir = tmp.getRoot();
        k2_2 recording = new k2_2(3, Arrays.asList(Collections.singletonMap("tag", "a\"b\n"), 1.5, true, null));
        new SwitchRunnable(new io.sentry.android.replay.util.e_2(new SentryOptions(), "rec"), recording, new i_2(dir), 25).run();
        assertEquals("{\"segment_id\":3,\"payload\":[{\"tag\":\"a\\\"b\\u000a\"},1.5,true,null]}",
                Files.readString(new File(dir, "rec").toPath()));
    }

    @Test
    public void traceIsWrittenElseScopeTrace() throws IOException {
        File file = new File(tmp.getRoot(), "trace.json");
        g_2 store = new g_2(new SentryOptions(), tmp.getRoot());
        l2_2 scope = new l2_2(new PropagationContext("t2", "s2"));
        new SwitchRunnable(store, new v4_2("t1", "s1"), scope, 26).run();
        assertEquals("{\"trace_id\":\"t1\",\"span_id\":\"s1\"}", Files.readString(file.toPath()));
        new SwitchRunnable(store, null, scope, 26).run();
        assertEquals("{\"trace_id\":\"t2\",\"span_id\":\"s2\"}", Files.readString(file.toPath()));
    }

    @Test
    public void defaultKindStartsRecorder() {
        SentryFlutterReplayRecorder recorder = new SentryFlutterReplayRecorder();
        v_2 config = new v_2(1f, 1f);
        File dir = new File(tmp.getRoot(), "replay");
        new SwitchRunnable(recorder, dir.getPath(), config, 99).run();
        assertEquals(dir, recorder.directory);
        assertTrue(dir.isDirectory());
        assertSame(config, recorder.config);
    }
}
