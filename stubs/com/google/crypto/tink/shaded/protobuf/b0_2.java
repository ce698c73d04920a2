// Stand-in for the protobuf runtime's message interface.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public interface b0_2 {
    int b(Object schema);

    void f(p_2 out) throws IOException;

    String c(String target);
}
