package app.sentry.core;

/** Marks the key-parameters builder, {@code new MultiTypeHolder(KeyParametersBuilderMarker)} (kind 9). */
public final class KeyParametersBuilderMarker {
}
