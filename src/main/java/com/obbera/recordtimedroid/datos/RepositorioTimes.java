package com.obbera.recordtimedroid.datos;

import com.obbera.recordtimedroid.modelo.RegistroTiempos;

/**
 * Storage contract for time records, each addressed by an integer id.
 */
public interface RepositorioTimes {
	// Actualiza los datos del RegistroTiempos cuyo id es pasado como primer
	// parámetro con los datos del segundo parámetro
	public void actualiza(int id, RegistroTiempos nuevoRegistroTiempos);

	// Elimina un RegistroTiempos cuyo id es pasado como parámetro
	public void borra(int id);

	// Añade los datos del RegistroTiempos pasado como parámetro
	public int anade(RegistroTiempos nuevoRegistroTiempos);

	// Obtiene un RegistroTiempos cuyo id es pasado como parámetro
	public RegistroTiempos elemento(int id);

	// Obtiene el tamaño
	public int tamanyo();

	/**
	 * Discards every stored record, leaving the repository empty.
	 */
	public void inicializaDB();

}
