// Stand-in for the crypto library's key parameters: key size and variant (another key type).
package q4;

public final class c_2 {
    public final int keySize;
    public final b_2 variant;

    public c_2(int keySize, b_2 variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
