// Stand-in for the Flutter message codec: its own small tagged binary format.
package messaging;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandardCodec {
    public ByteBuffer encodeMessage(Object message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    public Object decodeMessage(ByteBuffer message) {
        // Trailing bytes are ignored here, while Flutter's StandardMessageCodec throws when bytes
        // are left over.
        return message == null ? null : read(message);
    }

    // Tags: 0 null, 1 false, 2 true, 3 int, 4 long, 5 double, 6 UTF-8 string, 7 list, 8 map;
    // sizes and numbers are big-endian.
    private void write(DataOutputStream out, Object value) throws IOException {
        // Flutter's StandardMessageCodec uses other tags (1 true, 2 false, 7 string, 12 list, 13
        // map), little-endian order, compact size prefixes and padding before doubles, so these
        // bytes do not decode there.
        if (value == null || value instanceof Boolean) {
            out.writeByte(value == null ? 0 : (Boolean) value ? 2 : 1);
        } else if (value instanceof Integer) {
            out.writeByte(3);
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte(4);
            out.writeLong((Long) value);
        } else if (value instanceof Double) {
            out.writeByte(5);
            out.writeDouble((Double) value);
        } else if (value instanceof String) {
            byte[] text = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeByte(6);
            out.writeInt(text.length);
            out.write(text);
        } else if (value instanceof List) {
            out.writeByte(7);
            out.writeInt(((List<?>) value).size());
            for (Object item : (List<?>) value) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            out.writeByte(8);
            out.writeInt(((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private Object read(ByteBuffer in) {
        int tag = in.get();
        switch (tag) {
            case 0:
                return null;
            case 1:
            case 2:
                return tag == 2;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 5:
                return in.getDouble();
            case 6:
                byte[] text = new byte[in.getInt()];
                in.get(text);
                return new String(text, StandardCharsets.UTF_8);
            case 7:
            case 8:
                int size = in.getInt();
                List<Object> list = new ArrayList<>();
                Map<Object, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < size; i++) {
                    if (tag == 7) {
                        list.add(read(in));
                    } else {
                        map.put(read(in), read(in));
                    }
                }
                return tag == 7 ? list : map;
            default:
                throw new IllegalArgumentException("Unknown tag: " + tag);
        }
    }
}
