/*
 * Feeds report rows to a ListView in one of three modes fixed at construction. Modes 0 and 1 come
 * from the Activity constructor and bind TrendReading items into history rows with a chart button
 * or trend rows with a trends button. Mode 2 comes from the Context constructor and binds
 * TestResultItem items into rows whose two sliders place the result against its reference range.
 * The Object-typed fields hold different things per mode, and in modes 0 and 1 every getView call
 * replaces viewContext with a new SessionHandler, which the row click listeners later cast and
 * use.
 */
package app.labreport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.handlers.SessionHandler;

import com.lanrano.aiimsgorakhpur.R;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendReading;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;

import trendlist.TrendButtonClickListener;
import trendlist.TrendRowHolder;

import java.text.MessageFormat;
import java.util.ArrayList;

public final class ReportAdapter extends BaseAdapter {
    /**
     * An Activity in modes 0 and 1. In mode 2 it holds the String passed as text.
     */
    public final Object activity;
    public final ArrayList items;
    /**
     * A Dialog built on the activity in modes 0 and 1. In mode 2 it holds the extraItems list.
     */
    public final Object dialog;
    public final int mode;
    /**
     * Starts as the Context in mode 2. In modes 0 and 1 it is null until the first getView, which
     * sets it to a SessionHandler.
     */
    public Object viewContext;

    /**
     * Either branch stores the same values, so mode only changes how the other methods behave.
     */
    public ReportAdapter(Activity activity, ArrayList items, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.activity = activity;
            this.items = items;
            this.dialog = new Dialog(activity);
        } else {
            this.activity = activity;
            this.items = items;
            this.dialog = new Dialog(activity);
        }
    }

    @Override
    public final CharSequence[] getAutofillOptions() {
        switch (this.mode) {
            case 0:
                return new CharSequence[0];
            case 1:
                return new CharSequence[0];
            default:
                return super.getAutofillOptions();
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (this.mode) {
            case 0:
                return this.items.get(position);
            case 1:
                return this.items.get(position);
            default:
                return this.items.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.mode) {
            case 0:
                return position;
            case 1:
                return position;
            default:
                return position;
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                // A new SessionHandler is made on every bind and stored for
                // ChartTypeChoiceListener, which casts viewContext back to SessionHandler.
                this.viewContext = new SessionHandler((Activity) this.activity);
                LayoutInflater layoutInflater = ((Activity) this.activity).getLayoutInflater();
                // Recycled rows keep the holder in their tag. Only a fresh inflate pays for the
                // findViewById lookups.
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.historyview_row, (ViewGroup) null);
                    HistoryRowHolder historyRowHolder = new HistoryRowHolder();
                    historyRowHolder.nameLayout = (LinearLayout) view.findViewById(R.id.ll_name);
                    historyRowHolder.dateView = (TextView) view.findViewById(R.id.tv_date);
                    historyRowHolder.parameterNameView = (TextView) view.findViewById(R.id.tv_parameter_name);
                    historyRowHolder.categoryView = (TextView) view.findViewById(R.id.category);
                    historyRowHolder.valueView = (TextView) view.findViewById(R.id.tv_value);
                    historyRowHolder.graphButton = (ImageButton) view.findViewById(R.id.graph);
                    view.setTag(historyRowHolder);
                }
                HistoryRowHolder historyHolder = (HistoryRowHolder) view.getTag();
                TrendReading trendReading = (TrendReading) this.items.get(position);
                historyHolder.parameterNameView.setText(trendReading.getParameterName().toString());
                historyHolder.categoryView.setText("Range " + trendReading.getRange().toString());
                historyHolder.valueView.setText("Result " + trendReading.getValue().toString());
                historyHolder.dateView.setText(trendReading.getEntryDate().toString());
                // 0 is View.VISIBLE. The button is reset here because a recycled row may have
                // hidden it for an earlier reading.
                historyHolder.graphButton.setVisibility(0);
                // A new listener is set on every bind, so the button always refers to this
                // position's reading and not a recycled one.
                historyHolder.graphButton.setOnClickListener(new ChartTypeClickListener(this, trendReading));
                // An empty parameter name hides the whole name block (8 is View.GONE). Otherwise
                // the block is shown and its texts are set again.
                if (trendReading.getParameterName().toString().equalsIgnoreCase("")) {
                    historyHolder.nameLayout.setVisibility(8);
                } else {
                    historyHolder.parameterNameView.setVisibility(0);
                    historyHolder.nameLayout.setVisibility(0);
                    historyHolder.parameterNameView.setText(trendReading.getParameterName().toString());
                    historyHolder.dateView.setText(trendReading.getEntryDate().toString());
                }
                // A value of "Normal" or one longer than 5 characters has no graph button, and one
                // longer than 20 characters is shown as "--". For example, "Normal" (6 characters)
                // hides the button but keeps its text, "12.5" keeps the button, and a 25-character
                // remark shows "--" with no button.
                if (trendReading.getValue().equalsIgnoreCase("Normal") || trendReading.getValue().length() > 5) {
                    if (trendReading.getValue().length() > 20) {
                        historyHolder.valueView.setText("--");
                    }
                    historyHolder.graphButton.setVisibility(8);
                }
                return view;
            case 1:
                // Same binding as mode 0, but for listview_row, with a trends button and a header
                // block in place of the graph button.
                this.viewContext = new SessionHandler((Activity) this.activity);
                LayoutInflater rowInflater = ((Activity) this.activity).getLayoutInflater();
                if (view == null) {
                    view = rowInflater.inflate(R.layout.listview_row, (ViewGroup) null);
                    TrendRowHolder trendRowHolder = new TrendRowHolder();
                    trendRowHolder.headerLayout = (LinearLayout) view.findViewById(R.id.llheader);
                    trendRowHolder.nameLayout = (LinearLayout) view.findViewById(R.id.ll_name);
                    trendRowHolder.trendsButton = (Button) view.findViewById(R.id.btn_trends);
                    trendRowHolder.dateView = (TextView) view.findViewById(R.id.tv_date);
                    trendRowHolder.parameterNameView = (TextView) view.findViewById(R.id.tv_parameter_name);
                    trendRowHolder.categoryView = (TextView) view.findViewById(R.id.category);
                    trendRowHolder.valueView = (TextView) view.findViewById(R.id.tv_value);
                    view.setTag(trendRowHolder);
                }
                TrendRowHolder trendHolder = (TrendRowHolder) view.getTag();
                TrendReading rowReading = (TrendReading) this.items.get(position);
                trendHolder.parameterNameView.setText(rowReading.getParameterName().toString());
                trendHolder.categoryView.setText(rowReading.getRange().toString());
                trendHolder.valueView.setText(rowReading.getValue().toString());
                trendHolder.dateView.setText(rowReading.getEntryDate().toString());
                trendHolder.trendsButton.setVisibility(0);
                // The header is shown by default and is hidden again below when the parameter name
                // is empty.
                trendHolder.headerLayout.setVisibility(0);
                trendHolder.trendsButton.setOnClickListener(new TrendButtonClickListener(this, rowReading));
                if (rowReading.getParameterName().toString().equalsIgnoreCase("")) {
                    trendHolder.nameLayout.setVisibility(8);
                    trendHolder.headerLayout.setVisibility(8);
                } else {
                    trendHolder.parameterNameView.setVisibility(0);
                    trendHolder.nameLayout.setVisibility(0);
                    trendHolder.parameterNameView.setText(rowReading.getParameterName().toString());
                    trendHolder.dateView.setText(rowReading.getEntryDate().toString());
                }
                // Same length rule as mode 0, applied to the trends button.
                if (rowReading.getValue().equalsIgnoreCase("Normal") || rowReading.getValue().length() > 5) {
                    if (rowReading.getValue().length() > 20) {
                        trendHolder.valueView.setText("--");
                    }
                    trendHolder.trendsButton.setVisibility(8);
                }
                return view;
            default:
                break;
        }
        // Mode 2 keeps no holder, so every bind looks up each view again. The inflate uses
        // viewContext, which is the Context given to the four-argument constructor.
        if (view == null) {
            view = LayoutInflater.from((Context) this.viewContext).inflate(R.layout.report_list_params_view, viewGroup, false);
        }
        Object[] highArgs = new Object[2];
        highArgs[0] = "High ";
        Object[] resultArgs = new Object[2];
        resultArgs[0] = "Result ";
        // Items in mode 2 must be TestResultItem objects, or this cast throws.
        TestResultItem testResultItem = (TestResultItem) getItem(position);
        TextView nameView = (TextView) view.findViewById(R.id.tv_test_name);
        TextView resultView = (TextView) view.findViewById(R.id.tv_test_result);
        TextView lowRangeView = (TextView) view.findViewById(R.id.tv_test_low_range);
        TextView highRangeView = (TextView) view.findViewById(R.id.tv_test_high_range);
        RangeSlider rangeSlider = (RangeSlider) view.findViewById(R.id.range_slider);
        Slider slider = (Slider) view.findViewById(R.id.slider);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.slider_layout);
        Button button = (Button) view.findViewById(R.id.historyBtn);
        SliderThumbs.setCustomThumbDrawable(slider, R.drawable.vertical_line);
        nameView.setText(testResultItem.parameterName);
        button.setOnClickListener(new TestHistoryClickListener(this, testResultItem));
        String result = testResultItem.result;
        resultArgs[1] = result;
        // Produces e.g. "Result 7.2". highArgs below does the same with the high range, and it may
        // be overwritten by the branches that follow.
        resultView.setText(MessageFormat.format("{0}{1}", resultArgs));
        String high = testResultItem.highRange;
        highArgs[1] = high;
        highRangeView.setText(MessageFormat.format("{0}{1}", highArgs));
        String low = testResultItem.lowRange;
        String unit = testResultItem.unit;
        if (low.contains("<")) {
            // Only an upper limit: its first number becomes the high end, the low end is 0.
            highRangeView.setText(MessageFormat.format("{0}{1}", "High ", low, unit));
            lowRangeView.setText("");
            // Everything but digits, dots and spaces is stripped, then the text is split on
            // spaces. For "< 5.0 mg/dL" that gives " 5.0 ", then ["", "5.0"], so high becomes
            // "5.0". If no number is found, high keeps the item's highRange.
            String[] parts = low.replaceAll("[^0-9. ]", "").split(" ");
            for (int j = 0; j < parts.length; j++) {
                if (!parts[j].equals("")) {
                    high = parts[j];
                    break;
                }
            }
            // With the lower end set to 0, a result is placed on a scale that starts at zero.
            low = "0";
        } else if (low.contains(">")) {
            // Only a lower limit: its first number becomes the low end, no high end.
            lowRangeView.setText(MessageFormat.format("{0}{1}", "Low ", low, unit));
            highRangeView.setText("");
            // The first number after stripping becomes the low end. If there is none, low becomes
            // "", and the parse below then throws, which hides the sliders.
            String[] parts = low.replaceAll("[^0-9. ]", "").split(" ");
            int j = 0;
            while (true) {
                if (j >= parts.length) {
                    low = "";
                    break;
                }
                if (!parts[j].equals("")) {
                    low = parts[j];
                    break;
                }
                j++;
            }
            // An empty high end hides both sliders, because there is no range to draw.
            high = "";
        } else {
            // Both limits are given: low and high are used as stored, so each must already be a
            // plain number for the parse below.
            lowRangeView.setText(MessageFormat.format("{0}{1}", "Low ", low, unit));
        }
        try {
            // Only digits and dots are kept, so "7.2 H" parses as 7.2. "Normal" becomes "" and
            // "1.2.3" stays malformed; both throw NumberFormatException, which hides the sliders.
            float resultValue = Float.parseFloat(result.replaceAll("[^0-9.]", ""));
            float lowValue = Float.parseFloat(low);
            if (high.equalsIgnoreCase("")) {
                rangeSlider.setVisibility(8);
                slider.setVisibility(8);
            } else {
                float highValue = Float.parseFloat(high);
                // A range whose low end is not below its high end is not drawn.
                if (lowValue < highValue) {
                    ArrayList<Float> values = new ArrayList<>();
                    float from;
                    // The scale starts 20% below the smaller of the low end and the result. With
                    // low 4, high 10 and result 7, from = 4 - 0.8 = 3.2; with result 2, from = 2 -
                    // 0.4 = 1.6.
                    if (lowValue <= resultValue) {
                        from = lowValue - (Float.parseFloat("0.2") * lowValue);
                        slider.setValueFrom(from);
                    } else {
                        from = resultValue - (Float.parseFloat("0.2") * resultValue);
                        slider.setValueFrom(from);
                    }
                    rangeSlider.setValueFrom(from);
                    float to;
                    // The scale ends 20% above the larger of the high end and the result. With
                    // high 10 and result 7, to = 10 + 2 = 12; with result 15, to = 15 + 3 = 18.
                    if (highValue > resultValue) {
                        to = (Float.parseFloat("0.2") * highValue) + highValue;
                        slider.setValueTo(to);
                    } else {
                        to = (Float.parseFloat("0.2") * resultValue) + resultValue;
                        slider.setValueTo(to);
                    }
                    rangeSlider.setValueTo(to);
                    // The range slider's two thumbs mark the reference range, and the single
                    // slider's thumb marks the result, on the same from/to scale.
                    values.add(Float.valueOf(lowValue));
                    values.add(Float.valueOf(highValue));
                    rangeSlider.setValues(values);
                    slider.setValue(resultValue);
                    rangeSlider.setVisibility(0);
                    slider.setVisibility(0);
                } else {
                    rangeSlider.setVisibility(8);
                    slider.setVisibility(8);
                }
            }
        } catch (NumberFormatException | NullPointerException | IllegalStateException e) {
            rangeSlider.setVisibility(8);
            slider.setVisibility(8);
        }
        // Long text results are shown as "--" here too. Unlike modes 0 and 1, no button is hidden.
        if (result.equalsIgnoreCase("Normal") || result.length() > 5) {
            if (result.length() > 20) {
                resultView.setText("--");
            }
        }
        return view;
    }

    /**
     * Mode 2 reuses the Object fields: activity holds text, dialog holds extraItems, and
     * viewContext holds the Context used to inflate rows.
     */
    public ReportAdapter(Context context, ArrayList items, ArrayList extraItems, String text) {
        this.mode = 2;
        this.viewContext = context;
        this.items = items;
        this.dialog = extraItems;
        this.activity = text;
    }
}
