// Stand-in for the Flutter embedding's key responder: sends key data to the engine.
package keys;

import java.nio.ByteBuffer;

import messaging.BinaryMessenger;

public class KeyResponder {
    public final BinaryMessenger messenger;

    public KeyResponder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    // Five longs: time, type (0 down, 1 up), physical key, logical key, synthesized (1).
    public void synthesizeEvent(boolean isDown, long logicalKey, long physicalKey, long eventTime) {
        // Flutter's key packet is little-endian and is led by a character-size long; this one is
        // not.
        ByteBuffer data = ByteBuffer.allocate(40).putLong(eventTime).putLong(isDown ? 0 : 1)
                .putLong(physicalKey).putLong(logicalKey).putLong(1);
        messenger.send("flutter/keydata", data.rewind(), null);
    }
}
