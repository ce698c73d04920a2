package app.sentry.core;

/** Marks the key-parameters builder, {@code new MultiTypeHolder(f_2)} (kind 9). */
public final class f_2 {
}
