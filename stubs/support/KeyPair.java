// Stand-in for the Flutter embedding's logical and physical key pair.
package support;

public class KeyPair {
    public final long logicalKey;
    public final long physicalKey;

    public KeyPair(long logicalKey, long physicalKey) {
        this.logicalKey = logicalKey;
        this.physicalKey = physicalKey;
    }
}
