// Stand-in for the JSON library's allocator that makes instances without running a constructor.
package c5;

import java.lang.reflect.Field;
import java.util.Objects;

public class w_2 {
    public static final w_2 a = new w_2();

    public Object b(Class type) throws Exception {
        // A null class would crash the VM inside allocateInstance.
        Objects.requireNonNull(type);
        final Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        final Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), type);
    }
}
