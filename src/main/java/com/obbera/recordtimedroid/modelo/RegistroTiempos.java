package com.obbera.recordtimedroid.modelo;

/**
 * Un tiempo guardado, con el _id de su fila.
 */
public class RegistroTiempos {
	private int _id;
	private long tiempo;

	public void set_id(int _id) {
		this._id = _id;
	}

	public long getTiempo() {
		return tiempo;
	}

	public void setTiempo(long tiempo) {
		this.tiempo = tiempo;
	}
}
