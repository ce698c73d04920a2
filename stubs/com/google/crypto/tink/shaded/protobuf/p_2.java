// Stand-in for the protobuf runtime's coded output over a byte array.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public final class p_2 {
    public final byte[] buffer;
    public final int y;
    public int z;

    public p_2(byte[] buffer, int limit) {
        this.buffer = buffer;
        this.y = limit;
    }

    public void write(byte[] bytes) throws IOException {
        if (bytes.length > y - z) {
            // Throws a plain IOException here, where protobuf's array-backed output throws its
            // OutOfSpaceException subclass.
            throw new IOException("Out of space: position " + z + ", limit " + y + ", need " + bytes.length);
        }
        System.arraycopy(bytes, 0, buffer, z, bytes.length);
        z += bytes.length;
    }
}
