/*
 * Carries one booking plus login and password arrays for its members between JSP pages; setters
 * store the given references and getters return them as they are.
 */
package Eltetia.Bean;

import Eltetia.Object.Prenotazione;

//bean usato per comunicare nelle pagine JSP le informazioni della prenotazione

public class PrenotazioneBean {
	
	private Prenotazione prenotazione = new Prenotazione();
	/**
	 * Both arrays stay null until their setters run, while the booking field starts as a new empty
	 * Prenotazione.
	 */
	private String[] loginComponenti;
	private String[] passwordComponenti;
	
	public void setPrenotazione(Prenotazione prenotazione) {
		this.prenotazione=prenotazione;
	}
	
	public void setLoginComponenti(String[] loginComponenti) {
		this.loginComponenti=loginComponenti;
	}
	
	public void setPasswordComponenti(String[] passwordComponenti) {
		this.passwordComponenti=passwordComponenti;
	}
	
	public Prenotazione getPrenotazione() {
		return prenotazione;
	}
	
	public String[] getLoginComponenti() {
		return loginComponenti;
	}

	public String[] getPasswordComponenti() {
		return passwordComponenti;
	}

}
