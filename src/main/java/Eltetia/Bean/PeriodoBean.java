package Eltetia.Bean;

import Eltetia.Object.Periodo;

// bean usato per comunicare le informazioni di un certo periodo dove serve

public class PeriodoBean {

	/**
	 * Defaults to a new Periodo; the setter keeps the reference as given.
	 */
	private Periodo periodo = new Periodo();

	public void setPeriodo(Periodo periodo) {
		this.periodo=periodo;
	}

	public Periodo getPeriodo() {
		return periodo;
	}
}
