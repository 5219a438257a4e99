/*
 * Stand-in for the NetGames client library (not served by any registry), written from this
 * project's calls: thrown when a call needs a connection and there is none.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class NaoConectadoException extends Exception {

    public NaoConectadoException() {
        super("Você não está conectado.");
    }
}
