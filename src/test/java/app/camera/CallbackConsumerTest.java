/*
 * Tests CallbackConsumer's accept against several targets: closing and unregistering a processor
 * output, keeping only the first surface error of a video recorder, handing stored window layout
 * info to a callback, and releasing a provided surface while reporting bad result codes over a
 * message channel.
 */
package app.camera;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import camera.core.SurfaceOutput;
import camera.core.SurfaceResult;
import camera.impl.ServiceRefs;
import encoder.EncodeException;
import futures.Completer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import messaging.BinaryMessenger;
import messaging.StandardCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import plugin.PreviewSurfaceProvider;
import processing.OpenGlRenderer;
import processing.SurfaceOutputImpl;
import processing.SurfaceProcessorNode;
import processing.dual.DualSurfaceProcessor;
import video.VideoRecorder;
import window.WindowLayoutBackend;

@RunWith(RobolectricTestRunner.class)
public class CallbackConsumerTest {
    @Test
    public void processorOutputIsClosedAndRemoved() {
        SurfaceProcessorNode node = new SurfaceProcessorNode();
        DualSurfaceProcessor dual = new DualSurfaceProcessor();
        // Kind 1 targets a SurfaceProcessorNode and kind 2 a DualSurfaceProcessor; both must
        // follow the same close sequence.
        closeOutput(node, 1, node.outputSurfaces, node.renderer);
        closeOutput(dual, 2, dual.outputSurfaces, dual.renderer);
    }

    /**
     * Each accept that reaches the renderer fails until the renderer is initialized and the call
     * runs on its GL thread.
     */
    private static void closeOutput(Object processor, int kind, Map<SurfaceOutput, Surface> outputs, OpenGlRenderer gl) {
        SurfaceOutputImpl output = new SurfaceOutputImpl();
        CallbackConsumer consumer = new CallbackConsumer(processor, kind, output);
        consumer.accept(null); // not registered: the uninitialized renderer is not touched
        assertTrue(output.closed);
        Surface surface = new Surface(new SurfaceTexture(0));
        gl.surfaces.add(surface);
        outputs.put(output, surface);
        assertThrows(IllegalStateException.class, () -> consumer.accept(null));
        gl.initialized = true;
        // Re-registered before each attempt, so the entry is present whatever the failed call did
        // to the map.
        outputs.put(output, surface);
        // Initialized now, but the test thread is not yet the renderer's GL thread.
        assertThrows(IllegalStateException.class, () -> consumer.accept(null));
        gl.glThread = Thread.currentThread();
        outputs.put(output, surface);
        // Both preconditions hold, so the surface leaves the output map and the renderer's list.
        consumer.accept(null);
        assertTrue(outputs.isEmpty() && gl.surfaces.isEmpty());
        surface.release();
    }

    @Test
    public void firstSurfaceErrorOnly() {
        VideoRecorder recorder = new VideoRecorder(Runnable::run, null, null);
        List<Object> notified = new ArrayList<>();
        recorder.errorListener = notified::add;
        Completer first = new Completer();
        Completer later = new Completer();
        EncodeException error = new EncodeException("encoder failed");
        // The first error for this recorder is an EncodeException; it is reported and its
        // completer finishes with null.
        new CallbackConsumer(recorder, 3, first).accept(error);
        // A later error is ignored entirely: there is no second notification and its completer
        // stays pending.
        new CallbackConsumer(recorder, 3, later).accept(new IllegalStateException());
        assertEquals(5, recorder.state);
        assertEquals(List.of(error), notified);
        assertNull(first.future.getNow(""));
        assertFalse(later.future.isDone());
        // A recorder whose first error is not an EncodeException ends in state 6 instead of 5.
        VideoRecorder other = new VideoRecorder(Runnable::run, null, null);
        new CallbackConsumer(other, 3, new Completer()).accept(new IllegalStateException());
        assertEquals(6, other.state);
    }

    @Test
    public void layoutInfoGoesToCallback() {
        WindowLayoutBackend backend = new WindowLayoutBackend();
        Activity activity = new Activity();
        CallbackConsumer consumer = new CallbackConsumer(backend, 5, activity);
        // No layout is stored and no callback is set yet, so the call must simply return.
        consumer.accept(null);
        backend.layouts.put(activity, "folded");
        List<Object> seen = new ArrayList<>();
        backend.callback = (a, info) -> seen.add(List.of(a, info));
        consumer.accept(null);
        assertEquals(List.of(List.of(activity, "folded")), seen);
    }

    @Test
    public void badSurfaceCodesAreSent() {
        List<Object> sent = new ArrayList<>();
        BinaryMessenger engine = (channel, message, reply) ->
                sent.add(channel + " " + new StandardCodec().decodeMessage(message));
        PreviewSurfaceProvider provider = new PreviewSurfaceProvider(new ServiceRefs(engine));
        // Every code releases the surface, but only codes 2 and 7 produce an error message.
        for (int code : new int[] {0, 1, 2, 3, 4, 7}) {
            Surface surface = new Surface(new SurfaceTexture(0));
            new CallbackConsumer(provider, surface).accept(new SurfaceResult(code, surface));
            assertFalse(surface.isValid());
        }
        // The trailing space matches the separator the messenger lambda puts between the channel
        // and the decoded message.
        String channel = "dev.flutter.pigeon.SystemServicesFlutterApi.onCameraError ";
        assertEquals(List.of(channel + "[2: Provided surface could not be used by the camera.]",
                channel + "[7: Attempt to provide a surface resulted with unrecognizable code.]"), sent);
    }
}
