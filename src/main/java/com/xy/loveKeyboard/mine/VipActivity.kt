/*
 * Shows a membership purchase screen with a transparent status bar, a horizontal list of VIP
 * products loaded off the main thread, a fixed horizontal list of review cards and a pay button.
 * onCreate wires the views, starts the product request and then attaches the adapters. The result
 * comes back on the UI thread, where products are sorted, a default package is selected and the
 * pay label is refreshed. The package adapter's selectedPosition is the shared state: both the
 * label update and the pay click read it, and the pay click opens the payment dialog for that
 * product's id.
 */
package com.xy.loveKeyboard.mine

import ui.adapter.BenefitAdapter
import ui.adapter.BenefitItem
import ui.adapter.VipPackageAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xy.loveKeyboard.R
import com.xy.loveKeyboard.api.Api
import com.xy.loveKeyboard.api.Repo
import com.xy.loveKeyboard.api.getApi
import com.xy.loveKeyboard.utils.UiState
import com.xy.loveKeyboard.utils.toaster
import com.xy.loveKeyboard.widgets.BaseActivity
import com.xy.loveKeyboard.widgets.WebActivity
import app.binding.ActivityVipPageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.max

class VipActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other method uses it, so touching it earlier would throw.
     */
    private lateinit var binding: ActivityVipPageBinding
    // 当前加载的商品数据
    private val packageAdapter = VipPackageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        // The result is posted with runOnUiThread, so it runs only after onCreate returns and
        // after setupLists has attached the adapter.
        loadVipProducts()
        setupLists()
    }

    private fun setupLists() {
        val packagesList = binding.vipPackagesList
        packagesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Picking a package only refreshes the pay button label; the selected index itself is kept
        // by the adapter.
        packageAdapter.setOnPackageSelectedListener(::onPackageSelected)
        packagesList.adapter = packageAdapter

        val allContentList = binding.allContentList
        allContentList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val contentAdapter = BenefitAdapter()
        contentAdapter.setItems(listOf(
            BenefitItem(
                "晴天小雨",
                "真便宜真香！",
                5,
                "这类型的app用过很多，但是这款真的是价格最便宜，话术最智能的！牛！"
            ),
            BenefitItem(
                "星河漫步",
                "话术丰富，很不错",
                5,
                "这个软件教会我如何自然开启话题，现在不仅脱单了，聊天也更自信了"
            ),
            BenefitItem(
                "阿木",
                "真的很方便",
                5,
                "只需要复制粘贴，就可以一键回复，简直不要太方便~"
            ),
            BenefitItem(
                "青柠汽水",
                "真宝藏app啊！！",
                5,
                "意外发现的宝藏app，上周靠这个app的话术化解了感情危机，和女朋友感情更好了"
            )
        ))
        allContentList.adapter = contentAdapter
    }

    @SuppressLint("DiscouragedApi")
    private fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the platform dimen by name; when it is not found, the id is 0 and the height
        // stays 0, so the top view gets no extra margin.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    private fun setupViews() {
        // 让状态栏透明并适配内容区域
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            )
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        // 给 TopView 添加 marginTop = 状态栏高度
        val topMarginParams = binding.topView.layoutParams as android.view.ViewGroup.MarginLayoutParams
        topMarginParams.topMargin = getStatusBarHeight()

        binding.toolbar.backIv.setOnClickListener { onBackClick(it) }
        binding.toolbar.titleTv.text = "开通会员"
        binding.payButton.setOnClickListener { onPayClick(it) }

        val agreement = "开通即表示同意《会员服务协议》"
        val agreementUrlPart = "《会员服务协议》"
        // The span covers only the bracketed title: index 7 plus length 8 gives the range 7 to 15,
        // which runs to the end of the sentence.
        val startIndex = agreement.indexOf(agreementUrlPart)
        val spannableString = SpannableString(agreement)
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.text_color_agreement)),
            startIndex,
            startIndex + agreementUrlPart.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.userAgreement.text = spannableString
        // The whole text view reacts to clicks, not only the coloured title.
        binding.userAgreement.setOnClickListener { onAgreementClick(it) }
    }

    private fun updatePayButton() {
        val selectedPosition = packageAdapter.selectedPosition
        val products = packageAdapter.products
        // The range check covers an index of -1 and the time before products arrive, when the list
        // is empty and the plain label is shown.
        if (selectedPosition >= 0 && selectedPosition < products.size) {
            val product = products[selectedPosition]
            // The price is formatted to two decimals, so 19.9 is shown as 19.90.
            binding.payText.text = String.format("立即支付 %.2f元", product.getPriceYuan())
        } else {
            binding.payText.text = "立即支付"
        }
    }

    private fun onPackageSelected(product: Api.VipProduct, position: Int) {
        onProductSelected(product)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onAgreementClick(v: View) {
        WebActivity.start(this, "会员服务协议", "https://app.example/vipagreement.html")
    }

    private fun onPayClick(v: View) {
        val selectedPosition = packageAdapter.selectedPosition
        val products = packageAdapter.products
        if (selectedPosition >= 0 && selectedPosition < products.size) {
            val product = products[selectedPosition]
            // Only the product id and a fixed pay type go to the dialog.
            PayDialogFragment.show(
                supportFragmentManager,
                product.id,
                PayType.NotCustom
            )
        } else {
            toaster()("请选择充值项目")
        }
    }

    private fun onProductSelected(vipPackage: Api.VipProduct) {
        updatePayButton()
    }

    private fun loadVipProducts() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A null response becomes an exception here, so it ends in the generic failure
                // toast below.
                val response = this@VipActivity.getApi().vipProductList()!!
                // Adapter and views are updated on the main thread.
                runOnUiThread { handleProductList(response) }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                runOnUiThread { showLoadError() }
            }
        }
    }

    private fun handleProductList(response: Repo<List<Api.VipProduct>>) {
        if (response.isSuccess && response.data != null) {
            // sortedBy is stable, so products with equal sort values keep the server's order.
            val products = (response.data as List<Api.VipProduct>).sortedBy { it.sort}
            // When no product is flagged, the result is -1 and max clamps it to 0, so the first
            // product is preselected.
            val defaultSelectedIndex = products.indexOfFirst { it.defaultSelected == 1 }
            packageAdapter.selectedPosition = max(defaultSelectedIndex, 0)
            packageAdapter.setProducts(products)
            updatePayButton()
        } else {
            // The server's message is preferred; when it is empty, the toast falls back to a text
            // with the response code.
            val message = if (response.message.isNotEmpty()) response.message
                else "获取商品失败(${response.code})"
            UiState.showToast(message)
        }
    }

    private fun showLoadError() {
        UiState.showToast("请求失败请重试")
    }
}
