package app.sentry.core;

/** Marks the key-spec builder, {@code new MultiTypeHolder(KeySpecBuilderMarker)} (kind 8). */
public final class KeySpecBuilderMarker {
}
