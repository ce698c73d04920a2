// Stand-in for the Flutter engine's binary messenger (the engine, or a test, implements it).
package messaging;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
