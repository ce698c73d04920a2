// Stand-in for the crypto library's key factory; its key format is one byte, the AES key size.
package m1;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.b_2;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public class i_2 {
    public b0_2 e(ByteString format) throws InvalidProtocolBufferException {
        // Tink's AES key formats are protobuf messages with a key_size field; this stub takes one
        // raw byte instead.
        if (format.size() != 1) {
            throw new InvalidProtocolBufferException("Key format is one byte, got " + format.size());
        }
        return new b_2(format.toByteArray());
    }

    public void f(b0_2 format) throws GeneralSecurityException {
        final int size = ((b_2) format).d[0];
        if (size != 16 && size != 32) {
            throw new GeneralSecurityException("Invalid AES key size " + size);
        }
    }

    public b0_2 a(b0_2 format) {
        final byte[] key = new byte[((b_2) format).d[0]];
        new SecureRandom().nextBytes(key);
        return new b_2(key);
    }
}
