package Eltetia.Object;

/**
 * Questa classe definisce l'infermeria del Sistema per la gestione delle crociere.
 * <br>Estende la <a href="Struttura.html">Struttura</a>.
 *
**/
public class Infermeria extends Struttura
{
    /* Costruttore di default */
    public Infermeria(){}

























    /**
     * Costruttore con parametri.
     * Crea una infermeria con i relativi dati.
     * <br> <br><strong>Remarks: </strong><em> parametri: <br>
     *                              &nbsp;&nbsp; <strong>nome:</strong><em> è il nome dell'infermeria; </em><br>
     *                              &nbsp;&nbsp; <strong>codice:</strong><em> è il codice d'identificazione dell'infermeria; </em><br>
     *                              &nbsp;&nbsp; <strong>telefono:</strong><em> è il numero di telefono dell'infermeria; </em><br>
     *                              &nbsp;&nbsp; <strong>area:</strong><em> è il settore e il livello dell'infermeria; </em><br>
     *                              &nbsp;&nbsp; <strong>dottore:</strong><em> è il dottore specialista in carica, dell'infermeria;
     *
     * @param nome nome dell'infermeria;
     * @param codice codice d'identificazione dell'infermeria;
     * @param telefono il numero di telefono dell'infermeria;
     * @param dottore_specialista dottore specialista in carica, dell'infermeria;
     * @param area la localita' dell'infermeria.
     *
     **/

    public Infermeria(String nome,int codice,String telefono,Persona dottore_specialista,Area area){
        // Struttura takes area before the person, the reverse of this constructor's order.
        super(nome,codice,telefono,area,dottore_specialista);
    }










    // Viene ridefinita solo la stampa specifica per l'infermeria

    /**
     * Esporta i dati dell'infermeria in forma testuale.
     *
     * @return stringa con i dati dell'infermeria.
     *
     **/

    public String toString(){

        String testo = "Infermeria: "+getNome()+"<br>";
        // Throws NullPointerException if the area is null.
        testo += "Posizione: "+getArea().getSettore()+" / "+getArea().getLivello()+"  (settore / livello)<br>";
        testo += "Telefono: "+getTelefono()+"<br>";

        testo += "<br><br>";

        return testo;
    }
}
