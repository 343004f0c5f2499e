// Stand-in for ExoPlayer's event listener type of a listener set (shrunk mg.e_2).
package mg;

public interface e_2 {
}
