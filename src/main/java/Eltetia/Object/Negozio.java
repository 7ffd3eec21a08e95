package Eltetia.Object;

/**
 * Questa classe definisce una struttura del Sistema per la gestione delle crociere.
 * <br>Analogo al <a href="LuogoDiSvago.html">Luogo di Svago</a>.
 *
**/
public class Negozio extends Struttura
{
    /**
     * Same fields as LuogoDiSvago under different names; keep the two toString layouts aligned if
     * you change one.
     */
    private String genere,ora_apertura,ora_chiusura;



























    /**
     * Costruttore default
     */
    public Negozio(){}



    /**
     * Costruttore con parametri.
     * Crea un negozio con i dati passati.
     * <br> <br><strong>Remarks: </strong><em> parametri: <br>
     *                           &nbsp;&nbsp; <strong>nome:</strong><em> è il nome del negozio; </em><br>
     *                           &nbsp;&nbsp; <strong>codice:</strong><em> è il codice d'identificazione del negozio; </em><br>
     *                           &nbsp;&nbsp; <strong>telefono:</strong><em> è il numero di telefono del negozio; </em><br>
     *                           &nbsp;&nbsp; <strong>genere:</strong><em> è il genere del negozio; </em><br>
     *                           &nbsp;&nbsp; <strong>ora_a:</strong><em> è l'ora di apertura del negozio; </em><br>
     *                           &nbsp;&nbsp; <strong>ora_c:</strong><em> è l'ora di chiusura del negozio; </em><br>
     *                           &nbsp;&nbsp; <strong>area:</strong><em> è l'area del negozio; </em>
     *                           &nbsp;&nbsp; <strong>gestore:</strong><em> è il gestore del negozio. </em><br>
     *
     * @param nome nome del negozio;
     * @param codice codice d'identificazione del negozio;
     * @param telefono numero di telefono del negozio;
     * @param gestore gestore del negozio;
     * @param genere genere del negozio;
     * @param ora_a ora di apertura del negozio;
     * @param ora_c ora di chiusura del negozio;
     * @param area area del negozio.
     *
     */
    public Negozio(String nome,int codice,String telefono,Persona gestore,String genere,String ora_a,String ora_c,Area area){
        // Arguments are reordered for Struttura, which takes the area before the person, unlike
        // this parameter list.
        super(nome,codice,telefono,area,gestore);
        this.genere = genere;
        this.ora_apertura = ora_a;
        this.ora_chiusura = ora_c;
    }







    // Metodi relativi ai campi del negozio


    /**
     * Restituisce il genere del negozio.
     *
     * @return genere del negozio.
     *
     **/

    public String getGenere(){
        return genere;
    }




    /**
     * Restituisce l'orario di apertura.
     *
     * @return l'orario di apertura.
     *
     **/

    public String getOraAp(){
        return ora_apertura;
    }







    /**
     * Restituisce l'orario di chiusura.
     *
     * @return l'orario di chiusura.
     *
     **/

    public String getOraCh(){
        return ora_chiusura;
    }






    /**
     * Imposta il genere del negozio.
     *
     * @param genere il genere del negozio.
     *
     **/

    public void setGenere(String genere){
        this.genere = genere;
    }






    /**
     * Imposta il nuovo orario di apertura al pubblico.
     *
     * @param ora_a il nuovo orario di apertura.
     *
     **/

    public void setOraAp(String ora_a){
        this.ora_apertura = ora_a;
    }







    /**
     * Imposta il nuovo orario di chiusura.
     *
     * @param ora_c il nuovo orario di chiusura.
     *
     **/

    public void setOraCh(String ora_c){
        this.ora_chiusura = ora_c;
    }






    /**
     * Esporta i dati del negozio in forma testuale.
     *
     * @return stringa con i dati del negozio.
     *
     **/

    public String toString(){

        String testo;

        testo = "Nome negozio: "+getNome()+"<br>";
        testo += "Genere: "+genere+"<br>";
        // Throws NullPointerException when the area is null.
        testo += "Posizione: "+getArea().getSettore()+" / "+getArea().getLivello()+"   (settore / livello)<br>";
        testo += "Telefono: "+getTelefono()+"<br>";
        // Opening and closing times are printed unparsed, so any string is accepted.
        testo += "Apertura ore  "+ora_apertura+",   chiusura ore  "+ora_chiusura+"<br><br>";

        return testo;
    }    
}
