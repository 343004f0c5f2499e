// Stand-in for the Giphy SDK's analytics log level (the Giphy SDK is not served; the app's code
// names it tracking.LogLevel): how much the pingback code logs.
package tracking;

public enum LogLevel {
    NONE, DEBUG, INFO, WARNING, ERROR
}
