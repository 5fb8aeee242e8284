/*
 * Finds the app's launcher activity through the package manager instead of naming it, and starts
 * it with that launch intent. It then reads the data last loaded into its wvAcerca_de WebView. The
 * test passes only if that page contains "<html>", "2.4" and "1890".
 */
package com.obbera.recordtimedroid.presentacion;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obbera.recordtimedroid.R;

@RunWith(RobolectricTestRunner.class)
public class AcercaDeActivityTest {
	@Test
	public void laActividadLanzadoraCargaLaPaginaAcercaDe() throws Exception {
		Context contexto = RuntimeEnvironment.getApplication();
		Intent lanzador = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
		// asSubclass throws ClassCastException if the launcher component is not an Activity.
		Class<? extends Activity> clase = Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class);
		Activity actividad = Robolectric.buildActivity(clase, lanzador).setup().get();
		String pagina = shadowOf((WebView) actividad.findViewById(R.id.wvAcerca_de)).getLastLoadData().data;
		// The page itself is the failure message, so a failing run prints it.
		assertTrue(pagina, pagina.contains("<html>") && pagina.contains("2.4") && pagina.contains("1890"));
	}
}
