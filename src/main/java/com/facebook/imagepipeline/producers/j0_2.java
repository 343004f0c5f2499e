/*
 * Callback through which a producer passes on each image it delivers, with its status flags as an
 * int.
 */
package com.facebook.imagepipeline.producers;

import imaging.ImageData;

/**
 * Receives each image a producer delivers, with its status flags (last result, placeholder...).
 */
public interface j0_2 {
    void c(ImageData image, int status);
}
