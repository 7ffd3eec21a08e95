/*
 * Checks the price calculation, its printed breakdown and the text of a booking built in memory
 * from the seeded cabin and period, with Mario as holder and a chosen number of companions. The
 * price reads the current insurance quota, so changing it with QuotaAssicurativaDAO and calling
 * setPrezzo gives a new total.
 */
package Eltetia.Object;

import static Eltetia.BaseDatiProva.cliente;
import static Eltetia.BaseDatiProva.data;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Eltetia.BaseDatiProva;
import Eltetia.DataAccess.CabinaDAO;
import Eltetia.DataAccess.PeriodoDAO;
import Eltetia.DataAccess.QuotaAssicurativaDAO;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PrenotazioneTest {

	@BeforeEach
	void nave() throws Exception {
		BaseDatiProva.nuova();
		BaseDatiProva.nave();
	}

	private static Prenotazione prenotazione(int cabina, String partenza, int accompagnatori) throws Exception {
		Gruppo g = new Gruppo();
		g.setIntestatario(cliente("RSSMRA80A01H501U", "Mario", "Rossi"));
		Vector altri = new Vector();
		for (int i = 0; i < accompagnatori; i++)
			altri.add(cliente("VRDLGU85B02F20" + i + "X", "Luigi" + i, "Verdi"));
		g.setClienti(altri);
		return new Prenotazione(7, CabinaDAO.getCabina(cabina), PeriodoDAO.getPeriodo(data(partenza)), g);
	}

	@Test
	void prezzoEBasePiuOptionalPiuQuotaPerComponentiMaggioratoDelTasso() throws Exception {
		Prenotazione p = prenotazione(101, "05/07/2027", 2);
		// (1000 + 50 + 20 + 30 x 3) x 1,10
		assertEquals(1276.0, p.getPrezzo(), 1e-9);
		assertEquals(1276.0, p.calcolaPrezzoPrenotazione(), 1e-9);

		// With quota 40 and three members: (1070 + 40 x 3) x 1.10 = 1309.
		QuotaAssicurativaDAO.setValore(40);
		p.setPrezzo();
		assertEquals((1070 + 120) * 1.1, p.getPrezzo(), 1e-9);
	}

	@Test
	void stampaCalcoliMostraITotaliETroncaADueDecimali() throws Exception {
		String calcoli = prenotazione(101, "05/07/2027", 2).stampaCalcoli();
		assertTrue(calcoli.contains("30.0 x 3 = 90.0"), calcoli);
		assertTrue(calcoli.contains("MINIBAR (50.0 euro) +<br>"), calcoli);
		assertTrue(calcoli.contains("TOTALE OPTIONAL = 70.0"), calcoli);
		assertTrue(calcoli.contains("= 1000.0 + 90.0 + 70.0 = 1160.0"), calcoli);
		assertTrue(calcoli.contains("< 10.0% >) = 1276.0<br>"), calcoli);

		// Cabin 102 in the 02/08/2027 period, holder only, at a 0% rate: 1200 + 33.337 = 1233.337,
		// printed truncated as 1233.33 where rounding would give 1233.34.
		QuotaAssicurativaDAO.setValore(33.337);
		calcoli = prenotazione(102, "02/08/2027", 0).stampaCalcoli();
		assertTrue(calcoli.contains("< 0.0% >) = 1233.33<br>"), calcoli);

		// oltre i dieci milioni il totale resta scritto per intero
		CabinaDAO.updateCabina(102, 12345678.9);
		// 12345678.9 + 33.337 = 12345712.237, truncated to 12345712.23; Double.toString would
		// switch to exponent form at this size.
		calcoli = prenotazione(102, "02/08/2027", 0).stampaCalcoli();
		assertTrue(calcoli.contains("< 0.0% >) = 12345712.23<br>"), calcoli);
	}

	@Test
	void toStringMostraCabinaDateEPartecipanti() throws Exception {
		String testo = prenotazione(101, "05/07/2027", 2).toString();
		assertTrue(testo.contains("Numero cabina: 101"), testo);
		assertTrue(testo.contains("partenza in data 5/7/2027<br> rientro in data 20/7/2027"), testo);
		assertTrue(testo.indexOf("Nome: Mario") < testo.indexOf("Nome: Luigi0"), testo);
		assertTrue(testo.contains("Nome: Luigi1"), testo);
	}
}
