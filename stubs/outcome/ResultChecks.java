// Stand-in for the Kotlin runtime's result checks: a delivered failure is thrown again.
package outcome;

public final class ResultChecks {
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static void checkResult(Object result) {
        if (result instanceof Failure) {
            throw ResultChecks.<RuntimeException>rethrow(((Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
