// Stand-in for the camera plugin's small lambdas, picked by kind.
package plugin;

public final class PluginLambda {
    public final int kind;

    public PluginLambda(int kind) {
        this.kind = kind;
    }

    // As the recorder's encoder factory: a codec encoder for the format.
    public encoder.MediaEncoder createEncoder(android.media.MediaFormat format, impl.Timebase timebase) throws java.io.IOException {
        return new encoder.MediaEncoder(format, timebase);
    }

    // Kind 19: keeps the reply to the camera provider's announcement.
    public Object reply;

    public void reply(Object reply) {
        this.reply = reply;
    }
}
