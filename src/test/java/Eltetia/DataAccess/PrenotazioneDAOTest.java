/*
 * Exercises the booking DAO on a fresh test database seeded with the ship, where Mario and Anna
 * are registered clients and Luigi is not. Bookings go through prenota, which fills a
 * PrenotazioneBean as the site does and passes its booking, companion logins and passwords to
 * inserisciPrenotazioneEGruppo. Tests then read rows back with leggi or the DAO to check price,
 * group, logins, cabin availability, updates, deletion and open connections.
 */
package Eltetia.DataAccess;

import static Eltetia.BaseDatiProva.cliente;
import static Eltetia.BaseDatiProva.connessioniAperte;
import static Eltetia.BaseDatiProva.data;
import static Eltetia.BaseDatiProva.leggi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Eltetia.BaseDatiProva;
import Eltetia.Bean.PrenotazioneBean;
import Eltetia.Object.Cabina;
import Eltetia.Object.Cliente;
import Eltetia.Object.Gruppo;
import Eltetia.Object.Prenotazione;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PrenotazioneDAOTest {

	private static final String MARIO = "RSSMRA80A01H501U";
	private static final String LUIGI = "VRDLGU85B02F205X";
	private static final String ANNA = "BNCNNA90C43L219Y";

	/**
	 * Runs before each test, so every test starts from a new database; Anna already holds the
	 * login anna when she later joins a booking as a companion.
	 */
	@BeforeEach
	void nave() throws Exception {
		BaseDatiProva.nuova();
		BaseDatiProva.nave();
		ClienteDAO.insertCliente(cliente(MARIO, "Mario", "Rossi"));
		AutenticazioneClienteDAO.registraCliente("mario", "pwm", MARIO);
		ClienteDAO.insertCliente(cliente(ANNA, "Anna", "Bianchi"));
		AutenticazioneClienteDAO.registraCliente("anna", "pwa", ANNA);
	}

	/** Prenota come il sito: l'intestatario, gli accompagnatori e il loro login e password. */
	private static int prenota(Cliente intestatario, int cabina, String partenza, Cliente[] altri, String[] login, String[] password)
			throws Exception {
		// The holder is set apart from the companions; the login and password arrays pair with
		// altri by index.
		Gruppo g = new Gruppo();
		g.setIntestatario(intestatario);
		Vector clienti = new Vector();
		for (Cliente c : altri) clienti.add(c);
		g.setClienti(clienti);
		PrenotazioneBean bean = new PrenotazioneBean();
		bean.setPrenotazione(new Prenotazione(0, CabinaDAO.getCabina(cabina), PeriodoDAO.getPeriodo(data(partenza)), g));
		bean.setLoginComponenti(login);
		bean.setPasswordComponenti(password);
		PrenotazioneDAO.inserisciPrenotazioneEGruppo(bean.getPrenotazione(), bean.getLoginComponenti(), bean.getPasswordComponenti());
		// The new code is taken as the highest CODICE, which holds while codes grow with each
		// insert.
		return Integer.parseInt(leggi("SELECT MAX(CODICE) FROM PRENOTAZIONE"));
	}

	private static int prenotaMarioLuigiEAnna() throws Exception {
		return prenota(cliente(MARIO, "Mario", "Rossi"), 101, "05/07/2027",
				new Cliente[] {cliente(LUIGI, "Luigi", "Verdi"), cliente(ANNA, "Anna", "Bianchi")},
				new String[] {"luigi", "altra"}, new String[] {"pwl", "pwx"});
	}

	/**
	 * True if the cabin is among the free SUITE cabins for the period starting on that date.
	 */
	private static boolean libera(int cabina, String partenza) throws Exception {
		for (Object c : CabinaDAO.getCabineLibere(data(partenza), "SUITE"))
			if (((Cabina) c).getNumeroCabina() == cabina) return true;
		return false;
	}

	@Test
	void inserisciPrenotazioneEGruppoRegistraGliAccompagnatori() throws Exception {
		int codice = prenotaMarioLuigiEAnna();
		String gruppo = leggi("SELECT GRUPPO FROM PRENOTAZIONE WHERE CODICE = ?", codice);

		// Three rows, the holder plus two companions, with only Mario flagged as holder.
		assertEquals("3", leggi("SELECT COUNT(*) FROM COMPOSIZIONE WHERE GRUPPO = ?", gruppo));
		assertEquals(MARIO, leggi("SELECT CLIENTE FROM COMPOSIZIONE WHERE GRUPPO = ? AND INTESTATARIO = 1", gruppo));
		// (1000 + 70 + 30 x 3) x 1,10
		assertEquals(1276.0, Double.parseDouble(leggi("SELECT PREZZO FROM PRENOTAZIONE WHERE CODICE = ?", codice)), 1e-9);

		// Luigi, a new client, is registered under LUIGI with pwl and his name reads back
		// uppercased; Anna keeps her earlier login and no ALTRA login is created.
		assertTrue(AutenticazioneClienteDAO.verificaAutenticazione("LUIGI", "pwl"));
		assertEquals("LUIGI", AutenticazioneClienteDAO.getCliente("LUIGI", "pwl").getNome());
		assertTrue(AutenticazioneClienteDAO.verificaAutenticazione("ANNA", "pwa"));
		assertNull(leggi("SELECT CF FROM CLIENTEREGISTRATO WHERE USERNAME = 'ALTRA'"));

		// A booking blocks cabin 101 only for its own period.
		assertFalse(libera(101, "05/07/2027"));
		assertTrue(libera(101, "02/08/2027"));
	}

	@Test
	void getPrenotazioneEPrenotazioniDelSoloIntestatario() throws Exception {
		int codice = prenotaMarioLuigiEAnna();
		int diAnna = prenota(cliente(ANNA, "Anna", "Bianchi"), 102, "02/08/2027", new Cliente[0], new String[0], new String[0]);

		Prenotazione p = PrenotazioneDAO.getPrenotazione(codice);
		assertEquals(101, p.getCabina().getNumeroCabina());
		// Two optionals and a 10.0 rate are the values behind the 1276.0 price.
		assertEquals(2, p.getCabina().getOptional().size());
		assertEquals(10.0, p.getPeriodo().getTasso());
		assertEquals("5/7/2027", DataUtil.getDataToString(p.getPeriodo().getDataInizio()));
		assertEquals(1276.0, p.getPrezzo(), 1e-9);
		assertEquals(MARIO, p.getGruppo().getIntestatario().getCodiceFiscale());
		assertEquals(3, p.getGruppo().getNumeroComponenti());
		// Participants are numbered from 1 with the holder first, and names are uppercased.
		String gruppo = p.getGruppo().toString();
		assertTrue(gruppo.contains("Numero componenti: 3"), gruppo);
		assertTrue(gruppo.contains("Intestatario (Partecipante 1):\n Nome: MARIO"), gruppo);
		assertTrue(gruppo.contains("Partecipante 3:"), gruppo);

		// The tax code matches regardless of case, and only bookings where the client is the
		// holder are listed: Anna gets her own but not the one she joins, and Luigi, only a
		// companion, gets none.
		Vector diMario = PrenotazioneDAO.getPrenotazioniCliente(MARIO.toLowerCase());
		assertEquals(1, diMario.size());
		assertEquals(codice, ((Prenotazione) diMario.elementAt(0)).getCodice());
		Vector soloDiAnna = PrenotazioneDAO.getPrenotazioniCliente(ANNA);
		assertEquals(1, soloDiAnna.size());
		assertEquals(diAnna, ((Prenotazione) soloDiAnna.elementAt(0)).getCodice());
		assertEquals(0, PrenotazioneDAO.getPrenotazioniCliente(LUIGI).size());
	}

	@Test
	void updatePrenotazioneCabinaRicalcolaIlPrezzo() throws Exception {
		int codice = prenotaMarioLuigiEAnna();
		// The price is recomputed from cabin 102, whose expected total has no optional amount, and
		// cabin 101 becomes free for that period.
		PrenotazioneDAO.updatePrenotazioneCabina(codice, 102);
		Prenotazione p = PrenotazioneDAO.getPrenotazione(codice);
		assertEquals(102, p.getCabina().getNumeroCabina());
		// (1200 + 30 x 3) x 1,10
		assertEquals(1419.0, p.getPrezzo(), 1e-9);
		assertTrue(libera(101, "05/07/2027"));
	}

	@Test
	void updatePrenotazioneGruppoSostituisceOModificaUnComponente() throws Exception {
		int codice = prenotaMarioLuigiEAnna();
		String nuovo = "NRIGPP70D04H501Z";
		// A new tax code replaces Luigi: the group keeps three members, the new client is stored,
		// the LUIGI login moves to the new code and Luigi leaves every group.
		PrenotazioneDAO.updatePrenotazioneGruppo(codice, LUIGI, cliente(nuovo, "Giuseppe", "Neri"));
		Gruppo g = PrenotazioneDAO.getPrenotazione(codice).getGruppo();
		assertEquals(3, g.getNumeroComponenti());
		assertEquals("NERI", ClienteDAO.getCliente(nuovo).getCognome());
		assertEquals(nuovo, leggi("SELECT CF FROM CLIENTEREGISTRATO WHERE USERNAME = 'LUIGI'"));
		assertEquals("0", leggi("SELECT COUNT(*) FROM COMPOSIZIONE WHERE CLIENTE = ?", LUIGI));

		Cliente anna = cliente(ANNA, "Annamaria", "Bianchi");
		anna.setIndirizzo("Via Nuova 3");
		// Passing the member's own tax code with new details updates that client in place.
		PrenotazioneDAO.updatePrenotazioneGruppo(codice, ANNA, anna);
		assertEquals("Annamaria", ClienteDAO.getCliente(ANNA).getNome());
		assertEquals("Via Nuova 3", ClienteDAO.getCliente(ANNA).getIndirizzo());
	}

	@Test
	void updatePrenotazioneGruppoColCodiceScrittoInMinuscolo() throws Exception {
		int codice = prenotaMarioLuigiEAnna();
		String nuovo = "NRIGPP70D04H501Z";
		// The old tax code in lowercase still finds Luigi's stored uppercase row.
		PrenotazioneDAO.updatePrenotazioneGruppo(codice, LUIGI.toLowerCase(), cliente(nuovo, "Giuseppe", "Neri"));
		assertEquals("0", leggi("SELECT COUNT(*) FROM COMPOSIZIONE WHERE CLIENTE = ?", LUIGI));
		assertEquals(nuovo, leggi("SELECT CF FROM CLIENTEREGISTRATO WHERE USERNAME = 'LUIGI'"));
	}

	@Test
	void prenotareLeggereEdEliminareNonLascianoConnessioniAperte() throws Exception {
		// Each DAO call must close the connections it opens, so the count is the same afterwards.
		int aperte = connessioniAperte();
		int codice = prenotaMarioLuigiEAnna();
		PrenotazioneDAO.getPrenotazione(codice);
		PrenotazioneDAO.getPrenotazioniCliente(MARIO);
		PrenotazioneDAO.eliminaPrenotazione(codice);
		assertEquals(aperte, connessioniAperte());
	}

	@Test
	void updateClienteNotCommittedConUnNuovoCodiceTieneINuoviDati() throws Exception {
		// The test owns this connection: updateClienteNotCommitted writes on it without
		// committing, so the commit and close happen here.
		ConnectionManager c = new ConnectionManager();
		Cliente rinominato = cliente("rssmra80a01h501z", "Marco", "Rossi");
		rinominato.setIndirizzo("Via Nuova 3");
		rinominato.setTelefono("0699");
		ClienteDAO.updateClienteNotCommitted(MARIO.toLowerCase(), rinominato, c.getConnection());
		c.getConnection().commit();
		c.closeConnection();

		// The record is found under the uppercased new code, with the new details and birth date
		// 1/1/1980, while the old code is no longer present.
		Cliente letto = ClienteDAO.getCliente("RSSMRA80A01H501Z");
		assertEquals("Marco", letto.getNome());
		assertEquals("Via Nuova 3", letto.getIndirizzo());
		assertEquals("0699", letto.getTelefono());
		assertEquals("1/1/1980", DataUtil.getDataToString(letto.getDataNascita()));
		assertFalse(ClienteDAO.presente(MARIO));
	}

	@Test
	void eliminaPrenotazioneTogliePrenotazioneEGruppoELiberaLaCabina() throws Exception {
		int codice = prenotaMarioLuigiEAnna();
		String gruppo = leggi("SELECT GRUPPO FROM PRENOTAZIONE WHERE CODICE = ?", codice);
		PrenotazioneDAO.eliminaPrenotazione(codice);
		// Once deleted, the booking can't be read, its group row is gone, the cabin is free again
		// and Mario has no bookings left.
		assertThrows(Exception.class, () -> PrenotazioneDAO.getPrenotazione(codice));
		assertEquals("0", leggi("SELECT COUNT(*) FROM GRUPPO WHERE ID_GRU = ?", gruppo));
		assertTrue(libera(101, "05/07/2027"));
		assertEquals(0, PrenotazioneDAO.getPrenotazioniCliente(MARIO).size());
	}
}
