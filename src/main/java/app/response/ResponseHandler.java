/*
 * Routes Volley string responses and errors to screen-specific parsers. These parsers turn JSON
 * into model objects, append them to a list and attach an adapter to the owning Activity or
 * Fragment. The same class also serves several unrelated callback roles: a lazily built request
 * queue, websocket replies for a packager client, lookup of transport backend factories, a media
 * player, posting fetch results to a Handler, and parsing of 4-byte table entries into an
 * extractor. Each instance carries an integer kind and two untyped fields, payload and host, whose
 * real types come from the constructor used. Methods cast these fields to what they need, so a
 * handler must be built with objects matching the methods later called on it. onResponse hands
 * every body to dispatch, which picks the parser by kind, while onErrorResponse branches on kind
 * by itself.
 */
package app.response;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import app.model.DepartmentItem;
import app.model.PatientDetails;
import app.model.PatientMessage;

import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import bb.PackagerClient;
import bb.Responder;
import bb.WebSocketHolder;

import cf.PayloadReader;
import cf.ProgramTableReader;
import cf.SectionReader;
import cf.TransportStreamExtractor;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateAbhaWithMobileNoLogin;
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.StatusActivity;
import com.lanrano.aiimsgeneric.appointment.AppointmentStatusActivity;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.example.aiims_rx_creation.CreateRxActivity;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.devsupport.interfaces.PackagerStatusCallback;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.karumi.dexter.R;

import app.sysavan.ui.DepartmentListAdapter;
import app.sysavan.ui.RequestParams;

import app.dispatch3.CallbackDispatcher;


import app.labreport.LabReportItem;
import app.labreport.ReportListAdapter;
import app.labreport.ReportListFragment;
import app.labreport.TestResultItem;

import f7.TrackIds;

import app.common2.DoctorHomeFragment;

import app.ui2.MyReportsFragment;

import app.chat.ResultCallback;

import java.lang.reflect.InvocationTargetException;
import java.nio.channels.ClosedChannelException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.listeners.Album;

import app.task.ItemClickHandler;

import app.controller.ChatController;

import app.prescription2.PatientListFragment;

import audio.PlaybackCompletionListener;
import audio.PlaybackCallback;

import app.adapters.FilterableAdapter;

import com.facebook.cache.common.CacheKey;

import ng.ByteReader;
import ng.TimeAdjuster;

import app.clinic.ui.ConsultRequestAdapter;

import catalog.CatalogAdapter;

import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.PatientVisit;

import app.billing.RecordListAdapter;

import app.booking.AppointmentDetails2;

import se.BitReader;

import app.items.ProfileItem;

import app.sort.KindComparator;

import app.model.Show;
import app.model.Video;

import y5.RequestOwner;

/**
 * One object fills every role above. Which interface method is meaningful depends on kind and on
 * what the constructor stored, and calling a method meant for another role fails with
 * ClassCastException at its first cast.
 */
public final class ResponseHandler implements Response.Listener, Response.ErrorListener, PackagerStatusCallback, Responder, PayloadReader {
   /**
    * Holder for getInstance. It is set once under the class lock and is not reset anywhere in this
    * class.
    */
   public static ResponseHandler instance;
   /**
    * Selects the branch taken in dispatch, onResponse and onErrorResponse. Constructors with a
    * fixed role assign their own value, such as 19 for the media player or 29 for the table
    * parser.
    */
   public int kind;
   /**
    * Untyped slot whose meaning follows kind. For most response parsers it is the ArrayList that
    * parsed items are appended to; elsewhere it holds a RequestQueue, MediaPlayer, Uri, BitReader,
    * cached backend map, request id or String argument.
    */
   public Object payload;
   /**
    * The owner results are written back to, usually the Activity or Fragment whose views are
    * updated. In other roles it is a Context, Handler, PackagerClient, extractor or playback
    * callback.
    */
   public Object host;

   /**
    * Stores the three values as given. The (Object, Object, int) overload further down does the
    * same with the arguments in another order.
    */
   public ResponseHandler(int kind, Object payload, Object host) {
      this.kind = kind;
      this.payload = payload;
      this.host = host;
   }

   /**
    * Synchronized so that two callers racing on first use share one instance. The Context goes
    * through the kind 0 constructor, whose default branch builds the request queue at once. A
    * Context passed on later calls is ignored.
    */
   public static synchronized ResponseHandler getInstance(Context context) {
      if (instance == null) {
         instance = new ResponseHandler(context, 0);
      }

      return instance;
   }

   /**
    * kind 5. Reads which auth methods a login address supports and asks the host screen to request
    * an OTP by the first supported mode. payload is the address string forwarded to requestOtp.
    */
   private void handleAbhaAddressResponse(String response) {
      ((LoginWithABHAAddress)host).progressDialog.dismiss();

      try {
         // A missing phrAddress or authMethods key throws here and sends control to the catch,
         // which re-reads the same body as an error envelope.
         JSONObject obj = new JSONObject(response);
         String phrAddress = obj.getString("phrAddress");
         JSONArray authMethods = obj.getJSONArray("authMethods");
         // The check runs on the array's JSON text, so it matches substrings. MOBILE_OTP is tested
         // first and wins when both appear: ["AADHAAR_OTP","MOBILE_OTP"] leads to a MOBILE_OTP
         // request.
         String modes = authMethods.toString();
         if (modes.contains("MOBILE_OTP")) {
            LoginWithABHAAddress.requestOtp((LoginWithABHAAddress)host, (String)payload, "MOBILE_OTP");
         } else if (modes.contains("AADHAAR_OTP")) {
            LoginWithABHAAddress.requestOtp((LoginWithABHAAddress)host, (String)payload, "AADHAAR_OTP");
         } else {
            Toast.makeText((LoginWithABHAAddress)host, "Invalid Auth", Toast.LENGTH_SHORT).show();
         }
      } catch (JSONException e) {
         e.printStackTrace();
         ((LoginWithABHAAddress)host).progressDialog.dismiss();

         // The error envelope is expected as
         // {"isSuccess":0,"Error":{"details":[{"message":...}]}}, and only the first detail's
         // message is shown. A nonzero isSuccess or an empty details array ends with no toast at
         // all.
         try {
            JSONObject errorResponse = new JSONObject(response);
            int code = errorResponse.getInt("isSuccess");
            if (code == 0) {
               JSONObject errorObject = errorResponse.getJSONObject("Error");
               JSONArray details = errorObject.getJSONArray("details");
               if (details.length() > 0) {
                  JSONObject detail = details.getJSONObject(0);
                  String msg = detail.getString("message");
                  Toast.makeText((LoginWithABHAAddress)host, msg, Toast.LENGTH_SHORT).show();
               }
            }
         } catch (JSONException ex) {
            // Reached when the body is not JSON or lacks the envelope keys, so the user still gets
            // a message.
            Toast.makeText((LoginWithABHAAddress)host, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
         }
      }
   }

   /**
    * kind 6. When the reply has a transactionId, opens the OTP verification screen and then
    * finishes the host. The new screen gets the mobile number from payload, the id, and the
    * linking extras copied from the host's own Intent.
    */
   private void handleOtpTransactionResponse(String response) {
      ((CreateAbhaWithMobileNoLogin)host).progressDialog.dismiss();

      try {
         JSONObject resObj = new JSONObject(response);
         // getString throws when transactionId is absent, so the catch below runs and no screen is
         // started.
         String txnId = resObj.getString("transactionId");
         Intent i = new Intent((CreateAbhaWithMobileNoLogin)host, VerifyOtpWithMobileNO.class);
         // "mobileNo" carries the number held in payload. "mobileno" below is the value the host
         // itself was launched with, and both keys travel together.
         i.putExtra("mobileNo", (String)payload);
         i.putExtra("txnId", txnId);
         String abdmlinkConfirm = ((CreateAbhaWithMobileNoLogin)host).getIntent().getStringExtra("abdmlinkConfirm");
         String mobileno = ((CreateAbhaWithMobileNoLogin)host).getIntent().getStringExtra("mobileno");
         String crno = ((CreateAbhaWithMobileNoLogin)host).getIntent().getStringExtra("crno");
         String abdmlinkHosCode = ((CreateAbhaWithMobileNoLogin)host).getIntent().getStringExtra("abdmlinkHosCode");
         String abhaLinkingStatus = ((CreateAbhaWithMobileNoLogin)host).getIntent().getStringExtra("abhaLinkingStatus");
         String patdetailurl = ((CreateAbhaWithMobileNoLogin)host).getIntent().getStringExtra("patdetailurl");
         String fname = ((CreateAbhaWithMobileNoLogin)host).getIntent().getStringExtra("Fname");
         String lname = ((CreateAbhaWithMobileNoLogin)host).getIntent().getStringExtra("Lname");
         String address = ((CreateAbhaWithMobileNoLogin)host).getIntent().getStringExtra("Address");
         String genderCode = ((CreateAbhaWithMobileNoLogin)host).getIntent().getStringExtra("GenderCode");
         // The linking flag is read with false as its default, so a host started without it passes
         // false rather than omitting the extra.
         i.putExtra("intentForLinking", Boolean.valueOf(((CreateAbhaWithMobileNoLogin)host).getIntent().getBooleanExtra("intentForLinking", false)));
         i.putExtra("mobileno", mobileno);
         i.putExtra("crno", crno);
         i.putExtra("abdmlinkConfirm", abdmlinkConfirm);
         i.putExtra("abdmlinkHosCode", abdmlinkHosCode);
         i.putExtra("abhaLinkingStatus", abhaLinkingStatus);
         i.putExtra("patdetailurl", patdetailurl);
         i.putExtra("Fname", fname);
         i.putExtra("Lname", lname);
         i.putExtra("Address", address);
         i.putExtra("GenderCode", genderCode);
         i.setFlags(67108864);
         ((CreateAbhaWithMobileNoLogin)host).startActivity(i);
         ((CreateAbhaWithMobileNoLogin)host).finish();
         StringBuilder sb = new StringBuilder();
         sb.append("CreateAbhaWithMobileNoLogin");
         sb.append(txnId);
         System.out.println(sb.toString());
      } catch (JSONException e) {
         e.printStackTrace();

         // Same envelope handling as the login-address reply. Only the first detail message is
         // shown, and other shapes fall through to the generic toast.
         try {
            JSONObject errorResponse = new JSONObject(response);
            int code = errorResponse.getInt("isSuccess");
            if (code == 0) {
               JSONObject errorObject = errorResponse.getJSONObject("Error");
               JSONArray details = errorObject.getJSONArray("details");
               if (details.length() > 0) {
                  JSONObject detail = details.getJSONObject(0);
                  String msg = detail.getString("message");
                  Toast.makeText((CreateAbhaWithMobileNoLogin)host, msg, Toast.LENGTH_SHORT).show();
               }
            }
         } catch (JSONException ex) {
            Toast.makeText((CreateAbhaWithMobileNoLogin)host, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
         }
      }
   }

   /**
    * kind 7. Builds one LabReportItem per array element, each with its own list of TestResultItem
    * parameters. It appends them to the payload list and attaches a ReportListAdapter to the host
    * fragment's list.
    */
   private void handleLabTestResponse(String response) {
      ((ReportListFragment)host).progressCard.setVisibility(8);

      try {
         JSONArray jsonArray = new JSONArray(response);

         for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String testName = jsonObject.getString("testName");
            String reqDNo = jsonObject.getString("reqDNo");
            // reportDate is the only optional key here, and a report without it shows "NA". Any
            // other missing key throws and stops the loop. Items already appended stay in payload,
            // and no new adapter is set.
            String reportDate = jsonObject.has("reportDate") ? jsonObject.getString("reportDate") : "NA";
            String fasting = jsonObject.getString("fasting");
            String status = jsonObject.getString("status");
            // Reads parameters through jsonArray again; this is the same element as jsonObject.
            JSONArray parametersArray = jsonArray.getJSONObject(i).getJSONArray("parameters");
            ArrayList testResults = new ArrayList();

            // Each report gets a fresh results list, so parameters of one report never mix with
            // another's.
            for(int j = 0; j < parametersArray.length(); ++j) {
               JSONObject parameterObject = parametersArray.getJSONObject(j);
               String parameterName = parameterObject.getString("parameterName");
               String fromRefRange = parameterObject.getString("fromRefRange");
               String toRefRange = parameterObject.getString("toRefRange");
               String unit = parameterObject.getString("unit");
               String totRefRange = parameterObject.getString("totRefRange");
               // Keeps only digits and dots: "5.6 mg/dL" becomes "5.6", "<0.5" becomes "0.5", and
               // a text result such as "Positive" becomes an empty string.
               String result = parameterObject.getString("result").replaceAll("[^0-9.]", "");
               TestResultItem testResultItem = new TestResultItem(parameterName, fromRefRange, toRefRange, unit, totRefRange, result);
               testResults.add(testResultItem);
            }

            LabReportItem reportItem = new LabReportItem(testName, reqDNo, reportDate, fasting, status, testResults);
            ((ArrayList)payload).add(reportItem);
         }

         ((ReportListFragment)host).reportRequest = new ReportListAdapter(((ReportListFragment)host).getActivity(), (ArrayList)payload, ((ReportListFragment)host).progressCard);
         // With no items the adapter is still attached, but the list is hidden and the no-record
         // text is shown instead.
         if (((ReportListFragment)host).reportRequest.getCount() == 0) {
            ((ReportListFragment)host).noRecordText.setVisibility(0);
            ((ReportListFragment)host).reportList.setAdapter(((ReportListFragment)host).reportRequest);
            ((ReportListFragment)host).reportList.setVisibility(8);
         } else {
            ((ReportListFragment)host).reportList.setAdapter(((ReportListFragment)host).reportRequest);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   /**
    * kind 8. Collects each element's TESTNAME into the payload list and shows the names through a
    * plain ArrayAdapter on the host fragment.
    */
   private void handleTestNameResponse(String response) {
      ((MyReportsFragment)host).progressLayout.setVisibility(8);

      try {
         JSONArray jsonArray = new JSONArray(response);

         for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String testName = jsonObject.getString("TESTNAME");
            ((ArrayList)payload).add(testName);
         }

         // getActivity returns null once the fragment is detached, and the adapter is then
         // skipped.
         if (((MyReportsFragment)host).getActivity() != null) {
            ArrayAdapter adapter = new ArrayAdapter(((MyReportsFragment)host).getActivity(), 17367043, (ArrayList)payload);
            // An empty result still gets the adapter, but the list is hidden behind the no-record
            // text. The item click listener set afterwards is attached even when the adapter was
            // skipped.
            if (adapter.getCount() == 0) {
               ((MyReportsFragment)host).noRecordText.setVisibility(0);
               ((MyReportsFragment)host).listView.setAdapter(adapter);
               ((MyReportsFragment)host).listView.setVisibility(8);
            } else {
               ((MyReportsFragment)host).listView.setAdapter(adapter);
            }
         }

         ((MyReportsFragment)host).listView.setOnItemClickListener(new ItemClickHandler(this, 1));
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * kind 9. Keeps only roster entries whose rosterType equals "Special", ignoring case. Each one
    * is wrapped in an Album and shown through a FilterableAdapter created with mode 2.
    */
   private void handleEnquiryResponse(String response) {
      ((Enquiry)host).progressView.setVisibility(8);

      try {
         JSONArray jsonArray = new JSONArray(response);

         for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String rosterType = jsonObject.getString("rosterType");
            if (rosterType.equalsIgnoreCase("Special")) {
               String deptName = jsonObject.getString("deptName");
               String unitName = jsonObject.getString("unitName");
               String location = jsonObject.getString("location");
               String roomName = jsonObject.getString("roomName");
               // opdName alone is optional and becomes an empty string when missing. Every other
               // key is required, and a missing one aborts the remaining entries without setting
               // the adapter.
               String opdName = jsonObject.optString("opdName", "");
               String unitDays = jsonObject.getString("unitDays");
               // Adds a line break after each closing parenthesis. "Mon(9-1)Tue(2-4)" is displayed
               // as "Mon(9-1)" and "Tue(2-4)" on separate lines, followed by a trailing break.
               unitDays = unitDays.replace(")", ")\n");
               String rosterTypes = jsonObject.getString("rosterType");
               Album enquiryResponseList = new Album(deptName, unitName, opdName, location, roomName, unitDays, rosterTypes);
               ((ArrayList)payload).add(enquiryResponseList);
            }
         }

         ((Enquiry)host).adapter = new FilterableAdapter((Enquiry)host, (ArrayList)payload, 2);
         ((Enquiry)host).listView.setAdapter(((Enquiry)host).adapter);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * kind 10. Reads the Data array of consultation requests and keeps those with an empty apptDate
    * as PatientMessage items in payload. They are shown in a ConsultRequestAdapter that has
    * "Upcoming" and "Past" headers.
    */
   private void handleStatusResponse(String response) {
      try {
         // Restores text whose UTF-8 bytes were read as ISO-8859-1. Encoding back to ISO-8859-1
         // gives the raw bytes one to one, and decoding them as UTF-8 rebuilds multibyte
         // characters, so "Ã©" (bytes C3 A9) becomes "é". Plain ASCII passes through unchanged.
         String correctResponse = new String(response.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
         JSONObject jsonObject = new JSONObject(correctResponse);
         JSONArray dataArray = jsonObject.getJSONArray("Data");

         // All of these keys are read with getString and so are required. One missing key in any
         // entry throws and lands in the catch, which shows the error state instead of a partial
         // list.
         for(int i = 0; i < dataArray.length(); ++i) {
            JSONObject dataObject = dataArray.getJSONObject(i);
            String requestId = dataObject.getString("requestID");
            String crno = dataObject.getString("CRNo");
            String scrResponse = dataObject.getString("scrResponse");
            String consultantName = dataObject.getString("consName");
            String deptUnitCode = dataObject.getString("deptUnitCode");
            String deptUnitName = dataObject.getString("deptUnitName");
            String hospCode = dataObject.getString("hospCode");
            String requestStatus = dataObject.getString("requestStatus");
            String patMobileNo = dataObject.getString("patMobileNo");
            String consMobileNo = dataObject.getString("consMobileNo");
            String patDocs = dataObject.getString("patDocs");
            String docMessage = dataObject.getString("docMessage");
            String cnsltntId = dataObject.getString("cnsltntId");
            String patNamea = dataObject.getString("patName");
            String patAge = dataObject.getString("patAge");
            String patGender = dataObject.getString("patGender");
            String rmrks = dataObject.getString("rmrks");
            String email = dataObject.getString("email");
            String date = dataObject.getString("date");
            String patWeight = dataObject.getString("patWeight");
            String patHeight = dataObject.getString("patHeight");
            String patMedication = dataObject.getString("patMedication");
            String patPastDiagnosis = dataObject.getString("patPastDiagnosis");
            String patAllergies = dataObject.getString("patAllergies");
            String deptName = dataObject.getString("deptName");
            String deptCode = dataObject.getString("deptCode");
            String appointmentNo = dataObject.getString("appointmentNo");
            String apptStartTime = dataObject.getString("apptStartTime");
            String apptEndTime = dataObject.getString("apptEndTime");
            String apptDate = dataObject.getString("apptDate");
            String hospitalName = dataObject.getString("hospitalName");
            String isEpisodeExist = dataObject.getString("isEpisodeExist");
            String episodeCode = dataObject.getString("episodeCode");
            String episodeVisitNo = dataObject.getString("episodeVisitNo");
            String requestStatusCompleteDate = dataObject.getString("requestStatusCompleteDate");
            String requestStatusCompleteMode = dataObject.getString("requestStatusCompleteMode");
            String patName = app.util.ErrorHandler.formatName(patNamea);
            // Only entries without an appointment date are kept; entries that have a date are
            // skipped here.
            if (apptDate.equalsIgnoreCase("")) {
               PatientMessage patientMessage = new PatientMessage(requestId, crno, scrResponse, consultantName, deptUnitName, hospCode, requestStatus, docMessage, patName, rmrks, date, patWeight, patHeight, patMedication, patPastDiagnosis, patAllergies, deptName, date, hospitalName, episodeCode, episodeVisitNo, requestStatusCompleteMode, true);
               ((ArrayList)payload).add(patientMessage);
            }
         }

         ConsultRequestAdapter adapter = new ConsultRequestAdapter((StatusActivity)host);
         adapter.addHeader("Upcoming");
         adapter.addHeader("Past");
         if (adapter.items == null) {
            adapter.items = (ArrayList)payload;
         }

         adapter.items.addAll((ArrayList)payload);
         adapter.notifyDataSetChanged();
         ((StatusActivity)host).listView.setAdapter(adapter);
         ((StatusActivity)host).showList();
      } catch (Exception ex) {
         // The catch takes any Exception, so a ClassCastException from the host or payload casts
         // also ends in showError.
         StatusActivity statusActivity = (StatusActivity)host;
         int state = StatusActivity.screenState;
         statusActivity.showError();
         ex.printStackTrace();
      }

   }

   /**
    * kind 11. Reads appointments_list and turns each entry into an AppointmentDetails2 shown
    * through a RecordListAdapter. An empty list shows a toast and the no-data view instead.
    */
   private void handleAppointmentResponse(String response) {
      try {
         ((AppointmentStatusActivity)host).progressBar.setVisibility(8);
         JSONObject responseObject = new JSONObject(response);
         JSONArray appointmentsArray = responseObject.getJSONArray("appointments_list");
         if (appointmentsArray.length() == 0) {
            Toast.makeText((AppointmentStatusActivity)host, "No appointments found.", Toast.LENGTH_SHORT).show();
            ((AppointmentStatusActivity)host).noDataView.setVisibility(0);
            ((AppointmentStatusActivity)host).recyclerView.setVisibility(8);
         } else {
            ((AppointmentStatusActivity)host).noDataView.setVisibility(8);
            ((AppointmentStatusActivity)host).recyclerView.setVisibility(0);

            // Each key is read with getString and so must be present. A missing one throws, ends
            // the loop and leaves the recycler without a new adapter.
            for(int i = 0; i < appointmentsArray.length(); ++i) {
               JSONObject appointment = appointmentsArray.getJSONObject(i);
               String appointmentno = appointment.getString("APPOINTMENTNO");
               String patcrno = appointment.getString("PATCRNO");
               String episodecode = appointment.getString("EPISODECODE");
               String patfirstname = appointment.getString("PATFIRSTNAME");
               String patmiddlename = appointment.getString("PATMIDDLENAME");
               String patlastname = appointment.getString("PATLASTNAME");
               String patguardianname = appointment.getString("PATGUARDIANNAME");
               String patgendercode = appointment.getString("PATGENDERCODE");
               String emailid = appointment.getString("EMAILID");
               String mobileno = appointment.getString("MOBILENO");
               String appointmentqueueno = appointment.getString("APPOINTMENTQUEUENO");
               String appointmenttime = appointment.getString("APPOINTMENTTIME");
               String appointmentstatus = appointment.getString("APPOINTMENTSTATUS");
               String statusremarks = appointment.getString("STATUSREMARKS");
               String slottype = appointment.getString("SLOTTYPE");
               String remarks = appointment.getString("REMARKS");
               String appointmenttypeid = appointment.getString("APPOINTMENTTYPEID");
               String modulespecificcode = appointment.getString("MODULESPECIFICCODE");
               String appointmentmode = appointment.getString("APPOINTMENTMODE");
               String modulespecifickeyname = appointment.getString("MODULESPECIFICKEYNAME");
               String patage = appointment.getString("PATAGE");
               String patspousename = appointment.getString("PATSPOUSENAME");
               String appointmentdate = appointment.getString("APPOINTMENTDATE");
               String appointmentforid = appointment.getString("APPOINTMENTFORID");
               String appointmentforname = appointment.getString("APPOINTMENTFORNAME");
               String actualparaid1 = appointment.getString("ACTUALPARAID1");
               String actualparaid2 = appointment.getString("ACTUALPARAID2");
               String actualparaid3 = appointment.getString("ACTUALPARAID3");
               String actualparaid4 = appointment.getString("ACTUALPARAID4");
               String actualparaid5 = appointment.getString("ACTUALPARAID5");
               String actualparaid6 = appointment.getString("ACTUALPARAID6");
               String actualparaid7 = appointment.getString("ACTUALPARAID7");
               String actualparaname1 = appointment.getString("ACTUALPARANAME1");
               String actualparaname2 = appointment.getString("ACTUALPARANAME2");
               String actualparaname3 = appointment.getString("ACTUALPARANAME3");
               String actualparaname4 = appointment.getString("ACTUALPARANAME4");
               String actualparaname5 = appointment.getString("ACTUALPARANAME5");
               String actualparaname6 = appointment.getString("ACTUALPARANAME6");
               String actualparaname7 = appointment.getString("ACTUALPARANAME7");
               String isFeesPaid = appointment.getString("IS_FEES_PAID");
               AppointmentDetails2 appointmentDetails = new AppointmentDetails2(appointmentno, patcrno, patfirstname, patmiddlename, patlastname, patguardianname, patgendercode, emailid, mobileno, appointmentqueueno, appointmenttime, appointmentstatus, remarks, patage, patspousename, appointmentdate, actualparaid1, actualparaname1, isFeesPaid);
               ((ArrayList)payload).add(appointmentDetails);
            }

            // The adapter is created only after every entry has parsed, so the list is replaced in
            // one step.
            RecordListAdapter appointmentListAdapter = new RecordListAdapter((AppointmentStatusActivity)host, (ArrayList)payload, 0);
            ((AppointmentStatusActivity)host).recyclerView.setAdapter(appointmentListAdapter);
         }
      } catch (JSONException e) {
         ((AppointmentStatusActivity)host).progressBar.setVisibility(8);
         e.printStackTrace();
      }
   }

   /**
    * kind 12. Checks a payment status reply, and when status is "1" opens the payment status
    * screen for each transaction_details entry. Each launch passes the AppointmentDetails2 held in
    * payload.
    */
   private void handleTransactionResponse(String response) {
      try {
         JSONObject jsonObject = new JSONObject(response);
         String status = jsonObject.getString("status");
         // status is compared as text ignoring case. Anything other than "1" shows the fallback
         // toast.
         if (status.equalsIgnoreCase("1")) {
            JSONArray jsonArray = jsonObject.getJSONArray("transaction_details");

            // With several entries, launchPaymentStatus is called once per entry in array order.
            for(int i = 0; i < jsonArray.length(); ++i) {
               JSONObject obj = jsonArray.getJSONObject(i);
               String PAT_FIRST_NAME = obj.getString("PAT_FIRST_NAME");
               String PAT_LAST_NAME = obj.getString("PAT_LAST_NAME");
               String EMAIL = obj.getString("EMAIL");
               String PAT_MOB_NO = obj.getString("PAT_MOB_NO");
               String TRANSACTION_DATE = obj.getString("TRANSACTION_DATE");
               String RESPONSE_STATUS = obj.getString("RESPONSE_STATUS");
               String PAY_MODE = obj.getString("PAY_MODE");
               String SBI_ID = obj.getString("SBI_ID");
               String CLIENT_TRANSACTION_ID = obj.getString("CLIENT_TRANSACTION_ID");
               String AMOUNT = obj.getString("AMOUNT");
               String ORG_TXN_AMOUNT = obj.getString("ORG_TXN_AMOUNT");
               WebViewActivity.launchPaymentStatus((WebViewActivity)host, PAT_FIRST_NAME, PAT_LAST_NAME, EMAIL, PAT_MOB_NO, TRANSACTION_DATE, RESPONSE_STATUS, PAY_MODE, SBI_ID, CLIENT_TRANSACTION_ID, AMOUNT, ORG_TXN_AMOUNT, (AppointmentDetails2)payload);
            }
         } else {
            Toast.makeText((WebViewActivity)host, "Sorry! unable to fetch transaction status.You can view status of your transaction at My Transactions menu on home screen", Toast.LENGTH_SHORT).show();
         }
      } catch (Exception e) {
         // Any parse or cast failure shows the same message as a failed status, so the user sees
         // one outcome either way.
         Toast.makeText((WebViewActivity)host, "Sorry! unable to fetch transaction status.You can view status of your transaction at My Transactions menu on home screen", Toast.LENGTH_SHORT).show();
         e.printStackTrace();
      }

   }

   /**
    * Reads one table section from data into the host extractor's readers map. The first byte must
    * be 0 and the high bit of the second byte set, otherwise nothing happens. Six more header
    * bytes are skipped, and the rest is read as 4-byte entries.
    */
   @Override
   public final void onPacketReceived(ByteReader data) {
      if (data.readUnsignedByte() == 0) {
         if ((data.readUnsignedByte() & 0x80) != 0) {
            data.skipBytes(6);

            // Integer division drops a trailing partial entry: 14 bytes left give 3 entries, and 2
            // bytes stay unread.
            int entryCount = data.bytesLeft() / 4;
            for(int i = 0; i < entryCount; ++i) {
               // The 4-byte BitReader made by the kind 29 constructor is reused for every entry.
               // setPosition(0) rewinds it after each refill.
               BitReader bits = (BitReader)payload;
               data.readBytes(bits.data, 0, 4);
               bits.setPosition(0);
               // Each entry holds a 16-bit number, 3 skipped bits and a 13-bit id. For bytes 00 01
               // E1 00 the number is 1, the skipped bits are 111, and the id is 0x100 = 256.
               int entryNumber = ((BitReader)payload).readBits(16);
               ((BitReader)payload).skipBits(3);
               // When the number is 0, the id bits are skipped and no reader is registered.
               if (entryNumber == 0) {
                  ((BitReader)payload).skipBits(13);
               } else {
                  int readerId = ((BitReader)payload).readBits(13);
                  // Only ids not yet in readers get a new SectionReader and raise pendingCount. A
                  // repeated section therefore neither registers nor counts the same id twice.
                  if (((TransportStreamExtractor)host).readers.get(readerId) == null) {
                     TransportStreamExtractor extractor = (TransportStreamExtractor)host;
                     extractor.readers.put(readerId, new SectionReader(new ProgramTableReader(extractor, readerId)));
                     ++((TransportStreamExtractor)host).pendingCount;
                  }
               }
            }

            // Unless mode is 2, the entry under id 0 is removed from readers once all entries are
            // read.
            if (((TransportStreamExtractor)host).mode != 2) {
               ((TransportStreamExtractor)host).readers.remove(0);
            }
         }
      }

   }

   /**
    * Queues the request on the lazily created RequestQueue.
    */
   public final void addToRequestQueue(Request request) { setConfig(request); }

   /**
    * Turns Volley debug logging off on each submit and adds the request to the queue from
    * getImageLoader. That call builds the queue first if payload is still null.
    */
   public final void setConfig(Request jsonStringRequest) {
      VolleyLog.DEBUG = false;
      this.getImageLoader().add(jsonStringRequest);
   }

   @Override
   public final void onEvent(TimeAdjuster timeAdjuster, se.TrackOutputSink output, TrackIds trackIds) {
   }

   /**
    * kind 27. payload is the Uri from the Uri constructor. The candidate must be a CacheKey, and
    * it matches when containsUri reports that Uri.
    */
   public final boolean isMatching(Object candidate) {
      return ((CacheKey)candidate).containsUri((Uri)this.payload);
   }

   /**
    * Sends an error reply over the host PackagerClient's websocket as
    * {"version":2,"id":<payload>,"error":<errorResponse>}, where payload is the id of the request
    * being answered.
    */
   public final void sendError(Object errorResponse) {
      try {
         JSONObject errorObj = new JSONObject();
         int version = 2;
         errorObj.put("version", version);
         errorObj.put("id", this.payload);
         errorObj.put("error", errorResponse);
         WebSocketHolder controller = ((PackagerClient)this.host).controller;
         String message = errorObj.toString();
         // The null check and the send both happen under the holder's lock, so other code that
         // locks the same holder cannot swap the socket between them.
         synchronized(controller) {
            WebSocket socket = controller.webSocket;
            if (socket != null) {
               socket.send(message);
            } else {
               // A missing socket becomes ClosedChannelException, which the catch below logs like
               // any other send failure instead of letting it propagate.
               throw new ClosedChannelException();
            }
         }
      } catch (Exception e) {
         app.logging.LogHelper.logException("d", "Responding with error failed", e);
      }
   }

   /**
    * Finds a CctBackendFactory by backend name using the metadata declared on the
    * TransportBackendDiscovery service of this app. The name-to-class map is built on the first
    * call, cached in payload and reused. The kind 26 constructor leaves payload null for this.
    */
   public final CctBackendFactory getBackendFactory(String backendName) {
      if ((Map)this.payload == null) {
         Context context = (Context)this.host;

         BaseBundle metaData;
         try {
            PackageManager packageManager = context.getPackageManager();
            // A missing package manager, service info or component leaves metaData null, which
            // yields an empty map rather than an error.
            if (packageManager != null) {
               ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
               if (serviceInfo != null) {
                  metaData = serviceInfo.metaData;
               } else {
                  metaData = null;
               }
            } else {
               metaData = null;
            }
         } catch (PackageManager.NameNotFoundException e) {
            metaData = null;
         }

         Map backends;
         if (metaData == null) {
            backends = Collections.emptyMap();
         } else {
            HashMap backendMap = new HashMap();
            Iterator keys = metaData.keySet().iterator();

            while (keys.hasNext()) {
               String key = (String) keys.next();
               Object value = metaData.get(key);
               // Only String values under keys starting with "backend:" count. Each
               // comma-separated name maps to the key text after that 8-character prefix: key
               // "backend:a.B" with value "x, y," maps x and y to "a.B", and the empty trailing
               // piece is dropped. A name listed under two keys keeps whichever key the loop
               // visits last.
               if (value instanceof String && key.startsWith("backend:")) {
                  String[] names = ((String) value).split(",", -1);
                  int count = names.length;

                  for (int i = 0; i < count; ++i) {
                     String name = names[i].trim();
                     if (!name.isEmpty()) {
                        backendMap.put(name, key.substring(8));
                     }
                  }
               }
            }

            backends = backendMap;
         }

         // An empty map is cached too, so a missing service is looked up only once.
         this.payload = backends;
      }

      String className = (String)((Map)this.payload).get(backendName);
      CctBackendFactory factory;
      // A name not present in the map returns null.
      if (className == null) {
         factory = null;
      } else {
         try {
            // The class must extend CctBackendFactory and have a no-argument constructor. Any
            // reflection failure falls into the catches below, and the method then returns null.
            factory = Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
            return factory;

         } catch (ClassNotFoundException e) {
            String.format("Class %s is not found.", className);
         } catch (IllegalAccessException e) {
            String.format("Could not instantiate %s.", className);
         } catch (InstantiationException e) {
            String.format("Could not instantiate %s.", className);
         } catch (NoSuchMethodException e) {
            String.format("Could not instantiate %s", className);
         } catch (InvocationTargetException e) {
            String.format("Could not instantiate %s", className);
         }
      }

      factory = null;
      return factory;
   }

   /**
    * Created once on first use and kept in payload, which must be a RequestQueue or null for this
    * cast.
    */
   public final RequestQueue getImageLoader() {
      if (((RequestQueue)this.payload) == null) {
         VolleyLog.DEBUG = false;
         // host must be a non-null Context. The queue is built from its application Context, not
         // from the host object itself.
         app.http.KotlinChecks.checkNotNull((Context)this.host);
         this.payload = com.facebook.imageutils.c_2.A(((Context)this.host).getApplicationContext());
      }

      return (RequestQueue)this.payload;
   }

   /**
    * kind 19. Loads url into the MediaPlayer created by the playback constructor, prepares it
    * synchronously on the calling thread and attaches a completion listener. Playback itself is
    * not started here.
    */
   public final void playSound(String url) {
      try {
         // setDataSource is valid only while the player is idle, so a second call on the same
         // player throws IllegalStateException, which the catch prints and swallows. prepare
         // blocks until the source is ready.
         app.http.KotlinChecks.checkNotNull((MediaPlayer)this.payload);
         ((MediaPlayer)this.payload).setDataSource(url);
         app.http.KotlinChecks.checkNotNull((MediaPlayer)this.payload);
         ((MediaPlayer)this.payload).prepare();
         app.http.KotlinChecks.checkNotNull((MediaPlayer)this.payload);
         ((MediaPlayer)this.payload).setOnCompletionListener(new PlaybackCompletionListener(this));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Chooses the parser for this handler's kind. Each branch assumes host is the screen type it
    * casts to. For most kinds payload is an ArrayList, and parsed items are added to whatever it
    * already holds.
    */
   public final void dispatch(final String response) {
      switch(this.kind) {
         case 5:
            handleAbhaAddressResponse(response);
            break;
         case 6:
            handleOtpTransactionResponse(response);
            break;
         case 7:
            handleLabTestResponse(response);
            break;
         case 8:
            handleTestNameResponse(response);
            break;
         case 9:
            handleEnquiryResponse(response);
            break;
         case 10:
            handleStatusResponse(response);
            break;
         case 11:
            handleAppointmentResponse(response);
            break;
         case 12:
            handleTransactionResponse(response);
            break;
         // kind 13. Shows the selected patient's appointments on the sysaVanDeptUnitList screen as
         // RequestParams rows, swapping the loading view for the content view first.
         case 13:
            ((sysaVanDeptUnitList) this.host).loadingView.setVisibility(8);
            ((sysaVanDeptUnitList) this.host).contentView.setVisibility(0);

            try {
               byte[] bytes = response.getBytes(StandardCharsets.ISO_8859_1); // assuming that the bytes are encoded in ISO-8859-1
               String utf8String = new String(bytes, StandardCharsets.UTF_8); // convert the bytes to a string using UTF-8 encoding
               JSONObject jsonObject = new JSONObject(utf8String);
               // A missing puk or Appointmentdtl key throws and goes to the catch, which shows the
               // empty view.
               String puk = jsonObject.getString("puk");
               JSONArray appointmentdtlArray = jsonObject.getJSONArray("Appointmentdtl");
               if(appointmentdtlArray.length()==0)
               {
                  Toast.makeText((sysaVanDeptUnitList) this.host, "No Appointments found.", Toast.LENGTH_SHORT).show();
                  ((sysaVanDeptUnitList) this.host).recyclerView.setVisibility(View.GONE);
                  ((sysaVanDeptUnitList) this.host).emptyView.setVisibility(View.VISIBLE);

               }
               else
               {

                  ((sysaVanDeptUnitList) this.host).listType="AppointmenteVisit";
                  for (int i = 0; i < appointmentdtlArray.length(); i++) {
                    JSONObject appointmentJSONObject = appointmentdtlArray.getJSONObject(i);
                    // puk is read once from the top level, so this comparison gives the same
                    // answer for every entry: either all entries are kept or none are. When none
                    // match, the empty view is shown further down.
                    if (puk.equalsIgnoreCase(((sysaVanDeptUnitList) this.host).patient.crNo)) {
                      // These "NA" defaults stay for any field the try block did not reach before
                      // throwing.
                      String patAptNo = "NA";
                      String deptCode = "NA";
                      String deptName = "NA";
                      String unitName = "NA";
                      String charges = "NA";
                      String tariffPaidFor = "NA";
                      String istariffPaid = "NA";
                      try {
                        String patCrNo = appointmentJSONObject.optString("PATCRNO", "NA");
                        String patDob = appointmentJSONObject.optString("PATDOB", "NA");
                        String patAge= appointmentJSONObject.optString("PATAGE", "NA");
                        String patAddContactNo = appointmentJSONObject.optString("PATADDCONTACTNO", "NA");
                        String patAddEmailID = appointmentJSONObject.optString("PATADDEMAILID", "NA");
                        patAptNo = appointmentJSONObject.optString("PATAPTNO", "NA");
                        String patDepartmentCode = appointmentJSONObject.optString("DEPARTMENTCODE", "NA");
                        deptName = appointmentJSONObject.optString("DEPARTMENT", "NA");
                        unitName = appointmentJSONObject.optString("UNIT", "NA");
                        charges = appointmentJSONObject.optString("CHARGES", "NA");
                        String patName = appointmentJSONObject.optString("PATFIRSTNAME", "NA");
                        String patMiddleName = appointmentJSONObject.optString("PATMIDDLENAME", "NA");
                        String patLastName = appointmentJSONObject.optString("PATLASTNAME", "NA");
                        String patGuardianName = appointmentJSONObject.optString("PATGUARDIANNAME", "NA");
                        String patGenderCode = appointmentJSONObject.optString("PATGENDERCODE", "NA");
                        String patAptId = appointmentJSONObject.optString("PATAPTID", "NA");
                        String patAptStatus = appointmentJSONObject.optString("PATAPTSTATUS", "NA");
                        String patAptSlot = appointmentJSONObject.optString("PATAPTSLOT", "NA");
                        String patAptqueuen0 = appointmentJSONObject.optString("PATAPTQUEUENO", "NA");
                        String patHusbandName = appointmentJSONObject.optString("PATHUSBANDNAME", "NA");
                        String isAptFeesPaid = appointmentJSONObject.optString("ISAPTFEEPAID", "NA");
                        tariffPaidFor = appointmentJSONObject.optString("TARIFFPAIDFOR", "NA");
                        // DEPARTMENTCODE holds "<code>#<tariff paid flag>"
                        String[] separated=patDepartmentCode.split("#");
                        deptCode = separated[0].trim();
                        // When DEPARTMENTCODE has no '#', separated[1] throws after deptCode was
                        // already set: "12" gives deptCode "12" and istariffPaid "NA". A missing
                        // DEPARTMENTCODE ends the same way with "NA" for both.
                        istariffPaid = separated[1].trim();
                      } catch (Exception e) {
                        e.printStackTrace();
                      }

                      ArrayList<RequestParams> p = (ArrayList)this.payload;
                      RequestParams t = new RequestParams();
                      t.patAptNo = patAptNo;
                      t.deptName = deptName;
                      t.deptCode = deptCode;
                      t.istariffPaid = istariffPaid;
                      t.unitName = unitName;
                      t.appointmentstatus = tariffPaidFor;
                      t.charges = charges;
                      // UNITCODE is read outside the try, straight from the entry, with "NA" as
                      // its default.
                      t.unitCode = appointmentJSONObject.optString("UNITCODE", "NA");
                      t.tariffId = tariffPaidFor;
                      // checkedd is set to "1" for every row built here.
                      t.checkedd = "1";
                      p.add(t);


                      // The list is re-sorted after each add, so it is in comparator order
                      // whenever the loop ends.
                      Collections.sort((ArrayList)payload, new KindComparator(this, 8));
                    }
                  }

                  ((sysaVanDeptUnitList) this.host).patient = (PatientDetails) ((sysaVanDeptUnitList) this.host).patientSpinner.getSelectedItem();
                  // The adapter gets the listType assigned above and the whole payload list,
                  // including rows left from earlier calls.
                  DepartmentListAdapter departmentListAdapter = new DepartmentListAdapter((sysaVanDeptUnitList) this.host,
                    ((ArrayList) this.payload), (sysaVanDeptUnitList) this.host, ((sysaVanDeptUnitList) this.host).listType);
                  ((sysaVanDeptUnitList) this.host).recyclerView.setLayoutManager(new LinearLayoutManager((sysaVanDeptUnitList) this.host));
                  ((sysaVanDeptUnitList) this.host).recyclerView.setAdapter(departmentListAdapter);
                  // This also covers a non-empty reply whose puk did not match the patient.
                  if (((ArrayList<?>) this.payload).size() == 0) {
                    ((sysaVanDeptUnitList) this.host).recyclerView.setVisibility(View.GONE);
                    ((sysaVanDeptUnitList) this.host).emptyView.setVisibility(View.VISIBLE);
                  } else {
                    ((sysaVanDeptUnitList) this.host).recyclerView.setVisibility(View.VISIBLE);
                    ((sysaVanDeptUnitList) this.host).emptyView.setVisibility(View.GONE);
                  }
               }
               // Returning here skips the break. The catch path reaches the break after restoring
               // the views.
               return;
            } catch (JSONException e) {
               ((sysaVanDeptUnitList) this.host).recyclerView.setVisibility(View.GONE);
               ((sysaVanDeptUnitList) this.host).emptyView.setVisibility(View.VISIBLE);
               ((sysaVanDeptUnitList) this.host).loadingView.setVisibility(View.GONE);
               ((sysaVanDeptUnitList) this.host).contentView.setVisibility(View.VISIBLE);
               e.printStackTrace();
            }

            break;
         // kind 14. Fills the host fragment's patient list from pat_details as Video items. It
         // also builds a department filter spinner whose first choice is "All".
         case 14:
            ((PatientListFragment)this.host).progressLayout.setVisibility(8);

            try {
               JSONObject jsonObject = new JSONObject(response);
               JSONArray jsonArray = jsonObject.getJSONArray("pat_details");
               if (jsonArray.length() == 0) {
                  ((PatientListFragment)this.host).noRecordsLayout.setVisibility(0);
                  ((PatientListFragment)this.host).listView.setVisibility(8);
               } else {
                  ((PatientListFragment)this.host).noRecordsLayout.setVisibility(8);
                  ((PatientListFragment)this.host).listView.setVisibility(0);
                  ((PatientListFragment)this.host).departmentNames.add("All");

                  // Every key must be present. A missing one throws, ends the loop and leaves the
                  // list without a new adapter or spinner.
                  for(int i = 0; i < jsonArray.length(); ++i) {
                     JSONObject obj = jsonArray.getJSONObject(i);
                     String UNITNAME = obj.getString("UNITNAME");
                     String VISITNO = obj.getString("VISITNO");
                     String HRGNUM_PUK = obj.getString("HRGNUM_PUK");
                     String DEPTCODE = obj.getString("DEPTCODE");
                     String AGE_SEX = obj.getString("AGE_SEX");
                     String DEPTNAME = obj.getString("DEPTNAME");
                     String EPÄISODECODE = obj.getString("EPISODECODE");
                     String VISITDATE = obj.getString("VISITDATE");
                     String PATADDRESS = obj.getString("PATADDRESS");
                     String HOSPITALCODE = obj.getString("HOSPITAL_CODE");
                     String UNITCODE = obj.getString("UNITCODE");
                     String PATNAME = obj.getString("PATNAME");
                     String DECODE = obj.getString("DECODE");
                     String[] separated = AGE_SEX.replaceAll("\\^", "#").split("#");
                     Video l = new Video(UNITNAME, VISITNO, HRGNUM_PUK, DEPTCODE, DEPTNAME, EPÄISODECODE, VISITDATE, PATADDRESS, HOSPITALCODE, UNITCODE, PATNAME, DECODE);
                     ((ArrayList)this.payload).add(l);
                     ((PatientListFragment)this.host).departmentNames.add(DEPTNAME);
                  }

                  ((PatientListFragment)this.host).presenter = new CatalogAdapter(0, ((PatientListFragment)this.host).getActivity(), (ArrayList)this.payload);
                  ((PatientListFragment)this.host).listView.setAdapter(((PatientListFragment)this.host).presenter);
                  // departmentNames is not cleared first, so names from an earlier response are
                  // merged in.
                  Set<String> uniqueElements = new LinkedHashSet();
                  // LinkedHashSet drops duplicates but keeps first-seen order:
                  // ["All","Medicine","Surgery","Medicine"] becomes ["All","Medicine","Surgery"],
                  // and "All" stays in front.
                  uniqueElements.addAll(((PatientListFragment)this.host).departmentNames);
                  ((PatientListFragment)this.host).departmentNames.clear();
                  ((PatientListFragment)this.host).departmentNames.addAll(uniqueElements);
                  ArrayAdapter arr = new ArrayAdapter(((PatientListFragment)this.host).getActivity(), 17367049, ((PatientListFragment)this.host).departmentNames);
                  ((PatientListFragment)this.host).filterSpinner.setAdapter(arr);
               }
            } catch (JSONException ex) {
               ex.printStackTrace();
            }
            break;
         // kind 15. Shows one patient's visits as Show items and fills the header from the
         // entries. An empty pat_details replaces the host's container with a DoctorHomeFragment
         // and shows a toast.
         case 15:
            ((ProfileItem)this.host).progressBar.setVisibility(8);

            try {
               JSONObject jsonObject = new JSONObject(response);
               JSONArray jsonArray = jsonObject.getJSONArray("pat_details");
               if (jsonArray.length() == 0) {
                  DoctorHomeFragment fragment = new DoctorHomeFragment();
                  FragmentTransaction transaction = ((ProfileItem)this.host).getActivity().getFragmentManager().beginTransaction();
                  transaction.replace(R.id.container, fragment);
                  transaction.commit();
                  Toast.makeText(((ProfileItem)this.host).getActivity(), "No record found", Toast.LENGTH_SHORT).show();
               } else {
                  ((ProfileItem)this.host).departmentNames.add("All");

                  // The header texts are set inside the loop, so with several entries the last
                  // entry's CR number and name are the ones left on screen.
                  for(int i = 0; i < jsonArray.length(); ++i) {
                     JSONObject obj = jsonArray.getJSONObject(i);
                     String UNITNAME = obj.getString("UNITNAME");
                     String VISITNO = obj.getString("VISITNO");
                     String HRGNUM_PUK = obj.getString("HRGNUM_PUK");
                     String DEPTCODE = obj.getString("DEPTCODE");
                     String AGE_SEX = obj.getString("AGE_SEX");
                     String DEPTNAME = obj.getString("DEPTNAME");
                     String EPÄISODECODE = obj.getString("EPISODECODE");
                     String VISITDATE = obj.getString("VISITDATE");
                     String PATADDRESS = obj.getString("PATADDRESS");
                     String HOSPITALCODE = obj.getString("HOSPITAL_CODE");
                     String UNITCODE = obj.getString("UNITCODE");
                     String PATNAME = obj.getString("PATNAME");
                     ((ProfileItem)this.host).crNoText.setText(HRGNUM_PUK);
                     // Both '^' and '#' act as separators. For example, "x^y#z" gives ["x", "y",
                     // "z"], and the second field is shown as the age. A value with no separator
                     // is shown whole.
                     String[] separated = AGE_SEX.replaceAll("\\^", "#").split("#");
                     String AGE = separated.length > 1 ? separated[1] : AGE_SEX;
                     ((ProfileItem)this.host).patientNameText.setText(PATNAME + " ( "+AGE+" )");
                     // The last Show field is an empty string here, where the patient list branch
                     // passes DECODE in that position.
                     Show l = new Show(UNITNAME, VISITNO, HRGNUM_PUK, DEPTCODE, DEPTNAME, EPÄISODECODE, VISITDATE, PATADDRESS, HOSPITALCODE, UNITCODE, PATNAME, "");
                     ((ArrayList)this.payload).add(l);
                     ((ProfileItem)this.host).departmentNames.add(DEPTNAME);
                  }

                  // The list adapter is skipped while the fragment is detached, but the parsed
                  // items remain in payload.
                  if (((ProfileItem)this.host).getActivity() != null) {
                     ((ProfileItem)this.host).adapter = new CatalogAdapter(3, ((ProfileItem)this.host).getActivity(), (ArrayList)this.payload);
                     ((ProfileItem)this.host).listView.setAdapter(((ProfileItem)this.host).adapter);
                  }

                  // Same order-keeping de-duplication as in the patient list branch.
                  Set<String> uniqueElements = new LinkedHashSet();
                  uniqueElements.addAll(((ProfileItem)this.host).departmentNames);
                  ((ProfileItem)this.host).departmentNames.clear();
                  ((ProfileItem)this.host).departmentNames.addAll(uniqueElements);
                  ArrayAdapter arr = new ArrayAdapter(((ProfileItem)this.host).getActivity(), 17367049, ((ProfileItem)this.host).departmentNames);
                  ((ProfileItem)this.host).departmentSpinner.setAdapter(arr);
               }
            } catch (JSONException ex) {
               ex.printStackTrace();
            }
            break;
         // Any other kind, including 0 from getInstance, lands here. It reads an array of {ID,
         // NAME} objects into DepartmentItem entries and sets them as the host ScreeningActivity's
         // spinner adapter, using the app's own row layout.
         default:
            try {
               JSONArray details = new JSONArray(response);

               for(int i = 0; i < details.length(); ++i) {
                  JSONObject jsnObj = details.getJSONObject(i);
                  String id = jsnObj.getString("ID");
                  String name = jsnObj.getString("NAME");
                  DepartmentItem fragment = new DepartmentItem(id, name);
                  ((ArrayList)this.payload).add(fragment);
               }

               ((ScreeningActivity)this.host).stateSpinner.setAdapter(new ArrayAdapter((ScreeningActivity)this.host, com.lanrano.aiimsgorakhpur.R.layout.new_patient_custom_layout, (ArrayList)this.payload));
            } catch (JSONException ex) {
               // A parse failure leaves the spinner unchanged and keeps the entries already parsed
               // in payload.
               ex.toString();
            }
      }

   }

   @Override
   public final void onPackagerStatusFetched(boolean packagerIsRunning) {
      // Posts the work to the UI thread, so the runnable can touch views whichever thread reports
      // the packager status.
      UiThreadUtil.runOnUiThread(new x9.PackagerStatusRunnable(this, packagerIsRunning, 0));
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      // kind 18 expects a ProgressDialog payload and a CreateRxActivity host. Every other kind
      // expects a ChatController host and a ResultCallback payload.
      switch (this.kind) {
         // The dialog is dismissed first so it does not stay open after a failed save, and a toast
         // follows.
         case 18:
            ((ProgressDialog)payload).dismiss();
            error.toString();
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
               new String((byte[])networkResponse.data);
            }
            Toast.makeText((CreateRxActivity)this.host, "Failed to save data", Toast.LENGTH_SHORT).show();
            error.printStackTrace();
            break;
         default:
            error.printStackTrace();
            // The controller's isEnglish flag decides whether the English or the Hindi retry
            // prompt goes to the callback's onError.
            if (((ChatController)this.host).isEnglish) {
               ((ResultCallback)payload).onError("Please speak properly");
            } else {
               ((ResultCallback)payload).onError("कृपया ठीक से बोलें");
            }
      }
   }

   /**
    * Every case, including the default, passes the body to dispatch. Each kind therefore needs a
    * String response, and the parser is chosen only in dispatch.
    */
   @Override
   public final void onResponse(Object response) {
      switch (this.kind) {
         case 5:
            dispatch((String)response);
            break;
         case 6:
            dispatch((String)response);
            break;
         case 7:
            dispatch((String)response);
            break;
         case 8:
            dispatch((String)response);
            break;
         case 9:
            dispatch((String)response);
            break;
         case 10:
            dispatch((String)response);
            break;
         case 11:
            dispatch((String)response);
            break;
         case 12:
            dispatch((String)response);
            break;
         case 13:
            dispatch((String)response);
            break;
         case 14:
            dispatch((String)response);
            break;
         case 15:
            dispatch((String)response);
            break;
         default:
            dispatch((String)response);
      }
   }

   /**
    * Hands a fetch result to the payload CallbackDispatcher on the host Handler's thread. Status 0
    * posts a runnable carrying the value; any other status posts one carrying the status code
    * instead.
    */
   public final void dispatchResult(l0.FetchResult result) {
      int status = result.status;
      if (status == 0) {
         CallbackDispatcher dispatcher = (CallbackDispatcher)this.payload;
         ((Handler)this.host).post(new l0.DispatchRunnable(this, dispatcher, result.value, 0));
      } else {
         CallbackDispatcher dispatcher = (CallbackDispatcher)this.payload;
         ((Handler)this.host).post(new b.CallbackRunnable(this, dispatcher, status, 2));
      }

   }

   /**
    * Success counterpart of sendError, with the same envelope, lock and socket handling but the
    * result under "result".
    */
   public final void sendResult(Object result) {
      try {
         JSONObject resultObj = new JSONObject();
         int version = 2;
         resultObj.put("version", version);
         resultObj.put("id", this.payload);
         resultObj.put("result", result);
         WebSocketHolder controller = ((PackagerClient)this.host).controller;
         String message = resultObj.toString();
         synchronized(controller) {
            WebSocket socket = controller.webSocket;
            if (socket != null) {
               socket.send(message);
            } else {
               throw new ClosedChannelException();
            }
         }
      } catch (Exception ex) {
         app.logging.LogHelper.logException("d", "Responding failed", ex);
      }

   }

   /**
    * The player is paused only while playing, since pause is invalid in the player's other states.
    * onPlaybackStopped is called even when nothing was playing or there is no player.
    */
   public final void pausePlayback() {
      MediaPlayer player = (MediaPlayer)this.payload;
      if (player != null) {
         app.http.KotlinChecks.checkNotNull(player);
         if (player.isPlaying()) {
            ((MediaPlayer)this.payload).pause();
         }
      }

      PlaybackCallback callback = (PlaybackCallback)this.host;
      if (callback != null) {
         callback.onPlaybackStopped();
      }
   }

   /**
    * kind 1, with the TextView as payload; host stays null. A null view is rejected here rather
    * than at a later use.
    */
   public ResponseHandler(TextView textView) {
      this.kind = 1;
      if (textView == null) {
         throw new NullPointerException();
      } else {
         this.payload = textView;
      }
   }

   /**
    * Same as the (int, Object, Object) constructor, with host given before payload.
    */
   public ResponseHandler(Object host, Object payload, int kind) {
      this.kind = kind;
      this.host = host;
      this.payload = payload;
   }

   /**
    * Kind 25 stores the Context and the fixed tag "RNSDK" as payload. Kind 26 leaves payload null
    * for getBackendFactory to fill. Any other kind builds the request queue at once.
    */
   public ResponseHandler(Context context, int kind) {
      this.kind = kind;
      switch (kind) {
         case 25:
            app.http.KotlinChecks.checkNotNullParameter(context, "context");
            this.host = context;
            this.payload = "RNSDK";
            break;
         case 26:
            this.payload = null;
            this.host = context;
            break;
         default:
            this.host = context;
            // payload is still null on this fresh object, so getImageLoader creates the queue
            // rather than casting a leftover value.
            this.payload = this.getImageLoader();
      }
   }

   /**
    * Kind 4. Following the (kind, payload, host) order, the message becomes payload and the error
    * becomes host.
    */
   public ResponseHandler(String message, VolleyError error) {
     this(4, message, error);
   }

   /**
    * Kind 29, used by onPacketReceived. The 4-byte buffer fits exactly one table entry and is
    * refilled for each one.
    */
   public ResponseHandler(TransportStreamExtractor extractor) {
      this.kind = 29;
      this.host = extractor;
      this.payload = new BitReader(new byte[4], 2, null);
   }

   /**
    * Kind 19. Owns a new MediaPlayer used by playSound and pausePlayback, and reports stops to the
    * callback.
    */
   public ResponseHandler(PlaybackCallback callback) {
      this.kind = 19;
      this.payload = new MediaPlayer();
      this.host = callback;
   }

   /**
    * Kind 27, used by isMatching; host stays null.
    */
   public ResponseHandler(Uri uri) {
      this.kind = 27;
      this.payload = uri;
   }

   /**
    * Kind 17, with the owner as host and payload left null.
    */
   public ResponseHandler(RequestOwner owner) {
      this.kind = 17;
      this.host = owner;
   }

}
