// Stand-in for the crypto library's key type manager; this one serves AES keys as AES-GCM ciphers.
package m;

import com.google.crypto.tink.shaded.protobuf.b_2;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import x4.a1_2;

public class d_2 {
    // Primitive class -> cipher transformation.
    public final Map<Class, String> b = new HashMap<>();
    public final String typeUrl;
    public final a1_2 materialType;

    public d_2(String typeUrl, a1_2 materialType) {
        this.typeUrl = typeUrl;
        this.materialType = materialType;
        b.put(Cipher.class, "AES/GCM/NoPadding");
    }

    public m1.i_2 q() {
        return new m1.i_2();
    }

    public String n() {
        return typeUrl;
    }

    public a1_2 r() {
        return materialType;
    }

    public void v(b_2 key) throws GeneralSecurityException {
        if (key.d.length != 16 && key.d.length != 32) {
            throw new GeneralSecurityException("Invalid AES key size " + key.d.length);
        }
    }

    // A cipher set up for encryption under the key, with a fresh random IV.
    public Object p(b_2 key, Class primitive) throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance(b.get(primitive));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.d, "AES"));
        return cipher;
    }
}
