package me;

/**
 * The shrinker's name for the player's timeline: the windows and periods of the media being
 * played.
 */
public abstract class r2_2 {
}
