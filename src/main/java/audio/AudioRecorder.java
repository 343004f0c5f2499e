/*
 * Records audio with MediaRecorder into the app's external files directory and reports start, save
 * or error through a RecordingCallback. Its untyped fields change role with how the object is
 * built. The two-argument constructor stores a context and a callback for recording.
 * fromPreferences reuses the same fields for a string queue loaded from SharedPreferences, its
 * separator and an Executor, while c and deliver read fileName and recorder as other types again.
 * stopRecording stops and releases whatever startRecording left in recorder and reports the path
 * it built.
 */
package audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.h_2;
import com.google.android.gms.common.api.internal.j0_2;
import com.google.android.gms.common.api.internal.y0_2;

import java.io.File;
import java.util.ArrayDeque;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class AudioRecorder implements com.google.android.gms.common.internal.d_2 {

    /**
     * True between a successful start and the next stop or failure; enqueueTopic checks it before
     * scheduling work.
     */
    public boolean recording;
    public Object context;
    public Object listener;
    public Object recorder;
    public Object outputName;

    public Object fileName;

    /**
     * fileName starts empty and outputName stays null, so startRecording names the file from a
     * random UUID.
     */
    public AudioRecorder(RecordingCallback recordingCallback, Context context) {
        this.context = context;
        this.fileName = "";
        this.listener = recordingCallback;
    }

    public AudioRecorder() {
    }



    /**
     * Loads the queue from the stored string split on ",". For example, "a,b," split with limit -1
     * gives "a", "b" and "", and the empty piece is skipped. A stored value with no comma, such as
     * "a", is not loaded at all.
     */
    public static AudioRecorder fromPreferences(SharedPreferences sharedPreferences, Executor executor) {
        AudioRecorder audioRecorder = new AudioRecorder();
        audioRecorder.recorder = new ArrayDeque();
        audioRecorder.recording = false;
        audioRecorder.context = sharedPreferences;
        audioRecorder.outputName = "topic_operation_queue";
        audioRecorder.fileName = ",";
        audioRecorder.listener = executor;

        ArrayDeque arrayQueue = (ArrayDeque) audioRecorder.recorder;
        synchronized (arrayQueue) {
            ((ArrayDeque) audioRecorder.recorder).clear();
            String string = sharedPreferences.getString((String) audioRecorder.outputName, "");
            if (!TextUtils.isEmpty(string) && string.contains((String) audioRecorder.fileName)) {
                String[] split = string.split((String) audioRecorder.fileName, -1);
                for (String str : split) {
                    if (!TextUtils.isEmpty(str)) {
                        ((ArrayDeque) audioRecorder.recorder).add(str);
                    }
                }
            }
        }
        return audioRecorder;
    }

    public final boolean enqueueTopic(String str) {
        // Empty values and values containing the separator return false without touching the
        // queue.
        if (TextUtils.isEmpty(str) || str.contains((String) this.fileName)) {
            return false;
        }
        synchronized ((ArrayDeque) this.recorder) {
            boolean add = ((ArrayDeque) this.recorder).add(str);
            // A new kj.a_2 task is submitted only when the add succeeded and recording is false.
            if (add && !this.recording) {
                ((Executor) this.listener).execute(new kj.a_2(this, 4));
            }
            return add;
        }
    }

    @Override
    public void c(com.google.android.gms.common.ConnectionResult result) {
        ((h_2) this.fileName).H.post(new y0_2(2, this, result));
    }

    public void deliver(com.google.android.gms.common.ConnectionResult result) {
        // Looks up an entry keyed by recorder in the y map of the object held in fileName; nothing
        // happens when none is found.
        j0_2 j0_2Var = (j0_2) ((h_2) this.fileName).y.get((com.google.android.gms.common.api.internal.a_2) this.recorder);
        if (j0_2Var != null) {
            j0_2Var.q(result);
        }
    }

    private String getOutputDirectory() {
        Context rc = (Context) context;

        // A null context throws at once. An unavailable external directory returns "", which
        // leaves just the file name as the path.
        if (rc == null) {
            throw new IllegalStateException("Context cannot be null");
        }


        if (rc != null) {
            File extDir = rc.getExternalFilesDir(null); // null = root of app-specific dir

            if (extDir != null) {
                return extDir.getAbsolutePath();
            }
        }

        return "";
    }

    public void startRecording() {
        String currentCachePath = getOutputDirectory();

        /**
         * MediaRecorder object is created. Input of the audio source is set.
         * Output format is specified. The file name is the directory path
         * followed by outputName if it is set, or else by a "/Recorder_" name
         * made from a random UUID.
         */


        recorder = new MediaRecorder();
        ((MediaRecorder) recorder).setAudioSource(1);

        MediaRecorder mediaRecorder = (MediaRecorder) recorder;

        if (mediaRecorder != null) {
            mediaRecorder.setOutputFormat(2);
        }

        Object objecrPath = currentCachePath;


        fileName = objecrPath;

        Object fname;

        // outputName is appended as is, so it must begin with a path separator to land inside the
        // directory. Without it, the name is "/Recorder_" plus a random UUID, giving a path such
        // as ".../files/Recorder_<uuid>".
        if (outputName != null) {
            fname = outputName;
        } else {

            fname = "/Recorder_" + UUID.randomUUID() + "";
        }



        fileName = ((String) fileName) + (String) fname;



        MediaRecorder mediaRecorder2 = (MediaRecorder) recorder;

        if (mediaRecorder2 != null) {
            mediaRecorder2.setOutputFile((String) fileName);
        }

        MediaRecorder mediaRecorder3 = (MediaRecorder) recorder;

        if (mediaRecorder3 != null) {
            mediaRecorder3.setAudioEncoder(3);
        }

        try {
            MediaRecorder mediaRecorder4 = (MediaRecorder) recorder;

            if (mediaRecorder4 != null) {
                mediaRecorder4.prepare();
                mediaRecorder4.start();
            }
        } catch (Exception e) {
            // The failed recorder is released and cleared, so a later stopRecording sees null and
            // skips stop and release.
            e.printStackTrace();

            ((MediaRecorder) recorder).release();
            recorder = null;

            String e1 = e.toString();

            RecordingCallback callback = (RecordingCallback) listener;

            if (callback != null) {
                callback.onRecordingError(e1);
            }

            recording = false;
            return;
        }

        recording = true;


        RecordingCallback callback = (RecordingCallback) listener;

        if (callback != null) {
            callback.onRecordingStarted();
        }
    }

    public void stopRecording() {
        try {
            // Waits 150 ms before stopping; an InterruptedException here lands in the catch below
            // and is reported as an error.
            Thread.sleep(150);

            MediaRecorder mediaRecorder1 = (MediaRecorder) recorder;

            if (mediaRecorder1 != null) {
                mediaRecorder1.stop();
            }


            MediaRecorder mediaRecorder2 = (MediaRecorder) recorder;

            if (mediaRecorder2 != null) {
                mediaRecorder2.release();
            }

            recorder = null;

            String fname = (String) fileName;

            RecordingCallback callback = (RecordingCallback) listener;

            if (callback != null) {
                callback.onRecordingSaved(fname);
            }

            recording = false;

        } catch (Exception e) {
            e.printStackTrace();

            // A failure in stop or release still releases and clears the recorder, reports the
            // exception text and clears the recording flag.
            MediaRecorder mediaRecorder3 = (MediaRecorder) recorder;
            if (mediaRecorder3 != null) {
                mediaRecorder3.release();
            }
            recorder = null;

            String e1 = e.toString();

            RecordingCallback callback = (RecordingCallback) listener;

            if (callback != null) {
                callback.onRecordingError(e1);
            }

            recording = false;
        }
    }

}
