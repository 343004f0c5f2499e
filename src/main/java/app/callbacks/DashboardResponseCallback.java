/*
 * Handles two server replies for the dashboard, chosen by mode. Mode 0 parses the user details
 * JSON and stores the name, display name, seat id, mobile number and user id in the session
 * preferences. It then joins every unit code from unit_list into a comma list on the activity and
 * calls sendFcmToken with the token given to the constructor. Any other mode confirms with a toast
 * and stores that same token under "fcmToken".
 */
package app.callbacks;

import com.android.volley.Response;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.example.aiims_rx_creation.activity.DashboardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.profile.listeners.PrefsUtil;

public final class DashboardResponseCallback implements Response.Listener{

    public final DashboardActivity activity;

    public final String fcmToken;

    // 0 handles the user details response, any other value the token save response
    public final int mode;

    public DashboardResponseCallback(DashboardActivity activity, String fcmToken, int mode){
        this.activity = activity;
        this.fcmToken = fcmToken;
        this.mode = mode;
    }

      @Override
      public final void onResponse(Object obj) {
          switch (mode){
              default:
                  JSONObject jSONObject = (JSONObject) obj;
                  int i = DashboardActivity.NO_ITEM;
                  activity.getClass();
                  jSONObject.toString();
                  Toast.makeText(activity, "FCM Token saved successfully", 0).show();
                  PrefsUtil.save(activity.session.prefs, "fcmToken", fcmToken);
                  break;

              case 0:
                  String str = (String) obj;
                  int i2 = DashboardActivity.NO_ITEM;
                  // Loading is cleared here and again in finally, so every exit, including a JSON
                  // failure, leaves it off.
                  activity.setLoading(false);
                  try {
                      JSONObject jSONObject2 = new JSONObject(str);
                      // optString yields an empty string for a missing key, so absent fields are
                      // stored as empty text instead of failing.
                      String optString = jSONObject2.optString("username");
                      String optString2 = jSONObject2.optString("userdisplayname");
                      String optString3 = jSONObject2.optString("userseatid");
                      String optString4 = jSONObject2.optString("mobileNo");
                      String optString5 = jSONObject2.optString("userId");
                      activity.session.setUsername(optString);
                      // Each value is written through its own editor and committed synchronously,
                      // one after another.
                      SharedPreferences.Editor edit = activity.session.prefs.edit();
                      edit.putString("userdisplayname", optString2);
                      edit.commit();
                      SharedPreferences.Editor edit2 = activity.session.prefs.edit();
                      edit2.putString("seatid", optString3);
                      edit2.commit();
                      SharedPreferences.Editor edit3 = activity.session.prefs.edit();
                      edit3.putString("mobileno", optString4);
                      edit3.commit();
                      SharedPreferences.Editor edit4 = activity.session.prefs.edit();
                      edit4.putString("userId", optString5);
                      edit4.commit();
                      // unit_list is an array of arrays of unit objects. Without it, no token is
                      // sent and only a toast appears.
                      if (jSONObject2.has("unit_list")) {
                          JSONArray jSONArray = jSONObject2.getJSONArray("unit_list");
                          int i3 = 0;
                          while (i3 < jSONArray.length()) {
                              JSONArray jSONArray2 = jSONArray.getJSONArray(i3);
                              int i4 = 0;
                              while (i4 < jSONArray2.length()) {
                                  JSONObject jSONObject3 = jSONArray2.getJSONObject(i4);
                                  // Codes are appended to the activity's unitBuilder, and this
                                  // method does not clear it first.
                                  StringBuilder sb = activity.unitBuilder;
                                  // getString throws on a unit without HGNUM_DEPTUNITCODE. That
                                  // ends in the catch with the builder partly filled and no token
                                  // sent.
                                  sb.append(jSONObject3.getString("HGNUM_DEPTUNITCODE"));
                                  // A comma follows every code except the last one of the last
                                  // inner array, so [[A,B],[C]] gives "A,B,C".
                                  if (i3 != jSONArray.length() - 1 || i4 != jSONArray2.length() - 1) {
                                      sb.append(",");
                                  }
                                  i4++;
                              }
                              i3++;
                          }
                          activity.unitCode = activity.unitBuilder.toString();
                          activity.sendFcmToken(fcmToken);
                      } else {
                          Toast.makeText(activity, "No unit list available", 0).show();
                      }
                  } catch (JSONException jSONException) {
                      jSONException.printStackTrace();
                      Toast.makeText(activity, "Failed to load departments", 0).show();
                  } finally {
                      activity.setLoading(false);
                  }
          }
      }
}
