package Eltetia.Object;

import java.util.Date;
import java.util.Vector;

/**
 * Questa classe definisce un cliente del Sistema per la gestione delle crociere.
 * <br>Estende la <a href="Persona.html">Persona</a>.
 *
 * @see LinkIscrizione
 * @see Intrattenimento
 * @see Gruppo
 * @see Prenotazione
 *
**/
public class Cliente extends Persona
{
    private String telefono;
    private String indirizzo;
    /**
     * Holds the same Vector passed in by the caller, not a copy; it is not included in toString.
     */
    private Vector intrattenimenti;      // le iscrizioni relative ad animazioni a cui e' iscritto
    


















    /* Costruttore di default */
    public Cliente(){}



    /**
    * Costruttore con parametri: <br>
    * Crea un cliente con i dati passati.
    * <br> <br><strong>Remarks: </strong><em> parametri: <br>
    *                            &nbsp;&nbsp; <strong>codice fiscale:</strong><em> è il codice fiscale del cliente; </em><br>
    *                            &nbsp;&nbsp; <strong>nome:</strong><em> è il nome del cliente; </em><br>
    *                            &nbsp;&nbsp; <strong>cognome:</strong><em> è il cognome del cliente; </em><br>
    *                            &nbsp;&nbsp; <strong>data_nascita:</strong><em> è la data di nascita del cliente; </em><br>
    *                            &nbsp;&nbsp; <strong>telefono:</strong><em> è il numero di recapito al Cliente. </em><br>
    *                            &nbsp;&nbsp; <strong>indirizzo:</strong><em> è l'indirizzo del Cliente. </em><br>
    *                            &nbsp;&nbsp; <strong>intrattenimenti:</strong><em> è la lista di intrattenimenti a cui e' iscritto il cliente.
    *
    * @param codiceFiscale il codice fiscale del cliente;
    * @param nome il nome del cliente;
    * @param cognome il cognome del cliente;
    * @param data_nascita la data di nascita del cliente;
    * @param telefono il numero di telefono del cliente;
    * @param indirizzo l'indirizzo del cliente.
    * @param intrattenimenti la lista di intrattenimenti a cui e' iscritto il cliente.
    * @exception Exception Il parametro 'CodiceFiscale' deve essere una stringa di 16 caratteri.
    *
    **/
    public Cliente(String codiceFiscale,String nome,String cognome,Date data_nascita, String telefono, String indirizzo, Vector intrattenimenti) throws Exception {
        // Throws when the fiscal code is not 16 characters, and in that case none of the Cliente
        // fields are set.
        super(codiceFiscale,nome,cognome,data_nascita);
        this.telefono = telefono;
        this.indirizzo = indirizzo;
        this.intrattenimenti = intrattenimenti;
    }






    // metodi per la classe Cliente

    /**
     * Restituisce il numero di telefono.
     *
     * @return il numero di telefono.
     *
    **/

    public String getTelefono(){
        return telefono;
    }




    /**
     * Restituisce l'indirizzo del Cliente.
     *
     * @return l'indirizzo del Cliente.
     *
    **/

    public String getIndirizzo(){
        return indirizzo;
    }







    /**
     * Restituisce la lista degli intrattenimenti cui e' iscritto il Cliente.
     *
     * @return La lista degli intrattenimenti.
     *
    **/

    public Vector getIscrizioniIntrattenimenti(){
        return intrattenimenti;
    }





    /**
     * Imposta il numero di telefono del Cliente.
     *
     * @param numero_telefono il numero di telefono da inserire.
     *
    **/

    public void setTelefono(String numero_telefono){
        this.telefono = numero_telefono;
    }




    /**
     * Imposta l'indirizzo del Cliente.
     *
     * @param indirizzo l'indirizzo del Cliente.
     *
    **/

    public void setIndirizzo(String indirizzo){
        this.indirizzo = indirizzo;
    }







    /**
     * Imposta la lista di intrattenimenti cui e' iscritto questo Cliente.
     *
     * @param intrattenimenti la lista di intrattenimenti.
     *
    **/

    public void setIntrattenimenti(Vector intrattenimenti){
        this.intrattenimenti = intrattenimenti;
    }







    /**
     * Esporta i dati del cliente in forma testuale.
     *
     * @return testo con i dati cliente.
     *
    **/

    public String toString(){
        String testo;

        // Persona's text comes first, so the name, birth date and fiscal code come before address
        // and phone.
        testo = super.toString();
        testo += " Indirizzo: "+indirizzo + "<br>";
        testo += " Telefono: "+telefono + "<br>";
        // The extra HTML breaks separate clients when several are joined one after another, as in
        // Gruppo and Prenotazione.
        testo += "<br><br>";

        return testo;
    }
}
