package com.sabpaisa.gateway.android.sdk.models

// Stand-in for the payment SDK's IntentUpiRequestModel (the SDK is not served): the request for
// UPI app deep links. Written in Kotlin because callers rely on its default and named parameters.

data class IntentUpiRequestModel(
    var clientTxnId: String? = null,
    var txnAmount: String? = null,
    var payerName: String? = null,
    var payerEmail: String? = null,
    var payerMobile: String? = null,
    var mid: String? = null,
    var clientName: String? = null,
    var clientCode: String? = null,
    var sabpaisaTxnId: String? = null,
    var spTxnId: String? = null,
    var bankName: String? = null,
    var udf1: String? = null,
    var udf2: String? = null,
    var udf3: String? = null,
    var udf4: String? = null,
    var udf5: String? = null,
    var udf6: String? = null,
    var udf7: String? = null,
    var udf8: String? = null,
    var udf9: String? = null,
    var udf10: String? = null,
    var donationAmount: Float? = null,
    var deviceInfo: String? = null
)
