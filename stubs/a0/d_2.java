// Stand-in for the crash-report library's argument checks and class-loader helpers.
package a0;

public class d_2 {
    public static <T> T B0(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static ClassLoader k(ClassLoader loader) {
        return loader != null ? loader : ClassLoader.getSystemClassLoader();
    }
}
