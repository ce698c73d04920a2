// Stand-in for the messaging library's handler of decoded messages.
package z5;

public interface b_2 {
    void b(Object message, c_2 reply);
}
