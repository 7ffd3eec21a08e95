package Eltetia;

import Eltetia.Object.Cliente;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

/**
 * Base dati di prova: la sorgente dati "Eltetia" (H2 in memoria, attraverso lo stand-in in stubs/)
 * svuotata e ricreata da schema.sql, e i dati della nave inseriti con SQL parametrico.
 */
public class BaseDatiProva {

	/** Svuota la base dati e la ricrea da schema.sql. */
	public static void nuova() throws Exception {
		ConnectionManager c = new ConnectionManager();
		Connection conn = c.getConnection();
		// Removes every table and its rows, so each call leaves only the schema from schema.sql
		// and no data from an earlier test.
		conn.createStatement().execute("DROP ALL OBJECTS");
		conn.createStatement().execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
		// Committed explicitly before closing, since the DAOs read through connections of their
		// own.
		conn.commit();
		c.closeConnection();
	}

	/** Esegue e conferma un comando SQL con i valori dati come parametri. */
	public static void esegui(String sql, Object... valori) throws Exception {
		ConnectionManager c = new ConnectionManager();
		Connection conn = c.getConnection();
		PreparedStatement ps = prepara(conn, sql, valori);
		ps.executeUpdate();
		conn.commit();
		ps.close();
		c.closeConnection();
	}

	/** Il primo valore della prima riga di una query con i valori dati come parametri. */
	public static String leggi(String sql, Object... valori) throws Exception {
		ConnectionManager c = new ConnectionManager();
		PreparedStatement ps = prepara(c.getConnection(), sql, valori);
		ResultSet rs = ps.executeQuery();
		// Returns null when there is no row. Values always come back as strings, so a COUNT is
		// compared as "1", not 1.
		String valore = rs.next() ? rs.getString(1) : null;
		ps.close();
		c.closeConnection();
		return valore;
	}

	/** Le connessioni aperte ora sulla base dati, compresa quella che le conta. */
	public static int connessioniAperte() throws Exception {
		// The count includes the session leggi opens for itself, so tests compare a before and
		// after value rather than a fixed number.
		return Integer.parseInt(leggi("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS"));
	}

	private static PreparedStatement prepara(Connection conn, String sql, Object[] valori) throws Exception {
		PreparedStatement ps = conn.prepareStatement(sql);
		// JDBC parameters start at 1: valori[0] binds the first "?". There must be exactly one
		// value per placeholder.
		for (int i = 0; i < valori.length; i++)
			ps.setObject(i + 1, valori[i]);
		return ps;
	}

	/** Una data "gg/mm/aaaa" letta come la leggono le pagine. */
	public static Date data(String ggmmaaaa) {
		return DataUtil.fromStringToUtilDate(DataUtil.fromStringToStringApp(ggmmaaaa));
	}

	/** La stessa data come java.sql.Date, per le colonne DATE. */
	public static java.sql.Date dataSql(String ggmmaaaa) {
		return DataUtil.fromUtilDateToSqlDate(data(ggmmaaaa));
	}

	/** Un cliente nato il 01/01/1980, con telefono e indirizzo. */
	public static Cliente cliente(String cf, String nome, String cognome) throws Exception {
		// Phone is "06" plus the length of the name, so "Mario" gives "065". Address is "Via "
		// plus the surname. ClienteDAOTest checks both values.
		return new Cliente(cf, nome, cognome, data("01/01/1980"), "06" + nome.length(), "Via " + cognome, new Vector());
	}

	/**
	 * Dati della nave: cabine 101 e 102 SUITE, 201 INTERNA; optional MINIBAR (50) e TV (20) sulla 101;
	 * periodi 05/07/2027 (tasso 10) e 02/08/2027 (tasso 0); quota assicurativa 30.
	 */
	public static void nave() throws Exception {
		// DISPOSIZIONE pairs a cabin number with an optional name, so it is inserted after both.
		esegui("INSERT INTO LOOKUPTABLECABINA VALUES (?, ?)", "SUITE", 2);
		esegui("INSERT INTO LOOKUPTABLECABINA VALUES (?, ?)", "INTERNA", 4);
		esegui("INSERT INTO CABINA VALUES (?, ?, ?, ?, ?)", 101, "SUITE", 1000.0, "PRUA", 3);
		esegui("INSERT INTO CABINA VALUES (?, ?, ?, ?, ?)", 102, "SUITE", 1200.0, "POPPA", 3);
		esegui("INSERT INTO CABINA VALUES (?, ?, ?, ?, ?)", 201, "INTERNA", 500.0, "CENTRO", 1);
		esegui("INSERT INTO OPTIONAL VALUES (?, ?)", "MINIBAR", 50.0);
		esegui("INSERT INTO OPTIONAL VALUES (?, ?)", "TV", 20.0);
		esegui("INSERT INTO DISPOSIZIONE VALUES (?, ?)", 101, "MINIBAR");
		esegui("INSERT INTO DISPOSIZIONE VALUES (?, ?)", 101, "TV");
		esegui("INSERT INTO PERIODO VALUES (?, ?)", dataSql("05/07/2027"), 10.0);
		esegui("INSERT INTO PERIODO VALUES (?, ?)", dataSql("02/08/2027"), 0.0);
		// An UPDATE, not an INSERT: if QUOTAASSICURATIVA has no row, nothing is set.
		esegui("UPDATE QUOTAASSICURATIVA SET EURO = ?", 30.0);
	}

	/** Nome e settore della struttura i delle strutture(). */
	public static final String[] NOMI_STRUTTURE = {null, "INFERMERIA CENTRALE", "DA GINO", "LE STELLE", "BOUTIQUE", "TEATRO"};
	/**
	 * Index 0 is null so that index i matches struttura code i, from 1 to 5.
	 */
	public static final String[] SETTORI_STRUTTURE = {null, "PRUA", "POPPA", "CENTRO", "PRUA", "POPPA"};

	/**
	 * Strutture della nave, ognuna col suo gestore GSTPRS0iA01H501X (GESTOREi COGNOMEi), telefono
	 * 010i, livello i: 1 infermeria, 2 e 3 ristoranti (3 e 5 stelle), 4 negozio, 5 luogo di svago.
	 */
	public static void strutture() throws Exception {
		for (int i = 1; i <= 5; i++) {
			// Works for one-digit i only. For i = 3 this gives GSTPRS03A01H501X, phone "0103" and
			// level 3.
			String cf = "GSTPRS0" + i + "A01H501X";
			esegui("INSERT INTO PERSONA VALUES (?, ?, ?, ?)", cf, "GESTORE" + i, "COGNOME" + i,
					dataSql("0" + i + "/03/1970"));
			esegui("INSERT INTO STRUTTURA VALUES (?, ?, ?, ?, ?, ?)", i, NOMI_STRUTTURE[i], "010" + i, cf, SETTORI_STRUTTURE[i], i);
		}
		// The subtype rows reuse the STRUTTURA codes inserted above: 1 infermeria, 2 and 3
		// restaurants (3 and 5 stars), 4 shop, 5 leisure place.
		esegui("INSERT INTO INFERMERIA VALUES (?)", 1);
		esegui("INSERT INTO RISTORANTE VALUES (?, ?, ?, ?)", 3, "19:00", "23:00", 5);
		esegui("INSERT INTO RISTORANTE VALUES (?, ?, ?, ?)", 2, "12:00", "15:00", 3);
		esegui("INSERT INTO NEGOZIO VALUES (?, ?, ?, ?)", 4, "09:00", "20:00", "ABBIGLIAMENTO");
		esegui("INSERT INTO LUOGODISVAGO VALUES (?, ?, ?, ?)", 5, "21:00", "24:00", "SPETTACOLI");
	}
}
