/*
 * Handles the server reply to a payment call for one of three screens, with kind picking both the
 * type that screen is cast to and how the reply is read. For kinds 0 and 1, a JSON "status" of "1"
 * leads to a walk over "slot_list", where each entry either proceeds or raises a retry dialog.
 * Kind 0 proceeds by opening the gateway web view with the stored payer details. Any other kind
 * treats the reply as a finished transaction, forwarding it to PaymentStatus or showing a failure
 * dialog, and reuses the constructor's strings with other meanings.
 */
package app.billing.handlers;

import com.android.volley.Response;
import android.app.AlertDialog;
import android.content.Intent;

import com.lanrano.aiimsgeneric.billing.PaymentStatus;
import com.lanrano.aiimsgeneric.billing.TariffBilling;
import com.lanrano.aiimsgeneric.billing.TariffDetails;
import com.lanrano.aiimsgeneric.sbigateway.GatewayWebViewActivity;

import app.gateway.TransactionDialogListener;
import app.response2.ActivityHost;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentInitCallback implements Response.Listener {
    
    /**
     * For kinds 0 and 1 these seven strings are payer and order details sent on to the gateway. In
     * the default case they carry transaction results instead, as mapped in that branch.
     */
    public final String firstName;
    public final String lastName;
    public final String mobile;
    public final String amount;
    public final String txnId;
    public final String serviceType;
    public final String reqNo;
    /**
     * Must match screen's runtime type: 0 for TariffBilling, 1 for TariffDetails, anything else
     * for GatewayWebViewActivity. Each cast sits outside its try, so a mismatch throws
     * ClassCastException out of onResponse.
     */
    public final int kind;
    public final ActivityHost screen;

    @Override
    public final void onResponse(Object o) {
        // The body is cast to String, so this listener must be registered on a request that
        // delivers a String.
        String response = (String) o;
        switch (kind) {
            case 0:
                TariffBilling billing = (TariffBilling) screen;
                try {
                    JSONObject json = new JSONObject(response);
                    String statusValue = json.getString("status");
                    // equalsIgnoreCase against "1" matches only the text "1". A missing "status"
                    // key throws JSONException, which the catch below only logs, so no dialog
                    // appears.
                    if (statusValue.equalsIgnoreCase("1")) {
                        JSONArray jsonarr = json.getJSONArray("slot_list");

                        // Each slot entry is acted on separately: every initiated entry starts the
                        // gateway screen and every other entry shows its own dialog.
                        for (int i = 0; i < jsonarr.length(); i++) {
                            final JSONObject json1 = jsonarr.getJSONObject(i);
                            String status = json1.getString("BANK_RESPONSE_STATUS");
                            if (status.equalsIgnoreCase("Initiated")) {
                                // Address and email are not constructor arguments; they are read
                                // from the billing screen when the response arrives.
                                String mAddress = billing.address;
                                String mEmail = billing.emailId;
                                Intent mIntent = new Intent(billing, GatewayWebViewActivity.class);
                                mIntent.putExtra("fname", firstName);
                                mIntent.putExtra("lname", lastName);
                                mIntent.putExtra("address", mAddress);
                                mIntent.putExtra("emailId", mEmail);
                                mIntent.putExtra("mobileno", mobile);
                                mIntent.putExtra("amount", amount);
                                mIntent.putExtra("txnid", txnId);
                                mIntent.putExtra("reqno", reqNo);
                                mIntent.putExtra("servicetype", serviceType);
                                billing.startActivity(mIntent);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(billing);
                                builder.setMessage("Payment Gateway initiation FAILED. Please try again.");
                                builder.setCancelable(true);
                                // Retry kind 0 marks a per-entry failure, which
                                // DialogRetryListener handles the same as kind 1 by reopening
                                // Billing.
                                builder.setPositiveButton("OK", new DialogRetryListener(billing, 0));
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            }
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(billing);
                        builder.setMessage("Payment Gateway Initiation FAILED. Please try again.");
                        builder.setCancelable(true);
                        builder.setPositiveButton("OK", new DialogRetryListener(billing, 1));
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    }

                } catch (Exception e) {
                    // Parse failures in kinds 0 and 1 are only logged; the user sees no dialog and
                    // stays on the screen.
                    e.printStackTrace();
                }
                break;
            case 1:
                TariffDetails details = (TariffDetails) screen;

                try {

                    JSONObject json = new JSONObject(response);

                    String statusValue = json.getString("status");
                    if (statusValue.equalsIgnoreCase("1")) {
                        JSONArray jsonarr = json.getJSONArray("slot_list");

                        for (int i = 0; i < jsonarr.length(); i++) {
                            final JSONObject json1 = jsonarr.getJSONObject(i);
                            String status = json1.getString("BANK_RESPONSE_STATUS");
                            if (status.equalsIgnoreCase("Initiated")) {
                                // Nothing more to do on this screen once initiated.
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(details);
                                builder.setMessage("Payment Gateway initiation FAILED. Please try again.");
                                builder.setCancelable(true);
                                // Failures on this screen go to BillingDialogClickListener, with
                                // kinds 0 and 1 mirroring the TariffBilling branch.
                                builder.setPositiveButton("OK", new BillingDialogClickListener(details, 0));
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            }
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(details);
                        builder.setMessage("Payment Gateway Initiation FAILED. Please try again.");
                        builder.setCancelable(true);
                        builder.setPositiveButton("OK", new BillingDialogClickListener(details, 1));
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                GatewayWebViewActivity gateway = (GatewayWebViewActivity) screen;

                try {
                    JSONObject json = new JSONObject(response);
                    // This reply uses a capital-S "Status" key, unlike the lowercase "status" read
                    // by kinds 0 and 1.
                    String statusValue = json.getString("Status");
                    if (statusValue.equalsIgnoreCase("1")) {
                        Intent mIntent = new Intent(gateway.getApplicationContext(), PaymentStatus.class);
                        // In this branch firstName holds the transaction status, lastName the CR
                        // number, mobile the amount, amount the pay mode, txnId the bank
                        // transaction id, serviceType the transaction id and reqNo the transaction
                        // date. Payer names and email come from the gateway screen.
                        mIntent.putExtra("transStatus", firstName);
                        mIntent.putExtra("crno", lastName);
                        mIntent.putExtra("amt", mobile);
                        mIntent.putExtra("fname", gateway.firstName);
                        mIntent.putExtra("lname", gateway.lastName);
                        mIntent.putExtra("emailId", gateway.emailId);
                        mIntent.putExtra("paymode", amount);
                        mIntent.putExtra("banktxnid", txnId);
                        mIntent.putExtra("txnid", serviceType);
                        mIntent.putExtra("txndate", reqNo);
                        gateway.startActivity(mIntent);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(gateway);
                        builder.setMessage("Transaction FAILED. Please try again later.");
                        builder.setCancelable(true);
                        builder.setPositiveButton("OK", new TransactionDialogListener(gateway, 0));
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();


                    // Unlike kinds 0 and 1, a parse failure or missing "Status" key here does
                    // reach the user. It shows an ABORTED dialog with TransactionDialogListener
                    // kind 1, distinct from kind 0 for a non-"1" status.
                    AlertDialog.Builder builder = new AlertDialog.Builder(gateway);
                    builder.setMessage("Transaction ABORTED. Please try again later.");
                    builder.setCancelable(true);
                    builder.setPositiveButton("OK", new TransactionDialogListener(gateway, 1));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                break;
        }
    }

    /**
     * Stores every argument as given with no checks, so a null string is passed on as a null
     * intent extra.
     */
    public PaymentInitCallback(ActivityHost screen, String firstName, String lastName, String mobile, String amount, String txnId, String serviceType, String reqNo, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.amount = amount;
        this.txnId = txnId;
        this.serviceType = serviceType;
        this.reqNo = reqNo;
    }

    
}
