/*
 * A single dialog click handler shared by four unrelated screens; the action code decides what
 * host and payload are cast to and what the click does. Action 0 passes the payload to
 * ConfirmLinking's requestQueue and returns to the login screen. Action 1 starts a Jitsi Meet call
 * for a patient message. Action 2 queues a reschedule request for an appointment, and any other
 * code copies a NumberPicker value into a screening field.
 */
package app.healthid;

import com.android.volley.VolleyLog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.NumberPicker;

import com.lanrano.aiimsgeneric.ABDMHealthId.ConfirmLinking;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity;
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;

import java.net.MalformedURLException;
import java.net.URL;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;

import app.abha.link.ApiRequest;
import app.clinic.ui.ConsultRequestAdapter;
import app.model.PatientMessage;
import app.booking.AppointmentDetails2;
import app.response.AppConstants;
import app.response.ResponseHandler;

public final class MultiActionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Typed as Object because its class depends on action; onClick casts it per case.
     */
    public final Object host;
    public final Object payload;

    public MultiActionDialogListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.host = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The pairings are: 0 with ConfirmLinking and String, 1 with ConsultRequestAdapter and
        // PatientMessage, 2 with AppointmentRescheduleActivity and AppointmentDetails2, and any
        // other value with ScreeningActivity and NumberPicker. A mismatched pair throws
        // ClassCastException on click.
        switch (this.action) {
            case 0:
                ConfirmLinking confirmLinking = (ConfirmLinking) this.host;
                confirmLinking.requestQueue.update((String) this.payload);
                dialogInterface.cancel();
                confirmLinking.startActivity(new Intent(confirmLinking, LoginMainScreenActivity.class));
                confirmLinking.finish();
                return;
            case 1:
                // dismiss rather than cancel, so a cancel listener on this dialog, if any, does
                // not fire.
                dialogInterface.dismiss();
                ConsultRequestAdapter adapter = (ConsultRequestAdapter) this.host;
                PatientMessage patientMessage = (PatientMessage) this.payload;
                String str = patientMessage.requestId;
                String str2 = patientMessage.consultantName;
                int i2 = ConsultRequestAdapter.DEFAULT_VALUE;
                adapter.getClass();
                URL url;
                // The server address is a fixed string, and the checked exception is rethrown
                // unchecked because onClick cannot declare it.
                try {
                    url = new URL("https://meet.conference.example/");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    throw new RuntimeException("Invalid server URL!");
                }
                // setDefaultConferenceOptions is static, so these defaults apply to later launches
                // as well; the consultant's name becomes the meeting subject.
                JitsiMeet.setDefaultConferenceOptions(new JitsiMeetConferenceOptions.Builder().setServerURL(url)
                        .setSubject(str2).build());
                // The room is the same base text with requestId appended, so each request gets its
                // own room; a requestId of 42 gives the base followed by 42.
                JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions.Builder()
                        .setRoom("https://meet.conference.example/" + str).build();
                // Launched from adapter.context, the status screen that holds the list.
                JitsiMeetActivity.launch(adapter.context, options);
                return;
            case 2:
                AppointmentRescheduleActivity appointmentRescheduleActivity = (AppointmentRescheduleActivity) this.host;
                AppointmentDetails2 appointmentDetails2 = (AppointmentDetails2) this.payload;
                appointmentRescheduleActivity.getClass();
                com.facebook.imageutils.c_2.A(appointmentRescheduleActivity);
                ApiRequest apiRequest = new ApiRequest(appointmentRescheduleActivity, AppConstants.RESCHEDULE_URL, new app.handler.ResponseHandler(appointmentRescheduleActivity, appointmentDetails2, 11), new handlers.ResponseHandler(appointmentRescheduleActivity, 27), appointmentDetails2, 21);
                // The request is only queued here. Its result arrives through
                // app.handler.ResponseHandler kind 11 or handlers.ResponseHandler kind 27.
                ResponseHandler.getInstance(appointmentRescheduleActivity).setConfig(apiRequest);
                return;
            default:
                boolean z = VolleyLog.DEBUG;
                ScreeningActivity screeningActivity = (ScreeningActivity) this.host;
                ((NumberPicker) this.payload).getValue();
                // The picker's current value is shown as plain text in edt_weight.
                screeningActivity.edt_weight.setText(String.valueOf(((NumberPicker) this.payload).getValue()));
                return;
        }
    }
}
