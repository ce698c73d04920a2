package app.sentry.core;

/** Marks the key-spec builder, {@code new MultiTypeHolder(e_2)} (kind 8). */
public final class e_2 {
}
