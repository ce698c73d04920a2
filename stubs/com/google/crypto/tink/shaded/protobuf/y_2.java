// Stand-in for the protobuf runtime's message builder.
package com.google.crypto.tink.shaded.protobuf;

public final class y_2 {
    public final Object N;
    public boolean built;

    public y_2(Object message) {
        this.N = message;
    }

    // Called before each change: a built message stays as it was handed out.
    public void e() {
        // Throws once built here, where protobuf's lite builder copies the built message and
        // applies the change to the copy instead.
        if (built) {
            throw new IllegalStateException("Message already built");
        }
    }

    public Object b() {
        built = true;
        return N;
    }
}
