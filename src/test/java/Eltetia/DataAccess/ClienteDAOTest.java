/*
 * Tests ClienteDAO, PersonaDAO and AutenticazioneClienteDAO with MARIO inserted before each test.
 * The tests cover case-insensitive lookup and presence checks, and the two deletes, one of which
 * keeps the PERSONA row while the other removes it. They also cover registration that refuses a
 * username already taken in another case, verification and login lookup, and that no connection is
 * left open.
 */
package Eltetia.DataAccess;

import static Eltetia.BaseDatiProva.cliente;
import static Eltetia.BaseDatiProva.connessioniAperte;
import static Eltetia.BaseDatiProva.leggi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Eltetia.BaseDatiProva;
import Eltetia.Object.Cliente;
import Eltetia.Object.Persona;
import Eltetia.Util.DataUtil;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClienteDAOTest {

	private static final String MARIO = "RSSMRA80A01H501U";

	@BeforeEach
	void mario() throws Exception {
		BaseDatiProva.nuova();
		// BaseDatiProva.cliente builds phone "06" plus the length of the name ("Mario" gives
		// "065") and address "Via " plus the surname.
		ClienteDAO.insertCliente(cliente(MARIO, "Mario", "Rossi"));
	}

	@Test
	void insertClienteGetClienteEPresente() throws Exception {
		Cliente c = ClienteDAO.getCliente(MARIO.toLowerCase());
		assertEquals(MARIO, c.getCodiceFiscale());
		assertEquals("MARIO", c.getNome());
		assertEquals("ROSSI", c.getCognome());
		assertEquals("1/1/1980", DataUtil.getDataToString(c.getDataNascita()));
		// The phone and address are stored as given, unlike the name and surname, which come back
		// in uppercase.
		assertEquals("065", c.getTelefono());
		assertEquals("Via Rossi", c.getIndirizzo());
		assertTrue(ClienteDAO.presente(MARIO.toLowerCase()));
		assertFalse(ClienteDAO.presente("VRDLGU85B02F205X"));

		// PersonaDAO reads the same row that insertCliente wrote.
		Persona p = PersonaDAO.getPersona(MARIO.toLowerCase());
		assertEquals("ROSSI", p.getCognome());
		assertEquals("1/1/1980", DataUtil.getDataToString(p.getDataNascita()));
	}

	@Test
	void deleteClienteTieneLaPersonaDeleteClienteEPersonaNo() throws Exception {
		// deleteCliente removes only the client, so getPersona still finds the name.
		ClienteDAO.deleteCliente(MARIO);
		assertFalse(ClienteDAO.presente(MARIO));
		assertEquals("MARIO", PersonaDAO.getPersona(MARIO).getNome());

		ClienteDAO.insertCliente(cliente(MARIO, "Mario", "Rossi"));
		// deleteClienteEPersona removes both rows, so getPersona then throws.
		ClienteDAO.deleteClienteEPersona(MARIO.toLowerCase());
		assertFalse(ClienteDAO.presente(MARIO));
		assertThrows(Exception.class, () -> PersonaDAO.getPersona(MARIO));
	}

	@Test
	void registraClienteVerificaEGetClienteDalLogin() throws Exception {
		assertFalse(AutenticazioneClienteDAO.isRegistered(MARIO));
		assertTrue(AutenticazioneClienteDAO.registraCliente("mario", "pwm", MARIO));
		// "Mario" collides with the stored MARIO, so registration returns false instead of
		// throwing, even for another codice fiscale.
		assertFalse(AutenticazioneClienteDAO.registraCliente("Mario", "altra", "VRDLGU85B02F205X"));
		assertEquals("pwm", leggi("SELECT PASSWORD FROM CLIENTEREGISTRATO WHERE USERNAME = 'MARIO'"));
		// isRegistered looks up by codice fiscale, in any case.
		assertTrue(AutenticazioneClienteDAO.isRegistered(MARIO.toLowerCase()));

		assertTrue(AutenticazioneClienteDAO.verificaAutenticazione("MARIO", "pwm"));
		assertFalse(AutenticazioneClienteDAO.verificaAutenticazione("MARIO", "altra"));
		assertEquals("ROSSI", AutenticazioneClienteDAO.getCliente("MARIO", "pwm").getCognome());
	}

	@Test
	void loginConLoUsernameScrittoComeAllaRegistrazioneSenzaLasciareConnessioniAperte() throws Exception {
		int aperte = connessioniAperte();
		assertTrue(AutenticazioneClienteDAO.registraCliente("mario", "pwm", MARIO));
		assertTrue(AutenticazioneClienteDAO.verificaAutenticazione("mario", "pwm"));
		assertEquals("ROSSI", AutenticazioneClienteDAO.getCliente("mario", "pwm").getCognome());
		assertTrue(AutenticazioneClienteDAO.isRegistered(MARIO));
		ClienteDAO.deleteCliente(MARIO);
		// Re-inserting after deleteCliente works because the PERSONA row is reused.
		ClienteDAO.insertCliente(cliente(MARIO, "Mario", "Rossi"));
		ClienteDAO.deleteClienteEPersona(MARIO);
		assertThrows(Exception.class, () -> PersonaDAO.getPersona(MARIO));
		// The count matches across every registration, login and delete call above.
		assertEquals(aperte, connessioniAperte());
	}
}
