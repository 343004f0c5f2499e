/*
 * Callback contract of four methods, each taking a string key and a b_2 with details.
 */
package b9;

import com.facebook.imagepipeline.image.ImageInfo;

public interface c_2 {
    void a(String key, ImageInfo data, b_2 details);

    void c(String key, Throwable throwable, b_2 details);

    void d(String key, b_2 details);

    void e(String key, Object payload, b_2 details);
}
