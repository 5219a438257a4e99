/*
 * Stand-in for the NetGames client library (not served by any registry), written from this
 * project's calls: what Proxy tells each listener added with addOuvinte. Calls come one at a time,
 * in the order the relay sent them, on a thread of the Proxy's own.
 */
package br.ufsc.inf.leobr.cliente;

public interface OuvidorProxy {

    /**
     * A match started (or started anew): posicao is this player's place in it, from 1.
     */
    void iniciarNovaPartida(Integer posicao);

    /**
     * The match ended because another player of it left.
     */
    void finalizarPartidaComErro(String message);

    void receberJogada(Jogada jogada);

    void receberMensagem(String msg);

    /**
     * The connection to the relay was lost without desconectar.
     */
    void tratarConexaoPerdida();

    /**
     * iniciarPartida found no free player to play with.
     */
    void tratarPartidaNaoIniciada(String message);
}
