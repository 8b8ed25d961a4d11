/*
 * Shows a payment dialog that creates a server order for one product and hands it to Alipay or
 * WeChat Pay. The companion `show` packs the product id, amount and pay type into the fragment
 * arguments, and `onCreateView` copies them back into the fields. `onViewCreated` wires the two
 * pay buttons and, for the `AliPay` or `WeChat` type, starts that payment at once. Each payment
 * path shows a loading dialog, requests the order on an IO coroutine, then switches to Main to
 * check the reply and start the SDK.
 */
package com.xy.loveKeyboard.mine

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.PayDialogBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xy.loveKeyboard.api.Api
import com.xy.loveKeyboard.api.getApi
import com.xy.loveKeyboard.api.requestOr520
import com.xy.loveKeyboard.serializers.tokenStore
import com.xy.loveKeyboard.utils.AliPayManager
import com.xy.loveKeyboard.utils.Logger
import com.xy.loveKeyboard.utils.UiState
import com.xy.loveKeyboard.utils.toast
import com.xy.loveKeyboard.widgets.BaseDialogFragment
import com.xy.loveKeyboard.widgets.LoadingDialogFragment
import com.xy.loveKeyboard.widgets.MessageDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayDialogFragment : BaseDialogFragment() {


    /**
     * `show` reads this from a freshly built instance, so the amount passed through the arguments
     * is this default of 30.
     */
    var money = 30
    /**
     * An empty id blocks both payment paths with a toast, before any loading dialog or request.
     */
    var productId: String = ""
    /**
     * With `NotCustom` the dialog waits for the user to tap a payment option.
     */
    var payType: PayType = PayType.NotCustom

    companion object {
        const val TAG = "PayDialogFragment"

        fun show(
            fm: FragmentManager,
            productId: Long,
            payType: PayType = PayType.NotCustom,
            product: Api.VipProduct? = null
        ) {
            val fragment = PayDialogFragment()
            val args = Bundle()
            // Stored as a string and turned back into a Long with `toLong` when the order is
            // created.
            args.putString("productId", productId.toString())
            args.putInt("money", fragment.money)
            // Stored by enum name so `onCreateView` can restore it with `valueOf`.
            args.putString("payType", payType.name)
            fragment.arguments = args
            fragment.show(fm, TAG)
        }
    }


    lateinit var binding: PayDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if the fragment was created without the bundle that `show` builds.
        requireArguments().apply {
            money = getInt("money", 0)
            productId = getString("productId", "")
            val ptStr = getString("payType", "")
            // A missing type leaves the `NotCustom` default.
            if (ptStr.isNotEmpty()) {
                payType = PayType.valueOf(ptStr)
            }
        }
        binding = PayDialogBinding.inflate(inflater, container, false)
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        //点击外部不关闭
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.alipayLl.setOnClickListener {
            startAliPay()
        }
        binding.wechatLl.setOnClickListener {
            startWechatPay()
        }

        Log.d("PayLog", "PayDialogFragment created ${payType}")
        // For a preselected type, payment starts as soon as the view exists, without a tap.
        when (payType) {
            PayType.AliPay -> startAliPay()
            PayType.WeChat -> startWechatPay()
            else -> {}
        }

    }

    fun startAliPay() {

        if (productId.isNullOrEmpty()) {
            UiState.showToast("支付出错，请联系客服")
            return
        }
        LoadingDialogFragment.show(requireActivity())
        // The coroutine runs in `GlobalScope`, so the fragment may be detached by the time it
        // resumes; see the `activity` check below.
        GlobalScope.launch(Dispatchers.IO) {
            val api = requireContext().getApi()
            // The second argument is 2 here and 1 in `startWechatPay`.
            val repo = requestOr520 { api.createAndPayOrder(productId.toLong(), 2) }
            // 切换到主线程更新 UI
            withContext(Dispatchers.Main) {
                // On failure, the toast shows the server message, or the code when the message is
                // empty. Only the loading dialog closes, so the user can retry.
                if (!repo.isSuccess || repo.data?.alPayOrderSignBody == null) {
                    toast().invoke(
                        if (repo.message.isNotEmpty()) repo.message else "创建订单失败(${repo.code})"
                    )
                    LoadingDialogFragment.dismiss()
                    return@withContext
                }
                // `activity` is null if the fragment was detached while the request ran, and
                // Alipay needs an activity to launch.
                val act = activity
                if (act == null) {
                    LoadingDialogFragment.dismiss()
                    toast().invoke("支付失败")
                    return@withContext
                }
                val orderStr = repo.data?.alPayOrderSignBody!!
                AliPayManager.pay(act, orderStr) { result ->
                    if (result.resultStatus == "9000" && result.result != null) {
                        toast().invoke("支付成功")
                        LoadingDialogFragment.dismiss()
                    } else {
                        toast().invoke(result.memo ?: "支付失败")
                        LoadingDialogFragment.dismiss()
                    }
                }
            }
        }

    }

    fun startWechatPay() {
        if (productId.isNullOrEmpty()) {
            UiState.showToast("支付出错，请联系客服")
            return
        }
        // 创建IWXAPI
        val wxApi = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID")
        // 检查是否安装了微信
        if (!wxApi.isWXAppInstalled) {
            // Either button of the message closes this payment dialog, so no order is created.
            MessageDialogFragment.show(
                childFragmentManager,
                "请先安装微信!",
                listener = object : MessageDialogFragment.ActionListener {
                    override fun onCancel() {
                        dismiss()
                    }

                    override fun onConfirm() {
                        dismiss()
                    }

                })
            return
        }
        //显示加载中
        LoadingDialogFragment.show(requireActivity())
        GlobalScope.launch(Dispatchers.IO) {
            val api = requireContext().getApi()
            val repo = requestOr520 { api.createAndPayOrder(productId.toLong(), 1) }
            // 切换到主线程更新 UI
            withContext(Dispatchers.Main) {
                // Unlike the Alipay path, a failure here also closes the payment dialog.
                if (!repo.isSuccess || repo.data?.weCahtSingVo == null) {
                    toast().invoke(
                        if (repo.message.isNotEmpty()) repo.message else "创建订单失败(${repo.code})"
                    )
                    LoadingDialogFragment.dismiss()
                    dismiss()
                    return@withContext
                }
                val order = repo.data?.weCahtSingVo!!
                // The prepay id is kept as the order id that is saved after the request is sent.
                val orderId = order.prepayid
                val req = PayReq().apply {
                    appId = order.appid
                    partnerId = order.partnerid
                    prepayId = order.prepayid
                    nonceStr = order.noncestr
                    // `PayReq.timeStamp` is a String field, so the timestamp is converted.
                    timeStamp = order.timestamp.toString()
                    packageValue = order.packageName
                    sign = order.sign
                    extData = "app data"
                }
                Logger.logDebug("PayLog", "发起微信支付")
                wxApi.registerApp("YOUR_WECHAT_APP_ID")
                // `sendReq` is evaluated inside this log string, so this line also sends the
                // payment request. Removing it as mere logging would stop the payment.
                Logger.logDebug("PayLog", "发起微信支付: ${wxApi.sendReq(req)}")

                // 把订单号写入本地缓存
                val store = requireContext().tokenStore
                // The order id is written to the token store before the loading dialog and the
                // payment dialog close.
                store.updateData {
                    it.toBuilder()
                        .setOrderId(orderId)
                        .build()
                }
                LoadingDialogFragment.dismiss()
                dismiss()
            }
        }
    }

}
