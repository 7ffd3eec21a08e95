/*
 * Tests OptionalDAO on the ship data: names stored in uppercase and found in any case, price
 * updates, the list ordered by name, failure on an absent name, and that no connection is left
 * open.
 */
package Eltetia.DataAccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import Eltetia.BaseDatiProva;
import Eltetia.Object.Optional;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OptionalDAOTest {

	@BeforeEach
	void nave() throws Exception {
		BaseDatiProva.nuova();
		BaseDatiProva.nave();
	}

	@Test
	void insertUpdateEGetQualunqueSiaIlMaiuscolo() throws Exception {
		// "Cassaforte" is stored as CASSAFORTE, so any case finds it.
		OptionalDAO.insertOptional(new Optional("Cassaforte", 15.5));
		Optional o = OptionalDAO.getOptional("cassaforte");
		assertEquals("CASSAFORTE", o.getNome());
		assertEquals(15.5, o.getPrezzo());

		// The name is matched in any case, and the int 18 comes back as 18.0.
		OptionalDAO.updateOptional("CassaForte", 18);
		assertEquals(18.0, OptionalDAO.getOptional("CASSAFORTE").getPrezzo());
		assertEquals("CASSAFORTE (18.0 euro)", OptionalDAO.getOptional("cassaforte").toString());
	}

	@Test
	void getOptionalsInOrdineDiNome() throws Exception {
		OptionalDAO.insertOptional(new Optional("Cassaforte", 15.5));
		Vector v = OptionalDAO.getOptionals();
		// The count is 3: MINIBAR and TV from nave plus the insert. Ordered by name they are
		// CASSAFORTE, MINIBAR and TV, and TV costs 20.
		assertEquals(3, v.size());
		assertEquals("CASSAFORTE", ((Optional) v.elementAt(0)).getNome());
		assertEquals("MINIBAR", ((Optional) v.elementAt(1)).getNome());
		assertEquals(20.0, ((Optional) v.elementAt(2)).getPrezzo());
	}

	@Test
	void getOptionalDiUnNomeAssenteFallisce() {
		// An absent name throws instead of returning null.
		assertThrows(Exception.class, () -> OptionalDAO.getOptional("jacuzzi"));
	}

	@Test
	void insertOptionalNonLasciaConnessioniAperte() throws Exception {
		int aperte = BaseDatiProva.connessioniAperte();
		OptionalDAO.insertOptional(new Optional("Cassaforte", 15.5));
		assertEquals(aperte, BaseDatiProva.connessioniAperte());
	}
}
