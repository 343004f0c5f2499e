/*
 * Runs the doctor's consultation desk for one patient. Eight clinical sections live as fragments
 * that onCreate adds all at once; tabs then switch by hiding and showing them, and the tab buttons
 * and progress indicators sit in arrays that share the same index order. Text reaches a section by
 * typing or by speech, and onActivityResult turns a spoken phrase either into dictation for the
 * visible section or into a command that changes tab or saves. refreshCompletion recounts filled
 * sections after navigation and speech, and savePrescription copies every section into an Intent
 * for the preview screen, while side actions show patient history, pick a follow-up date from a
 * calendar requested at start, and start video or phone calls.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import app.ui.listeners.DeskActionListener;
import app.ui.listeners.DeskTextCopyListener;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DoctorRequest;
import app.ui.listeners.RefreshClickListener;
import app.ui.listeners.ShowSwitchDialogListener;
import app.ui.listeners.SpeechTextHelper;

import app.callbacks.CallResponseListener;
import app.callbacks2.CallErrorListener;
import app.callbacks2.ResponseHandler;
import app.consult2.ConsultRequest;
import app.dialog.FinishOnClickListener;
import app.errors.CalendarErrorListener;
import app.handlers.SessionHandler;
import app.response.AppConstants;

import clinical.forms.ChiefComplaintFragment;
import clinical.forms.DiagnosisFragment;
import clinical.forms.ExaminationFragment;
import clinical.forms.HopiFragment;
import clinical.forms.InvestigationFragment;
import clinical.forms.ProceduresFragment;
import clinical.forms.TreatmentAdviceFragment;
import clinical.forms.VitalsFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.lanrano.aiimsgeneric.teleconsultency.ViewDocumentActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.savePrescription.MovableFloatingActionButton;
import com.lanrano.aiimsgorakhpur.R;



import app.response2.ActivityHost;
import app.response2.UiTaskRunnable;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * Listens for its own tab button clicks through onClick and receives the follow-up date picker's
 * choice through onDateSet.
 */
public class DeskActivity extends ActivityHost implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

	/**
	 * Looked up in onStart; the final-diagnosis switch decides whether savePrescription sends
	 * "final" or "provisional".
	 */
	public Switch finalDiagnosisSwitch, statusSwitch;
	/**
	 * Each field is null until its tab is opened or spoken into (chief complaint is also looked up
	 * in onCreate and onStart), and refreshCompletion and savePrescription skip null fields rather
	 * than failing.
	 */
	public EditText vitalsField, chiefComplaintField, hopiField, examinationField, diagnosisField, investigationsField, proceduresField, treatmentAdviceField;
	public AutoCompleteTextView finalDiagnosisAutoComplete;

	/**
	 * Index 0 is the chief complaint section, the one onCreate leaves visible.
	 */
	public static final int DEFAULT_TAB_INDEX = 0;

	/**
	 * Both arrays hold eight views in the same order as tabFragments: 0 chief complaint, 1 hopi, 2
	 * examination, 3 diagnosis, 4 investigation, 5 procedures, 6 treatment advice, 7 vitals.
	 */
	public TextView[] tabButtons, tabIndicators;

	public ImageView nextButton;

	/**
	 * The fragment now shown; every tab switch hides this one first, so it must always be one of
	 * the added tabFragments.
	 */
	public Fragment currentTab;
	public Fragment[] tabFragments;

	/**
	 * Kept in step with currentTab by every open method and by nextTab and previousTab; those two
	 * step from this value, so a mismatch would make them skip or repeat sections.
	 */
	public int currentTabIndex = DEFAULT_TAB_INDEX;

	/**
	 * Set by the first back press; a second press while it is still true leaves the activity.
	 */
	public boolean exitPending = false;
	public FragmentManager fragmentManager;
	/**
	 * Patient and request data from the launching Intent; onCreate assumes it is present and
	 * dereferences it at once.
	 */
	public ConsultRequest patientDetails;

	public TextView percentageText;

	/**
	 * Last known text of each section, refreshed from its field after speech input and in
	 * savePrescription; a section never opened or spoken into is sent as an empty string.
	 */
	public String vitalsText = "", chiefComplaintText = "", hopiText = "", examinationText = "", diagnosisText = "", investigationsText = "", proceduresText = "", treatmentAdviceText = "";
	/**
	 * Each section score is 0 or 10, so completionTotal ranges from 0 to 80 and the displayed
	 * percentage from 20 to 100.
	 */
	public int completionTotal = 0, vitalsScore = 0, chiefComplaintScore = 0, hopiScore =0, examinationScore = 0, diagnosisScore = 0, investigationsScore = 0, proceduresScore = 0, treatmentAdviceScore = 0;
	/**
	 * diagnosisStatus holds "provisional" or "final"; the snomed values keep their initial empty
	 * value within this class and are forwarded as they are, while the revisit pair is filled by
	 * onDateSet.
	 */
	public String diagnosisStatus = "provisional", snomedCodes = "", snomedCodesDiagnosis = "", revisitDate = "", revisitDisplayDate = "";

	/**
	 * Raw list that btnFollowUp converts into a Calendar array, so it must hold only Calendar
	 * objects or that conversion throws ArrayStoreException.
	 */
	public ArrayList followUpDates;
	public TextView followUpText;
	public EditText[] editFields;

	/**
	 * Shows the vitals section, index 7. Every open method follows the same steps: look up the
	 * section's field, set the index, hide the old fragment and show the target in one
	 * transaction, then highlight the button. The lookup can find the field because fragments are
	 * only hidden, never removed, so their views stay in the activity's hierarchy once created.
	 */
	public final void openVitals() {
		vitalsField = findViewById(R.id.edt_vitals);
		currentTabIndex = 7;
		FragmentManager fragmentManager = this.fragmentManager;
		FragmentTransaction f0 = SpeechTextHelper.newTransaction(fragmentManager, fragmentManager);
		f0.hide(currentTab);
		f0.show(tabFragments[7]);
		f0.commit();
		// currentTab changes only after the hide is queued, because the transaction has to hide
		// the fragment that was visible before.
		currentTab = tabFragments[currentTabIndex];
		highlightTab(tabButtons[currentTabIndex]);
	}

	/**
	 * Index 6, treatment advice, with the same steps as openVitals.
	 */
	public final void openTreatmentAdvice() {
		treatmentAdviceField = findViewById(R.id.edt_treatment_advice);
		currentTabIndex = 6;
		FragmentManager fragmentManager = this.fragmentManager;
		FragmentTransaction f0 = SpeechTextHelper.newTransaction(fragmentManager, fragmentManager);
		f0.hide(currentTab);
		f0.show(tabFragments[6]);
		f0.commit();
		currentTab = tabFragments[currentTabIndex];
		highlightTab(tabButtons[currentTabIndex]);
	}

	/**
	 * Index 5, procedures, with the same steps as openVitals.
	 */
	public final void openProcedures() {
		proceduresField = findViewById(R.id.edt_procedures);
		currentTabIndex = 5;
		FragmentManager fragmentManager = this.fragmentManager;
		FragmentTransaction f0 = SpeechTextHelper.newTransaction(fragmentManager, fragmentManager);
		f0.hide(currentTab);
		f0.show(tabFragments[5]);
		f0.commit();
		currentTab = tabFragments[currentTabIndex];
		highlightTab(tabButtons[currentTabIndex]);
	}


	/**
	 * Index 4, investigations, with the same steps as openVitals.
	 */
	public final void openInvestigations() {
		investigationsField = findViewById(R.id.edt_investigations);
		currentTabIndex = 4;
		FragmentManager fragmentManager = this.fragmentManager;
		FragmentTransaction f0 = SpeechTextHelper.newTransaction(fragmentManager, fragmentManager);
		f0.hide(currentTab);
		f0.show(tabFragments[4]);
		f0.commit();
		currentTab = tabFragments[currentTabIndex];
		highlightTab(tabButtons[currentTabIndex]);
	}

	/**
	 * Index 3; also looks up the final-diagnosis autocomplete, whose visibility the speech handler
	 * checks to decide where dictated diagnosis text goes.
	 */
	public final void openDiagnosis() {
		diagnosisField = findViewById(R.id.edt_diagnosis);
		finalDiagnosisAutoComplete = findViewById(R.id.auto_complete_final_diagnosis);
		currentTabIndex = 3;
		FragmentManager fragmentManager = this.fragmentManager;
		FragmentTransaction f0 = SpeechTextHelper.newTransaction(fragmentManager, fragmentManager);
		f0.hide(currentTab);
		f0.show(tabFragments[3]);
		f0.commit();
		currentTab = tabFragments[currentTabIndex];
		highlightTab(tabButtons[currentTabIndex]);
	}

	/**
	 * Index 2, examination, with the same steps as openVitals.
	 */
	public final void openExamination() {
		examinationField = findViewById(R.id.edt_examination);
		currentTabIndex = 2;
		FragmentManager fragmentManager = this.fragmentManager;
		FragmentTransaction f0 = SpeechTextHelper.newTransaction(fragmentManager, fragmentManager);
		f0.hide(currentTab);
		f0.show(tabFragments[2]);
		f0.commit();
		currentTab = tabFragments[currentTabIndex];
		highlightTab(tabButtons[currentTabIndex]);
	}

	/**
	 * Index 1, hopi, with the same steps as openVitals.
	 */
	public final void openHopi() {
		hopiField = findViewById(R.id.edt_hopi);
		currentTabIndex = 1;
		FragmentManager fragmentManager = this.fragmentManager;
		FragmentTransaction f0 = SpeechTextHelper.newTransaction(fragmentManager, fragmentManager);
		f0.hide(currentTab);
		f0.show(tabFragments[1]);
		f0.commit();
		currentTab = tabFragments[currentTabIndex];
		highlightTab(tabButtons[currentTabIndex]);
	}

	/**
	 * Index 0, chief complaint, with the same steps as openVitals.
	 */
	public final void openChiefComplaint() {
		chiefComplaintField = findViewById(R.id.edt_chief_complaint);
		currentTabIndex = 0;
		FragmentManager fragmentManager = this.fragmentManager;
		FragmentTransaction f0 = SpeechTextHelper.newTransaction(fragmentManager, fragmentManager);
		f0.hide(currentTab);
		f0.show(tabFragments[0]);
		f0.commit();
		currentTab = tabFragments[currentTabIndex];
		highlightTab(tabButtons[currentTabIndex]);
	}


	/**
	 * Builds the screen in a fixed order: calendar request, patient header, listeners, tab
	 * buttons, fragments, then indicators. refreshCompletion runs last because it needs
	 * tabIndicators and percentageText to be assigned already.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_desk);
		followUpText = findViewById(R.id.btn_follow_up);
		// Sends the follow-up calendar request early so dates can arrive before the doctor taps
		// the follow-up button; loadCalendar also resets followUpDates to an empty list.
		loadCalendar();
		tabIndicators = new TextView[8];
		ImageView imgToolbar = findViewById(R.id.img_toolbar);
		ImageView imgMenu = findViewById(R.id.img_menu);
		TextView pat_name = findViewById(R.id.tv_patient_name);
		TextView ageGender = findViewById(R.id.tv_age_gender);

		// Built once here and handed to the menu image's listener, so the same dialog object
		// serves every tap.
		final Dialog dialogImageDisplay = new Dialog(this);
		dialogImageDisplay.setContentView(R.layout.switch_layout);
		dialogImageDisplay.setTitle("");

		// A missing extra leaves patientDetails null and the next line throws
		// NullPointerException; the gender string must be non-null too.
		patientDetails = (ConsultRequest) getIntent().getSerializableExtra("patientdetails");
		// Any gender starting with an uppercase F picks the female image; everything else,
		// including an empty string or a lowercase f, gets the male image.
		if(patientDetails.getPatGender().startsWith("F"))
			imgToolbar.setImageDrawable(getResources().getDrawable(R.drawable.female_transparent));
		else
			imgToolbar.setImageDrawable(getResources().getDrawable(R.drawable.male));
		pat_name.setText(patientDetails.getPatName());
		// The age-gender view receives only the age string as returned.
		ageGender.setText(patientDetails.getPatAge());

		imgMenu.setOnClickListener(new ShowSwitchDialogListener(this, dialogImageDisplay));

		MovableFloatingActionButton fab = findViewById(R.id.fab);
		fab.setOnClickListener(new RefreshClickListener(this));

		nextButton = findViewById(R.id.iv_next);

		// Button i must belong to fragment i, because onClick maps ids to the open methods and
		// highlightTab receives tabButtons[currentTabIndex].
		tabButtons = new TextView[8];
		editFields = new EditText[8];
		tabButtons[0] = findViewById(R.id.btn_chief_complaint);
		tabButtons[0].setOnClickListener(this);
		tabButtons[1] = findViewById(R.id.btn_hopi);
		tabButtons[1].setOnClickListener(this);
		tabButtons[2] = findViewById(R.id.btn_examination);
		tabButtons[2].setOnClickListener(this);
		tabButtons[3] = findViewById(R.id.btn_diagnosis);
		tabButtons[3].setOnClickListener(this);
		tabButtons[4] = findViewById(R.id.btn_investigation);
		tabButtons[4].setOnClickListener(this);
		tabButtons[5] = findViewById(R.id.btn_procedures);
		tabButtons[5].setOnClickListener(this);
		tabButtons[6] = findViewById(R.id.btn_treatment_advice);
		tabButtons[6].setOnClickListener(this);
		tabButtons[7] = findViewById(R.id.btn_vitals);
		tabButtons[7].setOnClickListener(this);

		// Fresh fragment instances are created on every onCreate.
		tabFragments = new Fragment[8];
		tabFragments[0] = new ChiefComplaintFragment();
		tabFragments[1] = new HopiFragment();
		tabFragments[2] = new ExaminationFragment();
		tabFragments[3] = new DiagnosisFragment();
		tabFragments[4] = new InvestigationFragment();
		tabFragments[5] = new ProceduresFragment();
		tabFragments[6] = new TreatmentAdviceFragment();
		tabFragments[7] = new VitalsFragment();

		// All tabs are added up front and hidden; only the first one stays visible
		fragmentManager = getSupportFragmentManager();
		// Fragments are added from index 7 down to 0 with tags "8" to "1", each in its own
		// transaction. Index 0 is added last and is the only one not hidden, so chief complaint is
		// what the screen shows first.
		FragmentManager fragmentManager = this.fragmentManager;
		FragmentTransaction f0 = fragmentManager.beginTransaction();
		f0.add(com.karumi.dexter.R.id.container, tabFragments[7], "8");
		f0.hide(tabFragments[7]);
		f0.commit();
		FragmentManager fragmentManager1 = this.fragmentManager;
		FragmentTransaction f1 = SpeechTextHelper.newTransaction(fragmentManager1, fragmentManager1);
		f1.add(com.karumi.dexter.R.id.container, tabFragments[6], "7");
		f1.hide(tabFragments[6]);
		f1.commit();
		FragmentManager fragmentManager2 = this.fragmentManager;
		FragmentTransaction f2 = SpeechTextHelper.newTransaction(fragmentManager2, fragmentManager2);
		f2.add(com.karumi.dexter.R.id.container, tabFragments[5], "6");
		f2.hide(tabFragments[5]);
		f2.commit();
		FragmentManager fragmentManager3 = this.fragmentManager;
		FragmentTransaction f3 = SpeechTextHelper.newTransaction(fragmentManager3, fragmentManager3);
		f3.add(com.karumi.dexter.R.id.container, tabFragments[4], "5");
		f3.hide(tabFragments[4]);
		f3.commit();
		FragmentManager fragmentManager4 = this.fragmentManager;
		FragmentTransaction f4 = SpeechTextHelper.newTransaction(fragmentManager4, fragmentManager4);
		f4.add(com.karumi.dexter.R.id.container, tabFragments[3], "4");
		f4.hide(tabFragments[3]);
		f4.commit();
		FragmentManager fragmentManager5 = this.fragmentManager;
		FragmentTransaction f5 = SpeechTextHelper.newTransaction(fragmentManager5, fragmentManager5);
		f5.add(com.karumi.dexter.R.id.container, tabFragments[2], "3");
		f5.hide(tabFragments[2]);
		f5.commit();
		FragmentManager fragmentManager6 = this.fragmentManager;
		FragmentTransaction f6 = SpeechTextHelper.newTransaction(fragmentManager6, fragmentManager6);
		f6.add(com.karumi.dexter.R.id.container, tabFragments[1], "2");
		f6.hide(tabFragments[1]);
		f6.commit();
		FragmentManager fragmentManager7 = this.fragmentManager;
		FragmentTransaction f7 = SpeechTextHelper.newTransaction(fragmentManager7, fragmentManager7);
		// No hide here: this is the starting tab that currentTab points to below.
		f7.add(com.karumi.dexter.R.id.container, tabFragments[0], "1");
		f7.commit();

		// Must be the one fragment left visible, since the first tab switch hides currentTab.
		currentTab = tabFragments[0];
		// Fragment commits run later, so the fragment's view may not exist yet and this lookup can
		// return null; onStart looks it up again.
		chiefComplaintField = findViewById(R.id.edt_chief_complaint);

		// The next arrow's DeskActionListener receives the activity itself.
		nextButton.setOnClickListener(new DeskActionListener(this));
		ImageView previousButton = findViewById(R.id.iv_previous);
		percentageText = findViewById(R.id.btn_percentage_filled);
		tabIndicators[0] = findViewById(R.id.btn_chief_complaint_indicator);
		tabIndicators[1] = findViewById(R.id.btn_hopi_indicator);
		tabIndicators[2] = findViewById(R.id.btn_examination_indicator);
		tabIndicators[3] = findViewById(R.id.btn_diagnosis_indicator);
		tabIndicators[4] = findViewById(R.id.btn_investigation_indicator);
		tabIndicators[5] = findViewById(R.id.btn_procedures_indicator);
		tabIndicators[6] = findViewById(R.id.btn_treatment_advice_indicator);
		tabIndicators[7] = findViewById(R.id.btn_vitals_indicator);
		// With no text yet every score is 0, so the bar starts at 20% with all indicators grey.
		refreshCompletion();
	}

	/**
	 * Recomputes progress from the fields' current text. A field scores 10 when its trimmed text
	 * is non-empty and 0 when blank, and a field not yet looked up keeps its previous score.
	 * Example: chief complaint and hopi filled, the rest blank or unopened, gives completionTotal
	 * 20, two green indicators and "40%".
	 */
	public final void refreshCompletion() {
		// Reset first because the sum below adds onto completionTotal.
		completionTotal = 0;
		if (vitalsField != null) {
			if (!vitalsField.getText().toString().trim().equals("")) {
				vitalsScore = 10;
			} else {
				vitalsScore = 0;
			}
		}

		if (chiefComplaintField != null) {
			if (!chiefComplaintField.getText().toString().trim().equals("")) {
				chiefComplaintScore = 10;
			} else {
				chiefComplaintScore = 0;
			}
		}

		if (hopiField != null) {
			if (!hopiField.getText().toString().trim().equals("")) {
				hopiScore = 10;
			} else {
				hopiScore = 0;
			}
		}

		if (examinationField != null) {
			if (!examinationField.getText().toString().trim().equals("")) {
				examinationScore = 10;
			} else {
				examinationScore = 0;
			}
		}

		if (diagnosisField != null) {
			if (!diagnosisField.getText().toString().trim().equals("")) {
				diagnosisScore = 10;
			} else {
				diagnosisScore = 0;
			}
		}

		if (investigationsField != null) {
			if (!investigationsField.getText().toString().trim().equals("")) {
				investigationsScore = 10;
			} else {
				investigationsScore = 0;
			}
		}

		if (proceduresField != null) {
			if (!proceduresField.getText().toString().trim().equals("")) {
				proceduresScore = 10;
			} else {
				proceduresScore = 0;
			}
		}

		if (treatmentAdviceField != null) {
			if (!treatmentAdviceField.getText().toString().trim().equals("")) {
				treatmentAdviceScore = 10;
			} else {
				treatmentAdviceScore = 0;
			}
		}

		completionTotal = completionTotal + vitalsScore + chiefComplaintScore + hopiScore + examinationScore +
				diagnosisScore + investigationsScore + proceduresScore + treatmentAdviceScore;

		// One indicator turns green per filled section
		int tempCompletionTotal = completionTotal / 10;
		// Indicators are coloured by count from index 0, not by which sections are filled: three
		// filled sections light indicators 0, 1 and 2 whatever sections they are. Greying all
		// first clears the green left from an earlier, higher count.
		for (int index = 0; index < tabIndicators.length; index++) {
			tabIndicators[index].setBackgroundResource(android.R.color.darker_gray);
		}

		for (int index = 0; index < tempCompletionTotal; index++) {
			tabIndicators[index].setBackgroundResource(android.R.color.holo_green_dark);
		}

		// A fixed base of 20 is added, so eight filled sections show 100% and none show 20%.
		percentageText.setText((20 + completionTotal) + "%");
	}

	/**
	 * Compares by reference, so the argument must be one of the tabButtons entries; the match gets
	 * the accent background with white text, every other button the tab background with
	 * primary-colour text. A view not in the array leaves every button unhighlighted.
	 */
	public final void highlightTab(TextView view) {
		for (TextView b : tabButtons) {
			if (b == view) {
				view.setBackgroundResource(R.color.colorAccent);
				view.setTextColor(getResources().getColor(android.R.color.white));

			} else {
				b.setBackgroundResource(R.color.desk_tab_background);
				b.setTextColor(getResources().getColor(R.color.colorPrimary));
			}
		}
	}

	/**
	 * Refreshes progress, then asks the platform for free-form recognition in the device locale.
	 * Request code 10 must match the case handled in onActivityResult. A null from resolveActivity
	 * means no app can take the intent, so a toast is shown instead of starting an activity that
	 * would throw ActivityNotFoundException.
	 */
	public final void startSpeechInput() {
		refreshCompletion();
		Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
		if (voiceIntent.resolveActivity(getPackageManager()) != null) {
			// Start the activity, the intent will be populated with the speech text
			startActivityForResult(voiceIntent, 10);
		} else {
			Toast.makeText(this, "Your Device Don't Support Speech Input", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returning true consumes the headset button so nothing else handles it; other keys get the
	 * default handling.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// The headset button starts voice input
		if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
			startSpeechInput();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Routes a tab button to its open method and then recounts progress; clicks from any other
	 * view using this listener return early without a refresh.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_chief_complaint:
				openChiefComplaint();
				break;
			case R.id.btn_hopi:
				openHopi();
				break;
			case R.id.btn_examination:
				openExamination();
				break;
			case R.id.btn_diagnosis:
				openDiagnosis();
				break;
			case R.id.btn_investigation:
				openInvestigations();
				break;
			case R.id.btn_procedures:
				openProcedures();
				break;
			case R.id.btn_treatment_advice:
				openTreatmentAdvice();
				break;
			case R.id.btn_vitals:
				openVitals();
				break;
			default:
				return;
		}
		refreshCompletion();
	}

	/**
	 * Runs on every start, including the return from the preview screen, so these references are
	 * refreshed once fragment views exist. The switch is looked up only here, so savePrescription
	 * keeps the previous status if it is never found.
	 */
	@Override
	public final void onStart() {
		super.onStart();
		chiefComplaintField = findViewById(R.id.edt_chief_complaint);

		finalDiagnosisAutoComplete = findViewById(R.id.auto_complete_final_diagnosis);
		finalDiagnosisSwitch = findViewById(R.id.switch_final_diagnosis);

	}

	/**
	 * Static helper that takes the activity explicitly; it replaces the clipboard's primary clip
	 * with plain text labelled "copied text" and confirms with a toast.
	 */
	public static void copyToClipboard(DeskActivity deskActivity, String text) {
		ClipboardManager clipboard = (ClipboardManager) deskActivity.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("copied text", text);
		clipboard.setPrimaryClip(clip);
		Toast.makeText(deskActivity, "Text copied to clipboard.", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Registers Jitsi Meet default options with the server address and the patient's name as
	 * subject, then launches a conference whose room name is built from the server address plus
	 * the consultation's request id. The prejoin page flag is off, so the call opens without that
	 * screen.
	 */
	public final void openVideoCall() {
		URL serverURL;
		try {
			serverURL = new URL("https://videocall.example");
		} catch (MalformedURLException e) {
			e.printStackTrace();
			throw new RuntimeException("Invalid server URL!");
		}

		// Registered as defaults before the launch; the launch options below set no server URL of
		// their own.
		JitsiMeet.setDefaultConferenceOptions(new JitsiMeetConferenceOptions.Builder().setServerURL(serverURL).setSubject(patientDetails.getPatName()).build());
		JitsiMeetActivity.launch(this, new JitsiMeetConferenceOptions.Builder()
				.setSubject(patientDetails.getPatName())
				.setRoom("https://videocall.example/" + patientDetails.getRequestId())
				.setFeatureFlag("prejoinpage.enabled", false)
				.build());

	}

	/**
	 * Builds a DoctorRequest carrying the patient's CR number, a fixed title, the message and the
	 * caller's username, with a response listener and an error listener that both get this
	 * activity and the same code.
	 */
	public final void sendCallNotification(String message, String username) {
		Integer appCode = AppConstants.appCode;
		String crNumber = patientDetails.getCrNo();


		CallResponseListener responseHandlerFCMCall = new CallResponseListener(this, 19);
		CallErrorListener responseErrorHandlerFCMCall = new CallErrorListener(this, 19);

		Request requestFCMCall = new DoctorRequest(this,
				"https://hospital.example/HisServicesMobileApp/fcmNotification/sendFCMCallDataNotificationWithCRPost", responseHandlerFCMCall,
				responseErrorHandlerFCMCall, crNumber, "eConsultation Doctor Call", message, username, 0);

		// Set before the request is added, so the policy applies from the first attempt.
		requestFCMCall.setRetryPolicy(new RetryPolicy(50000));

		com.facebook.imageutils.c_2.A(this).add(requestFCMCall);
	}

	/**
	 * Collects every section into an Intent for PrescriptionPreviewActivity. A field that is still
	 * null leaves its cached String as it was, which is empty unless speech input filled it. The
	 * extra keys are fixed names, so renaming one changes what the receiving screen finds under
	 * it.
	 */
	public final void savePrescription()
	{
		if (vitalsField != null) {
			vitalsText = vitalsField.getText().toString();
		}

		if (chiefComplaintField != null) {
			chiefComplaintText = chiefComplaintField.getText().toString();
		}

		if (hopiField != null) {
			hopiText = hopiField.getText().toString();
		}

		if (examinationField != null) {
			examinationText = examinationField.getText().toString();
		}

		if (diagnosisField != null) {
			diagnosisText = diagnosisField.getText().toString();
		}

		if (investigationsField != null) {
			investigationsText = investigationsField.getText().toString();
		}

		if (proceduresField != null) {
			proceduresText = proceduresField.getText().toString();
		}

		if (treatmentAdviceField != null) {
			treatmentAdviceText = treatmentAdviceField.getText().toString();
		}

		// Without the switch the status keeps its earlier value, initially "provisional".
		if (finalDiagnosisSwitch != null) {
			diagnosisStatus = finalDiagnosisSwitch.isChecked() ? "final" : "provisional";
		}
		Intent intent = new Intent(DeskActivity.this, PrescriptionPreviewActivity.class);
		intent.putExtra("strVitals", vitalsText);
		intent.putExtra("strChiefComplaints", chiefComplaintText);
		intent.putExtra("strHopi", hopiText);
		intent.putExtra("strExamination", examinationText);
		intent.putExtra("strDiagnosis", diagnosisText);
		intent.putExtra("strTests", investigationsText);
		intent.putExtra("strProcedures", proceduresText);
		intent.putExtra("strTreatmentAdvice", treatmentAdviceText);
		intent.putExtra("swStatus", diagnosisStatus);
		// Put as a Serializable, the same form in which it arrived in onCreate.
		intent.putExtra("patientdetails", patientDetails);
		intent.putExtra("snomedcodes", snomedCodes);
		intent.putExtra("snomedcodesdiagnosis", snomedCodesDiagnosis);
		intent.putExtra("revisitDate", revisitDate);
		intent.putExtra("revisitDisplayDate", revisitDisplayDate);
		// The desk is not finished, so it stays on the back stack and its fields are still there
		// when the preview returns.
		startActivity(intent);
	}

	/**
	 * Needs two presses: the first sets exitPending, shows a hint and posts a UiTaskRunnable to
	 * run after 2000 ms; only a press while exitPending is true reaches the default back handling.
	 */
	@Override
	public final void onBackPressed() {
		if (exitPending) {
			super.onBackPressed();
			return;
		}

		this.exitPending = true;
		Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
		new Handler().postDelayed(new UiTaskRunnable(this, 22), 2000);
	}

	/**
	 * Handles only request code 10 from startSpeechInput. The first recognition result decides the
	 * action for the visible tab: containing "next" moves forward, equal to a section name (whole
	 * utterance, any case) jumps there, containing "previous" moves back, containing "save" or
	 * "submit" opens the preview, and anything else is dictation. Each command first passes the
	 * utterance and the matched word to SpeechTextHelper.appendReplaced along with the current
	 * tab's field.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 10:
				// A cancelled recognition or a missing data Intent leaves every field unchanged.
				if (resultCode == RESULT_OK && data != null) {
					// Assumes the recognizer returned at least one result; an empty list would
					// make get(0) throw.
					ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					// Lower-cased once; the section-name checks compare the whole utterance, so
					// "history" jumps to hopi while "patient history" falls through to dictation.
					String stringToCompare = result.get(0).toLowerCase();
					// Branches compare fragment identity, so the tab visible when recognition
					// finished decides which field receives the text.
					if ( currentTab == tabFragments[0] ) {
						chiefComplaintField = findViewById(R.id.edt_chief_complaint);

						// "next" is tested first and with contains, so any utterance holding those
						// letters, such as "next visit", navigates instead of being dictated.
						if(result.get(0).toLowerCase().contains("next") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "next" , "", new StringBuilder(" "), chiefComplaintField );
							nextTab();
						}else if (stringToCompare.equalsIgnoreCase("complaint")|| stringToCompare.equalsIgnoreCase("complaints") || stringToCompare.equalsIgnoreCase("cheif") ||
								stringToCompare.equalsIgnoreCase("chief")|| stringToCompare.equalsIgnoreCase("cheif complaint") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), chiefComplaintField );
							openChiefComplaint();
						} else if (stringToCompare.equalsIgnoreCase("history")|| stringToCompare.equalsIgnoreCase("hopi") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), chiefComplaintField );
							openHopi();
						} else if (stringToCompare.equalsIgnoreCase("examination")|| stringToCompare.equalsIgnoreCase("examinations") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), chiefComplaintField );
							openExamination();
						} else if (stringToCompare.equalsIgnoreCase("diagnosis") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), chiefComplaintField );
							openDiagnosis();
						} else if (stringToCompare.equalsIgnoreCase("test") || stringToCompare.equalsIgnoreCase("tests") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), chiefComplaintField );
							openInvestigations();
						} else if (stringToCompare.equalsIgnoreCase("procedures")|| stringToCompare.equalsIgnoreCase("procedure") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), chiefComplaintField );
							openProcedures();
						} else if (stringToCompare.equalsIgnoreCase("advice")|| stringToCompare.equalsIgnoreCase("treatment") || stringToCompare.contains("treat")  ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), chiefComplaintField );
							openTreatmentAdvice();
						} else if (stringToCompare.equalsIgnoreCase("vital")|| stringToCompare.equalsIgnoreCase("vitals") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), chiefComplaintField );
							openVitals();
						} else if (result.get(0).toLowerCase().contains("previous") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "previous" , "", new StringBuilder(" "), chiefComplaintField );
							previousTab();
						}
						else if (result.get(0).toLowerCase().contains("save") || result.get(0).toLowerCase().contains("submit")) {
							SpeechTextHelper.appendReplaced( result.get(0) , "save" , "", new StringBuilder(" "), chiefComplaintField );
							savePrescription();
						} else {
							// Dictation is appended after a space, so successive results become
							// one space-separated text.
							chiefComplaintField.append(" " + (String) result.get(0));
						}
						// Runs after every branch, navigation included, and still reads the chief
						// complaint field, because that reference was taken before the action ran.
						chiefComplaintText = chiefComplaintField.getText().toString();
					} else if ( currentTab == tabFragments[1] ) {
						// Same command table as the chief complaint branch, applied to the hopi
						// field.
						hopiField = findViewById(R.id.edt_hopi);

						if(result.get(0).toLowerCase().contains("next") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "next" , "", new StringBuilder(" "), hopiField );
							nextTab();
						}else if (stringToCompare.equalsIgnoreCase("complaint")|| stringToCompare.equalsIgnoreCase("complaints") || stringToCompare.equalsIgnoreCase("cheif") ||
								stringToCompare.equalsIgnoreCase("chief")|| stringToCompare.equalsIgnoreCase("cheif complaint") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), hopiField );
							openChiefComplaint();
						} else if (stringToCompare.equalsIgnoreCase("history")|| stringToCompare.equalsIgnoreCase("hopi") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), hopiField );
							openHopi();
						} else if (stringToCompare.equalsIgnoreCase("examination")|| stringToCompare.equalsIgnoreCase("examinations") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), hopiField );
							openExamination();
						} else if (stringToCompare.equalsIgnoreCase("diagnosis") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), hopiField );
							openDiagnosis();
						} else if (stringToCompare.equalsIgnoreCase("test") || stringToCompare.equalsIgnoreCase("tests") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), hopiField );
							openInvestigations();
						} else if (stringToCompare.equalsIgnoreCase("procedures")|| stringToCompare.equalsIgnoreCase("procedure") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), hopiField );
							openProcedures();
						} else if (stringToCompare.equalsIgnoreCase("advice")|| stringToCompare.equalsIgnoreCase("treatment") || stringToCompare.equalsIgnoreCase("treat")  ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), hopiField );
							openTreatmentAdvice();
						} else if (stringToCompare.equalsIgnoreCase("vital")|| stringToCompare.equalsIgnoreCase("vitals") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), hopiField );
							openVitals();
						}  else if (result.get(0).toLowerCase().contains("previous") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "previous" , "", new StringBuilder(" "), hopiField );
							previousTab();
						}
						else if (result.get(0).toLowerCase().contains("save") || result.get(0).toLowerCase().contains("submit")) {
							SpeechTextHelper.appendReplaced( result.get(0) , "save" , "", new StringBuilder(" "), hopiField );
							savePrescription();
						} else {
							hopiField.append(" " + (String) result.get(0));
						}
						hopiText = hopiField.getText().toString();
					} else if ( currentTab == tabFragments[2] ) {
						examinationField = findViewById(R.id.edt_examination);

						if(result.get(0).toLowerCase().contains("next") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "next" , "", new StringBuilder(" "), examinationField );
							nextTab();
						}else if (stringToCompare.equalsIgnoreCase("complaint")|| stringToCompare.equalsIgnoreCase("complaints") || stringToCompare.equalsIgnoreCase("cheif") ||
								stringToCompare.equalsIgnoreCase("chief")|| stringToCompare.equalsIgnoreCase("cheif complaint") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), examinationField );
							openChiefComplaint();
						} else if (stringToCompare.equalsIgnoreCase("history")|| stringToCompare.equalsIgnoreCase("hopi") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), examinationField );
							openHopi();
						} else if (stringToCompare.equalsIgnoreCase("examination")|| stringToCompare.equalsIgnoreCase("examinations") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), examinationField );
							openExamination();
						} else if (stringToCompare.equalsIgnoreCase("diagnosis") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), examinationField );
							openDiagnosis();
						} else if (stringToCompare.equalsIgnoreCase("test") || stringToCompare.equalsIgnoreCase("tests") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), examinationField );
							openInvestigations();
						} else if (stringToCompare.equalsIgnoreCase("procedures")|| stringToCompare.equalsIgnoreCase("procedure") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), examinationField );
							openProcedures();
						} else if (stringToCompare.equalsIgnoreCase("advice")|| stringToCompare.equalsIgnoreCase("treatment") || stringToCompare.equalsIgnoreCase("treat")  ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), examinationField );
							openTreatmentAdvice();
						} else if (stringToCompare.equalsIgnoreCase("vital")|| stringToCompare.equalsIgnoreCase("vitals") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), examinationField );
							openVitals();
						} else if (result.get(0).toLowerCase().contains("previous") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "previous" , "", new StringBuilder(" "), examinationField );
							previousTab();
						}
						else if (result.get(0).toLowerCase().contains("save") || result.get(0).toLowerCase().contains("submit")) {
							SpeechTextHelper.appendReplaced( result.get(0) , "save" , "", new StringBuilder(" "), examinationField );
							savePrescription();
						} else {
							examinationField.append(" " + (String) result.get(0));
						}
						examinationText = examinationField.getText().toString();
					} else if ( currentTab == tabFragments[3] ) {
						// Same command table, with one difference in the dictation case below.
						diagnosisField = findViewById(R.id.edt_diagnosis);
						finalDiagnosisAutoComplete = findViewById(R.id.auto_complete_final_diagnosis);

						if(result.get(0).toLowerCase().contains("next") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "next" , "", new StringBuilder(" "), diagnosisField );
							nextTab();
						}else if (stringToCompare.equalsIgnoreCase("complaint")|| stringToCompare.equalsIgnoreCase("complaints") || stringToCompare.equalsIgnoreCase("cheif") ||
								stringToCompare.equalsIgnoreCase("chief")|| stringToCompare.equalsIgnoreCase("cheif complaint") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), diagnosisField );
							openChiefComplaint();
						} else if (stringToCompare.equalsIgnoreCase("history")|| stringToCompare.equalsIgnoreCase("hopi") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), diagnosisField );
							openHopi();
						} else if (stringToCompare.equalsIgnoreCase("examination")|| stringToCompare.equalsIgnoreCase("examinations") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), diagnosisField );
							openExamination();
						} else if (stringToCompare.equalsIgnoreCase("diagnosis") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), diagnosisField );
							openDiagnosis();
						} else if (stringToCompare.equalsIgnoreCase("test") || stringToCompare.equalsIgnoreCase("tests") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), diagnosisField );
							openInvestigations();
						} else if (stringToCompare.equalsIgnoreCase("procedures")|| stringToCompare.equalsIgnoreCase("procedure") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), diagnosisField );
							openProcedures();
						} else if (stringToCompare.equalsIgnoreCase("advice")|| stringToCompare.equalsIgnoreCase("treatment") || stringToCompare.equalsIgnoreCase("treat")  ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), diagnosisField );
							openTreatmentAdvice();
						} else if (stringToCompare.equalsIgnoreCase("vital")|| stringToCompare.equalsIgnoreCase("vitals") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), diagnosisField );
							openVitals();
						} else if (result.get(0).toLowerCase().contains("previous") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "previous" , "", new StringBuilder(" "), diagnosisField );
							previousTab();
						}
						else if (result.get(0).toLowerCase().contains("save") || result.get(0).toLowerCase().contains("submit")) {
							SpeechTextHelper.appendReplaced( result.get(0) , "save" , "", new StringBuilder(" "), diagnosisField );
							savePrescription();
						} else {
							// While the final-diagnosis box is visible, dictation replaces its
							// whole text instead of extending the provisional diagnosis field;
							// diagnosisText below still copies only diagnosisField.
							if(finalDiagnosisAutoComplete.getVisibility() == View.VISIBLE) {
								finalDiagnosisAutoComplete.setText("");
								finalDiagnosisAutoComplete.append((String) result.get(0));
							}else {
								diagnosisField.append(" " + (String) result.get(0));
							}
						}
						diagnosisText = diagnosisField.getText().toString();
					} else if ( currentTab == tabFragments[4] ) {
						investigationsField = findViewById(R.id.edt_investigations);

						if(result.get(0).toLowerCase().contains("next") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "next" , "", new StringBuilder(" "), investigationsField );
							nextTab();
						}else if (stringToCompare.equalsIgnoreCase("complaint")|| stringToCompare.equalsIgnoreCase("complaints") || stringToCompare.equalsIgnoreCase("cheif") ||
								stringToCompare.equalsIgnoreCase("chief")|| stringToCompare.equalsIgnoreCase("cheif complaint") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), investigationsField );
							openChiefComplaint();
						} else if (stringToCompare.equalsIgnoreCase("history")|| stringToCompare.equalsIgnoreCase("hopi") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), investigationsField );
							openHopi();
						} else if (stringToCompare.equalsIgnoreCase("examination")|| stringToCompare.equalsIgnoreCase("examinations") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), investigationsField );
							openExamination();
						} else if (stringToCompare.equalsIgnoreCase("diagnosis") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), investigationsField );
							openDiagnosis();
						} else if (stringToCompare.equalsIgnoreCase("test") || stringToCompare.equalsIgnoreCase("tests") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), investigationsField );
							openInvestigations();
						} else if (stringToCompare.equalsIgnoreCase("procedures")|| stringToCompare.equalsIgnoreCase("procedure") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), investigationsField );
							openProcedures();
						} else if (stringToCompare.equalsIgnoreCase("advice")|| stringToCompare.equalsIgnoreCase("treatment") || stringToCompare.equalsIgnoreCase("treat")  ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), investigationsField );
							openTreatmentAdvice();
						} else if (stringToCompare.equalsIgnoreCase("vital")|| stringToCompare.equalsIgnoreCase("vitals") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), investigationsField );
							openVitals();
						} else if (result.get(0).toLowerCase().contains("previous") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "previous" , "", new StringBuilder(" "), investigationsField );
							previousTab();
						}
						else if (result.get(0).toLowerCase().contains("save") || result.get(0).toLowerCase().contains("submit")) {
							SpeechTextHelper.appendReplaced( result.get(0) , "save" , "", new StringBuilder(" "), investigationsField );
							savePrescription();
						} else {
							investigationsField.append(" " + (String) result.get(0));
						}
						investigationsText = investigationsField.getText().toString();
					} else if ( currentTab == tabFragments[5] ) {
						proceduresField = findViewById(R.id.edt_procedures);

						if(result.get(0).toLowerCase().contains("next") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "next" , "", new StringBuilder(" "), proceduresField );
							nextTab();
						}else if (stringToCompare.equalsIgnoreCase("complaint")|| stringToCompare.equalsIgnoreCase("complaints") || stringToCompare.equalsIgnoreCase("cheif") ||
								stringToCompare.equalsIgnoreCase("chief")|| stringToCompare.equalsIgnoreCase("cheif complaint") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), proceduresField );
							openChiefComplaint();
						} else if (stringToCompare.equalsIgnoreCase("history")|| stringToCompare.equalsIgnoreCase("hopi") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), proceduresField );
							openHopi();
						} else if (stringToCompare.equalsIgnoreCase("examination")|| stringToCompare.equalsIgnoreCase("examinations") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), proceduresField );
							openExamination();
						} else if (stringToCompare.equalsIgnoreCase("diagnosis") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), proceduresField );
							openDiagnosis();
						} else if (stringToCompare.equalsIgnoreCase("test") || stringToCompare.equalsIgnoreCase("tests") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), proceduresField );
							openInvestigations();
						} else if (stringToCompare.equalsIgnoreCase("procedures")|| stringToCompare.equalsIgnoreCase("procedure") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), proceduresField );
							openProcedures();
						} else if (stringToCompare.equalsIgnoreCase("advice")|| stringToCompare.equalsIgnoreCase("treatment") || stringToCompare.equalsIgnoreCase("treat")  ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), proceduresField );
							openTreatmentAdvice();
						} else if (stringToCompare.equalsIgnoreCase("vital")|| stringToCompare.equalsIgnoreCase("vitals") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), proceduresField );
							openVitals();
						} else if (result.get(0).toLowerCase().contains("previous") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "previous" , "", new StringBuilder(" "), proceduresField );
							previousTab();
						}
						else if (result.get(0).toLowerCase().contains("save") || result.get(0).toLowerCase().contains("submit")) {
							SpeechTextHelper.appendReplaced( result.get(0) , "save" , "", new StringBuilder(" "), proceduresField );
							savePrescription();
						} else {
							proceduresField.append(" " + (String) result.get(0));
						}
						proceduresText = proceduresField.getText().toString();
					} else if ( currentTab == tabFragments[6] ) {
						treatmentAdviceField = findViewById(R.id.edt_treatment_advice);

						if(result.get(0).toLowerCase().contains("next") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "next" , "", new StringBuilder(" "), treatmentAdviceField );
							nextTab();
						}else if (stringToCompare.equalsIgnoreCase("complaint")|| stringToCompare.equalsIgnoreCase("complaints") || stringToCompare.equalsIgnoreCase("cheif") ||
								stringToCompare.equalsIgnoreCase("chief")|| stringToCompare.equalsIgnoreCase("cheif complaint") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), treatmentAdviceField );
							openChiefComplaint();
						} else if (stringToCompare.equalsIgnoreCase("history")|| stringToCompare.equalsIgnoreCase("hopi") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), treatmentAdviceField );
							openHopi();
						} else if (stringToCompare.equalsIgnoreCase("examination")|| stringToCompare.equalsIgnoreCase("examinations") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), treatmentAdviceField );
							openExamination();
						} else if (stringToCompare.equalsIgnoreCase("diagnosis") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), treatmentAdviceField );
							openDiagnosis();
						} else if (stringToCompare.equalsIgnoreCase("test") || stringToCompare.equalsIgnoreCase("tests") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), treatmentAdviceField );
							openInvestigations();
						} else if (stringToCompare.equalsIgnoreCase("procedures")|| stringToCompare.equalsIgnoreCase("procedure") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), treatmentAdviceField );
							openProcedures();
						} else if (stringToCompare.equalsIgnoreCase("advice")|| stringToCompare.equalsIgnoreCase("treatment") || stringToCompare.equalsIgnoreCase("treat")  ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), treatmentAdviceField );
							openTreatmentAdvice();
						} else if (stringToCompare.equalsIgnoreCase("vital")|| stringToCompare.equalsIgnoreCase("vitals") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), treatmentAdviceField );
							openVitals();
						} else if (result.get(0).toLowerCase().contains("previous") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "previous" , "", new StringBuilder(" "), treatmentAdviceField );
							previousTab();
						}
						else if (result.get(0).toLowerCase().contains("save") || result.get(0).toLowerCase().contains("submit")) {
							SpeechTextHelper.appendReplaced( result.get(0) , "save" , "", new StringBuilder(" "), treatmentAdviceField );
							savePrescription();
						} else {
							treatmentAdviceField.append(" " + (String) result.get(0));
						}
						treatmentAdviceText = treatmentAdviceField.getText().toString();
					} else if ( currentTab == tabFragments[7] ) {
						// Vitals is the last index, so "next" here wraps round to chief complaint
						// through nextTab.
						vitalsField = findViewById(R.id.edt_vitals);
						if(result.get(0).toLowerCase().contains("next") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "next" , "", new StringBuilder(" "), vitalsField );
							nextTab();
						}else if (stringToCompare.equalsIgnoreCase("complaint")|| stringToCompare.equalsIgnoreCase("complaints") || stringToCompare.equalsIgnoreCase("cheif") ||
								stringToCompare.equalsIgnoreCase("chief")|| stringToCompare.equalsIgnoreCase("cheif complaint") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), vitalsField );
							openChiefComplaint();
						} else if (stringToCompare.equalsIgnoreCase("history")|| stringToCompare.equalsIgnoreCase("hopi") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), vitalsField );
							openHopi();
						} else if (stringToCompare.equalsIgnoreCase("examination")|| stringToCompare.equalsIgnoreCase("examinations") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), vitalsField );
							openExamination();
						} else if (stringToCompare.equalsIgnoreCase("diagnosis") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), vitalsField );
							openDiagnosis();
						} else if (stringToCompare.equalsIgnoreCase("test") || stringToCompare.equalsIgnoreCase("tests") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), vitalsField );
							openInvestigations();
						} else if (stringToCompare.equalsIgnoreCase("procedures")|| stringToCompare.equalsIgnoreCase("procedure") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), vitalsField );
							openProcedures();
						} else if (stringToCompare.equalsIgnoreCase("advice")|| stringToCompare.equalsIgnoreCase("treatment") || stringToCompare.equalsIgnoreCase("treat")  ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), vitalsField );
							openTreatmentAdvice();
						} else if (stringToCompare.equalsIgnoreCase("vital")|| stringToCompare.equalsIgnoreCase("vitals") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , stringToCompare , "", new StringBuilder(" "), vitalsField );
							openVitals();
						} else if (result.get(0).toLowerCase().contains("previous") ) {
							SpeechTextHelper.appendReplaced( result.get(0) , "previous" , "", new StringBuilder(" "), vitalsField );
							previousTab();
						}
						else if (result.get(0).toLowerCase().contains("save") || result.get(0).toLowerCase().contains("submit")) {
							SpeechTextHelper.appendReplaced( result.get(0) , "save" , "", new StringBuilder(" "), vitalsField );
							savePrescription();
						} else {
							vitalsField.append(" " + (String) result.get(0));
						}
						vitalsText = vitalsField.getText().toString();
					}
				}
				break;
		}
	}

	/**
	 * Advances one section with wrap-around: from 7, vitals, the pre-increment gives 8, which
	 * resets to 0, chief complaint. Unlike the open methods it does not look up the new section's
	 * field, so that field keeps its earlier reference, or null, until opened directly or spoken
	 * into.
	 */
	public final void nextTab() {
		if ((++currentTabIndex) > 7) {
			currentTabIndex = 0;
		}
		FragmentManager fragmentManager = this.fragmentManager;
		FragmentTransaction f0 = SpeechTextHelper.newTransaction(fragmentManager, fragmentManager);
		f0.hide(currentTab);
		f0.show(tabFragments[currentTabIndex]);
		f0.commit();
		currentTab = tabFragments[currentTabIndex];
		highlightTab(tabButtons[currentTabIndex]);
		refreshCompletion();
	}

	/**
	 * Mirror of nextTab: from 0 the pre-decrement gives -1, which wraps to 7, vitals.
	 */
	public final void previousTab()
	{
		if ((--currentTabIndex) < 0) {
			currentTabIndex = 7;
		}
		FragmentManager fragmentManager = this.fragmentManager;
		FragmentTransaction f0 = SpeechTextHelper.newTransaction(fragmentManager, fragmentManager);
		f0.hide(currentTab);
		f0.show(tabFragments[currentTabIndex]);
		f0.commit();
		currentTab = tabFragments[currentTabIndex];
		highlightTab(tabButtons[currentTabIndex]);
		refreshCompletion();
	}

	/**
	 * Shows recording tips; the positive button has no listener, so it only closes the dialog.
	 */
	public void btnInfo(View view) {
		AlertDialog ad = new AlertDialog.Builder(this)
				.setTitle("For best results:")
				.setMessage("\n\nUse a good microphone in a quiet place\n\nSpeak clearly, not necessarily slowly\n\nPrepare what you're going to say" +
						"\n\nFlowing sentences are easier to transcribe than short disjointed phrases.")
				.setPositiveButton(android.R.string.yes, null).show();
	}

	/**
	 * Finishes the desk, so the screen below it on the back stack comes forward.
	 */
	public void btnListPage(View view) {
		finish();
	}

	/**
	 * Shows the patient's submitted history in a dialog with a copy icon per line. It builds a
	 * screening summary from the first five characters of the screening response, fills the texts,
	 * and shows the dialog only when the combined details are non-blank; otherwise a toast appears
	 * and the dialog is never shown.
	 */
	public void btnPatientDetails(View view)
	{
		//create a dialog
		Dialog myDialog = new Dialog(this);
		myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Back presses and outside taps cannot close it, which leaves the OK button's listener as
		// the way out.
		myDialog.setCancelable(false);
		myDialog.setContentView(R.layout.patient_history_details_model);

		// Starts from the window's current attributes, then widens the dialog to full width with
		// content height, centred.
		android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
		layoutParams.copyFrom(myDialog.getWindow().getAttributes());
		layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		myDialog.getWindow().setAttributes(layoutParams);

		TextView weight = myDialog.findViewById(R.id.tv_weight);
		TextView height = myDialog.findViewById(R.id.tv_height);
		TextView medications = myDialog.findViewById(R.id.tv_pat_medications);
		TextView pastDiagnosis = myDialog.findViewById(R.id.tv_past_diagonosis);
		TextView allergies = myDialog.findViewById(R.id.tv_allergies);
		TextView remarks = myDialog.findViewById(R.id.tv_description);
		TextView covidResponse = myDialog.findViewById(R.id.tv_covid_screening_response);

		ImageView weightCopy = myDialog.findViewById(R.id.img_weight);
		ImageView heightCopy = myDialog.findViewById(R.id.img_height);
		ImageView medicationCopy = myDialog.findViewById(R.id.img_medications);
		ImageView diagnosisCopy = myDialog.findViewById(R.id.img_diagnosis);
		ImageView allergyCopy = myDialog.findViewById(R.id.img_allergies);
		ImageView descriptionCopy = myDialog.findViewById(R.id.img_description);
		ImageView covidResponseCopy = myDialog.findViewById(R.id.img_covid_screening_response);

		String question1Text = "", question2Text = "", question2aText =  "", question2bText = "", question3Text = "";

		// The screening response holds one Y/N answer per question
		String question1 = String.valueOf(patientDetails.getScrResponse().charAt(0));
		// The response must have at least five characters; a shorter one throws
		// StringIndexOutOfBoundsException before anything is shown.
		String question2 = String.valueOf(patientDetails.getScrResponse().charAt(1));
		String question2a = String.valueOf(patientDetails.getScrResponse().charAt(2));
		String question2b = String.valueOf(patientDetails.getScrResponse().charAt(3));
		String question3 = String.valueOf(patientDetails.getScrResponse().charAt(4));

		// A character other than Y or N, in either case, leaves that question's text empty.
		// Example: "YNNNY" gives "Fever : Yes, Cough : No, Sore Throat : No, Breathing Difficulty
		// : No, " followed by the travel question answered Yes.
		if(question1.equalsIgnoreCase("N") ) {
			question1Text = "Fever : No, ";
		}else if(question1.equalsIgnoreCase("Y")) {
			question1Text = "Fever : Yes, ";
		}

		if(question2.equalsIgnoreCase("N") ) {
			question2Text = "Cough : No, ";
		}else if(question2.equalsIgnoreCase("Y")) {
			question2Text = "Cough : Yes, ";
		}

		if(question2a.equalsIgnoreCase("N") ) {
			question2aText = "Sore Throat : No, ";
		}else if(question2a.equalsIgnoreCase("Y")) {
			question2aText = "Sore Throat : Yes, ";
		}

		if(question2b.equalsIgnoreCase("N") ) {
			question2bText = "Breathing Difficulty : No, ";
		}else if(question2b.equalsIgnoreCase("Y")) {
			question2bText = "Breathing Difficulty : Yes, ";
		}

		if(question3.equalsIgnoreCase("N") ) {
			question3Text = "Foreign Travel/Contact with foreigners in last 14 days : No";
		}else if(question3.equalsIgnoreCase("Y")) {
			question3Text = "Foreign Travel/Contact with foreigners in last 14 days : Yes, ";
		}

		// Set whether or not the dialog is shown later.
		covidResponse.setText(question1Text + question2Text + question2aText + question2bText + question3Text);

		// The copy icon for the screening line is hidden when no question produced any text.
		if((question1Text + question2Text + question2aText + question2bText + question3Text).trim().equalsIgnoreCase(""))
		{
			covidResponseCopy.setVisibility(View.GONE);
		}
		else
		{
			covidResponseCopy.setVisibility(View.VISIBLE);
		}

		// Concatenates every detail and trims; a blank result means nothing was submitted, and
		// only a toast is shown.
		if((patientDetails.getScrResponse() + patientDetails.getPatWeight() + patientDetails.getPatHeight() + patientDetails.getPatMedication() + patientDetails.getPatPastDiagnosis() +
				patientDetails.getPatAllergies() + patientDetails.getRmrks()).trim().equalsIgnoreCase("")) {
			Toast.makeText(this, "No information submitted.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			weight.setText("Weight: " + patientDetails.getPatWeight());
			height.setText("Height: " + patientDetails.getPatHeight());
			medications.setText("Medication: " + patientDetails.getPatMedication());
			pastDiagnosis.setText("Past Diagnosis: " + patientDetails.getPatPastDiagnosis());
			allergies.setText("Allergies: " + patientDetails.getPatAllergies());
			remarks.setText("Problem Description: " + patientDetails.getRmrks());

			Button btnOk = myDialog.findViewById(R.id.btn_ok);

			// OK is the only control whose listener receives the dialog itself.
			btnOk.setOnClickListener(new DialogDismissListener(myDialog));

			// Each copy icon gets a DeskTextCopyListener bound to this activity and the TextView
			// beside it, whose text includes the label prefix as well as the value.
			weightCopy.setOnClickListener(new DeskTextCopyListener(this, weight));
			heightCopy.setOnClickListener(new DeskTextCopyListener(this, height));
			medicationCopy.setOnClickListener(new DeskTextCopyListener(this, medications));
			diagnosisCopy.setOnClickListener(new DeskTextCopyListener(this, pastDiagnosis));
			allergyCopy.setOnClickListener(new DeskTextCopyListener(this, allergies));
			descriptionCopy.setOnClickListener(new DeskTextCopyListener(this, remarks));
			covidResponseCopy.setOnClickListener(new DeskTextCopyListener(this, covidResponse));

			// Each line and its icon are made visible only when the value is non-empty; an empty
			// value leaves their visibility unchanged.
			if(!patientDetails.getPatWeight().equalsIgnoreCase("")) {
				weightCopy.setVisibility(View.VISIBLE);
				weight.setVisibility(View.VISIBLE);
			}
			if(!patientDetails.getPatHeight().equalsIgnoreCase("")) {
				heightCopy.setVisibility(View.VISIBLE);
				height.setVisibility(View.VISIBLE);
			}
			if(!patientDetails.getPatMedication().equalsIgnoreCase("")) {
				medicationCopy.setVisibility(View.VISIBLE);
				medications.setVisibility(View.VISIBLE);
			}
			if(!patientDetails.getPatPastDiagnosis().equalsIgnoreCase("")) {
				diagnosisCopy.setVisibility(View.VISIBLE);
				pastDiagnosis.setVisibility(View.VISIBLE);
			}
			if(!patientDetails.getPatAllergies().equalsIgnoreCase("")) {
				allergyCopy.setVisibility(View.VISIBLE);
				allergies.setVisibility(View.VISIBLE);
			}
			if(!patientDetails.getRmrks().equalsIgnoreCase("")) {
				descriptionCopy.setVisibility(View.VISIBLE);
				remarks.setVisibility(View.VISIBLE);
			}
			// Shown only in this branch, after the listeners have been attached.
			myDialog.show();
		}
	}

	/**
	 * Layout click handler for the previous arrow, with the same wrap-around as previousTab.
	 */
	public void btnPrevious(View view)
	{
		previousTab();
	}

	/**
	 * Layout click handler that opens the preview through savePrescription.
	 */
	public void btnSavePrsCription(View view)
	{
		savePrescription();
	}

	/**
	 * Opens the document viewer for this consultation, identified by its request id.
	 */
	public void btnViewDocument(View view)
	{
		Intent intent = new Intent(this, ViewDocumentActivity.class);
		intent.putExtra("requestId", patientDetails.getRequestId());
		startActivity(intent);
	}

	/**
	 * Opens a date picker bounded by today and the same day two years on, with Sundays and the
	 * loaded follow-up dates passed as disabled days. When followUpDates is null it requests the
	 * calendar again instead of opening the picker.
	 */
	public void btnFollowUp(View view)
	{
		if(followUpDates != null) {
			// The list is turned into an array before the picker opens, so dates added to
			// followUpDates afterwards do not reach this picker.
			Calendar[] calendarDates = (Calendar[]) followUpDates.toArray(new Calendar[followUpDates.size()]);
			Calendar now = Calendar.getInstance();
			int year = now.get(Calendar.YEAR);
			int month = now.get(Calendar.MONTH); // Note: zero based!
			int day = now.get(Calendar.DAY_OF_MONTH);
			int hour = now.get(Calendar.HOUR_OF_DAY);
			int minute = now.get(Calendar.MINUTE);

			DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, year, month, day);
			datePickerDialog.setMinDate(now);

			Calendar minCalendar = Calendar.getInstance();

			datePickerDialog.setMinDate(minCalendar);

			Calendar maxCalendar = Calendar.getInstance();
			// Keeps today's day and month and adds two to the year.
			maxCalendar.set(Calendar.YEAR, year+2);

			datePickerDialog.setMaxDate(maxCalendar);


		    /*Disabling Sundays*/
			while (minCalendar.before(maxCalendar)) {
				// Walks one day at a time from today until maxCalendar, about 730 steps, checking
				// each day's weekday.
				if (minCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
					datePickerDialog.setDisabledDays(new Calendar[]{minCalendar});
				}
				minCalendar.add(Calendar.DATE, 1);
			}

			// Cancelling dismisses the dialog interface passed to the listener.
			datePickerDialog.setOnCancelListener(android.content.DialogInterface::dismiss);

			datePickerDialog.setDisabledDays(calendarDates);

			datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
		}
		else
		{
			loadCalendar();
		}
	}

	/**
	 * Shows a waiting toast, resets followUpDates to an empty list and builds a StringRequest with
	 * 0 as its first argument, aimed at a constant prefix plus the session's hospital code. The
	 * response goes to a ResponseHandler and failures to a CalendarErrorListener, both constructed
	 * with this activity; the list is still empty when this method returns.
	 */
	public final void loadCalendar()
	{
		Toast.makeText(this, "Please wait while loading calendar.", Toast.LENGTH_SHORT).show();
		SessionHandler session = new SessionHandler(this);
		followUpDates = new ArrayList();
		StringRequest strReq = new StringRequest(0,
				AppConstants.getEChalantLookupActiveData + session.getHospCode(), new ResponseHandler(this, 21), new CalendarErrorListener(this, 21));
		com.facebook.imageutils.c_2.A(this).add(strReq);
		Calendar[] calendarDates = (Calendar[]) followUpDates.toArray(new Calendar[followUpDates.size()]);
	}

	/**
	 * Sends the call notification first and then opens the video conference.
	 */
	public void btnWhatsappCall(View v)
	{
		SessionHandler sessionHandler = new SessionHandler(this);
		// The caller's username appears inside the message and again as its own argument.
		sendCallNotification(sessionHandler.getUsername() + " is calling you for eConsultation. Please join the call using the “Join Video Call” link shown in the “Consultation and Status” page of the app.", sessionHandler.getUsername());
		openVideoCall();
	}

	/**
	 * Same two steps as btnWhatsappCall, for the floating button.
	 */
	public void fabVideoCall(View v)
	{
		SessionHandler sessionHandler = new SessionHandler(this);
		sendCallNotification(sessionHandler.getUsername() + " is calling you for eConsultation. Please join the call using the “Join Video Call” link shown in the “Consultation and Status” page of the app.", sessionHandler.getUsername());
		openVideoCall();
	}

	/**
	 * Warns that a phone call shows the doctor's number to the patient; OK hands control to
	 * FinishOnClickListener, and Cancel has no listener, so it only closes the dialog.
	 */
	public void btnCall(View v)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage("Call made through this facility would be through telecom service operator. Caller number would be visible to the patient, if you don't want to display your number we recommend to use the Video Call facility provided (you may disable video during the call). However, in case of emergency or low internet bandwidth, this facility can be used to call patients.");

		alertDialog.setPositiveButton("Ok", new FinishOnClickListener(this, 5));
		alertDialog.setNegativeButton("Cancel", null);
		alertDialog.show();
	}

	/**
	 * Turns the picked date into the two revisit strings sent by savePrescription. The picker's
	 * month is zero-based, so month 2 on day 5 becomes "05-03-" plus the year, which is then
	 * parsed as dd-MM-yyyy. revisitDate uses yyyy-MM-dd hh:mm:ss; the parsed time is midnight,
	 * which the 12-hour hh pattern renders as 12:00:00. revisitDisplayDate holds weekday, day and
	 * month abbreviation and is also shown on the follow-up button.
	 */
	@Override
	public final void onDateSet(DatePickerDialog view, int year, int month, int day) {
		String date = String.format("%02d-%02d-%d", day, month + 1, year);
		// The formats use the default locale, so weekday and month names follow the device
		// language.
		DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
		Date modifiedDateAndTime;
		try {
			modifiedDateAndTime = originalFormat.parse(date);
			DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
			DateFormat displayFormat = new SimpleDateFormat("EEE, dd MMM");
			revisitDate = targetFormat.format(modifiedDateAndTime);
			revisitDisplayDate = displayFormat.format(modifiedDateAndTime);
			followUpText.setText(revisitDisplayDate);

		} catch (ParseException e1) {
			// On a parse failure the stack trace is printed and both revisit strings and the
			// button text keep their previous values.
			e1.printStackTrace();
		}

	}
}
