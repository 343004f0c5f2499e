package me;

/**
 * The shrinker's name for the player's position info: where playback was before and after a
 * discontinuity.
 */
public class c2_2 {
}
