// Stand-in for the camera library's encoder around a media codec. States: 1 configured, 2 started,
// 3 paused, 4 stopping, 5 and 6 pending start (6 then paused), 7 pending release, 8 error, 9 released.
package encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

import impl.Timebase;

import java.io.IOException;

public class MediaEncoder {
    public final MediaFormat format;
    public final Timebase timebase;
    public final String tag;
    public final Object encoderInput;
    public final MediaCodec mediaCodec;
    public int state = 1;
    public boolean sourceStoppedSignalled;
    public boolean flushedAfterEndOfStream;

    public MediaEncoder(MediaFormat format, Timebase timebase) throws IOException {
        this.format = format;
        this.timebase = timebase;
        String mime = format.getString(MediaFormat.KEY_MIME);
        boolean video = mime.startsWith("video/");
        tag = video ? "VideoEncoder" : "AudioEncoder";
        encoderInput = video ? new SurfaceInput() : new BufferInput(this);
        mediaCodec = MediaCodec.createEncoderByType(mime);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    public void setState(int state) { this.state = state; }

    // A flushed codec is still running.
    public void start() {
        if (!flushedAfterEndOfStream) mediaCodec.start();
        flushedAfterEndOfStream = false;
        state = 2;
    }

    public void pause() { state = 3; }

    public void reset() {
        mediaCodec.reset();
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    public void releaseInternal() {
        mediaCodec.release();
        state = 9;
    }
}
