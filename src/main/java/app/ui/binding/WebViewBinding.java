/*
 * Drives a WebView from observed LiveData: URL, navigation, zoom, cache, history, print, reload,
 * stop and scroll values from the settings model, a page event from the category model, and the
 * layout setting from the app config model. onFieldChange turns each of the 13 registered ids into
 * one dirty bit. executeBindings snapshots the bits, re-reads only the sources whose masks match,
 * and hands each value to its WebViewAdapters method. It ends with setupWebView whenever the
 * layout bit, one of bits 13 to 17, or the first-bind bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;

import config.AppConfig;
import config.ConfigValue;
import databind.BaseBinding;
import util.WebViewAdapters;
import viewmodel.AppConfigViewModel;
import viewmodel.CategoryViewModel;
import viewmodel.LogViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.SingleEvent;
import viewmodel.TextViewModel;

public final class WebViewBinding extends BaseBinding {
    public static final int LAYOUT_FLAGS;
    /**
     * In this class the five model fields are read only in executeBindings: mViewModel supplies
     * eleven LiveData sources, mDetail the page event, mAppItem the layout setting, and all five
     * go to setupWebView.
     */
    public TextViewModel mOverview;
    public AppConfigViewModel mAppItem;
    public SettingsViewModel mViewModel;
    public CategoryViewModel mDetail;
    public LogViewModel mSettings;
    /**
     * Bit n for n from 0 to 12 is LiveData id n; bits 13 to 17 are tested in the masks below; bit
     * 18 (0x40000) is the first-bind bit.
     */
    public long mDirtyFlags;
    /**
     * Every WebViewAdapters call in executeBindings targets this view; it is fixed at
     * construction.
     */
    public final WebView mWebView;

    static {
        LAYOUT_FLAGS = 0;
    }

    public WebViewBinding(View v, WebView wb) {
        // 13 is the count of observable ids, 0 to 12, that onFieldChange handles.
        super(v, 13);
        mWebView = wb;
        // Bit 18 is in every mask of executeBindings(): the first pass binds everything the fields then hold.
        mDirtyFlags = 0x40000L;
        // Queues the first pass; until it runs, hasPendingBindings reports true.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, read under the lock that onFieldChange and executeBindings
     * also take.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Each observed LiveData sets the dirty bit matching its local id.
    @Override
    public final boolean onFieldChange(int id, int field, Object object) {
        // Example: a change on id 9 sets 512, that is 1 << 9. Only field 0 counts; any other
        // field, or an id outside 0 to 12, returns false and leaves the flags untouched.
        switch (id) {
            case 0:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                    return true;
                }

                return false;
            case 1:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2;
                    }
                    return true;
                }

                return false;
            case 2:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4;
                    }
                    return true;
                }

                return false;
            case 3:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8;
                    }
                    return true;
                }

                return false;
            case 4:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16;
                    }
                    return true;
                }

                return false;
            case 5:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 32;
                    }
                    return true;
                }

                return false;
            case 6:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 64;
                    }
                    return true;
                }

                return false;
            case 7:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 128;
                    }
                    return true;
                }

                return false;
            case 8:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 256;
                    }
                    return true;
                }

                return false;
            case 9:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 512;
                    }
                    return true;
                }

                return false;
            case 10:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1024;
                    }
                    return true;
                }

                return false;
            case 11:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2048;
                    }
                    return true;
                }

                return false;
            case 12:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4096;
                    }
                    return true;
                }

                return false;
            default:
                break;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step keeps bits set during this pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppConfigViewModel appItem = mAppItem;
        CategoryViewModel detail = mDetail;
        TextViewModel overview = mOverview;
        LogViewModel settings = mSettings;
        SettingsViewModel viewModel = mViewModel;
        // 0x7e800 covers bit 11 (config LiveData), bits 13 to 17, and bit 18. Example: a config
        // change sets 0x800, which matches here but none of the event masks, so that pass runs
        // only setupWebView.
        boolean setupChanged = (dirtyFlags & 0x7e800L) != 0;
        String layoutWebView = null;
        if (setupChanged) {
            MutableLiveData<Object> configLiveData = appItem != null ? appItem.appConfigLiveData : null;
            updateLiveDataRegistration(11, configLiveData);
            AppConfig appConfig = configLiveData != null ? (AppConfig) configLiveData.getValue() : null;
            // A missing model, config, APP_LAYOUT_WEBVIEW key or value leaves layoutWebView null
            // for setupWebView.
            ConfigValue layoutValue = appConfig != null ? appConfig.get("APP_LAYOUT_WEBVIEW") : null;
            layoutWebView = layoutValue != null ? (String) layoutValue.value : null;
        }
        SingleEvent pageEvent = null;
        // 0x44002 lies inside 0x7e802, so this is the 0x44002 test: id 1 changed (bit 1), bit 14,
        // or first bind.
        if ((dirtyFlags & 0x7e802L) != 0 && (dirtyFlags & 0x44002L) != 0) {
            MutableLiveData<Object> pageLiveData = detail != null ? detail.liveDataH : null;
            updateLiveDataRegistration(1, pageLiveData);
            if (pageLiveData != null) {
                pageEvent = (SingleEvent) pageLiveData.getValue();
            }
        }
        SingleEvent goBack = null;
        String urlToLoad = null;
        SingleEvent goForward = null;
        SingleEvent zoomOut = null;
        SingleEvent clearCache = null;
        SingleEvent print = null;
        SingleEvent reload = null;
        SingleEvent stopLoading = null;
        SingleEvent clearHistory = null;
        SingleEvent zoomIn = null;
        SingleEvent scrollToTop = null;
        // 0x7fffd is bits 0 to 18 without bit 1. Each inner test adds 0x60000 (bits 17 and 18) to
        // its own LiveData bit, so bit 17 or the first pass rereads all eleven settings-model
        // sources.
        if ((dirtyFlags & 0x7fffdL) != 0) {
            if ((dirtyFlags & 0x60001L) != 0) {
                MutableLiveData<Object> goBackLiveData = viewModel != null ? viewModel.goBackEvent : null;
                // Each source re-registers its id with the LiveData the current model holds, or
                // with null when there is no model, before its value is read.
                updateLiveDataRegistration(0, goBackLiveData);
                if (goBackLiveData != null) {
                    goBack = (SingleEvent) goBackLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                MutableLiveData<Object> urlLiveData = viewModel != null ? viewModel.urlToLoad : null;
                updateLiveDataRegistration(2, urlLiveData);
                if (urlLiveData != null) {
                    // The URL source is the one read as a String; the other settings-model sources
                    // hold SingleEvent values.
                    urlToLoad = (String) urlLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                MutableLiveData<Object> goForwardLiveData = viewModel != null ? viewModel.goForwardEvent : null;
                updateLiveDataRegistration(3, goForwardLiveData);
                if (goForwardLiveData != null) {
                    goForward = (SingleEvent) goForwardLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                MutableLiveData<Object> zoomOutLiveData = viewModel != null ? viewModel.zoomOutEvent : null;
                updateLiveDataRegistration(4, zoomOutLiveData);
                if (zoomOutLiveData != null) {
                    zoomOut = (SingleEvent) zoomOutLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                MutableLiveData<Object> clearCacheLiveData = viewModel != null ? viewModel.clearCacheEvent : null;
                updateLiveDataRegistration(5, clearCacheLiveData);
                if (clearCacheLiveData != null) {
                    clearCache = (SingleEvent) clearCacheLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                MutableLiveData<Object> printLiveData = viewModel != null ? viewModel.printEvent : null;
                updateLiveDataRegistration(6, printLiveData);
                if (printLiveData != null) {
                    print = (SingleEvent) printLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                MutableLiveData<Object> reloadLiveData = viewModel != null ? viewModel.reloadEvent : null;
                updateLiveDataRegistration(7, reloadLiveData);
                if (reloadLiveData != null) {
                    reload = (SingleEvent) reloadLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                MutableLiveData<Object> stopLoadingLiveData = viewModel != null ? viewModel.stopLoadingEvent : null;
                updateLiveDataRegistration(8, stopLoadingLiveData);
                if (stopLoadingLiveData != null) {
                    stopLoading = (SingleEvent) stopLoadingLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                MutableLiveData<Object> clearHistoryLiveData = viewModel != null ? viewModel.clearHistoryEvent : null;
                updateLiveDataRegistration(9, clearHistoryLiveData);
                if (clearHistoryLiveData != null) {
                    clearHistory = (SingleEvent) clearHistoryLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                MutableLiveData<Object> zoomInLiveData = viewModel != null ? viewModel.zoomInEvent : null;
                updateLiveDataRegistration(10, zoomInLiveData);
                if (zoomInLiveData != null) {
                    zoomIn = (SingleEvent) zoomInLiveData.getValue();
                }
            }
            // Id 11 belongs to the config LiveData, so the scroll event uses id 12 and bit 0x1000.
            if ((dirtyFlags & 0x61000L) != 0) {
                MutableLiveData<Object> scrollToTopLiveData = viewModel != null ? viewModel.scrollToTopEvent : null;
                updateLiveDataRegistration(12, scrollToTopLiveData);
                if (scrollToTopLiveData != null) {
                    scrollToTop = (SingleEvent) scrollToTopLiveData.getValue();
                }
            }
        }
        // Each apply test repeats the mask of its read, so a value left null only because its mask
        // missed is never passed on. Example: a URL change sets 0x4, and of the calls below only
        // bindLoadUrl runs.
        if ((dirtyFlags & 0x60100L) != 0) {
            WebViewAdapters.bindStopLoading(this.mWebView, stopLoading);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            WebViewAdapters.bindGoForward(this.mWebView, goForward);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            WebViewAdapters.bindGoBack(this.mWebView, goBack);
        }
        if ((dirtyFlags & 0x44002L) != 0) {
            WebViewAdapters.bindPageEvent(this.mWebView, pageEvent);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            WebViewAdapters.bindReload(this.mWebView, reload);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            WebViewAdapters.bindClearHistory(this.mWebView, clearHistory);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            WebViewAdapters.bindClearCache(this.mWebView, clearCache);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            WebViewAdapters.bindPrint(this.mWebView, print);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            WebViewAdapters.bindScrollToTop(this.mWebView, scrollToTop);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            WebViewAdapters.bindZoomIn(this.mWebView, zoomIn);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            WebViewAdapters.bindLoadUrl(this.mWebView, urlToLoad);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            WebViewAdapters.bindZoomOut(this.mWebView, zoomOut);
        }
        // Comes after every event bind of the pass and receives all five models, including
        // mOverview and mSettings, which nothing else in this class reads.
        if (setupChanged) {
            WebViewAdapters.setupWebView(this.mWebView, layoutWebView, viewModel, detail, appItem, overview, settings);
        }
    }
}
