/*
 * Stores and loads groups of clients as a GRUPPO row plus COMPOSIZIONE rows. Each COMPOSIZIONE row
 * links the group id to a member's fiscal code, with an INTESTATARIO flag of 1 for the holder and
 * 0 for the others. insertGruppo writes on the caller's connection without committing and creates
 * missing members through ClienteDAO. getGruppo rebuilds a group by loading each member through
 * ClienteDAO.getCliente. deleteGruppo removes the GRUPPO row and commits.
 */
package Eltetia.DataAccess;

import Eltetia.Object.Cliente;
import Eltetia.Object.Gruppo;
import Eltetia.Util.ConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

public class GruppoDAO {
	/**
	 * The GRUPPO row goes in first with the given id, then one COMPOSIZIONE row per member, then
	 * the holder. Example: two members and a holder give three COMPOSIZIONE rows with flags 0, 0
	 * and 1. The holder is only linked here and is never inserted into CLIENTE.
	 */
	public static void insertGruppo(Gruppo gruppo, Connection connection, int id_Gruppo) throws Exception
	{
		String query;
        PreparedStatement prep;
		try
		{
			Enumeration e= gruppo.getClienti().elements();
			query="INSERT INTO GRUPPO VALUES (?)";
			prep= connection.prepareStatement(query);
			prep.setInt(1, id_Gruppo);
			prep.executeUpdate();
			prep.close();
			while(e.hasMoreElements())
			{
				Cliente cliente=(Cliente)e.nextElement();
				// presente checks through its own ConnectionManager, while missing members are
				// inserted on the caller's connection so they join the caller's transaction.
				if(!ClienteDAO.presente(cliente.getCodiceFiscale()))
				{
					ClienteDAO.insertClienteNotCommitted(cliente,connection);
				}
				query="INSERT INTO COMPOSIZIONE VALUES (?, ?, ?)";
				prep= connection.prepareStatement(query);
				prep.setInt(1, id_Gruppo);
				prep.setString(2, cliente.getCodiceFiscale().toUpperCase());
				prep.setByte(3, (byte)0);
				prep.executeUpdate();
				prep.close();

			}
			// l'intestatario è inserito per ultimo con il flag INTESTATARIO a 1
			query="INSERT INTO COMPOSIZIONE VALUES (?, ?, ?)";
			prep= connection.prepareStatement(query);
			prep.setInt(1, id_Gruppo);
			prep.setString(2, gruppo.getIntestatario().getCodiceFiscale().toUpperCase());
			prep.setByte(3, (byte)1);
			prep.executeUpdate();
			prep.close();
		}
		catch (SQLException e)
		{
			throw new Exception(e.getMessage());
		}
	}
	public static Gruppo getGruppo(int id_gruppo) throws Exception
	{
		String query;
		ConnectionManager connectionManager= new ConnectionManager();
		Connection connection;
		Statement st=null;
		ResultSet rs;
		Gruppo gruppo=new Gruppo();
		Vector<Cliente> clientiGruppo = new Vector();
		try
		{
			connection= connectionManager.getConnection();
			st = connection.createStatement();
			// The int id is appended straight into the SQL text; for id 7 the filter reads
			// CP.GRUPPO = 7.
			query = new StringBuffer().append("SELECT * FROM COMPOSIZIONE CP, CLIENTE C, PERSONA P WHERE CP.GRUPPO = ").append(id_gruppo).append(" AND CP.CLIENTE = C.CF  AND P.CF=C.CF").toString();
			rs = st.executeQuery(query);

			while(rs.next())
			{
				if(rs.getByte("INTESTATARIO")==1)
				{
					// Column 4 is CLIENTE's CF, the first column after the three of COMPOSIZIONE
					// under SELECT *; the join makes it equal to CP.CLIENTE. Each member causes
					// another query with its own connection.
					gruppo.setIntestatario(ClienteDAO.getCliente(rs.getString(4)));
				}
				else
				{
					clientiGruppo.add(ClienteDAO.getCliente(rs.getString(4)));
				}
			}
			// When no rows match, the group gets the id and an empty client list, and
			// setIntestatario is never called.
			gruppo.setIdentificatoreGruppo(id_gruppo);
			gruppo.setClienti(clientiGruppo);
			st.close();
			return gruppo;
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
	public static void deleteGruppo(int gruppo) throws Exception
	{
		String query;
		ConnectionManager connectionManager= new ConnectionManager();
		Connection connection;
		Statement st;
		st=null;
		try
		{
			connection= connectionManager.getConnection();
			st = connection.createStatement();
			// Only the GRUPPO row whose ID_GRU equals the id is deleted here; this statement does
			// not touch COMPOSIZIONE rows.
			query = new StringBuffer().append("DELETE FROM GRUPPO WHERE ID_GRU= ").append(gruppo).toString();
			st.executeUpdate(query);
			connection.commit();
			st.close();
			return;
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
