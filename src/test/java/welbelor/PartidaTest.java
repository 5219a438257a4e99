/*
 * Plays whole matches between game windows joined through a relay, checking what each player's
 * board, labels, menu and messages show. Before each test a relay starts and ana and bia connect
 * in that order; afterwards every window is disposed. A move reaches the other copy only through
 * the relay, so each step on one window is followed by an espera on the other before its state is
 * read.
 */
package welbelor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Two copies of the game and the relay, as two players on one machine run them.
 */
class PartidaTest {

    /**
     * The question the other player is asked when someone picks Reiniciar.
     */
    private static final String PERGUNTA = "Você gostaria de reiniciar a partida?";

    Jogo ana;
    Jogo bia;

    @BeforeEach
    void doisJogadoresConectados() throws Exception {
        Jogo.iniciaRelay();
        ana = Jogo.abre();
        bia = Jogo.abre();
        ana.conecta("Ana");
        bia.conecta("Bia");
    }

    @AfterEach
    void fecha() throws Exception {
        Jogo.fechaTudo();
    }

    /**
     * Ana asks for the match, so she has position 1 and casa03; Bia starts on casa74 with the turn.
     */
    private void anaIniciaAPartida() throws Exception {
        ana.menu("Iniciar");
        // The test waits on both boards, ana's piece and bia's highlighted destinations, so
        // neither is read before the start has reached it.
        Jogo.espera(() -> ana.icone("casa03").equals("imagem1.png") && !bia.destacadas().isEmpty());
    }

    @Test
    void iniciarPoeCadaUmNaSuaCasaEDaAVezAoJogadorDois() throws Exception {
        anaIniciaAPartida();

        for (Jogo jogo : List.of(ana, bia)) {
            assertEquals("imagem1.png", jogo.icone("casa03"));
            assertEquals("imagem2.png", jogo.icone("casa74"));
            // Index 0 and index 2 are the names of positions 1 and 2, in upper case, on both
            // windows.
            assertEquals(List.of("ANA", "BIA"), List.of(jogo.textos().get(0), jogo.textos().get(2)));
            assertTrue(jogo.habilitado("Reiniciar"));
            assertFalse(jogo.habilitado("Iniciar"));
        }
        // These are bia's thirteen destinations from casa74 on an untouched board, in board order.
        assertEquals(List.of("casa43", "casa44", "casa45", "casa54", "casa61", "casa64", "casa67",
                "casa71", "casa72", "casa73", "casa75", "casa76", "casa77"), bia.destacadas());
        // Only the player whose turn it is gets highlighted squares.
        assertEquals(List.of(), ana.destacadas());
    }

    @Test
    void umLanceApareceNoTabuleiroDoAdversarioQuePassaATerAVez() throws Exception {
        anaIniciaAPartida();
        ana.clica("casa13");
        // A click out of turn only brings up a message.
        assertEquals("Aguarde sua vez!", ana.aviso());
        bia.clica("casa33");
        // casa33 is not among bia's destinations, so the click is refused with a message.
        assertEquals("Selecione uma casa valida!", bia.aviso());

        bia.clica("casa43");
        Jogo.espera(() -> !ana.destacadas().isEmpty());
        // On ana's board, every square of bia's path from casa74 to casa43 except the last shows
        // player 2's mark, and casa43 shows her piece.
        for (String passou : List.of("casa74", "casa64", "casa54", "casa44")) {
            assertEquals("marcada2.png", ana.icone(passou));
        }
        assertEquals("imagem2.png", ana.icone("casa43"));
        assertEquals(List.of(), bia.destacadas());

        ana.clica("casa00");
        Jogo.espera(() -> !bia.destacadas().isEmpty());
        assertEquals("imagem1.png", bia.icone("casa00"));
        // ana's move turns her old square, casa03, into player 1's mark on bia's board.
        assertEquals("marcada1.png", bia.icone("casa03"));
    }

    @Test
    void quemDeixaOAdversarioSemCaminhoGanhaNosDoisTabuleiros() throws Exception {
        anaIniciaAPartida();
        bia.clica("casa43");
        Jogo.espera(() -> !ana.destacadas().isEmpty());
        ana.clica("casa00");
        Jogo.espera(() -> !bia.destacadas().isEmpty());
        // This move leaves ana on casa00 with no path, so bia wins; the winner and the loser each
        // get their own message.
        bia.clica("casa30");

        assertEquals("Parabéns, você ganhou!", bia.aviso());
        assertEquals("Bia ganhou!", ana.aviso());
        for (Jogo jogo : List.of(ana, bia)) {
            // After a win both players can restart or disconnect.
            assertTrue(jogo.habilitado("Reiniciar"));
            assertTrue(jogo.habilitado("Desconectar"));
        }
    }

    @Test
    void reiniciarPerguntaAoAdversarioQueRecusaOuAceita() throws Exception {
        anaIniciaAPartida();
        bia.clica("casa43");
        Jogo.espera(() -> !ana.destacadas().isEmpty());

        ana.menu("Reiniciar");
        // ana's notice that the restart was sent must be showing before bia answers.
        Jogo.espera(ana::aguardandoResposta);
        // Button 1 answers No.
        assertEquals(PERGUNTA, bia.responde(1, null));
        assertEquals("Reinicio recusado!", ana.aviso());
        // The notice closes once the refusal has arrived.
        assertFalse(ana.aguardandoResposta());

        ana.menu("Reiniciar");
        Jogo.espera(ana::aguardandoResposta);
        // Button 0 answers Yes.
        assertEquals(PERGUNTA, bia.responde(0, null));
        assertEquals("Reinicio aceito!", ana.aviso());
        // Bia asked the relay for the new match, so the ids swap: Ana now starts on casa74. Ana's
        // board starts anew only once she has closed that message, so both boards are awaited.
        Jogo.espera(() -> ana.destacadas().contains("casa44") && bia.icone("casa74").equals("imagem2.png"));
        assertEquals("imagem2.png", ana.icone("casa74"));
        assertEquals("imagem1.png", bia.icone("casa03"));
        // bia starts the new match without the turn, so she has no highlighted squares.
        assertEquals(List.of(), bia.destacadas());
        // A restart of a running match keeps Ana's own name after "Bem vindo,".
        assertEquals(List.of("BIA", "VS", "ANA", "Bem vindo,", "ANA"), ana.textos());
    }

    @Test
    void quemDesconectaAvisaOAdversario() throws Exception {
        anaIniciaAPartida();
        bia.menu("Desconectar");

        // ana is told who left.
        assertEquals("O jogador Bia saiu da partida.", ana.aviso());
        // The name labels change only after the message, so they are polled.
        Jogo.espera(() -> ana.textos().get(0).equals("Aguarde ...") && ana.textos().get(2).equals("Aguarde ..."));
        // ana can start a new match, and bia's menu is back to a player who is not connected.
        assertTrue(ana.habilitado("Iniciar"));
        assertFalse(ana.habilitado("Reiniciar"));
        assertTrue(bia.habilitado("Conectar"));
        assertFalse(bia.habilitado("Desconectar"));
    }

    @Test
    void depoisQueOAdversarioSaiUmaNovaPartidaPodeSerJogada() throws Exception {
        anaIniciaAPartida();
        bia.menu("Desconectar");
        // Closes ana's message before a third copy joins.
        ana.aviso();
        Jogo caio = Jogo.abre();
        caio.conecta("Caio");

        ana.menu("Iniciar");
        // The new match takes the waiting player Caio as position 2, so he gets the turn.
        Jogo.espera(() -> !caio.destacadas().isEmpty() && ana.icone("casa03").equals("imagem1.png"));
        assertEquals(List.of("ANA", "CAIO"), List.of(ana.textos().get(0), ana.textos().get(2)));
        caio.clica("casa43");
        Jogo.espera(() -> !ana.destacadas().isEmpty());
        ana.clica("casa00");
        // ana's move shows up on Caio's board, so the new match runs both ways.
        Jogo.espera(() -> caio.icone("casa00").equals("imagem1.png"));
    }
}
