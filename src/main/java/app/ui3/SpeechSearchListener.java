/*
 * On click, launches free-form speech recognition in the default locale for a result with request
 * code 10, or shows a toast when no installed app handles the recognition intent.
 */
package app.ui3;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

/**
 * The microphone button of a searchable list: starts the speech recognizer, whose result comes
 * back to the activity's onActivityResult with request code 10 and fills the search box.
 */
public final class SpeechSearchListener implements View.OnClickListener {
    public final Activity activity;

    public SpeechSearchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The locale is read at click time, so a change to the device language takes effect on the
        // next tap.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        // Starting an intent that no app handles throws, so the handler is looked up first.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // The return keeps the unsupported toast from appearing after a successful launch.
            activity.startActivityForResult(intent, 10);
            return;
        }
        Toast.makeText(activity, "Your Device Don't Support Speech Input", Toast.LENGTH_SHORT).show();
    }
}
