/*
 * Tests CabinaDAO against the data from BaseDatiProva.nave. The tests cover: cabin 101 with its
 * type, places, area and two optionals; free cabins per period and type; all cabins and types; and
 * base price updates.
 */
package Eltetia.DataAccess;

import static Eltetia.BaseDatiProva.data;
import static Eltetia.BaseDatiProva.esegui;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Eltetia.BaseDatiProva;
import Eltetia.Object.Cabina;
import Eltetia.Object.Optional;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CabinaDAOTest {

	@BeforeEach
	void nave() throws Exception {
		BaseDatiProva.nuova();
		BaseDatiProva.nave();
	}

	/**
	 * Turns cabins into their numbers, so that Vector.equals can compare them with Arrays.asList
	 * as lists.
	 */
	private static Vector numeri(Vector cabine) {
		Vector v = new Vector();
		for (Object c : cabine) v.add(((Cabina) c).getNumeroCabina());
		return v;
	}

	@Test
	void getCabinaPortaTipoPostiAreaEOptional() throws Exception {
		Cabina c = CabinaDAO.getCabina(101);
		assertEquals("SUITE", c.getTipo());
		// The number of places comes from the LOOKUPTABLECABINA row of the type, not from the
		// CABINA row.
		assertEquals(2, c.getNumeroPosti());
		assertEquals(1000.0, c.getPrezzoBase());
		assertEquals("PRUA", c.getArea().getSettore());
		assertEquals(3, c.getArea().getLivello());
		Optional minibar = (Optional) c.getOptional().elementAt(0);
		assertEquals(2, c.getOptional().size());
		assertEquals("MINIBAR", minibar.getNome());
		assertEquals(50.0, minibar.getPrezzo());
		// Each optional is printed with Optional.toString and followed by a comma.
		assertTrue(c.toString().contains("Lista optional: MINIBAR (50.0 euro), TV (20.0 euro),"), c.toString());
		assertTrue(c.toString().contains("Posizione: PRUA / 3"), c.toString());
		// A cabin with no DISPOSIZIONE rows gets an empty vector, not null.
		assertEquals(0, CabinaDAO.getCabina(102).getOptional().size());
	}

	@Test
	void getCabineLibereEscludeLaCabinaPrenotataSoloNelSuoPeriodo() throws Exception {
		// The values are booking code 1, price, cabin 101, group 1 and the first period.
		esegui("INSERT INTO PRENOTAZIONE VALUES (?, ?, ?, ?, ?)", 1, 1000.0, 101, 1, BaseDatiProva.dataSql("05/07/2027"));
		// The type match ignores case. Cabin 101 is missing only in the period of its booking.
		assertEquals(Arrays.asList(102), numeri(CabinaDAO.getCabineLibere(data("05/07/2027"), "suite")));
		// In the second period both suites are free again.
		assertEquals(Arrays.asList(101, 102), numeri(CabinaDAO.getCabineLibere(data("02/08/2027"), "Suite")));
		assertEquals(Arrays.asList(201), numeri(CabinaDAO.getCabineLibere(data("05/07/2027"), "INTERNA")));
	}

	@Test
	void getCabineETipiCabine() throws Exception {
		assertEquals(Arrays.asList(101, 102, 201), numeri(CabinaDAO.getCabine()));
		// A HashSet is used because the order of the types is not asserted.
		assertEquals(new HashSet(Arrays.asList("SUITE", "INTERNA")), new HashSet(CabinaDAO.getTipiCabine()));
	}

	@Test
	void updateCabinaCambiaIlPrezzoBase() throws Exception {
		// updateCabina returns true when it has changed the price.
		assertTrue(CabinaDAO.updateCabina(102, 1350.5));
		assertEquals(1350.5, CabinaDAO.getCabina(102).getPrezzoBase());
		// The update must touch only the cabin named.
		assertEquals(1000.0, CabinaDAO.getCabina(101).getPrezzoBase());
	}
}
