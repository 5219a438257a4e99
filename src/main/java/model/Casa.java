/*
 * Holds one board cell's row, column and name, plus two values, ocupada and marcada, that are 0
 * while the cell is free and hold a player id otherwise.
 */
package model;

public class Casa {
int linha;
int coluna;
int ocupada=0;
int marcada=0;
String nome;

public Casa(int linha, int coluna){
	this.linha = linha;
	this.coluna = coluna;
	geraNome();
}

public int getLinha(){
	return linha;
}

public int getColuna(){
	return coluna;
}

public int getOcupada(){
	return ocupada;
}

public void setOcupada(int ocupada){
	this.ocupada=ocupada;
}

public int getMarcada(){
	return marcada;
}

public void setMarcada(int marcada){
	this.marcada=marcada;
}

public void geraNome(){
	 // Row 0, column 3 gives casa03; single-digit indices keep each name unique.
	 nome = "casa"+linha+coluna;
}

public String getNome(){
	return nome;
}

public boolean disponivel(){
	if(( this.ocupada==0) && (this.marcada==0)){
		return true;
	}else{
		return false;
	}
}

public void setVazia(){
	this.marcada=0;
	this.ocupada=0;
}
}
