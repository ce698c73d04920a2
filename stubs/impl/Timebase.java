// Stand-in for the camera library's timebase of frame timestamps.
package impl;

public enum Timebase { UPTIME, REALTIME }
