/*
 * Holds one player's name, numeric id, the name of the square it stands on and a turn flag. The
 * name has no setter, local stays null until set, and daVez starts false.
 */
package model;

/**
 * A player of the match. local holds the name of the square it stands on, e.g. "casa03".
 */
public class Jogador {
String nome;
int id;
String local;
boolean daVez=false;

public Jogador(String nome, int id){
	this.nome = nome;
	this.id = id;
}

public String getNome(){
	return nome;
}

public int getId(){
	return id;
}

public void setId(int id){
	this.id=id;
}

public String getLocal(){
	return local;
}

public void setLocal(String local){
	this.local=local;
}

public boolean isDaVez(){
	return daVez;
}

public void setDaVez(boolean daVez){
	this.daVez=daVez;
}
}
