// Stand-in for the messaging library's request payload.
package model;

public final class Payload {
    public final Object content;

    public Payload(Object content) {
        this.content = content;
    }
}
