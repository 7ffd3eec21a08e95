package Eltetia.Bean;

import Eltetia.Object.Intrattenimento;

// bean usato per comunicare le informazioni di un certo intrattenimento dove serve

public class IntrattenimentoBean {
	
	/**
	 * Defaults to a new Intrattenimento, so the getter returns null only after null is set.
	 */
	private Intrattenimento intrattenimento = new Intrattenimento();
	
	public void setIntrattenimento(Intrattenimento intrattenimento) {
		this.intrattenimento=intrattenimento;
	}
	
	public Intrattenimento getIntrattenimento() {
		return intrattenimento;
	}
}
