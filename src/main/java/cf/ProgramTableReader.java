/*
 * Marks one program's map table as read: each section's first byte is checked, only the first
 * matching section counts, and that one updates the extractor's shared pending count and reader
 * map. The read flag makes the reader act at most once, however many tables follow.
 */
package cf;

import f7.TrackIds;
import ng.ByteReader;
import ng.TimeAdjuster;

/**
 * Reads the program map table of one program (packet id readerId). The extractor serves no
 * elementary-stream readers, so a table only counts as read: the first one lowers the
 * extractor's pending count, and outside mode 2 the reader is then removed.
 */
public final class ProgramTableReader implements PayloadReader {
    public final TransportStreamExtractor extractor;
    public final int packetId;
    private boolean read;

    public ProgramTableReader(TransportStreamExtractor extractor, int packetId) {
        this.extractor = extractor;
        this.packetId = packetId;
    }

    @Override
    public void onEvent(TimeAdjuster timeAdjuster, se.TrackOutputSink output, TrackIds trackIds) {
    }

    @Override
    public void onPacketReceived(ByteReader data) {
        // Table id 2 is a program map section.
        if (read || data.readUnsignedByte() != 2) {
            // Once read is set the table byte is never read; later sections and sections with any
            // other table id are ignored.
            return;
        }
        read = true;
        // Lowered once per reader, e.g. from 3 it reaches 0 after three readers have each seen
        // their first table.
        extractor.pendingCount--;
        if (extractor.mode != 2) {
            // Removing by packetId drops this reader's entry from the shared map.
            extractor.readers.remove(packetId);
        }
    }
}
