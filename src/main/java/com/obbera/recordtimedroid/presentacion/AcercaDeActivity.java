/*
 * Shows the about screen as HTML in a WebView, filling a string resource with two format arguments
 * and loading the result as inline UTF-8 data.
 */
package com.obbera.recordtimedroid.presentacion;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obbera.recordtimedroid.R;

public class AcercaDeActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acerca_de_html);
		WebView webView = findViewById(R.id.wvAcerca_de);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setTextZoom(80);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
		String datos = getResources().getString(R.string.mensaje_acerca_de_google_html, 
        		"2.4", 1890); 
		webView.loadData(datos, "text/html", "UTF-8");
		
	}
}
