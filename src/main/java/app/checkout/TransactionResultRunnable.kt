/*
 * Turns TransactionDetails into a TransactionResponsesModel and returns it to the fragment's
 * payment activity with result code 902. Only the transaction id, amount, status code and bank
 * transaction id are filled in; every other constructor argument is an empty string. Before
 * returnResult is called, the model is attached to an Intent under the TransactionResponsesModel
 * key.
 */
package app.checkout

import android.content.Intent
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel
import app.checkout2.PaymentActivity as SabPaisaActivity
import app.util.StringUtils
import app.upi.TransactionDetails

class TransactionResultRunnable(
    private val owner: UpiIntentFragment,
    private val transactionDetails: TransactionDetails,
    private val kind: Int
) : Runnable {
    /**
     * Kind 0 may run on any thread and re-posts itself as kind 1 on the UI thread. Nothing happens
     * if activity is null.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val activity = this.owner.activity
                if (activity != null) {
                    activity.runOnUiThread(
                        TransactionResultRunnable(
                        this.owner,
                        this.transactionDetails,
                        1
                    )
                    )
                }
            }
            else -> {
                // Unlike kind 0, this branch does not check activity for null, so the cast throws
                // if it is null or of another type when the UI thread runs it.
                val paymentActivity = this.owner.activity as SabPaisaActivity
                // The status code is converted to text through StringUtils.asText before being
                // stored in the model.
                val transactionResult = TransactionResponsesModel("", "", "", transactionDetails.transactionId, "", "",
                    "", transactionDetails.amount, "", "", "", StringUtils.asText(transactionDetails.statusCode), "", "", "", "", "", "", "", transactionDetails.bankTransactionId, "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
                val intent = Intent()
                intent.putExtra("TransactionResponsesModel", transactionResult)
                paymentActivity.returnResult(
                    paymentActivity,
                    902,
                    intent,
                    transactionResult
                )
            }
        }
    }
}
