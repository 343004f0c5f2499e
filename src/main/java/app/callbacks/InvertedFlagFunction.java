package app.callbacks;

import com.example.aiims_rx_creation.activity.PatientListActivity;

import app.model.Note;

import java.util.function.Function;

/**
 * Sort key for notes. A null visitStatus, or any value other than "1", maps to 1.
 */
public final class InvertedFlagFunction implements Function {
    @Override
    public final Object apply(Object item) {
        int filter = PatientListActivity.NO_FILTER;
        // Entries flagged "1" map to 0 so they sort first.
        return Integer.valueOf(!"1".equals(((Note) item).visitStatus) ? 1 : 0);
    }
}
