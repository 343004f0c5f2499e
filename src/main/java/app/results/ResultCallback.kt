/*
 * Adapts TaggedDelegate to the typed ActivityResultCallback<ActivityResult> that
 * registerForActivityResult expects. The cast is unchecked, so a wrong element type would show
 * only when a result arrives.
 */
package app.results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.sysavan.ui.TaggedDelegate

/**
 * The activity-result callback of a launcher started with StartActivityForResult, typed for
 * registerForActivityResult. The result goes to the shared callback TaggedDelegate(target, kind),
 * which handles it; kind 9 is the home screen's CR-number scanner: a scanned 15-character CR
 * number fills the CR field, is stored under "crno" and the patient's dashboard loads.
 */
class ResultCallback(target: Any, kind: Int) : ActivityResultCallback<ActivityResult> {
    // TaggedDelegate implements the raw ActivityResultCallback; seen through it, it takes the result.
    @Suppress("UNCHECKED_CAST")
    private val delegate = TaggedDelegate(target, kind) as ActivityResultCallback<ActivityResult>

    /**
     * Forwards each result unchanged. All handling, including what each kind does, happens inside
     * TaggedDelegate.
     */
    override fun onActivityResult(result: ActivityResult) {
        delegate.onActivityResult(result)
    }
}
