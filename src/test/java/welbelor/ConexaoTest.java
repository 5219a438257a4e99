/*
 * Tests connecting and disconnecting through the menu of one game window. The first attempt
 * targets a port where nothing listens; the next runs with a relay started on a new free port. The
 * tests check the message each step shows, which menu items are enabled before and after Conectar
 * and Desconectar, and what a square click and Iniciar say when the player has not yet connected
 * or started. Every window is disposed after each test.
 */
package welbelor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConexaoTest {

    @AfterEach
    void fecha() throws Exception {
        Jogo.fechaTudo();
    }

    @Test
    void conectarSemServidorAvisaEComServidorHabilitaIniciar() throws Exception {
        Jogo.portaSemServidor();
        Jogo ana = Jogo.abre();
        // A failed connection leaves Conectar enabled, so the user can try again.
        assertEquals("Não foi possível conectar ao servidor.", ana.conecta("Ana"));
        assertTrue(ana.habilitado("Conectar"));
        assertFalse(ana.habilitado("Iniciar"));

        Jogo.iniciaRelay();
        // Cancel at the name prompt connects nothing.
        ana.menu("Conectar");
        ana.responde(1, null);
        assertTrue(ana.habilitado("Conectar"));
        assertEquals("Conexão bem sucedida!", ana.conecta("Ana"));
        assertFalse(ana.habilitado("Conectar"));
        assertTrue(ana.habilitado("Iniciar"));
        assertTrue(ana.habilitado("Desconectar"));
        // Once connected, the labels show the waiting text and the player's name in upper case.
        assertTrue(ana.textos().containsAll(List.of("AGUARDANDO PARTIDA...", "ANA")));

        // Desconectar with no match running puts the labels back as they were at the start.
        ana.menu("Desconectar");
        assertEquals(Arrays.asList("Jogador 1", "VS", "Jogador 2", "Bem vindo,", null), ana.textos());
    }

    @Test
    void antesDaPartidaOCliqueEIniciarDizemOQueFalta() throws Exception {
        Jogo ana = Jogo.abre();
        ana.clica("casa00");
        // Clicking a square before connecting only shows a message; the board is not changed.
        assertEquals("Você precisa se conectar para jogar!", ana.aviso());

        Jogo.iniciaRelay();
        ana.conecta("Ana");
        ana.clica("casa00");
        assertEquals("Você precisa iniciar a partida", ana.aviso());
        ana.menu("Iniciar");
        // One connected player alone is not enough for Iniciar to start a match.
        assertEquals("Não tem jogadores suficientes conectados", ana.aviso());
    }
}
