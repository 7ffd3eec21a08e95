/*
 * Tests PeriodoDAO with two periods, each holding one booking and one intrattenimento. The tests
 * cover insert and read back ordered by date, and the periods of a client found through the groups
 * of the bookings. They also cover updates that move the rows along, an update refused when the
 * new date is taken, deletes that remove the period's rows, and that no connection is left open.
 */
package Eltetia.DataAccess;

import static Eltetia.BaseDatiProva.cliente;
import static Eltetia.BaseDatiProva.connessioniAperte;
import static Eltetia.BaseDatiProva.data;
import static Eltetia.BaseDatiProva.dataSql;
import static Eltetia.BaseDatiProva.esegui;
import static Eltetia.BaseDatiProva.leggi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import Eltetia.BaseDatiProva;
import Eltetia.Object.Periodo;
import Eltetia.Util.DataUtil;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PeriodoDAOTest {

	private static final String MARIO = "RSSMRA80A01H501U";

	/** Periodi 05/07/2027 e 02/08/2027; in ciascuno una prenotazione (gruppo 1 e 2) e un intrattenimento. */
	@BeforeEach
	void nave() throws Exception {
		BaseDatiProva.nuova();
		BaseDatiProva.nave();
		ClienteDAO.insertCliente(cliente(MARIO, "Mario", "Rossi"));
		String[] partenze = {"05/07/2027", "02/08/2027"};
		for (int i = 1; i <= 2; i++) {
			// Booking i uses cabin 101 and group i, in period i.
			esegui("INSERT INTO PRENOTAZIONE VALUES (?, ?, ?, ?, ?)", i, 1000.0, 101, i, dataSql(partenze[i - 1]));
			// The values are code, day, hour, description, name, animatore code, period and place
			// 5. Intrattenimento i falls in period i.
			esegui("INSERT INTO INTRATTENIMENTO VALUES (?, ?, ?, ?, ?, ?, ?, ?)", i, dataSql(partenze[i - 1]), "21:00", "D", "N",
					"NMTPLA75E05H501K", dataSql(partenze[i - 1]), 5);
		}
		// MARIO is only in group 2, so only the second period belongs to him.
		esegui("INSERT INTO COMPOSIZIONE VALUES (?, ?, ?)", 2, MARIO, 0);
		// Group 1 holds another code, so the first period must not appear for MARIO.
		esegui("INSERT INTO COMPOSIZIONE VALUES (?, ?, ?)", 1, "VRDLGU85B02F205X", 1);
	}

	/**
	 * Turns periods into their start dates in day/month/year form.
	 */
	private static Vector partenze(Vector periodi) {
		Vector v = new Vector();
		for (Object p : periodi) v.add(DataUtil.getDataToString(((Periodo) p).getDataInizio()));
		return v;
	}

	@Test
	void insertPeriodoGetPeriodoEGetPeriodiInOrdineDiData() throws Exception {
		// The new period starts before both others, with rate 5.5.
		PeriodoDAO.insertPeriodo(new Periodo(data("07/06/2027"), 5.5));
		assertEquals(5.5, PeriodoDAO.getPeriodo(data("07/06/2027")).getTasso());
		assertEquals("7/6/2027", DataUtil.getDataToString(PeriodoDAO.getPeriodo(data("07/06/2027")).getDataInizio()));
		// getPeriodi orders by date, so the new period comes first.
		assertEquals(Arrays.asList("7/6/2027", "5/7/2027", "2/8/2027"), partenze(PeriodoDAO.getPeriodi()));
	}

	@Test
	void getPeriodiClienteDaiGruppiDelleSuePrenotazioni() throws Exception {
		// Group 2 leads to booking 2 and so to the second period, with rate 0.
		Vector v = PeriodoDAO.getPeriodiCliente(MARIO);
		assertEquals(Arrays.asList("2/8/2027"), partenze(v));
		assertEquals(0.0, ((Periodo) v.elementAt(0)).getTasso());
		assertEquals(Arrays.asList("2/8/2027"), partenze(PeriodoDAO.getPeriodiCliente(MARIO.toLowerCase())));
	}

	@Test
	void updatePeriodoSpostaPrenotazioniEIntrattenimenti() throws Exception {
		// Both the date and the rate change. The old date is gone, and booking 1 and
		// intrattenimento 1 move to the new date.
		PeriodoDAO.updatePeriodo(data("05/07/2027"), data("12/07/2027"), 15);
		assertEquals(15.0, PeriodoDAO.getPeriodo(data("12/07/2027")).getTasso());
		assertThrows(Exception.class, () -> PeriodoDAO.getPeriodo(data("05/07/2027")));
		assertEquals("1", leggi("SELECT CODICE FROM PRENOTAZIONE WHERE PERIODO = ?", dataSql("12/07/2027")));
		assertEquals("1", leggi("SELECT CODICE FROM INTRATTENIMENTO WHERE PERIODO = ?", dataSql("12/07/2027")));
		// Two periods remain, so the period was moved, not copied.
		assertEquals("2", leggi("SELECT COUNT(*) FROM PERIODO"));
	}

	@Test
	void updatePeriodoVersoUnaDataGiaUsataNonCambiaNullaECambiareIlSoloTassoSi() throws Exception {
		// The target date is already used, so the call throws and the checks below show nothing
		// changed.
		assertThrows(Exception.class, () -> PeriodoDAO.updatePeriodo(data("05/07/2027"), data("02/08/2027"), 15));
		assertEquals(10.0, PeriodoDAO.getPeriodo(data("05/07/2027")).getTasso());
		assertEquals(0.0, PeriodoDAO.getPeriodo(data("02/08/2027")).getTasso());
		assertEquals("1", leggi("SELECT CODICE FROM PRENOTAZIONE WHERE PERIODO = ?", dataSql("05/07/2027")));
		assertEquals("1", leggi("SELECT CODICE FROM INTRATTENIMENTO WHERE PERIODO = ?", dataSql("05/07/2027")));

		// Keeping the same date changes only the rate, from 10 to 12, and the booking stays put.
		PeriodoDAO.updatePeriodo(data("05/07/2027"), data("05/07/2027"), 12);
		assertEquals(12.0, PeriodoDAO.getPeriodo(data("05/07/2027")).getTasso());
		assertEquals("1", leggi("SELECT CODICE FROM PRENOTAZIONE WHERE PERIODO = ?", dataSql("05/07/2027")));
	}

	@Test
	void insertPeriodoNonLasciaConnessioniAperte() throws Exception {
		int aperte = connessioniAperte();
		PeriodoDAO.insertPeriodo(new Periodo(data("07/06/2027"), 5.5));
		assertEquals(aperte, connessioniAperte());
	}

	@Test
	void deletePeriodoTogliePrenotazioniEIntrattenimenti() throws Exception {
		// The delete also removes booking 1 and intrattenimento 1, so the lowest code left is 2 in
		// both tables.
		PeriodoDAO.deletePeriodo(data("05/07/2027"));
		assertEquals(Arrays.asList("2/8/2027"), partenze(PeriodoDAO.getPeriodi()));
		assertEquals("2", leggi("SELECT MIN(CODICE) FROM PRENOTAZIONE"));
		assertEquals("2", leggi("SELECT MIN(CODICE) FROM INTRATTENIMENTO"));
	}
}
