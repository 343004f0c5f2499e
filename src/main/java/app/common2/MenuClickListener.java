/*
 * Routes taps on the patient home screen's cards, buttons and error dialog, with one action per
 * instance. Most actions start a feature activity, one shows the patient's QR code and barcode in
 * a dialog, and two end or restart the hosting activity. The action number is chosen when the
 * listener is created, so each view and FeatureResponseHandler must pass the right number. Patient
 * values come from the fragment's session, and the status screen receives the feature IDs that
 * FeatureResponseHandler collected in the fragment's items list.
 */
package app.common2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.LabReports.LabReportActivity;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.PrescriptionScanner;
import com.lanrano.aiimsgeneric.SelsaZa.SelsaZaActivity;
import com.lanrano.aiimsgeneric.StatusActivity;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity;
import com.lanrano.aiimsgeneric.ViewPrescription;
import com.lanrano.aiimsgeneric.bloodstock.BloodStockActivity;
import com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.galbera.GalberaActivity;
import com.lanrano.aiimsgeneric.feedback.FeedbackActivity;
import com.lanrano.aiimsgeneric.labEnquiry.LabEnquiryActivity;
import com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentActivity;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.example.imeddeskchatbot.iMedDeskMainActivity;

import java.util.Hashtable;
import java.util.Objects;

import app.clinic.ui.DialogDismissListener;
import app.response.AppConstants;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final
class MenuClickListener implements View.OnClickListener {

    /**
     * Values 0 to 16 select specific branches; any other value, such as the 17 used by the Retry
     * button, restarts the activity.
     */
    public final int action;
    /**
     * Source of the session, the items list and the activity used by every branch.
     */
    public final PatientHomeFragment fragment;

    public
    MenuClickListener(PatientHomeFragment patientHomeFragment,int action) {
        this.action = action;
        this.fragment = patientHomeFragment;
    }

    @Override public
    void onClick(View v) {
        // Used only by the QR branch; it stays null there if encoding fails, which leaves the
        // image view empty.
        Bitmap bitmap = null;
        switch (this.action){
            // The braces scope this intent variable so that case 8 can declare its own.
            case 0: {
                Intent intent = new Intent(this.fragment.getActivity(), iMedDeskMainActivity.class);
                intent.putExtra("username", this.fragment.session.getPatientDetails().getName());
                intent.putExtra("crno", this.fragment.session.getCrNo());
                this.fragment.startActivity(intent);
                break;
            }
            case 1:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), BloodStockActivity.class));
                break;
            case 2:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), FeedbackActivity.class));
                break;
            case 3:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), LabReportActivity.class));
                break;
            case 4:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), GalberaActivity.class));
                break;
            case 5:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), SelsaZaActivity.class));
                break;
            case 6:
                // The four patient fields read here go into the QR payload; the visible name line
                // further down reads the session again.
                String name = this.fragment.session.getPatientDetails().getName();
                String age = this.fragment.session.getPatientDetails().age;
                String gender = this.fragment.session.getPatientDetails().gender;
                String crno = this.fragment.session.getPatientDetails().crNo;
                // Reads AppConstants; the value itself is not used.
                Integer appCode = AppConstants.appCode;
                // JSON-formatted text built by concatenation from the session's name, age, gender
                // and CR number, plus a constant hospCode value.
                String qrContent = "{\n" +
                        "\t\"name\": \"" + name + "\",\n" +
                        "\t\"age\": \"" + age + "\",\n" +
                        "\t\"Gender\": \"" + gender + "\",\n" +
                        "\t\"crno\": \"" + crno + "\",\n" +
                        "\t\"hospCode\": \"99918\"\n" +
                        "}";
                EncodeHintType errorCorrectionHint = EncodeHintType.ERROR_CORRECTION;
                final Dialog dialog = new Dialog(this.fragment.getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.qr_code_dialog);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();
                // requireNonNull throws a NullPointerException here if the dialog has no window,
                // rather than later at getAttributes.
                Objects.requireNonNull(window);
                layoutParams.copyFrom(window.getAttributes());
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 17 is Gravity.CENTER, so the
                // dialog spans the screen width, wraps its height and sits centred.
                layoutParams.width = -1;
                layoutParams.height = -2;
                layoutParams.gravity = 17;
                // A transparent background lets the dialog layout's own shape show instead of the
                // default window frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setAttributes(layoutParams);
                ImageView qrCodeImage = (ImageView) dialog.findViewById(R.id.img_qr_code);
                ImageView barCodeImage = (ImageView) dialog.findViewById(R.id.img_bar_code);
                ImageButton closeImage = (ImageButton) dialog.findViewById(R.id.img_close);

                TextView textName = (TextView) dialog.findViewById(R.id.tv_patient_name);
                TextView textCrno = (TextView) dialog.findViewById(R.id.tv_crno);

                textName.setText(
                        this.fragment.session.getPatientDetails().getName() + " (" + this.fragment.session.getPatientDetails()
                                .age + "/" + this.fragment.session.getPatientDetails().gender + ")");
                textCrno.setText("CR No.: " + this.fragment.session.getCrNo());

                QRCodeWriter qrWriter = new QRCodeWriter();
                try {
                    Hashtable hashtable = new Hashtable();
                    // Level H is the highest QR error correction level, so the code can still scan
                    // when part of it is damaged or covered.
                    hashtable.put(errorCorrectionHint, ErrorCorrectionLevel.H);
                    BitMatrix encode = qrWriter.encode(qrContent, BarcodeFormat.QR_CODE, 512, 512, hashtable);
                    // The bitmap size comes from the returned matrix rather than from the 512 that
                    // was requested.
                    int width = encode.getWidth();
                    int height = encode.getHeight();
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    for (int i = 0; i < width; i++) {
                        for (int i2 = 0; i2 < height; i2++) {
                            // -16777216 and -1 are opaque black and white as ARGB ints, so set
                            // modules are drawn black on white; RGB_565 has no alpha channel,
                            // which is enough for two colours.
                            bitmap.setPixel(i, i2, encode.get(i, i2) ? -16777216 : -1);
                        }
                    }
                } catch (WriterException e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                qrCodeImage.setImageBitmap(bitmap);
                try {
                    String barcodeText = this.fragment.session.getCrNo();
                    Hashtable hintLinear = new Hashtable();
                    hintLinear.put(errorCorrectionHint, ErrorCorrectionLevel.L);
                    // Encodes only the CR number as a 400 by 200 Code 128 barcode, drawn the same
                    // way as the QR code but into an ARGB_8888 bitmap.
                    BitMatrix bitMatrixLinear = new Code128Writer().encode(barcodeText, BarcodeFormat.CODE_128, 400, 200, hintLinear);

                    int widthLinear = bitMatrixLinear.getWidth();
                    int heightLinear = bitMatrixLinear.getHeight();
                    Bitmap bmpLinear = Bitmap.createBitmap(widthLinear, heightLinear, Bitmap.Config.ARGB_8888);
                    for (int i = 0; i < widthLinear; i++) {
                        for (int j = 0; j < heightLinear; j++) {
                            bmpLinear.setPixel(i, j, bitMatrixLinear.get(i, j) ? Color.BLACK : Color.WHITE);
                        }
                    }
                    barCodeImage.setImageBitmap(bmpLinear);

                } catch (Exception e) {
                    e.printStackTrace();
                    // A barcode failure shows the exception message as a toast, but the dialog
                    // still opens with only the QR code.
                    Toast.makeText(this.fragment.getActivity().getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
                closeImage.setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.show();
                break;
            case 7:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), TeleAppointmentActivity.class));
                break;
            case 8: {
                Intent intent = new Intent(this.fragment.getActivity(), StatusActivity.class);
                // Sends the feature IDs gathered by FeatureResponseHandler; if the features
                // response has not arrived yet, the list holds only what was added so far.
                intent.putExtra("fetaureIdArrayList", this.fragment.items);
                this.fragment.startActivity(intent);
                break;
            }
            case 9:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), PrescriptionScanner.class));
                break;
            case 10:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), ViewPrescription.class));
                break;
            case 11:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), PatientEpisodeListActivity.class));
                break;
            case 12:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), Enquiry.class));
                break;
            case 13:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), LabEnquiryActivity.class));
                break;
            case 14:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), TariffActivity.class));
                break;
            case 15:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), DrugAvailabilityActivity.class));
                break;
            case 16:
                // Action 16, used by the error dialog's Exit button, finishes the activity and
                // then System.exit(0) ends the whole process, so nothing after it runs.
                this.fragment.getActivity().finish();
                System.exit(0);
                break;
            default:
                // Finishing and then starting the activity's own intent recreates the screen with
                // the same extras, which the Retry button's action 17 relies on.
                this.fragment.getActivity().finish();
                this.fragment.startActivity(this.fragment.getActivity().getIntent());
                break;
        }
    }

}
