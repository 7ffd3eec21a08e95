/*
 * Tests AutenticazioneAmministratoreDAO: registration stores the username in uppercase with the
 * given codice fiscale, and verification accepts only the right password. It also checks that
 * verification works with the username written as at registration, and that no connection is left
 * open.
 */
package Eltetia.DataAccess;

import static Eltetia.BaseDatiProva.connessioniAperte;
import static Eltetia.BaseDatiProva.leggi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Eltetia.BaseDatiProva;

import org.junit.jupiter.api.Test;

class AutenticazioneAmministratoreDAOTest {

	@Test
	void registraAmministratoreEVerificaAutenticazione() throws Exception {
		BaseDatiProva.nuova();
		// No PERSONA or client row is inserted first, so registration here needs only the codice
		// fiscale.
		AutenticazioneAmministratoreDAO.registraAmministratore("admin", "segreta", "RSSMRA80A01H501U");
		assertEquals("RSSMRA80A01H501U", leggi("SELECT CF FROM AMMINISTRATOREREGISTRATO WHERE USERNAME = 'ADMIN'"));
		assertTrue(AutenticazioneAmministratoreDAO.verificaAutenticazione("ADMIN", "segreta"));
		assertFalse(AutenticazioneAmministratoreDAO.verificaAutenticazione("ADMIN", "sbagliata"));
	}

	@Test
	void loginConLoUsernameScrittoComeAllaRegistrazioneSenzaLasciareConnessioniAperte() throws Exception {
		BaseDatiProva.nuova();
		// The count is taken after the rebuild, so only the calls below can change it.
		int aperte = connessioniAperte();
		AutenticazioneAmministratoreDAO.registraAmministratore("admin", "segreta", "RSSMRA80A01H501U");
		// Login succeeds with the lowercase username, though it is stored as ADMIN.
		assertTrue(AutenticazioneAmministratoreDAO.verificaAutenticazione("admin", "segreta"));
		assertEquals(aperte, connessioniAperte());
	}
}
