// Stands in for androidx.emoji2's MetadataListReader.OpenTypeReader (private there): reads the
// big-endian tables of an OpenType font file.
package app.fonts;

public interface OpenTypeReader {
    long readUnsignedInt();

    void skipBytes(int count);
}
