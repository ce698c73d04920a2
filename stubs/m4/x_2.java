// Stand-in for the crypto library's key parameters: key size and variant (one key type).
package m4;

public final class x_2 {
    public final int keySize;
    public final w_2 variant;

    public x_2(int keySize, w_2 variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
