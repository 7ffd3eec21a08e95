/*
 * Tests AnimatoreDAO and AutenticazioneAnimatoreDAO on a database rebuilt before each test. The
 * tests check reading back with uppercased names and a case-insensitive codice fiscale. They also
 * check that a PERSONA row is shared with clients in both directions, that login works with the
 * username written as at registration, and that a failing duplicate insert leaves no connection
 * open.
 */
package Eltetia.DataAccess;

import static Eltetia.BaseDatiProva.cliente;
import static Eltetia.BaseDatiProva.connessioniAperte;
import static Eltetia.BaseDatiProva.data;
import static Eltetia.BaseDatiProva.leggi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Eltetia.BaseDatiProva;
import Eltetia.Object.Animatore;
import Eltetia.Util.DataUtil;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AnimatoreDAOTest {

	private static final String PAOLO = "NMTPLA75E05H501K";
	private static final String MARIO = "RSSMRA80A01H501U";

	/**
	 * Rebuilding before every test keeps the tests independent of their order.
	 */
	@BeforeEach
	void nuova() throws Exception {
		BaseDatiProva.nuova();
	}

	@Test
	void insertAnimatoreAggiungeLaPersonaSoloSeManca() throws Exception {
		AnimatoreDAO.insertAnimatore(new Animatore(PAOLO, "Paolo", "Animati", data("05/05/1975")));
		// A lowercase codice fiscale still finds the row stored from the uppercase constant.
		Animatore a = AnimatoreDAO.getAnimatore(PAOLO.toLowerCase());
		assertEquals(PAOLO, a.getCodiceFiscale());
		assertEquals("PAOLO", a.getNome());
		assertEquals("ANIMATI", a.getCognome());
		// getDataToString writes day/month/year without leading zeros.
		assertEquals("5/5/1975", DataUtil.getDataToString(a.getDataNascita()));

		// un cliente che diventa animatore: la sua persona c'e' gia' e resta com'e'
		ClienteDAO.insertCliente(cliente(MARIO, "Mario", "Rossi"));
		// The existing PERSONA row wins over the new name and birth date, so the name stays MARIO
		// and one row remains.
		AnimatoreDAO.insertAnimatore(new Animatore(MARIO.toLowerCase(), "Altro", "Nome", data("02/02/1990")));
		assertEquals("MARIO", AnimatoreDAO.getAnimatore(MARIO).getNome());
		assertEquals("1", leggi("SELECT COUNT(*) FROM PERSONA WHERE CF = ?", MARIO));
		// e un animatore che diventa cliente
		ClienteDAO.insertCliente(cliente(PAOLO.toLowerCase(), "Paolo", "Animati"));
		// Inserting the client with a lowercase code reuses the animatore's PERSONA row instead of
		// adding a second one.
		assertEquals("1", leggi("SELECT COUNT(*) FROM PERSONA WHERE CF = ?", PAOLO));
	}

	@Test
	void registraAnimatoreEGetAnimatoreDalLogin() throws Exception {
		AnimatoreDAO.insertAnimatore(new Animatore(PAOLO, "Paolo", "Animati", data("05/05/1975")));
		AutenticazioneAnimatoreDAO.registraAnimatore("paolo", "pwp", PAOLO);
		// The username "paolo" is stored as PAOLO, and the password is stored exactly as given.
		assertEquals("pwp", leggi("SELECT PASSWORD FROM ANIMATOREREGISTRATO WHERE USERNAME = 'PAOLO'"));
		assertTrue(AutenticazioneAnimatoreDAO.verificaAutenticazione("PAOLO", "pwp"));
		assertFalse(AutenticazioneAnimatoreDAO.verificaAutenticazione("PAOLO", "pwx"));
		assertEquals("ANIMATI", AutenticazioneAnimatoreDAO.getAnimatore("PAOLO", "pwp").getCognome());
	}

	@Test
	void loginConLoUsernameScrittoComeAllaRegistrazioneSenzaLasciareConnessioniAperte() throws Exception {
		int aperte = connessioniAperte();
		AnimatoreDAO.insertAnimatore(new Animatore(PAOLO, "Paolo", "Animati", data("05/05/1975")));
		// A second insert of the same animatore must throw.
		assertThrows(Exception.class, () -> AnimatoreDAO.insertAnimatore(new Animatore(PAOLO, "Paolo", "Animati", data("05/05/1975"))));
		AutenticazioneAnimatoreDAO.registraAnimatore("paolo", "pwp", PAOLO);
		assertTrue(AutenticazioneAnimatoreDAO.verificaAutenticazione("paolo", "pwp"));
		assertEquals("ANIMATI", AutenticazioneAnimatoreDAO.getAnimatore("paolo", "pwp").getCognome());
		// An equal count shows that every call closed its connection, including the failing
		// insert.
		assertEquals(aperte, connessioniAperte());
	}
}
