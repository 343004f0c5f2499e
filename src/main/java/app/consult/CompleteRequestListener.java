/*
 * Marks the request at index as complete through ConsultRequestList.sendMessage, passing an empty
 * message and flag "1", where SendMessageListener passes typed text with "0".
 */
package app.consult;

import android.view.View;

public final class CompleteRequestListener implements View.OnClickListener {
    public final ConsultRequestList owner;
    public final int index;

    public CompleteRequestListener(ConsultRequestList ds, int index) {
        this.owner = ds;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        ConsultRequestList ds = this.owner;
        ConsultRequestList.sendMessage(ds, ds.requests.get(index), "", "1");
    }
}
