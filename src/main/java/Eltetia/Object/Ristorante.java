package Eltetia.Object;

/**
 * Questa classe definisce un ristorante del Sistema per la gestione delle crociere.
 * </br>Estende la <a href="Struttura.html">Struttura</a>.
 *
**/
public class Ristorante extends Struttura
{
    private String ora_apertura,ora_chiusura;
    /**
     * Number of stars; toString prints that many asterisks, and zero or a negative value prints
     * none.
     */
    private int star;








    /**
     * Costruttore senza parametri.
     */
    public Ristorante(){}



    /**
     * Costruttore con parametri.
     * Crea un ristorante con i dati passati.
     *
     * <br> <br><strong>Remarks: </strong><em> parametri: <br>
     *                           &nbsp;&nbsp; <strong>nome:</strong><em> è il nome del ristorante; </em><br>
     *                           &nbsp;&nbsp; <strong>codice:</strong><em> è il codice d'identificazione del ristorante; </em><br>
     *                           &nbsp;&nbsp; <strong>telefono:</strong><em> è il numero di telefono del ristorante; </em><br>
     *                           &nbsp;&nbsp; <strong>ora_a:</strong><em> è l'ora di apertura del ristorante; </em><br>
     *                           &nbsp;&nbsp; <strong>ora_c:</strong><em> è l'ora di chiusura del ristorante; </em><br>
     *                           &nbsp;&nbsp; <strong>star:</strong><em> è il numero di star del ristorante; </em>
     *                           &nbsp;&nbsp; <strong>gestore:</strong><em> è il gestore del ristorante; </em><br>
     *                           &nbsp;&nbsp; <strong>area:</strong><em> è l'area del ristorante. </em>
     *
     * @param nome nome del ristorante;
     * @param codice codice d'identificazione del ristorante;
     * @param telefono numero di telefono del ristorante;
     * @param gestore il gestore del ristorante;
     * @param ora_a ora di apertura del ristorante;
     * @param ora_c ora di chiusura del ristorante;
     * @param star numero di star del ristorante;
     * @param area l'area del ristorante.
     *
    **/
    public Ristorante(String nome,int codice,String telefono,Persona gestore,String ora_a,String ora_c,int star,Area area){
        // The area argument comes last here but goes to Struttura before the person.
        super(nome,codice,telefono,area,gestore);
        this.ora_apertura = ora_a;
        this.ora_chiusura = ora_c;
        this.star = star;
    }






    // Metodi relativi ai campi del ristorante

    /**
     * Restituisce l'ora di apertura del ristorante.
     *
     * @return l'ora di apertura del ristorante.
     *
    **/
    public String getOraAp(){
        return ora_apertura;
    }





    /**
     * Restituisce l'ora di chiusura del ristorante.
     *
     * @return l'ora di chiusura del ristorante.
     *
    **/
    public String getOraCh(){
        return ora_chiusura;
    }








    /**
     * Restituisce il numero di star del ristorante.
     *
     * @return il numero di star del ristorante.
     *
    **/
    public int getStar(){
        return star;
    }






    /**
     * Imposta il nuovo orario di apertura.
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
     * Imposta il numero di stelle del ristorante.
     *
     * @param star il nuovo numero di stelle.
     *
    **/
    public void setStar(int star){
        this.star = star;
    }




    /**
     * Esporta i dati del ristorante in forma testuale.
     *
     * @return stringa con i dati del ristorante.
     *
    **/
    public String toString(){

        String testo = "Nome ristorante: "+getNome()+"  ";
        // One asterisk per star: 3 gives "***".
        for(int c=0;c<star;c++)
            testo+="*";
        testo+="<br>";
        // Throws NullPointerException when the area is null.
        testo+="Posizione: "+getArea().getSettore()+" / "+getArea().getLivello()+"  (settore / livello)<br>";
        testo+="Telefono: "+getTelefono()+"<br>";
        testo+="Apertura ore "+ ora_apertura + ", chiusura ore " + ora_chiusura+"<br><br>";


        return testo;
    }

}
