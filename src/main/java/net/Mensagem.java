/*
 * Base for network messages: a Jogada that acts on the receiving Tabuleiro.
 */
package net;

import br.ufsc.inf.leobr.cliente.Jogada;

import model.Tabuleiro;

public abstract class Mensagem implements Jogada {

    public abstract void executaMensagem(Tabuleiro tab);
    

}
