/*
 * Books a cabin for a holder and one companion, then prints the price calculations and the booking
 * as stored. The data source is first rebuilt with BaseDatiProva and filled with one SUITE type,
 * cabins 101 and 102, one period with rate 10 and a MINIBAR optional on cabin 101. After that,
 * every step goes through the DAOs. The holder is inserted and given a login, and the group and
 * its booking are built in memory. A PrenotazioneBean then carries the booking and the companions'
 * logins to PrenotazioneDAO.inserisciPrenotazioneEGruppo, and the booking is read back through the
 * holder's codice fiscale.
 */
import Eltetia.BaseDatiProva;
import Eltetia.Bean.PrenotazioneBean;
import Eltetia.DataAccess.AutenticazioneClienteDAO;
import Eltetia.DataAccess.CabinaDAO;
import Eltetia.DataAccess.ClienteDAO;
import Eltetia.DataAccess.PeriodoDAO;
import Eltetia.DataAccess.PrenotazioneDAO;
import Eltetia.DataAccess.QuotaAssicurativaDAO;
import Eltetia.Object.Cliente;
import Eltetia.Object.Gruppo;
import Eltetia.Object.Prenotazione;
import Eltetia.Util.DataUtil;

import java.util.Date;
import java.util.Vector;

/**
 * Esempio: prenota una cabina per un cliente e un accompagnatore e stampa i calcoli del prezzo.
 * Fa la parte dell'ospite (schema e dati della nave, con l'aiuto dei test), poi passa solo per i DAO.
 */
public class Esempio {

	public static void main(String[] args) throws Exception {
		// The date goes through the same two DataUtil steps as BaseDatiProva.data. The PERIODO row
		// below and the later PeriodoDAO.getPeriodo lookup therefore use the same value.
		Date partenza = DataUtil.fromStringToUtilDate(DataUtil.fromStringToStringApp("05/07/2027"));

		// la parte dell'ospite: schema e dati della nave, attraverso la sorgente dati "Eltetia"
		BaseDatiProva.nuova();
		// The cabin type is inserted before the cabins that use it, as BaseDatiProva.nave does.
		// CabinaDAOTest shows that the 2 comes back as getNumeroPosti of a SUITE cabin.
		BaseDatiProva.esegui("INSERT INTO LOOKUPTABLECABINA VALUES (?, ?)", "SUITE", 2);
		// The values are number, type, base price, sector and level, as CabinaDAOTest reads them
		// back for cabin 101.
		BaseDatiProva.esegui("INSERT INTO CABINA VALUES (?, ?, ?, ?, ?)", 101, "SUITE", 1000.0, "PRUA", 3);
		BaseDatiProva.esegui("INSERT INTO CABINA VALUES (?, ?, ?, ?, ?)", 102, "SUITE", 1200.0, "POPPA", 3);
		// The period is keyed by the departure date as a java.sql.Date, with rate 10.
		BaseDatiProva.esegui("INSERT INTO PERIODO VALUES (?, ?)", DataUtil.fromUtilDateToSqlDate(partenza), 10.0);
		BaseDatiProva.esegui("INSERT INTO OPTIONAL VALUES (?, ?)", "MINIBAR", 50.0);
		// This links MINIBAR only to cabin 101, so the booked cabin carries one optional and cabin
		// 102 has none.
		BaseDatiProva.esegui("INSERT INTO DISPOSIZIONE VALUES (?, ?)", 101, "MINIBAR");

		// The insurance quota is set through the DAO, where BaseDatiProva.nave sets it with an
		// UPDATE.
		QuotaAssicurativaDAO.setValore(30);

		Cliente mario = new Cliente("RSSMRA80A01H501U", "Mario", "Rossi",
				DataUtil.fromStringToUtilDate(DataUtil.fromStringToStringApp("01/01/1980")), "0612345", "Via Roma 1", new Vector());
		// The holder must be stored before the booking refers to him.
		ClienteDAO.insertCliente(mario);
		// The username is given in lowercase. The tests show that usernames are kept in uppercase.
		AutenticazioneClienteDAO.registraCliente("mario", "pwm", mario.getCodiceFiscale());

		// luigi is not inserted with ClienteDAO. He only enters the group, and his login travels
		// with the booking.
		Cliente luigi = new Cliente("VRDLGU85B02F205X", "Luigi", "Verdi",
				DataUtil.fromStringToUtilDate(DataUtil.fromStringToStringApp("02/02/1985")), "0298765", "Via Milano 2", new Vector());
		Gruppo gruppo = new Gruppo();
		gruppo.setIntestatario(mario);
		// componenti holds only the companions, because the holder is set apart with
		// setIntestatario.
		Vector componenti = new Vector();
		componenti.add(luigi);
		gruppo.setClienti(componenti);

		PrenotazioneBean bean = new PrenotazioneBean();
		// Cabin and period are loaded from the database, so the booking carries cabin 101 with its
		// optional and the period with rate 10.
		bean.setPrenotazione(new Prenotazione(0, CabinaDAO.getCabina(101), PeriodoDAO.getPeriodo(partenza), gruppo));
		// The login and password arrays run parallel to componenti, so index 0 belongs to luigi.
		bean.setLoginComponenti(new String[] {"luigi"});
		bean.setPasswordComponenti(new String[] {"pwl"});
		PrenotazioneDAO.inserisciPrenotazioneEGruppo(bean.getPrenotazione(), bean.getLoginComponenti(), bean.getPasswordComponenti());

		// This prints the calculations of the in-memory booking, before it is read back.
		System.out.println(bean.getPrenotazione().stampaCalcoli());
		// Vector.firstElement throws NoSuchElementException if the holder has no stored booking.
		Prenotazione letta = (Prenotazione) PrenotazioneDAO.getPrenotazioniCliente(mario.getCodiceFiscale()).firstElement();
		System.out.println("Prenotazione " + letta.getCodice() + ", prezzo " + letta.getPrezzo());
		System.out.println(letta);
	}
}
