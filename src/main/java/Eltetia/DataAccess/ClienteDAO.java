/*
 * Reads and writes client records spread over the CLIENTE and PERSONA tables, keyed by fiscal
 * code, plus a client's enrolments in ISCRIZIONE. Every method upper-cases the fiscal code before
 * binding it, so lookups ignore the caller's letter case. Methods that take no connection build
 * their own ConnectionManager, commit any change themselves and close it in finally. The
 * NotCommitted variants run on the caller's connection and leave both the commit and the closing
 * to the caller. Each SQLException is rethrown as a plain Exception carrying only its message.
 */
package Eltetia.DataAccess;

import Eltetia.Object.Cliente;
import Eltetia.Object.Persona;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ClienteDAO {

/**
 * Inserts the client and, if missing, its PERSONA row, then commits on a fresh connection. Both
 * the PERSONA lookup and the CLIENTE insert use the fiscal code upper-cased.
 */
public static void insertCliente(Cliente cliente) throws Exception
	{
		ConnectionManager connectionManager= new ConnectionManager();
		Connection connection;
		PreparedStatement prep;
		PreparedStatement st;
		ResultSet rs;
		String query;
		try
		{
			connection= connectionManager.getConnection();
			query = "SELECT * FROM PERSONA WHERE CF = ?";
			st = connection.prepareStatement(query);
			st.setString(1, cliente.getCodiceFiscale().toUpperCase());
			rs = st.executeQuery();
			//inserisci la persona nella base dati
			if(!rs.next())
			{
				Persona p= new Persona(cliente.getCodiceFiscale(), cliente.getNome(), cliente.getCognome(), cliente.getDataNascita());
				// The PERSONA row is written on the same connection before CLIENTE, so the one
				// commit below covers both rows together.
				PersonaDAO.insertPersona(p, connection);
			}
			// An INSERT with no column list binds by CLIENTE's column order: fiscal code first,
			// then phone, then address.
			query = "INSERT INTO CLIENTE VALUES (?,?,?)";
			prep= connection.prepareStatement(query);
			prep.setString(1, cliente.getCodiceFiscale().toUpperCase());
			prep.setString(2, cliente.getTelefono());
			prep.setString(3, cliente.getIndirizzo());
			prep.executeUpdate();
			// The commit follows both writes; if either one throws, the commit is skipped and the
			// finally block still closes the connection.
			connection.commit();
			st.close();
			prep.close();
		}
		catch (SQLException e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
			connectionManager.closeConnection();
		}
	}


	 /**
	  * Does the same PERSONA-then-CLIENTE insert as insertCliente, but on the caller's connection
	  * with no commit and no close. This lets it join a larger transaction, as
	  * GruppoDAO.insertGruppo uses it.
	  */
	 public static void insertClienteNotCommitted(Cliente cliente, Connection connection) throws Exception {

	    PreparedStatement prep;
	    PreparedStatement st=null;
	    ResultSet rs;

	    try
	    	{
	    	String query = "SELECT * FROM PERSONA WHERE CF = ?";
	    	st = connection.prepareStatement(query);
	    	st.setString(1, cliente.getCodiceFiscale().toUpperCase());
	    	rs = st.executeQuery();

	    	if(!rs.next()){
	    	    Persona p= new Persona(cliente.getCodiceFiscale(), cliente.getNome(), cliente.getCognome(), cliente.getDataNascita());
	    	    PersonaDAO.insertPersona(p, connection);
	    	}

	    	query = "INSERT INTO CLIENTE VALUES (?,?,?)";

	    	prep= connection.prepareStatement(query);
	    	prep.setString(1, cliente.getCodiceFiscale().toUpperCase());
	    	prep.setString(2, cliente.getTelefono());
	    	prep.setString(3, cliente.getIndirizzo());
	    	prep.executeUpdate();
	    	st.close();
	    	prep.close();
	    }
	    catch (SQLException e)
	    {
	      throw new Exception(e.getMessage());
	    }
	  }


	/**
	 * Fetches one client by joining CLIENTE and PERSONA on CF. Only the first matching row is
	 * read; if none matches, the cursor stays past the end, so the column reads throw
	 * SQLException, which surfaces as Exception.
	 */
	public static Cliente getCliente(String codFiscale) throws Exception
	{
		ConnectionManager connectionManager= new ConnectionManager();
		Connection connection;
		PreparedStatement st;
		ResultSet rs;
		String query;
		Cliente cliente = new Cliente();
		try
		{
			connection= connectionManager.getConnection();
			query = "SELECT * FROM  CLIENTE c, PERSONA p WHERE c.CF = p.CF AND p.CF = ?";
			st = connection.prepareStatement(query);
			st.setString(1, codFiscale.toUpperCase());
			rs = st.executeQuery();
			rs.next();
			// With CLIENTE listed first under SELECT *, column 1 is CLIENTE's CF, so the stored
			// key is returned rather than the caller's input.
			cliente.setCodiceFiscale(rs.getString(1));
			cliente.setNome(rs.getString("NOME"));
			cliente.setCognome(rs.getString("COGNOME"));
			cliente.setDataNascita(DataUtil.fromSqlDateToUtilDate(rs.getDate("DATA_NASCITA")));
			cliente.setTelefono(rs.getString("TELEFONO"));
			cliente.setIndirizzo(rs.getString("INDIRIZZO"));
			st.close();
			return cliente;
		}
		catch (SQLException e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
			connectionManager.closeConnection();
		}
	}

	/**
	 * Removes only the CLIENTE row and leaves the PERSONA row in place, so a later insertCliente
	 * for the same code finds PERSONA and skips inserting it again.
	 */
	public static void deleteCliente(String codFiscale) throws Exception
	{
		String query;
		ConnectionManager connectionManager= new ConnectionManager();
		Connection connection;
		PreparedStatement st;
		st=null;
		try
		{
			connection= connectionManager.getConnection();
			query = "DELETE FROM CLIENTE WHERE CF= ?";
			st = connection.prepareStatement(query);
			st.setString(1, codFiscale.toUpperCase());
			st.executeUpdate();
			connection.commit();
			st.close();
		}
		catch (SQLException e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
			connectionManager.closeConnection();
		}

	}

	public static void deleteClienteEPersona(String codFiscale) throws Exception
	{
		String query;
		ConnectionManager connectionManager= new ConnectionManager();
		Connection connection;
		PreparedStatement st;
		st=null;
		try
		{
			connection= connectionManager.getConnection();
			query = "DELETE FROM CLIENTE WHERE CF= ?";
			st = connection.prepareStatement(query);
			st.setString(1, codFiscale.toUpperCase());
			st.executeUpdate();
			// The CLIENTE row is deleted first and the PERSONA row second, both on the same
			// connection, so the single commit below applies to both deletes.
			PersonaDAO.deletePersonaNotCommitted(codFiscale, connection);
			connection.commit();
			st.close();
		}
		catch (SQLException e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
			connectionManager.closeConnection();
		}

	}
	/**
	 * Returns true when at least one CLIENTE row has the upper-cased code. Only CLIENTE is
	 * checked, so a person present only in PERSONA yields false.
	 */
	public static boolean presente(String codFiscale) throws Exception
	{
		String query;
		ConnectionManager connectionManager= new ConnectionManager();
		Connection connection;
		PreparedStatement st=null;
		ResultSet rs;
	    boolean trovato;
		try
		{
			connection= connectionManager.getConnection();
			query = "SELECT * FROM CLIENTE WHERE CF = ?";
			st = connection.prepareStatement(query);
			st.setString(1, codFiscale.toUpperCase());
			rs = st.executeQuery();
			trovato= rs.next();
			st.close();
			return trovato;
		}
		catch (SQLException e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
			connectionManager.closeConnection();
		}
	}

	/**
	 * Renames a client's fiscal code in every table that holds it, then rewrites name, surname,
	 * birth date, address and phone. All of this runs on the caller's connection with no commit.
	 * Example: an old code "abc1" and a new code "xyz1" are both upper-cased, so rows keyed ABC1
	 * in PERSONA, CLIENTE, ISCRIZIONE, ANIMATORE, INTRATTENIMENTO and STRUTTURA move to XYZ1.
	 */
	public static void updateClienteNotCommitted(String oldCodFiscale, Cliente cliente, Connection connection) throws Exception
	{
		String query;
		PreparedStatement st;
		st=null;
		try
		{
			// The isolation level is set on the caller's connection and stays set after this
			// method returns.
			connection.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
			query = "UPDATE PERSONA SET CF= ? WHERE CF=?";
			st = connection.prepareStatement(query);
			st.setString(1, cliente.getCodiceFiscale().toUpperCase());
			st.setString(2, oldCodFiscale.toUpperCase());
			st.executeUpdate();
			st.close();
			query = "UPDATE CLIENTE SET CF= ? WHERE CF=?";
			st = connection.prepareStatement(query);
			st.setString(1, cliente.getCodiceFiscale().toUpperCase());
			st.setString(2, oldCodFiscale.toUpperCase());
			st.executeUpdate();
			st.close();
			query = "UPDATE ISCRIZIONE SET CLIENTE= ? WHERE CLIENTE=?";
			st = connection.prepareStatement(query);
			st.setString(1, cliente.getCodiceFiscale().toUpperCase());
			st.setString(2, oldCodFiscale.toUpperCase());
			st.executeUpdate();
			st.close();
			query = "UPDATE ANIMATORE SET CF= ? WHERE CF=?";
			st = connection.prepareStatement(query);
			st.setString(1, cliente.getCodiceFiscale().toUpperCase());
			st.setString(2, oldCodFiscale.toUpperCase());
			st.executeUpdate();
			st.close();
			query = "UPDATE INTRATTENIMENTO SET ANIMATORE= ? WHERE ANIMATORE=?";
			st = connection.prepareStatement(query);
			st.setString(1, cliente.getCodiceFiscale().toUpperCase());
			st.setString(2, oldCodFiscale.toUpperCase());
			st.executeUpdate();
			st.close();
			query = "UPDATE STRUTTURA SET GESTORE= ? WHERE GESTORE=?";
			st = connection.prepareStatement(query);
			st.setString(1, cliente.getCodiceFiscale().toUpperCase());
			st.setString(2, oldCodFiscale.toUpperCase());
			st.executeUpdate();
			st.close();
			query = "UPDATE CLIENTE SET CF= ? WHERE CF=?";
			st = connection.prepareStatement(query);
			st.setString(1, cliente.getCodiceFiscale().toUpperCase());
			st.setString(2, oldCodFiscale.toUpperCase());
			st.executeUpdate();
			st.close();
			// From here on, rows are matched by the new code, so these field updates must run
			// after the renames above. When the code is unchanged, old and new keys are equal and
			// the renames change nothing.
			query = "UPDATE PERSONA SET NOME= ? WHERE CF=?";
			st = connection.prepareStatement(query);
			st.setString(1, cliente.getNome());
			st.setString(2, cliente.getCodiceFiscale().toUpperCase());
			st.executeUpdate();
			st.close();
			query = "UPDATE PERSONA SET COGNOME= ? WHERE CF=?";
			st = connection.prepareStatement(query);
			st.setString(1, cliente.getCognome());
			st.setString(2, cliente.getCodiceFiscale().toUpperCase());
			st.executeUpdate();
			st.close();
			query = "UPDATE PERSONA SET DATA_NASCITA= ? WHERE CF=?";
			st = connection.prepareStatement(query);
			st.setString(1, String.valueOf(DataUtil.fromUtilDateToSqlDate(cliente.getDataNascita())));
			st.setString(2, cliente.getCodiceFiscale().toUpperCase());
			st.executeUpdate();
			st.close();
			query = "UPDATE CLIENTE SET INDIRIZZO= ? WHERE CF=?";
			st = connection.prepareStatement(query);
			st.setString(1, cliente.getIndirizzo());
			st.setString(2, cliente.getCodiceFiscale().toUpperCase());
			st.executeUpdate();
			st.close();
			query = "UPDATE CLIENTE SET TELEFONO= ? WHERE CF=?";
			st = connection.prepareStatement(query);
			st.setString(1, cliente.getTelefono());
			st.setString(2, cliente.getCodiceFiscale().toUpperCase());
			st.executeUpdate();
			st.close();
		}
		catch (SQLException e)
		{
			throw new Exception(e.getMessage());
		}
		}

	/**
	 * Returns true when an ISCRIZIONE row links the upper-cased code to the given entertainment
	 * id; it opens and closes its own connection.
	 */
	public static boolean iscritto(String codFiscale, int idIntrattenimento) throws Exception
	{
		String query;
		ConnectionManager connectionManager= new ConnectionManager();
		Connection connection;
		PreparedStatement st=null;
		ResultSet rs;
	    boolean trovato;
		try
		{
			connection= connectionManager.getConnection();
			query = "SELECT INTRATTENIMENTO FROM ISCRIZIONE WHERE CLIENTE = ? AND INTRATTENIMENTO = ?";
			st = connection.prepareStatement(query);
			st.setString(1, codFiscale.toUpperCase());
			st.setInt(2, idIntrattenimento);
			rs = st.executeQuery();
			trovato= rs.next();
			st.close();
			return trovato;
		}
		catch (SQLException e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
			connectionManager.closeConnection();
		}
	}

	/**
	 * Toggles enrolment. The existence check runs through iscritto on a separate
	 * ConnectionManager; the insert or delete then runs and commits on this method's connection.
	 * Example: two calls with the same code and id 5 first insert the row, then delete it.
	 */
	public static void cambiaIscrizione(String codFiscale, int idIntrattenimento) throws Exception
	{
		PreparedStatement st;
		ConnectionManager connectionManager= new ConnectionManager();
		Connection connection;
		PreparedStatement prep;
		try
		{
			connection= connectionManager.getConnection();
			// se il cliente non è iscritto lo iscrive, altrimenti ne cancella l'iscrizione
			if(!iscritto(codFiscale, idIntrattenimento)){
				// An INSERT with no column list binds the client code first and the entertainment
				// id second, following ISCRIZIONE's column order.
				prep= connection.prepareStatement("INSERT INTO ISCRIZIONE VALUES(?, ?)");
				prep.setString(1, codFiscale.toUpperCase());
				prep.setInt(2, idIntrattenimento);
				prep.executeUpdate();
				connection.commit();
				prep.close();
			}
			else
			{
				st = connection.prepareStatement("DELETE FROM ISCRIZIONE WHERE CLIENTE=? AND INTRATTENIMENTO=?");
				st.setString(1, codFiscale.toUpperCase());
				st.setInt(2, idIntrattenimento);
				st.executeUpdate();
				connection.commit();
				st.close();
			}
		}
		catch (SQLException e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
			connectionManager.closeConnection();
		}
	}

}
