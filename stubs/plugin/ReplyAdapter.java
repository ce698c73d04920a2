// Stand-in for the camera plugin's channel reply lambda: passes a channel reply to its handler.
package plugin;

import channel.BasicMessageChannel;

public final class ReplyAdapter implements BasicMessageChannel.Reply {
    public final int kind;
    public final ReplyHandler handler;

    public ReplyAdapter(int kind, ReplyHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void reply(Object reply) {
        handler.reply(reply);
    }
}
