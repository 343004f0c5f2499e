/*
 * Serves two buttons on ViewMoreRxActivity. Kind 0 closes the screen. Any other kind requests the
 * hospital's department list, whose reply ViewMoreRxCallback turns into deptEntries.
 */
package app.callbacks;

import android.view.View;

import app.data.ApiUrls;
import app.network2.StringRequest;
import com.example.aiims_rx_creation.activity.ViewMoreRxActivity;
import app.response.RequestQueueSingleton;
import app.errors.ErrorHandler;

public final class ViewMoreClickListener implements View.OnClickListener {
    // 0 closes the screen, any other value reloads the department list
    public final int kind;
    public final ViewMoreRxActivity activity;

    public ViewMoreClickListener(com.example.aiims_rx_creation.activity.ViewMoreRxActivity viewMoreRxActivity, int i) {
        this.kind = i;
        this.activity = viewMoreRxActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewMoreRxActivity viewMoreRxActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = ViewMoreRxActivity.requestCode;
                // Kind 0 only finishes the activity.
                viewMoreRxActivity.finish();
                return;
            default:
                int i2 = ViewMoreRxActivity.requestCode;
                viewMoreRxActivity.getClass();
                // The URL ends with the hospital code, and kind 2 sends the reply to
                // ViewMoreRxCallback's department-list branch.
                StringRequest textRequest = new StringRequest(0, ApiUrls.DEPT_LIST_URL + viewMoreRxActivity.session.getHospitalCode(), new ViewMoreRxCallback(viewMoreRxActivity, 2), new ErrorHandler(14));
                // The request is queued on the shared queue and runs later, so this click returns
                // at once. Failures go to the ErrorHandler built with 14.
                RequestQueueSingleton.getInstance(viewMoreRxActivity).addToRequestQueue(textRequest);
                return;
        }
    }
}
