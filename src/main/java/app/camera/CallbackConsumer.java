/*
 * Bundles several unrelated one-shot callbacks into one Consumer, choosing the behaviour in
 * accept() from the kind value fixed at construction. The two Object fields carry whatever the
 * chosen branch needs, and each branch casts them to its own expected types, so kind and the
 * objects must be passed together consistently. Branches release a surface and its texture, detach
 * a processor output from its GL renderer, record a recorder's first surface error, push window
 * layout info to a callback, or release a supplied surface and report unexpected result codes over
 * a message channel.
 */
package app.camera;

import camera.core.SurfaceResult;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import camera.impl.ServiceRefs;

import channel.BasicMessageChannel;

import encoder.EncodeException;

import futures.Completer;

import java.util.ArrayList;
import java.util.Collections;

import messaging.BinaryMessenger;
import messaging.StandardCodec;

import plugin.PreviewSurfaceProvider;
import plugin.ReplyAdapter;
import plugin.ReplyHandler;

import processing.OpenGlRenderer;
import processing.SurfaceOutputImpl;
import processing.SurfaceProcessorNode;
import processing.dual.DualSurfaceProcessor;
import processing.gl.GlUtils;

import util.Consumer;

import video.VideoRecorder;

import window.LayoutCallback;
import window.WindowLayoutBackend;

public final class CallbackConsumer implements Consumer {
    // Selects which callback this instance runs in accept().
    public final int kind;
    /**
     * Meaning and type of first and second depend on kind; for example, kind 0 expects a Surface
     * in first and a SurfaceTexture in second.
     */
    public final Object second;
    public final Object first;

    /**
     * Kind 6 matches no case, so accept() takes the default branch, which reads the provider from
     * second and the surface from first.
     */
    public CallbackConsumer(PreviewSurfaceProvider provider, Surface surface) {
        kind = 6;
        second = provider;
        first = surface;
    }

    @Override
    public final void accept(Object value) {
        // The value argument is only read by kind 3, as a Throwable, and by the default branch, as
        // a SurfaceResult; the other branches ignore it.
        switch (kind) {
            case 0:
                {
                    Surface surface = (Surface) first;
                    SurfaceTexture texture = (SurfaceTexture) second;
                    surface.release();
                    texture.release();
                    return;
                }
            case 1:
                {
                    SurfaceProcessorNode node = (SurfaceProcessorNode) first;
                    SurfaceOutputImpl outputImpl = (SurfaceOutputImpl) second;
                    outputImpl.close();
                    // Only an output still registered with the node has a renderer surface to
                    // drop; if it is no longer in the map, the output is just closed.
                    Surface surface = node.outputSurfaces.remove(outputImpl);
                    if (surface != null) {
                        OpenGlRenderer renderer = node.renderer;
                        GlUtils.checkInitialized(renderer.initialized, true);
                        GlUtils.checkGlThread(renderer.glThread);
                        renderer.removeOutputSurface(surface, true);
                    }
                    return;
                }
            case 2:
                {
                    DualSurfaceProcessor processor = (DualSurfaceProcessor) first;
                    SurfaceOutputImpl outputImpl = (SurfaceOutputImpl) second;
                    outputImpl.close();
                    Surface surface = processor.outputSurfaces.remove(outputImpl);
                    if (surface != null) {
                        OpenGlRenderer renderer = processor.renderer;
                        GlUtils.checkInitialized(renderer.initialized, true);
                        GlUtils.checkGlThread(renderer.glThread);
                        renderer.removeOutputSurface(surface, true);
                    }
                    return;
                }
            case 3:
                {
                    VideoRecorder recorder = (VideoRecorder) first;
                    Completer completer = (Completer) second;
                    Throwable error = (Throwable) value;
                    // Only the first error is recorded: once surfaceError is set, later errors
                    // leave the state, notification and completer untouched. An EncodeException
                    // moves the recorder to state 5, any other error to state 6.
                    if (recorder.surfaceError == null) {
                        if (error instanceof EncodeException) {
                            recorder.updateState(5);
                        } else {
                            recorder.updateState(6);
                        }
                        recorder.surfaceError = error;
                        recorder.notifyError();
                        completer.set(null);
                    }
                    return;
                }
            case 5:
                {
                    WindowLayoutBackend backend = (WindowLayoutBackend) first;
                    Activity activity = (Activity) second;
                    LayoutCallback callback = backend.callback;
                    // With no callback registered the layout change is dropped and getLayoutInfo
                    // is not called.
                    if (callback != null) {
                        callback.onLayoutChanged(activity, backend.getLayoutInfo(activity));
                    }
                    return;
                }
            default:
                {
                    PreviewSurfaceProvider provider = (PreviewSurfaceProvider) second;
                    Surface surface = (Surface) first;
                    SurfaceResult result = (SurfaceResult) value;
                    // The surface is released for every result code, before any error is reported.
                    surface.release();
                    int resultCode = result.resultCode;
                    // Codes 0, 1, 3 and 4 are not reported as errors.
                    if (resultCode != 0 && resultCode != 1 && resultCode != 3 && resultCode != 4) {
                        ServiceRefs services = provider.services;
                        BinaryMessenger messenger = services.messenger;
                        // Code 2 gets its own message; any other reported code, such as 7, yields
                        // "7: Attempt to provide a surface resulted with unrecognizable code."
                        String message = resultCode != 2
                                ? resultCode + ": Attempt to provide a surface resulted with unrecognizable code."
                                : resultCode + ": Provided surface could not be used by the camera.";
                        ReplyHandler replyHandler = new ReplyHandler(16);
                        // Sends the message as a one-element list on the system-services error
                        // channel; any reply goes through the adapter to the handler.
                        new BasicMessageChannel(messenger, "dev.flutter.pigeon.SystemServicesFlutterApi.onCameraError",
                                new StandardCodec(), null)
                                .send(new ArrayList<>(Collections.singletonList(message)),
                                        new ReplyAdapter(22, replyHandler));
                    }
                    return;
                }
        }
    }

    /**
     * Argument order is first, kind, second, which differs from the field declaration order.
     */
    public CallbackConsumer(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
