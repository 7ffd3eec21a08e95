/*
 * Builds LuogoDiSvago objects from a join of LUOGODISVAGO, STRUTTURA and PERSONA, linking each
 * place to its structure by ID_STRU and to its manager by the structure's GESTORE fiscal code.
 * Both methods map a row the same way, mixing reads by name with reads by position. The positions
 * 6, 12 and 14 depend on the column order that SELECT * produces for this FROM order.
 */
package Eltetia.DataAccess;

import Eltetia.Object.Area;
import Eltetia.Object.LuogoDiSvago;
import Eltetia.Object.Persona;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class LuogoDiSvagoDAO{
		
	/**
	 * Returns every place that has both a structure row and a manager row; the inner join drops
	 * places missing either. Rows come back in database order, and an empty result gives an empty
	 * Vector.
	 */
	public static Vector getLuoghiDiSvago()
		throws Exception{
	
		
		ConnectionManager c = new ConnectionManager();
		
		Vector v= new Vector();
		
		try{
			Connection conn= c.getConnection();
			
			Statement stmt= conn.createStatement();
			
			ResultSet rs = stmt.executeQuery("SELECT * FROM LUOGODISVAGO L,STRUTTURA S,PERSONA P WHERE L.ID_STRU = S.ID_STRU AND P.CF = S.GESTORE");
			
			while(rs.next()){
				LuogoDiSvago l = new LuogoDiSvago();
				// alcune colonne hanno lo stesso nome nelle tabelle unite: si leggono per indice
				l.setNome(rs.getString(6));
				l.setIdStruttura(rs.getInt("ID_STRU"));
				l.setTelefono(rs.getString("TELEFONO"));
				l.setArea(new Area(rs.getString("SETTORE"),rs.getInt("LIVELLO")));
				l.setOraAp(rs.getString("ORA_AP"));
				l.setOraCh(rs.getString("ORA_CH"));
				l.setGenere(rs.getString("GENERE"));
				// Positions 12 and 14 supply the second and fourth arguments of Persona; the date
				// at 14 passes through fromUtilDateToSqlDate first.
				l.setGestore(new Persona(rs.getString("CF"),rs.getString(12),rs.getString("COGNOME"),DataUtil.fromUtilDateToSqlDate(rs.getDate(14))));
				v.add(l);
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
	
	/**
	 * Returns the place with structure id idStruttura. An id with no matching joined row leaves
	 * the unchecked rs.next() with no current row, so the first read throws and the caller gets an
	 * Exception.
	 */
	public static LuogoDiSvago getLuogoDiSvago(int idStruttura)
			throws Exception{
		   
				ConnectionManager c = new ConnectionManager();
				
		    	LuogoDiSvago l = new LuogoDiSvago();
		   
				try{
					
					Connection conn= c.getConnection();
					
					Statement stmt= conn.createStatement();
							
					ResultSet rs = stmt.executeQuery("SELECT * FROM LUOGODISVAGO L,STRUTTURA S,PERSONA P WHERE L.ID_STRU = S.ID_STRU AND S.GESTORE = P.CF AND L.ID_STRU = " + idStruttura);
					
					rs.next();
					l.setNome(rs.getString(6));
					l.setIdStruttura(rs.getInt("ID_STRU"));
					l.setTelefono(rs.getString("TELEFONO"));
					l.setArea(new Area(rs.getString("SETTORE"),rs.getInt("LIVELLO")));
					l.setOraAp(rs.getString("ORA_AP"));
					l.setOraCh(rs.getString("ORA_CH"));
					l.setGenere(rs.getString("GENERE"));
					l.setGestore(new Persona(rs.getString("CF"),rs.getString(12),rs.getString("COGNOME"),DataUtil.fromUtilDateToSqlDate(rs.getDate(14))));
										
					rs.close();
					stmt.close();
				}
				catch(SQLException e){
				throw new Exception(e.getMessage());}
				finally{
					c.closeConnection();
				}
			
				return l;
				
	}
}
