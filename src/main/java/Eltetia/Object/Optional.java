package Eltetia.Object;

/**
 * Questa classe definisce un optional di una cabina del Sistema per la gestione delle crociere.
 *
 * @see Cabina
 *
**/
public class Optional
{
    /**
     * Kept as given here; OptionalDAOTest shows the DAO hands names back in upper case.
     */
    private String nome;
    private double prezzo;




    /**
     * Costruttore con parametri: <br>
     * Crea un optional con i dati passati.
     * <br> <br><strong>Remarks: </strong><em> parametri: <br>
     *                         &nbsp;&nbsp; <strong>nome:</strong><em> è il nome dell'optional; </em><br>
     *                         &nbsp;&nbsp; <strong>prezzo:</strong><em> è il prezzo dell'optional. </em>
     *
     * @param nome il nome dell'optional;
     * @param prezzo il prezzo dell'optional.
     *
    **/
    public Optional(String nome,double prezzo){
        this.nome   = nome;
        this.prezzo = prezzo;
    }




    /**
     * Restituisce il nome dell'optional.
     *
     * @return il nome.
     *
    **/

    public String getNome(){
        return nome;
    }




    /**
     * Restituisce il prezzo dell'optional.
     *
     * @return il prezzo.
     *
    **/

    public double getPrezzo(){
        return prezzo;
    }




    /**
     * Esporta i dati dell'optional in forma testuale.
     *
     * @return testo con nome e prezzo dell'optional.
     *
    **/

    public String toString(){
        // Example: MINIBAR at 50.0 gives "MINIBAR (50.0 euro)". CabinaDAOTest matches this text
        // inside Cabina.toString(), so a format change breaks it.
        return nome + " (" + prezzo + " euro)";
    }
}
