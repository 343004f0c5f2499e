package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.RouteClickListener
import app.labreport.ClickDispatcher
import app.paymode.PaymentOptionsAdapter
import app.api.ApiCallback
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.MerchantInitResponse
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import imageloader.ImageClientHolder
import app.api.PaymentApi
import app.network.NetworkLogInterceptor as RequestInterceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import payment.CardInfoCallback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class MerchantInitFragment : Fragment() , ApiCallback {
    var clientDetails: PaymentDetailsModel? = null
    var activeMapping: ActiveMapping? = null
    val banks = ArrayList<Any>()
    var paybtn: Button? = null
    var recyclerView: RecyclerView? = null
    lateinit var adapter: PaymentOptionsAdapter
    var selectedPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments or no "client_details" entry, clientDetails stays null and the pay
            // button never gets a listener.
            clientDetails = it.getParcelable("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.sabpaisa_fragment_netbanking, container, false)
        paybtn = view.findViewById<Button>(R.id.pay_now)
        recyclerView = view.findViewById<RecyclerView>(R.id.netbankingrecyclerview)
        val payOptions=clientDetails
        adapter = PaymentOptionsAdapter(banks, RouteClickListener(this, 2), 1)
        recyclerView?.let { p ->
            p.layoutManager =
                LinearLayoutManager(
                    activity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
        }
        recyclerView?.adapter = adapter

        if (payOptions != null) {
            paybtn?.setOnClickListener(ClickDispatcher(17,this,payOptions))
        }
        // Non-null cast: it throws if the fragment is detached or if the host is any other
        // activity type.
        val checkoutActivity = activity as FinalCheckOutPageActivity
        if (checkoutActivity.I!=null) {
            // The builder and client are created only while the shared cache is empty; after that,
            // every instance reuses the first Retrofit.
            if(ImageClientHolder.eywaRetrofitCache == null){
                ImageClientHolder.defaultBuilder = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://emiapi.sabpaisa.in")
                // The connect timeout is 10 s, write is 20 s and read is 30 s, with no HTTP
                // response cache.
                val okHttpClient = OkHttpClient.Builder()
                    .addNetworkInterceptor(RequestInterceptor())
                    .cache(null)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30,TimeUnit.SECONDS).build()
                // The client has to be attached before build, or Retrofit would make its own
                // OkHttp client without the interceptor or these timeouts.
                ImageClientHolder.defaultBuilder?.client(okHttpClient)
                ImageClientHolder.eywaRetrofitCache = ImageClientHolder.defaultBuilder?.build()
            }
            val paymentApi = ImageClientHolder.eywaRetrofitCache?.create(
                PaymentApi::class.java
            )
            val payerMobile_ = "9000000000".toRequestBody("text/plain".toMediaTypeOrNull())
            val pass = "PASSWORD_PLACEHOLDER".toRequestBody("text/plain".toMediaTypeOrNull())
            // The nested let calls only pass the two text/plain bodies into authenticate, so call
            // is null only when paymentApi is.
            val call = payerMobile_.let {
                pass.let { it1 ->
                    paymentApi?.authenticate(it, it1)
                }
            }

            // enqueue returns at once; Retrofit runs the request in the background and hands the
            // outcome to the callback.
            call?.enqueue(CardInfoCallback(this, 2))
        }
        return view
    }

    override fun onError(message: String?, error: Throwable?) {
    }

    override fun onSuccess(response: Any?) {
        response as MerchantInitResponse
    }
}
