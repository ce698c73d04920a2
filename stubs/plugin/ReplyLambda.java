// Stand-in for the camera plugin's channel reply lambda: passes a channel reply to its callback.
package plugin;

public class ReplyLambda {
    public final int kind;
    public final PluginLambda callback;

    public ReplyLambda(int kind, PluginLambda callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public void reply(Object reply) {
        callback.reply(reply);
    }
}
