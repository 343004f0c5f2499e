// Stand-in for ExoPlayer's MatroskaExtractor.Track (ExoPlayer is not served; the shrinker named it
// ye.c_2): what a Matroska TrackEntry element declares. The MultiTypeHandler of kind 24 fills it.
package ye;

public final class c_2 {
    public String a; // name
    public String b; // codec id
    public int c; // track number
    public int d; // track type (2 audio)
    public int e; // default sample duration, ns
    public int f; // max block addition id
    public int g; // block addition id type
    public boolean h; // has content encryption
    public byte[] i; // sample stripped bytes
    public se.y_2 j; // crypto data
    public byte[] k; // codec private data
    public int m; // width
    public int n; // height
    public int o; // display width
    public int p; // display height
    public int q; // display unit
    public int r; // projection type
    public float s; // projection pose yaw
    public float t; // projection pose pitch
    public float u; // projection pose roll
    public byte[] v; // projection data
    public int w; // stereo mode
    public boolean x; // has colour info
    public int y; // colour space
    public int z; // colour transfer
    public int A; // colour range
    public int B; // max content luminance
    public int C; // max frame average luminance
    public float D; // primary R chromaticity x
    public float E; // primary R chromaticity y
    public float F; // primary G chromaticity x
    public float G; // primary G chromaticity y
    public float H; // primary B chromaticity x
    public float I; // primary B chromaticity y
    public float J; // white point chromaticity x
    public float K; // white point chromaticity y
    public float L; // max mastering luminance
    public float M; // min mastering luminance
    public byte[] N; // Dolby Vision configuration bytes
    public int O; // channel count
    public int P; // audio bit depth
    public int Q; // sample rate
    public long R; // codec delay, ns
    public long S; // seek pre-roll, ns
    public boolean U; // flag forced
    public boolean V; // flag default
    public String W; // language
    public Object X; // the track output its samples go to
}
