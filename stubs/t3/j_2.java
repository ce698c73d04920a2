// Stand-in for the platform services' remote call run on a connected client.
package t3;

public interface j_2 {
    void s(u3.f_2 client, Object completionSource);
}
