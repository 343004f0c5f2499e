package app.callbacks;

import com.example.aiims_rx_creation.activity.PatientListActivity;

import app.model.Note;

import java.util.function.Predicate;

/**
 * Mode 0 keeps notes whose isReferred is "1", and any other mode tests isAppointment. A null flag
 * never matches.
 */
public final class ReportFlagPredicate implements Predicate {
    public final int mode;

    public ReportFlagPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object item) {
        int filter = PatientListActivity.NO_FILTER;
        switch (this.mode) {
            case 0:
                return "1".equals(((Note) item).isReferred);
            default:
                return "1".equals(((Note) item).isAppointment);
        }
    }
}
