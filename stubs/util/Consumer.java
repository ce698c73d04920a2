// Stand-in for the core library's consumer callback.
package util;

public interface Consumer {
    void accept(Object value);
}
