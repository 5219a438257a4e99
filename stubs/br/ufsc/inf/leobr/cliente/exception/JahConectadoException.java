/*
 * Stand-in for the NetGames client library (not served by any registry), written from this
 * project's calls: thrown by Proxy.conectar when already connected.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class JahConectadoException extends Exception {

    public JahConectadoException() {
        super("Você já está conectado.");
    }
}
