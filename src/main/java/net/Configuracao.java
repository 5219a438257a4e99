/*
 * Holds the local and the opposing Jogador of a match. invertId swaps their ids in place, so the
 * same two objects stay usable after a restart where the ids change sides, and verificaSeMeuId
 * compares an id with the local player's id.
 */
package net;

import model.Jogador;

public class Configuracao {

    Jogador euJogador;
    Jogador advJogador;

    public Configuracao(Jogador euJogador, Jogador advJogador) {
        this.euJogador = euJogador;
        this.advJogador = advJogador;
    }

    public Jogador getEuJogador() {
        return euJogador;
    }

    public Jogador getAdvJogador() {
        return advJogador;
    }

    public void invertId() {
        int temporario = euJogador.getId();
        euJogador.setId(advJogador.getId());
        advJogador.setId(temporario);
    }
    
    public boolean verificaSeMeuId(int id) {
        if (id == getMeuId()) {
            return true;
        }
        return false;
    }

    private int getMeuId() {
        return euJogador.getId();
    }

}
