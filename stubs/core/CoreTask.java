// Stand-in for the recorder's callback on an encoder session's configure outcome (kind 10).
package core;

import encoder.MediaEncoder;
import tasks.FutureCallbackRunner;
import video.SurfaceRequestTask;
import video.VideoRecorder;

public class CoreTask implements FutureCallbackRunner.Callback {
    public final Object first;
    public final int kind;
    public final Object second;

    public CoreTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    // The encoder is taken only while its session (second) is still the recorder's.
    @Override
    public void onSuccess(Object encoder) {
        VideoRecorder recorder = ((SurfaceRequestTask) first).recorder;
        if (recorder.encoderSession == second) recorder.videoEncoder = (MediaEncoder) encoder;
    }

    @Override
    public void onFailure(Throwable error) {
        VideoRecorder recorder = ((SurfaceRequestTask) first).recorder;
        recorder.surfaceError = error;
        recorder.notifyError();
    }
}
