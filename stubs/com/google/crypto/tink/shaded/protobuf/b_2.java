// Stand-in for the protobuf runtime's base message; this one is its serialized bytes.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class b_2 implements b0_2 {
    public final byte[] d;

    public b_2(byte[] d) {
        this.d = d;
    }

    public int b(Object schema) {
        return d.length;
    }

    public void f(p_2 out) throws IOException {
        out.write(d);
    }

    public String c(String target) {
        return "Serializing " + getClass().getName() + " to a " + target + " threw an IOException";
    }
}
