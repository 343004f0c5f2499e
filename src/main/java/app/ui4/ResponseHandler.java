/*
 * Bundles several unrelated callbacks behind one object whose int type and Object target decide
 * what each call does. Each constructor fixes target: a class-to-BehaviorProvider map, an Executor
 * on a Handler, a GestureDetector, a big-endian ByteBuffer, or any object with an explicit type
 * code. Every callback casts target to the class its branch expects, so type and target must match
 * the callbacks that will run. The Volley listeners switch on type to update one screen or
 * adapter. The menu callbacks treat type 2 as a ToolbarActionBar and every other type as
 * ActionMenuCallbacks, and the two buffer readers need the ByteBuffer constructor.
 */
package app.ui4;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.o0_2;
import androidx.fragment.app.y_2;

import app.behavior.BehaviorProvider;
import app.util.ActivityResult;
import app.util.ActivityResultListener;
import app.task.DispatchTask;
import app.response2.ToolbarActionBar;
import app.labreport.ReportListFragment;
import app.ui2.MyReportsFragment;
import app.billing.RecordAdapter;

import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;
import com.norrodor.sovary.qrscanner.mobile.LoginWithMobile;
import com.norrodor.sovary.qrscanner.profile.EditAbhaProfileActivity;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;
import com.norrodor.sovary.qrscanner.registration.AdharWithProfile;
import com.norrodor.sovary.qrscanner.registration.VarificationActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateProfile;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.PrescriptionPreviewActivity;
import com.lanrano.aiimsgeneric.LabReports.Chart.BarChartActivity;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity;
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity;
import com.lanrano.aiimsgeneric.galbera.GalberaActivity;

import app.fonts.OpenTypeReader;
import app.fonts.StyleExtractor;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.os.ExecutorCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.webkit.internal.WebViewProviderFactory;

import com.android.volley.ExecutorDelivery;

import app.util.ErrorHandler;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements WebViewProviderFactory, MenuBuilder.Callback, StyleExtractor, ActivityResultListener, OpenTypeReader, Response.ErrorListener, Response.Listener {
    public int type = 0; // selects which callback behaviour this instance performs
    /**
     * Its runtime class depends on the constructor used and on type. A method that casts it to a
     * class it is not throws ClassCastException, and nothing here checks the pairing beyond the
     * switch on type.
     */
    public final Object target;

    /**
     * Keeps type at its default of 0 and stores a HashMap as target. A holder whose delegate is
     * null throws NullPointerException at getClass.
     */
    public ResponseHandler(Set<DelegateHolder> holders) {
        this.target = new HashMap();

        // Each delegate is stored under its own class; of two delegates of the same class, the one
        // seen last in the set's iteration order remains. An empty set leaves the map empty.
        for (DelegateHolder holder : holders) {
            ((Map<Class, BehaviorProvider>) this.target).put(holder.delegate.getClass(), holder.delegate);
        }
    }

    /**
     * Wraps the Handler in an Executor, so postResponse runs Volley deliveries on the Handler's
     * thread, and marks the instance as type 10.
     */
    public ResponseHandler(Handler handler) {
        this.type = 10;
        this.target = ExecutorCompat.create(handler);
    }

    /**
     * Passing a null Handler makes the GestureDetector create its handler on the calling thread's
     * Looper. The instance is marked as type 5.
     */
    public ResponseHandler(Context context, GestureDetector.OnGestureListener callback) {
        this.type = 5;
        this.target = new GestureDetector(context, callback, null);
    }

    public ResponseHandler(Context context, GestureDetector.OnGestureListener callback, int flags) {
        this(context, callback);
        this.type = 5;
    }

    /**
     * type picks the branch in handleResponse, onErrorResponse and the menu callbacks, and target
     * must be of the class that branch casts to. For example, an EditAbhaProfileActivity goes with
     * type 13 for handleResponse.
     */
    public ResponseHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The order is set on the caller's own buffer object, so any other code using that same buffer
     * also reads big-endian afterwards. readUnsignedInt depends on this order.
     */
    public ResponseHandler(ByteBuffer buffer) {
        type = 7;
        this.target = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Works only when target is a WebViewProviderFactoryBoundaryInterface, as passed through the
     * (Object, int) constructor; type is not consulted.
     */
    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public int getWeight(Object item) {
        // This reads the weight from the item itself and ignores target, so the item must be a
        // FontInfo.
        return ((FontsContractCompat.FontInfo) item).getWeight();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        boolean handled = false;
        // Type 2 always returns false here. Every other type expects an ActionMenuCallbacks target
        // (the callbacks of an ActionMenuView).
        switch (this.type) {
            case 2:
                break;
            default:
                ActionMenuView.OnMenuItemClickListener menuCallback = ((ActionMenuCallbacks) this.target).onMenuItemClickListener;
                // A null listener field leaves handled false, so the item counts as not handled.
                if (menuCallback != null) {
                    // The toolbar's listener first lets the toolbar's own menu host check the item,
                    // and counts it as handled when that accepts it. Otherwise the toolbar callback's
                    // window callback decides, and a null callback leaves the result false.
                    if (!menuCallback.onMenuItemClick(item)) {
                        break;
                    }

                    handled = true;
                }
                break;
        }

        return handled;
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // Adapts the converter object returned by the boundary factory to
        // WebkitToCompatConverterBoundaryInterface through BoundaryInterfaceReflectionUtil.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    /**
     * Like getWeight, this reads the flag from the FontInfo passed in and ignores target and type.
     */
    @Override
    public boolean isItalic(Object item) {
        return ((FontsContractCompat.FontInfo) item).isItalic();
    }

    @Override
    public void onActivityResult(Object result) {
        // The result must be an ActivityResult, and target must be an o0_2.
        ActivityResult activityResult = (ActivityResult) result;
        // pollFirst removes the entry before the lookup, so a result whose receiver c.A cannot
        // find is dropped, not kept for later. An empty poll also drops the result.
        l0_2 launchedInfo = (l0_2) ((o0_2) this.target).C.pollFirst();
        if (launchedInfo != null) {
            String who = launchedInfo.a;
            y_2 fragment = ((o0_2) this.target).c.A(who);
            if (fragment != null) {
                int resultCode = activityResult.resultCode;
                // The entry's b is passed first, ahead of the result code and the data.
                fragment.C(launchedInfo.b, resultCode, activityResult.data);
            }
        }

    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Type 2 expects a ToolbarActionBar target; every other type forwards to the
        // ActionMenuView's callback, if one is set.
        switch (this.type) {
            case 2:
                ToolbarActionBar host = (ToolbarActionBar) this.target;
                // While the overflow menu is showing, a mode change reports panel 108 as closed.
                // Otherwise the window callback must first agree to prepare panel 0, and only then
                // is panel 108 reported opened. A refusal sends no open notice.
                if (host.toolbar.isOverflowMenuShowing()) {
                    host.callback.onPanelClosed(108, menu);
                } else if (host.callback.onPreparePanel(0, null, menu)) {
                    host.callback.onMenuOpened(108, menu);
                }
                return;
            default:
                MenuBuilder.Callback callback = ((ActionMenuCallbacks) this.target).menuBuilderCallback;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }
                return;
        }
    }

    /**
     * Reads four bytes at the current position and advances by four. The mask keeps the low 32
     * bits, so a negative int becomes its unsigned value. For example, bytes FF FF FF FF give
     * getInt -1 and the method returns 4294967295, while 00 00 01 00 give 256. Fewer than four
     * remaining bytes throw BufferUnderflowException.
     */
    public long readUnsignedInt() {
        long value = ((ByteBuffer) this.target).getInt();
        return 4294967295L & value;
    }

    /**
     * Moves relative to the current position, so a negative count moves back. A new position below
     * zero or past the limit throws IllegalArgumentException.
     */
    public void skipBytes(int count) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        int position = buffer.position();
        ((Buffer) buffer).position(count + position);
    }

    public void handleResponse(String response) {
        // The default branch takes every type not listed here, including unexpected ones, and
        // treats target as GalberaActivity. Its place before case 15 does not affect which case
        // matches.
        switch (type) {
            case 13:
                ((EditAbhaProfileActivity)this.target).progressDialog.dismiss();
                System.out.println("editprofile" + response.toString());
                Toast toast;
                try {
                    JSONObject result = new JSONObject(response);
                    // A missing success key, or one not readable as a boolean, throws
                    // JSONException and moves to the fallback below.
                    if (result.getBoolean("success")) {
                        // The editor finishes before ProfileActivity starts from it, so the editor
                        // does not stay under the profile screen. Duration 0 is
                        // Toast.LENGTH_SHORT.
                        Intent profileIntent = new Intent((EditAbhaProfileActivity) this.target,ProfileActivity.class);
                        ((EditAbhaProfileActivity) this.target).finish();
                        ((EditAbhaProfileActivity) this.target).startActivity(profileIntent);
                        toast = Toast.makeText((EditAbhaProfileActivity) this.target,"Abha Profile Updated SuccessFully", 0);
                    } else {
                        toast = Toast.makeText((EditAbhaProfileActivity) this.target,"Error To Update Abha Profile", 0);
                    }

                    toast.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The fallback reads a second shape, isSuccess with an Error object holding
                    // message. When isSuccess is any number but 0, nothing is shown. If the body
                    // is not JSON at all, both parses fail and the generic toast appears.
                    try {
                        JSONObject errorObject = new JSONObject(response);
                        int isSuccess = errorObject.getInt("isSuccess");
                        if (isSuccess == 0) {
                            String message = errorObject.getJSONObject("Error").getString("message");
                            Toast.makeText((EditAbhaProfileActivity) this.target,message, 0).show();
                        }
                    } catch (JSONException e1) {
                        Toast.makeText((EditAbhaProfileActivity) this.target,"Something went Wrong Please try again", 0).show();
                        e1.printStackTrace();
                    }
                }
                break;
            default:
                ((GalberaActivity)this.target).progressView.setVisibility(View.GONE);

                try {
                    JSONObject object = new JSONObject(response);

                    // equalsIgnoreCase on a digit behaves like equals, so only the exact string 1
                    // passes.
                    if (object.getString("status").equalsIgnoreCase("1")) {
                        // An empty details array or a missing MSG throws JSONException and falls
                        // through to the top-level msg. A failure there is only printed.
                        String msg = object.getJSONArray("details").getJSONObject(0).getString("MSG");
                        GalberaActivity.showInfoSheet((GalberaActivity) this.target, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.getString("msg");
                        GalberaActivity.showInfoSheet((GalberaActivity) this.target, msg);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            case 15:
                ((VarificationActivity)this.target).progressDialog.dismiss();

                // Both txnId and mobileLinked are required. If either is missing, an exception is
                // thrown before any navigation, so the dialog closes, the user stays on this
                // screen and only a stack trace is printed.
                try {
                    JSONObject object = new JSONObject(response);
                    String txnNo = object.getString("txnId");
                    boolean setAbhaLink = object.getBoolean("mobileLinked");
                    if (!setAbhaLink) {
                        ((VarificationActivity)this.target).finish();
                        Toast.makeText((VarificationActivity)this.target,"Entered mobile number is not linked with Aadhar Number", 0).show();
                    } else {
                        // Carries the transaction id forward and copies the caller's linking
                        // extras unchanged. Absent string extras are passed on as null, and
                        // intentForLinking defaults to false.
                        Intent intent = new Intent((VarificationActivity)this.target, AdharWithProfile.class);
                        intent.putExtra("txnId", txnNo);
                        String linkConfirm = ((VarificationActivity)this.target).getIntent().getStringExtra("abdmlinkConfirm");
                        String mobileNo = ((VarificationActivity)this.target).getIntent().getStringExtra("mobileno");
                        String crNo = ((VarificationActivity)this.target).getIntent().getStringExtra("crno");
                        intent.putExtra("mobileno", mobileNo);
                        intent.putExtra("crno", crNo);
                        intent.putExtra("abdmlinkConfirm", linkConfirm);
                        intent.putExtra("abdmlinkHosCode", ((VarificationActivity)this.target).getIntent().getStringExtra("abdmlinkHosCode"));
                        intent.putExtra("abhaLinkingStatus", ((VarificationActivity)this.target).getIntent().getStringExtra("abhaLinkingStatus"));
                        intent.putExtra("intentForLinking", ((VarificationActivity)this.target).getIntent().getBooleanExtra("intentForLinking", false));
                        ((VarificationActivity)this.target).finish();
                        ((VarificationActivity)this.target).startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 19:
                try {
                    // Only checks that the body parses. No field is read and nothing on screen
                    // changes.
                    new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                ((VerifyOtpWithAbhaNumberActivity)this.target).progressDialog.dismiss();

                try {
                    // A missing transactionId leaves unusedText unchanged and only prints the
                    // trace.
                    JSONObject object = new JSONObject(response);
                    ((VerifyOtpWithAbhaNumberActivity)this.target).unusedText = object.getString("transactionId");
                    System.out.println("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 21:
                // Like type 19, this only parses the body; as the last case it needs no break.
                try {
                    new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }

    }

    @Override
    public void onResponse(Object response) {
        // The request must deliver a String body, since the cast fails for any other type. What
        // follows depends on type, as in handleResponse.
        handleResponse((String)response);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only type 17 shows this text; the other branches pass their own messages.
        String errorMessage="Something went wrong Please Try Again";
        switch (type) {
            default:
                ((CardView) ((RecordAdapter) this.target).imageHolder).setVisibility(View.GONE);
                Context context = ((RecordAdapter) this.target).context;
                ErrorHandler.showError(context, error);
                error.printStackTrace();
                break;
            case 11:
                error.printStackTrace();
                Toast.makeText((LinkOtpActivity)this.target,"Something went wrong Please try Again", 0).show();
                break;
            case 12:
                ((LoginWithMobile)this.target).progressDialog.dismiss();
                error.printStackTrace();
                Toast.makeText((LoginWithMobile)this.target,"Something went wrong Please Try Again", 0).show();
                break;
            case 14:
                ((ProfileActivity)this.target).qrLoaderProgressBar.setVisibility(View.GONE);
                Toast.makeText((ProfileActivity)this.target,"Unable to get Qr Code. Please reload", 0).show();
                ProfileActivity.showAbhaErrorDialog((ProfileActivity)this.target);
                error.printStackTrace();
                break;
            case 16:
                ((CreateProfile)this.target).progressDialog.dismiss();
                Toast.makeText((CreateProfile)this.target,"SomeThing went wrong Please Try again", 0).show();
                error.printStackTrace();
                break;
            case 17:
                error.printStackTrace();
                ((CreateAbhaAddressWithAbhaNumberActivity)this.target).progressDialog.dismiss();
                Toast.makeText((CreateAbhaAddressWithAbhaNumberActivity)this.target,errorMessage, 0).show();
                break;
            case 20:
                ((PrescriptionPreviewActivity)this.target).progressBar.setVisibility(View.GONE);
                ((PrescriptionPreviewActivity)this.target).saveButton.setEnabled(true);
                ((PrescriptionPreviewActivity)this.target).editButton.setEnabled(true);
                Toast.makeText((PrescriptionPreviewActivity)this.target,"Unable to update status."+"Try again after sometime.", 0).show();
                break;
            case 22:
                ErrorHandler.showError((BarChartActivity)this.target, error);
                break;
            case 23:
                ((ReportListFragment)this.target).progressCard.setVisibility(View.GONE);
                error.getMessage();
                break;
            case 24:
                // getActivity returns null once the fragment is detached. In that case the error
                // is dropped, not shown.
                if (((MyReportsFragment)this.target).getActivity() != null) {
                    ErrorHandler.showError(((MyReportsFragment)this.target).getActivity(), error);
                }
                break;
            case 25:
                ((Enquiry)this.target).progressView.setVisibility(View.GONE);
                break;
            case 26:
                ((TariffActivity)this.target).progressView.setVisibility(View.GONE);
                break;
            case 27:
                // Duration 1 is Toast.LENGTH_LONG. The screen then closes, so a failed holiday
                // fetch ends the reschedule screen.
                Toast.makeText((AppointmentRescheduleActivity)this.target,"Unable to fetch holiday list.", 1).show();
                ((AppointmentRescheduleActivity)this.target).finish();
        }

    }

    /**
     * A new ExecutorDelivery wraps target on each call, so target must be the Executor built by
     * the Handler constructor.
     */
    public void postResponse(Request request, Response response, DispatchTask task) {
        // Volley's ExecutorDelivery marks the request as delivered, adds the "post-response" marker
        // and runs the delivery (the result or the error, then task) on this executor.
        new ExecutorDelivery((Executor) this.target).postResponse(request, response, task);
    }

}
