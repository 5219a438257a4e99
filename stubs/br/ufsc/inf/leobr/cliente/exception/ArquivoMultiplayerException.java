/*
 * Stand-in for the NetGames client library (not served by any registry), written from this
 * project's calls: declared by Proxy.conectar; this stand-in reads no such file, so it never
 * throws it.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class ArquivoMultiplayerException extends Exception {

    public ArquivoMultiplayerException() {
        super("Erro no arquivo de configuração do multiplayer.");
    }
}
