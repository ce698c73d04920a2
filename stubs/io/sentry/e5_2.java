// Stand-in for the crash-report library's value that a kind-22 holder keeps (nothing is called on it).
package io.sentry;

public class e5_2 {
}
