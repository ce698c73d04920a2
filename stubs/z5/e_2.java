// Stand-in for the messaging library's reply carrying encoded bytes.
package z5;

import java.nio.ByteBuffer;

public interface e_2 {
    void a(ByteBuffer answer);
}
