// Stand-in for the recorder's video encoder session; state 1 (ordinal 0) until configured.
package video;

import camera.core.SurfaceRequest;
import encoder.MediaEncoder;
import futures.Completer;
import futures.SafeFuture;
import plugin.PluginLambda;
import threading.SequentialExecutor;

import java.util.concurrent.Executor;

public class EncoderSession {
    public final PluginLambda encoderFactory;
    public final SequentialExecutor sequentialExecutor;
    public final Executor executor;
    public int state = 1;
    public SurfaceRequest surfaceRequest;
    public SafeFuture readyToReleaseFuture, releasedFuture;
    public Completer readyToReleaseCompleter, releasedCompleter;
    public MediaEncoder videoEncoder;

    public EncoderSession(PluginLambda encoderFactory, SequentialExecutor sequentialExecutor, Executor executor) {
        this.encoderFactory = encoderFactory;
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
    }
}
