/*
 * Reply to a restart request. When it arrives, it hands the accept or reject answer to the
 * Tabuleiro.
 */
package net;

import model.Tabuleiro;

public class RespostaReinicio extends JogadaWelbeLor{
    
    boolean resposta;

    public RespostaReinicio(boolean resposta) {
        this.resposta = resposta;
    }
    
    @Override
    public void executaMensagem(Tabuleiro tab) {
        tab.informaReinicioAceito(resposta);
    }
    
}
