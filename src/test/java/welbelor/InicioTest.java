/*
 * Checks the window a freshly started game opens with. All 64 squares show back.png, the labels
 * around the board carry their starting texts, and Conectar is the only enabled item of the first
 * menu. Every window is disposed after the test.
 */
package welbelor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class InicioTest {

    @AfterEach
    void fecha() throws Exception {
        Jogo.fechaTudo();
    }

    @Test
    void oProgramaAbreOTabuleiroVazioEOMenuSoComConectar() throws Exception {
        Jogo jogo = Jogo.abre();

        for (int linha = 0; linha < 8; linha++) {
            for (int coluna = 0; coluna < 8; coluna++) {
                assertEquals("back.png", jogo.icone("casa" + linha + coluna));
            }
        }
        assertTrue(jogo.textos().containsAll(List.of("Jogador 1", "VS", "Jogador 2", "Bem vindo,")));
        assertTrue(jogo.habilitado("Conectar"));
        assertFalse(jogo.habilitado("Iniciar"));
        assertFalse(jogo.habilitado("Reiniciar"));
        assertFalse(jogo.habilitado("Desconectar"));
    }
}
