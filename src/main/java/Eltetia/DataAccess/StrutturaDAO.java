/*
 * Lists each structure with its manager, joining Struttura and Persona on the manager's CF. The
 * query has no ORDER BY, so the order is whatever the database returns. Structures whose manager
 * has no Persona row are left out. Each row becomes a Struttura, and the Vector is returned after
 * finally closes the connection. Any SQLException reaches the caller as a plain Exception that
 * carries only its message.
 */
package Eltetia.DataAccess;

import Eltetia.Object.Area;
import Eltetia.Object.Persona;
import Eltetia.Object.Struttura;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Accesso ai dati delle strutture.
 */
public class StrutturaDAO
{
    public StrutturaDAO()
    {
    }

    public static Vector getStrutture()
            throws Exception
    {
        ConnectionManager cManager = new ConnectionManager();
        Vector strutture = new Vector();
        
        try
        {
            Connection connection = cManager.getConnection();
            Statement st = connection.createStatement();
            String query = "SELECT * FROM Struttura s,Persona p "
                    + "WHERE  p.CF = s.gestore";
            ResultSet rs = st.executeQuery(query);
            while (rs.next())
            {
                Struttura struttura = new Struttura();
                // Positions 2, 8 and 10 count over Struttura's columns followed by Persona's.
                // Adding a column to Struttura shifts 8 and 10.
                struttura.setNome(rs.getString(2));
                struttura.setTelefono(rs.getString("TELEFONO"));
                struttura.setIdStruttura(rs.getInt("ID_STRU"));
                struttura.setArea(new Area(rs.getString("SETTORE"), rs.getInt("LIVELLO")));
                struttura.setGestore(new Persona(rs.getString("CF"), rs.getString(8), rs.getString("COGNOME"), DataUtil.fromUtilDateToSqlDate(rs.getDate(10))));
                strutture.add(struttura);
            }
            rs.close();
            st.close();
        }
        catch (SQLException e)
        {
            throw new Exception(e.getMessage());
        }
        finally
        {
            cManager.closeConnection();
        }
        return strutture;
    }

}
