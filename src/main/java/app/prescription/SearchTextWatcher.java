/*
 * Text watcher that starts a search whenever a prescription input holds at least three characters,
 * with the kind choosing what is searched. Kind 0 searches drugs: either a remote request, or,
 * when ApiUrls.FALSE_VALUE is true, a local filter over the owner's drugEntries. Kind 1 sends a
 * SNOMED "finding" query answered by DiagnosisCallback kinds 7 and 8. Any other kind sends a
 * "disorder" query answered by kinds 9 and 10. Local drug results and both SNOMED replies write to
 * the same suggestionTerms list and suggestionCodes map on the owner.
 */
package app.prescription;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import com.lanrano.aiimsgorakhpur.R;
import com.horcrux.svg.h1_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.abha.link.ApiRequest;
import app.callback2.ResponseHandler;
import app.data.ApiUrls;
import app.handlers.MultiTypeHandler;
import app.model.DrugEntry;
import app.network2.DiagnosisRequest;
import app.util.ErrorHandler;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final PrescriptionAdapter owner;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public SearchTextWatcher(PrescriptionAdapter fragment, int callbackType) {
        this.kind = callbackType;
        this.owner = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                charSequence.toString();
                // Text of length 2 or less is ignored, so typing "pa" does nothing and "par"
                // starts a search.
                if (charSequence.length() <= 2) {
                    return;
                }
                // When FALSE_VALUE is false the remote drug list is queried. When it is true the
                // local filtering below runs instead.
                if (!ApiUrls.FALSE_VALUE) {
                    String searchText = charSequence.toString();
                    PrescriptionAdapter fragment = this.owner;

                    String encodedQuery;
                    try {
                        // Every Java platform must support UTF-8, so this catch only covers the
                        // checked exception.
                        encodedQuery = URLEncoder.encode(searchText, "UTF-8");
                    } catch (UnsupportedEncodingException unused) {
                        return; // Handle encoding error silently
                    }

                    // Pass encoded search term to API and handle responses
                    ApiRequest apiRequest = new ApiRequest(
                            fragment,
                            ApiUrls.DRUG_LIST_URL,
                            new ResponseHandler(18, fragment, searchText),
                            new MultiTypeHandler(fragment, 17),
                            encodedQuery,
                            29
                    );

                    // The reply goes to a ResponseHandler with kind 18, which also receives the
                    // unencoded text. Errors go to a MultiTypeHandler with kind 17.
                    com.facebook.imageutils.c_2.A(fragment.context).add(apiRequest); // Add request to queue
                    return;
                }

                // LOCAL DRUG FILTERING MODE
                String queryText = charSequence.toString();
                PrescriptionAdapter fragment = this.owner;
                HashMap<String, String> drugMap = fragment.suggestionCodes;  // Maps display names to IDs
                // Both shared collections are cleared before filtering, so local drug results
                // replace any suggestions left by a diagnosis search.
                drugMap.clear();
                ArrayList<String> displayList = fragment.suggestionTerms;  // Filtered drug names
                displayList.clear();

                // Clean search query: remove quantity suffix and trim spaces
                String cleanQuery = queryText.replaceAll("\\(Qty:.*\\)$", "").trim();

                // Query and names both lose a trailing "(Qty: ...)" before a case-insensitive
                // substring test. For example, the dropdown entry "Paracetamol 500 (Qty: 30)" as
                // query becomes "paracetamol 500" and matches that drug again.
                for (DrugEntry drug : (List<DrugEntry>) fragment.drugEntries) {
                    String fullName = drug.name.trim();
                    String cleanName = fullName.replaceAll("\\(Qty:.*\\)$", "").trim();

                    // Case-insensitive substring match
                    if (cleanName.toLowerCase().contains(cleanQuery.toLowerCase())) {
                        // Format: "Drug Name (Qty: 30)"
                        String displayEntry = fullName + " (Qty: " + drug.quantity.trim() + ")";
                        // The map key is the cleaned name, while the list holds the name with its
                        // quantity. Two entries with the same cleaned name both appear in the
                        // list, but the map keeps the later id.
                        drugMap.put(cleanName, drug.id);  // Key=Name, Value=ID
                        displayList.add(displayEntry);
                    }
                }

                // Update dropdown adapter with filtered results
                ArrayAdapter<String> drugAdapter = new ArrayAdapter<>(
                        fragment.context,
                        R.layout.dropdown_item,  // Custom dropdown layout
                        displayList
                );

                // A fresh adapter over the same displayList is attached to the drug input on every
                // keystroke.
                fragment.drugAdviceHolder.drugInput.setAdapter(drugAdapter);
                drugAdapter.notifyDataSetChanged();

                displayList.toString();
                drugMap.toString();

                break;
            case 1:
                charSequence.toString();
                if (charSequence.length() <= 2) {
                    return;
                }
                // The query is encoded through ErrorHandler.encode and combined with fixed
                // parameters: active concepts, the "finding" semantic tag, synonyms, and at most
                // 10 results.
                String findingUrl = h1_2.l(new StringBuilder(), ApiUrls.SNOMED_SEARCH_URL, ErrorHandler.encode(charSequence.toString()), "&state=active&semantictag=finding&acceptability=synonyms&returnlimit=10&refsetid=null");
                PrescriptionAdapter diagnosisFragment2 = this.owner;
                View loaderView = diagnosisFragment2.searchHolder.loader;
                // No request is sent while the search loader view is null, so the spinner and the
                // request start together.
                if (loaderView != null) {
                    loaderView.setVisibility(0);
                    com.facebook.imageutils.c_2.A(diagnosisFragment2.context).add(new DiagnosisRequest(findingUrl, new DiagnosisCallback(diagnosisFragment2, 7), new DiagnosisCallback(diagnosisFragment2, 8)));
                    return;
                }
                return;
            default:
                charSequence.toString();
                if (charSequence.length() <= 2) {
                    return;
                }
                // Same query as above but with the "disorder" tag. Its reply fills the diagnosis
                // input rather than the search input.
                String disorderUrl = h1_2.l(new StringBuilder(), ApiUrls.SNOMED_SEARCH_URL, ErrorHandler.encode(charSequence.toString()), "&state=active&semantictag=disorder&acceptability=synonyms&returnlimit=10&refsetid=null");
                PrescriptionAdapter diagnosisFragment = this.owner;
                View view = diagnosisFragment.diagnosisHolder.loader;
                if (view != null) {
                    view.setVisibility(0);
                    com.facebook.imageutils.c_2.A(diagnosisFragment.context).add(new DiagnosisRequest(disorderUrl, new DiagnosisCallback(diagnosisFragment, 9), new DiagnosisCallback(diagnosisFragment, 10)));
                    return;
                }
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
