// Stand-in for the crypto library's key data message.
package x4;

import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.y_2;

public final class b1_2 {
    public String typeUrl;
    public k_2 value;
    public a1_2 materialType;

    public static y_2 H() {
        return new y_2(new b1_2());
    }

    public static void A(b1_2 data, String typeUrl) {
        data.typeUrl = typeUrl;
    }

    public static void B(b1_2 data, k_2 value) {
        data.value = value;
    }

    public static void C(b1_2 data, a1_2 materialType) {
        data.materialType = materialType;
    }
}
