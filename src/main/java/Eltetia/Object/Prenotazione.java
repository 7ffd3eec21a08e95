package Eltetia.Object;

import Eltetia.DataAccess.QuotaAssicurativaDAO;
import Eltetia.Util.DataUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Questa classe definisce la prenotazione al Sistema per la gestione delle crociere.
 *
 * @see Cabina
 * @see Periodo
 * @see Gruppo
 *
**/
public class Prenotazione
{
    private int codice;
    private double prezzo;                  // prezzo totale della prenotazione
    private Cabina cabina;                  // cabina selezionata dal Cliente
    private Periodo periodo;            // indica la data di partenza della eltetia
    private Gruppo gruppo;      // oggetto che contiene i dati completi dei clienti da abbinare alla prenotazione



















    /**
     * Leaves the price at 0.0 and the cabin, period and group null; setPrezzo() would then throw.
     */
    public Prenotazione(){}

    /**
     * costruttore con parametri: <br>
     * Crea una prenotazione con i dati passati.
     * <br> <br><strong>Remarks: </strong><em> parametri: <br>
     *                            &nbsp;&nbsp; <strong>codice:</strong><em> è il codice d'identificazione della prenotazione; </em><br>
     *                            &nbsp;&nbsp; <strong>cabina:</strong><em> è la cabina della prenotazione; </em><br>
     *                            &nbsp;&nbsp; <strong>periodo:</strong><em> è il periodo relativo alla prenotazione; </em><br>
     *                            &nbsp;&nbsp; <strong>gruppo:</strong><em> è l'insieme di clienti registrati con un'unica intestazione; </em>
     *
     * @param codice il codice della prenotazione;
     * @param cabina la cabina della prenotazione;
     * @param periodo il periodo relativo alla prenotazione;
     * @param gruppo l'insieme di clienti registrati con un'unica intestazione;
     **/
    public Prenotazione(int codice,Cabina cabina,Periodo periodo,Gruppo gruppo) throws Exception{
        this.codice = codice;
        this.gruppo = gruppo;

        this.cabina = cabina;
        this.periodo = periodo;

        // calcola e imposta il prezzo totale tenendo conto di tutti i fattori
        prezzo = calcolaPrezzoPrenotazione();                                      // usa internamente cabina+optional+periodo+assicurazione e #_componenti_gruppo

    }






    // Metodi per la classe Prenotazione

    /**
     * Restituisce il codice d'identificazione della prenotazione.
     *
     * @return codice d'identificazione della prenotazione.
     *
     **/

    public int getCodice(){
        return codice;
    }





    /**
     * Restituisce il prezzo totale della prenotazione.
     *
     * @return il prezzo totale della prenotazione.
     *
     **/

    public double getPrezzo(){
        return prezzo;
    }




    /**
     * Restituisce la cabina della prenotazione.
     *
     * @return la cabina nella prenotazione.
     *
     **/

    public Cabina getCabina(){
        return cabina;
    }





    /**
     * Restituisce il periodo della prenotazione.
     *
     * @return periodo della prenotazione.
     *
     **/

    public Periodo getPeriodo(){
        return periodo;
    }




    /**
     * Restituisce il gruppo di clienti abbinato alla prenotazione.
     *
     * @return il gruppo di clienti della prenotazione.
     *
     **/

    public Gruppo getGruppo(){
        return gruppo;
    }





    /**
     * Imposta il codice d'identificazione della prenotazione.
     *
     * @param codice il codice d'identificazione della prenotazione.
     *
     **/

    public void setCodice(int codice){
        this.codice = codice;
    }





    /**
     * Imposta il prezzo totale della prenotazione.
     * Calcola il prezzo tenendo conto di cabina, optional, periodo, assicurazione e di tutti i componenti del gruppo.
     *
     * @exception Exception Errore! Il prezzo non è stato correttamente inserito, c'è stato un errore durante il calcolo
     *
     **/

    public void setPrezzo() throws Exception{

        // calcola il prezzo tenendo conto di tutti i fattori
        prezzo = calcolaPrezzoPrenotazione();                                      // usa internamente cabina+optional+periodo+assicurazione e #_componenti_gruppo
    }





    /**
     * Imposta il prezzo totale della prenotazione.
     *
     * @param prezzo prezzo totale della prenotazione.
     *
     **/

    public void setPrezzo(double prezzo) throws Exception{
        this.prezzo = prezzo;
    }





    /**
     * Imposta la cabina della prenotazione.
     *
     * @param cabina la cabina della prenotazione.
     *
     **/

    public void setCabina(Cabina cabina){
        this.cabina=cabina;
    }






    /**
     * Imposta il periodo della prenotazione.
     *
     * @param periodo il periodo della prenotazione.
     *
     **/

    public void setPeriodo(Periodo periodo){
        this.periodo = periodo;
    }






    /**
     * Imposta i clienti partecipanti di questa prenotazione.
     *
     * @param gruppo il gruppo di clienti.
     *
     **/

    public void setGruppo(Gruppo gruppo){
        this.gruppo = gruppo;
    }





    /**
     * Esporta i dati della prenotazione in forma testuale.
     *
     * @return stringa di testo con i dati della prenotazione.
     *
     **/

    public String toString(){
        String testo="";
        try
        {
            // A null period or date here is caught below and leaves only the part of the text
            // built so far.
            Date data_inizio = periodo.getDataInizio();

            Gruppo g = getGruppo();

           // la data di rientro e' 15 giorni dopo la partenza
            Date data_fine = new Date(data_inizio.getYear(),data_inizio.getMonth(),data_inizio.getDate()+15);
            testo = " CABINA SELEZIONATA: "   + "<br><br>" + cabina;
            testo += " PERIODO: "     + "<br><br>";
            testo += " partenza in data " + DataUtil.getDataToString(data_inizio) + "<br>" ;
            testo += " rientro in data " + DataUtil.getDataToString(data_fine) + "<br><br><br>" ;

            testo += " PARTECIPANTI: "+ "<br><br>";
            testo += " (intestatario viaggio)<br>" ;
            testo += g.getIntestatario();
            // Starts at 1 because the holder was already printed; i-1 indexes the other members,
            // so a group of 3 prints elements 0 and 1.
            for(int i=1;i<g.getNumeroComponenti();i++)
                testo += g.getClienti().elementAt(i-1);
            testo += "<br>";
       }
       catch(Exception e)
       {
            // Errors are only logged; the caller still gets the text built so far, possibly an
            // empty string.
            e.printStackTrace();
       }

       return testo;
    }




    /**
     * Preparo i calcoli per la stampa del prezzo nella Prenotazione.
     *
     * @return la stampa dei calcoli per la prenotazione
     *
     **/

    public String stampaCalcoli() throws Exception{
        String testo;
        String prezzo_totale,ris;

        StringTokenizer st;
        String numero;
        String virgola;

        double prezzo_optional = 0.0;                           //totale prezzo degli optional
        Optional opt;
        int num_comp = getGruppo().getNumeroComponenti();               //numero dei componenti del gruppo

        // Read from QuotaAssicurativaDAO on every call, so this printout and the stored price can
        // differ if the value changes between them.
        double q = QuotaAssicurativaDAO.getValore();                    //quota assicurativa base
        double assicurazione = num_comp*q;                              // assicurazione totale

        Vector v_opt = cabina.getOptional();                            // vettore degli optional della cabina

        testo = "PREZZO BASE CABINA = " + cabina.getPrezzoBase() + "<br><br>";
        testo += "ASSICURAZIONE = quota assicurativa x numero componenti = "+q+ " x "+ num_comp + " = " + assicurazione + "<br><br>";

        for(int i=0 ; i<v_opt.size() ; i++){
            opt = (Optional)(v_opt.elementAt(i));

            // calcola il totale di prezzo_optional
            testo += "&nbsp;&nbsp;&nbsp;&nbsp; "+opt+" "+(i==v_opt.size()-1 ? "<br>" : "+<br>");
            prezzo_optional=prezzo_optional+opt.getPrezzo();
        }

        testo += "<br>TOTALE OPTIONAL = " +prezzo_optional + "<br><br>";

        testo += "<br>TOTALE BASE = prezzo base cabina + assicurazione + totale optional = "
               + cabina.getPrezzoBase()+" + "+ assicurazione +" + "+ prezzo_optional +" = "
               + ((cabina.getPrezzoBase()) + (assicurazione) + (prezzo_optional)) +
               "<br><br>";

        // calcolo il prezzo finale della prenotazione, in notazione decimale anche oltre i dieci milioni
        BigDecimal totale = BigDecimal.valueOf(calcolaPrezzoPrenotazione());
        prezzo_totale = totale.setScale(Math.max(totale.scale(), 1)).toPlainString();

        // faccio il troncamento per il totale
        st = new StringTokenizer(prezzo_totale,".");
        numero = st.nextToken();
        virgola= st.nextToken();
        virgola=(virgola.length())>2 ? virgola.substring(0,2) : virgola;                // tengo al massimo due cifre decimali
        prezzo_totale=numero+"."+virgola;

        testo += " PREZZO TOTALE DELLA PRENOTAZIONE (totale base maggiorato del tasso relativo al periodo < "
               + getPeriodo().getTasso() + "% >) = "
               + prezzo_totale + "<br>";

        return testo;
    }




    /**
     * Calcola il valore del prezzo della prenotazione<br>
     * tenendo conto di cabina+optional+periodo+assicurazione e # componenti  gruppo.
     * <br>Uso: usato per inizializzare il prezzo alla creazione (costruzione) di una prenotazione.
     *
     * @return prezzo della prenotazione
     *
     **/

    public double calcolaPrezzoPrenotazione() throws Exception
    {
        double prezzo = 0.0;
        // Throws NullPointerException if the group or its member list is null.
        int num_comp = getGruppo().getNumeroComponenti();

        // Insurance is per person, holder included: 3 members at a rate of 50 add 150.
        double q = QuotaAssicurativaDAO.getValore();                //quota assicurativa base
        double assicurazione = num_comp*q;                          // assicurazione totale

        prezzo += assicurazione;                                    //prezzo comincia a sommare le quantità

        prezzo += cabina.getPrezzoBase();

        // eseguo il calcolo ausiliario
        Enumeration enumerazione = cabina.getOptional().elements();
        Optional opt;

        while(enumerazione.hasMoreElements()){

            opt = (Optional)enumerazione.nextElement();
            prezzo += opt.getPrezzo();
        }

        // calcolo finale del prezzo
        prezzo = prezzo*(1+(getPeriodo().getTasso()/100));
        return prezzo;
    }

}
