/*
 * Lists shops by joining NEGOZIO with STRUTTURA and PERSONA, and maps each row to a Negozio with
 * its area and manager in the same way LuogoDiSvagoDAO maps places.
 */
package Eltetia.DataAccess;

import Eltetia.Object.Area;
import Eltetia.Object.Negozio;
import Eltetia.Object.Persona;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class NegozioDAO{
	
	/**
	 * Returns every shop whose structure and manager rows exist, as a Vector of Negozio in
	 * database order; an empty table gives an empty Vector. Positions 6, 12 and 14 depend on the
	 * column layout that SELECT * produces for this FROM order.
	 */
	public static Vector getNegozi()
			throws Exception{
			
		    ConnectionManager c = new ConnectionManager();
			
			Vector v= new Vector();
			
			try{
				Connection conn=c.getConnection();
				
				Statement stmt=conn.createStatement();
				
				ResultSet rs = stmt.executeQuery("SELECT * FROM Negozio n,Struttura s,Persona p WHERE n.id_stru = s.id_stru AND p.CF = s.gestore");
				
				while(rs.next()){
					Negozio n = new Negozio();
					// alcune colonne hanno lo stesso nome nelle tabelle unite: si leggono per indice
					n.setNome(rs.getString(6));
					n.setTelefono(rs.getString("TELEFONO"));
					n.setIdStruttura(rs.getInt("ID_STRU"));
					n.setGenere(rs.getString("GENERE"));
					n.setOraAp(rs.getString("ORA_AP"));
					n.setOraCh(rs.getString("ORA_CH"));
					n.setArea(new Area(rs.getString("SETTORE"),rs.getInt("LIVELLO")));
					n.setGestore(new Persona(rs.getString("CF"),rs.getString(12),rs.getString("COGNOME"),DataUtil.fromUtilDateToSqlDate(rs.getDate(14))));
					
					v.add(n);
					
				}
				
				rs.close();
				stmt.close();
			}
			catch(SQLException e){
			throw new Exception(e.getMessage());}
			finally{
				c.closeConnection();
			}

			return v;

			
	
	}
	
	
}
