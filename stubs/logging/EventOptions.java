// Stand-in for ML Kit common's event-logging options (ML Kit is not served): what a kind-0
// app.callback2.ResponseHandler logs with; nothing reads them.
package logging;

public final class EventOptions {
}
