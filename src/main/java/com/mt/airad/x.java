/*
 * Chrome client for a MultiAD web view that passes almost every callback straight to the
 * WebChromeClient default, so dialogs, new windows, storage quota, icons and titles behave as the
 * platform handles them. Only two callbacks add their own behavior. Geolocation prompts are
 * answered at once with a refusal. Load progress is pushed to the ad's field e, and on completion
 * it triggers two MultiAD steps. The MultiAD reference, set once by the constructor, is the only
 * state.
 */
package com.mt.airad;

import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

final class x extends WebChromeClient {
	/**
	 * Set once at construction and read on every progress callback.
	 */
	final MultiAD a;

	x(MultiAD multiAd) {
		this.a = multiAd;
	}
	
	
	public final void onCloseWindow(WebView view) {
		super.onCloseWindow(view);
	}

	public final boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
		return super.onCreateWindow(view, dialog, userGesture, resultMsg);
	}

	public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
		super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
	}

	public final void onGeolocationPermissionsHidePrompt() {
		super.onGeolocationPermissionsHidePrompt();
	}

	public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		super.onGeolocationPermissionsShowPrompt(origin, callback);
		// Denies the origin location access, and with the retain flag false the decision is not
		// stored, so the page is asked again on its next request.
		callback.invoke(origin, false, false);
	}

	public final boolean onJsAlert(WebView view, String url, String message, JsResult jsResult) {
		return super.onJsAlert(view, url, message, jsResult);
	}

	public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult jsResult) {
		return super.onJsBeforeUnload(view, url, message, jsResult);
	}

	public final boolean onJsConfirm(WebView view, String url, String message, JsResult jsResult) {
		return super.onJsConfirm(view, url, message, jsResult);
	}

	public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
		return super.onJsPrompt(view, url, message, defaultValue, jsPromptResult);
	}

	public final void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		// While e is null, progress is ignored entirely, including the completion step below.
		if (a.e != null) {
			a.e.setProgress(progress);
			// Runs only on the exact value 100, so a second report of 100 runs both calls again.
			if (progress == 100) {
				// page fully loaded
				MultiAD.access$1200(a);
				MultiAD.access$1300(a);
			}
		}
	}

	public final void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);
	}

	public final void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

	public final void onRequestFocus(WebView view) {
		super.onRequestFocus(view);
	}
}
