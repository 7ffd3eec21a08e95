package Eltetia.Object;

import java.util.Date;

/**
 * Questa classe definisce un animatore del Sistema per la gestione delle crociere.
 * <br>Estende la <a href="Persona.html">Persona</a>.
 *
 * @see Intrattenimento
 *
**/
public class Animatore extends Persona
{
    /* Costruttore di default */
    public Animatore(){}



    /**
    * Costruttore con parametri: <br>
    * Crea un animatore con i dati passati.
    * <br> <br><strong>Remarks: </strong><em> parametri: <br>
    *                         &nbsp;&nbsp; <strong>codice fiscale:</strong><em> è il codice fiscale dell'animatore; </em><br>
    *                         &nbsp;&nbsp; <strong>nome:</strong><em> è il nome dell'animatore; </em><br>
    *                         &nbsp;&nbsp; <strong>cognome:</strong><em> è il cognome dell'animatore; </em><br>
    *                         &nbsp;&nbsp; <strong>data nascita:</strong><em> è la data di nascita dell'animatore; </em>
    *
    * @param codiceFiscale il codice fiscale dell'animatore;
    * @param nome il nome dell'animatore;
    * @param cognome il cognome dell'animatore;
    * @param data_nascita la data di nascita dell'animatore.
    * @exception Exception Il parametro 'CodiceFiscale' deve essere una stringa di 16 caratteri.
    *
    **/
    public Animatore(String codiceFiscale,String nome,String cognome,Date data_nascita) throws Exception{
        // Delegates to Persona, so a fiscal code whose length is not exactly 16 makes this
        // constructor throw, and a null one fails on the length call before anything is stored.
        super(codiceFiscale,nome,cognome,data_nascita);
    }




    // nessun metodo specifico rispetto a Persona
}
