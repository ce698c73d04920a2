// Stand-in for the camera library's video recorder.
package video;

import camera.core.SurfaceRequest;
import encoder.MediaEncoder;
import impl.Timebase;
import plugin.PluginLambda;
import profiles.EncoderProfiles;
import threading.SequentialExecutor;
import util.Consumer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class VideoRecorder {
    public Throwable surfaceError;
    public int state;
    public Consumer errorListener;
    public final Executor executor;
    public final SequentialExecutor sequentialExecutor;
    public final PluginLambda encoderFactory = new PluginLambda(0);
    public final AtomicReference<MediaSettings> mediaSpec;
    public final EncoderProfiles encoderProfiles;
    public EncoderSession encoderSession;
    public MediaEncoder videoEncoder;
    public SurfaceRequest latestSurfaceRequest;
    public Timebase sourceTimebase;
    public SurfaceRequest configuredRequest;
    public Timebase configuredTimebase;
    public boolean persistentRecording;

    public VideoRecorder(Executor executor, MediaSettings settings, EncoderProfiles profiles) {
        this.executor = executor;
        sequentialExecutor = new SequentialExecutor(executor);
        mediaSpec = new AtomicReference<>(settings);
        encoderProfiles = profiles;
        encoderSession = new EncoderSession(encoderFactory, sequentialExecutor, executor);
    }

    public void updateState(int state) { this.state = state; }

    public void notifyError() { if (errorListener != null) errorListener.accept(surfaceError); }

    public boolean isPersistentRecordingInProgress() { return persistentRecording; }

    public static Object getObservableValue(AtomicReference<?> observable) { return observable.get(); }

    // Takes the request for the encoder setup unless it was already serviced.
    public void configureInternal(SurfaceRequest request, Timebase timebase, boolean retry) {
        if (!request.isServiced()) {
            configuredRequest = request;
            configuredTimebase = timebase;
        }
    }
}
