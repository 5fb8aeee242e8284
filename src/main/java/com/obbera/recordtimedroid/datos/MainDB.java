/*
 * Keeps timing records in one SQLite table of auto-numbered ids and long time values, and fulfils
 * the repository contract with raw SQL strings. Rows are read either as a time-sorted Cursor,
 * which the static extractor turns into records, or one at a time by id. Each call asks the helper
 * for a readable or writable database. inicializaDB closes the helper and deletes the database
 * file, then opens a new empty file at the same path.
 */
package com.obbera.recordtimedroid.datos;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obbera.recordtimedroid.R;
import com.obbera.recordtimedroid.modelo.RegistroTiempos;

public class MainDB extends SQLiteOpenHelper implements RepositorioTimes {
	// Referencia al contexto
	Context contexto;

	public MainDB(Context context) {
		super(context, "recordtimedroid.sqlite", null, 1);
		this.contexto = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order, _id first and time second, is what extraeRegistroTiempos relies on
		// when it reads by index 0 and 1.
		String sql = "CREATE TABLE " + "recordtimes"
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, time LONG)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Reads the cursor's current row by position, so the cursor must already sit on a row shaped
	 * like SELECT * on this table.
	 */
	public static RegistroTiempos extraeRegistroTiempos(Cursor c) {
		RegistroTiempos registroTiempos = new RegistroTiempos();
		registroTiempos.set_id(c.getInt(0));
		registroTiempos.setTiempo(c.getLong(1));
		return registroTiempos;
	}

	public Cursor extraeCursor() {
		// Rows come back ascending by time, so the smallest time comes first; the caller owns the
		// returned cursor and must close it.
		String sql = "SELECT * FROM " + "recordtimes" + " ORDER BY "
				+ "time";
		SQLiteDatabase db = this.getReadableDatabase();
		return db.rawQuery(sql, null);
	}

	@Override
	public void actualiza(int id, RegistroTiempos nuevoRegistroTiempos) {
		String sql = "UPDATE " + "recordtimes" + " SET "
				+ "time" + " = "
				+ nuevoRegistroTiempos.getTiempo() + " WHERE "
				+ "_id" + " = " + id;
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL(sql);
	}

	@Override
	public void borra(int id) {
		String sql = "DELETE FROM " + "recordtimes" + " WHERE "
				+ "_id" + " = " + id;
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL(sql);

	}

	@Override
	public int anade(RegistroTiempos nuevoRegistroTiempos) {
		String sql1 = "INSERT INTO " + "recordtimes" + " ("
				+ "time" + ") " + "VALUES ("
				+ nuevoRegistroTiempos.getTiempo() + ")";
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL(sql1);
		// Finds the new row by its time value: if several rows share that time, the newest one
		// (highest _id) is used, and 0 comes back when none matches.
		String sql2 = "SELECT " + "_id" + " FROM "
				+ "recordtimes" + " WHERE " + "time"
				+ " = " + nuevoRegistroTiempos.getTiempo() + " ORDER BY " + "_id" + " DESC";
		db = this.getReadableDatabase();
		Cursor c = db.rawQuery(sql2, null);
		int _id = 0;
		if (c.moveToNext()) {
			_id = c.getInt(0);
		}
		c.close();
		return _id;
	}

	@Override
	public int tamanyo() {
		String sql = "SELECT COUNT(*) FROM " + "recordtimes";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(sql, null);
		int tamanyo = 0;
		if (c.moveToNext()) {
			tamanyo = c.getInt(0);
		}
		c.close();
		return tamanyo;
	}

	@Override
	public RegistroTiempos elemento(int id) {
		try {
			String sql = "SELECT * FROM " + "recordtimes" + " WHERE "
					+ "_id" + " = " + id;
			SQLiteDatabase db = this.getReadableDatabase();
			// try-with-resources closes the cursor even when the missing-row exception below is
			// thrown.
			try (Cursor c = db.rawQuery(sql, null)) {
				if (c.moveToNext()) {
					return extraeRegistroTiempos(c);
				} else {
					// A missing id becomes an SQLException whose message is the localized error
					// text, a space and the id.
					throw new SQLException(contexto.getResources().getString(
							R.string.error_accesing_element) + " "+ id);
				}
			}
		} catch (Exception e) {
			// Failures are logged at info level and rethrown as they are, so callers still receive
			// the original exception.
			Log.i("ERROR", "elemento: Exception: "+e.getMessage());
			throw e;
		}
	}

	@Override
	public void inicializaDB() {
		// Closing first releases the helper's open connection before the file is deleted.
		this.close();
		String rutaBD = contexto.getDatabasePath(getDatabaseName()).getPath();
		contexto.deleteDatabase(getDatabaseName());
		SQLiteDatabase.openOrCreateDatabase(rutaBD, null).close();
	}
}
