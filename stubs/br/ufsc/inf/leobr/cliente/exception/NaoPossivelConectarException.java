/*
 * Stand-in for the NetGames client library (not served by any registry), written from this
 * project's calls: thrown by Proxy.conectar when the relay cannot be reached.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class NaoPossivelConectarException extends Exception {

    public NaoPossivelConectarException() {
        super("Não foi possível conectar ao servidor.");
    }
}
