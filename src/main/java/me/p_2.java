package me;

/**
 * The shrinker's name for the media format reported with a media period's loads.
 */
public class p_2 extends v1_2 {
}
