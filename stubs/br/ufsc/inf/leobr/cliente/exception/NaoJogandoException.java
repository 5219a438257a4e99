/*
 * Stand-in for the NetGames client library (not served by any registry), written from this
 * project's calls: thrown when a call needs a match and there is none.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class NaoJogandoException extends Exception {

    public NaoJogandoException() {
        super("Você não está em uma partida.");
    }
}
