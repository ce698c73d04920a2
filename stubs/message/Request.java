// Stand-in for the messaging library's request.
package message;

import model.Payload;

public final class Request {
    public final int kind;
    public final Payload payload;

    public Request(int kind, Payload payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
