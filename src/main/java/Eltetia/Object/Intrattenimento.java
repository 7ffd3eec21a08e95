package Eltetia.Object;

import java.util.Date;
import java.util.Vector;

/**
 * Questa classe definisce un intrattenimento del Sistema per la gestione delle crociere.
 *
 * @see Animatore
 *
**/
public class Intrattenimento
{
    private int codice;
    private String ora,descrizione,nome;
    private Date data;
    private Animatore animatore;                // l'animatore dell'intrattenimento
    /**
     * Links the entertainment to the departure period of a cruise; toString prints its departure
     * date and rate.
     */
    private Periodo periodo;                    // è il periodo relativo ad una eltetia a cui è abbinato l'intrattenimento
    private LuogoDiSvago luogodisvago;          // è il luogo di svago in cui si svolge l'intrattenimento
    /**
     * Null until setPartecipanti; no constructor fills it.
     */
    private Vector partecipanti;

























    /* Costruttore di default */
    public Intrattenimento(){}



    /**
     * Costruttore con parametri: <br>
     * Crea un intrattenimento con i dati passati.
     * <br> <br><strong>Remarks: </strong><em> parametri: <br>
     *                            &nbsp;&nbsp; <strong>codice:</strong><em> è il codice d'identificazione dell'intrattenimento; </em><br>
     *                            &nbsp;&nbsp; <strong>data:</strong><em> è la data in cui si tiene l'intrattenimento; </em><br>
     *                            &nbsp;&nbsp; <strong>ora:</strong><em> è l'ora in cui si tiene l'intrattenimento; </em><br>
     *                            &nbsp;&nbsp; <strong>descrizione:</strong><em> è la descrizione dell'intrattenimento; </em><br>
     *                            &nbsp;&nbsp; <strong>nome:</strong><em> è il nome dell'intrattenimento; </em><br>
     *                            &nbsp;&nbsp; <strong>animatore:</strong><em> è l'animatore dell'intrattenimento; </em><br>
     *                            &nbsp;&nbsp; <strong>periodo:</strong><em> è il periodo in cui si tiene l'intrattenimento; </em><br>
     *                            &nbsp;&nbsp; <strong>luogo di svago:</strong><em> è il luogo di svago dove si tiene l'intrattenimento; </em>
     *
     * @param data la data in cui si tiene l'intrattenimento;
     * @param codice è il codice d'identificazione dell'intrattenimento;
     * @param ora l'ora in cui si tiene l'intrattenimento;
     * @param descrizione la descrizione dell'intrattenimento;
     * @param nome il nome dell'intrattenimento;
     * @param animatore l'animatore dell'intrattenimento;
     * @param periodo il periodo in cui si tiene l'intrattenimento;
     * @param luogodisvago il luogo di svago in cui si tiene l'intrattenimento;
     **/
    public Intrattenimento(int codice,Date data,String ora,String descrizione,String nome,Animatore animatore, Periodo periodo,LuogoDiSvago luogodisvago){
        this.codice         = codice;
        this.data           = data;
        this.ora            = ora;
        this.descrizione    = descrizione;
        this.nome           = nome;
        this.animatore      = animatore;
        this.periodo        = periodo;
        this.luogodisvago   = luogodisvago;
    }




    // Metodi relativi ai campi precedenti

    /**
     * Restituisce il codice d'identificazione intrattenimento.
     *
     * @return codice d'identificazione intrattenimento.
     *
    **/
    public int getCodice(){
        return codice;
    }




    /**
     * Restituisce la data in cui si tiene l'intrattenimento.
     *
     * @return la data relativa all'intrattenimento.
     *
    **/
    public Date getData(){
        return data;
    }




    /**
     * Restituisce l'ora in cui si tiene l'intrattenimento.
     *
     * @return ora dell'intrattenimento.
     *
    **/
    public String getOra(){
        return ora;
    }



    /**
     * Restituisce la descrizione dell'intrattenimento.
     *
     * @return la descrizione relativa all'intrattenimento.
     *
    **/

    public String getDescrizione(){
        return descrizione;
    }



    public String getNome(){
        return nome;
    }

    /**
     * Restituisce l'animatore dell'intrattenimento.
     *
     * @return l'animatore dell'intrattenimento.
     *
    **/
    public Animatore getAnimatore(){
        return animatore;
    }




    /**
     * Restituisce il periodo dell'intrattenimento.
     *
     * @return periodo dell'intrattenimento.
     *
    **/
    public Periodo getPeriodo(){
        return periodo;
    }




    /**
     * Restituisce il luogo di svago dell'intrattenimento.
     *
     * @return il luogo di svago dell'intrattenimento.
     *
    **/

    public LuogoDiSvago getLuogoDiSvago(){
        return luogodisvago;
    }






    /**
     * Restituisce i partecipanti dell'intrattenimento.
     *
     * @return vettore degli iscritti.
     *
    **/

    public Vector getPartecipanti(){
        return partecipanti;
    }




    /**
     * Imposta il codice d'identificazione dell'intrattenimento.
     *
     * @param codice il nuovo codice d'identificazione.
     *
    **/

    public void setCodice(int codice){
        this.codice = codice;
    }




    /**
     * Imposta la data di svolgimento dell'intrattenimento.
     *
     * @param data la nuova data relativa all'intrattenimento.
     *
    **/

    public void setData(Date data){
        this.data = data;
    }



    /**
     * Imposta l'ora di svolgimento dell'intrattenimento.
     *
     * @param ora la nuova ora relativa all'intrattenimento.
     *
    **/

    public void setOra(String ora){
        this.ora = ora;
    }

    /**
     * Imposta la descrizione dell'intrattenimento.
     *
     * @param descrizione la nuova descrizione relativa all'intrattenimento.
     *
    **/

    public void setDescrizione(String descrizione){
        this.descrizione = descrizione;
    }

    public void setNome(String nome){
        this.nome = nome;
    }

    /**
     * Imposta l'animatore dell'intrattenimento.
     *
     * @param animatore il nuovo animatore.
     *
    **/

    public void setAnimatore(Animatore animatore){
        this.animatore = animatore;
    }


    /**
     * Imposta il periodo di riferimento dell'intrattenimento
     *
     * @param periodo il periodo di riferimento.
     *
    **/

    public void setPeriodo(Periodo periodo){
        this.periodo = periodo;
    }



    /**
     * Imposta il luogo di svago dell'intrattenimento
     *
     * @param luogodisvago il nuovo luogo di svago.
     *
    **/

    public void setLuogoDiSvago(LuogoDiSvago luogodisvago){
        this.luogodisvago = luogodisvago;
    }






    /**
     * Imposta i partecipanti all'intrattenimento.
     *
     * @param partecipanti i partecipanti.
     *
    **/

    public void setPartecipanti(Vector partecipanti){
        this.partecipanti = partecipanti;
    }




    /**
     * Esporta i dati dell'intrattenimento in una stringa di testo.
     *
     * @return stringa che identifica l'intrattenimento.
     *
    **/

    public String toString(){

        String testo;

        // Date's deprecated fields: getMonth is 0-based and getYear counts from 1900, hence the +1
        // and +1900; for 5 March 2010 this prints 5/3/2010. A null date throws
        // NullPointerException.
        testo = "Codice: "+getCodice() + "\nData: "+getData().getDate()+"/"+ (getData().getMonth()+1)+"/"+(getData().getYear()+1900) + "\nOra: "+getOra() + "\nDescrizione: "+getDescrizione() + "\nNome: "+getNome()+"\n";
        // Null animatore, period or place appears as the text "null", except that Periodo.toString
        // itself throws when its own date is null.
        testo += "\n" + getAnimatore() + "\n"+  getPeriodo() + "\n" + getLuogoDiSvago();

        testo += "\n\n";

        return testo;
    }





   /**
    * Esporta i dati dell'intrattenimento in una stringa di testo.
    * OPPORTUNAMENTE FORMATTATA PER LA STAMPA IN HTML.
    *
    * @return stringa che identifica l'intrattenimento.
    *
    **/
   public String toString1(){

       String testo;

       // Same date conversion as toString, with HTML breaks and without the host, period or place.
       testo = "<br>Codice: "+getCodice() + "<br>Nome: "+getNome()+ "<br>Descrizione: "+getDescrizione() + "<br>Data: "+getData().getDate()+"/"+ (getData().getMonth()+1)+"/"+(getData().getYear()+1900);
       return testo;
   }

}
