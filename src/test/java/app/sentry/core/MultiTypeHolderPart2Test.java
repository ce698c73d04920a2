package app.sentry.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.b_2;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Security;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import x4.a1_2;
import x4.b1_2;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderPart2Test {
    private final m.d_2 manager = new m.d_2("type.example/aes", a1_2.SYMMETRIC);

    @Test
    public void buildsKeyDataAndCipherFromKeyFormat() throws Exception {
        final MultiTypeHolder holder = new MultiTypeHolder(manager, Cipher.class);
        final b1_2 data = holder.buildKeyset(ByteString.copyFrom(new byte[]{32}));
        assertEquals("type.example/aes", data.typeUrl);
        assertEquals(a1_2.SYMMETRIC, data.materialType);
        assertEquals(32, data.value.d.length);
        assertTrue(holder.createPrimitive(new b_2(data.value.d)) instanceof Cipher);
    }

    @Test
    public void keyManagementErrors() {
        assertThrows(IllegalArgumentException.class, () -> new MultiTypeHolder(manager, String.class));
        final MultiTypeHolder none = new MultiTypeHolder(manager, Void.class);
        assertThrows(GeneralSecurityException.class, () -> none.createPrimitive(new b_2(new byte[16])));
        assertEquals("Unexpected proto", assertThrows(GeneralSecurityException.class,
                () -> none.buildKeyset(ByteString.copyFrom(new byte[]{16, 0}))).getMessage());
        // A key that reports one byte more than it writes.
        none.state = new m.d_2("type.example/aes", a1_2.SYMMETRIC) {
            public m1.i_2 q() {
                return new m1.i_2() {
                    public b0_2 a(b0_2 format) {
                        return new b_2(new byte[16]) {
                            public int b(Object schema) {
                                return 17;
                            }
                        };
                    }
                };
            }
        };
        assertEquals("Did not write as much data as expected.", assertThrows(IllegalStateException.class,
                () -> none.buildKeyset(ByteString.copyFrom(new byte[]{16}))).getMessage());
    }

    @Test
    public void keySpecAndParametersNeedSizeThenVariant() throws Exception {
        final MultiTypeHolder spec = new MultiTypeHolder(new e_2());
        assertEquals("Key size is not set", assertThrows(GeneralSecurityException.class, spec::buildKeySpec).getMessage());
        spec.state = 16;
        final m4.x_2 x = spec.buildKeySpec();
        assertEquals(16, x.keySize);
        assertSame(m4.w_2.d, x.variant);
        final MultiTypeHolder params = new MultiTypeHolder(new f_2());
        params.state = 32;
        assertSame(q4.b_2.d, params.buildKeyParameters().variant);
        params.delegate = null;
        assertEquals("Variant is not set", assertThrows(GeneralSecurityException.class, params::buildKeyParameters).getMessage());
    }

    @Test
    public void opensAndLoadsAndroidKeyStore() throws Exception {
        Security.addProvider(new r4.AndroidKeyStore());
        final KeyStore keyStore = (KeyStore) new MultiTypeHolder(10, null).delegate;
        assertEquals("AndroidKeyStore", keyStore.getProvider().getName());
        keyStore.size(); // throws unless loaded
    }
}
