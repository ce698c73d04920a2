// Stand-in for the tasks library's task.
package i4;

public class i_2 {
}
