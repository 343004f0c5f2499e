// Stand-in for ExoPlayer's MatroskaExtractor (ExoPlayer is not served; the shrinker named it
// ye.d_2): the reader state that the MultiTypeHandler of kind 24 (its EBML element handler) fills
// in. This build has no track output: a block's samples are read past and nothing is committed.
package ye;

import android.util.SparseArray;

import java.io.IOException;
import java.util.Arrays;

import me.t1_2;
import ng.ByteReader;
import seek.SeekInput;

public class d_2 {
    /** C.TIME_UNSET. */
    private static final long TIME_UNSET = -9223372036854775807L;

    public se.TrackOutputSink b0; // extractor output
    public final e_2 b = new e_2(); // varint reader
    public final SparseArray<c_2> c = new SparseArray<>(); // tracks by number
    public boolean d; // seeking to the cues is enabled
    public final ByteReader g = new ByteReader(4); // block header scratch
    public final ByteReader i = new ByteReader(4); // seek entry id bytes
    public final ByteReader n = new ByteReader(); // block additional data
    public long p = -1L; // segment content size
    public long q = -1L; // segment content position
    public long r = TIME_UNSET; // timecode scale, ns
    public long s = TIME_UNSET; // duration, in timecodes
    public long t = TIME_UNSET; // duration, us
    public c_2 u; // track entry being read
    public boolean v; // seek map sent
    public int w = -1; // seek entry id
    public long x = -1L; // seek entry position
    public boolean y; // seek to the cues pending
    public long z = -1L; // cues content position
    public long B; // cluster timecode, us
    public y9.c_2 C; // cue times, us
    public y9.c_2 D; // cue cluster positions
    public boolean E; // cluster position seen for this cue point
    public int G; // block state: 0 start, 1 header, 2 data
    public long H; // block time, us
    public long I = TIME_UNSET; // block duration, us
    public int J; // block sample index
    public int K; // block sample count
    public int[] L; // block sample sizes
    public int M; // block track number
    public int N; // block track number length
    public int O; // block flags (1 key frame)
    public int P; // block additional id
    public boolean Q; // block has a reference block
    public long R; // block group discard padding, ns

    /** Throws unless a TrackEntry is being read. */
    public void c(int id) throws t1_2 {
        if (u == null) {
            throw t1_2.a("Element " + id + " must be in a TrackEntry", null);
        }
    }

    /** Throws unless a Cues element is being read. */
    public void b(int id) throws t1_2 {
        if (C == null || D == null) {
            throw t1_2.a("Element " + id + " must be in a Cues", null);
        }
    }

    /** Turns a timecode into microseconds with the timecode scale. */
    public long k(long unscaledTimecode) throws t1_2 {
        if (r == TIME_UNSET) {
            throw t1_2.a("Can't scale timecode prior to timecodeScale being set.", null);
        }
        return unscaledTimecode * r / 1000;
    }

    /** Makes sure g holds the block's first requiredLength bytes, reading those missing. */
    public void i(SeekInput input, int requiredLength) throws IOException {
        if (g.limit >= requiredLength) {
            return;
        }
        if (g.data.length < requiredLength) {
            g.data = Arrays.copyOf(g.data, Math.max(g.data.length * 2, requiredLength));
        }
        input.readFully(g.data, g.limit, requiredLength - g.limit);
        g.limit = requiredLength;
    }

    /** Reads past one sample of size bytes (there is no output to write it to) and returns its size. */
    public int l(SeekInput input, c_2 track, int size, boolean isBlockGroup) throws IOException {
        // ExoPlayer instead writes the sample to the track's output, and the size it returns can
        // differ from size, for example after NAL unit length fields are rewritten as start codes.
        input.skipFully(size);
        return size;
    }

    /** Commits a sample to the track's output; this build has none, so nothing is kept. */
    public void d(c_2 track, long timeUs, int flags, int size, int offset) {
    }
}
