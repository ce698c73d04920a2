// Stand-in for the recorder's task that sets up an encoder for a surface request.
package video;

public class SurfaceRequestTask {
    public final VideoRecorder recorder;

    public SurfaceRequestTask(VideoRecorder recorder) {
        this.recorder = recorder;
    }
}
