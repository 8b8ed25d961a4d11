/*
 * Opens a URL in a WebView screen and hands downloads to the system DownloadManager. start packs
 * the title and url extras, which onCreate reads to fill the toolbar and load the page. The
 * WebView client keeps http and https navigation inside the view and sends other schemes to an
 * external app. FileDownloader turns any download link into an .apk file saved under the app's
 * external Downloads folder.
 */
package com.xy.loveKeyboard.widgets

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.ActivityWebBinding
import com.xy.loveKeyboard.DemoApplication
import com.xy.loveKeyboard.utils.UiState

class WebActivity : BaseActivity() {

    companion object {
        fun start(context: Context, title: String, url: String) =
            context.startActivity(
                Intent(context, WebActivity::class.java)
                    .apply {
                        putExtra("title", title)
                        putExtra("url", url)
                    })
    }

    lateinit var binding: ActivityWebBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiState.UiHelper.apply {
            setTransparentStatusBar(window, false)
            setStatusBarStyle(window)
        }
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleTv.text = intent.getStringExtra("title")
        binding.toolbar.backIv.setOnClickListener(::onBackClick)
        // JavaScript, DOM storage and the database are enabled and caching is off, so every load
        // comes from the network.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // For a link such as mailto:, the else branch starts an ACTION_VIEW intent. If no
                // app handles it, the exception is printed and the page stays where it is.
                if (URLUtil.isNetworkUrl(url)) {
                    view.loadUrl(url)
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                // Returning true in both branches stops the WebView from loading the URL itself,
                // because it was already handled above.
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
        }
        binding.webView.setDownloadListener(FileDownloader())
        // A missing url extra loads the empty string.
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    private fun onBackClick(view: View) = finish()
}

class FileDownloader : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val title = try {
            // Takes the text after the last slash, so a url ending in /files/app gives the title
            // app and the file app.apk. A null url throws here, and the current time in
            // milliseconds becomes the title instead.
            url!!.substring(url.lastIndexOf('/') + 1)
        } catch (e: Throwable) {
            e.printStackTrace()
            System.currentTimeMillis().toString()
        }
        val fileName = "$title.apk"
        val uri = Uri.parse(url)
        DownloadManager.Request(uri).apply {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            setAllowedOverRoaming(true)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setTitle(title)
            setDescription("正在下载$title")
            setVisibleInDownloadsUi(true)
            allowScanningByMediaScanner()
            // Saves into the app-specific external Downloads directory. The request may use mobile
            // data or Wi-Fi, including while roaming, and its notification stays after the
            // download completes.
            setDestinationInExternalFilesDir(
                DemoApplication.getContext(),
                Environment.DIRECTORY_DOWNLOADS, fileName
            )
        }.also {
            (DemoApplication.getContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(
                it
            )
        }
        UiState.UiHelper.showToast("开始下载")

    }
}
