package Eltetia.DataAccess;

import Eltetia.Util.ConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/* DAO per l'entita' autenticazione di amministratore*/

public class AutenticazioneAmministratoreDAO {
	
	
	// funziona che verifica l'username e la password per fare il log-in
	
	public static boolean verificaAutenticazione(String username, String password) throws Exception {
		ConnectionManager c = new ConnectionManager();
		try {
			PreparedStatement s = (c.getConnection()).prepareStatement("SELECT * FROM AMMINISTRATOREREGISTRATO WHERE USERNAME=? AND PASSWORD=?");
			// Username is upper-cased here and at registration, so its case does not matter; the
			// password must match exactly.
			s.setString(1, username.toUpperCase());
			s.setString(2, password);
			ResultSet rs = s.executeQuery();
			// True when at least one row matches the pair.
			return rs.next();
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
	
	
	/* funzione che contiene l'operazione di registrazione di un amministratore: registra l'username (in maiuscolo),
	 * la password e il codice fiscale forniti*/
	
	public static void registraAmministratore(String username, String password, String cf) throws Exception {
		ConnectionManager c = new ConnectionManager();
		try {
			Connection connection = c.getConnection();
			PreparedStatement ps = connection.prepareStatement("INSERT INTO AMMINISTRATOREREGISTRATO VALUES (?, ?, ?)");
			ps.setString(1, username.toUpperCase());
			ps.setString(2,password);
			// The fiscal code is stored as passed, without upper-casing.
			ps.setString(3,cf);
			ps.executeUpdate();
			// Committed here, so the row persists once this method returns.
			connection.commit();
			ps.close();
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}

}
