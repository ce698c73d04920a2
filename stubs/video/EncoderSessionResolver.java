// Stand-in for the session's resolvers of its ready-to-release (kind 0) and released (kind 1) futures.
package video;

import core.CoreUtils;
import futures.Completer;

public class EncoderSessionResolver implements CoreUtils.Resolver {
    public final EncoderSession session;
    public final int kind;

    public EncoderSessionResolver(EncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void attach(Completer completer) {
        if (kind == 0) session.readyToReleaseCompleter = completer;
        else session.releasedCompleter = completer;
    }
}
