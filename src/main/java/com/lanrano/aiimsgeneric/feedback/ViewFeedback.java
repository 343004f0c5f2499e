package com.lanrano.aiimsgeneric.feedback;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.lanrano.aiimsgorakhpur.R;

import app.listeners.RadioCheckedListener;
import app.response2.i_2;
import app.response2.ActivityHost;

import java.util.ArrayList;

import lecho.lib.hellocharts.view.ColumnChartView;

import ts.b_2;
import ts.c_2;
import ts.e_2;
import ts.f_2;
import ts.k_2;
import ts.l_2;

import ws.a_2;

/**
 * Shows feedback results: a list of the ten questions and a column chart of rating counts.
 */
public class ViewFeedback extends ActivityHost
{
  public RadioGroup enquiryGroup;
  public int viewportOffset = 0;

  public String defaultChoice = "4";
  public ColumnChartView chartView;
  public Dialog dialog;
  public ArrayList basePoints;
  public ArrayList pointsS;
  public ArrayList pointsS1;
  public ArrayList pointsS2;
  public ArrayList pointsS3;
  public ArrayList pointsS4;
  public f_2 chartData;

  // Builds the column chart from the five rating counts
  public static void buildChart(ViewFeedback fb, String item1, String item2, String item3, String item4, String item5) {
    // All five counts go through Integer.parseInt, so a null or non-numeric count throws
    // NumberFormatException before the chart is set.
    fb.getClass();
    ArrayList series = new ArrayList();
    fb.basePoints = new ArrayList();
    fb.pointsS4 = new ArrayList();
    fb.pointsS3 = new ArrayList();
    fb.pointsS2 = new ArrayList();
    fb.pointsS1 = new ArrayList();
    fb.pointsS = new ArrayList();
    ArrayList basePoints = fb.basePoints;
    int baseColor = a_2.c;
    // A zero-height entry fills position 0, which has no label.
    basePoints.add(new k_2(0.0f, baseColor));
    fb.pointsS4.add(new k_2(Integer.parseInt(item5), baseColor));
    fb.pointsS3.add(new k_2(Integer.parseInt(item4), a_2.d));
    fb.pointsS2.add(new k_2(Integer.parseInt(item3), a_2.a));
    // Index = round(random × (n−1)). With n = 5, the end indices 0 and 4 come up half as often as
    // the middle ones (1/8 each against 1/4). The colours for item1 and item2 can change on every
    // call.
    fb.pointsS1.add(new k_2(Integer.parseInt(item2), a_2.e[(int) Math.round(Math.random() * ((double) (a_2.e.length - 1)))]));
    fb.pointsS.add(new k_2(Integer.parseInt(item1), a_2.e[(int) Math.round(Math.random() * ((double) (a_2.e.length - 1)))]));
    // The list order is base, item5, item4, item3, item2, item1, while the labels below run from
    // Excellent at 1 to Poor at 5. Reordering either one breaks the pairing of counts and labels.
    series.add(new e_2(fb.basePoints));
    e_2 seriesData = new e_2(fb.pointsS4);
    seriesData.a = true;
    series.add(seriesData);
    e_2 seriesData2 = new e_2(fb.pointsS3);
    seriesData2.a = true;
    series.add(seriesData2);
    e_2 seriesData3 = new e_2(fb.pointsS2);
    seriesData3.a = true;
    series.add(seriesData3);
    e_2 seriesData4 = new e_2(fb.pointsS1);
    seriesData4.a = true;
    series.add(seriesData4);
    e_2 seriesData5 = new e_2(fb.pointsS);
    seriesData5.a = true;
    series.add(seriesData5);
    f_2 chartData = new f_2();
    chartData.e = 0.75f;
    new ArrayList();
    chartData.f = series;
    fb.chartData = chartData;
    b_2 yAxis = new b_2();
    b_2 xAxis = new b_2();
    xAxis.f = fb.getResources().getColor(android.R.color.black);
    yAxis.f = fb.getResources().getColor(android.R.color.black);
    yAxis.a = 10;
    ArrayList xVal = new ArrayList();
    // Six positions, 0 to 5; position 0 is left without a label.
    for (int i = 0; i < 6; i++) {
      c_2 axisValue = new c_2(i);
      if (i == 1)
        axisValue.b = "Excellent      ".toCharArray();
      if (i == 2)
        axisValue.b = "Very Good     ".toCharArray();
      if (i == 3)
        axisValue.b = "Good        ".toCharArray();
      if (i == 4)
        axisValue.b = "Fair           ".toCharArray();
      if (i == 5)
        axisValue.b = "Poor         ".toCharArray();
      xVal.add(axisValue);
    }
    yAxis.b = xVal;
    yAxis.d = false;
    yAxis.j = true;
    fb.chartData.a = yAxis;
    fb.chartData.b = xAxis;
    fb.chartView.setColumnChartData(fb.chartData);
    // viewportOffset defaults to 0, which gives 2 here. The same bounds are set as both maximum
    // and current viewport, so the whole range is shown at once.
    l_2 viewport = fb.chartView.getMaximumViewport();
    l_2 newViewport = new l_2(viewport);
    newViewport.d = 0.0f;
    newViewport.b = fb.viewportOffset + 2;
    newViewport.a = 0.0f;
    newViewport.c = 6.0f;
    fb.chartView.setMaximumViewport(newViewport);
    fb.chartView.setCurrentViewport(newViewport);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_view_feedback);
    RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group_enquiry);
    enquiryGroup = radioGroup;
    // The default is checked before the listener is attached, so this initial selection does not
    // fire it.
    radioGroup.check(R.id.radio_general);
    enquiryGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, 2));
    ListView lvOpt = (ListView) findViewById(R.id.lv);
    // The same array backs the list and is passed to the click handler, so a list position is an
    // index into it.
    String[] texts = { "EASE OF ACCESS TO OPD", "GUIDANCE OF SECURITY PERSONNEL", "TOKEN COUNTER SERVICES", "HELPFULNESS OF MAY I HELP U COUNTER", "SATISFACTION WITH REGISTRATION COUNTER", "HOSPITALITY OF RECEPTION STAFF", "SEATING OF VITALS SCREENING", "STAFF GUIDANCE TO OPD ROOM", "REFERRAL REGISTRATION SERVICES", "OVERALL EXPERIENCE" };
    lvOpt.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, texts));
    dialog = new Dialog(this);
    lvOpt.setOnItemClickListener(new i_2(4, this, texts));
  }
}
