package Eltetia.Object;

import java.util.Enumeration;
import java.util.Vector;

/**
* Questa classe definisce una cabina del Sistema per la gestione delle crociere.
*
**/

public class Cabina
{
    private int numero_cabina;
    private int numero_posti;
    private String tipo;
    private double prezzo_base;
    private Area area;
    /**
     * Starts null because the constructor never sets it; toString, stampaCalcoli and
     * calcolaPrezzoPrenotazione all call elements() or size() on it, so setOptional must be called
     * first, even with an empty Vector.
     */
    private Vector optional;           // lista contenente gli optional della cabina































    /**
    * Costruttore con parametri: <br>
    * Crea una cabina con i dati passati.
    * <br> <br><strong>Remarks: </strong><em> parametri: <br>
    *                               &nbsp;&nbsp; <strong>numero cabina:</strong><em> è il numero della cabina; </em><br>
    *                               &nbsp;&nbsp; <strong>numero posti:</strong><em> è il numero di posti della cabina; </em><br>
    *                               &nbsp;&nbsp; <strong>tipo:</strong>  <em> è il tipo di cabina; </em><br>
    *                               &nbsp;&nbsp; <strong>prezzo base:</strong><em> è il prezzo base della cabina; </em><br>
    *                               &nbsp;&nbsp; <strong>area:</strong><em> è il settore e il livello della eltetia di questa cabina; </em>
    *
    * @param prezzo_base prezzo base della cabina;
    * @param numero_posti numero di posti della cabina;
    * @param tipo tipo di cabina;
    * @param numero_cabina numero della cabina;
    * @param area settore e il livello della eltetia di questa cabina.
    *
    **/
    public Cabina(int numero_cabina,int numero_posti,String tipo,double prezzo_base,Area area){
        // The constructor takes the list of optionals from no argument; it stays null until
        // setOptional.
        this.numero_posti   = numero_posti;
        this.tipo           = tipo;
        this.prezzo_base    = prezzo_base;
        this.numero_cabina  = numero_cabina;
        this.area           = area;
    }






    // Metodi relativi ai campi precedenti

    /**
     * Restituisce il numero della cabina.
     *
     * @return numero della cabina.
     *
    **/

    public int getNumeroCabina(){
        return numero_cabina;
    }





    /**
     * Restituisce il numero di posti della cabina.
     *
     * @return numero dei posti.
     *
    **/

    public int getNumeroPosti(){
        return numero_posti;
    }





    /**
     * Restituisce il tipo della cabina.
     *
     * @return tipo.
     *
    **/

    public String getTipo(){
        return tipo;
    }






    /**
     * Restituisce il prezzo base della cabina.
     *
     * @return prezzo base.
     *
    **/

    public double getPrezzoBase(){
        return prezzo_base;
    }






    /**
     * Restituisce la localita' della cabina.
     *
     * @return area.
     *
    **/

    public Area getArea(){
        return area;
    }



    /**
     * Restituisce la lista degli optional della cabina.
     *
     * @return lista degli optional.
     *
    **/

    public Vector getOptional(){
        // Returns the stored Vector itself, so changes made by the caller change this cabin's
        // optionals and the price later computed from them.
        return optional;
    }





    /**
     * Imposta il numero d'identificazione della cabina.
     *
     * @param numero_cabina il nuovo numero di cabina.
     *
    **/

    public void setNumeroCabina(int numero_cabina){
        this.numero_cabina = numero_cabina;
    }




    /**
     * Imposta il numero dei posti cabina.
     *
     * @param numero_posti il nuovo numero di posti.
     *
    **/

    public void setNumeroPosti(int numero_posti){
        this.numero_posti = numero_posti;
    }







    /**
     * Imposta il tipo della cabina.
     *
     * @param tipo il nuovo tipo della cabina.
     *
    **/

    public void setTipo(String tipo){
        this.tipo = tipo;
    }






    /**
     * Imposta il prezzo base di questa cabina.
     *
     * @param prezzo_base il nuovo prezzo della cabina.
     *
    **/

    public void setPrezzoBase(double prezzo_base){
        this.prezzo_base = prezzo_base;
    }






    /**
     * Imposta la localita' (settore e livello) dove e' ubicata questa cabina.
     *
     * @param area la nuova localita'.
     *
    **/

    public void setArea(Area area){
        this.area = area;
    }




    /**
     * Imposta la lista di optional di questa cabina.
     *
     * @param optional la lista di optional da inserire in questa cabina.
     *
    **/

    public void setOptional(Vector optional){
        this.optional = optional;
    }




    /**
     * Esporta i dati della cabina in forma testuale.
     *
     * @return testo con i dati della cabina.
     *
    **/

    public String toString(){
        String testo;
        Optional opt;                                  // per estrarre dalla Vector degli optional

        testo = " Numero cabina: "+ numero_cabina+ "<br>";
        testo +=  "          Tipo: "+ tipo + "<br>\n";
        testo +=  "   Prezzo base: "+ prezzo_base + " (optional esclusi) <br>\n";
        // Throws NullPointerException if the area was never set or was set to null.
        testo +=  "     Posizione: "+ area.getSettore() + " / "+ area.getLivello() + "  (settore / livello)<br>\n";

        testo += "Lista optional:";
        // Fails with NullPointerException while optional is still null; an empty Vector simply
        // prints an empty list.
        Enumeration enumerazione = optional.elements();              // lista degli optional della cabina
        while(enumerazione.hasMoreElements()){
            opt = (Optional)enumerazione.nextElement();
            // Each entry is followed by a comma, so the list ends with a trailing comma, e.g. "
            // Minibar (20.0 euro),".
            testo += " " + opt.getNome() + " (" + opt.getPrezzo() + " euro),";
        }

        testo += "<br><br><br>";
        return testo;
    }

}
