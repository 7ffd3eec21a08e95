package Eltetia.DataAccess;

import Eltetia.Object.Area;
import Eltetia.Object.Cabina;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

/* DAO per l'entita' cabina*/

public class CabinaDAO {

	// funzione che, fornito il numero della cabina restituisce la suddetta
	
	public static Cabina getCabina(int numero) throws Exception {
		ConnectionManager c = new ConnectionManager();
		try {
			Statement s = (c.getConnection()).createStatement();
			// The join on TIPO requires the cabin's type to exist in LOOKUPTABLECABINA, otherwise
			// no row comes back.
			ResultSet rs = s.executeQuery("SELECT * FROM CABINA C,LOOKUPTABLECABINA LC WHERE NUMERO = "+numero+" AND C.TIPO = LC.TIPO");
			// Assumes the number exists; with no row, the reads below fail and are rethrown as
			// Exception.
			rs.next();
			Cabina cabina = new Cabina(rs.getInt("NUMERO"),rs.getInt("N_POSTI"),rs.getString("TIPO"),rs.getDouble("PREZZO_BASE"),
					new Area(rs.getString("SETTORE"),rs.getInt("LIVELLO")));
			// optionalDisponibili opens its own connection while this one is still open.
			cabina.setOptional(optionalDisponibili(rs.getInt("NUMERO")));
			s.close();
			return cabina;	
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
	
	/* funzione che, fornito un periodo (specificato come data) e una tipologia di cabina, restituisce l'insieme
	 * delle cabine disponibili di quel tipo in quel periodo*/
	
	public static Vector getCabineLibere(Date d, String tipo) throws Exception {
		ConnectionManager c = new ConnectionManager();
		Vector cabine = new Vector();
		try {
			java.sql.Date data = DataUtil.fromUtilDateToSqlDate(d);
			// The date is inlined as java.sql.Date text in yyyy-mm-dd form; a cabin counts as free
			// unless a booking has exactly that PERIODO value.
			PreparedStatement s = (c.getConnection()).prepareStatement("SELECT NUMERO FROM CABINA WHERE NUMERO NOT IN (" +
					"SELECT CABINA FROM PRENOTAZIONE WHERE PERIODO = '"+data+"') AND TIPO=? ORDER BY NUMERO");
			s.setString(1, tipo.toUpperCase());
			ResultSet rs = s.executeQuery();
			while(rs.next())	cabine.add(getCabina(rs.getInt("NUMERO")));
			s.close();
			return cabine;	
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
	
	/* funzione che restituisce l'insieme degli optional disponibili per una certa cabina*/
	
	public static Vector optionalDisponibili(int numero) throws Exception {
		ConnectionManager c = new ConnectionManager();
		Vector v = new Vector();
		try {
			Statement s = (c.getConnection()).createStatement();
			ResultSet rs = s.executeQuery("SELECT OPTIONAL FROM DISPOSIZIONE WHERE CABINA="+numero);
				while(rs.next())	v.add(OptionalDAO.getOptional(rs.getString("OPTIONAL")));
			s.close();
			return v;	
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
	
	// funzione che restituisce l'insieme dei tipi di cabina ottenuti dalla opportuna lookup table
	
	public static Vector getTipiCabine() throws Exception {
		ConnectionManager c = new ConnectionManager();
		Vector v = new Vector();
		try {
			Statement s = (c.getConnection()).createStatement();
			
			ResultSet rs = s.executeQuery("SELECT TIPO FROM LOOKUPTABLECABINA");
				while(rs.next())	v.addElement(rs.getString("TIPO"));
			s.close();
			return v;	
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
	
	// restituisce tutte le cabine a bordo della nave (a prescindere dalle prenotazioni in corso)
	
	public static Vector getCabine() throws Exception {
		ConnectionManager c = new ConnectionManager();
		Vector cabine = new Vector();
		try {
			Statement s = (c.getConnection()).createStatement();
			ResultSet rs = s.executeQuery("SELECT NUMERO FROM CABINA ORDER BY NUMERO");
			while(rs.next())	cabine.add(getCabina(rs.getInt("NUMERO")));
			s.close();
			return cabine;	
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
	
	// aggiorna il prezzo di una certa cabine specificata
	
	public static boolean updateCabina(int numero, double prezzo) throws Exception {
		ConnectionManager c = new ConnectionManager();
		try {
			Connection con = c.getConnection();
			Statement s = con.createStatement();		
			// Values are concatenated as text; the update count is ignored, so true is returned
			// even when no cabin has that number.
			s.executeUpdate("UPDATE CABINA SET PREZZO_BASE = "+prezzo+" WHERE NUMERO = "+numero);
			con.commit();
			s.close();
			return true;
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}	
}
