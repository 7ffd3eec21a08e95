package Eltetia.DataAccess;

import Eltetia.Object.Cliente;
import Eltetia.Util.ConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/* DAO per l'entita' autenticazione cliente*/

public class AutenticazioneClienteDAO {
	
	// funzione che verifica che l'username e la password dell'utente corrispondano ad un utente registrato
	
	public static boolean verificaAutenticazione(String username, String password) throws Exception {
		ConnectionManager c = new ConnectionManager();
		try {
			PreparedStatement s = (c.getConnection()).prepareStatement("SELECT * FROM CLIENTEREGISTRATO WHERE USERNAME=? AND PASSWORD=?");
			// Username is upper-cased to match the value written at registration; the password
			// must match exactly.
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
	
	
	/* operazione di registrazione del cliente: registra l'username (in maiuscolo), la password e
	 * il codice fiscale della persona che cosituisce un cliente; restituisce false in caso di errore*/
	
	public static boolean registraCliente(String username, String password, String cf) throws Exception {
		ConnectionManager c = new ConnectionManager();
		try {
			Connection connection = c.getConnection();
			PreparedStatement ps = connection.prepareStatement("INSERT INTO CLIENTEREGISTRATO VALUES (?, ?, ?)");
			ps.setString(1, username.toUpperCase());
			ps.setString(2,password);
			ps.setString(3,cf);
			ps.executeUpdate();
			connection.commit();
			ps.close();
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			c.closeConnection();
		}
	}
	
	/* funzione che, date una certo username e una certa password, restituisce il cliente corrispondente agli stessi*/
	
	public static Cliente getCliente(String username, String password) throws Exception {
		ConnectionManager c = new ConnectionManager();
		try {
			PreparedStatement s = (c.getConnection()).prepareStatement("SELECT CF FROM CLIENTEREGISTRATO WHERE USERNAME=? AND PASSWORD=?");
			s.setString(1, username.toUpperCase());
			s.setString(2, password);
			ResultSet rs = s.executeQuery();
			// Assumes the pair matches a row; with none, reading the CF fails and is rethrown as
			// Exception.
			rs.next();
			return ClienteDAO.getCliente(rs.getString(1));
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
	
	/* funzione come registraCliente, ma usa la connessione passata e non esegue il commit;
	 * in caso di errore lancia un'eccezione invece di restituire false*/
	 
	public static boolean registraClienteNotCommitted(String username, String password, String cf, Connection connection) throws Exception {
		// The caller owns the connection and must commit or roll back and close it; until then
		// this insert stays pending.
		try {
			PreparedStatement ps = connection.prepareStatement("INSERT INTO CLIENTEREGISTRATO VALUES (?, ?, ?)");
			ps.setString(1, username.toUpperCase());
			ps.setString(2,password);
			ps.setString(3,cf);
			ps.executeUpdate();
			ps.close();
			return true;
		} catch (Exception e) {
			// The original cause is dropped; only the username reaches the message.
			throw new Exception("Impossibile registrare il cliente " + username);
		}
	}
	
	/* funzione che, dato un codice fiscale, verifica se il suddetto e' quello di una persona registrata come cliente*/
	
	public static boolean isRegistered(String cf) throws Exception {
		ConnectionManager c = new ConnectionManager();
		try {
			PreparedStatement s = (c.getConnection()).prepareStatement("SELECT * FROM CLIENTEREGISTRATO WHERE CF=?");
			// Looks up the upper-cased code, while the registration methods store cf exactly as
			// passed.
			s.setString(1, cf.toUpperCase());
			ResultSet rs = s.executeQuery();
			return rs.next();
		} catch (SQLException e) {
			throw new Exception(e.getMessage());
		} finally {
			c.closeConnection();
		}
	}
}
