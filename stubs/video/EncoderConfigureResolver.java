// Stand-in for the session's resolver that sets up a video encoder for a surface request.
package video;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import camera.core.SurfaceRequest;
import core.CoreUtils;
import futures.Completer;
import impl.Timebase;
import profiles.EncoderProfiles;

public class EncoderConfigureResolver implements CoreUtils.Resolver {
    public final EncoderSession session;
    public final Timebase timebase;
    public final MediaFormat format;

    public EncoderConfigureResolver(EncoderSession session, SurfaceRequest request, Timebase timebase, EncoderProfiles profiles, MediaSettings settings) {
        this.session = session;
        this.timebase = timebase;
        format = MediaFormat.createVideoFormat(settings.mimeType, request.resolution.getWidth(), request.resolution.getHeight());
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, profiles.bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, settings.frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
    }

    // The encoder is made on the session's executor; the session stays configuring until then.
    @Override
    public void attach(Completer completer) {
        session.executor.execute(() -> {
            try {
                session.videoEncoder = session.encoderFactory.createEncoder(format, timebase);
                completer.set(session.videoEncoder);
            } catch (Exception e) {
                completer.setException(e);
            }
        });
    }
}
