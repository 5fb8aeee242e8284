/*
 * Checks MainDB through a Robolectric application context. Each test adds rows with the anade
 * helper and keeps the returned ids, then reads, updates, deletes, counts, lists or resets through
 * MainDB and compares the stored times and ids. The tests expect the store to be empty when each
 * one starts.
 */
package com.obbera.recordtimedroid.datos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.SQLException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obbera.recordtimedroid.modelo.RegistroTiempos;

@RunWith(RobolectricTestRunner.class)
public class MainDBTest {
	private final MainDB db = new MainDB(RuntimeEnvironment.getApplication());

	/**
	 * Wraps a bare time in a RegistroTiempos and hands back the id that MainDB.anade returns for
	 * the new row.
	 */
	private int anade(long tiempo) {
		RegistroTiempos registro = new RegistroTiempos();
		registro.setTiempo(tiempo);
		return db.anade(registro);
	}

	@Test
	public void anadeDevuelveElIdDelRegistroYElementoLoLee() {
		// With a row already before it, the id must point at the 300 row, not just at the first
		// row.
		anade(500);
		int id = anade(300);
		assertEquals(300, db.elemento(id).getTiempo());
		// Un tiempo repetido devuelve el id de la fila nueva, no el de la anterior.
		assertNotEquals(id, anade(300));
	}

	@Test
	public void actualizaCambiaSoloElTiempoDeEseId() {
		int id = anade(300);
		int otro = anade(400);
		RegistroTiempos nuevo = new RegistroTiempos();
		nuevo.setTiempo(250);
		db.actualiza(id, nuevo);
		assertEquals(250, db.elemento(id).getTiempo());
		assertEquals(400, db.elemento(otro).getTiempo());
	}

	@Test
	public void borraQuitaSoloEseRegistro() {
		int id = anade(300);
		anade(400);
		db.borra(id);
		assertEquals(1, db.tamanyo());
		// Reading a deleted id throws SQLException naming that id; for id 1 the message is "Error
		// al acceder al elemento 1".
		SQLException e = assertThrows(SQLException.class, () -> db.elemento(id));
		assertEquals("Error al acceder al elemento " + id, e.getMessage());
	}

	@Test
	public void tamanyoCuentaLosRegistros() {
		assertEquals(0, db.tamanyo());
		anade(300);
		anade(100);
		assertEquals(2, db.tamanyo());
	}

	@Test
	public void extraeCursorDevuelveLosTiemposEnOrdenAscendente() {
		int id = anade(300);
		anade(100);
		anade(200);
		// Rows go in as 300, 100, 200 and come out as 100, 200, 300, so the order follows the
		// time, not the insertion; the 300 row ends last and column 0 holds its id.
		try (Cursor c = db.extraeCursor()) {
			long[] tiempos = new long[c.getCount()];
			while (c.moveToNext()) {
				tiempos[c.getPosition()] = MainDB.extraeRegistroTiempos(c).getTiempo();
			}
			assertEquals("[100, 200, 300]", java.util.Arrays.toString(tiempos));
			c.moveToLast();
			assertEquals(id, c.getInt(0));
		}
	}

	@Test
	public void inicializaDBVaciaLaBaseYSigueUsable() {
		anade(300);
		db.inicializaDB();
		assertEquals(0, db.tamanyo());
		assertEquals(100, db.elemento(anade(100)).getTiempo());
	}
}
