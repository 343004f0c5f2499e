// Stand-in for an obfuscated library source type (shrunk hl.a0_2) an AppCallbacks of kind 29 wraps.
package hl;

public class a0_2 {
}
