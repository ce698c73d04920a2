// Stand-in for the replay library's receiver of recorded screenshots.
package io.sentry.android.replay;

public interface u_2 {
}
