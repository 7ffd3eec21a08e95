package Eltetia.Object;

import java.util.Date;

/**
 * Questa classe definisce un periodo di una eltetia del Sistema per la gestione delle crociere.
 *
**/
public class Periodo
{
    private Date data_in;       // data di partenza
    /**
     * A percentage surcharge: Prenotazione multiplies by 1 + tasso/100, so 10 means +10% and a
     * negative value gives a discount.
     */
    private double tasso;       // tasso determina il prezzo della eltetia in questo periodo































    /**
     * Costruttore senza parametri.
     */

    public Periodo(){
    }

    /**
     * Costruttore con parametri.
     * Crea un periodo con i dati passati.
     *
     * @param data_in data di partenza
     * @param tasso tasso relativo al periodo
     *
     */

    public Periodo(Date data_in,double tasso){
        this.data_in = data_in;
        this.tasso = tasso;
    }


    // Metodi relativi ai campi del periodo





    /**
     * Ritorna la data di partenza di questo periodo.
     *
     * @return data di partenza.
     *
    **/

    public Date getDataInizio(){
        return data_in;
    }




    /**
     * Ritorna il tasso di questo periodo.
     *
     * @return tasso relativo al periodo.
     *
    **/

    public double getTasso(){
        return tasso;
    }






    /**
     * Imposta la data di partenza di questo periodo
     *
     * @param data_in data di partenza.
     *
    **/

    public void setDataIn(Date data_in){
        this.data_in = data_in;
    }



    /**
     * Imposta il tasso generale di questo periodo.
     *
     * @param tasso tasso generale di questo periodo.
     *
    **/

    public void setTasso(double tasso){
        this.tasso = tasso;
    }







    /**
     * Esporta i dati del periodo in forma testuale.
     * <strong>Return value: </strong> stringa con i dati del periodo.
     *
     * @return testo con i dati.
     *
    **/

    public String toString(){

        // Deprecated Date fields; month +1 and year +1900 turn them into calendar values. A null
        // departure date throws NullPointerException.
        return "Partenza: "+data_in.getDate()+"/"+(data_in.getMonth()+1)+"/"+(data_in.getYear()+1900)+"   Tasso: "+tasso;
    }

}
