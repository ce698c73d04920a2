// Stand-in for the camera plugin's host-call result: wraps the outcome for the channel reply.
package plugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

public class ResultReply implements ResultCallback {
    public final Consumer<Object> reply;

    public ResultReply(Consumer<Object> reply) {
        this.reply = reply;
    }

    public void success(Object result) {
        reply.accept(new ArrayList<>(Arrays.asList(result)));
    }

    public void error(Throwable error) {
        reply.accept(new ArrayList<>(Arrays.asList(error.getClass().getSimpleName(), error.getMessage())));
    }
}
