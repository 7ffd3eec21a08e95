package Eltetia.Bean;

import java.util.Vector;

// bean usato per comunicare le varie informazioni sugli intrattenimenti giornalieri delle varie pagine JSP

public class IntrattenimentiBean {
	
	/**
	 * Starts empty, and periodo starts as an empty string, so a page that reads before any set
	 * never gets null.
	 */
	private Vector intrattenimenti = new Vector();
	private String periodo = "";
	
	public void setIntrattenimenti(Vector intrattenimenti) {
		this.intrattenimenti=intrattenimenti;
	}
	
	public void setPeriodo(String periodo) {
		this.periodo=periodo;
	}
	
	public Vector getIntrattenimenti() {
		return intrattenimenti;
	}
	
	public String getPeriodo() {
		return periodo;
	}
}
