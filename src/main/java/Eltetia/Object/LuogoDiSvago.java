package Eltetia.Object;

/**
 * Questa classe definisce una struttura del Sistema per la gestione delle crociere.
 * Analogo alla <a href="Negozio.html">Negozio</a>.
 *
**/
public class LuogoDiSvago extends Struttura
{
    /**
     * Opening and closing times are free strings; their format and order are never checked.
     */
    private String ora_ap,ora_ch,genere;



























    /* Costruttore di default */
    public LuogoDiSvago(){}



    /**
    * Costruttore con parametri.
    * Crea un luogo di svago con i dati passati.
    * <br> <br><strong>Remarks: </strong><em> parametri: <br>
    *                           &nbsp;&nbsp; <strong>nome:</strong><em> è il nome del luogo di svago; </em><br>
    *                           &nbsp;&nbsp; <strong>codice:</strong><em> è il codice d'identificazione del luogo di svago; </em><br>
    *                           &nbsp;&nbsp; <strong>telefono:</strong><em> è il numero di telefono del luogo di svago; </em><br>
    *                           &nbsp;&nbsp; <strong>area:</strong><em> è il settore il livello del luogo di svago; </em><br>
    *                           &nbsp;&nbsp; <strong>ora_ap:</strong><em> è l'ora di apertura del luogo di svago; </em><br>
    *                           &nbsp;&nbsp; <strong>ora_ch:</strong><em> è l'ora di chiusura del luogo di svago; </em><br>
    *                           &nbsp;&nbsp; <strong>genere:</strong><em> è il genere del luogo di svago; </em>
    *                           &nbsp;&nbsp; <strong>gestore:</strong><em> è il gestore del luogo di svago; </em><br>
    *
    * @param nome nome del luogo di svago;
    * @param codice codice del luogo di svago;
    * @param telefono telefono del luogo di svago;
    * @param area area del luogo di svago;
    * @param ora_ap ora di apertura del luogo di svago;
    * @param ora_ch ora di chiusura del luogo di svago;
    * @param genere genere;
    * @param gestore gestore del luogo di svago.
    *
    */
    public LuogoDiSvago(String nome,int codice,String telefono,Area area,String ora_ap,String ora_ch,String genere,Persona gestore){
        super(nome,codice,telefono,area,gestore);
        this.ora_ap = ora_ap;
        this.ora_ch = ora_ch;
        this.genere = genere;
    }

    // Metodi relativi ai campi del luogo di svago

    /**
    * Restituisce l'ora di apertura del luogo di svago.
    *
    * @return ora di apertura del luogo di svago.
    *
    */
    public String getOraAp(){
        return ora_ap;
    }






    /**
    * Restituisce l'ora di chiusura del luogo di svago.
    *
    * @return l'ora di chiusura del luogo di svago.
    *
    */
    public String getOraCh(){
        return ora_ch;
    }




    /**
    * Restituisce il genere del luogo di svago.
    *
    * @return genere del luogo di svago.
    *
    */
    public String getGenere(){
        return genere;
    }







    /**
    * Imposta il nuovo orario di apertura del luogo di svago.
    *
    * @param ora_ap il nuovo orario di apertura.
    *
    */
    public void setOraAp(String ora_ap){
        this.ora_ap = ora_ap;
    }






    /**
    * Imposta il nuovo orario di chiusura del luogo di svago.
    *
    * @param ora_ch il nuovo orario di chiusura.
    *
    */
    public void setOraCh(String ora_ch){
        this.ora_ch = ora_ch;
    }




    /**
    * Imposta il nuovo genere del luogo di svago.
    *
    * @param genere il nuovo genere.
    *
    */
    public void setGenere(String genere){
        this.genere = genere;
    }




    /**
     * Esporta i dati del luogo di svago in forma testuale.
     *
     * @return stringa con i dati del luogo di svago.
     *
     **/

    public String toString(){

        String testo = "Nome luogo di svago: "+getNome()+"<br>";
        testo += "Genere: "+genere+"<br>";
        // Throws NullPointerException if the area is null, including on instances made by the
        // default constructor.
        testo += "Posizione: "+getArea().getSettore()+" / "+getArea().getLivello()+"   (settore / livello)<br>";
        testo += "Telefono: "+getTelefono()+"<br>";
        // Prints the strings as they are; null values show as "null".
        testo += "Apertura ore  "+ora_ap+",   chiusura ore  "+ora_ch+"<br><br>";


        return testo;
    }

}
