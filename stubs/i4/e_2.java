// Stand-in for the tasks library's completion source.
package i4;

public class e_2 {
}
