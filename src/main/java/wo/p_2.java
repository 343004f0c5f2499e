package wo;

/** Marks the adapters of the calendar and report lists (ReportRecyclerAdapter). */
public interface p_2 {
}
