// Stand-in for the engine's settings channel.
package q5;

public class t_2 {
}
