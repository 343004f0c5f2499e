// Stand-in for SoLoader's DsoManifest entry (shrunk com.facebook.soloader.t_2): a library name and its hash.
package com.facebook.soloader;

public class t_2 {
    public final String a;
    public final String b;

    public t_2(String name, String hash) {
        this.a = name;
        this.b = hash;
    }
}
