package Eltetia.DataAccess;

import Eltetia.Object.Cliente;
import Eltetia.Object.Gruppo;
import Eltetia.Object.Prenotazione;
import Eltetia.Util.ConnectionManager;
import Eltetia.Util.DataUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Accesso ai dati della tabella PRENOTAZIONE.
 */
public class PrenotazioneDAO
{

    /**
     * Inserisce la nuova prenotazione e il relativo gruppo, assegnando i
     * codici tramite le sequenze ID_PRENOTAZIONE e ID_GRUPPO, e registra i
     * clienti del gruppo non ancora registrati.
     *
     * @param prenotazione Prenotazione
     * @param login login di registrazione dei clienti del gruppo
     * @param password password di registrazione dei clienti del gruppo
     * @throws java.lang.Exception
     */
    public static void inserisciPrenotazioneEGruppo(Prenotazione prenotazione, String[] login, String[] password)
            throws Exception
    {

        ConnectionManager cManager = new ConnectionManager();
        try
        {
            Connection connection = cManager.getConnection();
            Statement s = connection.createStatement();
            // Both codes are drawn from sequences before any insert, so the group and the booking
            // can share them within the same transaction.
            ResultSet rs = s.executeQuery("SELECT ID_PRENOTAZIONE.NEXTVAL FROM DUAL");
            rs.next();
            int codPrenotazione = rs.getInt(1);
            ResultSet rs2 = s.executeQuery("SELECT ID_GRUPPO.NEXTVAL FROM DUAL");
            rs2.next();
            int codGruppo = rs2.getInt(1);
            Gruppo gruppo = prenotazione.getGruppo();
            // The group row is inserted first because the booking stores codGruppo as a reference
            // to it.
            GruppoDAO.insertGruppo(gruppo,connection,codGruppo);
            PreparedStatement preparedStatement = connection.prepareStatement
                    ("INSERT INTO PRENOTAZIONE VALUES (?, ?, ?, ?, ?)");

            preparedStatement.setInt(1, codPrenotazione);
            preparedStatement.setDouble(2, prenotazione.getPrezzo());
            preparedStatement.setInt(3, prenotazione.getCabina().getNumeroCabina());
            preparedStatement.setInt(4, codGruppo);
            preparedStatement.setDate(5, DataUtil.fromUtilDateToSqlDate(prenotazione.getPeriodo().getDataInizio()));

            preparedStatement.executeUpdate();

            // getNumeroComponenti() counts the holder too, so the loop reaches every client in the
            // list; login and password are indexed like the clients.
            for (int i = 0; i < gruppo.getNumeroComponenti() - 1; i++)
            {
                String cf = ((Cliente) gruppo.getClienti().elementAt(i)).getCodiceFiscale();
                // isRegistered is called without this connection, so it cannot see clients
                // registered earlier in this same transaction.
                if (!AutenticazioneClienteDAO.isRegistered(cf))
                {
                   AutenticazioneClienteDAO.registraClienteNotCommitted(login[i],password[i],cf,connection);
                }
            }

            // A single commit makes the group, the booking and the new registrations permanent
            // together.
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
     * Questo metodo restituisce l'oggetto Prenotazione identificato dal codice
     * passato in input.
     *
     * @param codice identificativo della prenotazione
     * @return Prenotazione
     * @throws java.lang.Exception
     */
    public static Prenotazione getPrenotazione(int codice)
            throws Exception
    {
        Prenotazione prenotazione = new Prenotazione();
        ConnectionManager cManager = new ConnectionManager();
        try
        {
            Connection connection = cManager.getConnection();
            Statement st = connection.createStatement();
            // The numeric code is quoted as text, which relies on the database converting it back
            // when comparing with CODICE.
            String query = "SELECT * FROM PRENOTAZIONE WHERE CODICE = '"
                    + codice + "'";
            ResultSet rs = st.executeQuery(query);
            // A missing code makes reading the columns throw, so this never returns an empty
            // booking.
            rs.next();
            prenotazione.setCodice(rs.getInt("CODICE"));
            prenotazione.setPrezzo(rs.getDouble("PREZZO"));
            prenotazione.setCabina(CabinaDAO.getCabina(rs.getInt("CABINA")));
            prenotazione.setPeriodo(PeriodoDAO.getPeriodo(DataUtil.fromSqlDateToUtilDate(rs.getDate("PERIODO"))));
            prenotazione.setGruppo(GruppoDAO.getGruppo(rs.getInt("GRUPPO")));
            return prenotazione;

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
     * Questo metodo restituisce un vettore di oggetti di tipo Prenotazione.
     * Essi hanno come intestatario il cliente identificato dal codice fiscale
     * passato come parametro di ingresso.
     *
     * @param codiceFiscale codice fiscale
     * @return Prenotazioni del cliente
     * @throws java.lang.Exception
     */
    public static Vector getPrenotazioniCliente(String codiceFiscale)
            throws Exception
    {

        Vector prenotazioni = new Vector();
        ConnectionManager cManager = new ConnectionManager();
        try
        {
            Connection connection = cManager.getConnection();
            String query = "SELECT p.CODICE "
                    + "FROM PRENOTAZIONE p, COMPOSIZIONE c "
                    + "WHERE p.GRUPPO = c.GRUPPO "
                    + "AND c.INTESTATARIO=1 AND c.CLIENTE = ?";
            PreparedStatement st = connection.prepareStatement(query);
            st.setString(1, codiceFiscale.toUpperCase());

            ResultSet rs = st.executeQuery();
            while (rs.next())
            {
                prenotazioni.add(getPrenotazione(rs.getInt(1)));
            }
            return prenotazioni;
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
     * Aggiorna la cabina della prenotazione e ricalcola il prezzo della
     * prenotazione in base alla nuova cabina.
     *
     * @param codPrenotazione codice prenotazione
     * @param numeroCabina numero della nuova cabina
     * @throws java.lang.Exception
     */
    public static void updatePrenotazioneCabina(int codPrenotazione, int numeroCabina)
            throws Exception
    {
        ConnectionManager cManager = new ConnectionManager();
        Connection connection = cManager.getConnection();
        try
        {
            connection.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
            Statement s = connection.createStatement();
            s.executeUpdate("UPDATE PRENOTAZIONE SET CABINA = " + numeroCabina + " WHERE CODICE =" + codPrenotazione);

            // getPrenotazione uses a separate connection, so depending on the isolation level it
            // may not see the new, uncommitted cabin; the cabin is therefore set again on the
            // object before the price is computed.
            Prenotazione p = getPrenotazione(codPrenotazione);

            p.setCabina(CabinaDAO.getCabina(numeroCabina));
            // The price is recalculated from the new cabin and written in the same transaction as
            // the cabin change.
            s.executeUpdate("UPDATE PRENOTAZIONE SET PREZZO = " + p.calcolaPrezzoPrenotazione() + " WHERE CODICE =" + codPrenotazione);
            connection.commit();
            s.close();
        }
        catch (SQLException e)
        {
            connection.rollback();
            throw new Exception(e.toString());
        }
        finally
        {
            cManager.closeConnection();
        }

    }

    /**
     * Sostituisce, nel gruppo della prenotazione, il cliente con codice
     * fiscale cf con il cliente indicato, inserendolo se non presente o
     * aggiornandolo altrimenti.
     *
     * @param codPrenotazione codice prenotazione
     * @param cf codice fiscale del cliente da sostituire
     * @param cliente nuovo cliente
     * @throws java.lang.Exception
     */
    public static void updatePrenotazioneGruppo(int codPrenotazione, String cf, Cliente cliente)
            throws Exception
    {
        ConnectionManager cManager = new ConnectionManager();
        Connection connection = cManager.getConnection();
        try
        {
            Prenotazione p = getPrenotazione(codPrenotazione);

            //Se il cliente non è presente va inserito.
            if (!ClienteDAO.presente(cliente.getCodiceFiscale()))
            {
                ClienteDAO.insertClienteNotCommitted(cliente, connection);
            }
            else
            {
                ClienteDAO.updateClienteNotCommitted(cf, cliente, connection);
            }
            // The replacement is limited to this booking's group, while the CLIENTEREGISTRATO
            // update below changes the code across every row.
            PreparedStatement composizione = connection.prepareStatement(
                    "UPDATE COMPOSIZIONE SET CLIENTE = ? WHERE CLIENTE = ? AND GRUPPO =" + p.getGruppo().getIdentificatoreGruppo());
            composizione.setString(1, cliente.getCodiceFiscale().toUpperCase());
            composizione.setString(2, cf.toUpperCase());
            composizione.executeUpdate();
            PreparedStatement registrato = connection.prepareStatement(
                    "UPDATE CLIENTEREGISTRATO SET CF = ? WHERE CF = ?");
            registrato.setString(1, cliente.getCodiceFiscale().toUpperCase());
            registrato.setString(2, cf.toUpperCase());
            registrato.executeUpdate();

            connection.commit();
            composizione.close();
            registrato.close();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            throw new Exception(e.toString());
        }
        finally
        {
            cManager.closeConnection();
        }


    }

    /**
     * Elimina una prenotazione e il relativo gruppo
     *
     * @param codPrenotazione codice prenotazione
     * @throws java.lang.Exception
     */
    public static void eliminaPrenotazione(int codPrenotazione)
            throws Exception
    {

        ConnectionManager cManager = new ConnectionManager();
        Connection connection = cManager.getConnection();
        try
        {
            // The booking is loaded first because its group id is needed after the booking row is
            // gone.
            Prenotazione p = getPrenotazione(codPrenotazione);
            Statement s = connection.createStatement();
            // The booking is deleted before its group, since it refers to the group.
            s.executeUpdate("DELETE FROM PRENOTAZIONE WHERE CODICE=" + codPrenotazione);
            s.executeUpdate("DELETE FROM GRUPPO WHERE ID_GRU=" + p.getGruppo().getIdentificatoreGruppo());

            connection.commit();
            s.close();

        }
        catch (SQLException e)
        {
            throw new Exception(e.toString());
        }
        finally
        {
            cManager.closeConnection();
        }
    }
}
