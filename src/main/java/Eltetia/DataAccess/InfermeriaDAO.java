/*
 * Loads infirmaries by joining INFERMERIA to its STRUTTURA row and to the PERSONA row of the
 * structure's manager. Each joined row becomes an Infermeria with its area and manager.
 * getInfermerie returns every joined row as an untyped Vector; getInfermeria reads the row for one
 * structure id.
 */
package Eltetia.DataAccess;

import Eltetia.Object.Area;
import Eltetia.Object.Infermeria;
import Eltetia.Object.Persona;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class InfermeriaDAO {

	public static Vector getInfermerie() throws Exception{
		ConnectionManager connectionManager= new ConnectionManager();
		Connection connection;
		Statement st;
		ResultSet rs;
		String query;
		Vector infermerie= new Vector();

		try
		{
			connection= connectionManager.getConnection();
			st=connection.createStatement();
			query="SELECT * FROM Infermeria i,Struttura s,Persona p WHERE"+
			" i.id_stru = s.id_stru AND"+
			" p.CF = s.gestore";
			rs=st.executeQuery(query);
			while(rs.next()){
				Infermeria inf= new Infermeria();
				// Name, manager given name (column 9) and birth date (column 11) are read by
				// position in the SELECT * column list. They therefore depend on the table order
				// INFERMERIA, STRUTTURA, PERSONA and on each table's column order.
				inf.setNome(rs.getString(3));
				inf.setTelefono(rs.getString("TELEFONO"));
				inf.setIdStruttura(rs.getInt("ID_STRU"));
				inf.setArea(new Area(rs.getString("SETTORE"),rs.getInt("LIVELLO")));
				inf.setGestore(new Persona(rs.getString("CF"),rs.getString(9),
				rs.getString("COGNOME"),DataUtil.fromUtilDateToSqlDate(rs.getDate(11))));
				infermerie.add(inf);
			}
			rs.close();
			st.close();
			return infermerie;
		}
		catch(SQLException e){
			throw new Exception(e.getMessage());
		}
		finally{
			connectionManager.closeConnection();
		}
	}


	public static Infermeria getInfermeria(int idInfermeria) throws Exception{
		ConnectionManager connectionManager= new ConnectionManager();
		Connection connection;
		Statement st;
		ResultSet rs;
		String query;
		Infermeria infermeria= new Infermeria();
		try
		{
			connection= connectionManager.getConnection();
			st=connection.createStatement();

			// The id is appended into the SQL text. Only the first row is read; with no match, the
			// column reads throw SQLException, which surfaces as Exception.
			query = new StringBuffer().append("SELECT * FROM INFERMERIA I, STRUTTURA S, PERSONA P WHERE I.ID_STRU = S.ID_STRU AND"+
			" p.CF = s.gestore AND I.ID_STRU = ").append(idInfermeria).toString();
			rs = st.executeQuery(query);
			rs.next();
			infermeria.setNome(rs.getString(3));
			infermeria.setTelefono(rs.getString("TELEFONO"));
			infermeria.setIdStruttura(rs.getInt("ID_STRU"));
			infermeria.setArea(new Area(rs.getString("SETTORE"),rs.getInt("LIVELLO")));
			infermeria.setGestore(new Persona(rs.getString("CF"),rs.getString(9),
			rs.getString("COGNOME"),DataUtil.fromUtilDateToSqlDate(rs.getDate(11))));
			st.close();
			return infermeria;
		}
		catch(SQLException e){
			throw new Exception(e.getMessage());
		}
		finally{
			connectionManager.closeConnection();
		}
	}

}
