package Eltetia.Object;

/**
 * Questa classe definisce l'area di una struttura del Sistema per la gestione delle crociere.
 * <br>Rappresenta la localita' o posizione di una struttura della nave.
 *
**/
public class Area
{
    /**
     * Free-text sector name, printed as-is by toString and by the toString of every Struttura
     * subclass shown here.
     */
    private String settore;
    /**
     * Deck level with no range check; negative or zero values are kept and printed unchanged.
     */
    private int livello;













    /**
     * Costruttore con parametri: <br>
     * Crea un'area con i dati passati.
     * <br> <br><strong>Remarks: </strong><em> parametri: <br>
     *                        &nbsp;&nbsp; <strong>settore:</strong><em> è il settore dell'area; </em><br>
     *                        &nbsp;&nbsp; <strong>livello:</strong><em> è il livello dell'area. </em>
     *
     * @param settore il settore;
     * @param livello il livello.
     *
     */

    public Area(String settore,int livello){
        this.settore = settore;
        this.livello = livello;
    }










    // Metodi relativi ai campi precedenti

    /**
     * Restituisce il settore dell'area.
     *
     * @return il settore.
     *
     **/

    public String getSettore(){
        return settore;
    }






    /**
     * Restituisce il livello dell'area.
     *
     * @return il livello.
     *
     **/

    public int getLivello(){
        return livello;
    }





    /**
     * Imposta il settore dell'area.
     *
     * @param settore il nuovo settore.
     *
     **/

    public void setSettore(String settore){
    this.settore = settore;
    }





    /**
     * Imposta il livello dell'area.
     *
     * @param livello il nuovo livello.
     *
     **/

    public void setLivello(int livello){
    this.livello = livello;
    }




    /**
     * Esporta i dati dell'area in forma testuale.
     *
     * @return testo con i dati dell'area.
     *
     **/

    public String toString(){
        // Unlike the other classes, this text ends in a plain newline instead of an HTML break, so
        // it shows on one line when embedded in HTML output.
        return "Luogo: "+settore+" - "+livello+" ( Settore - Livello )\n";
    }

}
