package kj;

import android.content.SharedPreferences;

import audio.AudioRecorder;

import java.util.ArrayDeque;

/**
 * The shrinker's name for a task run on the topic queue's executor. Kind 4 writes the queued topic
 * operations of an AudioRecorder in its topic-queue mode to its SharedPreferences: the items joined
 * by the separator, each followed by it, under the queue's key.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 4) {
            throw new IllegalStateException("No task for kind " + kind);
        }
        AudioRecorder queue = (AudioRecorder) target;
        ArrayDeque items = (ArrayDeque) queue.recorder;
        String separator = (String) queue.fileName;
        StringBuilder serialized = new StringBuilder();
        synchronized (items) {
            for (Object item : items) {
                serialized.append((String) item).append(separator);
            }
        }
        ((SharedPreferences) queue.context).edit()
                .putString((String) queue.outputName, serialized.toString())
                .commit();
    }
}
