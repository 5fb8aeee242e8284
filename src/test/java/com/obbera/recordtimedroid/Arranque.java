package com.obbera.recordtimedroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.obbera.recordtimedroid.presentacion.AcercaDeActivity;

/**
 * Start of the app in its host, Robolectric: launches the launcher activity and prints the page
 * that its WebView loaded. Run it with: mvn -q test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {
	@Test
	public void arranca() {
		Activity actividad = Robolectric.buildActivity(AcercaDeActivity.class).setup().get();
		System.out.println(shadowOf((WebView) actividad.findViewById(R.id.wvAcerca_de)).getLastLoadData().data);
	}
}
