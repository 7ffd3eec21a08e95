package Eltetia.Object;

/**
 * Questa classe definisce una singola iscrizione di un cliente ad un intrattenimento del Sistema per la gestione delle crociere.
 * <br>Fa da link, da intermediario tra l'intrattenimento e il cliente.
 *
**/
public class LinkIscrizione
{
    /**
     * A single enrollment record that holds both sides; setting it here does not add it to the
     * client's or the entertainment's lists.
     */
    private Cliente cliente;
    private Intrattenimento intrattenimento;












    /**
     * Costruttore di default.
     *
     **/

    public LinkIscrizione(){}





    /**
     * Costruttore con parametri: <br>
     * Crea un'iscrizione ad un intrattenimento con i dati passati.
     * <br> <br><strong>Remarks: </strong><em> parametri: <br>
     *                            &nbsp;&nbsp; <strong>cliente:</strong><em> è il cliente iscritto; </em><br>
     *                            &nbsp;&nbsp; <strong>intrattenimento:</strong><em> è l'intrattenimento a cui si è iscritto il cliente; </em>
     *
     * @param cliente il cliente;
     * @param intrattenimento l'intrattenimento.
     *
     **/

    public LinkIscrizione(Cliente cliente, Intrattenimento intrattenimento){
        this.cliente = cliente;
        this.intrattenimento = intrattenimento;
    }






    // Metodi relativi ai campi precedenti

    /**
     * Restituisce il cliente.
     *
     * @return il cliente iscritto.
     *
     **/

    public Cliente getCliente(){
        return cliente;
    }





    /**
     * Restituisce l'intrattenimento.
     *
     * @return l'intrattenimento.
     *
     **/

    public Intrattenimento getIntrattenimento(){
        return intrattenimento;
    }




    /**
     * Imposta il cliente iscritto all'attivita'.
     *
     * @param cliente il nuovo cliente iscritto.
     *
     **/

    public void setCliente(Cliente cliente){
        this.cliente = cliente;
    }





    /**
     * Imposta l'intrattenimento a cui si riferisce l'iscrizione.
     *
     * @param intrattenimento il nuovo intrattenimento.
     *
     **/

    public void setIntrattenimento(Intrattenimento intrattenimento){
        this.intrattenimento = intrattenimento;
    }





    /**
     * Esporta i dati dell'iscrizione in forma testuale.
     *
     * @return testo con i dati dell'iscrizione.
     *
     **/

    public String toString(){

        String testo;

        testo = "Iscrizione: \n";
        testo += "Cliente: \n" + cliente;
        // Nests the entertainment's full text, which also contains the host, period and place.
        testo += "\nIntrattenimento: \n" + intrattenimento;
        testo += "\n";

        return testo;
    }
}
