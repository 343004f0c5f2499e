/*
 * Sends the pending prescription file when the dialog's scan button is pressed. It refuses a
 * missing or oversized payload, then builds a JSON body from the fragment's patient identifiers,
 * the chosen document type and the Base64 content. The body goes to AppConstants.RX_UPLOAD_URL
 * through the ResponseHandler, and the dialog is closed.
 */
package app.prescription2;

import app.network.RetryPolicy;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;


import app.common2.ScannerCallbacks;
import app.network2.DiagnosisRequest;
import app.response.AppConstants;
import app.response.ResponseHandler;

import com.android.volley.Request;

import app.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadClickListener implements View.OnClickListener
{
    public final Dialog dialog;
	public final UploadDialogClickListener owner;
	
    public UploadClickListener(final UploadDialogClickListener uploadListener,final Dialog subjectDialog)
    {
        super();
		owner=uploadListener;
		dialog=subjectDialog;
    }

    @Override
    public void onClick(final View view)
    {
		
		 if (owner.owner.base64Content != null)
        {
            // size in KB of the base64 text; limit is 5 MB
            long fileSize = owner.owner.base64Content.length() / 1024L;
			
            // Integer division rounds down, so 5,242,880 characters give exactly 5120 and pass,
            // while 5,243,904 give 5121 and are refused. On refusal the dialog stays open. The
            // limit applies to the Base64 text, which is about four thirds the size of the raw
            // bytes.
            if (fileSize > 5120L)
            {
                Toast.makeText(owner.owner.getActivity(),
                               "Only less than 5 MB files are allowed",
                               Toast.LENGTH_LONG).show();
                return;
            }
            
            final String docType = (String) owner.owner.docTypeSpinner
                .getSelectedItem();
            // If the selected text has no entry, get returns null and JSONObject.put leaves
            // doc_type_code out of the body.
            final String docTypeCode = (String) owner.owner.docTypeCodes.get(docType);
            owner.owner.progressLayout.setVisibility(View.VISIBLE);
			
			final String rxtitle = StringUtils.textOf(
                owner.owner.fileNameField);
            
			JSONObject initialStatus = new JSONObject();
            try
            {
                initialStatus.put("cr_no", owner.owner.crNo);
                initialStatus.put("episode_code", owner.owner.episodeCode);
                initialStatus.put("visit_no", owner.owner.visitNo);
                initialStatus.put("content_type", owner.owner.contentType);
                initialStatus.put("doc_type", docType);
                initialStatus.put("doc_title", docType);
                initialStatus.put("doc_type_code", docTypeCode);
                // For example, the title "Rx_scan" with extension "pdf" gives the file_name
                // "Rx_scan.pdf".
                initialStatus.put("file_name", rxtitle+"." + owner.owner.fileExtension);
                initialStatus.put("gnum_seat_id", "10012");
                initialStatus.put("content_base64",owner.owner.base64Content);
				
            }
            catch (JSONException e)
            {
                // A failed put is only logged, and the request is still sent with the keys added
                // so far.
                e.printStackTrace();
            }

            final Request statusRequest = new DiagnosisRequest(1,
                    AppConstants.RX_UPLOAD_URL, initialStatus,
                    new RxUploadListener(owner.owner,docType, docTypeCode, rxtitle, 9,0),
                    new ScannerCallbacks(owner.owner, 2));
            statusRequest.setRetryPolicy(new RetryPolicy(50000));
            ResponseHandler.getInstance(owner.owner.getActivity()).setConfig(statusRequest);


            // The dialog is dismissed only after the request is queued, so the size refusal and
            // the missing-file prompt both keep it open.
            dialog.dismiss();
        }
        else
        {
            // A duration of 1 equals Toast.LENGTH_LONG.
            Toast.makeText(owner.owner.getActivity(), "Please choose any file for upload", 1).show();
        }
    }
    
}
