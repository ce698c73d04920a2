// Stand-in for the crypto library's key material type.
package x4;

public enum a1_2 {
    SYMMETRIC
}
