/*
 * Stores and loads entertainers. Insertion adds the fiscal code to ANIMATORE and, if PERSONA has
 * no row for it, inserts the person on the same connection before one commit. Lookup joins PERSONA
 * with ANIMATORE on that code. Each method opens its own ConnectionManager and closes it in
 * finally.
 */
package Eltetia.DataAccess;

import Eltetia.Object.Animatore;
import Eltetia.Object.Persona;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/* DAO per l'entita' animatore*/


public class AnimatoreDAO {
	
	
	/* operazione di inserimento di un animatore all'interno del relativo insieme */
	
	public static void insertAnimatore(Animatore a) throws Exception {
		ConnectionManager c = new ConnectionManager();
		try {
			Connection con = c.getConnection();
			PreparedStatement ps = con.prepareStatement("INSERT INTO ANIMATORE VALUES (?)");
			// The code is uppercased here and in getAnimatore, so lookups made in any case match.
			ps.setString(1, a.getCodiceFiscale().toUpperCase());
			ps.executeUpdate();
			PreparedStatement statement = con.prepareStatement("SELECT * FROM PERSONA WHERE CF = ?");
			statement.setString(1, a.getCodiceFiscale().toUpperCase());
			ResultSet rs = statement.executeQuery();
			boolean c1 = rs.next();
			// The person row gets the fiscal code as given, without the uppercasing used for
			// ANIMATORE.
			if(!c1) PersonaDAO.insertPersona(new Persona(a.getCodiceFiscale(),a.getNome(),a.getCognome(),a.getDataNascita()),con);
			// Committing only after both inserts lets the rollback below undo the ANIMATORE row
			// when the check or person insert fails.
			con.commit();
			statement.close();
			ps.close();
		} catch (SQLException e) {
			c.getConnection().rollback();
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
	
	/* operazione di restituzione da parte di un animatore appartentente al relativo insieme */
	
	public static Animatore getAnimatore(String cf) throws Exception {
		ConnectionManager c = new ConnectionManager();
		Animatore a = new Animatore();
		try {
			PreparedStatement s = (c.getConnection()).prepareStatement("SELECT * FROM PERSONA P, ANIMATORE A WHERE A.CF=P.CF AND P.CF = ? ");
			s.setString(1, cf.toUpperCase());
			ResultSet rs = s.executeQuery();
			// With no matching row, the next read throws SQLException, which is rethrown as a
			// plain Exception.
			rs.next();
			
			// Column 1 is read by position and comes from PERSONA, the first table in the join.
			a.setCodiceFiscale(rs.getString(1));
			a.setNome(rs.getString("NOME"));
			a.setCognome(rs.getString("COGNOME"));
			a.setDataNascita(DataUtil.fromSqlDateToUtilDate(rs.getDate("DATA_NASCITA")));
			s.close();
			return a;			
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
}
