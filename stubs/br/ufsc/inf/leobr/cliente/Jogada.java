/*
 * Stand-in for the NetGames client library (not served by any registry), written from this
 * project's calls: what a player sends to the other through Proxy.enviaJogada. It travels over
 * the relay's connection, so it is Serializable.
 */
package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

public interface Jogada extends Serializable {
}
