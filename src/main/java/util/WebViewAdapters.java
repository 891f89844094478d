package util;

import android.content.Context;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.network.NetworkInfoBridge;

import viewmodel.AppConfigViewModel;
import viewmodel.CategoryViewModel;
import viewmodel.LogViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.SingleEvent;
import viewmodel.TextViewModel;

/**
 * The binding adapters of the app's web views. setupWebView shows the page a config value names
 * (a URL, or HTML given inline) and hides the view when there is none; each bindX runs its
 * command once per new event.
 */
public final class WebViewAdapters {
    private WebViewAdapters() {
    }

    /**
     * The page of the config value: http(s)/file/about/data URLs are loaded, other text is shown
     * as HTML. The same value again leaves the page as it is. The view models are the page's
     * context; the page shown here reads none of them.
     */
    public static void setupWebView(WebView webView, String content, SettingsViewModel settingsViewModel,
            CategoryViewModel categoryViewModel, AppConfigViewModel appConfigViewModel, TextViewModel textViewModel,
            LogViewModel logViewModel) {
        if (TextUtils.isEmpty(content)) {
            webView.setVisibility(View.GONE);
            webView.setTag(com.maxx2vpn.pro.R.id.webViewContent, null);
            return;
        }
        webView.setVisibility(View.VISIBLE);
        if (content.equals(webView.getTag(com.maxx2vpn.pro.R.id.webViewContent))) {
            return;
        }
        webView.setTag(com.maxx2vpn.pro.R.id.webViewContent, content);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The page's script asks the app for the network state through this bridge.
        webView.addJavascriptInterface(new NetworkInfoBridge(webView.getContext()), "NetworkInfoBridge");
        webView.setWebViewClient(new WebViewClient());
        webView.setBackgroundColor(0);
        String trimmed = content.trim();
        if (isUrl(trimmed)) {
            webView.loadUrl(trimmed);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    public static void bindLoadUrl(WebView webView, String url) {
        if (!TextUtils.isEmpty(url) && !url.equals(webView.getUrl())) {
            webView.loadUrl(url);
        }
    }

    /** A page event carrying a URL opens it. */
    public static void bindPageEvent(WebView webView, SingleEvent event) {
        if (take(event) && event.content instanceof String) {
            bindLoadUrl(webView, (String) event.content);
        }
    }

    public static void bindGoBack(WebView webView, SingleEvent event) {
        if (take(event) && webView.canGoBack()) {
            webView.goBack();
        }
    }

    public static void bindGoForward(WebView webView, SingleEvent event) {
        if (take(event) && webView.canGoForward()) {
            webView.goForward();
        }
    }

    public static void bindReload(WebView webView, SingleEvent event) {
        if (take(event)) {
            webView.reload();
        }
    }

    public static void bindStopLoading(WebView webView, SingleEvent event) {
        if (take(event)) {
            webView.stopLoading();
        }
    }

    public static void bindClearHistory(WebView webView, SingleEvent event) {
        if (take(event)) {
            webView.clearHistory();
        }
    }

    public static void bindClearCache(WebView webView, SingleEvent event) {
        if (take(event)) {
            webView.clearCache(true);
        }
    }

    public static void bindPrint(WebView webView, SingleEvent event) {
        if (take(event)) {
            PrintManager printManager = (PrintManager) webView.getContext().getSystemService(Context.PRINT_SERVICE);
            String title = webView.getTitle() != null ? webView.getTitle() : "page";
            printManager.print(title, webView.createPrintDocumentAdapter(title), null);
        }
    }

    public static void bindScrollToTop(WebView webView, SingleEvent event) {
        if (take(event)) {
            webView.scrollTo(0, 0);
        }
    }

    public static void bindZoomIn(WebView webView, SingleEvent event) {
        if (take(event)) {
            webView.zoomIn();
        }
    }

    public static void bindZoomOut(WebView webView, SingleEvent event) {
        if (take(event)) {
            webView.zoomOut();
        }
    }

    /** True once for each event: a new event is consumed here. */
    private static boolean take(SingleEvent event) {
        if (event == null || event.consumed) {
            return false;
        }
        event.consume();
        return true;
    }

    private static boolean isUrl(String value) {
        return value.startsWith("http://") || value.startsWith("https://") || value.startsWith("file:")
                || value.startsWith("about:") || value.startsWith("data:");
    }
}
