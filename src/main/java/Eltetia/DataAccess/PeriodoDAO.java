package Eltetia.DataAccess;

import Eltetia.Object.Periodo;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

/**
 * Accesso ai dati della tabella PERIODO.
 */
public class PeriodoDAO
{

    public PeriodoDAO()
    {
    }

    /**
     * Dato l'oggetto Periodo in input effettua l'inserimento all'interno
     * della tabella PERIODO.
     *
     * @param periodo Oggetto Periodo
     * @throws java.lang.Exception
     */
    public static void insertPeriodo(Periodo periodo)
            throws Exception
    {

        ConnectionManager cManager = new ConnectionManager();
        PreparedStatement preparedStatement;

        try
        {
            // The insert is made permanent only by the explicit commit below, so the connection is
            // expected not to auto-commit.
            Connection connection = cManager.getConnection();
            preparedStatement = connection
                    .prepareStatement("INSERT INTO PERIODO VALUES(?,?)");
            preparedStatement.setDate(1,
                    DataUtil.fromUtilDateToSqlDate(periodo.getDataInizio()));
            preparedStatement.setDouble(2, periodo.getTasso());

            preparedStatement.executeUpdate();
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

    /**
     * Dato una data in input la query seleziona l'oggetto Periodo la cui data
     * è uguale a quella in input, valorizzando e riportandone gli attributi
     * con i relativi valori ritornati dall'interrogazione.
     *
     * @param date data
     * @return Periodo Oggetto Periodo
     * @throws java.lang.Exception
     */
    public static Periodo getPeriodo(Date date)
            throws Exception
    {
        ConnectionManager cManager = new ConnectionManager();

        try
        {
            java.sql.Connection connection = cManager.getConnection();
            Statement st = connection.createStatement();
            java.sql.Date sqlDate = DataUtil.fromUtilDateToSqlDate(date);
            // The date is embedded as text in the yyyy-mm-dd form produced by
            // java.sql.Date.toString(), so the comparison relies on the database accepting that
            // literal for DATA_IN.
            String query = "SELECT * FROM PERIODO WHERE DATA_IN = '"
                    + sqlDate + "'";
            ResultSet rs = st.executeQuery(query);
            // The result of next() is not checked: if no period starts on this date, reading the
            // columns throws SQLException, which surfaces as an Exception carrying its message.
            rs.next();
            Periodo periodo = new Periodo(rs.getDate("DATA_IN"),
                    rs.getDouble("TASSO"));
            st.close();

            return periodo;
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

    /**
     * La query seleziona tutti i periodi e li introduce in un
     * vettore di oggetti di tipo Periodo.
     *
     * @return Vettore di Periodo
     * @throws java.lang.Exception
     */
    public static Vector getPeriodi()
            throws Exception
    {
        ConnectionManager cManager = new ConnectionManager();
        Vector periodi = new Vector();

        try
        {
            java.sql.Connection connection = cManager.getConnection();
            Statement st = connection.createStatement();
            //Estrae dal DBMS i periodi di eltetia
            String query = "SELECT * FROM PERIODO ORDER BY DATA_IN";
            ResultSet rs = st.executeQuery(query);
            //Crea un oggetto Periodo per ogni tupla
            while (rs.next())
            {
                // Rows arrive sorted by DATA_IN, so the vector keeps the periods in chronological
                // order.
                Periodo periodo = new Periodo(rs.getDate("DATA_IN"), rs.
                        getDouble("TASSO"));
                periodi.add(periodo);
            }
            st.close();

            return periodi;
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

    /**
     * La query estrae dal database i periodi di eltetia in cui
     * è stato prenotato il cliente.
     *
     * @param cliente Cliente della prenotazione
     * @return vettore di Periodo
     * @throws java.lang.Exception
     */
    public static Vector getPeriodiCliente(String cliente)
            throws Exception
    {
        ConnectionManager cManager = new ConnectionManager();
        Vector periodi = new Vector();

        try
        {
            java.sql.Connection connection = cManager.getConnection();
            //Estrae dal DBMS i periodi di eltetia
            String query = "SELECT DISTINCT PR.PERIODO FROM COMPOSIZIONE CO, CLIENTE CL, PRENOTAZIONE PR "
                    + "WHERE CO.CLIENTE=? "
                    + "AND CO.GRUPPO=PR.GRUPPO "
                    + "ORDER BY PERIODO";
            PreparedStatement st = connection.prepareStatement(query);
            st.setString(1, cliente.toUpperCase());
            ResultSet rs = st.executeQuery();
            //Crea un oggetto Periodo per ogni tupla
            while (rs.next())
            {
                // Each period is reloaded through getPeriodo, which opens its own query per row to
                // fetch the rate.
                Periodo periodo = getPeriodo(rs.getDate(1));
                periodi.add(periodo);
            }
            st.close();

            return periodi;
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

    /**
     * La funzione modifica la tupla del periodo il cui attributo data_in è
     * uguale a oldDate con i valori di newDate e tasso.
     * Le update sono eseguite in modo definitivo soltanto alla commit.
     *
     * @param oldDate Data di Inizio del periodo da modificare
     * @param newDate Data di Inizio del nuovo periodo
     * @param tasso   Tasso del nuovo periodo
     * @throws java.lang.Exception
     */
    public static void updatePeriodo(Date oldDate, Date newDate, double tasso)
            throws Exception
    {
        ConnectionManager cManager = new ConnectionManager();
        Connection connection = cManager.getConnection();

        try
        {
            // The old period must exist: getPeriodo throws otherwise, before any change.
            getPeriodo(oldDate);
            Statement st = connection.createStatement();
            Periodo newPeriodo = new Periodo(newDate, tasso);
            //update sulle prenotazioni e sugli intrattenimenti
            st.executeUpdate("UPDATE PRENOTAZIONE SET PERIODO ='"
                    + DataUtil.fromUtilDateToSqlDate(newDate) + "' WHERE PERIODO='"
                    + DataUtil.fromUtilDateToSqlDate(oldDate) + "'");
            st.executeUpdate("UPDATE INTRATTENIMENTO SET PERIODO ='"
                    + DataUtil.fromUtilDateToSqlDate(newDate) + "' WHERE PERIODO='"
                    + DataUtil.fromUtilDateToSqlDate(oldDate) + "'");
            st.executeUpdate("DELETE FROM PERIODO WHERE DATA_IN = '"
                    + DataUtil.fromUtilDateToSqlDate(oldDate) + "'");
            //Inserisce il nuovo periodo nella stessa transazione
            PreparedStatement preparedStatement = connection
                    .prepareStatement("INSERT INTO PERIODO VALUES(?,?)");
            preparedStatement.setDate(1,
                    DataUtil.fromUtilDateToSqlDate(newPeriodo.getDataInizio()));
            preparedStatement.setDouble(2, newPeriodo.getTasso());
            preparedStatement.executeUpdate();
            //Rende definitive insieme le update, la delete e l'insert
            connection.commit();
            preparedStatement.close();
            st.close();
        }
        catch (SQLException e)
        {
            // Nothing was committed: bookings, entertainments and the old period stay as they were.
            connection.rollback();
            throw new Exception(e.getMessage());
        }
        finally
        {
            cManager.closeConnection();
        }
    }


    /**
     * Quando un periodo di eltetia viene annullato, le operazioni
     * correlate al periodo di eltetia vengono cancellate.
     *
     * @param date data di inizio del periodo di eltetia
     * @throws java.lang.Exception
     */
    public static void deletePeriodo(Date date)
            throws Exception
    {
        ConnectionManager cManager = new ConnectionManager();
        try
        {
            Connection connection = cManager.getConnection();
            Statement st = connection.createStatement();
            //Elimina prenotazioni associate al periodo
            st.executeUpdate("DELETE FROM PRENOTAZIONE WHERE PERIODO = '"
                    + DataUtil.fromUtilDateToSqlDate(date) + "'");
            //Elimina intrattenimenti associati al periodo
            st.executeUpdate("DELETE FROM INTRATTENIMENTO WHERE PERIODO = '"
                    + DataUtil.fromUtilDateToSqlDate(date)
                    + "'");
            //Elimina il periodo
            st.executeUpdate("DELETE FROM PERIODO WHERE DATA_IN = '"
                    + DataUtil.fromUtilDateToSqlDate(date) + "'");
            //Rende definitive le operazioni di delete
            connection.commit();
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
    }
}
