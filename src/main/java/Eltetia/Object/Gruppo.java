package Eltetia.Object;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Questa classe definisce un gruppo di clienti registrati con un'unica intestazione.
 *
 * @see Cliente
 *
 **/
public class Gruppo
{
    private int id_gru;
    /**
     * Other members only; the holder is kept apart in intestatario and is not expected in this
     * Vector, since the component count adds one for it.
     */
    private Vector clienti;
    private Cliente intestatario;
























    /**
     * Restituisce l'identificatore di gruppo.
     *
     * @return l'identificatore di gruppo
     *
     **/

    public int getIdentificatoreGruppo(){
        return id_gru;
    }




    /**
     * Restituisce il numero di componenti del gruppo.
     *
     * @return numero di componenti del gruppo
     *
     **/

    public int getNumeroComponenti(){
        // Throws NullPointerException if setClienti was never called; a holder alone with an empty
        // Vector counts as 1.
        return clienti.size()+1;    // +1 per l'intestatario
    }






    /**
     * Restituisce l'intestatario al gruppo.
     *
     * @return l'intestatario del gruppo
     *
     **/

    public Cliente getIntestatario(){
        return intestatario;
    }




    /**
     * Restituisce i clienti del gruppo.
     *
     * @return i clienti del gruppo
     *
     **/

    public Vector getClienti(){
        return clienti;
    }






    /**
     * Imposta l'identificatore di gruppo.
     *
     * @param id_gru identificatore di gruppo
     *
     **/

    public void setIdentificatoreGruppo(int id_gru){
        this.id_gru = id_gru;
    }




    /**
     * Imposta i clienti del gruppo.
     *
     * @param clienti i clienti del gruppo.
     *
     **/

    public void setClienti(Vector clienti){
        this.clienti = clienti;
    }




    /**
     * Imposta l'intestatario al gruppo.
     *
     * @param intestatario l'intestatario al gruppo
     *
     **/

    public void setIntestatario(Cliente intestatario){
        this.intestatario = intestatario;
    }




    /**
     * Esporta i dati del gruppo in forma testuale.
     *
     * @return testo con i dati del gruppo.
     *
     **/

    public String toString(){
        String testo;
        // Starts at 2 because the holder is listed as participant 1; with two other members they
        // print as 2 and 3.
        int i = 2;                                       // n° di componente del gruppo

        testo = "Codice gruppo: "+id_gru + "\n";
        testo += "Numero componenti: " + getNumeroComponenti() +"\n\n";
        
        testo += "Intestatario (Partecipante 1):" + "\n";
        testo += intestatario + "\n";
        
        Enumeration enumerazione = clienti.elements();
        while(enumerazione.hasMoreElements())
        {
            testo += "Partecipante "+ (i++) +":" + "\n";
            testo += enumerazione.nextElement() + "\n";
        }

        testo += "\n";
        return testo;
    }




}
