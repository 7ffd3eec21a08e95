/*
 * Tests IntrattenimentoDAO, LinkIscrizioneDAO and the enrollment methods of ClienteDAO. Before
 * each test, the ship, its structures, two animatori, two clients and one intrattenimento in each
 * period are created. The tests cover reading back with uppercased text and loaded references, and
 * filtering by period, animatore and client. They also cover updates, deletes that also remove the
 * enrollments, enrollment toggling, and that no connection is left open.
 */
package Eltetia.DataAccess;

import static Eltetia.BaseDatiProva.cliente;
import static Eltetia.BaseDatiProva.connessioniAperte;
import static Eltetia.BaseDatiProva.data;
import static Eltetia.BaseDatiProva.leggi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Eltetia.BaseDatiProva;
import Eltetia.Object.Animatore;
import Eltetia.Object.Cliente;
import Eltetia.Object.Intrattenimento;
import Eltetia.Object.LinkIscrizione;
import Eltetia.Util.DataUtil;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IntrattenimentoDAOTest {

	private static final String PAOLO = "NMTPLA75E05H501K";
	private static final String SARA = "SRAMSC88M50H501W";
	private static final String MARIO = "RSSMRA80A01H501U";
	private static final String LUIGI = "VRDLGU85B02F205X";

	/** Intrattenimento 1, "Ballo" di Paolo a luglio, e 2, "Quiz" di Sara ad agosto, entrambi al TEATRO (5). */
	@BeforeEach
	void nave() throws Exception {
		// The structures are needed because inserisci loads the TEATRO place through
		// LuogoDiSvagoDAO.getLuogoDiSvago(5).
		BaseDatiProva.nuova();
		BaseDatiProva.nave();
		BaseDatiProva.strutture();
		// The animatori are inserted first, because inserisci loads them with
		// AnimatoreDAO.getAnimatore.
		AnimatoreDAO.insertAnimatore(new Animatore(PAOLO, "Paolo", "Animati", data("05/05/1975")));
		AnimatoreDAO.insertAnimatore(new Animatore(SARA, "Sara", "Musica", data("10/08/1988")));
		ClienteDAO.insertCliente(cliente(MARIO, "Mario", "Rossi"));
		ClienteDAO.insertCliente(cliente(LUIGI, "Luigi", "Verdi"));
		// Code 99 is passed to both inserts, yet the tests read the rows back as codes 1 and 2, in
		// insertion order.
		inserisci(99, "06/07/2027", "Serata danzante", "Ballo", PAOLO, "05/07/2027");
		inserisci(99, "03/08/2027", "Domande a premi", "Quiz", SARA, "02/08/2027");
	}

	private static void inserisci(int codice, String giorno, String descrizione, String nome, String animatore, String periodo)
			throws Exception {
		// Animatore, period and place are loaded from the database, so the new object carries
		// complete references.
		IntrattenimentoDAO.insertIntrattenimento(new Intrattenimento(codice, data(giorno), "21:30", descrizione, nome,
				AnimatoreDAO.getAnimatore(animatore), PeriodoDAO.getPeriodo(data(periodo)), LuogoDiSvagoDAO.getLuogoDiSvago(5)));
	}

	/**
	 * Turns intrattenimenti into their codes, so the lists can be compared with Arrays.asList.
	 */
	private static Vector codici(Vector intrattenimenti) {
		Vector v = new Vector();
		for (Object i : intrattenimenti) v.add(((Intrattenimento) i).getCodice());
		return v;
	}

	@Test
	void insertIntrattenimentoEGetIntrattenimento() throws Exception {
		// On a client who is not enrolled, cambiaIscrizione enrolls him.
		ClienteDAO.cambiaIscrizione(MARIO, 1);
		Intrattenimento i = IntrattenimentoDAO.getIntrattenimento(1);
		// Name and description come back in uppercase, while the hour comes back as given.
		assertEquals("BALLO", i.getNome());
		assertEquals("SERATA DANZANTE", i.getDescrizione());
		assertEquals("21:30", i.getOra());
		assertEquals("6/7/2027", DataUtil.getDataToString(i.getData()));
		assertEquals("PAOLO", i.getAnimatore().getNome());
		// The rate 10.0 shows that the loaded period is the first one.
		assertEquals(10.0, i.getPeriodo().getTasso());
		assertEquals("TEATRO", i.getLuogoDiSvago().getNome());
		// getPartecipanti holds codici fiscali, not Cliente objects.
		assertEquals(Arrays.asList(MARIO), i.getPartecipanti());
		assertEquals("QUIZ", IntrattenimentoDAO.getIntrattenimento(2).getNome());

		assertTrue(i.toString().startsWith("Codice: 1\nData: 6/7/2027\nOra: 21:30\nDescrizione: SERATA DANZANTE\nNome: BALLO\n"), i.toString());
		assertTrue(i.toString().contains("Partenza: 5/7/2027   Tasso: 10.0"), i.toString());
		// toString1 is a shorter HTML form, with each field preceded by <br>.
		assertEquals("<br>Codice: 1<br>Nome: BALLO<br>Descrizione: SERATA DANZANTE<br>Data: 6/7/2027", i.toString1());
	}

	@Test
	void getIntrattenimentiTuttiDiUnPeriodoEDiUnAnimatore() throws Exception {
		assertEquals(Arrays.asList(1, 2), codici(IntrattenimentoDAO.getIntrattenimenti()));
		assertEquals(Arrays.asList(2), codici(IntrattenimentoDAO.getIntrattenimenti(data("02/08/2027"))));
		assertEquals(Arrays.asList(1), codici(IntrattenimentoDAO.getIntrattenimenti(PAOLO)));
		assertEquals(Arrays.asList(1), codici(IntrattenimentoDAO.getIntrattenimenti(PAOLO.toLowerCase())));
	}

	@Test
	void updateEDeleteIntrattenimento() throws Exception {
		// The arguments run: code, new period, place 5, new day, hour, name and description.
		// Unlike the insert, the update keeps the text in its given case.
		IntrattenimentoDAO.updateIntrattenimento(1, data("02/08/2027"), 5, data("04/08/2027"), "22:00", "Ballo latino", "Salsa");
		Intrattenimento i = IntrattenimentoDAO.getIntrattenimento(1);
		assertEquals("Ballo latino", i.getNome());
		assertEquals("Salsa", i.getDescrizione());
		assertEquals("22:00", i.getOra());
		assertEquals("4/8/2027", DataUtil.getDataToString(i.getData()));
		// Rate 0.0 shows that the intrattenimento has moved to the second period.
		assertEquals(0.0, i.getPeriodo().getTasso());

		ClienteDAO.cambiaIscrizione(MARIO, 1);
		// Deleting the intrattenimento also removes its ISCRIZIONE rows, which leaves the count at
		// 0.
		IntrattenimentoDAO.deleteIntrattenimento(1);
		assertEquals(Arrays.asList(2), codici(IntrattenimentoDAO.getIntrattenimenti()));
		assertEquals("0", leggi("SELECT COUNT(*) FROM ISCRIZIONE"));
	}

	@Test
	void cambiaIscrizioneIscriveEPoiRitira() throws Exception {
		// The codice fiscale is accepted in lowercase.
		ClienteDAO.cambiaIscrizione(MARIO.toLowerCase(), 1);
		assertTrue(ClienteDAO.iscritto(MARIO, 1));
		assertFalse(ClienteDAO.iscritto(MARIO, 2));
		// A second call on the same pair withdraws the enrollment.
		ClienteDAO.cambiaIscrizione(MARIO, 1);
		assertFalse(ClienteDAO.iscritto(MARIO, 1));
	}

	@Test
	void iscrizioniDiClientiEdIntrattenimenti() throws Exception {
		// LUIGI is enrolled from objects, while MARIO is enrolled through the codice fiscale
		// toggle.
		LinkIscrizioneDAO.insertIscrizione(ClienteDAO.getCliente(LUIGI), IntrattenimentoDAO.getIntrattenimento(1));
		ClienteDAO.cambiaIscrizione(MARIO, 1);
		ClienteDAO.cambiaIscrizione(MARIO, 2);

		LinkIscrizione l = LinkIscrizioneDAO.getIscrizione(LUIGI.toLowerCase(), 1);
		assertEquals("LUIGI", l.getCliente().getNome());
		assertEquals("BALLO", l.getIntrattenimento().getNome());

		Vector iscritti = IntrattenimentoDAO.getClientiIscritti(1);
		assertEquals(2, iscritti.size());
		// A HashSet is used because the order of the enrolled clients is not asserted.
		assertEquals(new java.util.HashSet(Arrays.asList("LUIGI", "MARIO")),
				new java.util.HashSet(Arrays.asList(((Cliente) iscritti.elementAt(0)).getNome(), ((Cliente) iscritti.elementAt(1)).getNome())));

		// MARIO is enrolled in both intrattenimenti, but the period filter keeps only code 2.
		assertEquals(Arrays.asList(2), codici(IntrattenimentoDAO.getIntrattenimentiCliente(data("02/08/2027"), MARIO)));
		assertEquals(Arrays.asList(1), codici(IntrattenimentoDAO.getIntrattenimentiCliente(data("05/07/2027"), LUIGI)));
		// The overload without a date returns the codes themselves, so the result is compared
		// without codici.
		assertEquals(Arrays.asList(1, 2), IntrattenimentoDAO.getIntrattenimentiCliente(MARIO));
		assertEquals(Arrays.asList(1, 2), IntrattenimentoDAO.getIntrattenimentiCliente(MARIO.toLowerCase()));
		assertEquals(Arrays.asList(2), codici(IntrattenimentoDAO.getIntrattenimentiCliente(data("02/08/2027"), MARIO.toLowerCase())));
	}

	@Test
	void insertIntrattenimentoEIscrizioneNonLascianoConnessioniAperte() throws Exception {
		int aperte = connessioniAperte();
		inserisci(99, "07/07/2027", "Torneo", "Carte", PAOLO, "05/07/2027");
		// The third insert gets code 3, despite passing 99.
		LinkIscrizioneDAO.insertIscrizione(ClienteDAO.getCliente(LUIGI), IntrattenimentoDAO.getIntrattenimento(3));
		// The count must match after the insert and the enrollment.
		assertEquals(aperte, connessioniAperte());
	}
}
