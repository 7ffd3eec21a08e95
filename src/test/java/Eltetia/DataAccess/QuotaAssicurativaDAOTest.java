/*
 * Checks that the insurance quota is a single stored value: each setValore replaces it and leaves
 * one row in QUOTAASSICURATIVA, getValore returns the latest value, and neither call leaves a
 * connection open.
 */
package Eltetia.DataAccess;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Eltetia.BaseDatiProva;

import org.junit.jupiter.api.Test;

class QuotaAssicurativaDAOTest {

	@Test
	void setValoreLasciaUnaSolaRigaColNuovoValore() throws Exception {
		BaseDatiProva.nuova();
		QuotaAssicurativaDAO.setValore(45.5);
		assertEquals(45.5, QuotaAssicurativaDAO.getValore());
		QuotaAssicurativaDAO.setValore(30);
		assertEquals(30.0, QuotaAssicurativaDAO.getValore());
		assertEquals("1", BaseDatiProva.leggi("SELECT COUNT(*) FROM QUOTAASSICURATIVA"));
	}

	@Test
	void getValoreESetValoreNonLascianoConnessioniAperte() throws Exception {
		BaseDatiProva.nuova();
		int aperte = BaseDatiProva.connessioniAperte();
		QuotaAssicurativaDAO.setValore(45.5);
		QuotaAssicurativaDAO.getValore();
		assertEquals(aperte, BaseDatiProva.connessioniAperte());
	}
}
