/*
 * Opens the document viewer screen for the request at index, passing only its request id under the
 * "requestId" extra.
 */
package app.consult;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ViewDocumentActivity;

public final class OpenDocumentListener implements View.OnClickListener {
    public final ConsultRequestList owner;
    public final int index;

    public OpenDocumentListener(ConsultRequestList ds, int index) {
        this.owner = ds;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.owner.context, ViewDocumentActivity.class);
        // The index is looked up in owner.requests at click time, so the list must still hold that
        // position.
        intent.putExtra("requestId", this.owner.requests.get(this.index).getRequestId());
        this.owner.context.startActivity(intent);
    }
}
