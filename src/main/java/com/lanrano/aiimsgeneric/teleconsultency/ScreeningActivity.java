/*
 * Collects a teleconsultation request: which registered patient it is for, or a new patient's
 * details, plus hospital, department, vitals, medical history and screening answers, and passes it
 * as a PatientRegistration to SlotSelectionActivity. onCreate binds the views, attaches listener
 * objects that receive the activity itself, fills the patient chooser from the session, and starts
 * two network requests whose handlers also get the activity. Those listeners and handlers work
 * through the activity's public fields, which is why nearly every field is public. btnSelectSlot
 * then reads the spinner selections and text fields, checks them, and starts the next screen with
 * the built registration.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import app.network.RetryPolicy;
import com.android.volley.Request;
import app.model.EncounterItem;
import app.model.PatientDetails;
import model.PatientRegistration;
import app.model.SpinnerOptionItem;
import app.response.AppConstants;
import utils.FormValidator;
import app.response.ResponseHandler;
import app.response2.ActivityHost;
import app.handlers.SessionHandler;
import app.network2.StringRequest;
import app.common2.PrescriptionCardViewHolder;
import app.util.ErrorHandler;
import com.google.gson.Gson;
import app.soldafen.listeners.FifthYesNoToggleListener;
import app.soldafen.listeners.FirstYesNoToggleListener;
import app.soldafen.listeners.FourthYesNoToggleListener;
import app.soldafen.listeners.HeightDialogListener;
import app.soldafen.listeners.HideMedicationsListener;
import app.soldafen.listeners.ScreeningCovidHideListener;
import app.soldafen.listeners.ScreeningPanelToggleListener;
import app.soldafen.listeners.ScreeningSpinnerListener;
import app.soldafen.listeners.SecondYesNoToggleListener;
import app.soldafen.listeners.SexGuardianSpinnerListener;
import app.soldafen.listeners.ShowMedicationsListener;
import app.soldafen.listeners.ShowConditionsListener;
import app.soldafen.listeners.ThirdYesNoToggleListener;
import app.soldafen.listeners.WeightDialogListener;
import listeners.HideConditionsListener;
import listeners.ShowAllergiesListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgorakhpur.R;
import com.horcrux.svg.h1_2;


import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public class ScreeningActivity extends ActivityHost {
    public EditText strProblemDescription;
    public TextView edt_weight;
    public TextView edt_height;
    public SessionHandler session;
    /** The unit code of the department list row being read (handler.ResponseHandler kind 16). */
    public String unitCode;
    public Spinner forSpinner,hospitalSpinner,departmentSpinner,stateSpinner,districtSpinner;
    /**
     * The five address parts start as a single space, and btnSelectSlot joins all five into one
     * hospital address with no separator, so any part that is never replaced adds one space; if
     * none is replaced the address is five spaces.
     */
    public String addressLine1 = " ";
    public String addressLine2 = " ";
    public String addressLine3 = " ";
    public String addressLine4 = " ";
    public String addressLine5 = " ";
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set only in btnSelectSlot's existing-patient path to the first non-empty guardian name, and
     * then passed on as the guardian argument of PatientRegistration.
     */
    public String selectedCategory;
    public GeometricProgressView progressView;
    public LinearLayout registrationFormLayout,medicalDetailsLayout;
    public EditText efname,elname,eemail,eage,emobile,ername,edt_medications,edt_conditions,edt_allergies;
    public Spinner relationSpinner,genderSpinner;
    /**
     * sgender starts as "M" in onCreate; sgender, sstate and sdistrict are compared with "-1" in
     * btnSelectSlot, which stands for "nothing chosen".
     */
    public String sgender,srelation,sstate,sdistrict;
    public  View forSpinnerView;
    /**
     * Filled from the session's FCM token in onCreate and passed unchanged into each
     * PatientRegistration.
     */
    public String sessionKey="";
    public ImageButton btn_show_medications,btn_hide_medications,btn_show_conditions,btn_hide_conditions,btn_show_allergies,btn_hide_allergies;
    public TextView tv_show_medications,tv_show_conditions,tv_show_allergies,tv_covid_screening;
    /**
     * Every section starts collapsed (false).
     */
    public boolean medications_expandable=false,conditions_expandable=false,allergies_expandable=false,covid_expandable=false;
    public LinearLayout ll_covid_screen;

    public  boolean valid=false;
      public int counter=0;

    // Styles a screening toggle as not selected.
    public static void setUnselected(ScreeningActivity activity, TextView view) {
        // The colour string uses the #AARRGGBB form, so the leading FF makes the text fully
        // opaque.
        view.setTextColor(Color.parseColor("#FF03A9F4"));
        view.setBackgroundResource(R.drawable.textbox_background);
    }

    // Styles a screening toggle as selected.
    public static void setSelected(ScreeningActivity activity, TextView view) {
        view.setTextColor(Color.WHITE);
        view.setBackgroundResource(android.R.color.holo_green_light);
    }
    
    
    /**
     * Has two paths. If the new-patient form is visible, the patient comes from the form and must
     * pass validation first. Otherwise the patient comes from the chooser spinner. Both paths need
     * a non-blank problem description, send the same vitals and history fields, and start
     * SlotSelectionActivity with the registration as an extra.
     */
    public void btnSelectSlot(View view) {
        String hospAdd = addressLine1 + addressLine2 + addressLine3 + addressLine4 + addressLine5;
        String weight=edt_weight.getText().toString();
        String height=edt_height.getText().toString();
        // Only a non-blank weight gets the unit suffix, so "72" becomes "72 (Kg)", while a blank
        // or all-space entry is sent exactly as typed.
        if(!weight.trim().equalsIgnoreCase(""))
        {
            weight=edt_weight.getText().toString()+" (Kg)";
        }
        if(!height.trim().equalsIgnoreCase(""))
        {
            height=edt_height.getText().toString();
        }

        // getSelectedItem returns null when a spinner has no selection. encounterItem and userData
        // are read on both paths, so the hospital and department spinners must hold a selection
        // before this runs; patientdetails is read only on the existing-patient path.
        PatientDetails patientdetails = (PatientDetails)forSpinner.getSelectedItem();
        EncounterItem encounterItem = (EncounterItem)departmentSpinner.getSelectedItem();
        SpinnerOptionItem userData = (SpinnerOptionItem) hospitalSpinner.getSelectedItem();
        Intent i = new Intent(ScreeningActivity.this, SlotSelectionActivity.class);
        PatientRegistration patientRegistration;
        String moduleType=null;
        // Health-worker logins send "H" and every other module sends "P"; the comparison ignores
        // case, and getModuleName must not return null.
        if(session.getModuleName().equalsIgnoreCase("healthworkerlogin"))
        {
            moduleType="H";
        }else{
            moduleType="P";
        }




        // The form is shown in onCreate when the session holds exactly one patient entry, and in
        // that case a new patient is being registered.
        if(registrationFormLayout.getVisibility()==View.VISIBLE)
        {
            String fname=efname.getText().toString();
            String lname=elname.getText().toString();
            String age=eage.getText().toString();
            String gender=sgender;
            String fatherSpouseName=ername.getText().toString();
            String state=sstate;
            String district=sdistrict;
            String cat="";
            String mobile=emobile.getText().toString();
            String email=eemail.getText().toString();

            // The checks form one else-if chain, so only the first failing check shows its
            // message, and status stays 1 only when every check passes. For age, "" fails as
            // empty, "07" fails on the leading zero, "130" fails the 125 limit and "30" passes;
            // Integer.parseInt expects the field to hold only digits.
            FormValidator validator = new FormValidator();
            validator.status = 1;
            validator.context = this;
            if (fname.equals("") || fname.equals(null)) {
                validator.status = 0;
                validator.showError("First Name is mandatory!");
            } else if (FormValidator.isNumeric(fname)) {
                validator.status = 0;
                validator.showError("First name cannot be numeric!");
            } else if (fname.length() > 34) {
                validator.status = 0;
                validator.showError("First name cannot be longer than 34 characters!");
            } else if (lname.equals("") || lname.equals(null)) {
                validator.status = 0;
                validator.showError("Last Name is mandatory!");
            } else if (FormValidator.isNumeric(lname)) {
                validator.status = 0;
                validator.showError("Last name cannot be numeric!");
            } else if (lname.length() > 34) {
                validator.status = 0;
                validator.showError("Last name cannot be longer than 34 characters!");
            } else if (fatherSpouseName.equals("") || fatherSpouseName.equals(null)) {
                validator.status = 0;
                validator.showError("Father/Mother/Spouse's Name is mandatory!");
            } else if (FormValidator.isNumeric(fatherSpouseName)) {
                validator.status = 0;
                validator.showError("Father/Mother/Spouse's name cannot be numeric!");
            } else if (fatherSpouseName.length() > 34) {
                validator.status = 0;
                validator.showError("Father/Mother/Spouse's name cannot be longer than 34 characters!");
            } else if (age.equals("")) {
                validator.status = 0;
                validator.showError("Age is a mandatory field!");
            } else if (age.charAt(0) == '0') {
                validator.status = 0;
                validator.showError("Age cannot begin with 0!");
            } else if (Integer.parseInt(age) > 125) {
                validator.status = 0;
                validator.showError("Age cannot be greater than 125!");
            } else if (gender.equals("-1")) {
                validator.status = 0;
                validator.showError("Gender is mandatory!");
            } else if (state.equals("-1")) {
                validator.status = 0;
                validator.showError("State is a mandatory field!");
            } else if (district.equals("-1")) {
                validator.status = 0;
                validator.showError("District is a mandatory field!");
            } else if (cat.equals("-1")) {
                validator.status = 0;
                validator.showError("Patient category is a mandatory field!");
            } else if (mobile.equals("") || mobile.equals(null)) {
                validator.status = 0;
                validator.showError("Mobile Number is mandatory!");
            } else if (mobile.length() != 10) {
                validator.status = 0;
                validator.showError("Mobile Number should be of 10 digits!");
            } else {
                if (mobile.charAt(0) == '0') {
                    validator.status = 0;
                    validator.showError("Please remove 0 before mobile number and enter the 10 digit mobile number!");
                }
                if (mobile.charAt(0) >= '6') {
                    validator.status = 1;
                } else {
                    validator.status = 0;
                    validator.showError("Mobile number should begin with 6, 7, 8 or 9!");
                }
            }

            // Even valid form data goes nowhere unless the problem description has non-space text;
            // otherwise a toast is shown and no activity starts.
            if(validator.status == 1) {
                if (!strProblemDescription.getText().toString().trim().equalsIgnoreCase("")) {

                    // The second argument is "0" here, where the existing-patient path passes
                    // patientdetails.crNo. The name is first plus last name, and the guardian
                    // comes from the form. The department key joins three encounter fields with
                    // "@", for example crNo "12", department "5", unit "2" give "12@5@2".
                    patientRegistration =
                            new PatientRegistration(
                                    moduleType,
                                    "0",
                                    hospAdd,
                                    encounterItem.crNo,
                                    encounterItem.label,
                                    session.getMobileNo(),
                                    ErrorHandler.formatName(fname+" "+lname),
                                    h1_2.i(age, " Yr"),
                                    gender,
                                    email,
                                    strProblemDescription.getText().toString(),
                                    weight,
                                    height,
                                    edt_medications.getText().toString(),
                                    edt_conditions.getText().toString(),
                                    edt_allergies.getText().toString(),
                                    state,
                                    district,
                                    encounterItem.crNo + "@" + encounterItem.department + "@" + encounterItem.unit,
                                    fatherSpouseName,
                                    sessionKey,
                                    userData.code, userData.name);
                    // The extra key must match the one SlotSelectionActivity reads. putExtra only
                    // accepts an object like this if PatientRegistration is Serializable or
                    // Parcelable.
                    i.putExtra("registeredPatientDetails", patientRegistration);
                    startActivity(i);
                }else{
                    Toast.makeText(this, "Please enter problem description.", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else{
           // The guardian is chosen in the order father, then mother, then spouse. For example,
           // father "" and mother "Asha" give "Asha". Spouse is used whenever both others are
           // empty, even if it is empty too.
           if(!patientdetails.fatherName.equalsIgnoreCase(""))
            {
                selectedCategory=patientdetails.fatherName;
            }
            else {
               if(!patientdetails.motherName.equalsIgnoreCase("")) {
                   selectedCategory = patientdetails.motherName;
               }
               else
               {
                   selectedCategory=patientdetails.spouseName;
               }
           }



            if(!strProblemDescription.getText().toString().trim().equalsIgnoreCase("")) {
                // Identity, age, gender, email, state and district come from the stored patient
                // record rather than the form, so none of them is validated here.
                patientRegistration =
                        new PatientRegistration(
                                moduleType,
                                patientdetails.crNo,
                                hospAdd,
                                encounterItem.crNo,
                                encounterItem.label,
                                session.getMobileNo(),
                                ErrorHandler.formatName(patientdetails.formatName()),
                                patientdetails.age,
                                patientdetails.gender,
                                patientdetails.email,
                                strProblemDescription.getText().toString(),
                                weight,
                                height,
                                edt_medications.getText().toString(),
                                edt_conditions.getText().toString(),
                                edt_allergies.getText().toString(),
                                patientdetails.state,
                                patientdetails.district,
                                encounterItem.crNo + "@" + encounterItem.department + "@" + encounterItem.unit,
                                selectedCategory,
                                sessionKey,
                                userData.code, userData.name);
                i.putExtra("registeredPatientDetails", patientRegistration);
                startActivity(i);
            }else{
                Toast.makeText(this, "Please enter problem description.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * The order matters: setContentView must come before any findViewById, and the session is
     * created first because the token, the patient list and the mobile number all come from it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screening);

        session = new SessionHandler(this);
        sessionKey=session.getFcmToken();


        Toolbar toolbar = (Toolbar) findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        // The up arrow shown here is handled in onOptionsItemSelected, where android.R.id.home
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
         progressView=(GeometricProgressView)findViewById(R.id.progress_view);
        //form initialization
        registrationFormLayout=(LinearLayout)findViewById(R.id.ll_registration_form);
        medicalDetailsLayout=(LinearLayout)findViewById(R.id.ll_medical_details);

        edt_weight=(TextView)findViewById(R.id.edt_weight);
        edt_height=(TextView)findViewById(R.id.edt_height);
        strProblemDescription = ((EditText) findViewById(R.id.edt_remarks));
        edt_medications = ((EditText) findViewById(R.id.edt_medications));
        edt_conditions = ((EditText) findViewById(R.id.edt_diagnosed_condtitions));
        edt_allergies = ((EditText) findViewById(R.id.edt_allergies));

        btn_show_medications=((ImageButton) findViewById(R.id.btn_show_medications));
        btn_show_conditions=((ImageButton) findViewById(R.id.btn_show_diagnosed_conditions));
        btn_show_allergies=((ImageButton) findViewById(R.id.btn_show_allergies));

        btn_hide_medications=((ImageButton) findViewById(R.id.btn_hide_medications));
        btn_hide_conditions=((ImageButton) findViewById(R.id.btn_hide_diagnosed_conditions));
        btn_hide_allergies=((ImageButton) findViewById(R.id.btn_show_hide_allergies));

        tv_show_medications=((TextView)findViewById(R.id.tv_show_medications));
        tv_show_conditions=((TextView)findViewById(R.id.tv_show_diagnosed_conditions));
        tv_show_allergies=((TextView)findViewById(R.id.tv_show_allergies));

        ll_covid_screen=(LinearLayout)findViewById(R.id.llcovid_screen);
        tv_covid_screening=(TextView)findViewById(R.id.tv_covid_screening_param);

        // Each show/hide control gets its own listener instance built with this activity, so the
        // listeners act through the activity's public fields. The text label and the show button
        // of a section share the same listener class.
        tv_covid_screening.setOnClickListener(new ScreeningPanelToggleListener(this));
        tv_show_medications.setOnClickListener(new ShowMedicationsListener(this));
        btn_show_medications.setOnClickListener(new ShowMedicationsListener(this));
        btn_hide_medications.setOnClickListener(new HideMedicationsListener(this));
        tv_show_conditions.setOnClickListener(new ShowConditionsListener(this));
        btn_show_conditions.setOnClickListener(new ShowConditionsListener(this));
        btn_hide_conditions.setOnClickListener(new HideConditionsListener(this));
        tv_show_allergies.setOnClickListener(new ShowAllergiesListener(this));
        btn_show_allergies.setOnClickListener(new ShowAllergiesListener(this));
        btn_hide_allergies.setOnClickListener(new ScreeningCovidHideListener(this));

        edt_weight.setOnClickListener(new WeightDialogListener(this));
        edt_height.setOnClickListener(new HeightDialogListener(this));

        TextView tv_fever=(TextView)findViewById(R.id.tv_fever);
        TextView tv_cough=(TextView)findViewById(R.id.tv_cough);
        TextView tv_sore_throat=(TextView)findViewById(R.id.tv_sore_throat);
        TextView tv_breathing_diffculty=(TextView)findViewById(R.id.tv_breathing_diffculty);
        TextView tv_foreign_travel=(TextView)findViewById(R.id.tv_foreign_travel);


        // Each screening question has its own toggle listener class, given both the activity and
        // the view it restyles.
        tv_fever.setOnClickListener(new FirstYesNoToggleListener(this, tv_fever));
        tv_cough.setOnClickListener(new SecondYesNoToggleListener(this, tv_cough));
        tv_sore_throat.setOnClickListener(new ThirdYesNoToggleListener(this, tv_sore_throat));
        tv_breathing_diffculty.setOnClickListener(new FourthYesNoToggleListener(this, tv_breathing_diffculty));
        tv_foreign_travel.setOnClickListener(new FifthYesNoToggleListener(this, tv_foreign_travel));



        forSpinner=(Spinner)findViewById(R.id.for_spinner);
        forSpinnerView=(View)findViewById(R.id.for_spinner_view);
        hospitalSpinner=(Spinner)findViewById(R.id.hosp_spinner);
        departmentSpinner = ((Spinner) findViewById(R.id.department_spinner));
        stateSpinner = ((Spinner) findViewById(R.id.sstate));
        districtSpinner = ((Spinner) findViewById(R.id.sdistrict));

        new Gson();

        // The stored patient is found by comparing toString output, because the session copy and
        // the list entries are separate objects. If several entries match, the last one wins.
        ArrayList<PatientDetails> patientsList=App.parseArrayList(session.getCrList());
        PatientDetails patientDetails=null;

        for(int i=0;i<patientsList.size();i++)
        {
            if(session.getPatientDetails()!=null) {
                if (session.getPatientDetails().toString().equals(patientsList.get(i).toString())) {
                    patientDetails=patientsList.get(i);
                }
            }
        }
        // getPosition matches with equals, and patientDetails is taken from this same list, so it
        // is found at its own index.
        ArrayAdapter<PatientDetails> forAdapter = new ArrayAdapter<PatientDetails>(this, R.layout.for_layout, patientsList);
        forSpinner.setAdapter(forAdapter);

        // With no stored patient, or no match, no selection is set and the spinner stays at its
        // first entry.
        if(session.getPatientDetails()!=null) {
            if (patientDetails != null) {
                int spinnerPosition = forAdapter.getPosition(patientDetails);
                forSpinner.setSelection(spinnerPosition);
            }
        }

        // Exactly one entry hides the chooser and shows the form, which switches btnSelectSlot to
        // the new-patient path. With zero or several entries the form keeps its layout default.
        if(patientsList.size()==1)
        {
            forSpinner.setVisibility(View.GONE);
            forSpinnerView.setVisibility(View.GONE);
            registrationFormLayout.setVisibility(View.VISIBLE);
        }
        progressView.setVisibility(View.VISIBLE);
        ArrayList doctorItems = new ArrayList<>();

        // Loads the hospital list into doctorItems through ResponseHandler kind 15. Errors go
        // to PrescriptionCardViewHolder mode 5.
        Request strHosRequest = new StringRequest(0, AppConstants.SERVICE_URL_1,
                new app.callback2.ResponseHandler(15, this, doctorItems), new PrescriptionCardViewHolder(this, 5));

        // Both requests get a new RetryPolicy built with 50000, and each is handed to the shared
        // ResponseHandler instance through setConfig.
        strHosRequest.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(this).setConfig(strHosRequest);

        ArrayList enrolledBeanList = new ArrayList<>();
        // Reads the enrolment list into enrolledBeanList through handler kind 16; errors go to a
        // SessionHandler built with code 11.
        Request strEnrolledRequest = new StringRequest(0, AppConstants.ENROLLED_URL,
                new ResponseHandler(this, enrolledBeanList, 16), new SessionHandler(this, 11));

        strEnrolledRequest.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(this).setConfig(strEnrolledRequest);
        // A single listener class serves all five spinners, and the index 0–4 tells it which
        // spinner fired.
        forSpinner.setOnItemSelectedListener(new ScreeningSpinnerListener(this, 0));
        hospitalSpinner.setOnItemSelectedListener(new ScreeningSpinnerListener(this, 1));
        departmentSpinner.setOnItemSelectedListener(new ScreeningSpinnerListener(this, 2));
        stateSpinner.setOnItemSelectedListener(new ScreeningSpinnerListener(this, 3));
        districtSpinner.setOnItemSelectedListener(new ScreeningSpinnerListener(this, 4));

        efname = (EditText) findViewById(R.id.efname);
        elname = (EditText) findViewById(R.id.elname);
        eage = (EditText) findViewById(R.id.eage);
        ername = (EditText) findViewById(R.id.ername);
        emobile = (EditText) findViewById(R.id.emobile);
        eemail = (EditText) findViewById(R.id.eemail);
        genderSpinner=(Spinner)findViewById(R.id.sgender);
        // The mobile field cannot be edited and always shows the session's number, so the
        // new-patient form always registers under the logged-in mobile.
        emobile.setEnabled(false);
        emobile.setText(session.getMobileNo());


        final String[] genderlist = {"Male", "Female", "Transgender"};
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, genderlist);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(dataAdapter);
        // "M" matches the first gender entry, "Male", so a value exists before the listener
        // reports any selection.
        sgender="M";
        // The same listener class handles gender (mode 0) and relation (mode 1) and gets the
        // matching label array.
        genderSpinner.setOnItemSelectedListener(new SexGuardianSpinnerListener(this, genderlist, 0));

        relationSpinner=(Spinner)findViewById(R.id.srelation);
        final String[] relationlist = {"Father", "Mother", "Spouse"};
        ArrayAdapter<String> relationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, relationlist);
        relationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relationSpinner.setAdapter(relationAdapter);
        relationSpinner.setOnItemSelectedListener(new SexGuardianSpinnerListener(this, relationlist, 1));


    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        // Returning true tells Android to show the inflated menu.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Share and home are handled here and return true; any other item goes to the superclass.
        int id = item.getItemId();

        if (id == R.id.action_share) {
            ErrorHandler.shareApp(this);
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }




}
