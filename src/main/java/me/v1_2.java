package me;

/**
 * The shrinker's name for the format of the media being played, as the analytics code keeps it.
 */
public class v1_2 {
}
