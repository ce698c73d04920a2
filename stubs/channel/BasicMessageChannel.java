// Stand-in for the Flutter embedding's basic message channel.
package channel;

import messaging.BinaryMessenger;
import messaging.StandardCodec;

public final class BasicMessageChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final StandardCodec codec;

    public interface Reply {
        void reply(Object reply);
    }

    public BasicMessageChannel(BinaryMessenger messenger, String name, StandardCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        // The taskQueue is dropped here; Flutter's channel keeps it to run a message handler that
        // is set later.
        this.codec = codec;
    }

    public void send(Object message, Reply callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : bytes -> callback.reply(codec.decodeMessage(bytes)));
    }
}
