/*
 * Builds a scrolling prescription form of five repeating sections: chief complaints, diagnosis,
 * investigations, drug advice and follow up. getItemViewType picks a section from the position,
 * onCreateViewHolder inflates its layout and stores its views in a holder, and onBindViewHolder
 * attaches dropdown adapters, search watchers, inner lists and click listeners. The adapters that
 * show picked items are built once from the PrescriptionDraft singleton's arrays and reattached on
 * each bind. The per-section code lists are kept in fields, so both survive view recycling.
 * Follow-up listeners write into that singleton, and static maps turn chosen labels into codes.
 */
package app.prescription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgorakhpur.R;
import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.clicks.ClickDispatcher;
import app.data.PrefsStore;
import app.data.PrescriptionDraft;


import app.response2.OptionClickListener;
import app.model.ChiefComplaint;
import app.model.DiagnosisItem;
import app.model.DoseItem;
import app.model.DrugItem;
import app.model.FrequencyItem;
import app.model.CodeItem;
import recycler.BaseReportAdapter;
import recycler.RecyclerViewHolderBase;

public final class PrescriptionAdapter extends BaseReportAdapter {
    public final String[] diagnosisTypes;
    public final Context context;
    public final String[] sosOptions;
    public final String[] endTreatmentOptions;

    public final ArrayList suggestionTerms = new ArrayList<>();
    public List frequencies = new ArrayList<>(), tests = new ArrayList<>();
    public final List titles;
    public final List chiefComplaints;

    public final List diagnoses;
    public final List investigations;

    public final List drugs;

    public final List doses;
    public final List drugEntries;
    public final PrefsStore prefsStore;
    /**
     * Shared by every instance and filled once in the static block below; the keys match
     * diagnosisTypes, e.g. Final gives 14.
     */
    public static final HashMap diagnosisCodes;
    /**
     * Unit label to code, e.g. weeks gives 2; the extra key "0" gives "0", which matches the
     * default selectedDuration.
     */
    public static final HashMap durationCodes = new HashMap<>();
    /**
     * Side label to code, e.g. Left gives 2; the other keys are exactly the sideLabels entries,
     * plus "0" for no choice.
     */
    public static final HashMap sideCodes = new HashMap<>();
    public static final String[] durationUnits = {"days", "weeks", "months", "years"};
    /**
     * Picked codes per section; bind hands these same lists to newly built suggestion adapters, so
     * earlier picks carry over.
     */
    public final ArrayList chiefComplaintCodes;
    public final ArrayList selectedDiagnosisCodes;
    public final ArrayList investigationCodes;
    public final ArrayList drugCodes;
    /**
     * Created once in the constructor and reattached on every bind, so the grid of picked items
     * keeps one adapter and its contents while views are recycled.
     */
    public final TestListAdapter chiefComplaintAdapter;
    public final TestListAdapter diagnosisAdapter;
    public final TestListAdapter investigationAdapter;
    public final MultiTypeAdapter drugAdapter;

    public List testOptions;
    public final HashMap suggestionCodes = new HashMap<>();
    public final RxCallback listener;
    /**
     * Each of these three holds the most recently bound holder of its section and is overwritten
     * on each bind of that section; investigations and follow up store none.
     */
    public SearchViewHolder searchHolder;
    public DrugAdviceHolder drugAdviceHolder;
    public FormViewHolder diagnosisHolder;
    public static final String[] sideLabels = {"NR", "Left", "Right", "bilateral"};
    public String selectedSos = "SOS";
    public String remarksText = "";
    public String drugText = "";
    public String scheduleText = "";
    /**
     * Starting values; "0" is also a key of durationCodes.
     */
    public String selectedDuration = "0";

    public ArrayAdapter complaintSuggestionAdapter;
    public ArrayAdapter sosAdapter;

    public ArrayAdapter diagnosisSuggestionAdapter;

    static {
        durationCodes.put("0", "0");
        durationCodes.put("days", "1");
        durationCodes.put("weeks", "2");
        durationCodes.put("months", "3");
        durationCodes.put("years", "4");
        sideCodes.put("0", "0");
        sideCodes.put("NR", "1");
        sideCodes.put("Left", "2");
        sideCodes.put("Right", "3");
        sideCodes.put("bilateral", "4");
        diagnosisCodes = new HashMap<>();
        diagnosisCodes.put("Provisional", "11");
        diagnosisCodes.put("Differential", "12");
        diagnosisCodes.put("Final", "14");
    }

    /**
     * The selected-item adapters take the item arrays held by the PrescriptionDraft singleton. Those
     * must already be JSONArray values or null when this is built, because any other type fails
     * the cast here. Each section passes its own SectionCallback number: 2, 3, 4 and 5 here, and
     * 1, 0 and 6 when binding.
     */
    public PrescriptionAdapter(Context context, List titles, List chiefComplaints, List diagnoses,
            List investigations, List drugs, ArrayList items, List doses, PrefsStore prefsStore,
            List frequencies, List tests, List drugEntries, RxCallback listener) {
        new ArrayList<>();
        diagnosisTypes = new String[]{"Provisional", "Differential", "Final"};
        sosOptions = new String[]{"Yes (SOS)", "No (SOS)"};
        endTreatmentOptions = new String[]{"Yes (End Treatment)", "No (End Treatment)"};
        this.context = context;
        this.titles = titles;
        this.chiefComplaints = chiefComplaints;
        this.diagnoses = diagnoses;
        this.investigations = investigations;
        this.drugs = drugs;
        this.doses = doses;
        this.prefsStore = prefsStore;
        this.tests = tests;
        this.frequencies = frequencies;
        this.drugEntries = drugEntries;
        chiefComplaintCodes = new ArrayList<>();
        selectedDiagnosisCodes = new ArrayList<>();
        investigationCodes = new ArrayList<>();
        drugCodes = new ArrayList<>();
        chiefComplaintAdapter = new TestListAdapter(context,
                (JSONArray) PrescriptionDraft.getInstance().chiefComplaints, new DiagnosisCallback(this, 2), 1);
        diagnosisAdapter = new TestListAdapter(context,
                (JSONArray) PrescriptionDraft.getInstance().diagnoses, new DiagnosisCallback(this, 3), 2);
        investigationAdapter = new TestListAdapter(context,
                (JSONArray) PrescriptionDraft.getInstance().investigations, new DiagnosisCallback(this, 4), 0);
        drugAdapter = new MultiTypeAdapter(context, (JSONArray) PrescriptionDraft.getInstance().drugAdvice, drugCodes,
                new DiagnosisCallback(this, 5));
        this.listener = listener;
    }

    /**
     * Collects the testname of each JSONObject in order, e.g. [{"testname":"CBC"},{}] gives
     * ["CBC"].
     */
    public static ArrayList extractTestNames(List options) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = options.iterator();

        while (iterator.hasNext()) {
            JSONObject obj = null;
            // An object without testname throws JSONException and is skipped; an element that is
            // not a JSONObject throws ClassCastException, which is not caught here.
            try {
                obj = (JSONObject) iterator.next();
                String name = obj.getString("testname");
                arrayList.add(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        arrayList.toString();
        return arrayList;
    }

    /**
     * Attaches a layout manager and adapter and sets the touch listener shared by all inner lists.
     */
    public static void setupRecycler(RecyclerView recyclerView, BaseReportAdapter adapter, LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // setOnTouchListener replaces any earlier touch listener, so rebinding leaves one per
        // list.
        recyclerView.setOnTouchListener(new TouchInterceptListener(0));
    }

    /** Puts the watcher on the input in place of the one an earlier bind put there. */
    public static void watchSearch(AutoCompleteTextView input, SearchTextWatcher watcher) {
        // The tag remembers the watcher this method added; without removing it, a recycled input
        // would run one watcher per past bind on every keystroke. Any other tag on the view is
        // overwritten.
        if (input.getTag() instanceof SearchTextWatcher) {
            input.removeTextChangedListener((SearchTextWatcher) input.getTag());
        }
        input.addTextChangedListener(watcher);
        input.setTag(watcher);
    }

    // The five sections repeat in this order: complaints, diagnosis, investigations, drugs, follow up.
    @Override
    public final int getItemViewType(int position) {

        // Position 7 gives 7 % 5 = 2, so type 3, investigations; types run 1 to 5.
        switch (position % 5) {

            case 0:
                return 1;

            case 1:
                return 2;

            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;

        }

        // Reached only for a negative position, whose remainder is below zero.
        throw new IllegalArgumentException("Invalid view type");
    }

    @Override
    public final int getItemCount() {
        // The section count comes from titles: five titles show each section once, three show only
        // complaints, diagnosis and investigations, and a sixth starts the cycle again.
        return titles.size();
    }

    @Override
    public final RecyclerViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View itemView;
        switch (viewType) {
            // Names don't follow the IDs here: nameInput gets the sideSpinner view and typeInput
            // the daySpinner view, which bind fills with sideLabels and durationUnits.
            case 1:
                itemView = inflater.inflate(R.layout.chief_complaint_layout, parent, false);
                SearchViewHolder chief = new SearchViewHolder(itemView);

                chief.titleText = itemView.findViewById(R.id.heading);
                chief.diagnosisList = itemView.findViewById(R.id.chiefInnerRv);
                chief.selectedList = itemView.findViewById(R.id.rv3);
                chief.nameInput = itemView.findViewById(R.id.sideSpinner);
                chief.typeInput = itemView.findViewById(R.id.daySpinner);
                chief.diagnosisInput = itemView.findViewById(R.id.et_complaints);
                chief.addButton = itemView.findViewById(R.id.addButton);
                chief.clearButton = itemView.findViewById(R.id.clearButton);
                chief.remarksInput = itemView.findViewById(R.id.remarks);
                chief.sideInput = itemView.findViewById(R.id.et_number);
                chief.loader = itemView.findViewById(R.id.chiefLoader);

                return chief;

            case 2:
                itemView = inflater.inflate(R.layout.diagnosis_layout, parent, false);
                FormViewHolder diagnosis = new FormViewHolder(itemView);
                diagnosis.titleText = itemView.findViewById(R.id.heading);
                diagnosis.diagnosisList = itemView.findViewById(R.id.inner_rv);
                diagnosis.selectedList = itemView.findViewById(R.id.rv3);
                diagnosis.sideInput = itemView.findViewById(R.id.sideSpinner);
                diagnosis.typeInput = itemView.findViewById(R.id.ProvisionalSpinner);
                diagnosis.diagnosisInput = itemView.findViewById(R.id.et_complaints);
                diagnosis.addButton = itemView.findViewById(R.id.addButton);
                diagnosis.clearButton = itemView.findViewById(R.id.clearButton);
                diagnosis.remarksInput = itemView.findViewById(R.id.remarks);
                diagnosis.loader = itemView.findViewById(R.id.Loader);

                return diagnosis;

            // selectedList takes inner_rv and resultList takes rv3; bind puts the suggestion
            // adapter on the first and the picked-item adapter on the second.
            case 3:
                itemView = inflater.inflate(R.layout.item_layout, parent, false);
                PrescriptionViewHolder prescription = new PrescriptionViewHolder(itemView);

                prescription.titleText = itemView.findViewById(R.id.InvestigationsTextView);
                prescription.selectedList = itemView.findViewById(R.id.inner_rv);
                prescription.resultList = itemView.findViewById(R.id.rv3);
                prescription.nameInput = itemView.findViewById(R.id.tv_side);
                prescription.typeInput = itemView.findViewById(R.id.testsName);
                prescription.searchButton = itemView.findViewById(R.id.addButton);
                prescription.submitButton = itemView.findViewById(R.id.clearButton);
                prescription.remarksInput = itemView.findViewById(R.id.remarks);

                return prescription;

            case 4:
                itemView = inflater.inflate(R.layout.drug_advice_layout, parent, false);
                DrugAdviceHolder drug = new DrugAdviceHolder(itemView);
                drug.titleText = itemView.findViewById(R.id.drugAdviceHeading);
                drug.drugList = itemView.findViewById(R.id.inner_rv);
                drug.selectedList = itemView.findViewById(R.id.rv3);
                drug.frequencyInput = itemView.findViewById(R.id.FrequencySpinner);
                drug.doseInput = itemView.findViewById(R.id.DosageSpinner);
                drug.sosLayout = itemView.findViewById(R.id.Layout2);
                drug.morningInput = itemView.findViewById(R.id.et_Morning);
                drug.noonInput = itemView.findViewById(R.id.et_Afternoon);
                drug.eveningInput = itemView.findViewById(R.id.et_Evening);
                drug.nightInput = itemView.findViewById(R.id.et_Night);
                drug.drugInput = itemView.findViewById(R.id.et_complaints);
                drug.addButton = itemView.findViewById(R.id.addButton);
                drug.clearButton = itemView.findViewById(R.id.clearButton);
                drug.dateInput = itemView.findViewById(R.id.Et_StartDate);
                drug.remarksInput = itemView.findViewById(R.id.remarks);
                drug.daysInput = itemView.findViewById(R.id.editTextDays);
                drug.quantityInput = itemView.findViewById(R.id.editTextQuantity);
                LoadingCircleFady linearProgress = itemView.findViewById(R.id.Loader);
                return drug;

            // Here nameInput is the end-treatment dropdown, codeInput the SOS dropdown,
            // quantityInput the scheduled date, dosageInput remarks, remarksInput days, and
            // addButton the clear button; bind relies on these pairings.
            case 5:
                itemView = inflater.inflate(R.layout.follow_up_layout, parent, false);
                EntryFormViewHolder followUp = new EntryFormViewHolder(itemView);
                followUp.titleText = itemView.findViewById(R.id.FollowUpTitle);
                followUp.nameInput = itemView.findViewById(R.id.spinnerEndTreatment);
                followUp.codeInput = itemView.findViewById(R.id.spinnerSOS);
                followUp.quantityInput = itemView.findViewById(R.id.etScheduledDate);
                followUp.dosageInput = itemView.findViewById(R.id.etRemarks);
                followUp.addButton = itemView.findViewById(R.id.clearButton);
                followUp.remarksInput = itemView.findViewById(R.id.etDays);
                return followUp;
            // Only reached for a type outside 1 to 5, which getItemViewType never returns.
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolderBase holder, int position) {
        // The type is worked out from the position again, so each cast below relies on
        // onCreateViewHolder having built the matching holder class for that type.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 1: {
                SearchViewHolder chief = (SearchViewHolder) holder;
                this.searchHolder = chief;
                ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.context, R.layout.simple_spinner_item, sideLabels);
                chief.nameInput.setAdapter(arrayAdapter);
                // Each search input gets its own SearchTextWatcher number: 1 here, 2 for diagnosis
                // and 0 for drugs.
                watchSearch(chief.diagnosisInput, new SearchTextWatcher(this, 1));
                ArrayAdapter unitsAdapter = new ArrayAdapter<>(this.context, R.layout.simple_spinner_item, durationUnits);
                chief.typeInput.setAdapter(unitsAdapter);
                ArrayList complaintNames = new ArrayList<>();
                // Every element must be a ChiefComplaint, or this loop throws ClassCastException.
                for (ChiefComplaint item : (List<ChiefComplaint>) this.chiefComplaints) {
                    complaintNames.add(item.name);
                }
                // A new suggestion adapter is built on each bind, but it gets chiefComplaintCodes,
                // so codes picked earlier are still there.
                MultiTypeAdapter complaintAdapter = new MultiTypeAdapter(this.context, this.chiefComplaints,
                        this.chiefComplaintCodes, new DiagnosisCallback(this, 1), 0);
                chief.addButton.setOnClickListener(new app.labreport.ClickDispatcher(7, this, chief));
                chief.clearButton.setOnClickListener(new ClickDispatcher(chief, 13));
                setupRecycler(chief.diagnosisList, complaintAdapter,
                        new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
                GridLayoutManager manager = new GridLayoutManager(this.context, 3, GridLayoutManager.HORIZONTAL, false);
                // The grid has three rows and scrolls sideways, using the constructor-built
                // adapter.
                setupRecycler(chief.selectedList, chiefComplaintAdapter, manager);
                break;
            }
            case 2: {
                FormViewHolder diagnosis = (FormViewHolder) holder;
                this.diagnosisHolder = diagnosis;
                diagnosis.titleText.setText("Diagnosis");
                ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.context, R.layout.simple_spinner_item, sideLabels);
                AutoCompleteTextView sideInput = diagnosis.sideInput;
                sideInput.setAdapter(arrayAdapter);
                sideInput.setOnItemClickListener(new LoggingItemClickListener(0));
                ArrayAdapter typeAdapter = new ArrayAdapter<>(this.context, R.layout.simple_spinner_item, this.diagnosisTypes);
                AutoCompleteTextView typeInput = diagnosis.typeInput;
                typeInput.setAdapter(typeAdapter);
                typeInput.setOnItemClickListener(new LoggingItemClickListener(1));
                ArrayList diagnosisNames = new ArrayList<>();
                // As with complaints, every element must be a DiagnosisItem or the cast throws.
                for (DiagnosisItem item : (List<DiagnosisItem>) this.diagnoses) {
                    diagnosisNames.add(item.name);
                }
                diagnosisNames.toString();
                MultiTypeAdapter diagnosisListAdapter = new MultiTypeAdapter(this.context, this.diagnoses,
                        this.selectedDiagnosisCodes, new DiagnosisCallback(this, 0), 1);
                diagnosis.addButton.setOnClickListener(new DiagnosisAddListener(this, diagnosis));
                diagnosis.clearButton.setOnClickListener(new ClearFieldsListener(diagnosis));
                watchSearch(diagnosis.diagnosisInput, new SearchTextWatcher(this, 2));
                setupRecycler(diagnosis.diagnosisList, diagnosisListAdapter,
                        new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
                GridLayoutManager manager = new GridLayoutManager(this.context, 3, GridLayoutManager.HORIZONTAL, false);
                setupRecycler(diagnosis.selectedList, diagnosisAdapter, manager);
                break;
            }
            case 3: {
                PrescriptionViewHolder inv = (PrescriptionViewHolder) holder;
                // Only this section takes its heading from titles; diagnosis and drugs use fixed
                // text, and complaints sets none.
                String title = (String) this.titles.get(position);
                inv.titleText.setText(title);

                ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.context, R.layout.simple_spinner_item, sideLabels);
                AutoCompleteTextView sideInput = inv.nameInput;
                sideInput.setAdapter(arrayAdapter);
                sideInput.setOnItemClickListener(new LoggingItemClickListener(2));

                List currentTests = this.tests;
                // A snapshot of tests at bind time; later changes to tests reach the dropdown only
                // on the next bind.
                ArrayList testCopy = new ArrayList<>(currentTests);
                ArrayAdapter testAdapter = new ArrayAdapter<>(this.context, android.R.layout.simple_list_item_1,
                        extractTestNames(testCopy));
                AutoCompleteTextView autoCompleteTextView = inv.typeInput;
                autoCompleteTextView.setAdapter(testAdapter);
                currentTests.toString();
                testCopy.toString();
                // The watcher receives the same copy and adapter the dropdown uses, so it can
                // change what the dropdown offers.
                autoCompleteTextView.addTextChangedListener(new InputFormatWatcher(this, testCopy, testAdapter, 0));

                ArrayList investigationNames = new ArrayList<>();
                // Every element must be a CodeItem, or the cast throws.
                for (CodeItem item : (List<CodeItem>) this.investigations) {
                    investigationNames.add(item.name);
                }
                MultiTypeAdapter investigationListAdapter = new MultiTypeAdapter(this.context, this.investigations,
                        this.investigationCodes, new DiagnosisCallback(this, 6), 3);
                setupRecycler(inv.selectedList, investigationListAdapter,
                        new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
                GridLayoutManager manager = new GridLayoutManager(this.context, 3, GridLayoutManager.HORIZONTAL, false);
                setupRecycler(inv.resultList, investigationAdapter, manager);

                inv.searchButton.setOnClickListener(new TestAddListener(this, inv));
                inv.submitButton.setOnClickListener(new ClearFieldsListener2(inv));
                break;
            }
            case 4: {
                DrugAdviceHolder drug = (DrugAdviceHolder) holder;
                this.drugAdviceHolder = drug;
                drug.titleText.setText("Drug Advice");
                ArrayList doseLabels = new ArrayList<>();
                // Every element must be a DoseItem, or the cast throws.
                for (DoseItem item : (List<DoseItem>) this.doses) {
                    doseLabels.add(item.name);
                }
                // Shared by the dosage and frequency dropdown listeners.
                String[] selection = new String[1];
                ArrayAdapter doseAdapter = new ArrayAdapter<>(this.context, R.layout.simple_spinner_item, doseLabels);
                doseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                AutoCompleteTextView dosageSpinner = drug.doseInput;
                dosageSpinner.setAdapter(doseAdapter);
                // The dosage listener and the frequency listener below get the same array, made
                // anew on each bind, so a rebind starts from a null entry.
                dosageSpinner.setOnItemClickListener(new app.response2.ClickDispatcher(5, this, selection));

                ArrayList frequencyLabels = new ArrayList<>();
                // Every element must be a FrequencyItem, or the cast throws.
                for (FrequencyItem item : (List<FrequencyItem>) this.frequencies) {
                    frequencyLabels.add(item.name);
                }
                ArrayAdapter frequencyAdapter = new ArrayAdapter<>(this.context, R.layout.simple_spinner_item,
                        frequencyLabels);
                frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                AutoCompleteTextView frequencySpinner = drug.frequencyInput;
                frequencySpinner.setAdapter(frequencyAdapter);
                frequencySpinner.setOnItemClickListener(new OptionClickListener(this, drug, selection));

                watchSearch(drug.drugInput, new SearchTextWatcher(this, 0));

                ArrayList drugNames = new ArrayList<>();
                // Every element must be a DrugItem, or the cast throws.
                for (DrugItem item : (List<DrugItem>) this.drugs) {
                    drugNames.add(item.name);
                }

                // drugCodes is the same list the constructor gave drugAdapter, so both adapters
                // work on one list of selections.
                SectionAdapter filterAdapter = new SectionAdapter(this.context, this.drugs, this.drugCodes,
                        this.drugEntries, new androidx.fragment.app.f_2(18, this, drug));

                InvestigationDatePickerListener dateListener = new InvestigationDatePickerListener(this, drug);
                View startDate = drug.dateInput;
                startDate.setOnClickListener(dateListener);
                String.valueOf(startDate);

                // The add listener gets filterAdapter, the same adapter shown in drugList below.
                drug.addButton.setOnClickListener(new AddDrugClickListener(this, drug, filterAdapter));
                drug.clearButton.setOnClickListener(new ClearFormClickListener(drug));

                setupRecycler(drug.drugList, filterAdapter,
                        new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
                GridLayoutManager manager = new GridLayoutManager(this.context, 3, GridLayoutManager.HORIZONTAL, false);
                setupRecycler(drug.selectedList, drugAdapter, manager);
                break;
            }
            case 5: {
                EntryFormViewHolder followUp = (EntryFormViewHolder) holder;

                followUp.titleText.setText("Follow Up");

                String[] endTreatment = this.endTreatmentOptions;
                AutoCompleteTextView endTreatmentInput = followUp.nameInput;
                // Starting texts are No for end treatment and Yes for SOS.
                endTreatmentInput.setText(endTreatment[1]);
                String[] sos = this.sosOptions;
                AutoCompleteTextView sosInput = followUp.codeInput;
                sosInput.setText(sos[0]);

                // Every follow-up listener receives this singleton, with 0 or 1 telling the two
                // uses of each shared listener class apart.
                PrescriptionDraft prescriptionData = PrescriptionDraft.getInstance();
                endTreatmentInput.setAdapter(new ArrayAdapter<>(this.context, R.layout.simple_spinner_item, endTreatment));
                endTreatmentInput.setOnItemClickListener(new SpinnerItemClickListener(this, prescriptionData, 0));
                sosInput.setAdapter(new ArrayAdapter<>(this.context, R.layout.simple_spinner_item, sos));
                sosInput.setOnItemClickListener(new SpinnerItemClickListener(this, prescriptionData, 1));

                RxDatePickerListener dateListener = new RxDatePickerListener(this, followUp, prescriptionData);
                followUp.quantityInput.setOnClickListener(dateListener);

                followUp.dosageInput.addTextChangedListener(new FieldTextWatcher(this, prescriptionData, 0));
                followUp.remarksInput.addTextChangedListener(new FieldTextWatcher(this, prescriptionData, 1));
                // addButton holds the clearButton view, so this wires the reset action.
                followUp.addButton.setOnClickListener(new ResetFormClickListener(followUp, prescriptionData));

                break;
            }
        }
    }
}
