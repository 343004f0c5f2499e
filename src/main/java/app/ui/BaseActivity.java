/*
 * Abstract Activity base that adds only a shared zero constant, DEFAULT_VALUE.
 */
package app.ui;

import android.app.Activity;

public abstract class BaseActivity extends Activity {

    public final static int DEFAULT_VALUE = 0;
}
