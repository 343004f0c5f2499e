/*
 * Computes payment totals with BigDecimal arithmetic and adds helpers for gateway responses,
 * device details and the merchant logo. computeTotalAmount and computeTotalCharges run the same
 * fee pipeline: convenience charge, tax on it, endpoint charge, tax on it, with each stage rounded
 * up through roundUpToCents before the next stage uses it. computeTotalAmount adds the request
 * amount and may ceil the sum to a whole unit, while computeTotalCharges returns the charges
 * alone. parseResponseUrl cuts a token out of a URL and passes it to a callback, and
 * parseTransactionResponse rewrites a query string as JSON before deserializing it.
 */
package app.payment

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import callback.ThreeArgFunction
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.SabPaisaGateway
import com.sabpaisa.gateway.android.sdk.customcomponents.SatoshiBoldTextView
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.FeeList
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel
import androidx.core.content.ContextCompat
import images.ImageLoaderBuilder
import app.json.JsonSerializer
import app.log.NetworkLogger
import java.io.File
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil

object PaymentUtils {
    /**
     * Each pattern anchors the whole string and sets a minimum digit count, so Visa needs a
     * leading 4 plus at least six more digits, seven in all.
     */
    private val cardPatterns = listOf(
        "^4[0-9]{6,}$",  // Visa
        "^5[1-5][0-9]{5,}$",  // MasterCard
        "^3[47][0-9]{5,}$",  // American Express
        "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$",  // Diners Club
        "^6(?:011|5[0-9]{2})[0-9]{3,}$",  // Discover
        "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$"  // JCB
    )

    const val DEFAULT_MODE = 0

    @JvmStatic
    fun computeTotalAmount(selectedFee: FeeList, model:PaymentDetailsModel?, activeMapping: ActiveMapping): BigDecimal {
        // When fee forwarding is "No" in any case, the request amount is returned with no charges;
        // model and its requestAmount must be non-null here or the !! throws.
        if (activeMapping.feeForward.equals("No", ignoreCase = true)) {
            /*set totalAmount as requestAmount in case of fee-forward is no*/
            return BigDecimal(model?.requestAmount!!)
        }

        /*Convenience fee*/
        var convCharge = BigDecimal("0.0")
        // A type other than fixed or percentage leaves the charge at zero. Dividing by 100 always
        // ends in a finite decimal, so divide without a rounding mode cannot throw; for example,
        // 1000 at 2 percent gives 20.
        if (selectedFee.convchargesType.equals("fixed", ignoreCase = true)) {
            convCharge = convCharge.add(BigDecimal(selectedFee.convcharges.toString()))
        } else if (selectedFee.convchargesType.equals("percentage", ignoreCase = true)) {
            convCharge = BigDecimal(model?.requestAmount!!.toString()).multiply(
                BigDecimal(selectedFee.convcharges.toString())
            ).divide(
                BigDecimal("100")
            )
        }

        NetworkLogger.log("Intermidiate Amount convCharge: $convCharge")
        // The charge is rounded before tax, so the tax is computed on the rounded figure.
        val finalConvCharge = roundUpToCents(convCharge)
        NetworkLogger.log("Intermidiate Amount convCharge rounded: $finalConvCharge")

        // GST on convCharge
        var gst = BigDecimal("0.0")
        // Tax is added only when the fee flags it; a fixed gst adds the flat value whatever the
        // charge is, while a percentage one gives, for example, 20.00 × 18 / 100 = 3.6.
        if (selectedFee.isTaxApplicableConvcharges) {
            if (selectedFee.gstType.equals("fixed", ignoreCase = true)) {
                gst = BigDecimal(selectedFee.gst.toString())
            } else if (selectedFee.gstType.equals("percentage", ignoreCase = true)) {
                gst = finalConvCharge.multiply(
                    BigDecimal(selectedFee.gst.toString())
                ).divide(
                    BigDecimal("100")
                )
            }
        }

        // Calculate totalCharge
        val totalCharges = finalConvCharge.add(gst)
        NetworkLogger.log("Intermidiate Amount convCharge after gst: $totalCharges")
        val finalTotalCharges = roundUpToCents(totalCharges)
        NetworkLogger.log("Intermidiate Amount convCharge after gst rounded: $finalTotalCharges")
        /*EndPoint fee*/

        var endPointChargeAmount = BigDecimal("0.0")
        // The endpoint charge follows the same fixed or percentage rule as the convenience charge
        // and is also based on the request amount.
        if (selectedFee.endPointchargesTypes.equals("fixed", ignoreCase = true)) {
            endPointChargeAmount =
                BigDecimal(selectedFee.endPointcharge.toString())
        } else if (selectedFee.endPointchargesTypes.equals("percentage", ignoreCase = true)) {
            endPointChargeAmount = BigDecimal(model?.requestAmount!!.toString()).multiply(
                BigDecimal(selectedFee.endPointcharge.toString())
            ).divide(
                BigDecimal("100")
            )
        }


        NetworkLogger.log("Intermidiate Amount endPointCharge : $endPointChargeAmount")
        endPointChargeAmount =roundUpToCents(endPointChargeAmount)
        NetworkLogger.log("Intermidiate Amount endPointCharge rounded: $endPointChargeAmount")

        var endPointCharge = BigDecimal("0.0")
        // Endpoint tax reuses the same gstType and gst values as the convenience charge tax, so
        // one fee setting drives both.
        if (selectedFee.isTaxApplicableEndpointcharges) {
            if (selectedFee.gstType.equals("fixed", ignoreCase = true)) {
                endPointCharge = BigDecimal(selectedFee.gst.toString())
            } else if (selectedFee.gstType.equals("percentage", ignoreCase = true)) {
                endPointCharge = endPointChargeAmount.multiply(
                        BigDecimal(selectedFee.gst.toString())
                    ).divide(
                        BigDecimal("100")
                    )
            }
        }

        // Calculate totalCharge
        val totalEndPointCharges = endPointChargeAmount.add(endPointCharge)
        NetworkLogger.log("Intermidiate Amount endPointCharge After gst: $totalEndPointCharges")
        val finalEndPointCharge = roundUpToCents(totalEndPointCharges)
        NetworkLogger.log("Intermidiate Amount endPointCharge after gst rounded: $finalEndPointCharge")


        /*set totalAmount*/
        if (model!!.roundOffFlag == true) {
            // With roundOffFlag true (null counts as false), the sum passes through double and is
            // ceiled to a whole unit. For example, 1000 + 23.60 + 5.90 = 1029.50 becomes "1030.0".
            val finalTotalAmount =  Math.ceil(BigDecimal(model.requestAmount!!.toString()).add(finalTotalCharges).add(finalEndPointCharge).toDouble()).toString()
            NetworkLogger.log("Intermidiate Total Amount : " + Math.ceil(BigDecimal(model.requestAmount!!.toString()).add(finalTotalCharges).add(finalEndPointCharge).toDouble()))
            return BigDecimal(finalTotalAmount)
        } else {
            NetworkLogger.log("Intermidiate Total Amount : " + BigDecimal(model.requestAmount!!.toString()).add(finalTotalCharges).add(finalEndPointCharge))
            return BigDecimal(model.requestAmount!!.toString()).add(finalTotalCharges).add(finalEndPointCharge)
        }

    }

    /**
     * Repeats the computeTotalAmount pipeline without the fee-forward check, logging or request
     * amount. For a fee that is not "No", the result equals that method's total minus the request
     * amount when roundOff is off. model is dereferenced only in percentage branches.
     */
    @JvmStatic
    fun computeTotalCharges(
        selectedFee: FeeList,
        model: PaymentDetailsModel?
    ):BigDecimal {
        var convCharge = BigDecimal("0.0")
        if (selectedFee.convchargesType.equals("fixed", ignoreCase = true)) {
            convCharge = BigDecimal(selectedFee.convcharges.toString())
        } else if (selectedFee.convchargesType.equals("percentage", ignoreCase = true)) {
            convCharge = BigDecimal(model?.requestAmount!!.toString()).multiply(
                BigDecimal(
                    selectedFee.convcharges.toString()
                )
            ).divide(BigDecimal("100.0"))
        }

        val finalConvCharge = roundUpToCents(convCharge)

        var gst = BigDecimal("0.0")
        if (selectedFee.isTaxApplicableConvcharges) {
            if (selectedFee.gstType.equals("fixed", ignoreCase = true)) {
                gst = BigDecimal(selectedFee.gst.toString())
            } else if (selectedFee.gstType.equals("percentage", ignoreCase = true)) {
                gst = finalConvCharge.multiply(
                    BigDecimal(selectedFee.gst.toString())
                ).divide(
                    BigDecimal("100.0")
                )
            }
        }

        val totalCharges = finalConvCharge.add(gst)
        val finalTotalCharges = roundUpToCents(totalCharges)

        var endPointChargeAmount = BigDecimal("0.0")

        if (selectedFee.endPointchargesTypes.equals("fixed", ignoreCase = true)) {
            endPointChargeAmount = BigDecimal(selectedFee.endPointcharge.toString())
        } else if (selectedFee.endPointchargesTypes.equals("percentage", ignoreCase = true)) {
            endPointChargeAmount = BigDecimal(model?.requestAmount!!.toString()).multiply(
                BigDecimal(
                    selectedFee.endPointcharge.toString()
                )
            )
                .divide(BigDecimal("100.0"))
        }


        // Calculate endPointChargeAmount
        endPointChargeAmount = roundUpToCents(endPointChargeAmount)

        var endPointCharge = BigDecimal("0.0")
        if (selectedFee.isTaxApplicableEndpointcharges) {
            if (selectedFee.gstType.equals("fixed", ignoreCase = true)) {
                endPointCharge = BigDecimal(selectedFee.gst.toString())
            } else if (selectedFee.gstType.equals("percentage", ignoreCase = true)) {
                endPointCharge = endPointChargeAmount.multiply(
                        BigDecimal(selectedFee.gst.toString())
                    ).divide(
                        BigDecimal("100.0")
                    )
            }
        }

        // Calculate totalCharge
        val totalEndPointCharges = endPointChargeAmount.add(endPointCharge)
        val finalEndPointCharge = roundUpToCents(totalEndPointCharges)

        // Each half is already rounded to cents, so the sum needs no further rounding.
        return finalTotalCharges.add(finalEndPointCharge)
    }


    @JvmStatic
    fun roundUpToCents(value:BigDecimal):BigDecimal {
        // Rounds up through double, for example 20.001 becomes 2000.1, then 2001, then 20.01. The
        // result's scale follows Double.toString, so 20 comes back as "20.0".
        val roundedValue = ceil(value.toDouble() * 100.0) / 100.0
        return BigDecimal(roundedValue.toString())
    }

    /**
     * Does nothing when the delimiter is absent. Otherwise it takes the text after the first
     * delimiter, since limit 2 keeps later ones in the tail. For example, "x?enc=ab%2Bcd&y=1" with
     * "enc=" yields "ab+cd".
     */
    @JvmStatic
    fun parseResponseUrl(input: String, delimiter: String, mode: String?, merTxnID: String?, callback: ThreeArgFunction) {
        if (input.contains(delimiter)) {
            val parts =
                input.split(delimiter, limit = 2).toTypedArray()
            val afterDelimiter = parts[1]

            var urlToDecrypt =
                afterDelimiter.split("&").toTypedArray()[0]

            println(urlToDecrypt)
            // Only the encoded plus sign is restored; any other percent escape stays as it is.
            urlToDecrypt = urlToDecrypt.replace("%2B".toRegex(), "+")

            // Anything from the first colon on is dropped before the callback.
            if (urlToDecrypt.contains(":")) {
                urlToDecrypt = urlToDecrypt.split(":").toTypedArray()[0]
            }

            NetworkLogger.log("URL_TODECRYPT $input")

            // mode and merTxnID are checked only on this path, and the !! throws if either is
            // null.
            callback.invoke(urlToDecrypt, mode!!, merTxnID!!)
        }
    }


    @JvmStatic
    fun parseTransactionResponse(encodedResponse:String?):TransactionResponsesModel {
        // Every '=' becomes '":"' and every '&' becomes '","', so "a=1&b=2" turns into
        // {"a":"1","b":"2"} and all values are strings. The input must hold no quotes, and values
        // no '=' or '&'; null input gives {"null"}.
        val payload = "{\"" + (encodedResponse)
            ?.replace("=", "\":\"")
            ?.replace("&", "\",\"") + "\"}"
        val serializer = JsonSerializer()
        return serializer.deserialize(TransactionResponsesModel::class.java, payload) as TransactionResponsesModel
    }

    @JvmStatic
    fun getDeviceInfo(): String {
        return try {
            val screenWidth = (Resources.getSystem().displayMetrics.widthPixels)
            val screenHeight = (Resources.getSystem().displayMetrics.heightPixels)
            // The offset in milliseconds divided by 3.6E6 gives hours, then ×100, so +5:30
            // (19,800,000 ms) becomes 5.5 and then 550.
            val timezone = (TimeZone.getDefault().getOffset(Date().time) / 3.6E06 * 100).toInt()
            // The result joins language, a fixed 32, screen height, screen width and offset with
            // pipes. Any exception returns the hard-coded string below instead.
            val language =  Locale.getDefault().toLanguageTag().replace("_", "-")
            "$language|32|$screenHeight|$screenWidth|$timezone"
        } catch (e: java.lang.Exception) {
            "en-US|24|728|1366|-330"
        }
    }

    @JvmStatic
    fun loadCachedImage(
        activity: Context,
        clientLogo: ImageView?,
        fileName: String?
    ): Boolean {

        // A null flag counts as disabled. The file is filesDir/<fileName>.png, and a null fileName
        // yields "null.png".
        if (SabPaisaGateway.dynamicImageLoadingEnabled == true) {
            val path: File = File(activity.filesDir?.absolutePath + File.separator + fileName + ".png")

            if (path.exists()) {
                // A file that cannot be decoded returns false. With a null clientLogo the method
                // still returns true once decoding succeeds.
                val bitmap: Bitmap = BitmapFactory.decodeFile(path.absolutePath) ?: return false
                clientLogo?.setImageBitmap(bitmap)
                return true

            }
            return false
        }
        return false
    }

    @JvmStatic
    fun loadMerchantLogo(context: Context?, view: View?, paymentModel: PaymentDetailsModel?) {
        try {
            // The loader is built from the view's context; the context parameter only supplies the
            // background color. Any exception in this block is swallowed.
            if(view?.context == null) return
            val imageLoader = ImageLoaderBuilder(view?.context).build()
            // Only a non-null model with isClientLogoFlag true changes the views, otherwise the
            // initials stay as they were.
            if (paymentModel != null && paymentModel.isClientLogoFlag == true) {
                view?.findViewById<ImageView>(R.id.merchant_name_initials_image)?.apply {
                    visibility = View.VISIBLE
                    val url =
                        paymentModel.clientLogo
                    imageLoader.load(url).into(this)
                    context?.let { context->
                        setBackgroundColor(ContextCompat.getColor(context, R.color.sabpaisa_background_white))
                    }

                }
                view?.findViewById<SatoshiBoldTextView>(R.id.merchant_name_initials)?.apply {
                    // INVISIBLE hides the initials but keeps their layout space, so the logo can
                    // sit in the same area.
                    visibility =View.INVISIBLE
                }
            }
        } catch (e: Exception) {
        }
    }
}
