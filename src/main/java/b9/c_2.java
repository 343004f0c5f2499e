package b9;

import p9.e_2;

/**
 * Four callbacks, each taking a string key and a b_2.
 */
public interface c_2 {
    void a(String key, e_2 data, b_2 details);

    void c(String key, Throwable throwable, b_2 details);

    void d(String key, b_2 details);

    void e(String key, Object payload, b_2 details);
}
