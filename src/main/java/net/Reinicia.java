/*
 * Restart request sent to the opponent. When it arrives, it asks the receiving Tabuleiro to handle
 * the restart and passes fimJogo along; its jogada flag stays false, so receberJogada dispatches
 * it here.
 */
package net;

import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;

import java.util.logging.Level;
import java.util.logging.Logger;

import model.Tabuleiro;

public class Reinicia extends JogadaWelbeLor {

    boolean fimJogo;

    public Reinicia(boolean fimJogo) {
        this.fimJogo = fimJogo;
    }

    @Override
    public void executaMensagem(Tabuleiro tab) {
        try {
            tab.querReiniciar(fimJogo);
        } catch (NaoJogandoException ex) {
            // If the receiver is not in a match, the exception is logged and its text is also
            // shown to the player.
            Logger.getLogger(Reinicia.class.getName()).log(Level.SEVERE, null, ex);
            tab.informaMsg(ex.getMessage());
        }
    }

}
