/*
 * One RecyclerView adapter serves four unrelated screens, chosen by which constructor runs. The
 * untyped data and extra fields are cast to mode-specific types inside getItemCount,
 * onCreateViewHolder and onBindViewHolder, so each mode's constructor argument types must match
 * those casts. Modes 0 to 2 bind a list of rows. Mode 3 builds one page per month between two
 * calendars, laid out by arithmetic on Calendar fields. The static helpers addTestNameChip and
 * savePdf support the report-card mode.
 */
package app.labreport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.google.android.flexbox.FlexboxLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.security.InvalidParameterException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import recycler.BaseReportAdapter;
import recycler.RecyclerViewHolderBase;
import app.help.ChildFragmentHost;
import app.help.QueryViewHolder;
import app.models.PatientInfoModel;
import app.clinic.ui.ButtonActionClickListener;
import app.clinic.ui.MultiActionClickListener;
import app.clinic.ui.TestItemViewHolder;

import wo.s_2;

/**
 * Four modes are fixed by the constructor. Mode 0 holds TestResultItem rows with their dates (a list) in
 * extra. Mode 1 holds PatientInfoModel rows with a CardView. Mode 2 holds name Strings with a
 * ChildFragmentHost. Mode 3 holds a wo.a_2 with a wo.m_2 day in extra.
 */
public final class ReportRecyclerAdapter extends BaseReportAdapter implements wo.p_2 {
    public final Object data;
    public Object extra;
    // 0: test history rows, 1: report cards, 2: create-new entries, 3: calendar months
    public final int mode;

    /**
     * The passed CardView is hidden at once (8 is View.GONE). ReportListFragment2 passes its
     * progress card here, so building this adapter ends the loading indicator.
     */
    public ReportRecyclerAdapter(ArrayList arrayList, CardView cardView) {
        this.mode = 1;
        this.data = arrayList;
        this.extra = cardView;
        cardView.setVisibility(8);
    }

    /**
     * Adds one chip with the trimmed name. Even indexes use testname_packets and odd ones
     * testname_packet2, so chips alternate. Each chip gets 20/15 px padding, a 12 px right and
     * bottom margin, and wrap-content size (-2).
     */
    public static void addTestNameChip(String name, FlexboxLayout container, int index) {
        TextView textView = new TextView(container.getContext());
        textView.setText(name.trim());
        textView.setBackgroundResource(index % 2 == 0 ? R.drawable.testname_packets : R.drawable.testname_packet2);
        textView.setTextColor(Color.BLACK);
        textView.setPadding(20, 15, 20, 15);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(0, 0, 12, 12);
        textView.setLayoutParams(layoutParams);
        container.addView(textView);
    }


    /**
     * No ".pdf" is appended here, unlike ReportListAdapter.saveReportPdf, so fileName must include
     * any extension it needs. The file goes to filesDir/myReports/fileName and overwrites an
     * existing one.
     */
    public static void savePdf(Context context, String base64Pdf, String fileName) {
        File file = new File(context.getFilesDir(), "myReports");
        StringBuilder sb = new StringBuilder();
        sb.append(context.getFilesDir());
        sb.append("/myReports");
        String path = fileName;
        sb.append("/");
        sb.append(path);

        // Decoding happens before the try, so bad base64 throws IllegalArgumentException to the
        // caller.
        byte[] decode = Base64.decode(base64Pdf, 0);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(sb.toString(), false);
            fileOutputStream.write(decode);
            fileOutputStream.flush();
            fileOutputStream.close();
            Toast.makeText(context, "Report saved to " + ((Object) sb), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, ViewPdfLabReportActivity.class);
            intent.putExtra("imagepath", sb.toString());
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Please grant storage permission.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                return ((List) this.data).size();
            default:
                wo.g_2 picker = (wo.g_2) ((wo.a_2) this.data);
                Calendar endCalendar = ((wo.l_2) picker.p1).a();
                Calendar startCalendar = ((wo.l_2) picker.p1).b();
                // This counts months inclusively. Calendar field 1 is YEAR and 2 is the 0-based
                // MONTH, giving (endYear*12 + endMonth) - (startYear*12 + startMonth) + 1.
                // Example: start month 10 of year Y and end month 1 of Y+1 give 12 + 1 + 1 - 10 =
                // 4 pages.
                return (endCalendar.get(1) * 12) + endCalendar.get(2) + 1 + ((-(startCalendar.get(1) * 12)) - startCalendar.get(2));
        }
    }

    @Override
    public final long getItemId(int position) {
        // Only mode 3, whose constructor enables stable ids, returns the position. The other modes
        // return -1, which is RecyclerView.NO_ID.
        switch (this.mode) {
            default:
                return -1L;
            case 3:
                return position;
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolderBase holder, int position) {
        int viewMode = this.mode;
        int day = 0;
        switch (viewMode) {
            case 0:
                ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
                TestResultItem testResultItem = (TestResultItem) ((List) this.data).get(position);
                reportViewHolder.testName.setText(testResultItem.parameterName);
                reportViewHolder.testResult.setText(MessageFormat.format("{0}{1}", "Result ", testResultItem.result));
                // Dates are read at the same position as results, so the dates list must be at
                // least as long as the results list.
                String reportDate = (String) ((List) this.extra).get(position);
                // Parsing with "dd-MMM-yyyy HH:mm" and formatting with "dd-MMM-yyyy" drops the
                // time part in the default locale. If parsing fails, the raw string is shown.
                try {
                    reportDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault()).parse(reportDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                reportViewHolder.testDate.setText(reportDate);
                String range = testResultItem.range;
                String rangeNote = testResultItem.unit;
                // Both branches show "Range " followed by range; the unit only decides which
                // branch runs.
                if (rangeNote == null || rangeNote.isEmpty()) {
                    reportViewHolder.testRange.setText(MessageFormat.format("{0}{1}", "Range ", range));
                    return;
                }
                reportViewHolder.testRange.setText(MessageFormat.format("{0}{1}", "Range ", range));
                return;
            case 1:
                TestItemViewHolder testItemViewHolder = (TestItemViewHolder) holder;
                PatientInfoModel patientInfoModel = (PatientInfoModel) ((List) this.data).get(position);
                // The split has no limit on count, and an empty testNames still yields one empty
                // name.
                String[] names = patientInfoModel.testNames.split(",");
                int length = names.length;
                // At most three chips are shown. For example, five names give three chips plus the
                // "...More" link, whose listener receives all names and the count already shown.
                int min = Math.min(3, length);
                TextView dateText = testItemViewHolder.detailText;
                // Holders are recycled, so chips from an earlier row are cleared before this row's
                // are added.
                testItemViewHolder.chipsLayout.removeAllViews();
                for (int index = 0; index < min; index++) {
                    addTestNameChip(names[index], testItemViewHolder.chipsLayout, index);
                }
                TextView moreText = testItemViewHolder.toggleText;
                if (names.length > 3) {
                    moreText.setVisibility(0);
                    moreText.setText("...More");
                    moreText.setOnClickListener(new MultiActionClickListener(this, testItemViewHolder, names, min));
                } else {
                    moreText.setVisibility(8);
                }
                String dateTime = patientInfoModel.reportDate;
                // Only the text before the first space is parsed as yyyy-MM-dd and shown as
                // dd-MM-yyyy. A null date leaves the holder's previous text in place, and an
                // unparsable one shows "Invalid Date".
                if (dateTime != null) {
                    try {
                        dateText.setText(new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(dateTime.split(" ")[0])));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        dateText.setText("Invalid Date");
                    }
                }
                // The PDF icon's listener receives this adapter, the row's model, the holder and
                // the constant 0.
                testItemViewHolder.iconImage.setOnClickListener(new ButtonActionClickListener(this, patientInfoModel, testItemViewHolder, 0));
                return;
            case 2:
                QueryViewHolder queryViewHolder = (QueryViewHolder) holder;
                String name = (String) ((List) this.data).get(position);
                queryViewHolder.nameText.setText(name);
                // Each row's click handler receives tag 12, this adapter and the tapped name.
                queryViewHolder.itemView.setOnClickListener(new ClickDispatcher(12, this, name));
                return;
            default:
                wo.n_2 monthHolder = (wo.n_2) holder;
                wo.a_2 controller = (wo.a_2) this.data;
                wo.m_2 selectedDay = (wo.m_2) this.extra;
                wo.g_2 picker = (wo.g_2) controller;
                // Pages count from the start calendar's month: monthIndex is startMonth +
                // position, month is its remainder by 12, and year adds monthIndex / 12 to
                // datePicker.n0(). Example: start month 10 at position 3 gives monthIndex 13,
                // month 1, and one added to n0().
                int month = (((wo.l_2) picker.p1).b().get(2) + position) % 12;
                int monthIndex = ((wo.l_2) picker.p1).b().get(2) + position;
                wo.g_2 datePicker = (wo.g_2) controller;
                int year = (monthIndex / 12) + datePicker.n0();
                // The selected day's d is passed only when its b and c fields equal this page's
                // year and month; otherwise -1 is passed.
                int selectedDayOfMonth = (selectedDay.b == year && selectedDay.c == month) ? selectedDay.d : -1;
                View view = monthHolder.itemView;
                wo.q_2 monthView = (wo.q_2) view;
                int weekStart = datePicker.U0;
                // This throws only when both month and year are -1.
                if (month == -1 && year == -1) {
                    throw new InvalidParameterException("You must specify month and year for this view");
                }
                monthView.G = selectedDayOfMonth;
                monthView.h = month;
                monthView.r = year;
                wo.g_2 monthController = (wo.g_2) monthView.a;
                Calendar today = Calendar.getInstance(monthController.p0(), monthController.n1);
                monthView.F = false;
                monthView.H = -1;
                Calendar calendar = monthView.L;
                // The view's calendar is moved to day 1 of this month (fields 2 MONTH, 1 YEAR, 5
                // DAY_OF_MONTH), so field 7, DAY_OF_WEEK, gives the weekday the month opens on.
                calendar.set(2, month);
                calendar.set(1, monthView.r);
                calendar.set(5, 1);
                monthView.b0 = calendar.get(7);
                // When U0 holds -1, the calendar's own first day of week is used instead.
                if (weekStart == -1) {
                    weekStart = calendar.getFirstDayOfWeek();
                }
                monthView.I = weekStart;
                // getActualMaximum(DAY_OF_MONTH) gives the length of this month, for example 29 or
                // 31.
                monthView.K = calendar.getActualMaximum(5);
                // Mark today if it falls in this month
                while (day < monthView.K) {
                    day++;
                    // day runs from 1 to K. F and H stay false and -1 unless the year, month and
                    // day all equal today's values.
                    if (monthView.r == today.get(1) && monthView.h == today.get(2) && day == today.get(5)) {
                        monthView.F = true;
                        monthView.H = day;
                    }
                }
                // Rows are the cell count divided by J columns, rounded up: 35 cells in 7 columns
                // give 5 rows, and 36 give 6.
                int cellCount = monthView.a() + monthView.K;
                int columns = monthView.J;
                int rows = cellCount / columns;
                if (cellCount % columns > 0) {
                    rows++;
                }
                monthView.O = rows;
                monthView.N.p(-1, 1);
                view.invalidate();
                return;
        }
    }

    @Override
    public final RecyclerViewHolderBase onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        switch (this.mode) {
            case 0:
                // Each mode's holder type must match the cast that onBindViewHolder makes for the
                // same mode.
                return new ReportViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_test_history, (ViewGroup) recyclerView, false));
            case 1:
                // The holder's fields are wired by hand here, and the mode 1 bind reads
                // detailText, toggleText, chipsLayout and iconImage from them.
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_newreport_details, (ViewGroup) recyclerView, false);
                TestItemViewHolder testItemViewHolder = new TestItemViewHolder(inflate);
                testItemViewHolder.nameText = (TextView) inflate.findViewById(R.id.testname);
                testItemViewHolder.detailText = (TextView) inflate.findViewById(R.id.testdate);
                testItemViewHolder.iconImage = (ImageView) inflate.findViewById(R.id.pdfImageView);
                testItemViewHolder.toggleText = (TextView) inflate.findViewById(R.id.moreButton);
                testItemViewHolder.chipsLayout = (FlexboxLayout) inflate.findViewById(R.id.testNameContainer);
                return testItemViewHolder;
            case 2:
                View rowView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.adapter_create_new, (ViewGroup) recyclerView, false);
                return new QueryViewHolder(rowView);
            default:
                Context context = recyclerView.getContext();
                wo.a_2 controller = (wo.a_2) this.data;
                // Mode 3 builds each page view in code, filling the parent (-1 is MATCH_PARENT),
                // and registers this adapter for its day clicks.
                s_2 monthView = new s_2(context, controller);
                monthView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
                monthView.setClickable(true);
                monthView.setOnDayClickListener(this);
                return new wo.n_2(monthView);
        }
    }

    /**
     * The new selected day is stored in extra first, then the base adapter's e() is called.
     */
    public final void setFilter(wo.m_2 selectedDay) {
        this.extra = selectedDay;
        e();
    }

    public ReportRecyclerAdapter(ArrayList arrayList, ChildFragmentHost childFragmentHost) {
        this.mode = 2;
        this.data = arrayList;
        this.extra = childFragmentHost;
    }

    /**
     * The argument order matters: the first list holds the dates and goes to extra, the second
     * holds the results and goes to data.
     */
    public ReportRecyclerAdapter(ArrayList reportDates, ArrayList arrayList) {
        this.mode = 0;
        this.data = arrayList;
        this.extra = reportDates;
    }

    /**
     * A wo.m_2 is built from the current time in the time zone from p0() and stored in extra.
     * setFilter then replaces extra with the value from o0(). Stable ids are enabled to match
     * getItemId, which returns positions in this mode.
     */
    public ReportRecyclerAdapter(wo.a_2 controller) {
        this.mode = 3;
        this.data = controller;
        long currentTimeMillis = System.currentTimeMillis();
        TimeZone timeZone = ((wo.g_2) this.data).p0();
        wo.m_2 today = new wo.m_2();
        today.e = timeZone;
        today.a(currentTimeMillis);
        this.extra = today;
        setFilter(((wo.g_2) this.data).o0());
        setHasStableIds(true);
    }
}
