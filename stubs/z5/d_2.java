// Stand-in for the messaging library's handler of raw incoming messages.
package z5;

import java.nio.ByteBuffer;

public interface d_2 {
    void o(ByteBuffer message, s5.g_2 reply);
}
