// Stand-in for the camera plugin's host API and its basic message channel.
package channels;

import channel.BasicMessageChannel;
import messaging.BinaryMessenger;
import messaging.StandardCodec;
import plugin.InstanceRegistry;
import plugin.ReplyLambda;
import processing.OutputEntry;

import java.util.Map;

public class BasicChannel {
    public final BinaryMessenger messenger;
    public final BasicMessageChannel channel;
    public InstanceRegistry instanceManager;

    public BasicChannel(BinaryMessenger messenger, String name, StandardCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.channel = new BasicMessageChannel(messenger, name, codec, taskQueue);
    }

    public void send(Object message, ReplyLambda callback) {
        channel.send(message, callback);
    }

    // Hands the map entry to the output entry.
    public void handleEntry(OutputEntry outputEntry, Map.Entry entry) {
        outputEntry.outputs.put(entry.getKey(), entry.getValue());
    }
}
