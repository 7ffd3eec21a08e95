/*
 * Manages priced extras in OPTIONAL, keyed by an upper-cased name, with insert, price update,
 * single lookup and full listing. Every call opens and closes its own connection.
 */
package Eltetia.DataAccess;

import Eltetia.Object.Optional;
import Eltetia.Util.ConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class OptionalDAO {
	
	/**
	 * Stores the name upper-cased and the price as a double, in that column order.
	 */
	public static void insertOptional(Optional o)
			throws Exception{
		
			ConnectionManager c = new ConnectionManager();
	
			try{
				Connection conn= c.getConnection();
				PreparedStatement pstmt = conn.prepareStatement("INSERT INTO OPTIONAL VALUES (?, ?)");
				
				pstmt.setString(1, o.getNome().toUpperCase());
				pstmt.setDouble(2,o.getPrezzo());
				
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
	 * Changes the price of the extra named nome; an unknown name updates no row and raises no
	 * error.
	 */
	public static void updateOptional(String nome, double prezzo)
		throws Exception{
		
		ConnectionManager c = new ConnectionManager();
	
		try{
			Connection conn= c.getConnection();
			
			PreparedStatement stmt = conn.prepareStatement("UPDATE OPTIONAL SET PREZZO = ? WHERE NOME = ?");
			stmt.setDouble(1, prezzo);
			stmt.setString(2, nome.toUpperCase());
					
			stmt.executeUpdate();
				
			conn.commit();

   			stmt.close();
			
		}catch(SQLException e){
			throw new Exception(e.getMessage());
		}finally{
			c.closeConnection();
		}
		
	}
	
	/**
	 * The name is upper-cased to match how insertOptional stores it. The price is read with
	 * getFloat even though it was written with setDouble, so a stored 19.99 comes back as the
	 * float nearest to it.
	 */
	public static Optional getOptional(String nome) 
			throws Exception{
			
			ConnectionManager c = new ConnectionManager();
			
			try{
				Connection conn=c.getConnection();
				
				PreparedStatement stmt=conn.prepareStatement("SELECT * FROM OPTIONAL WHERE NOME = ?");
				stmt.setString(1, nome.toUpperCase());
				
				ResultSet rs = stmt.executeQuery();
				rs.next();
				
				Optional o = new Optional(rs.getString("NOME"),rs.getFloat("PREZZO"));
				
				stmt.close();
				
				// A return inside try still runs finally, so the connection is closed before the
				// caller receives o.
				return o;
			
			}catch(SQLException e){
				throw new Exception(e.getMessage());
			}finally{
				c.closeConnection();
			}
			
	}
	
	/**
	 * Lists every extra ordered by name, loading each one through getOptional, which opens another
	 * connection per row while this one stays open. An empty table gives an empty Vector.
	 */
	public static Vector getOptionals() 
		throws Exception{
		
		ConnectionManager c = new ConnectionManager();
		
		Vector v= new Vector();
		
		try{
			Connection conn=c.getConnection();
			
			Statement stmt=conn.createStatement();
			
			ResultSet rs = stmt.executeQuery("SELECT NOME FROM OPTIONAL ORDER BY NOME");
			
			while(rs.next())
				
				v.add(getOptional(rs.getString("NOME")));
			
		
			stmt.close();
			
		}catch(SQLException e){
			throw new Exception(e.getMessage());
		}finally{
			c.closeConnection();
		}
		
		return v;
	}

}
