/*
 * Implementations keep what onEvent gives them and use it while each later section arrives through
 * onPacketReceived.
 */
package cf;

import f7.TrackIds;
import ng.ByteReader;
import ng.TimeAdjuster;

/**
 * Reads the payload of the transport-stream sections of one packet id: set up once with the
 * stream's time adjuster, output and track ids, then given each complete section.
 */
public interface PayloadReader {
    void onEvent(TimeAdjuster timeAdjuster, se.TrackOutputSink output, TrackIds trackIds);

    void onPacketReceived(ByteReader data);
}
