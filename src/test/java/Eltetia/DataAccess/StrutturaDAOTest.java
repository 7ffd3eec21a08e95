/*
 * Checks the structure DAOs against five seeded structures with ids 1 to 5: one infermeria, two
 * ristoranti, one negozio and one luogo di svago, each read as a list and, where offered, by id.
 * Every structure read is checked through struttura, which derives the expected values from its
 * id.
 */
package Eltetia.DataAccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Eltetia.BaseDatiProva;
import Eltetia.Object.Struttura;
import Eltetia.Util.DataUtil;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StrutturaDAOTest {

	@BeforeEach
	void strutture() throws Exception {
		BaseDatiProva.nuova();
		BaseDatiProva.strutture();
	}

	/** Ogni struttura ha nome, area, telefono e gestore suoi, letti dalle colonne giuste. */
	private static void struttura(int id, Struttura s) {
		// Name and sector come from the seed arrays indexed by id, and the rest follows a pattern:
		// for id 3 the phone is 0103, the manager's code GSTPRS03A01H501X, the birth date 3/3/1970
		// and the area level 3.
		String nome = BaseDatiProva.NOMI_STRUTTURE[id];
		String settore = BaseDatiProva.SETTORI_STRUTTURE[id];
		assertEquals(id, s.getIdStruttura());
		assertEquals(nome, s.getNome());
		assertEquals(settore, s.getArea().getSettore());
		assertEquals(id, s.getArea().getLivello());
		assertEquals("010" + id, s.getTelefono());
		assertEquals("GSTPRS0" + id + "A01H501X", s.getGestore().getCodiceFiscale());
		assertEquals("GESTORE" + id, s.getGestore().getNome());
		assertEquals("COGNOME" + id, s.getGestore().getCognome());
		assertEquals(id + "/3/1970", DataUtil.getDataToString(s.getGestore().getDataNascita()));
		// The text form must show the name, the position as sector / level, and the phone followed
		// by an HTML line break.
		String testo = s.toString();
		assertTrue(testo.contains(": " + nome) && testo.contains("Posizione: " + settore + " / " + id), testo);
		assertTrue(testo.contains("Telefono: 010" + id + "<br>"), testo);
	}

	@Test
	void getStrutture() throws Exception {
		Vector v = StrutturaDAO.getStrutture();
		assertEquals(5, v.size());
		for (Object o : v)
			struttura(((Struttura) o).getIdStruttura(), (Struttura) o);
		assertTrue(v.elementAt(0).toString().startsWith("Nome struttura: "));
	}

	@Test
	void getRistorantiInOrdineDiStelle() throws Exception {
		Vector v = RistoranteDAO.getRistoranti();
		assertEquals(2, v.size());
		// Restaurants are expected with id 2 first and id 3 second; the heading of the second
		// shows LE STELLE with five stars.
		struttura(2, (Struttura) v.elementAt(0));
		struttura(3, (Struttura) v.elementAt(1));
		assertTrue(v.elementAt(1).toString().startsWith("Nome ristorante: LE STELLE  *****<br>"), v.elementAt(1).toString());
		assertTrue(v.elementAt(0).toString().contains("Apertura ore 12:00, chiusura ore 15:00"), v.elementAt(0).toString());
	}

	@Test
	void getNegozi() throws Exception {
		Vector v = NegozioDAO.getNegozi();
		assertEquals(1, v.size());
		struttura(4, (Struttura) v.elementAt(0));
		assertTrue(v.elementAt(0).toString().contains("Genere: ABBIGLIAMENTO<br>"), v.elementAt(0).toString());
	}

	@Test
	void getLuoghiDiSvagoEGetLuogoDiSvago() throws Exception {
		Vector v = LuogoDiSvagoDAO.getLuoghiDiSvago();
		assertEquals(1, v.size());
		struttura(5, (Struttura) v.elementAt(0));
		struttura(5, LuogoDiSvagoDAO.getLuogoDiSvago(5));
		assertTrue(LuogoDiSvagoDAO.getLuogoDiSvago(5).toString().contains("Genere: SPETTACOLI<br>"));
	}

	@Test
	void getInfermerieEGetInfermeria() throws Exception {
		Vector v = InfermeriaDAO.getInfermerie();
		assertEquals(1, v.size());
		struttura(1, (Struttura) v.elementAt(0));
		struttura(1, InfermeriaDAO.getInfermeria(1));
		assertTrue(InfermeriaDAO.getInfermeria(1).toString().startsWith("Infermeria: INFERMERIA CENTRALE<br>"));
	}
}
