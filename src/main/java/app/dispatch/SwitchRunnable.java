/*
 * Runs one of many small deferred tasks from a single Runnable. The constructor stores up to three
 * captured objects and an integer selector. run() switches on the selector, casts the three slots
 * to the types that case expects, and acts on them. The tasks cover camera capture callbacks,
 * zoom, surface requests and video encoder sessions, audio sources and media encoders, emoji font
 * loading, fragment transitions, key event synthesis, a camera-provider channel reply, and
 * screenshot and recording caching for session replay. The selector and the slot types must agree
 * when the object is built, because a mismatch appears only as a ClassCastException once run()
 * executes.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaCodec;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import audio.AudioEncoderSource;
import audio.AudioSource;
import channels.BasicChannel;
import collection.ElementMap;
import com.google.common.util.concurrent.ListenableFuture;
import app.camera.ImmutableZoomState;
import core.CoreTask;
import core.CoreUtils;
import core.Failures;
import core.OperationCanceledException;
import core.ScreenFlashListener;
import camera.core.SurfaceRequest;
import camera.core.ZoomState;
import drawing.CanvasTask;
import processing.dual.DualSurfaceProcessor;
import emoji.BackgroundFontLoader;
import encoder.BufferInput;
import encoder.InputCallback;
import encoder.InputCallbackTask;
import encoder.InputStateObservable;
import encoder.MediaEncoder;
import encoder.SurfaceInput;
import enums.EnumNames;
import fonts.FontMetadataLoader;
import fonts.FontRequestConfig;
import fonts.LoaderCallbackAdapter;
import fragment.AnimationEffect;
import fragment.FragmentNode;
import fragment.FragmentOperation;
import fragment.TransitionEffect;
import fragment.TransitionHelper;
import futures.Completer;
import futures.SafeFuture;
import holders.ValueHolder;
import impl.CaptureCallback;
import impl.LiveDataObserverAdapter;
import impl.SessionConfigBuilder;
import impl.StateObserver;
import impl.Timebase;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.v4_2;
import keys.KeyResponder;
import kotlin.jvm.internal.Intrinsics;
import lambdas.SessionLambda;
import messaging.BinaryMessenger;
import messaging.StandardCodec;
import monitor.RequestMonitor;
import observers.AudioObserver;
import plugin.InstanceRegistry;
import plugin.PluginLambda;
import plugin.ReplyLambda;
import plugin.ResultCallback;
import plugin.ResultReply;
import processing.OutputEntry;
import processing.ProcessingTask;
import processing.SurfaceProcessorNode;
import profiles.EncoderProfiles;
import provider.CameraProvider;
import quirks.DeviceQuirks;
import session.RequestListener;
import session.StateCallbackWrapper;
import support.DefaultEmojiConfig;
import support.KeyPair;
import tasks.FailedFuture;
import tasks.FutureCallbackRunner;
import threading.SequentialExecutor;
import threading.Threads;
import util.FutureUtils;
import video.EncoderConfigureResolver;
import video.EncoderSession;
import video.EncoderSessionResolver;
import video.MediaSettings;
import video.SurfaceRequestTask;
import video.VideoRecorder;

import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that carries up to three captured values and runs the task selected by {@code kind}.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Captured slots read by run(); their runtime types depend on kind, and each case casts them
     * without any check.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch in run(); values 0 to 26 have their own cases and any other value runs
     * the default branch.
     */
    public final int kind;

    /**
     * Stores the slots in argument order, unlike the observer/executor constructor below, which
     * swaps the second and third arguments.
     */
    public SwitchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the emoji font configuration from the loader's context and starts metadata loading on
     * the given pool. Any failure, including a null configuration turned into a RuntimeException,
     * goes to the callback's onFailed and then shuts the pool down, so the executor does not
     * outlive a failed load.
     */
    private final void initEmojiFontProvider() {
        BackgroundFontLoader fontLoader = (BackgroundFontLoader) this.first;
        CoreUtils loaderCallback = (CoreUtils) this.second;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
        // Fails with a NullPointerException here if the loader slot is null, before its context is
        // read.
        fontLoader.getClass();
        try {
            FontRequestConfig config = DefaultEmojiConfig.create(fontLoader.context);
            if (config != null) {
                FontMetadataLoader metadataLoader = (FontMetadataLoader) config.metadataLoader;
                // The executor is assigned under the loader's lock, and always before load() is
                // called.
                synchronized (metadataLoader.lock) {
                    metadataLoader.executor = executor;
                }
                // The adapter receives the same executor that was just installed on the loader,
                // together with the caller's callback.
                config.metadataLoader.load(new LoaderCallbackAdapter(loaderCallback, executor));
            } else {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
        } catch (Throwable failure) {
            // This catch also handles the RuntimeException thrown above, so a missing provider
            // reaches the callback like any other failure.
            loaderCallback.onFailed(failure);
            executor.shutdown();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Adds the callback to the list and records its executor in the map. Both structures
            // are updated together, so each registered callback has an executor entry.
            case 0:
                CameraControlCore control = (CameraControlCore) this.first;
                Executor executor = (Executor) this.second;
                CaptureCallback callback = (CaptureCallback) this.third;
                CaptureCallbackSet callbackSet = control.captureCallbackSet;
                callbackSet.callbacks.add(callback);
                callbackSet.callbackExecutors.put(callback, executor);
                return;
            case 1:
                ScreenFlashTask flashTask = (ScreenFlashTask) this.first;
                AtomicReference listenerReference = (AtomicReference) this.second;
                Completer flashCompleter = (Completer) this.third;
                flashTask.getClass();
                CoreUtils.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                // The flash deadline is three seconds from now; for example, a current time of
                // 10,000 ms gives 13,000 ms.
                long expirationTimeMillis = TimeUnit.SECONDS.toMillis(3L) + System.currentTimeMillis();
                flashTask.screenFlash.apply(expirationTimeMillis, (ScreenFlashListener) listenerReference.get());
                // The completer is set as soon as apply() has been invoked; it does not wait for
                // the listener.
                flashCompleter.set(null);
                return;
            case 2:
                final ZoomController zoomController = (ZoomController) this.first;
                final Completer zoomCompleter = (Completer) this.second;
                final ZoomState zoomState = (ZoomState) this.third;
                // When the controller is inactive, the stored zoom ratio is reset to 1.0, a
                // snapshot is published, and the caller's future fails with
                // OperationCanceledException. The requested ratio is never applied in this branch.
                if (!zoomController.active) {
                    ImmutableZoomState snapshot;
                    synchronized (zoomController.currentZoomState) {
                        zoomController.currentZoomState.setZoomRatio(1.0f);
                        // The snapshot is taken inside the same lock as the reset, so it carries
                        // the 1.0 ratio.
                        snapshot = ImmutableZoomState.from(zoomController.currentZoomState);
                    }
                    zoomController.updateLiveData(snapshot);
                    zoomCompleter.setException(new OperationCanceledException("Camera is not active."));
                    return;
                }
                // The completer is handed to zoomImpl, so the caller's result comes from there.
                // The session config is then updated synchronously.
                zoomController.zoomImpl.setZoomRatio(zoomState.getZoomRatio(), zoomCompleter);
                zoomController.cameraControl.updateSessionConfigSynchronous();
                return;
            case 3:
                ((StateCallbackWrapper) this.first).delegate.onSurfacePrepared((CameraCaptureSession) this.second, (Surface) this.third);
                return;
            case 4:
                RequestMonitor requestMonitor = (RequestMonitor) this.first;
                RequestListener requestListener = (RequestListener) this.second;
                ListenableFuture requestFuture = (ListenableFuture) this.third;
                requestMonitor.getClass();
                // Logs the listener and monitor, then drops the finished request's future from the
                // tracked tasks.
                Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + requestMonitor);
                requestMonitor.requestTasks.remove(requestFuture);
                return;
            case 5:
                io.sentry.p3_2 liveDataHolder = (io.sentry.p3_2) this.first;
                LiveDataObserverAdapter oldAdapter = (LiveDataObserverAdapter) this.second;
                LiveDataObserverAdapter newAdapter = (LiveDataObserverAdapter) this.third;
                // A null previous adapter skips the first call, so the first run only passes the
                // new adapter on.
                if (oldAdapter != null) {
                    ((androidx.lifecycle.c0_2) liveDataHolder.N).j(oldAdapter);
                }
                ((androidx.lifecycle.c0_2) liveDataHolder.N).f(newAdapter);
                return;
            case 6:
                SurfaceProcessorNode surfaceProcessor = (SurfaceProcessorNode) this.first;
                Runnable releasedAction = (Runnable) this.second;
                Runnable activeAction = (Runnable) this.third;
                // Exactly one of the two actions runs, chosen by the processor's released flag at
                // the moment this task executes.
                if (surfaceProcessor.released) {
                    releasedAction.run();
                    return;
                } else {
                    activeAction.run();
                    return;
                }
            case 7:
                // This case never returns normally: the statement after the call throws.
                Failures.fail(((ValueHolder) this.first).value);
                throw null;
            case 8:
                BasicChannel channel = (BasicChannel) this.first;
                OutputEntry outputEntry = (OutputEntry) this.second;
                Map.Entry entry = (Map.Entry) this.third;
                // Passes the output entry and the map entry straight to the channel's handler.
                channel.handleEntry(outputEntry, entry);
                return;
            case 9:
                DualSurfaceProcessor dualProcessor = (DualSurfaceProcessor) this.first;
                Runnable dualReleasedAction = (Runnable) this.second;
                Runnable dualActiveAction = (Runnable) this.third;
                // Same choice as case 6, made on the dual processor's released flag.
                if (dualProcessor.released) {
                    dualReleasedAction.run();
                    return;
                } else {
                    dualActiveAction.run();
                    return;
                }
            case 10:
                VideoRecorder recorder = (VideoRecorder) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                Timebase timebase = (Timebase) this.third;
                SurfaceRequest latestRequest = recorder.latestSurfaceRequest;
                // A previous request that was never serviced is told no surface will be provided
                // before the new request replaces it. A serviced or null previous request is left
                // alone.
                if (latestRequest != null && !latestRequest.isServiced()) {
                    recorder.latestSurfaceRequest.willNotProvideSurface();
                }
                // The request and timebase are stored on the recorder before configureInternal
                // runs with the same values and true.
                recorder.latestSurfaceRequest = surfaceRequest;
                recorder.sourceTimebase = timebase;
                recorder.configureInternal(surfaceRequest, timebase, true);
                return;
            case 11:
                SurfaceRequestTask requestTask = (SurfaceRequestTask) this.first;
                SurfaceRequest request = (SurfaceRequest) this.second;
                Timebase requestTimebase = (Timebase) this.third;
                requestTask.getClass();
                // A request that is already serviced skips straight to the warning at the end.
                if (!request.isServiced()) {
                    VideoRecorder owningRecorder = (VideoRecorder) requestTask.recorder;
                    EncoderSession currentSession = owningRecorder.encoderSession;
                    // The current session's state ordinal decides whether it already serves this
                    // request. For ordinals 1 and 3, it does only if its surfaceRequest is the
                    // same object (compared by identity). Ordinals 0, 2 and 4 never count as
                    // configured, and any other ordinal throws IllegalStateException.
                    int stateOrdinal = EnumOrdinals.ordinal(currentSession.state);
                    boolean configuredForRequest = false;
                    if (stateOrdinal != 0) {
                        if (stateOrdinal != 1) {
                            if (stateOrdinal != 2) {
                                if (stateOrdinal != 3) {
                                    if (stateOrdinal != 4) {
                                        throw new IllegalStateException("State " + EnumNames.name(currentSession.state) + " is not handled");
                                    }
                                    configuredForRequest = false;
                                } else if (currentSession.surfaceRequest == request) {
                                    configuredForRequest = true;
                                }
                            }
                        } else if (currentSession.surfaceRequest == request) {
                            configuredForRequest = true;
                        }
                    }
                    // A new session is set up unless the current one already serves this request for a persistent recording.
                    if (!configuredForRequest || owningRecorder.isPersistentRecordingInProgress()) {
                        SequentialExecutor sequentialExecutor = owningRecorder.sequentialExecutor;
                        Executor recorderExecutor = owningRecorder.executor;
                        PluginLambda encoderFactory = owningRecorder.encoderFactory;
                        // Each new session gets the recorder's encoder factory, its sequential
                        // executor and its plain executor. Media settings are read from the
                        // recorder's observable spec at this point.
                        EncoderSession newSession = new EncoderSession(encoderFactory, sequentialExecutor, recorderExecutor);
                        MediaSettings mediaSettings = (MediaSettings) VideoRecorder.getObservableValue(owningRecorder.mediaSpec);
                        EncoderProfiles encoderProfiles = owningRecorder.encoderProfiles;
                        ListenableFuture configureFuture;
                        // A freshly built session whose state ordinal is not 0 yields a failed
                        // future instead of being configured.
                        if (EnumOrdinals.ordinal(newSession.state) != 0) {
                            configureFuture = new FailedFuture(new IllegalStateException("configure() shouldn't be called in ".concat(EnumNames.name(newSession.state))));
                        } else {
                            // State 2 and the request are set before the release and configure
                            // futures are created from resolvers over this session.
                            newSession.state = 2;
                            newSession.surfaceRequest = request;
                            CoreUtils.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newSession);
                            newSession.readyToReleaseFuture = CoreUtils.getFuture(new EncoderSessionResolver(newSession, 0));
                            newSession.releasedFuture = CoreUtils.getFuture(new EncoderSessionResolver(newSession, 1));
                            SafeFuture sessionFuture = CoreUtils.getFuture(new EncoderConfigureResolver(newSession, request, requestTimebase, encoderProfiles, mediaSettings));
                            // When configuration finishes, SessionLambda runs on the session's own
                            // executor.
                            sessionFuture.addListener(new FutureCallbackRunner(sessionFuture, new SessionLambda(1, newSession)), newSession.executor);
                            configureFuture = FutureUtils.nonCancellationPropagating(sessionFuture);
                        }
                        // The recorder switches to the new session even if configureFuture already
                        // failed. The CoreTask follow-up runs on the sequential executor once that
                        // future completes.
                        owningRecorder.encoderSession = newSession;
                        configureFuture.addListener(new FutureCallbackRunner(configureFuture, new CoreTask(requestTask, 10, newSession)), sequentialExecutor);
                        return;
                    }
                }
                // Reached when the request is already serviced, or when the current session is
                // configured with this very request and no persistent recording is in progress.
                CoreUtils.warn("Recorder", "Ignore the SurfaceRequest " + request + " isServiced: " + request.isServiced() + " VideoEncoderSession: " + ((VideoRecorder) requestTask.recorder).encoderSession + " has been configured with a persistent in-progress recording.");
                return;
            case 12:
                AtomicBoolean updateCancelled = (AtomicBoolean) this.first;
                SessionConfigBuilder configBuilder = (SessionConfigBuilder) this.second;
                CaptureCallback removedCallback = (CaptureCallback) this.third;
                // checkState fails unless this runs on the main thread.
                Threads.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread());
                // The flag is set before the callback is removed from both the single-capture list
                // and the repeating list.
                updateCancelled.set(true);
                configBuilder.captureConfigBuilder.cameraCaptureCallbacks.remove(removedCallback);
                configBuilder.repeatingCaptureCallbacks.remove(removedCallback);
                return;
            case 13:
                AudioSource audioSource = (AudioSource) this.first;
                Executor callbackExecutor = (Executor) this.second;
                io.sentry.p3_2 audioCallback = (io.sentry.p3_2) this.third;
                // The callback and executor are stored only while the source's state ordinal is 0.
                // Ordinals 1 and 2 throw AssertionError, and any other ordinal returns without
                // storing anything.
                int sourceState = EnumOrdinals.ordinal(audioSource.state);
                if (sourceState != 0) {
                    if (sourceState != 1 && sourceState != 2) {
                        return;
                    } else {
                        throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                    }
                }
                audioSource.callbackExecutor = callbackExecutor;
                audioSource.audioCallback = audioCallback;
                return;
            case 14:
                AudioEncoderSource encoderSource = (AudioEncoderSource) this.first;
                AudioObserver audioObserver = (AudioObserver) this.third;
                // This instance comes from the observer/executor constructor, which puts the
                // executor in second and the observer in third.
                Executor observerExecutor = (Executor) this.second;
                encoderSource.stateObservable.addObserver(audioObserver, observerExecutor);
                return;
            case 15:
                MediaEncoder mediaEncoder = (MediaEncoder) this.first;
                List returnedBuffers = (List) this.second;
                Runnable stopAction = (Runnable) this.third;
                // Unless the encoder's state is 8, the codec is either flushed or stopped. It is
                // flushed only for a SurfaceInput whose source stop has not been signalled, on a
                // device without the listed quirk; in every other case stop() is called.
                if (mediaEncoder.state != 8) {
                    boolean flushCodec = true;
                    if (!returnedBuffers.isEmpty()) {
                        CoreUtils.debug(mediaEncoder.tag, "encoded data and input buffers are returned");
                    }
                    if (!(mediaEncoder.encoderInput instanceof SurfaceInput) || mediaEncoder.sourceStoppedSignalled || DeviceQuirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null) {
                        flushCodec = false;
                    }
                    MediaCodec mediaCodec = mediaEncoder.mediaCodec;
                    if (flushCodec) {
                        mediaCodec.flush();
                        // Records the flush so the reset further down is skipped.
                        mediaEncoder.flushedAfterEndOfStream = true;
                    } else {
                        mediaCodec.stop();
                    }
                }
                // The stop action is optional; a null one is ignored.
                if (stopAction != null) {
                    stopAction.run();
                }
                // The state is read after the stop action has run. State 7 releases the encoder.
                // Any other state resets it unless it was flushed, sets state 1, and restarts it
                // for 5 or 6, with 6 also pausing after the start.
                int pendingState = mediaEncoder.state;
                if (pendingState == 7) {
                    mediaEncoder.releaseInternal();
                    return;
                }
                if (!mediaEncoder.flushedAfterEndOfStream) {
                    mediaEncoder.reset();
                }
                mediaEncoder.setState(1);
                if (pendingState == 5 || pendingState == 6) {
                    mediaEncoder.start();
                    if (pendingState == 6) {
                        mediaEncoder.pause();
                        return;
                    }
                    return;
                }
                return;
            case 16:
                InputStateObservable stateObservable = (InputStateObservable) this.first;
                StateObserver stateObserver = (StateObserver) this.third;
                Executor stateExecutor = (Executor) this.second;
                // The observer is registered first and then sent the current state on its own
                // executor, so it receives the value present at registration.
                stateObservable.observers.put(stateObserver, stateExecutor);
                stateExecutor.execute(new ProcessingTask(stateObserver, 17, stateObservable.state));
                return;
            case 17:
                BufferInput bufferInput = (BufferInput) this.first;
                Executor inputExecutor = (Executor) this.second;
                InputCallback inputCallback = (InputCallback) this.third;
                MediaEncoder inputEncoder = bufferInput.encoder;
                // Does nothing when the encoder's state is 8.
                if (inputEncoder.state != 8) {
                    try {
                        // A null callback throws NullPointerException, which this catch does not
                        // handle. Only a rejected post is caught and logged.
                        Objects.requireNonNull(inputCallback);
                        inputExecutor.execute(new InputCallbackTask(inputCallback, 1));
                        return;
                    } catch (RejectedExecutionException rejected) {
                        CoreUtils.error(inputEncoder.tag, "Unable to post to the supplied executor.", rejected);
                        return;
                    }
                }
                return;
            case 18:
                initEmojiFontProvider();
                return;
            case 19:
                ViewGroup viewGroup = (ViewGroup) this.first;
                View view = (View) this.second;
                AnimationEffect animationEffect = (AnimationEffect) this.third;
                // Null checks on the captured container and effect, using the names Kotlin gave
                // them.
                Intrinsics.checkNotNullParameter(viewGroup, "$container");
                Intrinsics.checkNotNullParameter(animationEffect, "this$0");
                // Ends the view's pending transition in the container before the effect is applied
                // through its host's owner.
                viewGroup.endViewTransition(view);
                animationEffect.host.owner.apply(animationEffect);
                return;
            case 20:
                FragmentOperation inOperation = (FragmentOperation) this.first;
                FragmentOperation outOperation = (FragmentOperation) this.second;
                TransitionEffect transitionEffect = (TransitionEffect) this.third;
                // This case only checks that the transition, both fragments and the shared-element
                // map are non-null; no further work follows.
                Intrinsics.checkNotNullParameter(transitionEffect, "this$0");
                FragmentNode inFragment = inOperation.fragment;
                FragmentNode outFragment = outOperation.fragment;
                ElementMap sharedElements = transitionEffect.sharedElements;
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                Intrinsics.checkNotNullParameter(sharedElements, "sharedElements");
                return;
            case 21:
                TransitionHelper transitionHelper = (TransitionHelper) this.first;
                View epicenterView = (View) this.second;
                Rect rect = (Rect) this.third;
                Intrinsics.checkNotNullParameter(transitionHelper, "$impl");
                Intrinsics.checkNotNullParameter(rect, "$lastInEpicenterRect");
                // Writes the epicenter view's on-screen bounds into the captured rect, which
                // serves as the output.
                TransitionHelper.getBoundsOnScreen(epicenterView, rect);
                return;
            case 22:
                KeyResponder keyResponder = (KeyResponder) this.first;
                KeyPair keyPair = (KeyPair) this.second;
                KeyEvent keyEvent = (KeyEvent) this.third;
                // Throws a NullPointerException here if the responder slot is null.
                keyResponder.getClass();
                // Passes false with the pair's logical and physical keys and the event's
                // timestamp.
                keyResponder.synthesizeEvent(false, keyPair.logicalKey, keyPair.physicalKey, keyEvent.getEventTime());
                return;
            case 23:
                BasicChannel providerChannel = (BasicChannel) this.first;
                Future providerFuture = (ListenableFuture) this.second;
                ResultCallback resultCallback = (ResultCallback) this.third;
                providerChannel.getClass();
                try {
                    // get() blocks until the provider future completes. Any Exception from it,
                    // including an execution failure, goes to the callback's error path.
                    CameraProvider cameraProvider = (CameraProvider) providerFuture.get();
                    BinaryMessenger messenger = providerChannel.messenger;
                    InstanceRegistry registry = providerChannel.instanceManager;
                    // A provider the registry does not yet hold is given an identifier, and the
                    // create message for it is sent before the success reply below.
                    if (!registry.containsInstance(cameraProvider)) {
                        PluginLambda reply = new PluginLambda(19);
                        Long identifier = registry.addHostCreatedInstance(cameraProvider);
                        new BasicChannel(messenger, "dev.flutter.pigeon.ProcessCameraProviderFlutterApi.create", new StandardCodec(), null).send(new ArrayList(Collections.singletonList(identifier)), new ReplyLambda(17, reply));
                    }
                    // The identifier is looked up again, so the reply works both for a provider
                    // registered just now and for one registered earlier.
                    Long providerId = providerChannel.instanceManager.getIdentifier(cameraProvider);
                    ((ResultReply) resultCallback).success(providerId);
                    return;
                } catch (Exception exception) {
                    ((ResultReply) resultCallback).error(exception);
                    return;
                }
            case 24:
                Bitmap bitmap = (Bitmap) this.first;
                final io.sentry.android.replay.t_2 screenshotRecorder = (io.sentry.android.replay.t_2) this.second;
                final io.sentry.android.replay.viewhierarchy.e_2 viewHierarchy = (io.sentry.android.replay.viewhierarchy.e_2) this.third;
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                Intrinsics.checkNotNullParameter(screenshotRecorder, "this$0");
                Intrinsics.checkNotNullParameter(viewHierarchy, "$viewHierarchy");
                // Draws onto the captured bitmap through a canvas that uses the recorder's matrix,
                // then renders the view hierarchy via CanvasTask.
                final Canvas canvas = new Canvas(bitmap);
                canvas.setMatrix((Matrix) screenshotRecorder.V.getValue());
                viewHierarchy.c(new CanvasTask(screenshotRecorder, bitmap, canvas, 2));
                // An immutable ARGB_8888 copy is what the callback receives and what the recorder
                // keeps.
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                io.sentry.android.replay.u_2 recorderCallback = screenshotRecorder.P;
                if (recorderCallback != null) {
                    Intrinsics.checkNotNullExpressionValue(copy, "screenshot");
                    ((ReplayIntegration) recorderCallback).z(copy);
                }
                // The previous copy is recycled only after the new one exists, and the new copy
                // replaces it in Y.
                Bitmap previousCopy = screenshotRecorder.Y;
                if (previousCopy != null) {
                    previousCopy.recycle();
                }
                screenshotRecorder.Y = copy;
                // W is cleared and the source bitmap is recycled last, after both drawing and
                // copying have finished with it.
                screenshotRecorder.W.set(false);
                bitmap.recycle();
                return;
            case 25:
                io.sentry.android.replay.util.e_2 replayTask = (io.sentry.android.replay.util.e_2) this.first;
                io.sentry.k2_2 recording = (io.sentry.k2_2) this.second;
                io.sentry.android.replay.i_2 cache = (io.sentry.android.replay.i_2) this.third;
                Intrinsics.checkNotNullParameter(replayTask, "this$0");
                Intrinsics.checkNotNullParameter(recording, "$recording");
                Intrinsics.checkNotNullParameter(cache, "$cache");
                // Serializes the recording into an in-memory string first, then stores that text
                // in the cache under M.
                StringWriter stringWriter = new StringWriter();
                replayTask.N.getSerializer().f(recording, new BufferedWriter(stringWriter));
                cache.q(replayTask.M, stringWriter.toString());
                return;
            case 26:
                io.sentry.cache.g_2 cacheStore = (io.sentry.cache.g_2) this.first;
                v4_2 trace = (v4_2) this.second;
                io.sentry.r0_2 scope = (io.sentry.r0_2) this.third;
                // A non-null trace is written as trace.json. When it is null, the value taken from
                // the scope is written under the same name.
                if (trace != null) {
                    cacheStore.p(trace, "trace.json");
                    return;
                } else {
                    cacheStore.getClass();
                    cacheStore.p(((io.sentry.l2_2) scope).s.x(), "trace.json");
                    return;
                }
            default:
                // Any kind outside 0 to 26 forwards the three slots, cast as shown, to the static
                // l method.
                SentryFlutterReplayRecorder.l((SentryFlutterReplayRecorder) this.first, (String) this.second, (io.sentry.android.replay.v_2) this.third);
                return;
        }
    }

    /**
     * Takes the executor as the third argument but stores it in second and the observer in third,
     * which matches the casts in cases 14 and 16.
     */
    public SwitchRunnable(Object first, Object observer, Executor executor, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = observer;
        this.second = executor;
    }
}
