/*
 * Reads and replaces the insurance fee amount stored in QUOTAASSICURATIVA. getValore reads the
 * EURO column of the first row returned, using a ConnectionManager of its own that it closes
 * before returning. setValore calls getValore to learn the current amount, deletes the rows
 * holding that amount, inserts the new one, and commits both changes together. Because getValore
 * uses its own ConnectionManager, that read happens outside setValore's changes.
 */
package Eltetia.DataAccess;

import Eltetia.Util.ConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Accesso ai dati della tabella QUOTAASSICURATIVA.
 */
public class QuotaAssicurativaDAO
{

    public QuotaAssicurativaDAO()
    {
    }

    /**
     * Ritorna la quota associata con la polizza assicurativa.
     * 
     * @return valore quota assicurativa
     */
    public static double getValore()
            throws Exception
    {
        ConnectionManager cManager = new ConnectionManager();
        
        try
        {
            Connection connection = cManager.getConnection();
            Statement statement = connection.createStatement();
            String query = "SELECT EURO FROM QUOTAASSICURATIVA";
            ResultSet rs = statement.executeQuery(query);
            // If the table is empty there is no current row, so reading EURO makes the driver
            // throw an SQLException, which reaches the caller as a plain Exception.
            rs.next();
            double valore = rs.getDouble("EURO");
            rs.close();
            statement.close();
            return valore;
        }
        catch (SQLException e)
        {
            // Only the message survives the wrapping; the SQLException's type and SQL state are
            // lost to callers.
            throw new Exception(e.getMessage());
        }
        finally
        {
            cManager.closeConnection();
        }
    }

    /**
     * Sostituisce la quota assicurativa corrente con il valore indicato.
     *
     * @param val nuovo valore della quota assicurativa
     */
    public static void setValore(double val)
            throws Exception
    {
        ConnectionManager cManager = new ConnectionManager();
        PreparedStatement preparedStatement;
        try
        {
            Connection connection = cManager.getConnection();
            // Only rows equal to the amount just read are deleted. The double is concatenated into
            // the SQL as text, so 12.5 gives "WHERE EURO = 12.5". If getValore throws, nothing is
            // deleted or inserted.
            connection.prepareStatement("DELETE FROM QUOTAASSICURATIVA WHERE EURO = " + getValore()).executeUpdate();
            preparedStatement = connection.prepareStatement("INSERT INTO QUOTAASSICURATIVA VALUES (?)");
            preparedStatement.setDouble(1, val);
            preparedStatement.executeUpdate();
            // The delete and the insert become visible together only here.
            connection.commit();
            preparedStatement.close();
        }
        catch (SQLException e)
        {
            throw new Exception(e.getMessage());
        }
        finally
        {
            cManager.closeConnection();
        }
    }
}
