// Stand-in for the Kotlin runtime's check that rethrows a failed result.
package core;

public final class Failures {
    public static void fail(Object value) {
        // A bare Throwable counts as the failure here, where Kotlin's check looks for its
        // Result.Failure wrapper and throws the exception inside it.
        if (value instanceof Throwable) {
            Failures.<RuntimeException>rethrow((Throwable) value);
        }
    }

    // Throws any throwable, checked ones too, without declaring it (as Kotlin code does).
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable failure) throws T {
        throw (T) failure;
    }
}
