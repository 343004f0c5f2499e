// Stand-in for an R8-renamed Play services client (fh.c_2): the telemetry logging client, whose
// bound service (an fh.a_2) takes the logging call.
package fh;

import android.os.DeadObjectException;
import android.os.IInterface;

public interface c_2 {
    /** The bound service; DeadObjectException when the client is not connected. */
    IInterface getService() throws DeadObjectException;
}
