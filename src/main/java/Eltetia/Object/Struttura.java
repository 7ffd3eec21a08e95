/*
 * Holds one structure's name, numeric id, phone number, area and manager, with getters and setters
 * for each. toString renders name, area position and phone as an HTML fragment with <br> breaks;
 * the id and manager are not shown.
 */
package Eltetia.Object;

public class Struttura {
	private String nome;
	private int id_stru;
	private String telefono;
	
	private Persona gestore;
	private Area area;
		
	public Struttura(){		
	}
	
	public Struttura(String nome, int id_stru, String telefono, Area area, Persona gestore){
		this.nome = nome;
		this.id_stru = id_stru;
		this.telefono = telefono;
		this.area = area;
		this.gestore = gestore;
	}

	public String getNome(){
		return nome;
	}
	
	public int getIdStruttura(){
		return id_stru;
	}

	public String getTelefono(){
		return telefono;
	}
	
	public Persona getGestore(){
		return gestore;
	}
	
	public Area getArea(){
		return area;
	}


	public void setNome(String nome){
		this.nome = nome;
	}
	
	public void setIdStruttura(int id_stru){
		this.id_stru = id_stru;
	}
	
	public void setTelefono(String telefono){
		this.telefono = telefono;
	}
	
	public void setGestore(Persona gestore){
		this.gestore = gestore;
	}
	
	public void setArea(Area area){
		this.area = area;
	}
	
	public String toString(){
		String s = "";
		
		s = s + "Nome struttura: " + nome + "<br>";
		// Reads the area's sector and level directly, so area must be set before calling toString;
		// the no-argument constructor leaves it null.
		s = s + "Posizione: " + area.getSettore() + " / " + area.getLivello() + "  (settore / livello)<br>";
		s = s + "Telefono: " + telefono + "<br>";
		s = s + "<br><br>";
		
		return s;
	}
}
