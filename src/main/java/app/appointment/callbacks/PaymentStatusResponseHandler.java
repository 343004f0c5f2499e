/*
 * Handles the reply to the payment-status request on PaymentStatusActivity. Every success call,
 * and every error, schedules a PaymentStatusDelayedTask five seconds out, so the progress view
 * stays up for at least that long. Failure paths add a task that also shows the failure dialog. A
 * status of "1" stores the returned appointmentNo in the activity's defaultText.
 */
package app.appointment.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.os.Handler;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.appointment.PaymentStatusActivity;

import app.util.ErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentStatusResponseHandler implements Response.Listener, Response.ErrorListener{
    public final PaymentStatusActivity activity;

    public PaymentStatusResponseHandler(PaymentStatusActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String strRes= (String)response;
        int state = PaymentStatusActivity.DEFAULT_INT;
        int delay=5000;
        (new Handler()).postDelayed(new PaymentStatusDelayedTask(activity,0), (long)delay);
        try {
            if (strRes != null) {

                JSONObject data = new JSONObject(strRes);
                String msg=data.getString("status");

                // The OPD booking's answer: status "1" is booked. Anything else schedules kind
                // 2, which also shows the failure dialog at the same 5 s mark. A null response
                // schedules only kind 0, and a missing status key takes the catch path.
                if(msg.equals("1")){
                    // getString throws if appointmentNo is missing, which sends control to the
                    // catch block even though the status was "1".
                    activity.defaultText=data.getString("appointmentNo");


                }else{
                    new Handler().postDelayed(new PaymentStatusDelayedTask(activity,2), (long) (5000));



                }

            }

        }catch (JSONException e) {
            e.printStackTrace();

            (new Handler()).postDelayed(new PaymentStatusDelayedTask(activity,3), (long) (5000));
            // The toast appears at once, while the failure dialog waits for the delayed task.
            Toast.makeText(activity, "Unable to make appointment.Please try again later.",Toast.LENGTH_SHORT).show();

        }


    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int state = PaymentStatusActivity.DEFAULT_INT;
        // Only kind 1 is posted here, with no kind 0 task. Kind 1 still hides the progress view
        // itself.
        new Handler().postDelayed(new PaymentStatusDelayedTask(activity,1), (long) (5000));
        ErrorHandler.handleError(activity, error);



    }
}
