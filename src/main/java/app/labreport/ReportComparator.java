/*
 * Orders two kinds of element, chosen by kind. Kinds 0 and 1 sort PatientInfoModel records by
 * report date, newest first, using the SimpleDateFormat held in formatter. Any other kind sorts
 * PreviewSize candidates by their ScalingStrategy score against the target size held in formatter,
 * highest first. The fields are typed Object and cast per kind, so the constructor arguments must
 * match the kind, or compare throws ClassCastException.
 */
package app.labreport;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import camera.PreviewSize;
import app.models.PatientInfoModel;
import scaling.ScalingStrategy;

public final class ReportComparator implements Comparator {
    /**
     * A SimpleDateFormat for kinds 0 and 1, or the target PreviewSize for other kinds.
     */
    public final Object formatter;
    /**
     * The ScalingStrategy for size sorting. It is not read when comparing dates.
     */
    public final Object helper;
    public final int kind;

    public ReportComparator(int kind, Object helper, Object formatter) {
        this.kind = kind;
        this.helper = helper;
        this.formatter = formatter;
    }

    // Newest date first; unparsable dates compare as equal.
    public final int compareByDate(PatientInfoModel model1, PatientInfoModel model2) {
        int kind = this.kind;
        int result = 0;
        Object obj = this.formatter;
        switch (kind) {
            case 0:
                try {
                    // Only the text before the first space is parsed, so a time part after the
                    // date is ignored, and the formatter's pattern must match that leading token.
                    String first = model1.reportDate.split(" ")[0];
                    String second = model2.reportDate.split(" ")[0];
                    Date date = ((SimpleDateFormat) obj).parse(first);
                    // Comparing the second date against the first reverses natural order. If
                    // model1 is later, model2's date comes first in time, the result is negative,
                    // and model1 sorts ahead.
                    result = ((SimpleDateFormat) obj).parse(second).compareTo(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return result;
            default:
                try {
                    String first = model1.reportDate.split(" ")[0];
                    String second = model2.reportDate.split(" ")[0];
                    Date date = ((SimpleDateFormat) obj).parse(first);
                    result = ((SimpleDateFormat) obj).parse(second).compareTo(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return result;
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return compareByDate((PatientInfoModel) obj, (PatientInfoModel) obj2);
            case 1:
                return compareByDate((PatientInfoModel) obj, (PatientInfoModel) obj2);
            default:
                // Highest score against the target size first.
                PreviewSize size = (PreviewSize) obj;
                PreviewSize size2 = (PreviewSize) obj2;
                ScalingStrategy strategy = (ScalingStrategy) this.helper;
                PreviewSize target = (PreviewSize) this.formatter;
                float score = strategy.score(size, target);
                // The arguments are swapped to sort in descending order. With score(a) 0.9 and
                // score(b) 0.4, the comparison is compare(0.4, 0.9), which is negative, so a sorts
                // first.
                return Float.compare(strategy.score(size2, target), score);
        }
    }
}
