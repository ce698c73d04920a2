/*
 * Exercises SwitchRunnable, which takes three objects and an int kind and, when run, performs the
 * action that kind selects on them. Each test builds what its kind expects, runs it through the
 * run helper on the test thread, and checks the side effects. The direct executor runs posted work
 * inline, while queue holds it until drain runs it, so a test can check state both before and
 * after the posted work.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Size;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import app.camera.ImmutableZoomState;
import camera.core.SurfaceRequest;
import channels.BasicChannel;
import emoji.BackgroundFontLoader;
import encoder.MediaEncoder;
import fragment.FragmentOperation;
import futures.Completer;
import futures.SafeFuture;
import impl.CaptureCallback;
import impl.LiveDataObserverAdapter;
import impl.Timebase;
import io.sentry.SentryOptions;
import io.sentry.android.replay.v_2;
import io.sentry.android.replay.viewhierarchy.e_2;
import io.sentry.p3_2;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnableTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    final Executor direct = Runnable::run;
    final List<Runnable> queue = new ArrayList<>();
    final List<Object> seen = new ArrayList<>();

    /**
     * Runs synchronously on the caller's thread, so an exception from the selected action surfaces
     * in the test.
     */
    static void run(Object first, Object second, Object third, int kind) {
        new SwitchRunnable(first, second, third, kind).run();
    }

    /**
     * Unwraps the cause of a failed future, and fails the test if get returns normally.
     */
    static Throwable error(CompletableFuture<?> future) {
        return assertThrows(ExecutionException.class, future::get).getCause();
    }

    static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).get(0).msg;
    }

    /**
     * Runs queued tasks oldest first until the list is empty, including any tasks those tasks
     * queue in turn.
     */
    void drain() {
        while (!queue.isEmpty()) queue.remove(0).run();
    }

    @Test
    public void captureCallbackKeepsLatestExecutor() {
        var control = new CameraControlCore();
        var callback = new CaptureCallback();
        // A fresh lambda that is not equal to direct, so the second registration visibly replaces
        // it.
        run(control, (Executor) Runnable::run, callback, 0);
        run(control, direct, callback, 0);
        assertEquals(Map.of(callback, direct), control.captureCallbackSet.callbackExecutors);
        assertEquals(Set.of(callback), control.captureCallbackSet.callbacks);
    }

    @Test
    public void screenFlashThenComplete() {
        var done = new Completer();
        var listener = new AtomicReference<core.ScreenFlashListener>(() -> { });
        // The time handed to the flash must be the call time plus 3000 ms, bracketed by clock
        // reads taken before and after the run.
        long min = System.currentTimeMillis() + 3000;
        run(new ScreenFlashTask((time, l) -> seen.addAll(List.of(time, l))), listener, done, 1);
        long time = (long) seen.get(0);
        assertTrue(time >= min && time <= System.currentTimeMillis() + 3000);
        // The flash gets the listener held in the reference, not the reference itself.
        assertSame(listener.get(), seen.get(1));
        // getNow returns null rather than the fallback 1, so the completer finished with null.
        assertNull(done.future.getNow(1));
    }

    @Test
    public void zoomFailsWhenInactiveElseApplies() {
        var control = new CameraControlCore();
        var zoom = new ZoomController(new camera2.ZoomStateImpl(2f, 8f, 1f, 0.5f), new ZoomHandler(), control);
        var target = new ImmutableZoomState(4f, 8f, 1f, 0.8f);
        var done = new Completer();
        // With the camera inactive, the completer fails and the session config is not rebuilt.
        run(zoom, done, target, 2);
        // The published state resets the ratio to 1 but keeps max 8, min 1 and linear 0.5 from the
        // current state; the target's 4 and 0.8 are not used.
        assertEquals(new ImmutableZoomState(1f, 8f, 1f, 0.5f), zoom.liveZoomState);
        assertEquals("Camera is not active.", ((core.OperationCanceledException) error(done.future)).getMessage());
        assertNull(control.sessionConfig);
        zoom.active = true;
        // Once the camera is active, the target ratio reaches the handler, the completer finishes
        // and a session config is built.
        run(zoom, done = new Completer(), target, 2);
        assertEquals(4f, zoom.zoomImpl.zoomRatio, 0f);
        assertTrue(done.future.isDone());
        assertNotNull(control.sessionConfig);
    }

    @Test
    public void handOvers() {
        var surface = new Surface(new SurfaceTexture(0));
        // The wrapper passes onSurfacePrepared through to the wrapped callback, here with a null
        // session.
        run(new session.StateCallbackWrapper(new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession s) { }
            public void onConfigureFailed(CameraCaptureSession s) { }
            public void onSurfacePrepared(CameraCaptureSession s, Surface f) { seen.add(f); }
        }), null, surface, 3);
        assertEquals(List.of(surface), seen);

        var monitor = new monitor.RequestMonitor();
        var done = new SafeFuture(null);
        var pending = new SafeFuture(null);
        monitor.requestTasks.addAll(List.of(done, pending));
        // The task given as the third argument is removed from the monitor, and the other tasks
        // stay.
        run(monitor, null, done, 4);
        assertEquals(List.of(pending), monitor.requestTasks);

        var holder = new p3_2();
        var liveData = new androidx.lifecycle.c0_2();
        holder.N = liveData;
        var old = new LiveDataObserverAdapter();
        var adapter = new LiveDataObserverAdapter();
        // The second argument is removed as an observer and the third is added, so after the swap
        // only adapter is left.
        run(holder, null, old, 5);
        run(holder, old, adapter, 5);
        assertEquals(Set.of(adapter), liveData.observers);

        var output = new processing.OutputEntry();
        run(new BasicChannel(null, "c", null, null), output, Map.entry("k", "v"), 8);
        assertEquals(Map.of("k", "v"), output.outputs);
    }

    @Test
    public void processorRunsByReleasedFlag() {
        // Exactly one runnable runs per call: the second when the processor is released, the third
        // when it is not.
        Runnable released = () -> seen.add("released"), live = () -> seen.add("live");
        var node = new processing.SurfaceProcessorNode();
        node.released = true;
        run(node, released, live, 6);
        // A new dual processor, never marked released, runs the third runnable.
        run(new processing.dual.DualSurfaceProcessor(), released, live, 9);
        assertEquals(List.of("released", "live"), seen);
    }

    @Test
    public void cancelsSurfaceUpdateOnlyOnMainThread() {
        var cancelled = new AtomicBoolean();
        var builder = new impl.SessionConfigBuilder();
        var callback = new CaptureCallback();
        builder.captureConfigBuilder.cameraCaptureCallbacks.add(callback);
        builder.repeatingCaptureCallbacks.add(callback);
        assertEquals("Surface update cancellation should only occur on main thread.",
                error(CompletableFuture.runAsync(() -> run(cancelled, builder, callback, 12))).getMessage());
        assertFalse(cancelled.get());
        // The Robolectric test thread is the main thread, so this call cancels and removes the
        // callback from both callback lists.
        run(cancelled, builder, callback, 12);
        assertTrue(cancelled.get());
        assertTrue(builder.captureConfigBuilder.cameraCaptureCallbacks.isEmpty());
        assertTrue(builder.repeatingCaptureCallbacks.isEmpty());
    }

    @Test
    public void surfaceRequests() {
        // queue::add holds the recorder's posted work, letting the test look at the session before
        // and after drain.
        var recorder = new video.VideoRecorder(queue::add, new video.MediaSettings("video/avc", 30), new profiles.EncoderProfiles(1));
        // The older request has no resolution; the new one replaces it, and the old one must end
        // up serviced.
        var old = recorder.latestSurfaceRequest = new SurfaceRequest(null);
        var request = new SurfaceRequest(new Size(640, 480));
        run(recorder, request, Timebase.REALTIME, 10);
        assertTrue(old.isServiced());
        assertSame(request, recorder.latestSurfaceRequest);
        assertSame(Timebase.REALTIME, recorder.sourceTimebase);
        assertSame(request, recorder.configuredRequest);

        var task = new video.SurfaceRequestTask(recorder);
        // Uses the same request and timebase on every call, so later runs exercise the handling of
        // a repeated request.
        Runnable run = () -> run(task, request, Timebase.UPTIME, 11);
        run.run();
        var session = recorder.encoderSession;
        // Before the queued work runs, the new session holds the request at state 2; drain moves
        // it to 4 without releasing it.
        assertEquals(2, session.state);
        assertSame(request, session.surfaceRequest);
        drain();
        assertEquals(4, session.state);
        assertFalse(session.releasedFuture.isDone());
        assertEquals(480, recorder.videoEncoder.mediaCodec.getInputFormat().getInteger(MediaFormat.KEY_HEIGHT));
        run.run(); // already served: only a warning
        assertSame(session, recorder.encoderSession);
        // log reads the first Recorder entry, so this warning must be the first thing logged under
        // that tag.
        assertTrue(log("Recorder").startsWith("Ignore the SurfaceRequest"));
        // With persistentRecording on, a serviced request still leaves the session untouched,
        // while the live request gets a new session instead of the warning.
        recorder.persistentRecording = true;
        run(task, old, null, 11); // serviced
        assertSame(session, recorder.encoderSession);
        run.run();
        assertNotSame(session, recorder.encoderSession);
        // A session state the task does not handle raises an error that names it UNKNOWN_6.
        recorder.encoderSession.state = 6;
        assertEquals("State UNKNOWN_6 is not handled", assertThrows(IllegalStateException.class, run::run).getMessage());
    }

    @Test
    public void audioCallbackIsTakenOnlyBeforeStart() {
        var source = new audio.AudioSource();
        var callback = new p3_2();
        // In the initial state, the callback and its executor are stored.
        run(source, direct, callback, 13);
        assertSame(callback, source.audioCallback);
        assertSame(direct, source.callbackExecutor);
        // State 4 ignores a new callback without error, while state 2 rejects the call with an
        // AssertionError.
        source.state = 4;
        run(source, direct, new p3_2(), 13);
        assertSame(callback, source.audioCallback);
        source.state = 2;
        assertThrows(AssertionError.class, () -> run(source, direct, callback, 13));
    }

    @Test
    public void observersJoinStateObservables() {
        var source = new audio.AudioEncoderSource();
        observers.AudioObserver audioObserver = state -> { };
        new SwitchRunnable(source, audioObserver, direct, 14).run();
        assertSame(direct, source.stateObservable.observers.get(audioObserver));

        var observable = new encoder.InputStateObservable();
        observable.state = "ACTIVE";
        impl.StateObserver observer = seen::add;
        Executor executor = queue::add;
        // Registration posts the current state to the observer through its executor, so the state
        // arrives only after drain.
        new SwitchRunnable(observable, observer, executor, 16).run();
        assertSame(executor, observable.observers.get(observer));
        assertTrue(seen.isEmpty());
        drain();
        assertEquals(List.of("ACTIVE"), seen);
    }

    @Test
    public void encoderAfterEndOfStream() throws Exception {
        var encoder = new MediaEncoder(MediaFormat.createVideoFormat("video/avc", 64, 64), Timebase.UPTIME);
        encoder.start();
        Runnable record = () -> seen.add(encoder.flushedAfterEndOfStream);
        // record notes the encoder's flushedAfterEndOfStream flag when it runs. State 5 leads to 2
        // with the flag true, state 6 under the quirk leads to 3 with it false, and state 7 with
        // the source stopped leads to 9 with it false.
        encoder.state = 5;
        run(encoder, List.of(), record, 15);
        assertEquals(2, encoder.state);
        quirks.DeviceQuirks.QUIRKS.add(new androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk());
        encoder.state = 6;
        run(encoder, List.of(), record, 15);
        // The quirk list is static, so it is cleared right away, before any assertion could fail
        // and leave it set for other tests.
        quirks.DeviceQuirks.QUIRKS.clear();
        assertEquals(3, encoder.state);
        encoder.sourceStoppedSignalled = true;
        encoder.state = 7;
        run(encoder, List.of(), record, 15);
        assertEquals(List.of(true, false, false), seen);
        assertEquals(9, encoder.state);
    }

    @Test
    public void bufferInputPostsCallbackUnlessInError() throws Exception {
        var encoder = new MediaEncoder(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), Timebase.UPTIME);
        var input = (encoder.BufferInput) encoder.encoderInput;
        encoder.InputCallback callback = seen::add;
        run(input, direct, callback, 17);
        // A rejecting executor is logged under AudioEncoder rather than thrown out of run.
        run(input, (Executor) r -> { throw new RejectedExecutionException(); }, callback, 17);
        assertEquals("Unable to post to the supplied executor.", log("AudioEncoder"));
        // In state 8 the callback is not posted at all, so seen keeps only the first run's value.
        encoder.state = 8;
        run(input, direct, callback, 17);
        assertEquals(List.of(1), seen);
    }

    @Test
    public void emojiFontLoadsFromDeviceProviderOrFails() throws Exception {
        var context = RuntimeEnvironment.getApplication();
        var callback = new core.CoreUtils();
        var executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        assertThrows(NullPointerException.class, () -> run(null, callback, executor, 18));
        assertNull(callback.failure);
        // No provider is registered yet, so the callback gets this failure and the executor is
        // shut down.
        run(new BackgroundFontLoader(context), callback, executor, 18);
        assertEquals("EmojiCompat font provider not available on this device.", callback.failure.getMessage());
        assertTrue(executor.isShutdown());
        // The device's font provider, as the platform lists it.
        var info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = "fonts";
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.providerInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        shadowOf(context.getContentResolver()).registerInputStream(
                Uri.parse("content://fonts/emojicompat-emoji-font"), new ByteArrayInputStream(new byte[] {7}));
        var loader = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        run(new BackgroundFontLoader(context), callback, loader, 18);
        // The loader shuts its executor down once loading ends, so termination serves as the
        // completion signal.
        assertTrue(loader.awaitTermination(5, TimeUnit.SECONDS));
        assertArrayEquals(new byte[] {7}, ((ByteBuffer) callback.metadata).array());
    }

    @Test
    public void fragmentTasks() {
        var container = new FrameLayout(RuntimeEnvironment.getApplication());
        var view = new View(container.getContext());
        container.addView(view);
        // A view removed during a transition stays attached as a disappearing child, so a null
        // parent after the run shows the task ended the transition.
        container.startViewTransition(view);
        container.removeView(view);
        var operation = new FragmentOperation(new fragment.FragmentNode());
        var effect = new fragment.AnimationEffect(operation);
        run(container, view, effect, 19);
        assertNull(view.getParent());
        assertEquals(List.of(effect), operation.applied);

        var transition = new fragment.TransitionEffect(new collection.ElementMap());
        run(operation, operation, transition, 20);
        // A null fragment fails with a message naming outFragment.
        var e = assertThrows(NullPointerException.class, () -> run(operation, new FragmentOperation(null), transition, 20));
        assertTrue(e.getMessage().endsWith("outFragment"));

        // Bounds 10,20 to 60,80 make a 50 by 60 view; only the size reaches the rect.
        view.layout(10, 20, 60, 80);
        var rect = new Rect();
        run(new fragment.TransitionHelper(), view, rect, 21);
        assertEquals(new Rect(0, 0, 50, 60), rect); // detached: at 0, 0
    }

    @Test
    public void keyUpIsSynthesizedWithEventTime() {
        var event = new KeyEvent(100L, 250L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0);
        run(new keys.KeyResponder((channel, message, reply) -> seen.add(message)), new support.KeyPair(0x61L, 0x70004L), event, 22);
        var d = (ByteBuffer) seen.get(0);
        // Reads four longs from the buffer's current position: event time 250 rather than down
        // time 100, then 1, then the pair's second value and then its first.
        assertEquals(List.of(250L, 1L, 0x70004L, 0x61L), List.of(d.getLong(), d.getLong(), d.getLong(), d.getLong()));
    }

    @Test
    public void cameraProviderIsAnnouncedOnceThenAnswered() {
        var codec = new messaging.StandardCodec();
        var api = new BasicChannel((channel, message, reply) -> seen.addAll(List.of(channel, codec.decodeMessage(message))),
                "host", codec, null);
        api.instanceManager = new plugin.InstanceRegistry();
        var provider = new provider.CameraProvider();
        var result = new plugin.ResultReply(seen::add);
        var ready = new SafeFuture(CompletableFuture.completedFuture(provider));
        // Two runs use the same ready future: only the first announces the new instance, and both
        // reply with its id.
        run(api, ready, result, 23);
        run(api, ready, result, 23);
        // A failed future replies with a two-item list: the wrapping exception's simple name and
        // the cause's toString.
        run(api, new SafeFuture(CompletableFuture.failedFuture(new IllegalStateException("x"))), result, 23);
        var id = List.of(api.instanceManager.getIdentifier(provider));
        assertEquals(List.of("dev.flutter.pigeon.ProcessCameraProviderFlutterApi.create", id, id, id,
                List.of("ExecutionException", "java.lang.IllegalStateException: x")), seen);
    }

    @Test
    public void failureIsRethrownElseNullIsThrown() {
        var holder = new holders.ValueHolder();
        var failure = new IOException();
        holder.value = failure;
        // A Throwable in value is rethrown as is through Runnable.run, even a checked one; any
        // other value ends in NullPointerException.
        assertSame(failure, assertThrows(IOException.class, () -> run(holder, null, null, 7)));
        holder.value = "done";
        assertThrows(NullPointerException.class, () -> run(holder, null, null, 7));
    }

    @Test
    public void screenshotIsDrawnAndHandedOn() {
        var integration = new io.sentry.android.replay.ReplayIntegration();
        var recorder = new io.sentry.android.replay.t_2(new v_2(0.5f, 0.5f), integration);
        var old = recorder.Y = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        recorder.W.set(true);
        var bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Draws a red fill over 0,0 to 4,4, so pixel 1,1 of the frame handed on must be red.
        run(bitmap, recorder, new e_2(new Rect(0, 0, 4, 4), Color.RED), 24);
        var copy = recorder.Y;
        assertEquals(List.of(copy), integration.frames);
        assertFalse(copy.isMutable());
        assertEquals(Color.RED, copy.getPixel(1, 1));
        // Both the earlier bitmap and the source bitmap are recycled, and the flag set before the
        // run is cleared.
        assertTrue(old.isRecycled());
        assertTrue(bitmap.isRecycled());
        assertFalse(recorder.W.get());
    }

    @Test
    public void filesAreWritten() throws IOException {
        var dir = tmp.getRoot().toPath();
        var recording = new io.sentry.k2_2(3, List.of());
        run(new io.sentry.android.replay.util.e_2(new SentryOptions(), "rec"), recording, new io.sentry.android.replay.i_2(dir.toFile()), 25);
        // The recording is serialized as JSON into the named file inside the given directory.
        assertEquals("{\"segment_id\":3,\"payload\":[]}", Files.readString(dir.resolve("rec")));

        var store = new io.sentry.cache.g_2(new SentryOptions(), dir.toFile());
        var scope = new io.sentry.l2_2(new io.sentry.PropagationContext("t2", "s2"));
        run(store, new io.sentry.v4_2("t1", "s1"), scope, 26);
        assertEquals("{\"trace_id\":\"t1\",\"span_id\":\"s1\"}", Files.readString(dir.resolve("trace.json")));
        // With a null first value, the scope's propagation context is written instead, replacing
        // the earlier file.
        run(store, null, scope, 26);
        assertEquals("{\"trace_id\":\"t2\",\"span_id\":\"s2\"}", Files.readString(dir.resolve("trace.json")));

        var recorder = new io.sentry.flutter.SentryFlutterReplayRecorder();
        var config = new v_2(1f, 1f);
        // Kind 99 takes a directory path string and a config; both end up on the recorder.
        run(recorder, dir.toString(), config, 99);
        assertEquals(dir.toFile(), recorder.directory);
        assertSame(config, recorder.config);
    }
}
