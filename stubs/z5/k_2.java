// Stand-in for the messaging library's string codec: UTF-8 bytes, null as no buffer.
package z5;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class k_2 {
    public Object a(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        final byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public ByteBuffer b(Object message) {
        return message == null ? null : ByteBuffer.wrap(((String) message).getBytes(StandardCharsets.UTF_8));
    }
}
