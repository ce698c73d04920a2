// Stand-in for the camera plugin's host API and its basic message channel.
package channels;

import messaging.BinaryMessenger;
import messaging.StandardCodec;
import plugin.InstanceRegistry;
import plugin.ReplyLambda;
import processing.OutputEntry;

import java.util.Map;

public class BasicChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final StandardCodec codec;
    public InstanceRegistry instanceManager;

    public BasicChannel(BinaryMessenger messenger, String name, StandardCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, ReplyLambda callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : bytes -> callback.reply(codec.decodeMessage(bytes)));
    }

    // Hands the map entry to the output entry.
    public void handleEntry(OutputEntry outputEntry, Map.Entry entry) {
        outputEntry.outputs.put(entry.getKey(), entry.getValue());
    }
}
