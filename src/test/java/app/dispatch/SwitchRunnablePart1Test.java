package app.dispatch;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import app.camera.ImmutableZoomState;
import camera2.ZoomStateImpl;
import core.OperationCanceledException;
import futures.Completer;
import futures.SafeFuture;
import impl.CaptureCallback;
import impl.LiveDataObserverAdapter;
import impl.SessionConfigBuilder;

import java.util.AbstractMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnablePart1Test {
    private static void run(Object first, Object second, Object third, int kind) {
        new SwitchRunnable(first, second, third, kind).run();
    }

    @Test
    public void captureCallbackKeepsLatestExecutor() {
        CameraControlCore control = new CameraControlCore();
        CaptureCallback callback = new CaptureCallback();
        Executor executor = Runnable::run;
        run(control, (Executor) Runnable::run, callback, 0);
        run(control, executor, callback, 0);
        assertEquals(1, control.captureCallbackSet.callbacks.size());
        assertSame(executor, control.captureCallbackSet.callbackExecutors.get(callback));
    }

    @Test
    public void screenFlashThenComplete() throws Exception {
        Object[] applied = new Object[2];
        Completer completer = new Completer();
        AtomicReference listener = new AtomicReference((core.ScreenFlashListener) () -> { });
        long min = System.currentTimeMillis() + 3000;
        run(new ScreenFlashTask((time, l) -> { applied[0] = time; applied[1] = l; }), listener, completer, 1);
        assertTrue((long) applied[0] >= min && (long) applied[0] <= System.currentTimeMillis() + 3000);
        assertSame(listener.get(), applied[1]);
        assertTrue(completer.future.isDone());
    }

    @Test
    public void zoom() throws Exception {
        CameraControlCore control = new CameraControlCore();
        ZoomController zoom = new ZoomController(new ZoomStateImpl(2f, 8f, 1f, 0.5f), new ZoomHandler(), control);
        Completer completer = new Completer();
        run(zoom, completer, new ImmutableZoomState(4f, 8f, 1f, 0.8f), 2);
        assertEquals(new ImmutableZoomState(1f, 8f, 1f, 0.5f), zoom.liveZoomState);
        Throwable error = (Throwable) completer.future.handle((v, e) -> e).get();
        assertTrue(error instanceof OperationCanceledException);
        assertEquals("Camera is not active.", error.getMessage());
        assertNull(control.sessionConfig);

        zoom.active = true;
        completer = new Completer();
        run(zoom, completer, new ImmutableZoomState(4f, 8f, 1f, 0.8f), 2);
        assertEquals(4f, zoom.zoomImpl.zoomRatio, 0f);
        assertTrue(completer.future.isDone());
        assertNotNull(control.sessionConfig);
    }

    @Test
    public void handOvers() {
        Surface[] prepared = new Surface[1];
        Surface surface = new Surface(new SurfaceTexture(0));
        run(new session.StateCallbackWrapper(new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession s) { }
            public void onConfigureFailed(CameraCaptureSession s) { }
            public void onSurfacePrepared(CameraCaptureSession s, Surface f) { prepared[0] = f; }
        }), null, surface, 3);
        assertSame(surface, prepared[0]);

        monitor.RequestMonitor monitor = new monitor.RequestMonitor();
        SafeFuture done = new SafeFuture(new CompletableFuture<>());
        SafeFuture pending = new SafeFuture(new CompletableFuture<>());
        monitor.requestTasks.addAll(List.of(done, pending));
        run(monitor, null, done, 4);
        assertEquals(List.of(pending), monitor.requestTasks);

        io.sentry.p3_2 holder = new io.sentry.p3_2();
        androidx.lifecycle.c0_2 liveData = new androidx.lifecycle.c0_2();
        holder.N = liveData;
        LiveDataObserverAdapter adapter = new LiveDataObserverAdapter();
        run(holder, null, adapter, 5);
        run(holder, adapter, new LiveDataObserverAdapter(), 5);
        assertEquals(1, liveData.observers.size());
        assertFalse(liveData.observers.contains(adapter));

        processing.OutputEntry output = new processing.OutputEntry();
        run(new channels.BasicChannel(null, "c", null, null), output, new AbstractMap.SimpleEntry("k", "v"), 8);
        assertEquals("v", output.outputs.get("k"));
    }

    @Test
    public void processorRunsByReleasedFlag() {
        StringBuilder log = new StringBuilder();
        Runnable released = () -> log.append("released ");
        Runnable live = () -> log.append("live ");
        processing.SurfaceProcessorNode node = new processing.SurfaceProcessorNode();
        node.released = true;
        run(node, released, live, 6);
        run(new processing.dual.DualSurfaceProcessor(), released, live, 9);
        assertEquals("released live ", log.toString());
    }

    @Test
    public void cancelsSurfaceUpdateOnlyOnMainThread() throws Exception {
        AtomicBoolean cancelled = new AtomicBoolean();
        SessionConfigBuilder builder = new SessionConfigBuilder();
        CaptureCallback callback = new CaptureCallback();
        builder.captureConfigBuilder.cameraCaptureCallbacks.add(callback);
        builder.repeatingCaptureCallbacks.add(callback);
        Throwable error = CompletableFuture.runAsync(() -> run(cancelled, builder, callback, 12))
                .handle((v, e) -> e.getCause()).get();
        assertEquals("Surface update cancellation should only occur on main thread.", error.getMessage());
        assertFalse(cancelled.get());

        run(cancelled, builder, callback, 12);
        assertTrue(cancelled.get());
        assertTrue(builder.captureConfigBuilder.cameraCaptureCallbacks.isEmpty());
        assertTrue(builder.repeatingCaptureCallbacks.isEmpty());
    }
}
