// Stand-in for the protobuf runtime's mapper, built with a type code.
package com.google.crypto.tink.shaded.protobuf;

public class i_2 {
    public final int a;

    public i_2(int code) {
        this.a = code;
    }
}
