/*
 * Lists each restaurant together with the data of its structure and its manager. The query joins
 * Ristorante, Struttura and Persona on the structure id and the manager's CF, ordered by STAR.
 * Restaurants without a matching structure or person are dropped by the inner join. Each joined
 * row is turned into a Ristorante, reading columns by name where it can and by position elsewhere.
 * The Vector is returned only after finally has closed the connection.
 */
package Eltetia.DataAccess;

import Eltetia.Object.Area;
import Eltetia.Object.Persona;
import Eltetia.Object.Ristorante;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Accesso ai dati dei ristoranti.
 */
public class RistoranteDAO
{
    public RistoranteDAO()
    {
    }

    public static Vector getRistoranti()
            throws Exception
    {
        ConnectionManager cManager = new ConnectionManager();
        Vector ristoranti = new Vector();
        
        try
        {
            Connection connection = cManager.getConnection();
            Statement st = connection.createStatement();
            String query = "SELECT * FROM Ristorante r,Struttura s,Persona p "
                    + "WHERE r.id_stru = s.id_stru AND p.CF = s.gestore "
                    + "ORDER BY STAR";
            ResultSet rs = st.executeQuery(query);
            while (rs.next())
            {
                Ristorante ristorante = new Ristorante();
                // Positions 6, 12 and 14 count across the SELECT * columns in FROM order:
                // Ristorante, then Struttura, then Persona. A column added to or moved in any of
                // these tables shifts them.
                ristorante.setNome(rs.getString(6));
                ristorante.setTelefono(rs.getString("TELEFONO"));
                ristorante.setIdStruttura(rs.getInt("ID_STRU"));
                ristorante.setStar(rs.getInt("STAR"));
                ristorante.setOraAp(rs.getString("ORA_AP"));
                ristorante.setOraCh(rs.getString("ORA_CH"));
                ristorante.setArea(new Area(rs.getString("SETTORE"), rs.getInt("LIVELLO")));
                ristorante.setGestore(new Persona(rs.getString("CF"), rs.getString(12), rs.getString("COGNOME"), DataUtil.fromUtilDateToSqlDate(rs.getDate(14))));
                ristoranti.add(ristorante);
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
        // This is reached only when no SQLException occurred, since the catch rethrows.
        return ristoranti;
    }
}
