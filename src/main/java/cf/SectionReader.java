/*
 * Wraps one payload reader, fixed at construction, as the value stored per packet id.
 */
package cf;

/**
 * The reader stored for a packet id in TransportStreamExtractor.readers: it gathers a packet id's
 * table sections and hands each complete one to its payload reader.
 */
public final class SectionReader {
    public final PayloadReader reader;

    public SectionReader(PayloadReader reader) {
        this.reader = reader;
    }
}
