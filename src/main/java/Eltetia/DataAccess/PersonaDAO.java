package Eltetia.DataAccess;

import Eltetia.Object.Persona;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Accesso ai dati della tabella PERSONA.
 */
public class PersonaDAO
{

    public PersonaDAO()
    {
    }

    /**
     * Inserisce una nuova tupla nella tabella PERSONA avente per attributi il
     * codice fiscale, il nome, il cognome e la data di nascita.
     *
     * @param persona Persona da inserire
     * @param connection Connection
     * @throws java.lang.Exception
     */
    public static void insertPersona(Persona persona, Connection connection)
            throws Exception
    {
        PreparedStatement preparedStatement;
        try
        {
            preparedStatement = connection
                    .prepareStatement("INSERT INTO PERSONA VALUES (?, ?, ?, ?)");
            // The fiscal code and names are stored upper case; getPersona and
            // deletePersonaNotCommitted also upper-case the code before searching, so lookups
            // ignore case.
            preparedStatement.setString(1,
                    persona.getCodiceFiscale().toUpperCase());
            preparedStatement.setString(2, persona.getNome().toUpperCase());
            preparedStatement.setString(3, persona.getCognome().toUpperCase());
            preparedStatement.setDate(4,
                    DataUtil.fromUtilDateToSqlDate(persona.getDataNascita()));
            // No commit is done here: the insert becomes permanent only when the caller commits
            // the connection it passed in.
            preparedStatement.executeUpdate();
            preparedStatement.close();
        }
        catch (SQLException e)
        {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Seleziona dal database tutti i dati della persona il cui codice
     * fiscale equivale a quello in input.
     *
     * @param codiceFiscale codice fiscale
     * @return Persona
     * @throws java.lang.Exception
     */
    public static Persona getPersona(String codiceFiscale)
            throws Exception
    {
        ConnectionManager cManager = new ConnectionManager();
        Persona persona = new Persona();
        try
        {
            java.sql.Connection connection = cManager.getConnection();
            PreparedStatement st = connection
                    .prepareStatement("SELECT * FROM PERSONA WHERE CF = ? ");
            st.setString(1, codiceFiscale.toUpperCase());
            ResultSet rs = st.executeQuery();
            // If no person has this fiscal code, reading the columns throws SQLException, so a
            // missing person is reported as an Exception rather than null.
            rs.next();
            persona.setCodiceFiscale(rs.getString(1));
            persona.setNome(rs.getString("NOME"));
            persona.setCognome(rs.getString("COGNOME"));
            java.sql.Date date = rs.getDate("DATA_NASCITA");
            persona.setDataNascita(DataUtil.fromSqlDateToUtilDate(date));
            st.close();

            return persona;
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
     * Elimina una tupla dalla tabella PERSONA se soddisfa la
     * condizione indicata.
     *
     * @param codiceFiscale codice fiscale
     * @param connection Connection
     * @throws java.lang.Exception
     */
    public static void deletePersonaNotCommitted(String codiceFiscale,
            Connection connection)
            throws Exception
    {

        try
        {

            // The delete stays pending until the caller commits the connection passed in.
            PreparedStatement s = connection
                    .prepareStatement("DELETE FROM PERSONA WHERE CF= ?");
            s.setString(1, codiceFiscale.toUpperCase());
            s.executeUpdate();
            s.close();
        }
        catch (SQLException e)
        {

            throw new Exception(e.getMessage());
        }
    }

}
