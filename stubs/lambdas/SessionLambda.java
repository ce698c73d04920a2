// Stand-in for the encoder session's callback on its configure outcome (kind 1).
package lambdas;

import tasks.FutureCallbackRunner;
import video.EncoderSession;

public class SessionLambda implements FutureCallbackRunner.Callback {
    public final int kind;
    public final EncoderSession session;

    public SessionLambda(int kind, EncoderSession session) {
        this.kind = kind;
        this.session = session;
    }

    // Ready (ordinal 3) with its encoder; a failed setup releases the session (ordinal 4).
    @Override
    public void onSuccess(Object encoder) { session.state = 4; }

    @Override
    public void onFailure(Throwable error) {
        session.state = 5;
        session.releasedCompleter.set(null);
    }
}
