// Stand-in for the camera plugin's reply callback lambda: keeps the last reply.
package plugin;

public final class ReplyHandler {
    public final int kind;
    public Object reply;

    public ReplyHandler(int kind) {
        this.kind = kind;
    }

    public void reply(Object reply) {
        this.reply = reply;
    }
}
