package Eltetia.Object;

import Eltetia.Util.DataUtil;

import java.util.Date;

/**
 * Questa classe definisce una persona generica del Sistema per la gestione delle crociere.
 * Analogo all' <a href="Animatore.html">Animatore</a> e il <a href="Cliente.html">Cliente</a>.
 * <br>Ha le caratteristiche di base ereditate dagli animatori e dai clienti.
 *
 * @see Animatore
 * @see Cliente
 *
**/
public class Persona
{
    private String CF;
    private String nome;
    private String cognome;
    private Date data_nascita;


























    /** Costruttore di default. */
    public Persona(){}



    /**
    * Costruttore con parametri: <br>
    * Crea una persona con i dati passati.
    * <br> <br><strong>Remarks: </strong><em> parametri: <br>
    *                         &nbsp;&nbsp; <strong>codice fiscale:</strong><em> è il codice fiscale della persona; </em><br>
    *                         &nbsp;&nbsp; <strong>nome:</strong><em> è il nome della persona; </em><br>
    *                         &nbsp;&nbsp; <strong>cognome:</strong><em> è il cognome della persona; </em><br>
    *                         &nbsp;&nbsp; <strong>data nascita:</strong><em> è la data di nascita della persona; </em>
    *
    * @param codiceFiscale il codice fiscale della persona;
    * @param nome il nome della persona;
    * @param cognome il cognome della persona;
    * @param data_nascita la data di nascita della persona.
    * @exception Exception Il parametro 'CodiceFiscale' deve essere una stringa di 16 caratteri.
    *
    **/
    public Persona(String codiceFiscale,String nome,String cognome,Date data_nascita) throws Exception{
        // A null fiscal code throws NullPointerException here rather than this exception; only the
        // length is checked, not the characters.
        if(codiceFiscale.length()!=16) throw new Exception("Errore! Il codice fiscale deve essere di 16 caratteri");

        CF = codiceFiscale;
        this.nome = nome;
        this.cognome = cognome;
        this.data_nascita = data_nascita;
    }




    // Metodi relativi ai campi vari


    /**
     * Restituisce il nome della persona.
     *
     * @return il nome della persona.
     *
     **/

    public String getNome(){
        return nome;
    }





    /**
     * Restituisce il cognome della persona.
     *
     * @return il cognome.
     *
     **/

    public String getCognome(){
        return cognome;
    }






    /**
     * Restituisce il codice fiscale della persona.
     *
     * @return il codice fiscale della persona.
     *
     **/

    public String getCodiceFiscale(){
        return CF;
    }





    /**
     * Restituisce la data di nascita.
     *
     * @return la data di nascita.
     *
     **/

    public Date getDataNascita(){
        return data_nascita;
    }






    /**
     * Imposta il nome della persona.
     *
     * @param nome il nome della persona.
     *
     **/

    public void setNome(String nome){
        this.nome = nome;
    }





    /**
     * Imposta il cognome della persona.
     *
     * @param cognome il cognome.
     *
     **/

    public void setCognome(String cognome){
        this.cognome = cognome;
    }





    /**
     * Imposta il codice fiscale della persona.
     *
     * @param codiceFiscale il codice fiscale.
     * @exception Exception Il parametro deve essere una stringa di 16 caratteri<br>
     * altrimenti viene sollevata l'eccezione.
     *
     **/

    public void setCodiceFiscale(String codiceFiscale) throws Exception{
        // The old value stays in place when the length check fails.
        if(codiceFiscale.length()!=16) throw new Exception("Errore! Il codice fiscale deve essere di 16 caratteri");
        CF = codiceFiscale;
    }






    /**
     * Imposta la data di nascita della persona.
     *
     * @param data_nascita la data di nascita.
     *
     **/

    public void setDataNascita(Date data_nascita){
        this.data_nascita = data_nascita;
    }





    /**
     * Esporta i dati della persona in forma testuale.
     *
     * @return testo con i dati della persona.
     *
     **/

    public String toString(){

        String testo;

        testo = " Nome: "+nome + "<br>\n";
        testo += " Cognome: "+cognome + "<br>\n";
        // Output format and handling of null depend on DataUtil.
        testo += " Data di nascita: "+DataUtil.getDataToString(data_nascita) + "<br>\n";
        testo += " Codice fiscale: "+CF + "<br>\n";

        return testo;
    }

}
