/*
 * Has a single method, so a creator can be given as a lambda.
 */
package me;

import android.os.Bundle;

/**
 * The shrinker's name for the player's Bundleable creator: rebuilds one object from the Bundle it
 * was written to.
 */
public interface g_2 {
    Object b(Bundle bundle);
}
