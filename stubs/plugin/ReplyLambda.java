// Stand-in for the camera plugin's channel reply lambda: passes a channel reply to its callback.
package plugin;

import channel.BasicMessageChannel;

public class ReplyLambda implements BasicMessageChannel.Reply {
    public final int kind;
    public final PluginLambda callback;

    public ReplyLambda(int kind, PluginLambda callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
        callback.reply(reply);
    }
}
