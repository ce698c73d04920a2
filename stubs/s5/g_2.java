// Stand-in for the engine's reply to one incoming platform message.
package s5;

public interface g_2 extends z5.e_2 {
}
