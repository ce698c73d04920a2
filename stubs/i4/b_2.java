// Stand-in for the tasks library's completion listener.
package i4;

public interface b_2 {
    void c(i_2 task);
}
