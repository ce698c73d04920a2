// Stand-in for the protobuf runtime's byte string over an array.
package com.google.crypto.tink.shaded.protobuf;

public final class k_2 {
    public final byte[] d;

    public k_2(byte[] d) {
        this.d = d;
    }
}
