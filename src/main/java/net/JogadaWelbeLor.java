/*
 * Network message that carries a move: the name of the clicked square and the id of the player who
 * made it. Only the two-argument constructor sets jogada to true. The no-argument constructor,
 * used by the restart subclasses, leaves it false, so the receiver sends those objects to
 * executaMensagem instead.
 */
package net;

import model.Tabuleiro;

/**
 * Classe de jogada
 *
 */
public class JogadaWelbeLor extends Mensagem {

    String nomeCasa;
    int idJogando;
    boolean jogada = false;

    public JogadaWelbeLor(String nomeCasa, int idJogando) {
        this.nomeCasa = nomeCasa;
        this.idJogando = idJogando;
        this.jogada = true;
    }

    public JogadaWelbeLor() {
    }

    public String getNomeCasa() {
        return nomeCasa;
    }

    public void setNomeCasa(String nomeCasa) {
        this.nomeCasa = nomeCasa;
    }

    public int getIdJogando() {
        return idJogando;
    }

    public void setIdJogando(int idJogando) {
        this.idJogando = idJogando;
    }

    public boolean isJogada() {
        return jogada;
    }

    @Override
    public void executaMensagem(Tabuleiro tab) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
