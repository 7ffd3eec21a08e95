/*
 * Records and reads client enrollments in ISCRIZIONE, which pairs a client fiscal code with an
 * entertainment code; reads resolve both sides through ClienteDAO and IntrattenimentoDAO.
 */
package Eltetia.DataAccess;

import Eltetia.Object.Cliente;
import Eltetia.Object.Intrattenimento;
import Eltetia.Object.LinkIscrizione;
import Eltetia.Util.ConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class LinkIscrizioneDAO{
	
	/**
	 * Adds one enrollment. The fiscal code is upper-cased so that lookups elsewhere, which
	 * upper-case their argument, can find it. Parameters follow the column order client then
	 * entertainment.
	 */
	public static void insertIscrizione(Cliente cliente, Intrattenimento intrattenimento)
		throws Exception{
	
		ConnectionManager c = new ConnectionManager();
		
		try{
			Connection conn= c.getConnection();
			
			PreparedStatement pstmt =  conn.prepareStatement("INSERT INTO ISCRIZIONE VALUES (?,?)");
			
			pstmt.setString(1, cliente.getCodiceFiscale().toUpperCase());
			pstmt.setInt(2, intrattenimento.getCodice());

			pstmt.executeUpdate();
			conn.commit();
			
			pstmt.close();
			
		}catch(SQLException e){
			throw new Exception(e.getMessage());		
		}finally{
			c.closeConnection();
		}
		
	}
	
	/**
	 * An unmatched pair makes rs.next() return false and the reads then fail.
	 */
	public static LinkIscrizione getIscrizione(String cliente, int codice)
		throws Exception{
		
		ConnectionManager c = new ConnectionManager();
		
		LinkIscrizione iscr = new LinkIscrizione();
	   
		try{
			
			Connection conn = c.getConnection();
			
			PreparedStatement stmt= conn.prepareStatement("SELECT * FROM ISCRIZIONE ISC " +
								"WHERE ISC.CLIENTE = ? AND ISC.INTRATTENIMENTO = "+codice);
			stmt.setString(1, cliente.toUpperCase());
					
			ResultSet rs = stmt.executeQuery();
			
			rs.next();
			
			// Column 1 is the client and column 2 the entertainment code, the order
			// insertIscrizione writes them in. Each resolve opens its own connection.
			iscr.setCliente(ClienteDAO.getCliente(rs.getString(1)));
			iscr.setIntrattenimento(IntrattenimentoDAO.getIntrattenimento(rs.getInt(2)));
		
			stmt.close();
		
		} catch(SQLException e){
			throw new Exception(e.getMessage());		}
		finally{
			c.closeConnection();
		}
		
		
		return iscr;
		
	}
	
}
