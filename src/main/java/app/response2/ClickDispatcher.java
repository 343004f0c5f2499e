/*
 * One item-click listener shared by several unrelated lists; kind picks the branch, and target and
 * payload are cast to the types that branch expects. The branches answer an alert dialog's list
 * choice, forward a popup list choice and then dismiss the popup, record an auth method and hide
 * the keyboard, append a diagnosis choice with its codes, load a feedback question's chart over
 * the network, or by default store the chosen string.
 */
package app.response2;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.consult2.Choice;
import app.sysavan.ui.TaggedDelegate;
import app.feedback.BackButtonListener;
import app.handlers.MultiTypeHandler;
import app.handlers.SessionHandler;
import app.healthid.AuthMethodItem;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.task.ListPopup;
import clinical.forms.DiagnosisFragment;
import com.lanrano.aiimsgeneric.ABDMHealthId.LinkGenerateOTP;
import com.lanrano.aiimsgeneric.feedback.ViewFeedback;
import com.lanrano.aiimsgorakhpur.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public final class ClickDispatcher
    implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // kind selects which list this listener serves; target and payload depend on it
    @Override
    public final void onItemClick(AdapterView listView, View view, int position, long rowId) {
        int kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;

        switch (kind) {
            case 0:
                // The listener receives the dialog and the position before any dismiss, so it
                // still sees the dialog showing; the dialog closes afterwards unless keepOpen is
                // set.
                AlertParams params = (AlertParams) target;
                DialogInterface.OnClickListener listener = params.listener;
                AlertController dlg = (AlertController) payload;
                listener.onClick(dlg.dialog, position);
                if (!params.keepOpen) {
                    dlg.dialog.dismiss();
                }
                break;
            case 1:
                ListPopup list = (ListPopup) target;
                // Selects the row, then replays the click on the list's own listener, with the
                // adapter's id for that position, only if a listener is set; the popup closes
                // either way.
                list.listView.setSelection(position);
                AdapterView popupList = list.listView;
                if (popupList.getOnItemClickListener() != null) {
                    popupList.performItemClick(view, position, list.adapter.getItemId(position));
                }
                list.dismiss();
                break;
            case 2:
                // payload is the adapter holding AuthMethodItem rows; only the item's code is
                // kept.
                AuthMethodItem selected = (AuthMethodItem) ((ArrayAdapter) payload).getItem(position);
                LinkGenerateOTP healthId = (LinkGenerateOTP) target;
                healthId.authMethod = selected.code;
                healthId.authMethodDropdown.setCursorVisible(false);
                View focused = healthId.getCurrentFocus();
                if (focused != null) {
                    // The keyboard is hidden only when some view has focus, because hiding needs
                    // that view's window token.
                    InputMethodManager manager = (InputMethodManager) healthId.getSystemService("input_method");
                    manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }
                break;
            case 3:
                Object item = listView.getItemAtPosition(position);
                // Rows that are not Choice objects are ignored.
                if (item instanceof Choice) {
                    Choice choiceItem = (Choice) item;
                    DiagnosisFragment frag = (DiagnosisFragment) target;
                    frag.finalDiagnosisField.dismissDropDown();
                    frag.finalDiagnosisField.setText("");
                    ((EditText) payload).append(choiceItem + ", ");
                    // Each pick appends to both code strings: a choice with text X and code 7 adds
                    // "X|7," to snomedCodes and "7," to snomedCodesDiagnosis.
                    frag.deskActivity.snomedCodes = frag.deskActivity.snomedCodes + choiceItem.text + "|" + choiceItem.code + ",";
                    frag.deskActivity.snomedCodesDiagnosis = frag.deskActivity.snomedCodesDiagnosis + choiceItem.code + ",";
                }
                break;
            case 4:
                ViewFeedback viewFeedback = (ViewFeedback) target;
                viewFeedback.dialog.setContentView(R.layout.view_feedback_dialog);
                // Questions are numbered from 1, so position 0 maps to the suffix rq1; payload
                // holds the question names in the same order.
                String str = "rq" + (position + 1);

                String questionName = ((String[]) payload)[position];
                ((TextView) viewFeedback.dialog.findViewById(R.id.tv_question_name)).setText(questionName);
                ((Button) viewFeedback.dialog.findViewById(R.id.btn_back)).setOnClickListener(new BackButtonListener(viewFeedback));
                ColumnChartView columnChartView = (ColumnChartView) viewFeedback.dialog.findViewById(R.id.chart);
                viewFeedback.chartView = columnChartView;
                columnChartView.setOnValueTouchListener(new TaggedDelegate(viewFeedback));
                columnChartView.setViewportCalculationEnabled(false);

                // The URL joins the base URL, the rq suffix and the chosen duration; the two
                // handlers built with 5 receive the outcome.
                Request jsonRequest = new StringRequest(0, (AppConstants.baseUrl + str) + "&duration=" + viewFeedback.defaultChoice, new SessionHandler(viewFeedback, 5), new MultiTypeHandler(viewFeedback, 5));
                jsonRequest.setRetryPolicy(new RetryPolicy(50000));
                ResponseHandler.getInstance(viewFeedback).setConfig(jsonRequest);
                break;
            default:
                // store the selected option in the shared holder
                ((String[]) payload)[0] = (String) listView.getItemAtPosition(position);
                break;
        }
    }

}
