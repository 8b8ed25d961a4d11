/*
 * Runs a draggable floating ball as an overlay window; tapping it opens a panel overlay where
 * pasted text is sent with a chosen AI style, and the returned replies are listed for copying. The
 * ball's touch listener moves the window and snaps it to the nearer side edge after a drag, while
 * a plain tap falls through to the click listener that toggles the panel. Text reaches the panel
 * either from a direct clipboard read or from a broadcast sent by TransparentActivity. Both paths
 * go through setInputText and then setClipboardText, which asks for replies only when the text
 * changes, and requestAiReply does nothing until a style has been picked. Errors show a custom
 * overlay toast and can open the VIP or login screen after a delay posted on the main-thread
 * handler, which onDestroy clears along with the windows and the receiver.
 */
package com.xy.loveKeyboard.floating

import android.animation.ValueAnimator
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.FloatingBallBinding
import app.binding.FloatingPopupBinding

import com.blankj.utilcode.util.AppUtils
import com.xy.loveKeyboard.DemoApplication
import com.xy.loveKeyboard.MainActivity
import com.xy.loveKeyboard.R
import com.xy.loveKeyboard.api.Api.AiStyle
import com.xy.loveKeyboard.login.LoginManager
import com.xy.loveKeyboard.mine.VipActivity
import com.xy.loveKeyboard.utils.DensityUtils
import com.xy.loveKeyboard.utils.ScreenUtils

import kotlin.math.min

/**
 * Holds three overlay windows at most: the ball (added in onCreate), the panel (added on each
 * showPanel), and one toast.
 */
class FloatingBallService : Service() {

    // 窗口管理器
    private var windowManager: WindowManager? = null

    // 浮窗视图
    private lateinit var floatingBall: View
    /**
     * Built once on the first showPanel and kept, so later shows re-add the same view and reuse
     * its adapters.
     */
    private var floatingPanel: View? = null

    // 面板显示状态
    private var isPanelShown = false

    // 触摸起始位置
    private var touchStartX = 0f
    /**
     * Shared by the ball and panel touch listeners; each ACTION_DOWN overwrites them, so a drag
     * reads only values from its own gesture.
     */
    private var touchStartY = 0f

    // 面板绑定
    private var panelBinding: FloatingPopupBinding? = null
    /**
     * Inflated in onCreate; panelBinding stays null until the first showPanel, so every panel
     * update guards with ?.
     */
    private lateinit var binding: FloatingBallBinding

    // 剪贴板广播接收器
    private val clipboardReceiver = object : BroadcastReceiver() {
        // Registered with RECEIVER_NOT_EXPORTED, so only broadcasts from inside this app arrive
        // here; empty or missing text is ignored and leaves the current input unchanged.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == TransparentActivity.CLIPBOARD_ACTION) {
                val text = intent.getStringExtra(TransparentActivity.EXTRA_CLIPBOARD_TEXT)
                if (!text.isNullOrEmpty()) {
                    setInputText(text)
                }
            }
        }
    }

    // 选中的风格
    private var selectedAiStyle: AiStyle? = null

    // 剪贴板文本
    private var clipboardText: String? = null

    // AI 文本列表
    private var aiTexts = listOf<AiText>()

    // 适配器
    private val aiTextAdapter = AiTextAdapter(
        onItemClick = { aiText ->
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("AI回复", aiText.content))
            showToast("复制成功")
        }
    )

    // AI 模型列表
    private lateinit var aiChatModels: List<AiStyle>

    // 面板尺寸
    private var panelWidth = 0
    /**
     * Both set in onCreate; for example, a 1080 px wide screen where dp2px(380) gives 1140 yields
     * a panelWidth of 1080, the screen width.
     */
    private var panelHeight = 0

    // Toast 相关
    private var toastView: View? = null
    /**
     * Main-looper handler for the toast timeout and the delayed VIP or login launches, so all of
     * them run on the UI thread and onDestroy can drop them together.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so that dismissToast can cancel a pending auto-hide when a newer toast replaces the
     * current one.
     */
    private var hideToastRunnable: Runnable? = null

    /**
     * Started rather than bound; returning null refuses binding.
     */
    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Sets the screen size before the panel size and the ball position are computed, because both
     * read screenWidth and screenHeight.
     */
    override fun onCreate() {
        super.onCreate()

        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 创建浮球视图
        binding = FloatingBallBinding.inflate(LayoutInflater.from(DemoApplication.getContext()))
        floatingBall = binding.root

        // 获取屏幕尺寸
        screenWidth = ScreenUtils.getScreenWidth(this)
        screenHeight = ScreenUtils.getScreenHeight(this)

        // 计算面板尺寸
        panelWidth = min(screenWidth, DensityUtils.dp2px(this, 380f))
        panelHeight = DensityUtils.dp2px(this, 340f)

        // 浮球窗口参数
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
            // Starts near the right edge, 20 dp in from the screen width, and at half the screen
            // height.
            x = screenWidth - DensityUtils.dp2px(this@FloatingBallService, 20f)
            y = screenHeight / 2
        }
        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission; FLAG_NOT_FOCUSABLE
        // keeps key input with the app underneath.
        windowManager?.addView(floatingBall, params)

        // 设置浮球触摸监听
        setupBallTouch(params)

        // 初始化模型列表
        aiChatModels = FloatingUtil.sharedInstance.aiStyles ?: emptyList()

        // 请求 AI 模型列表
        FloatingUtil.sharedInstance.fetchAiStyles()

        // 注册广播接收器
        val filter = IntentFilter(TransparentActivity.CLIPBOARD_ACTION)
        // The receiver stays registered until onDestroy unregisters it.
        ContextCompat.registerReceiver(
            this,
            clipboardReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * 设置浮球触摸监听
     */
    fun setupBallTouch(params: WindowManager.LayoutParams) {
        // The same params object is changed in place by moves and by the snap animation, so the
        // window's position and params never drift apart.
        floatingBall.setOnTouchListener(object : View.OnTouchListener {
            private var initialX = 0
            private var initialY = 0
            private var lastAction = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = params.x
                        initialY = params.y
                        touchStartX = event.rawX
                        touchStartY = event.rawY
                        lastAction = event.action
                        // Returning false lets the view's own touch handling start click
                        // detection, so a tap with no move reaches the click listener.
                        return false // 允许点击事件通过
                    }

                    // Any ACTION_MOVE, however small, records lastAction and turns the gesture
                    // into a drag, which later suppresses the click.
                    MotionEvent.ACTION_MOVE -> {
                        params.x = initialX + (event.rawX - touchStartX).toInt()
                        params.y = initialY + (event.rawY - touchStartY).toInt()
                        // Clamps so the whole ball stays on screen; for a 1080 px screen and a 120
                        // px ball, x stays between 0 and 960.
                        params.x = params.x.coerceIn(0, screenWidth - v.width)
                        params.y = params.y.coerceIn(0, screenHeight - v.height)
                        windowManager?.updateViewLayout(floatingBall, params)
                        lastAction = event.action
                        return true // 拦截移动事件
                    }

                    // After a drag, returning true consumes the UP so no click fires; after a bare
                    // DOWN, false lets the click go through.
                    MotionEvent.ACTION_UP -> {
                        if (lastAction == MotionEvent.ACTION_MOVE) {
                            // 吸附到屏幕边缘
                            snapToEdge(params, v.width, v.height)
                            return true
                        }
                        return false
                    }
                }
                return false
            }
        })

        floatingBall.setOnClickListener {
            togglePanel()
        }
    }

    /** 切换面板显示/隐藏 */
    fun togglePanel() {
        // isPanelShown turns false only when the hide animation ends, so a tap during that fade
        // calls hidePanel again.
        if (isPanelShown) hidePanel() else showPanel()
    }

    /**
     * 显示浮窗面板
     */
    fun showPanel() {
        // 获取 AI 模型列表
        aiChatModels = FloatingUtil.sharedInstance.aiStyles ?: emptyList()
        // Styles that arrived after the panel was built replace the adapter's list.
        (panelBinding?.modelsRv?.adapter as? ChatModelAdapter)?.setModels(aiChatModels)

        // The panel's views and listeners are set up only on the first show; the window params
        // below are rebuilt on every show.
        if (floatingPanel == null) {
            val popupBinding = FloatingPopupBinding.inflate(LayoutInflater.from(this))
            floatingPanel = popupBinding.root
            panelBinding = popupBinding

            // 点击收起面板
            popupBinding.backView.setOnClickListener {
                togglePanel()
            }

            // 加载容器
            popupBinding.loadingContainer.apply {
                visibility = View.GONE
                // An empty click listener makes the container clickable, so taps on it are
                // consumed and do not reach the panel views beneath it.
                setOnClickListener { }
            }

            // 模型容器
            popupBinding.modelsRvContainer.apply {
                visibility = View.GONE
                setOnClickListener { }
            }

            // 内容区域
            popupBinding.apply {
                // panelBinding is already set at this point, so this resets the views to their
                // empty state, clears the replies and stores an empty clipboardText.
                setInputText("")

                // 点击内容区域读取剪贴板
                copyView.setOnClickListener {
                    readClipboard()
                }

                // 剪贴板按钮
                pastButton.setOnClickListener {
                    readClipboard()
                }

                // 清空按钮
                clearIv.setOnClickListener {
                    setInputText("")
                }

                // AI 文本列表
                aiTextRv.let { recycler ->
                    recycler.layoutManager = LinearLayoutManager(recycler.context)
                    // Reply items copy their content to the clipboard with a label and show a
                    // toast on click.
                    recycler.adapter = aiTextAdapter
                }

                // 模型列表
                modelsRv.let { recycler ->
                    recycler.clipToPadding = false
                    // Example: with panelWidth 1080 and a density where these give 36 and 54 px,
                    // availableWidth is 990 and maxCellWidth is 247 after integer division.
                    val horizontalPadding = DensityUtils.dp2px(recycler.context, 12f)
                    val horizontalPadding2 = DensityUtils.dp2px(recycler.context, 18f)
                    // The list is not laid out yet on this first show, so the panel's width is used.
                    val availableWidth = panelWidth - horizontalPadding - horizontalPadding2
                    val spacingPx = DensityUtils.dp2px(recycler.context, 6f)

                    // 4列网格
                    val maxCellWidth = availableWidth / 4

                    recycler.layoutManager = GridLayoutManager(recycler.context, 4).apply {
                        orientation = GridLayoutManager.VERTICAL
                    }

                    // 适配器
                    val chatModelAdapter = ChatModelAdapter(
                        aiChatModels,
                        maxCellWidth
                    ) { style ->
                        // 选中模型
                        setAiStyle(style)
                    }

                    // Picking a model calls setAiStyle, which requests replies at once if text is
                    // already stored.
                    recycler.adapter = chatModelAdapter
                    recycler.addItemDecoration(
                        GridSpacingDecoration(
                            4,
                            spacingPx,
                            includeEdge = true
                        )
                    )
                }
            }
        }

        // 面板窗口参数
        val params = WindowManager.LayoutParams(
            panelWidth,
            panelHeight,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        // 面板拖动
        setupPanelDrag(params)

        // 面板位置
        updatePanelPosition(params)

        // 初始化动画状态
        floatingPanel?.apply {
            // Starting from zero scale and alpha lets the pop-up animation below grow the panel
            // from its bottom edge.
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
            // Set after updatePanelPosition, so on a show this centre pivot replaces the 180 dp
            // one written there.
            pivotX = panelWidth / 2f
            pivotY = panelHeight.toFloat()
        }
        floatingPanel?.let {
            // The window is added before the animation starts, so the view is attached while it
            // scales up.
            windowManager?.addView(it, params)
        }
        isPanelShown = true

        // 弹出动画
        floatingPanel?.animate()
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.alpha(1f)
            ?.setDuration(300)
            ?.setInterpolator(DecelerateInterpolator())
            ?.start()
    }

    /**
     * 隐藏悬浮面板
     */
    fun hidePanel() {
        // Does nothing before the panel is first built; otherwise it fades for 300 ms and removes
        // the window in the end action.
        floatingPanel?.let { panelView ->
            panelView.animate()
                .scaleX(0f)
                .scaleY(0f)
                .alpha(0f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    // The parent check keeps a repeated hide from removing a window that is
                    // already detached.
                    if (panelView.parent != null) {
                        windowManager?.removeView(panelView)
                    }
                    isPanelShown = false
                }
                .start()
        }
    }

    /**
     * 设置面板拖动
     */
    fun setupPanelDrag(params: WindowManager.LayoutParams) {
        // Each show builds new params, so this listener is reattached to point at the current
        // window's params.
        floatingPanel?.setOnTouchListener(object : View.OnTouchListener {
            private var initialX = 0
            private var initialY = 0
            private var lastAction = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = params.x
                        initialY = params.y
                        touchStartX = event.rawX
                        touchStartY = event.rawY
                        lastAction = event.action
                        // Returns false so that taps on the panel still reach its child and click
                        // handling.
                        return false
                    }

                    // Only vertical movement is applied; the panel keeps the horizontally centred
                    // x set by updatePanelPosition.
                    MotionEvent.ACTION_MOVE -> {
                        val deltaY = (event.rawY - touchStartY).toInt()
                        params.y = initialY + deltaY
                        params.y = params.y.coerceIn(0, screenHeight - v.height)
                        windowManager?.updateViewLayout(floatingPanel, params)
                        lastAction = event.action
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * 更新面板位置
     */
    fun updatePanelPosition(params: WindowManager.LayoutParams) {
        // Reads the ball's current params, so the panel is placed above wherever the ball was last
        // dragged or snapped.
        val ballParams = floatingBall.layoutParams as WindowManager.LayoutParams
        params.gravity = Gravity.TOP or Gravity.START
        // Example: a 1080 px screen with a 1080 px panel gives an x of 0.
        params.x = (screenWidth - panelWidth) / 2 // 水平居中

        // 垂直位置：在浮球上方
        params.y = ballParams.y - panelHeight
        // In showPanel this pivot is overwritten right after; it stays in effect when
        // refreshPanelLayout calls here.
        floatingPanel?.pivotX = DensityUtils.dp2px(this, 180f).toFloat()
        floatingPanel?.pivotY = panelHeight.toFloat()
    }

    /**
     * 刷新面板位置
     */
    fun refreshPanelLayout() {
        // Uses the params already attached to the panel window, so nothing happens while the panel
        // has never been added.
        floatingPanel?.let { panelView ->
            val layoutParams = panelView.layoutParams as? WindowManager.LayoutParams
            if (layoutParams != null) {
                updatePanelPosition(layoutParams)
                windowManager?.updateViewLayout(panelView, layoutParams)
            }
        }
    }

    /**
     * 读取剪贴板内容
     */
    fun readClipboard() {
        // 打开透明 Activity
        val intent = Intent(this, TransparentActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // TransparentActivity may send the text back through clipboardReceiver; setClipboardText
        // ignores the repeat when it matches the text read below.
        startActivity(intent)

        // 直接读取剪贴板
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipboardData = clipboardManager.primaryClip
        if (clipboardData != null && clipboardData.itemCount > 0) {
            // Only the first clip item is used, and a null text counts as empty.
            val text = clipboardData.getItemAt(0).text?.toString() ?: ""
            if (text.isNotEmpty()) {
                setInputText(text)
            } else {
                showEmptyClipboardHint()
            }
        } else {
            showEmptyClipboardHint()
        }
    }

    /**
     * 剪贴板为空时调用
     */
    fun showEmptyClipboardHint() {
    }

    /**
     * 设置输入文本
     */
    fun setInputText(text: String) {
        // The views update only when the panel exists, but setClipboardText below runs either way,
        // so broadcast text is stored even before the panel is built.
        panelBinding?.apply {
            if (text.isNotEmpty()) {
                contentTv.text = text
                contentTv.visibility = View.VISIBLE
                clearIv.visibility = View.VISIBLE
                pastButton.visibility = View.VISIBLE
                tipTv.visibility = View.GONE
            } else {
                contentTv.text = ""
                contentTv.visibility = View.GONE
                clearIv.visibility = View.GONE
                pastButton.visibility = View.GONE
                tipTv.visibility = View.VISIBLE
                // Clearing the input also drops the replies shown for the old text.
                setAiTexts(emptyList())
            }
        }

        // 请求 AI 回复
        setClipboardText(text)
    }

    /**
     * 请求 AI 回复
     */
    fun requestAiReply() {
        // With no style chosen yet, the text stays stored and the request waits for setAiStyle.
        val style = selectedAiStyle ?: return
        val text = clipboardText
        if (text.isNullOrEmpty()) {
            showToast("请先粘贴文案")
            return
        }

        // 显示加载状态
        setLoadingState(true)

        // 调用 API
        FloatingUtil.sharedInstance.fetchAiReply(
            style = style,
            message = text
        ) { code, msg, replies ->
            setLoadingState(false)
            // Success needs code 0 and a non-empty reply list; an empty list with code 0 falls to
            // the else branch and shows msg.
            if (code == 0 && replies != null && replies.isNotEmpty()) {
                // Each reply string becomes one AiText item in the reply list.
                val texts = replies.map { AiText(0, it) }
                setAiTexts(texts)
            } else {
                setAiTexts(emptyList())
                when (code) {
                    // Codes 10 and 20 show the server message, then open the VIP screen 2000 ms
                    // later.
                    10, 20 -> {
                        showToast(msg)
                        // 跳转 VIP 页面
                        handler.postDelayed({ openVip(this) }, 2000)
                    }

                    // Codes 1 and 520 are treated as not logged in, opening login after 1500 ms.
                    1, 520 -> {
                        showToast("未登录，将前往登录")
                        // 跳转登录页面
                        handler.postDelayed({ openLogin(this) }, 1500)
                    }

                    else -> {
                        showToast(msg)
                    }
                }
            }
        }
    }

    /**
     * 设置 AI 文本列表
     */
    fun setAiTexts(payload: List<AiText>) {
        // The placeholder image and the reply list swap visibility, so exactly one of them shows.
        aiTexts = payload
        val hasContent = payload.isNotEmpty()
        panelBinding?.useIv?.visibility = if (hasContent) View.GONE else View.VISIBLE
        panelBinding?.aiTextRv?.visibility = if (hasContent) View.VISIBLE else View.GONE
        aiTextAdapter.setAiTexts(payload)
    }

    /**
     * 设置加载状态
     */
    fun setLoadingState(show: Boolean) {
        panelBinding?.apply {
            if (show) {
                // The models container is shown along with the loading view and hidden again when
                // loading ends; its empty click listener consumes taps during the request.
                modelsRvContainer.visibility = View.VISIBLE
                loadingContainer.visibility = View.VISIBLE
                loadingView.startAnim()
            } else {
                loadingContainer.visibility = View.GONE
                loadingView.stopAnim()
                modelsRvContainer.visibility = View.GONE
            }
        }
    }

    /**
     * 设置选中的风格
     */
    fun setAiStyle(style: AiStyle) {
        // Picking the same style again still sends a new request for the current text.
        selectedAiStyle = style
        requestAiReply()
    }

    /**
     * 设置剪贴板文本
     */
    fun setClipboardText(text: String?) {
        val oldText = clipboardText
        clipboardText = text
        // Example: old "hi", new "hi" sends nothing; old "hi", new "" stores the empty text and
        // sends nothing; old "hi", new "yo" sends a request.
        if (text != oldText && !text.isNullOrEmpty()) {
            requestAiReply()
        }
    }

    /**
     * 显示 Toast 提示
     */
    fun showToast(message: String) {
        // Removing the previous toast first keeps at most one toast window and one pending
        // auto-hide.
        dismissToast()

        // 创建 Toast 视图
        val toast = LayoutInflater.from(this).inflate(R.layout.layout_floating_toast, null) as TextView
        toastView = toast
        toast.text = message

        // Toast 窗口参数
        val params = WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            // FLAG_NOT_TOUCHABLE lets touches pass through the toast to whatever lies beneath.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            format = PixelFormat.TRANSLUCENT
            gravity = Gravity.CENTER
        }
        windowManager?.addView(toast, params)

        // 自动隐藏
        hideToastRunnable = Runnable {
            dismissToast()
        }
        // The toast is removed after 2000 ms unless a newer toast or onDestroy removes it first.
        handler.postDelayed(hideToastRunnable!!, 2000)
    }

    /**
     * 关闭 Toast
     */
    fun dismissToast() {
        // removeView failures are caught and printed, so dismissing a toast whose window is
        // already gone does not throw.
        toastView?.let {
            try {
                windowManager?.removeView(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        toastView = null
        // Cancels the pending auto-hide so an old timer cannot remove a newer toast.
        hideToastRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    /**
     * 打开 VIP 页面
     */
    fun openVip(service: FloatingBallService?) {
        // NEW_TASK is needed because the activity is started from a Service context.
        val intent = Intent(service, VipActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        service?.startActivity(intent)
        // The panel closes after the VIP screen is launched.
        service?.hidePanel()
    }

    /**
     * 打开登录页面
     */
    fun openLogin(service: FloatingBallService?) {
        // MainActivity is started only when AppUtils.isAppForeground() is false. showLoginActivity is always called.
        if (!AppUtils.isAppForeground()) {
            // CLEAR_TOP combined with NEW_TASK starts MainActivity in its task above any existing
            // activities.
            val intent = Intent(service, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            service?.startActivity(intent)
        }
        LoginManager.shared.showLoginActivity(500)
        service?.hidePanel()
    }

    /**
     * 吸附到屏幕边缘
     */
    fun snapToEdge(params: WindowManager.LayoutParams, viewWidth: Int, viewHeight: Int) {
        // Example: on a 1080 px screen with a 120 px ball at x 300, centerX is 360, which is below
        // 540, so the ball snaps to 0.
        val centerX = params.x + viewWidth / 2
        val midpoint = screenWidth / 2

        // 目标位置
        val targetX = if (centerX < midpoint) {
            0  // 左边
        } else {
            // Right-edge target keeps the whole ball visible, for example 960 for a 120 px ball on
            // a 1080 px screen.
            screenWidth - viewWidth  // 右边
        }
        // Only x changes side; y is just clamped to keep the ball on screen.
        val targetY = params.y.coerceIn(0, screenHeight - viewHeight)

        // 执行动画
        animateTo(params, targetX, targetY)
    }

    /**
     * 执行动画到指定位置
     */
    fun animateTo(params: WindowManager.LayoutParams, targetX: Int, targetY: Int) {
        val startX = params.x
        val startY = params.y

        // Animates a fraction from 0 to 1 over 300 ms and maps it onto both axes, easing out near
        // the edge.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                params.x = interpolate(startX, targetX, fraction)
                params.y = interpolate(startY, targetY, fraction)
                windowManager?.updateViewLayout(floatingBall, params)
            }
        }
        animator.start()
    }

    fun interpolate(start: Int, end: Int, fraction: Float): Int {
        // Truncates toward zero; for example, a start of 300, an end of 0 and a fraction of 0.5
        // give 150.
        return (start + (end - start) * fraction).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This only starts the fade; the panel window is removed in the animation's end action.
        hidePanel()
        windowManager?.removeView(floatingBall)
        // Pairs with the registration in onCreate.
        unregisterReceiver(clipboardReceiver)
        dismissToast()
        // This also drops a pending toast-hide and a pending VIP or login opening posted on this
        // handler.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        // 屏幕宽高
        private var screenWidth = 0
        private var screenHeight = 0
    }
}
