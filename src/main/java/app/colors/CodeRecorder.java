package app.colors;

import app.listeners.ResultListener;

/**
 * Records the most recent code that made it here.
 */
public final class CodeRecorder implements ResultListener
{
    public int code = 0;

    @Override
    public final void onResult(int code, String text, String extraText, boolean flag)
    {
        // Only the code is kept; text, extraText and flag are dropped.
        this.code = code;
    }
}
