/*
 * Reads and writes entertainment rows in INTRATTENIMENTO and their client sign-ups in ISCRIZIONE.
 * Each static method opens its own ConnectionManager and closes it in finally. Single reads build
 * a full Intrattenimento by asking AnimatoreDAO, PeriodoDAO and LuogoDiSvagoDAO for the linked
 * objects. The list methods first select codes and then call getIntrattenimento once per code, so
 * every listed item costs its own connection and queries. Writes commit on the connection they
 * used, and any SQLException is rethrown as a plain Exception carrying only its message.
 */
package Eltetia.DataAccess;

import Eltetia.Object.Intrattenimento;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;


public class IntrattenimentoDAO {

	/**
	 * Inserts one entertainment under a fresh code taken from the ID_INTRATTENIMENTO sequence; the
	 * code already set on i is ignored. Text fields are stored upper-cased, the period is stored
	 * as its start date and the place as its structure id. A null hour, description, name,
	 * animator, period or place throws a NullPointerException before the insert runs.
	 */
	public static void insertIntrattenimento(Intrattenimento i)
			throws Exception {

		ConnectionManager c = new ConnectionManager();

		try {
			Connection conn = c.getConnection();

			Statement stmt = conn.createStatement();
			// The sequence value is fetched first so that the same number can be bound as column
			// 1; a single rs.next() suffices because DUAL yields exactly one row.
			ResultSet rs = stmt.executeQuery("SELECT ID_INTRATTENIMENTO.NEXTVAL FROM DUAL");

			rs.next();
			int codice = rs.getInt(1);
			System.out.print(codice);

			// Values are bound by position, so the eight parameters must follow the table's column
			// order: code, date, hour, description, name, animator fiscal code, period start,
			// place id.
			PreparedStatement pstmt = conn.prepareStatement("INSERT INTO INTRATTENIMENTO VALUES (?,?,?,?,?,?,?,?)");

			pstmt.setInt(1, codice);
			pstmt.setDate(2, DataUtil.fromUtilDateToSqlDate(i.getData()));
			pstmt.setString(3, i.getOra().toUpperCase());
			pstmt.setString(4, i.getDescrizione().toUpperCase());
			pstmt.setString(5, i.getNome().toUpperCase());
			pstmt.setString(6, i.getAnimatore().getCodiceFiscale().toUpperCase());
			pstmt.setDate(7, DataUtil.fromUtilDateToSqlDate(i.getPeriodo().getDataInizio()));
			pstmt.setInt(8, i.getLuogoDiSvago().getIdStruttura());

			pstmt.executeUpdate();
			conn.commit();

			pstmt.close();
			stmt.close();
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}

	}

	/**
	 * Loads one entertainment by code, together with its animator, period, place and the fiscal
	 * codes of the clients enrolled in it. The single rs.next() is not checked, so a code with no
	 * row makes the first column read throw, and the caller gets an Exception.
	 */
	public static Intrattenimento getIntrattenimento(int cod)
			throws Exception {

		ConnectionManager c = new ConnectionManager();

		Intrattenimento i = new Intrattenimento();

		try {

			Connection conn = c.getConnection();

			Statement stmt = conn.createStatement();

			ResultSet rs = stmt.executeQuery("SELECT * FROM INTRATTENIMENTO WHERE CODICE = " + cod);

			rs.next();
			
			i.setCodice(rs.getInt("CODICE"));
			i.setData(DataUtil.fromSqlDateToUtilDate(rs.getDate("DATA")));
			i.setOra(rs.getString("ORA"));
			i.setDescrizione(rs.getString("DESCRIZIONE"));
			i.setNome(rs.getString("NOME"));
			i.setAnimatore(AnimatoreDAO.getAnimatore(rs.getString("ANIMATORE")));
			// PERIODO holds the date that PeriodoDAO uses as the period key, matching how
			// insertIntrattenimento stores getPeriodo().getDataInizio().
			i.setPeriodo(PeriodoDAO.getPeriodo(DataUtil.fromSqlDateToUtilDate(rs.getDate("PERIODO"))));
			i.setLuogoDiSvago(LuogoDiSvagoDAO.getLuogoDiSvago(rs.getInt("LUOGODISVAGO")));

			// Running a new query on the same Statement closes rs under JDBC rules, so every field
			// of the first row must be read before this line.
			ResultSet rs1 = stmt.executeQuery("SELECT CLIENTE FROM ISCRIZIONE WHERE INTRATTENIMENTO=" + cod);

			// The participants list holds fiscal-code Strings, not Cliente objects;
			// getClientiIscritti turns them into clients.
			Vector vec = new Vector();

			while (rs1.next()) {
				vec.addElement(rs1.getString("CLIENTE"));
			}
			
			i.setPartecipanti(vec);

			stmt.close();
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
		return i;
	}

	/**
	 * Returns full entertainments that client CF is enrolled in and whose period equals data. CF
	 * is upper-cased to match how insertIscrizione stores it. The date is placed into the SQL text
	 * as the yyyy-mm-dd string of java.sql.Date, not bound as a parameter.
	 */
	public static Vector getIntrattenimentiCliente(Date data, String CF)
			throws Exception {

		ConnectionManager c = new ConnectionManager();

		Vector v = new Vector();
		
		java.sql.Date dataPeriodo = DataUtil.fromUtilDateToSqlDate(data);

		try {
			Connection conn = c.getConnection();

			PreparedStatement stmt = conn.prepareStatement("SELECT INT.CODICE FROM INTRATTENIMENTO INT, ISCRIZIONE ISC WHERE ISC.CLIENTE = ? AND ISC.INTRATTENIMENTO=INT.CODICE AND INT.PERIODO='"+dataPeriodo+"'");
			stmt.setString(1, CF.toUpperCase());

			ResultSet rs = stmt.executeQuery();

			
			while(rs.next()){
				v.addElement(getIntrattenimento(rs.getInt(1)));
			}

			stmt.close();
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}

		return v;
	}
	
	/**
	 * Returns the codes, as Integer objects, of every entertainment the client CF is enrolled in,
	 * without loading the entertainments; an unknown CF gives an empty Vector.
	 */
	public static Vector getIntrattenimentiCliente(String CF)
			throws Exception {

		ConnectionManager c = new ConnectionManager();

		Vector v = new Vector();
		

		try {
			Connection conn = c.getConnection();

			PreparedStatement stmt = conn.prepareStatement("SELECT ISC.INTRATTENIMENTO FROM ISCRIZIONE ISC WHERE ISC.CLIENTE = ?");
			stmt.setString(1, CF.toUpperCase());

			ResultSet rs = stmt.executeQuery();

			
			while(rs.next()){
				v.addElement(new Integer(rs.getInt(1)));
			}

			stmt.close();
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}

		return v;
	}

	/**
	 * Returns every entertainment as a full object, ordered by code. For each row,
	 * getIntrattenimento opens another connection while this one is still open.
	 */
	public static Vector getIntrattenimenti()
			throws Exception {

		ConnectionManager c = new ConnectionManager();

		Vector v = new Vector();
		try {
			Connection conn = c.getConnection();

			Statement stmt = conn.createStatement();

			ResultSet rs = stmt.executeQuery("SELECT * FROM INTRATTENIMENTO ORDER BY CODICE");

			while (rs.next()) {
				v.add(getIntrattenimento(rs.getInt("CODICE")));
			}

			stmt.close();
			} catch (SQLException e) {
			throw new Exception(e.getMessage());}
			finally {
			c.closeConnection();}

		return v;
	}

	/**
	 * A code with no matching rows deletes nothing and raises no error.
	 */
	public static void deleteIntrattenimento(int cod)
			throws Exception {
			
			ConnectionManager c = new ConnectionManager();
			
		try {
			Connection conn = c.getConnection();

			Statement stmt = conn.createStatement();

			// prima le iscrizioni, poi l'intrattenimento stesso
			stmt.executeUpdate("DELETE FROM ISCRIZIONE WHERE INTRATTENIMENTO = " + cod);
			stmt.executeUpdate("DELETE FROM INTRATTENIMENTO WHERE CODICE = " + cod);
			
			conn.commit();

			stmt.close();
			
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}

	/**
	 * Resolves the enrolled fiscal codes of entertainment cod into Cliente objects through
	 * ClienteDAO, in the order ISCRIZIONE returned them. It opens no connection itself;
	 * getIntrattenimento and ClienteDAO manage their own.
	 */
	public static Vector getClientiIscritti(int cod)
			throws Exception {

		Vector v = new Vector();

		try {

			// The cast to String holds because getIntrattenimento fills the participants list with
			// CLIENTE strings.
			Enumeration en = getIntrattenimento(cod).getPartecipanti().elements();
			while (en.hasMoreElements()) {
				v.addElement(ClienteDAO.getCliente((String) en.nextElement()));
			}
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		}

		return v;
	}

	/**
	 * Returns full entertainments whose PERIODO equals periodo. As in the dated
	 * getIntrattenimentiCliente, the date goes into the SQL as its string form.
	 */
	public static Vector getIntrattenimenti(Date periodo)
			throws Exception {

		ConnectionManager c = new ConnectionManager();

		Vector v = new Vector();
		try {
			Connection conn = c.getConnection();

			Statement stmt = conn.createStatement();
			
			java.sql.Date dataPeriodo = DataUtil.fromUtilDateToSqlDate(periodo);

			ResultSet rs = stmt.executeQuery("SELECT CODICE FROM INTRATTENIMENTO WHERE PERIODO = '" + dataPeriodo+ "'");

			while (rs.next()) {
				v.addElement(getIntrattenimento(rs.getInt(1)));
			}

			stmt.close();
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}

		return v;
	}

	/**
	 * Returns full entertainments led by the animator whose fiscal code is animatore, upper-cased
	 * to match insertIntrattenimento. rs.getInt(1) yields the code because CODICE is the first
	 * column, the position the insert binds it to.
	 */
	public static Vector getIntrattenimenti(String animatore)
			throws Exception {

		ConnectionManager c = new ConnectionManager();

		Vector v = new Vector();
		try {
			Connection conn = c.getConnection();

			PreparedStatement stmt = conn.prepareStatement("SELECT * FROM INTRATTENIMENTO WHERE ANIMATORE = ? ORDER BY CODICE");
			stmt.setString(1, animatore.toUpperCase());

			ResultSet rs = stmt.executeQuery();

			while (rs.next()) {
				v.addElement(getIntrattenimento(rs.getInt(1)));
			}

			stmt.close();
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}

		return v;
	}
	
	/**
	 * Overwrites period, place, date, hour, name and description of entertainment cod in six
	 * single-column updates, then commits once at the end. Unlike the insert, ora, nome and
	 * descrizione are stored as given, not upper-cased, and the animator is left unchanged.
	 */
	public static void updateIntrattenimento(int cod, Date periodo, int stru, Date data, String ora, String nome, String descrizione)
			throws Exception {

		ConnectionManager c = new ConnectionManager();
		try {

			Connection conn = c.getConnection();

			Statement stmt = conn.createStatement();
			
			stmt.executeUpdate("UPDATE INTRATTENIMENTO SET PERIODO='" + DataUtil.fromUtilDateToSqlDate(periodo)+ "' WHERE CODICE= " + cod);
			stmt.executeUpdate("UPDATE INTRATTENIMENTO SET LUOGODISVAGO='" + stru+ "' WHERE CODICE= " + cod);
			stmt.executeUpdate("UPDATE INTRATTENIMENTO SET DATA='" + DataUtil.fromUtilDateToSqlDate(data)+ "' WHERE CODICE= " + cod);

			PreparedStatement pstmt = conn.prepareStatement("UPDATE INTRATTENIMENTO SET ORA=? WHERE CODICE= " + cod);
			pstmt.setString(1, ora);
			pstmt.executeUpdate();
			pstmt.close();

			pstmt = conn.prepareStatement("UPDATE INTRATTENIMENTO SET NOME=? WHERE CODICE= " + cod);
			pstmt.setString(1, nome);
			pstmt.executeUpdate();
			pstmt.close();

			pstmt = conn.prepareStatement("UPDATE INTRATTENIMENTO SET DESCRIZIONE=? WHERE CODICE= " + cod);
			pstmt.setString(1, descrizione);
			pstmt.executeUpdate();
			pstmt.close();

			conn.commit();

			stmt.close();

		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
}
