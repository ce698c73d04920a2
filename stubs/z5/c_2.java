// Stand-in for the messaging library's reply to a decoded message.
package z5;

public interface c_2 {
    void a(Object answer);
}
