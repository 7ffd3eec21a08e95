package Eltetia.DataAccess;

import Eltetia.Object.Animatore;
import Eltetia.Util.ConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/* DAO per l'entita' autenticazione di animatore*/

public class AutenticazioneAnimatoreDAO {
	
	
	// funzione che verifica l'username e la password per il log-in di un animatore
	
	public static boolean verificaAutenticazione(String username, String password) throws Exception {
		ConnectionManager c = new ConnectionManager();
		try {
			PreparedStatement s = (c.getConnection()).prepareStatement("SELECT * FROM ANIMATOREREGISTRATO WHERE USERNAME=? AND PASSWORD=?");
			// Username is compared upper-cased, as registraAnimatore stores it; the password is
			// case-sensitive.
			s.setString(1, username.toUpperCase());
			s.setString(2, password);
			ResultSet rs = s.executeQuery();
			return rs.next();
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
	
	
	/* funzione che realizza l'operazione di registrazione dell'animatore: registra l'username (in maiuscolo),
	 * la password e il codice fiscale forniti*/
	
	public static void registraAnimatore(String username, String password, String cf) throws Exception {
		ConnectionManager c = new ConnectionManager();
		try {
			Connection connection = c.getConnection();
			PreparedStatement ps = connection.prepareStatement("INSERT INTO ANIMATOREREGISTRATO VALUES (?, ?, ?)");
			ps.setString(1, username.toUpperCase());
			ps.setString(2,password);
			// Fiscal code is stored as passed, while AnimatoreDAO.getAnimatore looks it up
			// upper-cased.
			ps.setString(3,cf);
			ps.executeUpdate();
			connection.commit();
			ps.close();
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
	
	
	/* funzione che, data una coppia di username e password, restituisce l'animatore registrato con quell'username e quella password */
	
	public static Animatore getAnimatore(String username, String password) throws Exception {
		ConnectionManager c = new ConnectionManager();
		try {
			PreparedStatement s = (c.getConnection()).prepareStatement("SELECT CF FROM ANIMATOREREGISTRATO WHERE USERNAME=? AND PASSWORD=?");
			s.setString(1, username.toUpperCase());
			s.setString(2, password);
			ResultSet rs = s.executeQuery();
			// Assumes the pair matches a row; with none, reading the CF fails and is rethrown as
			// Exception.
			rs.next();
			// AnimatoreDAO opens a second connection while this one stays open until finally.
			return AnimatoreDAO.getAnimatore(rs.getString(1));
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
}
